// Stand-in for the app's backend server: the student archives (children, base records, honours, jobs, health and subject records), kept in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's children come from the store's families; base records, honours, jobs, health and
 * subject records are kept per child, newest first. A child not among the user's children is
 * refused. Subject records (scores the school enters) start with one blank record per child. An
 * honour's cover is the address of the uploaded file its fileId names.
 */
final class StudentModule implements Module {
    private final Store store;
    private final TransferModule transfer;
    private final Map<String, List<JsonObject>> bases = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> honours = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> jobs = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> healths = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> subjects = new LinkedHashMap<>();

    StudentModule(Store store, TransferModule transfer) {
        this.store = store;
        this.transfer = transfer;
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia-family/familyChild/getMyChildList", r -> children(r, null));
        routes.get("jiajia-family/familyChild/getOtherChildList", r -> children(r, r.query("childId")));
        routes.post("jiajia-edu/archiveStudent/addStudentBase", this::addBase);
        routes.get("jiajia-edu/archiveStudent/getStudentBase", this::getBase);
        routes.get("jiajia-edu/archiveStudent/getStudentBaseList", r -> page(r, bases));
        routes.post("jiajia-edu/archiveStudent/addClassHonour", this::addHonour);
        routes.post("jiajia-family/archiveChild/addTemplateHonour", this::addHonour);
        routes.get("jiajia-edu/archiveStudent/getHonourList", this::honourList);
        routes.post("jiajia-edu/archiveStudent/deleteHonour", r -> delete(r, honours));
        routes.get("jiajia-family/archiveChild/getHonourList", this::honourList);
        routes.get("jiajia-family/archiveChild/getArchiveByChild", this::growthRecord);
        routes.post("jiajia-family/archiveChild/deleteArchive", this::deleteArchives);
        routes.post("jiajia-edu/archiveStudent/deleteStudentArchive", this::deleteArchives);
        routes.post("jiajia-edu/archiveStudent/addStudentJob", this::addJob);
        routes.get("jiajia-edu/archiveStudent/getJobList", this::jobList);
        routes.post("jiajia-edu/archiveStudent/deleteJob", r -> delete(r, jobs));
        routes.get("jiajia-edu/archiveStudent/getHealth", this::getHealth);
        routes.post("jiajia-edu/archiveStudent/addHealth", this::addHealth);
        routes.post("jiajia-edu/archiveStudent/updateHealth", r -> update(r, healths));
        routes.get("jiajia-edu/archiveStudent/getHealthList", r -> page(r, healths));
        routes.post("jiajia-edu/archiveStudent/deleteHealth", r -> delete(r, healths));
        routes.post("jiajia-edu/archiveStudent/updateSubject", r -> update(r, subjects));
        routes.get("jiajia-edu/archiveStudent/getSubjectList", r -> page(r, subjectsOf(r)));
        routes.post("jiajia-edu/archiveStudent/deleteSubject", r -> delete(r, subjects));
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

    private synchronized Object addHonour(Request request) {
        Store.Child child = child(request, request.required("childId"));
        JsonObject honour = request.json().deepCopy();
        honour.addProperty("title", request.required("title"));
        honour.addProperty("schoolTerm", request.required("schoolTerm"));
        TransferModule.StoredFile file = transfer.byId(request.string("fileId"));
        honour.addProperty("cover", file == null ? null : file.url(request.baseUrl()));
        honour.addProperty("id", store.newId());
        String now = now();
        honour.addProperty("createTime", now);
        honour.addProperty("updateTime", now);
        honour.addProperty("year", now.substring(0, 4));
        honour.addProperty("name", child.name);
        honour.addProperty("deleted", false);
        honours.computeIfAbsent(child.id, k -> new ArrayList<>()).add(0, honour);
        return honour.get("id").getAsString();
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

    /**
     * The growth record: every archive entry of the child (base records, honours, jobs, health and
     * subject records), newest first,
     * as ArchiveByChildItem pages; yearMonth "yyyy-MM" keeps the entries made in that month.
     */
    private synchronized Object growthRecord(Request request) {
        Store.Child child = child(request, request.query("childId"));
        String yearMonth = request.query("yearMonth");
        List<JsonObject> all = new ArrayList<>();
        addEntries(all, bases.get(child.id), "1", "基础档案", "title");
        addEntries(all, honours.get(child.id), "2", "荣誉档案", "title");
        addEntries(all, jobs.get(child.id), "4", "职务档案", "jobName");
        addEntries(all, healths.get(child.id), "5", "健康档案", "title");
        addEntries(all, subjects.get(child.id), "6", "学科档案", "schoolTerm");
        if (yearMonth != null && !yearMonth.isEmpty()) {
            all.removeIf(e -> !e.get("createTime").getAsString().startsWith(yearMonth));
        }
        all.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return pager(all, request, all.size());
    }

    private static void addEntries(List<JsonObject> into, List<JsonObject> records, String type, String typeName, String titleKey) {
        if (records == null) return;
        for (JsonObject record : records) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", record.get("id").getAsString());
            entry.addProperty("infoId", record.get("id").getAsString());
            entry.addProperty("type", type);
            entry.addProperty("typeName", typeName);
            entry.addProperty("title", record.has(titleKey) ? record.get(titleKey).getAsString() : typeName);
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
            for (Map<String, List<JsonObject>> archive : List.of(bases, honours, jobs, healths, subjects)) {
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

    /** ApiPagerResponse of [all], pageNum from 1, pageSize a page (by default [pageSize]). */
    private static Map<String, Object> pager(List<?> all, Request request, int pageSize) {
        int page = Math.max(1, Integer.parseInt(text(request.query("pageNum"), "1")));
        int size = Math.max(1, Integer.parseInt(text(request.query("pageSize"), String.valueOf(Math.max(1, pageSize)))));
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

    /** The archive screens take a message holding "成功" as the sign of a stored record. */
    private static Reply stored() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "提交成功");
        answer.put("data", null);
        return Reply.json(answer);
    }

    private synchronized Object addJob(Request request) {
        Store.Child child = child(request, request.required("childId"));
        JsonObject job = request.json().deepCopy();
        job.addProperty("jobName", request.required("jobName"));
        job.addProperty("schoolTerm", request.required("schoolTerm"));
        job.addProperty("id", store.newId());
        String now = now();
        job.addProperty("createTime", now);
        job.addProperty("updateTime", now);
        job.addProperty("year", now.substring(0, 4));
        job.addProperty("name", child.name);
        job.addProperty("deleted", false);
        job.addProperty("empty", false);
        jobs.computeIfAbsent(child.id, k -> new ArrayList<>()).add(0, job);
        return stored();
    }

    /** StudentJobItem list: the child's jobs grouped by school term (years between startYear and endYear when given). */
    private synchronized Object jobList(Request request) {
        Store.Child child = child(request, request.query("childId"));
        String start = request.query("startYear");
        String end = request.query("endYear");
        Map<String, List<JsonObject>> byTerm = new LinkedHashMap<>();
        for (JsonObject job : jobs.getOrDefault(child.id, List.of())) {
            String year = job.get("year").getAsString();
            if (start != null && !start.isEmpty() && year.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && year.compareTo(end) > 0) continue;
            byTerm.computeIfAbsent(job.get("schoolTerm").getAsString(), k -> new ArrayList<>()).add(job);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        byTerm.forEach((term, items) -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("time", term);
            group.put("list", items);
            group.put("isEmpty", false);
            groups.add(group);
        });
        return groups;
    }

    /** A blank StudentHealthListItem for the child: the class, and the fields of the medical check (type 1...) and of the fitness test. */
    private synchronized Object getHealth(Request request) {
        Store.Child child = child(request, request.query("childId"));
        Store.SchoolClass schoolClass = store.classes.get(child.classId);
        JsonObject health = new JsonObject();
        health.addProperty("childId", child.id);
        health.addProperty("classId", child.classId);
        health.addProperty("className", schoolClass == null ? "" : schoolClass.name);
        health.addProperty("name", child.name);
        com.google.gson.JsonArray fields = new com.google.gson.JsonArray();
        String[][] template = {{"h1", "身高(cm)", "1"}, {"h2", "体重(kg)", "1"}, {"h3", "视力", "1"},
                {"h4", "肺活量(ml)", "2"}, {"h5", "50米跑(秒)", "2"}, {"h6", "坐位体前屈(cm)", "2"}};
        for (String[] field : template) {
            JsonObject item = new JsonObject();
            item.addProperty("id", field[0]);
            item.addProperty("fieldName", field[1]);
            item.addProperty("value", "");
            item.addProperty("type", field[2]);
            fields.add(item);
        }
        health.add("jsonArray", fields);
        return health;
    }

    private synchronized Object addHealth(Request request) {
        Store.Child child = child(request, request.required("childId"));
        JsonObject health = request.json().deepCopy();
        Store.SchoolClass schoolClass = store.classes.get(child.classId);
        String gradeClass = request.string("gradeClass");
        health.addProperty("className", gradeClass != null ? gradeClass : schoolClass == null ? "" : schoolClass.name);
        health.addProperty("id", store.newId());
        String now = now();
        health.addProperty("createTime", now);
        health.addProperty("updateTime", now);
        health.addProperty("name", child.name);
        health.addProperty("empty", false);
        healths.computeIfAbsent(child.id, k -> new ArrayList<>()).add(0, health);
        return stored();
    }

    /** Replaces the fields the body sends on the record with its "id", among the user's children's records. */
    private synchronized Object update(Request request, Map<String, List<JsonObject>> records) {
        String id = request.required("id");
        for (Store.Child child : store.childrenOf(request.user())) {
            for (JsonObject record : records.getOrDefault(child.id, List.of())) {
                if (!record.get("id").getAsString().equals(id)) continue;
                request.json().entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                if (record.has("gradeClass")) record.add("className", record.get("gradeClass"));
                record.addProperty("updateTime", now());
                return stored();
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "没有这条档案");
    }

    /** The child's subject records; a child without any starts with one blank record of this term. */
    private synchronized Map<String, List<JsonObject>> subjectsOf(Request request) {
        Store.Child child = child(request, request.query("childId"));
        if (!subjects.containsKey(child.id)) {
            JsonObject subject = new JsonObject();
            subject.addProperty("id", store.newId());
            subject.addProperty("childId", child.id);
            subject.addProperty("classId", child.classId);
            subject.addProperty("name", child.name);
            String now = now();
            subject.addProperty("createTime", now);
            subject.addProperty("updateTime", now);
            int year = Integer.parseInt(now.substring(0, 4));
            subject.addProperty("schoolTerm", (year - 1) + "-" + year + " 第一学期");
            subject.addProperty("score", "");
            com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
            String[] names = {"学业成绩", "过程性评价"};
            String[] courses = {"语文", "数学", "英语"};
            String[] parts = {"期中", "期末"};
            int n = 0;
            for (String name : names) {
                JsonObject group = new JsonObject();
                group.addProperty("subjectName", name);
                com.google.gson.JsonArray children = new com.google.gson.JsonArray();
                for (String course : courses) {
                    JsonObject c = new JsonObject();
                    c.addProperty("subjectName", course);
                    com.google.gson.JsonArray scores = new com.google.gson.JsonArray();
                    for (String part : parts) {
                        JsonObject score = new JsonObject();
                        score.addProperty("id", "s" + (++n));
                        score.addProperty("subjectName", part);
                        score.addProperty("value", "");
                        scores.add(score);
                    }
                    c.add("children", scores);
                    children.add(c);
                }
                group.add("children", children);
                groups.add(group);
            }
            subject.add("jsonArray", groups);
            subjects.put(child.id, new ArrayList<>(List.of(subject)));
        }
        return subjects;
    }

    /** ApiPagerResponse of the child's records of [records], pageNum from 1; month "yyyy-MM" keeps those created in it. */
    private synchronized Object page(Request request, Map<String, List<JsonObject>> records) {
        Store.Child child = child(request, request.query("childId"));
        String month = request.query("month");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(child.id, List.of())) {
            if (month == null || month.isEmpty() || record.get("createTime").getAsString().startsWith(month)) all.add(record);
        }
        return pager(all, request, 10);
    }

    /** Removes the records whose ids the body lists ("ids") from the user's children's records. */
    private synchronized Object delete(Request request, Map<String, List<JsonObject>> records) {
        JsonElement ids = request.json().get("ids");
        if (ids == null || !ids.isJsonArray()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数ids");
        }
        List<String> wanted = new ArrayList<>();
        ids.getAsJsonArray().forEach(id -> wanted.add(id.getAsString()));
        for (Store.Child child : store.childrenOf(request.user())) {
            List<JsonObject> list = records.get(child.id);
            if (list != null) list.removeIf(r -> wanted.contains(r.get("id").getAsString()));
        }
        // The archive and honour pages take a message holding "成功" as the sign of a removal.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "删除成功");
        answer.put("data", null);
        return Reply.json(answer);
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    private static String text(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
