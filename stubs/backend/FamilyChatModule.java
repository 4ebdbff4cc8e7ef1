// Stand-in for the family app's chats and contacts (com.drarovan.hhome.utils.Urls, ChatPresenter) and the cloud of its IM SDK (stubs/com/tencent/imsdk, paths "im/...").
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Friends, applications to be friends, group chats and the messages sent through the IM, in
 * memory. The messages are also the app server's chat records. A group's name starts with its
 * kind's code (0 common, 1 family, 2 circle); a circle's group is made with the circle.
 */
final class FamilyChatModule implements Module {
    static final int CIRCLE_GROUP = 2;

    /** An application to be friends: result 0 untreated, 1 passed. */
    private static final class Apply {
        String id;
        String userId;
        String toUserId;
        String reason;
        int source;
        int result;
        boolean read;
    }

    private static final class Group {
        String id;
        int type;
        String name;
        String ownerId;
        final Map<String, Long> members = new LinkedHashMap<>();
        final Map<String, Long> lastSpoke = new HashMap<>();
    }

    /** A message: to the user receiver, or in the group groupId; elemType 1 text, 3 picture (url). */
    private static final class Message {
        String id;
        String sender;
        String receiver;
        String groupId;
        int elemType;
        String text;
        String url;
        long time;
    }

    private final Store store;
    private final TransferModule transfer;
    private final FamilyAppModule familyApp;
    /** The circles, which answer those two users share (set by their module). */
    FamilyCircleModule circles;
    /** Each user's friends, with where they found them. */
    private final Map<String, Map<String, Integer>> friends = new HashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    /** The messages each signed-in IM user has not been handed yet. */
    private final Map<String, List<Message>> inbox = new HashMap<>();
    /** The group events each signed-in IM user has not been handed yet. */
    private final Map<String, List<Object>> events = new HashMap<>();
    /** When each user last read each of their conversations. */
    private final Map<String, Map<String, Long>> read = new HashMap<>();
    /** When each user deleted a conversation from their list (it comes back with a newer message). */
    private final Map<String, Map<String, Long>> deleted = new HashMap<>();
    private long lastTime;
    private int nextId = 1;

    FamilyChatModule(Store store, TransferModule transfer, FamilyAppModule familyApp) {
        this.store = store;
        this.transfer = transfer;
        this.familyApp = familyApp;
    }

    /** A new group of [type] named [name] (without the kind's code), owned by [ownerId]; its id. */
    synchronized String createGroup(int type, String name, String ownerId) {
        Group group = new Group();
        group.id = "g" + nextId++;
        group.type = type;
        group.name = type + name;
        group.ownerId = ownerId;
        group.members.put(ownerId, System.currentTimeMillis());
        groups.put(group.id, group);
        return group.id;
    }

    synchronized void join(String groupId, String userId) {
        Group group = groups.get(groupId);
        if (group != null && group.members.putIfAbsent(userId, System.currentTimeMillis()) == null) groupEvent(group, userId, "enter", userId);
    }

    synchronized void leave(String groupId, String userId) {
        Group group = groups.get(groupId);
        if (group != null && group.members.remove(userId) != null) groupEvent(group, userId, "leave", userId);
    }

