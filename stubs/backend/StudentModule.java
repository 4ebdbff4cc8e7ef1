// Stand-in for the app's backend server: the student archives (children, base records, honours), kept in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's children come from the store's families; base records and honours are kept per
 * child, newest first. A child not among the user's children is refused.
 */
final class StudentModule implements Module {
    private final Store store;
    private final Map<String, List<JsonObject>> bases = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> honours = new LinkedHashMap<>();

    StudentModule(Store store) {
        this.store = store;
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia-family/familyChild/getMyChildList", r -> children(r, null));
        routes.get("jiajia-family/familyChild/getOtherChildList", r -> children(r, r.query("childId")));
        routes.post("jiajia-edu/archiveStudent/addStudentBase", this::addBase);
        routes.get("jiajia-edu/archiveStudent/getStudentBase", this::getBase);
        routes.get("jiajia-edu/archiveStudent/getStudentBaseList", this::baseList);
        routes.post("jiajia-edu/archiveStudent/addClassHonour", this::addHonour);
        routes.post("jiajia-family/archiveChild/addTemplateHonour", this::addHonour);
        routes.get("jiajia-edu/archiveStudent/getHonourList", this::honourList);
        routes.post("jiajia-edu/archiveStudent/deleteHonour", this::deleteHonour);
        routes.get("jiajia-family/archiveChild/getHonourList", this::honourList);
        routes.get("jiajia-family/archiveChild/getArchiveByChild", this::growthRecord);
        routes.post("jiajia-family/archiveChild/deleteArchive", this::deleteArchives);
        routes.post("jiajia-edu/archiveStudent/deleteStudentArchive", this::deleteArchives);
    }

