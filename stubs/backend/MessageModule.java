// Stand-in for the app's backend server: the user's messages (list, read, answers to join requests).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ApiService.getMessageList and updateMessageHasRead, MessageApi's getMessage, approveJoin,
 * messageAccept and messageRefuse. Messages are kept in memory per user; a user's first look
 * finds them seeded from the user's own data (a welcome, and a notice per child's class); a
 * request to join a family reaches its master as a message.
 * Deleted messages are no longer listed or found.
 */
final class MessageModule implements Module {
    private final Store store;
    private final Map<String, List<Message>> byUser = new HashMap<>();

    MessageModule(Store store) {
        this.store = store;
    }

    /** The field names of the app's MessageItem, which Gson reads. */
    static final class Message {
        String content;
        String createName;
        String createTime;
        String createUser;
        boolean deleted;
        String isRead = "0";
        String id;
        String infoId;
        String sendName;
        String receiveUser;
        String title;
        String type;
        String updateTime;
        String parameters;
        String fickleId;
        String schoolId;
        String status;
    }

    static final class Page {
        List<Message> items = new ArrayList<>();
        int curPage;
        int offset;
        boolean over;
        int pageCount;
        int size;
        int total;
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia/message/getMessageList", this::getMessageList);
        routes.post("jiajia/message/updateMessageHasRead", this::updateMessageHasRead);
        routes.get("jiajia/message/getMessage", this::getMessage);
        routes.post("jiajia/message/approveJoin", this::approveJoin);
        routes.post("jiajia/message/messageAccept", request -> answer(request, "1"));
        routes.post("jiajia/message/messageRefuse", request -> answer(request, "0"));
    }

    /** The user's messages not deleted, newest first; seeded on the first look. */
    List<Message> messagesOf(Store.User user) {
        List<Message> messages = byUser.get(user.id);
        if (messages == null) {
            messages = seed(user);
            byUser.put(user.id, messages);
        }
        List<Message> live = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (!messages.get(i).deleted) live.add(messages.get(i));
        }
        return live;
    }

    /** Deletes every message of the user. */
    void deleteAll(Store.User user) {
        for (Message message : messagesOf(user)) {
            message.deleted = true;
            message.updateTime = now();
        }
    }

    /** A request from [from] to join the family [familyId], waiting in [to]'s messages for an answer. */
    void requestJoin(Store.User to, Store.User from, String familyId, String content) {
        messagesOf(to);
        Message message = message(to, "11", "申请加入家庭", content == null ? from.userName + "申请加入家庭" : content);
        message.createUser = from.id;
        message.createName = from.userName;
        message.sendName = from.userName;
        message.fickleId = familyId;
        byUser.get(to.id).add(message);
    }

    private List<Message> seed(Store.User user) {
        List<Message> messages = new ArrayList<>();
        messages.add(message(user, "1", "系统消息", "欢迎使用，" + user.userName + "！"));
        for (Store.Child child : store.childrenOf(user)) {
            Store.SchoolClass schoolClass = store.classes.get(child.classId);
            if (schoolClass == null) continue;
            Store.School school = store.schools.get(schoolClass.schoolId);
            Message message = message(user, "3", "班级通知",
                    child.name + "已加入" + (school == null ? "" : school.name) + schoolClass.name);
            message.schoolId = schoolClass.schoolId;
            messages.add(message);
        }
        return messages;
    }

    private Message message(Store.User user, String type, String title, String content) {
        Message message = new Message();
        message.id = store.newId();
        message.type = type;
        message.title = title;
        message.content = content;
        message.createName = "系统";
        message.sendName = "系统";
        message.receiveUser = user.id;
        message.createTime = now();
        message.updateTime = message.createTime;
        return message;
    }

    /** One page (pageNum from 1, pageSize items) of the user's messages. */
    private Object getMessageList(Request request) {
        List<Message> messages = messagesOf(request.user());
        int pageNum = number(request.query("pageNum"), 1);
        int pageSize = number(request.query("pageSize"), 10);
        if (pageNum < 1 || pageSize < 1) {
            throw new ApiException(ApiException.BAD_REQUEST, "分页参数错误");
        }
        Page page = new Page();
        page.curPage = pageNum;
        page.size = pageSize;
        page.offset = (pageNum - 1) * pageSize;
        page.total = messages.size();
        page.pageCount = (messages.size() + pageSize - 1) / pageSize;
        page.over = pageNum >= page.pageCount;
        for (int i = page.offset; i < Math.min(messages.size(), page.offset + pageSize); i++) {
            page.items.add(messages.get(i));
        }
        return page;
    }

    private Object updateMessageHasRead(Request request) {
        for (Message message : messagesOf(request.user())) {
            message.isRead = "1";
        }
        return null;
    }

    /** The message, which is read from then on. */
    private Object getMessage(Request request) {
        Message message = find(request.user(), request.query("id"));
        message.isRead = "1";
        return message;
    }

    /** Adds the user who asked to join to the family (fickleId) of a join request. */
    private Object approveJoin(Request request) {
        request.user();
        Store.Family family = store.families.get(request.required("familyId"));
        Store.User joining = store.users.get(request.required("userId"));
        if (family == null || joining == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "家庭或用户不存在");
        }
        if (!family.memberIds.contains(joining.id)) {
            family.memberIds.add(joining.id);
            joining.familyIds.add(family.id);
        }
        return null;
    }

    /** Answers a request message: status "1" accepted, "0" refused; an answered one is refused. */
    private Object answer(Request request, String status) {
        Message message = find(request.user(), request.required("id"));
        if (message.status != null) {
            throw new ApiException(ApiException.BAD_REQUEST, "该消息已处理");
        }
        message.status = status;
        message.updateTime = now();
        return null;
    }

    private Message find(Store.User user, String id) {
        for (Message message : messagesOf(user)) {
            if (message.id.equals(id)) return message;
        }
        throw new ApiException(ApiException.BAD_REQUEST, "消息不存在");
    }

    private static int number(String value, int fallback) {
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "分页参数错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