    @Override
    public void register(Routes routes) {
        routes.post("home/chat/friend/list", request -> {
            synchronized (this) {
                List<Object> list = new ArrayList<>();
                for (String id : friendsOf(request.user().id).keySet()) list.add(userModel(store.users.get(id)));
                return list;
            }
        });
        routes.post("home/chat/friend/detail", this::friendDetail);
        routes.post("home/chat/friend/delete", request -> {
            synchronized (this) {
                String me = request.user().id;
                String userId = request.required("userId");
                if (friendsOf(me).remove(userId) == null) throw new ApiException(ApiException.BAD_REQUEST, "对方不是你的好友");
                friendsOf(userId).remove(me);
                return null;
            }
        });
        routes.post("home/chat/friend/apply", this::apply);
        routes.post("home/chat/friend/apply/page", request -> {
            synchronized (this) {
                String me = request.user().id;
                List<Object> found = new ArrayList<>();
                for (int i = applies.size() - 1; i >= 0; i--) {
                    Apply apply = applies.get(i);
                    if (apply.toUserId.equals(me)) found.add(applyModel(apply));
                }
                return page(request, found);
            }
        });
        routes.post("home/chat/friend/apply/pass", request -> {
            synchronized (this) {
                String me = request.user().id;
                String id = request.required("applyId");
                for (Apply apply : applies) {
                    if (apply.id.equals(id) && apply.toUserId.equals(me)) {
                        apply.result = 1;
                        friendsOf(me).put(apply.userId, apply.source);
                        friendsOf(apply.userId).put(me, apply.source);
                        return null;
                    }
                }
                throw new ApiException(ApiException.BAD_REQUEST, "申请不存在");
            }
        });
        routes.post("home/chat/friend/apply/read", request -> {
            synchronized (this) {
                String me = request.user().id;
                for (Apply apply : applies) if (apply.toUserId.equals(me)) apply.read = true;
                return null;
            }
        });
        routes.post("home/chat/friend/apply/unread", request -> {
            synchronized (this) {
                String me = request.user().id;
                int count = 0;
                for (Apply apply : applies) if (apply.toUserId.equals(me) && !apply.read) count++;
                return count;
            }
        });
        routes.post("home/chat/user/mobile", request -> {
            request.user();
            Store.User user = store.userByMobile(request.required("mobile"));
            return user == null ? 0 : Integer.parseInt(user.id);
        });
        routes.post("home/chat/group/list", request -> {
            synchronized (this) {
                String me = request.user().id;
                List<Object> list = new ArrayList<>();
                for (Group group : groups.values()) if (group.members.containsKey(me)) list.add(groupModel(group));
                return list;
            }
        });
        routes.post("home/chat/group/info", request -> {
            synchronized (this) {
                return groupModel(memberOf(request.user().id, request.required("groupId")));
            }
        });
        routes.post("home/chat/group/member/page", request -> {
            synchronized (this) {
                Group group = memberOf(request.user().id, request.required("groupId"));
                List<Object> found = new ArrayList<>();
                for (String id : group.members.keySet()) found.add(userModel(store.users.get(id)));
                return page(request, found);
            }
        });
        routes.post("home/chat/record/list", this::records);
        routes.post("home/chat/record/user/page", request -> {
            synchronized (this) {
                String me = request.user().id;
                Group group = memberOf(me, request.required("groupId"));
                String userId = request.required("userId");
                List<Object> found = new ArrayList<>();
                for (Message m : conversation(me, true, group.id, true)) {
                    if (m.sender.equals(userId)) found.add(recordModel(m, me));
                }
                return page(request, found);
            }
        });
        routes.post("home/chat/record/search", request -> {
            synchronized (this) {
                String me = request.user().id;
                String search = request.required("search");
                List<Object> found = new ArrayList<>();
                for (Message m : conversation(me, isGroup(request), request.required("objectId"), true)) {
                    if (m.text != null && m.text.contains(search)) found.add(recordModel(m, me));
                }
                return page(request, found);
            }
        });
        routes.post("home/chat/record/media/page", request -> {
            synchronized (this) {
                String me = request.user().id;
                int msgType = Integer.parseInt(request.required("msgType"));
                List<Object> found = new ArrayList<>();
                for (Message m : conversation(me, isGroup(request), request.required("objectId"), true)) {
                    if (recordType(m) == msgType) found.add(recordModel(m, me));
                }
                return page(request, found);
            }
        });
        routes.post("home/chat/search", this::search);

        routes.post("im/login", request -> {
            Store.User user = request.user();
            // This stub only checks that userID names the user the request is signed in as and
            // never verifies a UserSig, unlike the Tencent IM service, whose login validates the
            // UserSig signed for that userID.
            if (!user.id.equals(request.required("userID"))) throw new ApiException(70001, "UserSig与用户不符");
            synchronized (this) {
                inbox.putIfAbsent(user.id, new ArrayList<>());
                events.putIfAbsent(user.id, new ArrayList<>());
                return withInbox(user.id, new LinkedHashMap<>());
            }
        });
        routes.post("im/logout", request -> {
            synchronized (this) {
                String me = request.user().id;
                inbox.remove(me);
                events.remove(me);
                return null;
            }
        });
        routes.post("im/sync", request -> {
            synchronized (this) {
                return withInbox(request.user().id, new LinkedHashMap<>());
            }
        });
        routes.post("im/message/send", this::send);
        routes.post("im/message/history", request -> {
            synchronized (this) {
                String me = request.user().id;
                String groupId = request.string("groupID");
                List<Message> list = groupId != null ? conversation(me, true, groupId, true) : conversation(me, false, request.required("userID"), true);
                read.computeIfAbsent(me, k -> new HashMap<>()).put(groupId != null ? "group" + groupId : "c2c" + request.required("userID"), lastTime);
                String last = request.string("lastMsgID");
                int count = Integer.parseInt(request.required("count"));
                List<Object> answer = new ArrayList<>();
                boolean older = last == null;
                for (Message m : list) {
                    if (older && answer.size() < count) answer.add(messageModel(m));
                    if (m.id.equals(last)) older = true;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("messages", answer);
                return withInbox(me, data);
            }
        });
        routes.post("im/conversation/list", request -> {
            synchronized (this) {
                String me = request.user().id;
                Map<String, Message> latest = new LinkedHashMap<>();
                Map<String, Integer> unread = new HashMap<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Message m = messages.get(i);
                    String id = conversationId(m, me);
                    if (id != null && !m.sender.equals(me) && m.time > read.getOrDefault(me, Map.of()).getOrDefault(id, 0L)) unread.merge(id, 1, Integer::sum);
                    if (id == null || latest.containsKey(id)) continue;
                    Long deletedAt = deleted.getOrDefault(me, Map.of()).get(id);
                    if (deletedAt == null || m.time > deletedAt) latest.put(id, m);
                    else latest.put(id, null);
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Message> entry : latest.entrySet()) {
                    Message m = entry.getValue();
                    if (m == null) continue;
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("conversationID", entry.getKey());
                    String other = m.groupId != null ? null : m.sender.equals(me) ? m.receiver : m.sender;
                    c.put("userID", other);
                    c.put("groupID", m.groupId);
                    c.put("showName", m.groupId != null ? groups.get(m.groupId).name : nickName(store.users.get(other)));
                    c.put("unreadCount", unread.getOrDefault(entry.getKey(), 0));
                    c.put("lastMessage", messageModel(m));
                    list.add(c);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("conversations", list);
                return withInbox(me, data);
            }
        });
        routes.post("im/conversation/delete", request -> {
            synchronized (this) {
                String me = request.user().id;
                deleted.computeIfAbsent(me, k -> new HashMap<>()).put(request.required("conversationID"), lastTime);
                return withInbox(me, new LinkedHashMap<>());
            }
        });
        routes.post("im/conversation/read", request -> {
            synchronized (this) {
                String me = request.user().id;
                read.computeIfAbsent(me, k -> new HashMap<>()).put(request.required("conversationID"), lastTime);
                return withInbox(me, new LinkedHashMap<>());
            }
        });
        routes.post("im/group/setInfo", request -> {
            synchronized (this) {
                String me = request.user().id;
                Group group = memberOf(me, request.required("groupID"));
                group.name = request.required("groupName");
                groupEvent(group, me, "name", null);
                return withInbox(me, new LinkedHashMap<>());
            }
        });
        routes.post("im/group/quit", request -> {
            synchronized (this) {
                String me = request.user().id;
                Group group = memberOf(me, request.required("groupID"));
                if (group.ownerId.equals(me)) throw new ApiException(10009, "群主不能退出群聊");
                group.members.remove(me);
                groupEvent(group, me, "leave", me);
                return withInbox(me, new LinkedHashMap<>());
            }
        });
        routes.post("im/group/dismiss", request -> {
            synchronized (this) {
                String me = request.user().id;
                Group group = memberOf(me, request.required("groupID"));
                if (!group.ownerId.equals(me)) throw new ApiException(10007, "只有群主可以解散群聊");
                groupEvent(group, me, "dismissed", null);
                groups.remove(group.id);
                return withInbox(me, new LinkedHashMap<>());
            }
        });
    }

    private synchronized Object friendDetail(Request request) {
        Store.User self = request.user();
        String me = self.id;
        Store.User user = store.users.get(request.required("userId"));
        if (user == null) throw new ApiException(ApiException.BAD_REQUEST, "用户不存在");
        Integer source = friendsOf(me).get(user.id);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("userVO", userModel(user));
        model.put("code", source != null ? 1 : 0);
        model.put("gender", user.gender == null ? 0 : user.gender);
        model.put("friendType", source != null ? source : 1);
        List<Object> shared = circles.shared(self, user.id);
        model.put("circleCount", shared.size());
        model.put("circleList", shared);
        String groupId = request.string("groupId");
        if (groupId != null) {
            Group group = memberOf(me, groupId);
            model.put("joinGroupTime", group.members.getOrDefault(user.id, 0L));
            model.put("lastGroupSendMsgTime", group.lastSpoke.getOrDefault(user.id, 0L));
        }
        return model;
    }

    /** An application to be friends; asking again while one is untreated replaces its reason. */
    private synchronized Object apply(Request request) {
        String me = request.user().id;
        String to = request.required("beApplyUserId");
        if (to.equals(me)) throw new ApiException(ApiException.BAD_REQUEST, "不允许添加自己");
        if (store.users.get(to) == null) throw new ApiException(ApiException.BAD_REQUEST, "用户不存在");
        if (friendsOf(me).containsKey(to)) throw new ApiException(ApiException.BAD_REQUEST, "对方已经是你的好友");
        String reason = request.required("applyReason");
        int source = Integer.parseInt(request.required("friendSource"));
        for (Apply apply : applies) {
            if (apply.userId.equals(me) && apply.toUserId.equals(to) && apply.result == 0) {
                apply.reason = reason;
                apply.source = source;
                apply.read = false;
                return null;
            }
        }
        Apply apply = new Apply();
        apply.id = "a" + nextId++;
        apply.userId = me;
        apply.toUserId = to;
        apply.reason = reason;
        apply.source = source;
        applies.add(apply);
        return null;
    }

    /**
     * A conversation's records from msgTime (0: now): orderType 1 those up to it, newest first;
     * 0 those after it, oldest first; at most size.
     */
    private synchronized Object records(Request request) {
        String me = request.user().id;
        String msgTime = request.string("msgTime");
        long time = msgTime == null || Long.parseLong(msgTime) == 0 ? Long.MAX_VALUE : Long.parseLong(msgTime);
        int orderType = Integer.parseInt(request.required("orderType"));
        int size = Integer.parseInt(request.required("size"));
        List<Object> list = new ArrayList<>();
        List<Message> all = conversation(me, isGroup(request), request.required("objectId"), orderType == 1);
        for (Message m : all) {
            if (list.size() < size && (orderType == 1 ? m.time <= time : m.time > time)) list.add(recordModel(m, me));
        }
        return list;
    }

    private synchronized Object send(Request request) {
        String me = request.user().id;
        Message m = new Message();
        m.sender = me;
        m.groupId = request.string("groupID");
        m.elemType = Integer.parseInt(request.required("elemType"));
        if (m.groupId != null) {
            memberOf(me, m.groupId);
        } else {
            m.receiver = request.required("receiver");
            if (store.users.get(m.receiver) == null) throw new ApiException(6011, "用户不存在");
        }
        if (m.elemType == 3) {
            byte[] bytes = Base64.getDecoder().decode(request.required("image"));
            m.url = transfer.put("home", request.required("fileName"), bytes).url(request.baseUrl());
        } else {
            m.text = request.required("text");
        }
        m.id = "m" + nextId++;
        m.time = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        messages.add(m);
        if (m.groupId != null) {
            Group group = groups.get(m.groupId);
            group.lastSpoke.put(me, m.time);
            for (String member : group.members.keySet()) deliver(member, m);
        } else {
            deliver(m.receiver, m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", messageModel(m));
        return withInbox(me, data);
    }

    /** The friends by name or mobile, the user's group chats by name and text records of the user's conversations holding the search. */
    private synchronized Object search(Request request) {
        String me = request.user().id;
        String search = request.required("search");
        List<Object> friendList = new ArrayList<>();
        for (String id : friendsOf(me).keySet()) {
            Store.User user = store.users.get(id);
            if (nickName(user).contains(search) || user.mobile.contains(search)) friendList.add(userModel(user));
        }
        List<Object> groupList = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(me) && group.name.substring(1).contains(search)) groupList.add(groupModel(group));
        }
        List<Object> recordList = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (conversationId(m, me) != null && m.text != null && m.text.contains(search)) recordList.add(recordModel(m, me));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("friends", friendList);
        answer.put("groups", groupList);
        answer.put("records", recordList);
        return answer;
    }

    /** Keeps [m] for the user, if signed in to the IM and not its sender. */
    private void deliver(String userId, Message m) {
        List<Message> waiting = inbox.get(userId);
        if (waiting != null && !userId.equals(m.sender)) waiting.add(m);
    }

    /** Keeps the group's event [type] ("enter", "leave", "name", "dismissed"; about the member [userId]) for its members signed in to the IM but [actor]. */
    private void groupEvent(Group group, String actor, String type, String userId) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("groupID", group.id);
        event.put("type", type);
        event.put("userID", userId);
        event.put("groupName", group.name);
        for (String member : group.members.keySet()) {
            List<Object> waiting = events.get(member);
            if (waiting != null && !member.equals(actor)) waiting.add(event);
        }
    }