    /** MyChildItem fields of the user's children, but [except]. */
    private Object children(Request request, String except) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Child child : store.childrenOf(request.user())) {
            if (child.id.equals(except)) continue;
            Store.SchoolClass schoolClass = store.classes.get(child.classId);
            Store.School school = schoolClass == null ? null : store.schools.get(schoolClass.schoolId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("childId", child.id);
            item.put("id", child.id);
            item.put("realName", child.name);
            item.put("gender", child.gender);
            item.put("profile", child.profile);
            item.put("className", schoolClass == null ? null : schoolClass.name);
            item.put("schoolName", school == null ? null : school.name);
            item.put("studentNo", String.valueOf(child.studentNo));
            item.put("idCard", "");
            item.put("familyId", "");
            item.put("userId", request.user().id);
            item.put("createTime", "");
            item.put("updateTime", "");
            list.add(item);
        }
        return list;
    }

    private Store.Child child(Request request, String childId) {
        for (Store.Child child : store.childrenOf(request.user())) {
            if (child.id.equals(childId)) return child;
        }
        throw new ApiException(ApiException.BAD_REQUEST, "没有这个学生");
    }

    private synchronized Object addBase(Request request) {
        Store.Child child = child(request, request.required("childId"));
        JsonObject record = request.json().deepCopy();
        record.addProperty("id", store.newId());
        record.addProperty("createTime", now());
        bases.computeIfAbsent(child.id, k -> new ArrayList<>()).add(0, record);
        // The archive screen takes a message holding "成功" as the sign of a stored record.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "提交成功");
        answer.put("data", null);
        return Reply.json(answer);
    }

    private synchronized Object getBase(Request request) {
        Store.Child child = child(request, request.query("childId"));
        List<JsonObject> list = bases.getOrDefault(child.id, List.of());
        if (!list.isEmpty()) return list.get(0);
        // No record yet: the student's own data, to start the first record from.
        JsonObject base = new JsonObject();
        base.addProperty("childId", child.id);
        base.addProperty("classId", child.classId);
        base.addProperty("name", child.name);
        base.addProperty("gender", child.gender == 2 ? "女" : "男");
        return base;
    }

    /** ApiPagerResponse of the child's base records, pageNum from 1, pageSize a page. */
    private synchronized Object baseList(Request request) {
        Store.Child child = child(request, request.query("childId"));
        List<JsonObject> all = bases.getOrDefault(child.id, List.of());
        int page = Math.max(1, Integer.parseInt(text(request.query("pageNum"), "1")));
        int size = Math.max(1, Integer.parseInt(text(request.query("pageSize"), "10")));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("items", all.subList(from, to));
        pager.put("curPage", page);
        pager.put("offset", from);
        pager.put("over", to >= all.size());
        pager.put("pageCount", (all.size() + size - 1) / size);
        pager.put("size", size);
        pager.put("total", all.size());
        return pager;
    }

    private synchronized Object addHonour(Request request) {
        Store.Child child = child(request, request.required("childId"));
        JsonObject honour = request.json().deepCopy();
        honour.addProperty("title", request.required("title"));
        honour.addProperty("schoolTerm", request.required("schoolTerm"));
        honour.addProperty("id", store.newId());
        String now = now();
        honour.addProperty("createTime", now);
        honour.addProperty("updateTime", now);
        honour.addProperty("year", now.substring(0, 4));
        honour.addProperty("name", child.name);
        honour.addProperty("deleted", false);
        honours.computeIfAbsent(child.id, k -> new ArrayList<>()).add(0, honour);
        return null;
    }

    /** StudentHonourItem: list1 grouped by school term, list2 all of them (years between startYear and endYear when given). */
    private synchronized Object honourList(Request request) {
        Store.Child child = child(request, request.query("childId"));
        String start = request.query("startYear");
        String end = request.query("endYear");
        List<JsonObject> list2 = new ArrayList<>();
        Map<String, List<JsonObject>> byTerm = new LinkedHashMap<>();
        for (JsonObject honour : honours.getOrDefault(child.id, List.of())) {
            String year = honour.get("year").getAsString();
            if (start != null && !start.isEmpty() && year.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && year.compareTo(end) > 0) continue;
            list2.add(honour);
            byTerm.computeIfAbsent(honour.get("schoolTerm").getAsString(), k -> new ArrayList<>()).add(honour);
        }
        List<Map<String, Object>> list1 = new ArrayList<>();
        byTerm.forEach((term, items) -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("time", term);
            group.put("list", items);
            list1.add(group);
        });
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list1", list1);
        result.put("list2", list2);
        return result;
    }

    private synchronized Object deleteHonour(Request request) {
        JsonElement ids = request.json().get("ids");
        if (ids == null || !ids.isJsonArray()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数ids");
        }
        List<String> wanted = new ArrayList<>();
        ids.getAsJsonArray().forEach(id -> wanted.add(id.getAsString()));
        for (Store.Child child : store.childrenOf(request.user())) {
            List<JsonObject> list = honours.get(child.id);
            if (list != null) list.removeIf(h -> wanted.contains(h.get("id").getAsString()));
        }
        // The honour screens take a message holding "成功" as the sign of a removal.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "删除成功");
        answer.put("data", null);
        return Reply.json(answer);
    }

    /**
     * The growth record: every archive entry of the child (base records, honours), newest first,
     * as ArchiveByChildItem pages; yearMonth "yyyy-MM" keeps the entries made in that month.
     */
    private synchronized Object growthRecord(Request request) {
        Store.Child child = child(request, request.query("childId"));
        String yearMonth = request.query("yearMonth");
        List<JsonObject> all = new ArrayList<>();
        addEntries(all, bases.get(child.id), "1", "基础档案");
        addEntries(all, honours.get(child.id), "2", "荣誉档案");
        if (yearMonth != null && !yearMonth.isEmpty()) {
            all.removeIf(e -> !e.get("createTime").getAsString().startsWith(yearMonth));
        }
        all.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return pager(all, request);
    }

    private static void addEntries(List<JsonObject> into, List<JsonObject> records, String type, String typeName) {
        if (records == null) return;
        for (JsonObject record : records) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", record.get("id").getAsString());
            entry.addProperty("infoId", record.get("id").getAsString());
            entry.addProperty("type", type);
            entry.addProperty("typeName", typeName);
            entry.addProperty("title", record.has("title") ? record.get("title").getAsString() : typeName);
            if (record.has("cover") && !record.get("cover").isJsonNull()) entry.add("cover", record.get("cover"));
            entry.addProperty("createTime", record.get("createTime").getAsString());
            into.add(entry);
        }
    }

    /** Removes the entries with the given ids from every archive of the user's children. */
    private synchronized Object deleteArchives(Request request) {
        JsonElement ids = request.json().get("ids");
        if (ids == null || !ids.isJsonArray()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数ids");
        }
        List<String> wanted = new ArrayList<>();
        ids.getAsJsonArray().forEach(id -> wanted.add(id.getAsString()));
        for (Store.Child child : store.childrenOf(request.user())) {
            for (Map<String, List<JsonObject>> archive : List.of(bases, honours)) {
                List<JsonObject> list = archive.get(child.id);
                if (list != null) list.removeIf(r -> wanted.contains(r.get("id").getAsString()));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "删除成功");
        answer.put("data", null);
        return Reply.json(answer);
    }

    /** ApiPagerResponse of [all], pageNum from 1, pageSize a page (all of it without pageNum). */
    private static Map<String, Object> pager(List<?> all, Request request) {
        int page = Math.max(1, Integer.parseInt(text(request.query("pageNum"), "1")));
        int size = Math.max(1, Integer.parseInt(text(request.query("pageSize"), String.valueOf(Math.max(1, all.size())))));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("items", new ArrayList<>(all.subList(from, to)));
        pager.put("curPage", page);
        pager.put("offset", from);
        pager.put("over", to >= all.size());
        pager.put("pageCount", (all.size() + size - 1) / size);
        pager.put("size", size);
        pager.put("total", all.size());
        return pager;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    private static String text(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
