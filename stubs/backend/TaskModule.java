// Stand-in for the app's backend server: class tasks (cooperation tasks released to classes, their completion, archive and reminders).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * TaskCooperationApi's endpoints. A task is released by a user to the classes of the children in
 * its range (or, with no range, to the classes of the user's own children in the school); each
 * child of those classes then has it to complete. The nested classes carry the field names of the
 * app's entities (TaskListData, CooperationListItem, FinishedChildren, TaskCooperationInfo).
 */
final class TaskModule implements Module {
    private final Store store;
    private final TransferModule transfer;
    private final PublishModule publish;
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private long lastId = 1000;

    TaskModule(Store store, TransferModule transfer, PublishModule publish) {
        this.store = store;
        this.transfer = transfer;
        this.publish = publish;
    }

    static final class Element {
        String type;
        String fileId;
    }

    static final class Task {
        long id;
        String schoolId;
        String templateId;
        String title;
        String content;
        String cover;
        String ranges;
        String endTime;
        String createTime;
        String createUser;
        String createUserStr;
        int status;
        boolean sendMessage;
        boolean sentArchive;
        final List<String> classIds = new ArrayList<>();
        final List<Element> elements = new ArrayList<>();
        /** childId -> time the child completed the task. */
        final Map<String, String> completed = new LinkedHashMap<>();
        final List<String> archived = new ArrayList<>();
    }

    @Override
    public void register(Routes routes) {
        routes.post("jiajia-edu/taskCooperation/add", this::add);
        routes.get("jiajia-edu/taskCooperation/get", this::get);
        routes.post("jiajia-edu/taskCooperation/update", this::update);
        routes.post("jiajia-edu/taskSign/addDiary", this::addDiary);
        routes.get("jiajia-edu/taskCooperation/getCompletion", this::completion);
        routes.post("jiajia-edu/taskCooperation/remindFinish", this::remindFinish);
        routes.post("jiajia-edu/task/deleteTask", this::delete);
        routes.get("jiajia-edu/task/getTaksListForParent", this::listForParent);
        routes.post("jiajia-edu/taskCooperation/sendArchive", this::sendArchive);
        routes.post("jiajia-edu/taskSign/closeSignTask", request -> {
            task(request.user(), request.required("taskId")).status = 2;
            return "结束成功";
        });
        routes.get("jiajia-edu/task/getList", this::list);
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME);
            format.setLenient(false);
            return format.parse(time);
        } catch (ParseException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "时间格式错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A task of a class that one of the user's children is in (or that the user released). */
    private Task task(Store.User user, String id) {
        Task task;
        try {
            task = tasks.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            task = null;
        }
        if (task == null || !(user.id.equals(task.createUser) || seesClass(user, task))) {
            throw new ApiException(ApiException.NOT_FOUND, "任务不存在");
        }
        return task;
    }

    private boolean seesClass(Store.User user, Task task) {
        for (Store.Child child : store.childrenOf(user)) {
            if (task.classIds.contains(child.classId)) return true;
        }
        return false;
    }

    private Object add(Request request) {
        Store.User user = request.user();
        Task task = new Task();
        task.schoolId = request.required("schoolId");
        task.templateId = request.required("templateId");
        task.title = request.required("title");
        task.content = request.required("content");
        task.cover = request.required("cover");
        task.ranges = request.required("ranges");
        task.endTime = request.required("endTime");
        if (parse(task.endTime).before(new Date())) {
            throw new ApiException(ApiException.BAD_REQUEST, "结束时间不能早于当前时间");
        }
        if (transfer.byId(task.cover) == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "封面文件不存在");
        }
        JsonObject body = request.json();
        if (body.has("rangeList") && body.get("rangeList").isJsonArray()) {
            for (JsonElement range : body.getAsJsonArray("rangeList")) {
                JsonElement classId = range.getAsJsonObject().get("classId");
                if (classId == null || classId.isJsonNull() || !store.classes.containsKey(classId.getAsString())) {
                    throw new ApiException(ApiException.BAD_REQUEST, "布置范围中的班级不存在");
                }
                if (!task.classIds.contains(classId.getAsString())) task.classIds.add(classId.getAsString());
            }
        } else {
            for (Store.Child child : store.childrenOf(user)) {
                Store.SchoolClass schoolClass = store.classes.get(child.classId);
                if (schoolClass != null && schoolClass.schoolId.equals(task.schoolId) && !task.classIds.contains(schoolClass.id)) {
                    task.classIds.add(schoolClass.id);
                }
            }
        }
        if (task.classIds.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "没有可布置的班级");
        }
        readElements(body, task);
        task.id = ++lastId;
        task.createUser = user.id;
        task.createUserStr = user.realName != null ? user.realName : user.userName;
        task.createTime = now();
        tasks.put(task.id, task);
        return "发布成功";
    }

    private void readElements(JsonObject body, Task task) {
        if (!body.has("elementList") || !body.get("elementList").isJsonArray()) return;
        task.elements.clear();
        for (JsonElement item : body.getAsJsonArray("elementList")) {
            JsonObject element = item.getAsJsonObject();
            String fileId = element.has("value") ? element.get("value").getAsString() : null;
            if (fileId == null || transfer.byId(fileId) == null) {
                throw new ApiException(ApiException.BAD_REQUEST, "图片文件不存在");
            }
            Element e = new Element();
            e.type = element.has("type") ? element.get("type").getAsString() : "Picture";
            e.fileId = fileId;
            task.elements.add(e);
        }
    }

    /** The task's title, content, pictures and end time, or its status (2 ends it). */
    private Object update(Request request) {
        Store.User user = request.user();
        Task task = task(user, request.required("id"));
        if (!user.id.equals(task.createUser)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只有发布人可以修改协作");
        }
        String status = request.string("status");
        if (status != null) {
            task.status = Integer.parseInt(status);
            return "结束协作成功";
        }
        if (task.status != 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "协作已结束");
        }
        task.title = request.required("title");
        task.content = request.required("content");
        String endTime = request.string("endTime");
        if (endTime != null) {
            if (parse(endTime).before(new Date())) {
                throw new ApiException(ApiException.BAD_REQUEST, "结束时间不能早于当前时间");
            }
            task.endTime = endTime;
        }
        readElements(request.json(), task);
        return "修改成功";
    }

    private String url(String fileId) {
        TransferModule.StoredFile file = fileId == null ? null : transfer.byId(fileId);
        return file == null ? null : file.url("http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/");
    }

    private List<Store.Child> childrenOf(Task task) {
        List<Store.Child> result = new ArrayList<>();
        for (Store.Child child : store.children.values()) {
            if (task.classIds.contains(child.classId)) result.add(child);
        }
        return result;
    }

    private int count(Task task) {
        int n = 0;
        for (Store.Child child : childrenOf(task)) {
            if (task.completed.containsKey(child.id)) n++;
        }
        return n;
    }

    private Map<String, Object> listItem(Task task) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", task.id);
        item.put("task_id", task.id);
        item.put("type", "2");
        item.put("title", task.title);
        item.put("content", task.content);
        item.put("cover", task.cover);
        item.put("coverUrl", url(task.cover));
        item.put("createTime", task.createTime);
        item.put("create_time", task.createTime);
        item.put("createUser", task.createUser);
        item.put("createUserStr", task.createUserStr);
        item.put("endTime", task.endTime);
        item.put("ranges", task.ranges);
        item.put("schoolId", task.schoolId);
        item.put("templateId", task.templateId);
        item.put("status", task.status);
        item.put("signDay", 0);
        item.put("count", String.valueOf(count(task)));
        item.put("total", String.valueOf(childrenOf(task).size()));
        item.put("sentArchive", task.sentArchive);
        item.put("sendMessage", task.sendMessage);
        List<String> urls = new ArrayList<>();
        List<Map<String, String>> files = new ArrayList<>();
        for (Element e : task.elements) {
            urls.add(url(e.fileId));
            Map<String, String> file = new LinkedHashMap<>();
            file.put("fileId", e.fileId);
            file.put("url", url(e.fileId));
            files.add(file);
        }
        item.put("elementList", urls);
        item.put("elementFileIdUrlList", files);
        return item;
    }

    /** The tasks of a class the user sees, newest first, a page at a time (status filters). */
    private Object list(Request request) {
        Store.User user = request.user();
        String classId = request.query("classId");
        String status = request.query("status");
        String createUser = request.query("createUser");
        List<Map<String, Object>> found = new ArrayList<>();
        List<Task> all = new ArrayList<>(tasks.values());
        java.util.Collections.reverse(all);
        for (Task task : all) {
            if (!task.classIds.contains(classId)) continue;
            if (!(user.id.equals(task.createUser) || seesClass(user, task))) continue;
            if (status != null && !status.equals(String.valueOf(task.status))) continue;
            if (createUser != null && !createUser.equals(task.createUser)) continue;
            found.add(listItem(task));
        }
        int pageNum = request.query("pageNum") == null ? 1 : Integer.parseInt(request.query("pageNum"));
        int pageSize = request.query("pageSize") == null ? 10 : Integer.parseInt(request.query("pageSize"));
        int from = Math.min((pageNum - 1) * pageSize, found.size());
        int to = Math.min(from + pageSize, found.size());
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("items", new ArrayList<>(found.subList(from, to)));
        pager.put("curPage", pageNum);
        pager.put("offset", from);
        pager.put("over", to >= found.size());
        pager.put("pageCount", (found.size() + pageSize - 1) / pageSize);
        pager.put("size", pageSize);
        pager.put("total", found.size());
        return pager;
    }

    /** The tasks of the class that the parent's child (childCardId) has to do, a page at a time. */
    private Object listForParent(Request request) {
        Store.User user = request.user();
        String childId = request.query("childCardId");
        Store.Child child = store.children.get(childId);
        if (child == null || !store.childrenOf(user).contains(child)) {
            throw new ApiException(ApiException.BAD_REQUEST, "孩子不存在");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.classIds.contains(child.classId)) found.add(listItem(task));
        }
        int pageNum = request.query("pageNum") == null ? 1 : Integer.parseInt(request.query("pageNum"));
        int pageSize = request.query("pageSize") == null ? 10 : Integer.parseInt(request.query("pageSize"));
        int from = Math.min((pageNum - 1) * pageSize, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + pageSize, found.size())));
    }

    private static String queryId(Request request) {
        String id = request.query("id");
        if (id == null || id.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数id");
        }
        return id;
    }

    private Map<String, Object> childItem(Task task, Store.Child child) {
        Map<String, Object> item = new LinkedHashMap<>();
        Store.SchoolClass schoolClass = store.classes.get(child.classId);
        String done = task.completed.get(child.id);
        item.put("childId", child.id);
        item.put("childName", child.name);
        item.put("classId", child.classId);
        item.put("className", schoolClass == null ? "" : schoolClass.name);
        item.put("completed", done != null);
        item.put("finished", done != null);
        item.put("isComplete", task.archived.contains(child.id));
        item.put("profileUrl", child.profile == null ? null : url(child.profile));
        item.put("createAt", done);
        item.put("createTime", done == null ? "" : done);
        item.put("gender", String.valueOf(child.gender));
        item.put("studentNo", String.valueOf(child.studentNo));
        item.put("archiveId", "");
        return item;
    }

    /** Who has completed the task and who has not. */
    private Object completion(Request request) {
        Task task = task(request.user(), queryId(request));
        List<Object> finished = new ArrayList<>();
        List<Object> unfinished = new ArrayList<>();
        for (Store.Child child : childrenOf(task)) {
            (task.completed.containsKey(child.id) ? finished : unfinished).add(childItem(task, child));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("finishedChildren", finished);
        answer.put("unfinishedChildren", unfinished);
        answer.put("coverUrl", url(task.cover));
        return answer;
    }

    private Object get(Request request) {
        Task task = task(request.user(), queryId(request));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(task.id));
        info.put("title", task.title);
        info.put("content", task.content);
        info.put("coverUrl", url(task.cover));
        info.put("createTime", task.createTime);
        info.put("endTime", task.endTime);
        info.put("ranges", task.ranges);
        info.put("sendMessage", task.sendMessage);
        info.put("status", task.status);
        info.put("type", "2");
        info.put("count", String.valueOf(count(task)));
        List<Object> children = new ArrayList<>();
        for (Store.Child child : childrenOf(task)) children.add(childItem(task, child));
        info.put("children", children);
        List<Object> elements = new ArrayList<>();
        for (Element e : task.elements) {
            Map<String, String> element = new LinkedHashMap<>();
            element.put("fileId", e.fileId);
            element.put("fileUrl", url(e.fileId));
            element.put("type", e.type);
            elements.add(element);
        }
        info.put("elementList", elements);
        return info;
    }

    private Map<String, Object> message(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", message);
        answer.put("data", null);
        return answer;
    }

    /** A diary sent by the user: the task's title, content, cover and pictures, for the children who completed it. */
    private Object addDiary(Request request) {
        Store.User user = request.user();
        Task task = task(user, request.required("taskId"));
        PublishModule.Post diary = publish.add(user.id, "3");
        diary.title = diary.draftsTitle = task.title;
        diary.content = task.content;
        diary.cover = task.cover;
        diary.schoolId = task.schoolId;
        diary.classId = task.classIds.get(0);
        diary.ranges = task.ranges;
        diary.childIds.addAll(task.completed.keySet());
        for (Element e : task.elements) {
            JsonObject element = new JsonObject();
            element.addProperty("type", e.type);
            element.addProperty("value", e.fileId);
            diary.elements.add(element);
        }
        return "生成日记成功";
    }

    /** Reminds the children who have not completed the task; once a day. */
    private Object remindFinish(Request request) {
        Store.User user = request.user();
        Task task = task(user, request.required("taskId"));
        if (!user.id.equals(task.createUser)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只有发布人可以提醒");
        }
        if (task.sendMessage) {
            throw new ApiException(ApiException.BAD_REQUEST, "今日已提醒");
        }
        task.sendMessage = true;
        return Reply.json(message("提醒成功"));
    }

    /** Publishes the completed children's albums. */
    private Object sendArchive(Request request) {
        Task task = task(request.user(), request.required("taskId"));
        for (String childId : task.completed.keySet()) {
            if (!task.archived.contains(childId)) task.archived.add(childId);
        }
        task.sentArchive = true;
        return Reply.json(message("发布成功"));
    }

    private Object delete(Request request) {
        Store.User user = request.user();
        JsonElement ids = request.json().get("taskId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数taskId");
        }
        List<Task> found = new ArrayList<>();
        for (JsonElement id : (JsonArray) ids) {
            Task task = task(user, id.getAsString());
            if (!user.id.equals(task.createUser)) {
                throw new ApiException(ApiException.BAD_REQUEST, "只有发布人可以删除");
            }
            found.add(task);
        }
        for (Task task : found) tasks.remove(task.id);
        return "删除成功";
    }

    /** Marks the child of that name as having completed the task (the page parents fill in). */
    void complete(long taskId, String childName) {
        Task task = tasks.get(taskId);
        for (Store.Child child : childrenOf(task)) {
            if (child.name.equals(childName)) task.completed.put(child.id, now());
        }
    }

    /** The id of the task last released, or 0. */
    long lastTaskId() {
        return tasks.isEmpty() ? 0 : lastId;
    }
}