    /** [data] with the messages and group events waiting for the user, which are then handed over. */
    private Map<String, Object> withInbox(String userId, Map<String, Object> data) {
        List<Object> list = new ArrayList<>();
        List<Message> waiting = inbox.get(userId);
        if (waiting != null) {
            for (Message m : waiting) list.add(messageModel(m));
            waiting.clear();
        }
        data.put("inbox", list);
        List<Object> happened = events.get(userId);
        data.put("events", happened == null ? List.of() : new ArrayList<>(happened));
        if (happened != null) happened.clear();
        return data;
    }

    /** The user's conversation with the user or group [objectId], newest first (or oldest first). */
    private List<Message> conversation(String me, boolean isGroup, String objectId, boolean newestFirst) {
        if (isGroup) memberOf(me, objectId);
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            boolean in = isGroup ? objectId.equals(m.groupId)
                    : m.groupId == null && (m.sender.equals(me) && m.receiver.equals(objectId) || m.sender.equals(objectId) && m.receiver.equals(me));
            if (in) list.add(m);
        }
        if (newestFirst) java.util.Collections.reverse(list);
        return list;
    }

    /** The id of the user's conversation holding [m] ("c2c" + the other user, "group" + the group), null when not theirs. */
    private String conversationId(Message m, String me) {
        if (m.groupId != null) {
            Group group = groups.get(m.groupId);
            return group != null && group.members.containsKey(me) ? "group" + m.groupId : null;
        }
        if (m.sender.equals(me)) return "c2c" + m.receiver;
        return m.receiver.equals(me) ? "c2c" + m.sender : null;
    }

    private Group memberOf(String userId, String groupId) {
        Group group = groups.get(groupId);
        if (group == null) throw new ApiException(10010, "群聊已解散");
        if (!group.members.containsKey(userId)) throw new ApiException(10007, "你已不在该群聊");
        return group;
    }

    private Map<String, Integer> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static boolean isGroup(Request request) {
        return Boolean.parseBoolean(request.required("isGroup"));
    }

    /** A record's kind as the app numbers it: 1 text, 2 picture. */
    private static int recordType(Message m) {
        return m.elemType == 3 ? 2 : 1;
    }

    private static Map<String, Object> page(Request request, List<Object> found) {
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), (int) Math.min((long) page * size, Integer.MAX_VALUE))));
        answer.put("total", found.size());
        answer.put("isNext", (long) page * size < found.size());
        return answer;
    }

    private String nickName(Store.User user) {
        return familyApp.nickName(user);
    }

    private Map<String, Object> userModel(Store.User user) {
        return familyApp.user(user);
    }

    private Map<String, Object> applyModel(Apply apply) {
        Store.User user = store.users.get(apply.userId);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("applyId", apply.id);
        model.put("applyUserId", user.id);
        model.put("nickName", nickName(user));
        model.put("img", user.profileUrl);
        model.put("applyReason", apply.reason);
        model.put("friendSource", apply.source);
        model.put("applyResult", apply.result);
        return model;
    }

    private static Map<String, Object> groupModel(Group group) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("groupId", group.id);
        model.put("groupName", group.name);
        model.put("groupType", group.type);
        model.put("createUserId", group.ownerId);
        model.put("groupMemberCount", group.members.size());
        return model;
    }

    /** A record as the user [me] sees it: userId the other user of a one-to-one conversation. */
    private Map<String, Object> recordModel(Message m, String me) {
        Store.User sender = store.users.get(m.sender);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", m.id);
        model.put("fromUserId", m.sender);
        model.put("nickName", nickName(sender));
        model.put("img", sender.profileUrl);
        model.put("userId", m.groupId != null ? null : m.sender.equals(me) ? m.receiver : m.sender);
        model.put("groupId", m.groupId);
        model.put("msgType", recordType(m));
        model.put("content", m.url != null ? m.url : m.text);
        model.put("msgTime", m.time);
        return model;
    }

    private Map<String, Object> messageModel(Message m) {
        Store.User sender = store.users.get(m.sender);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("msgID", m.id);
        model.put("timestamp", m.time / 1000);
        model.put("sender", m.sender);
        model.put("nickName", nickName(sender));
        model.put("faceUrl", sender.profileUrl);
        model.put("receiver", m.receiver);
        model.put("groupID", m.groupId);
        model.put("elemType", m.elemType);
        model.put("text", m.text);
        model.put("url", m.url);
        return model;
    }
}
