// Stand-in for the app's backend server: the publish screens' endpoints (dynamics, template pictures, diaries, drafts, tasks, released records).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * PublishApi, kept in memory. A dynamic, a picture album ("1"), a task ("2") and a diary ("3") are
 * posts; status "1" is sent, anything else a draft. Sent posts are the user's released list, drafts
 * its drafts list, and each child a post names has it among that child's records.
 */
final class PublishModule implements Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final List<Template> templates = new ArrayList<>();
    /** The topics users created (DynamicModule's addTag), as TagItem fields; a school topic has no classId. */
    final List<Map<String, Object>> addedTags = new ArrayList<>();

    PublishModule(Store store) {
        this.store = store;
        templates.add(new Template("801", "春游记录", "1", "album"));
        templates.add(new Template("802", "成长日记", "2", "diary"));
        templates.add(new Template("803", "每日阅读打卡", "3", "sign"));
        templates.add(new Template("804", "亲子协作任务", "4", "team"));
    }

    static final class Post {
        String id;
        String messageType;
        String title;
        String draftsTitle;
        String content;
        String cover;
        String status;
        String createTime;
        String createUser;
        String classId;
        String schoolId;
        String templateId;
        String styles;
        String ranges;
        String address;
        String longitude;
        String latitude;
        String isShow;
        final List<String> childIds = new ArrayList<>();
        final List<String> classIds = new ArrayList<>();
        final List<String> tagIds = new ArrayList<>();
        JsonArray elements = new JsonArray();
    }

    static final class Template {
        final String id;
        String title;
        final String typeId;
        final String kind;
        boolean collected;

        Template(String id, String title, String typeId, String kind) {
            this.id = id;
            this.title = title;
            this.typeId = typeId;
            this.kind = kind;
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post("jiajia-edu/classEvent/addEvent", this::addEvent);
        routes.get("jiajia-edu/classEvent/getStudentEventList", this::studentEvents);
        routes.post("jiajia-edu/archiveStudent/deleteStudentEvent", this::deleteEvents);
        routes.get("jiajia-edu/classEvent/getTagListByType", this::tagsByType);
        routes.get("jiajia-edu/classEvent/getTagList", r -> page(r, tags(r.query("classId"), "1".equals(r.query("isSchoolId")))));
        routes.post("jiajia-edu/classAlbum/addAlbum", this::addAlbum);
        routes.get("jiajia-edu/classAlbum/getAlbum", this::getAlbum);
        routes.get("jiajia-edu/classAlbum/getListAlbum", this::getAlbum);
        routes.post("jiajia-edu/classAlbum/updateAlbum", this::updateAlbum);
        routes.post("jiajia-edu/classAlbum/deleteAlbum", r -> delete(r, "id"));
        routes.post("jiajia-family/childAlbum/deleteAlbum", r -> delete(r, "id"));
        routes.post("jiajia-edu/diary/addDiary", this::addDiary);
        routes.get("jiajia-edu/diary/getDiaryInfo", this::getDiaryInfo);
        routes.post("jiajia-edu/diary/updateDraft", this::updateDraft);
        routes.post("jiajia-edu/diary/sendDraft", this::sendDraft);
        routes.post("jiajia-edu/diary/deleteDiary", r -> delete(r, "diaryId"));
        routes.get("jiajia-edu/diary/getDraftList", r -> page(r, mine(r, false)));
        routes.get("jiajia-family/diary/getDraftList", r -> page(r, mine(r, false)));
        routes.post("jiajia-edu/diary/updateDraftName", this::updateDraftName);
        routes.post("jiajia-family/diary/updateDraftName", this::updateDraftName);
        routes.get("jiajia-edu/mySend/getList", r -> page(r, mine(r, true)));
        routes.get("jiajia-family/mySend/getList", r -> page(r, mine(r, true)));
        routes.get("jiajia-edu/archive/getArchiveByChildList", this::archiveByChild);
        routes.get("jiajia-edu/classAlbum/getChildAlbumInfo", this::taskInfo);
        routes.get("jiajia-edu/taskCooperation/getListCooperation", this::taskInfo);
        routes.get("jiajia-edu/task/getListTask", this::taskInfo);
        routes.get("jiajia-edu/diary/getListDiary", this::listDiary);
        routes.get("jiajia-edu/classChild/getRecipientPage", this::recipients);
        routes.get("jiajia-edu/template/getTemplateTypeTree", r -> typeTree("album", "diary"));
        routes.get("jiajia-edu/teamTemplate/getTeamTypeTree", r -> typeTree("team"));
        routes.get("jiajia-family/template/getFamilyTemplateList", this::familyTemplates);
        routes.get("jiajia-family/template/getTemplateChildList", r -> templatePage(r, false, "album", "diary"));
        routes.get("jiajia-edu/template/getTemplateChildList", r -> templatePage(r, false, "album", "diary"));
        routes.get("jiajia-family/template/getCollectChildList", r -> templatePage(r, true, "album", "diary"));
        routes.get("jiajia-edu/template/getCollectChildList", r -> templatePage(r, true, "album", "diary"));
        routes.post("jiajia-edu/template/updateTemplateTitle", this::updateTemplateTitle);
        routes.post("jiajia-family/template/updateTemplateTitle", this::updateTemplateTitle);
        routes.get("jiajia-edu/signTemplate/getTemplateList", this::signTypeList);
        routes.get("jiajia-edu/signTemplate/getSignTemplates", r -> signTemplates());
        routes.get("jiajia-edu/signTemplate/getSignTemplate", r -> signTemplate(template(r.query("id"))));
        routes.get("jiajia-edu/teamTemplate/getTeamTemplates", r -> templatePage(r, false, "team"));
        routes.get("jiajia-edu/teamTemplate/getCollectedTeamTemplates", r -> templatePage(r, true, "team"));
        routes.get("jiajia-edu/teamTemplate/getTeamTemplate", r -> teamTemplate(r, template(r.query("id"))));
    }

    /** An ApiResponse whose message the screens read (they look for "成功"). */
    private static Reply message(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", message);
        answer.put("data", data);
        return Reply.json(answer);
    }

    private Post newPost(Request r, String messageType) {
        Post post = new Post();
        post.id = store.newId();
        post.messageType = messageType;
        post.createUser = r.user().id;
        post.createTime = LocalDateTime.now().format(TIME);
        post.title = r.string("title");
        post.content = r.string("content");
        post.cover = r.string("cover");
        post.schoolId = r.string("schoolId");
        post.classId = r.string("classId");
        post.templateId = r.string("templateId");
        post.styles = r.string("styles");
        post.ranges = r.string("ranges");
        post.address = r.string("address");
        post.longitude = r.string("longitude");
        post.latitude = r.string("latitude");
        post.status = r.string("status") == null ? "1" : r.string("status");
        post.draftsTitle = post.title;
        JsonElement elements = r.json().get("elements");
        if (elements != null && elements.isJsonArray()) {
            post.elements = elements.getAsJsonArray();
        }
        return post;
    }

    /** A class's topics ("班级话题") and its school's ("学校话题"), the tags a dynamic can carry. */
    private Object tagsByType(Request r) {
        List<Object> types = new ArrayList<>();
        for (boolean school : new boolean[] {false, true}) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("tag", school ? "学校话题" : "班级话题");
            type.put("list", tags(r.query("classId"), school));
            types.add(type);
        }
        return types;
    }

    private List<Object> tags(String classId, boolean school) {
        String[] titles = school ? new String[] {"运动会", "读书节"} : new String[] {"春游", "手工"};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("id", (school ? "s" : "c") + (i + 1));
            tag.put("title", titles[i]);
            tag.put("classId", school ? null : classId);
            tag.put("isClass", !school);
            tag.put("count", 0);
            list.add(tag);
        }
        for (Map<String, Object> tag : addedTags) {
            if (school ? tag.get("classId") == null : tag.get("classId") != null && tag.get("classId").equals(classId)) list.add(0, tag);
        }
        for (Object tag : list) ((Map<String, Object>) tag).put("count", tagged(String.valueOf(((Map<?, ?>) tag).get("id"))));
        return list;
    }

    private Object addEvent(Request r) {
        Post post = newPost(r, "0");
        if ((post.content == null || post.content.trim().isEmpty()) && post.elements.size() == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "动态内容不能为空");
        }
        post.isShow = r.string("isShow");
        strings(r.json().get("children"), post.classIds);
        strings(r.json().get("tagIds"), post.tagIds);
        posts.put(post.id, post);
        return message("发布成功", post.id);
    }

    private Object addAlbum(Request r) {
        Post post = newPost(r, "1");
        if (post.title == null || post.title.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入标题");
        }
        JsonElement ranges = r.json().get("rangeList");
        if (ranges != null && ranges.isJsonArray()) {
            for (JsonElement range : ranges.getAsJsonArray()) {
                JsonObject o = range.getAsJsonObject();
                if (o.has("childId") && !o.get("childId").isJsonNull()) post.childIds.add(o.get("childId").getAsString());
                if (o.has("classId") && !o.get("classId").isJsonNull() && !post.classIds.contains(o.get("classId").getAsString())) {
                    post.classIds.add(o.get("classId").getAsString());
                }
            }
        }
        posts.put(post.id, post);
        return message("1".equals(post.status) ? "发布成功" : "保存成功", post.id);
    }

    private Object addDiary(Request r) {
        Post post = newPost(r, "3");
        if (post.title == null || post.title.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入标题");
        }
        JsonElement children = r.json().get("children");
        if (children != null && children.isJsonArray()) {
            for (JsonElement child : children.getAsJsonArray()) {
                post.childIds.add(child.getAsJsonObject().get("childId").getAsString());
            }
        }
        posts.put(post.id, post);
        return "1".equals(post.status) ? "发布成功" : "保存成功";
    }

    private Post own(Request r, String id) {
        Post post = id == null ? null : posts.get(id);
        if (post == null || !post.createUser.equals(r.user().id)) {
            throw new ApiException(ApiException.NOT_FOUND, "内容不存在");
        }
        return post;
    }

    private Object updateAlbum(Request r) {
        Post post = own(r, r.required("id"));
        post.title = r.string("title");
        post.content = r.string("content");
        post.status = r.string("status");
        post.styles = r.string("styles");
        return "修改成功";
    }

    private Object updateDraft(Request r) {
        Post post = own(r, r.required("diaryId"));
        post.title = r.string("title");
        post.content = r.string("content");
        JsonElement elements = r.json().get("elements");
        if (elements != null && elements.isJsonArray()) post.elements = elements.getAsJsonArray();
        return message("修改成功", null);
    }

    private Object sendDraft(Request r) {
        Post post = own(r, r.required("diaryId"));
        post.status = "1";
        post.createTime = LocalDateTime.now().format(TIME);
        return message("发布成功", null);
    }

    private Object updateDraftName(Request r) {
        Post post = own(r, r.required("id"));
        post.draftsTitle = r.required("draftsTitle");
        return message("修改成功", null);
    }

    private Object updateTemplateTitle(Request r) {
        template(r.required("id")).title = r.required("title");
        return message("修改成功", null);
    }

    private Object delete(Request r, String key) {
        posts.remove(own(r, r.required(key)).id);
        return "删除成功";
    }

    /** The user's sent (or draft) albums, tasks and diaries, newest first; a type other than 0 keeps that type only. */
    private List<Object> mine(Request r, boolean sent) {
        String userId = r.user().id;
        String type = r.query("type");
        boolean anyType = type == null || type.isEmpty() || "0".equals(type);
        List<Object> items = new ArrayList<>();
        for (Post post : posts.values()) {
            if (post.createUser.equals(userId) && !"0".equals(post.messageType) && "1".equals(post.status) == sent
                    && (anyType || type.equals(post.messageType))) {
                items.add(0, sendItem(post));
            }
        }
        return items;
    }

    private Map<String, Object> sendItem(Post post) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", post.id);
        item.put("title", post.title == null ? "" : post.title);
        item.put("draftsTitle", post.draftsTitle);
        item.put("cover", post.cover);
        item.put("create_time", post.createTime);
        item.put("create_user", post.createUser);
        item.put("message_type", post.messageType);
        item.put("status", post.status);
        item.put("typeName", "3".equals(post.messageType) ? "日记" : "2".equals(post.messageType) ? "协作" : "图册");
        item.put("deleted", 0);
        List<Map<String, String>> range = new ArrayList<>();
        for (String childId : post.childIds) {
            Map<String, String> one = new LinkedHashMap<>();
            one.put("childId", childId);
            Store.Child child = store.children.get(childId);
            one.put("classId", child == null ? post.classId : child.classId);
            range.add(one);
        }
        item.put("childList", range);
        item.put("rangeArr", range);
        Map<String, Integer> num = new LinkedHashMap<>();
        num.put("count", 0);
        num.put("totals", post.childIds.size());
        item.put("num", num);
        return item;
    }

    private static Object page(Request r, List<?> all) {
        return page(r, all, 20);
    }

    /** An ApiPagerResponse page of pageNum/pageSize (1-based, pageSize by default pageSize) over the items. */
    static Object page(Request r, List<?> all, int pageSize) {
        int pageNum = number(r.query("pageNum"), 1);
        int size = number(r.query("pageSize"), pageSize);
        int from = Math.min(all.size(), (pageNum - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", new ArrayList<>(all.subList(from, to)));
        page.put("curPage", pageNum);
        page.put("offset", from);
        page.put("over", to >= all.size());
        page.put("pageCount", size == 0 ? 0 : (all.size() + size - 1) / size);
        page.put("size", size);
        page.put("total", all.size());
        return page;
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static void strings(JsonElement array, List<String> into) {
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) into.add(e.getAsString());
        }
    }

    private Object getAlbum(Request r) {
        Post post = posts.get(r.query("id"));
        if (post == null) throw new ApiException(ApiException.NOT_FOUND, "内容不存在");
        Map<String, Object> album = new LinkedHashMap<>();
        album.put("id", post.id);
        album.put("title", post.title);
        album.put("content", post.content == null ? "" : post.content);
        album.put("cover", post.cover);
        album.put("coverUrl", post.cover);
        album.put("createTime", post.createTime);
        album.put("type", post.messageType);
        album.put("ranges", post.ranges);
        album.put("address", post.address);
        album.put("longitude", post.longitude);
        album.put("latitude", post.latitude);
        List<Map<String, Object>> children = new ArrayList<>();
        for (String childId : post.childIds) {
            Store.Child child = store.children.get(childId);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("childId", childId);
            one.put("childName", child == null ? "" : child.name);
            one.put("classId", child == null ? "" : child.classId);
            Store.SchoolClass c = child == null ? null : store.classes.get(child.classId);
            one.put("className", c == null ? "" : c.name);
            one.put("finished", false);
            one.put("profileUrl", child == null ? null : child.profile);
            one.put("archiveId", post.id + "-" + childId);
            one.put("gender", child == null ? "1" : String.valueOf(child.gender));
            children.add(one);
        }
        album.put("children", children);
        return album;
    }

    private Object getDiaryInfo(Request r) {
        Post post = posts.get(r.query("id"));
        if (post == null) throw new ApiException(ApiException.NOT_FOUND, "内容不存在");
        Map<String, Object> diary = new LinkedHashMap<>();
        diary.put("id", Long.parseLong(post.id));
        diary.put("classId", post.classId);
        diary.put("title", post.title);
        diary.put("showTitle", post.title);
        diary.put("content", post.content == null ? "" : post.content);
        diary.put("cover", post.cover == null ? "" : post.cover);
        diary.put("coverUrl", post.cover);
        diary.put("createTime", post.createTime);
        diary.put("createUser", Long.parseLong(post.createUser));
        diary.put("deleted", false);
        diary.put("elementList", new ArrayList<>());
        diary.put("status", post.status);
        diary.put("updateTime", post.createTime);
        diary.put("ranges", post.ranges);
        return diary;
    }

    private Object listDiary(Request r) {
        Post post = posts.get(r.query("diaryId"));
        if (post == null) throw new ApiException(ApiException.NOT_FOUND, "内容不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String childId : post.childIds) {
            Store.Child child = store.children.get(childId);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("childId", childId);
            one.put("name", child == null ? "" : child.name);
            one.put("proFile", child == null ? null : child.profile);
            one.put("archiveId", post.id + "-" + childId);
            one.put("gender", child == null ? "1" : String.valueOf(child.gender));
            list.add(one);
        }
        return list;
    }

    private Object taskInfo(Request r) {
        Post post = posts.get(r.query("id"));
        if (post == null) throw new ApiException(ApiException.NOT_FOUND, "内容不存在");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", post.id);
        info.put("title", post.title == null ? "" : post.title);
        info.put("content", post.content == null ? "" : post.content);
        info.put("coverUrl", post.cover == null ? "" : post.cover);
        info.put("createTime", post.createTime);
        info.put("ranges", post.ranges == null ? "" : post.ranges);
        info.put("sendMessage", true);
        info.put("type", post.messageType);
        info.put("endTime", "");
        info.put("status", 0);
        info.put("count", String.valueOf(post.childIds.size()));
        List<Map<String, Object>> children = new ArrayList<>();
        for (String childId : post.childIds) {
            Store.Child child = store.children.get(childId);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("childId", childId);
            one.put("childName", child == null ? "" : child.name);
            children.add(one);
        }
        info.put("children", children);
        return info;
    }

    /** The sent posts that name the child (childCardId), or that the user with that id sent, as its records; type 0 is any type. */
    private Object archiveByChild(Request r) {
        String childId = r.query("childCardId");
        String type = r.query("type");
        List<Object> items = new ArrayList<>();
        for (Post post : posts.values()) {
            if ("1".equals(post.status) && !"0".equals(post.messageType)
                    && (post.childIds.contains(childId) || post.createUser.equals(childId))
                    && (type == null || type.isEmpty() || "0".equals(type) || type.equals(post.messageType))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", post.id + "-" + childId);
                item.put("infoId", post.id);
                item.put("archiveId", post.id + "-" + childId);
                item.put("title", post.title);
                item.put("cover", post.cover);
                item.put("createTime", post.createTime);
                item.put("type", post.messageType);
                item.put("typeName", "3".equals(post.messageType) ? "日记" : "图册");
                items.add(0, item);
            }
        }
        return page(r, items);
    }

    /** The classes of the school with their children, for choosing recipients. */
    private Object recipients(Request r) {
        String schoolId = r.query("schoolId");
        List<Object> list = new ArrayList<>();
        for (Store.SchoolClass c : store.classes.values()) {
            if (schoolId != null && !schoolId.isEmpty() && !schoolId.equals(c.schoolId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("name", c.name);
            item.put("cover", c.cover);
            item.put("isSelect", false);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Store.Child child : store.children.values()) {
                if (!c.id.equals(child.classId)) continue;
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("id", child.id);
                one.put("name", child.name);
                one.put("cover", child.profile == null ? "" : child.profile);
                one.put("isSelect", false);
                one.put("gender", String.valueOf(child.gender));
                children.add(one);
            }
            item.put("children", children);
            list.add(item);
        }
        return list;
    }

    private Template template(String id) {
        for (Template t : templates) if (t.id.equals(id)) return t;
        throw new ApiException(ApiException.NOT_FOUND, "模板不存在");
    }

    private Object typeTree(String... kinds) {
        List<Object> items = new ArrayList<>();
        for (Template t : templates) {
            if (!List.of(kinds).contains(t.kind)) continue;
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", t.typeId);
            String name = "album".equals(t.kind) ? "图册" : "diary".equals(t.kind) ? "日记" : "协作";
            type.put("name", name);
            // The sub-type whose tab lists the type's templates (by typeId).
            type.put("children", List.of(Map.of("id", t.typeId, "name", name)));
            items.add(type);
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("items", items);
        return tree;
    }

    private Object familyTemplates(Request r) {
        List<Object> list = new ArrayList<>();
        for (Template t : templates) {
            if (!"album".equals(t.kind) && !"diary".equals(t.kind)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", t.typeId);
            item.put("name", t.title);
            item.put("isDefault", list.isEmpty() ? 1 : 0);
            item.put("deleted", false);
            item.put("createTime", "");
            item.put("updateTime", "");
            list.add(item);
        }
        return list;
    }

    private Object templatePage(Request r, boolean collected, String... kinds) {
        String typeId = r.query("typeId");
        List<Object> items = new ArrayList<>();
        for (Template t : templates) {
            if (!List.of(kinds).contains(t.kind) || (collected && !t.collected)) continue;
            if (typeId != null && !typeId.isEmpty() && !typeId.equals(t.typeId)) continue;
            items.add("team".equals(t.kind) ? teamTemplate(r, t) : listItem(r, t));
        }
        return page(r, items);
    }

    /** A template's pages' pictures (two each) at this server's address; the first is its cover. */
    static List<String> pictures(String baseUrl, String templateId) {
        return List.of(baseUrl + "template/" + templateId + "/1.png", baseUrl + "template/" + templateId + "/2.png");
    }

    private static Map<String, Object> listItem(Request r, Template t) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", t.id);
        item.put("title", t.title);
        item.put("typeId", t.typeId);
        item.put("status", "1");
        item.put("cover", "");
        item.put("coverUrl", pictures(r.baseUrl(), t.id).get(0));
        item.put("coverUrlList", pictures(r.baseUrl(), t.id));
        item.put("styles", "{\"template\":\"" + t.id + "\"}");
        item.put("collected", t.collected);
        item.put("usedCount", 0);
        return item;
    }

    private static Map<String, Object> teamTemplate(Request r, Template t) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", t.id);
        item.put("title", t.title);
        item.put("typeId", t.typeId);
        item.put("cover", "");
        item.put("coverUrl", pictures(r.baseUrl(), t.id).get(0));
        item.put("coverUrlList", pictures(r.baseUrl(), t.id));
        item.put("content", t.title);
        item.put("collected", t.collected);
        item.put("vEtuUsualTemplateId", t.id);
        item.put("programId", t.id);
        item.put("createUserId", "1");
        return item;
    }

    private Object signTypeList(Request r) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", "3");
        type.put("name", "打卡");
        type.put("pid", "0");
        type.put("schoolId", r.query("schoolId"));
        type.put("createTime", "");
        type.put("updateTime", "");
        type.put("createUser", 0);
        type.put("deleted", false);
        Map<String, Object> daily = new LinkedHashMap<>();
        daily.put("id", "3");
        daily.put("name", "每日打卡");
        daily.put("pid", "3");
        daily.put("schoolId", r.query("schoolId"));
        daily.put("createTime", "");
        daily.put("updateTime", "");
        daily.put("createUser", 0);
        daily.put("deleted", false);
        type.put("list", List.of(daily));
        List<Object> list = new ArrayList<>();
        list.add(type);
        return list;
    }

    private Object signTemplates() {
        List<Object> list = new ArrayList<>();
        for (Template t : templates) if ("sign".equals(t.kind)) list.add(signTemplate(t));
        return list;
    }

    private static Map<String, Object> signTemplate(Template t) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", t.id);
        item.put("title", t.title);
        item.put("content", t.title);
        item.put("cover", "");
        item.put("coverUrl", "");
        item.put("background", "0");
        item.put("backgroundUrl", "");
        item.put("collected", t.collected);
        item.put("collectedCount", 0);
        item.put("createTime", "");
        item.put("updateTime", "");
        item.put("createUser", "0");
        item.put("deleted", false);
        item.put("schoolId", "0");
        item.put("signDay", 21);
        item.put("signFrequency", "每天");
        item.put("templateTypeId", t.typeId);
        return item;
    }

    /** A sent post of the user's of the type, kept with the others (TaskModule's diaries). */
    Post add(String userId, String messageType) {
        Post post = new Post();
        post.id = store.newId();
        post.messageType = messageType;
        post.createUser = userId;
        post.createTime = LocalDateTime.now().format(TIME);
        post.status = "1";
        posts.put(post.id, post);
        return post;
    }

    /** How many dynamics carry the topic. */
    int tagged(String tagId) {
        int n = 0;
        for (Post post : events()) if (post.tagIds.contains(tagId)) n++;
        return n;
    }

    /** A class's and its school's topics, built-in and created, for looking one up by id. */
    List<Object> allTags(String classId) {
        List<Object> all = tags(classId, false);
        all.addAll(tags(classId, true));
        return all;
    }

    /** Removes a dynamic (DynamicModule's deleteEvent). */
    void removeEvent(String id) {
        posts.remove(id);
    }

    /** DynamicListItem pages of the dynamics posted to the class, newest first; time "yyyy-MM" keeps that month's. */
    private Object studentEvents(Request r) {
        String classId = r.query("classId");
        String time = r.query("time");
        List<Object> items = new ArrayList<>();
        for (Post post : events()) {
            if (!(post.classIds.contains(classId) || (classId != null && classId.equals(post.classId)))) continue;
            if (time != null && !time.isEmpty() && !post.createTime.startsWith(time)) continue;
            Store.User user = store.users.get(post.createUser);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Long.parseLong(post.id));
            item.put("eventId", Long.parseLong(post.id));
            item.put("title", post.title);
            item.put("content", post.content);
            item.put("createTime", post.createTime);
            item.put("name", user == null || user.realName == null ? "" : user.realName);
            item.put("likeNum", 0);
            item.put("hasLike", 0);
            item.put("discussNum", 0);
            items.add(0, item);
        }
        return page(r, items);
    }

    /** Removes the user's dynamics with the given ids. */
    private Object deleteEvents(Request r) {
        List<String> ids = new ArrayList<>();
        strings(r.json().get("ids"), ids);
        for (String id : ids) {
            Post post = posts.get(id);
            if (post != null && "0".equals(post.messageType) && post.createUser.equals(r.user().id)) posts.remove(id);
        }
        return message("删除成功", null);
    }

    /** The dynamics posted, for tests and the class dynamic screens. */
    List<Post> events() {
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) if ("0".equals(post.messageType)) list.add(post);
        return list;
    }
}
