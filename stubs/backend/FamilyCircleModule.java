// Stand-in for the family app's circle endpoints (com.drarovan.hhome.utils.Urls, CirclePresenter): kinds of circles, circles, applications to join, dynamics with their likes and comments.
package backend;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Circles in memory. The stand-in has no reviewer, so a new circle passes its review as it is
 * created (status 1); its creator is its manager. A user's place in a circle (adminFlag): 0 a
 * visitor, 1 applying, 2 a member, 3 the manager.
 */
final class FamilyCircleModule implements Module {
    private static final String[] TYPES = {"亲友", "同学", "同事", "兴趣", "育儿", "健康"};
    private static final int MAX_CREATED = 3;

    private static final class Circle {
        String id;
        String circleName;
        String description;
        String img;
        String background;
        String circleTypeId;
        String creatorId;
        String chatGroupId;
        int status;
        final Set<String> memberIds = new HashSet<>();
        final List<Application> applications = new ArrayList<>();
        /** When each member joined (its creator: when it was created). */
        final Map<String, Long> joinedAt = new HashMap<>();

        Application pending(String userId) {
            for (Application application : applications) {
                if (application.userId.equals(userId) && application.flag == 0) {
                    return application;
                }
            }
            return null;
        }
    }

    /** An application to join: flag 0 pending, 1 passed, 2 refused. */
    private static final class Application {
        String id;
        String userId;
        String content;
        int flag;
    }

    /** A dynamic posted in a circle: its text, uploaded pictures, the users who like it and its comments. */
    private static final class Dynamic {
        String id;
        String circleId;
        String userId;
        String content;
        List<String> fileNames = new ArrayList<>();
        final Set<String> likes = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
        long createTime;
        /** Recommended to the square by its circle's manager. */
        boolean recommended;
        /** Who likes it, with the order of their like among the module's ids. */
        final Map<String, Integer> likedAt = new HashMap<>();
    }

    /** A comment: topId "0" on the dynamic, else a reply under that comment, to replyUserId ("0": to the comment). */
    private static final class Comment {
        String id;
        String topId;
        String userId;
        String replyUserId;
        String content;
        long createTime;
    }

    private final Store store;
    private final List<Dynamic> dynamics = new ArrayList<>();
    private final Map<String, Set<String>> homeCircles = new HashMap<>();
    private final Map<String, String> types = new LinkedHashMap<>();
    private final Map<String, Set<String>> followedTypes = new HashMap<>();
    private final List<Circle> circles = new ArrayList<>();
    private int nextId = 1;

    private final FamilyChatModule chat;
    private final FamilyAppModule familyApp;

    FamilyCircleModule(Store store, FamilyChatModule chat, FamilyAppModule familyApp) {
        this.store = store;
        this.chat = chat;
        this.familyApp = familyApp;
        chat.circles = this;
        for (String name : TYPES) {
            types.put(String.valueOf(nextId++), name);
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post("home/circle/type/list", this::typeList);
        routes.post("home/circle/type/add", request -> {
            synchronized (this) {
                Set<String> followed = followed(request.user());
                for (JsonElement id : request.json().getAsJsonArray("circleTypeIds")) {
                    followed.add(type(id.getAsString()));
                }
            }
            return null;
        });
        routes.post("home/circle/type/delete", request -> {
            synchronized (this) {
                followed(request.user()).remove(type(request.required("circleTypeId")));
            }
            return null;
        });
        routes.post("home/circle/create", this::create);
        routes.post("home/circle/created", request -> {
            Store.User user = request.user();
            int status = Integer.parseInt(request.required("status"));
            List<Object> list = new ArrayList<>();
            synchronized (this) {
                for (Circle circle : circles) {
                    if (circle.creatorId.equals(user.id) && circle.status == status) {
                        list.add(model(circle, user));
                    }
                }
            }
            return list;
        });
        routes.post("home/circle/page", this::page);
        routes.post("home/circle/update", this::update);
        routes.post("home/circle/apply", this::apply);
        routes.post("home/circle/apply/page", this::applications);
        routes.post("home/circle/apply/pass", request -> decide(request, 1));
        routes.post("home/circle/apply/refuse", request -> decide(request, 2));
        routes.post("home/circle/joined", request -> {
            Store.User user = request.user();
            List<Object> list = new ArrayList<>();
            synchronized (this) {
                for (Circle circle : circles) {
                    if (circle.memberIds.contains(user.id)) {
                        list.add(model(circle, user));
                    }
                }
            }
            return list;
        });
        routes.post("home/circle/member/page", this::members);
        routes.post("home/notify/circleApply", this::notices);
        routes.post("home/circle/admins", request -> {
            request.user();
            synchronized (this) {
                Circle circle = circle(request.required("circleId"));
                return List.of(userModel(store.users.get(circle.creatorId), 3));
            }
        });
        routes.post("home/circle/member/remove", request -> {
            synchronized (this) {
                Circle circle = managed(request.user(), circle(request.required("circleId")));
                String userId = request.required("userId");
                if (userId.equals(circle.creatorId) || !circle.memberIds.remove(userId)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "不能移除该成员");
                }
                chat.leave(circle.chatGroupId, userId);
            }
            return null;
        });
        routes.post("home/circle/home/set", request -> home(request, true));
        routes.post("home/circle/home/cancel", request -> home(request, false));
        routes.post("home/circle/dynamic/add", this::addDynamic);
        routes.post("home/circle/dynamic/detail", request -> {
            synchronized (this) {
                return dynamicModel(dynamic(request.required("dynamicId")), request.user());
            }
        });
        routes.post("home/circle/dynamic/delete", request -> {
            synchronized (this) {
                Store.User user = request.user();
                Dynamic dynamic = dynamic(request.required("dynamicId"));
                if (!dynamic.userId.equals(user.id) && !circle(dynamic.circleId).creatorId.equals(user.id)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "无权删除该动态");
                }
                dynamics.remove(dynamic);
            }
            return null;
        });
        routes.post("home/circle/dynamic/like", request -> like(request, true));
        routes.post("home/circle/dynamic/like/cancel", request -> like(request, false));
        routes.post("home/circle/dynamic/comment/add", this::addComment);
        routes.post("home/circle/dynamic/comment/delete", request -> {
            synchronized (this) {
                Store.User user = request.user();
                Dynamic dynamic = dynamic(request.required("dynamicId"));
                String id = request.required("commentId");
                for (Comment comment : dynamic.comments) {
                    if (comment.id.equals(id)) {
                        if (!comment.userId.equals(user.id) && !dynamic.userId.equals(user.id)) {
                            throw new ApiException(ApiException.BAD_REQUEST, "无权删除该评论");
                        }
                        // A comment goes with the replies under it.
                        dynamic.comments.removeIf(c -> c.id.equals(id) || c.topId.equals(id));
                        return null;
                    }
                }
                throw new ApiException(ApiException.BAD_REQUEST, "评论不存在");
            }
        });
        routes.post("home/circle/dynamic/comment/page", request -> comments(request, "0"));
        routes.post("home/circle/dynamic/mine", request -> userDynamics(request, request.user().id));
        routes.post("home/chat/user/dynamic/page", request -> userDynamics(request, request.required("userId")));
        routes.post("home/circle/dynamic/comment/reply/page", request -> comments(request, request.required("commentId")));
        routes.post("home/circle/dynamic/page", this::dynamicPage);
        routes.post("home/circle/dynamic/recommend", request -> {
            synchronized (this) {
                Dynamic dynamic = dynamic(request.required("dynamicId"));
                if (!circle(dynamic.circleId).creatorId.equals(request.user().id)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "只有圈主可以推荐动态");
                }
                dynamic.recommended = "1".equals(request.required("recommendFlag"));
            }
            return null;
        });
        routes.post("home/circle/dynamic/search", this::searchDynamics);
        routes.post("home/circle/notify/mine", this::myInteractions);
        routes.post("home/circle/detail", request -> {
            synchronized (this) {
                return model(circle(request.required("circleId")), request.user());
            }
        });
        routes.post("home/circle/apply/unread", request -> {
            int count = 0;
            synchronized (this) {
                for (Application application : managed(request.user(), circle(request.required("circleId"))).applications) {
                    if (application.flag == 0) {
                        count++;
                    }
                }
            }
            return count;
        });
        routes.post("home/circle/quit", this::quit);
        routes.post("home/circle/delete", request -> {
            synchronized (this) {
                Circle circle = circle(request.required("circleId"));
                if (!circle.creatorId.equals(request.user().id)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "只有圈主可以解散圈子");
                }
                circles.remove(circle);
                dynamics.removeIf(dynamic -> dynamic.circleId.equals(circle.id));
            }
            return null;
        });
    }

    /** A member leaves the circle; its manager cannot (the manager dissolves it instead). */
    private synchronized Object quit(Request request) {
        Store.User user = request.user();
        Circle circle = circle(request.required("circleId"));
        if (circle.creatorId.equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "圈主不能退出圈子");
        }
        if (!circle.memberIds.remove(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "不是圈子成员");
        }
        circle.joinedAt.remove(user.id);
        chat.leave(circle.chatGroupId, user.id);
        homeCircles.getOrDefault(user.id, new HashSet<>()).remove(circle.id);
        return null;
    }

    private synchronized Object typeList(Request request) {
        Set<String> followed = followed(request.user());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> type : types.entrySet()) {
            list.add(typeModel(type.getKey(), followed.contains(type.getKey()) ? 1 : 0));
        }
        return list;
    }

    private synchronized Object create(Request request) {
        Store.User user = request.user();
        String name = request.required("circleName");
        String typeId = type(request.required("circleTypeId"));
        int created = 0;
        for (Circle circle : circles) {
            if (circle.circleName.equals(name)) {
                throw new ApiException(ApiException.BAD_REQUEST, "圈子名称已存在");
            }
            if (circle.creatorId.equals(user.id)) {
                created++;
            }
        }
        if (created >= MAX_CREATED) {
            throw new ApiException(ApiException.BAD_REQUEST, "最多只允许创建3个圈子");
        }
        Circle circle = new Circle();
        circle.id = String.valueOf(nextId++);
        circle.circleName = name;
        circle.description = request.required("description");
        circle.img = request.required("img");
        circle.circleTypeId = typeId;
        circle.creatorId = user.id;
        circle.status = 1;
        circle.memberIds.add(user.id);
        // The circle's group chat, its creator the owner.
        circle.chatGroupId = chat.createGroup(FamilyChatModule.CIRCLE_GROUP, name, user.id);
        circle.joinedAt.put(user.id, System.currentTimeMillis());
        circles.add(circle);
        return model(circle, user);
    }

    /** The manager changes the fields given (non-null) of the circle. */
    private synchronized Object update(Request request) {
        Store.User user = request.user();
        Circle circle = circle(request.required("circleId"));
        if (!circle.creatorId.equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只有圈主可以编辑圈子");
        }
        String name = request.string("circleName");
        if (name != null) {
            for (Circle other : circles) {
                if (other != circle && other.circleName.equals(name.trim())) {
                    throw new ApiException(ApiException.BAD_REQUEST, "圈子名称已存在");
                }
            }
            circle.circleName = name.trim();
        }
        if (request.string("description") != null) {
            circle.description = request.string("description");
        }
        if (request.string("img") != null) {
            circle.img = request.string("img");
        }
        if (request.string("background") != null) {
            circle.background = request.string("background");
        }
        return model(circle, user);
    }

    /** A page of the passed circles of a kind, or whose name holds the search. */
    private synchronized Object page(Request request) {
        Store.User user = request.user();
        String typeId = request.string("circleTypeId");
        String search = request.string("search");
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        List<Circle> found = new ArrayList<>();
        for (Circle circle : circles) {
            if (circle.status == 1 && (typeId == null || typeId.equals(circle.circleTypeId))
                    && (search == null || circle.circleName.contains(search))) {
                found.add(circle);
            }
        }
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            records.add(model(found.get(i), user));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", records);
        answer.put("total", found.size());
        answer.put("isNext", page * size < found.size());
        return answer;
    }

    private synchronized Object apply(Request request) {
        Store.User user = request.user();
        Circle circle = circle(request.required("circleId"));
        if (circle.memberIds.contains(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "已是圈子成员");
        }
        if (circle.pending(user.id) != null) {
            throw new ApiException(ApiException.BAD_REQUEST, "已申请，请等待审核");
        }
        Application application = new Application();
        application.id = String.valueOf(nextId++);
        application.userId = user.id;
        application.content = request.string("content");
        circle.applications.add(application);
        return null;
    }

    /** A page of the applications to join a circle, newest first; only its manager sees them. */
    private synchronized Object applications(Request request) {
        Circle circle = managed(request.user(), circle(request.required("circleId")));
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        List<Object> records = new ArrayList<>();
        int total = circle.applications.size();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            Application application = circle.applications.get(total - 1 - i);
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("circleApplyId", application.id);
            model.put("circleId", circle.id);
            model.put("content", application.content);
            model.put("applyFlag", application.flag);
            model.put("userVO", userModel(store.users.get(application.userId), 0));
            records.add(model);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", records);
        answer.put("total", total);
        answer.put("isNext", page * size < total);
        return answer;
    }

    /** The applications to join the circles the user manages, newest first, each as its circle with the applicant. */
    private synchronized Object notices(Request request) {
        Store.User user = request.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Circle circle : circles) {
            if (circle.creatorId.equals(user.id)) {
                for (Application application : circle.applications) {
                    Map<String, Object> model = model(circle, user);
                    model.put("status", application.flag);
                    model.put("circleApplyId", application.id);
                    model.put("content", application.content);
                    model.put("userVO", userModel(store.users.get(application.userId), 0));
                    list.add(model);
                }
            }
        }
        list.sort((a, b) -> Integer.parseInt((String) b.get("circleApplyId")) - Integer.parseInt((String) a.get("circleApplyId")));
        return list;
    }

    /** A page of the circle's members other than its manager, as the app's UserModel. */
    private synchronized Object members(Request request) {
        request.user();
        Circle circle = circle(request.required("circleId"));
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        List<String> ids = new ArrayList<>();
        for (String id : store.users.keySet()) {
            if (circle.memberIds.contains(id) && !id.equals(circle.creatorId)) {
                ids.add(id);
            }
        }
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            records.add(userModel(store.users.get(ids.get(i)), 2));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", records);
        answer.put("total", ids.size());
        answer.put("isNext", page * size < ids.size());
        return answer;
    }

    private Map<String, Object> userModel(Store.User user, int adminFlag) {
        Map<String, Object> model = familyApp.user(user);
        model.put("adminFlag", adminFlag);
        return model;
    }

    /** The manager passes (1: the applicant joins) or refuses (2) a pending application. */
    private synchronized Object decide(Request request, int flag) {
        Store.User user = request.user();
        String id = request.required("circleApplyId");
        for (Circle circle : circles) {
            for (Application application : circle.applications) {
                if (application.id.equals(id)) {
                    managed(user, circle);
                    if (application.flag != 0) {
                        throw new ApiException(ApiException.BAD_REQUEST, "该申请已处理");
                    }
                    application.flag = flag;
                    if (flag == 1) {
                        circle.memberIds.add(application.userId);
                        chat.join(circle.chatGroupId, application.userId);
                        circle.joinedAt.put(application.userId, System.currentTimeMillis());
                    }
                    return null;
                }
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "申请不存在");
    }

    private synchronized Object home(Request request, boolean home) {
        Store.User user = request.user();
        Circle circle = circle(request.required("circleId"));
        if (!circle.memberIds.contains(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "不是圈子成员");
        }
        Set<String> homes = homeCircles.computeIfAbsent(user.id, id -> new HashSet<>());
        if (home) {
            homes.add(circle.id);
        } else {
            homes.remove(circle.id);
        }
        return null;
    }

    private static Circle managed(Store.User user, Circle circle) {
        if (!circle.creatorId.equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只有圈主可以处理申请");
        }
        return circle;
    }

    private Circle circle(String id) {
        for (Circle circle : circles) {
            if (circle.id.equals(id)) {
                return circle;
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "圈子不存在");
    }

    private String type(String id) {
        if (!types.containsKey(id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "圈子分类不存在");
        }
        return id;
    }

    private Set<String> followed(Store.User user) {
        return followedTypes.computeIfAbsent(user.id, id -> new HashSet<>());
    }

    private Map<String, Object> typeModel(String id, int adminFlag) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("circleTypeId", id);
        model.put("circleTypeName", types.get(id));
        model.put("adminFlag", adminFlag);
        return model;
    }

    /** The circles both the user and the other user are members of, as the user sees them. */
    synchronized List<Object> shared(Store.User user, String otherId) {
        List<Object> list = new ArrayList<>();
        for (Circle circle : circles) {
            if (circle.memberIds.contains(user.id) && circle.memberIds.contains(otherId)) list.add(model(circle, user));
        }
        return list;
    }

    /** The app's CircleModel, as the user sees it. */
    private Map<String, Object> model(Circle circle, Store.User user) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", circle.id);
        model.put("circleName", circle.circleName);
        model.put("description", circle.description);
        model.put("img", circle.img);
        model.put("background", circle.background);
        model.put("circleTypeId", circle.circleTypeId);
        model.put("circleTypeVO", typeModel(circle.circleTypeId, followed(user).contains(circle.circleTypeId) ? 1 : 0));
        model.put("memberCount", circle.memberIds.size());
        model.put("adminFlag", circle.creatorId.equals(user.id) ? 3
                : circle.memberIds.contains(user.id) ? 2 : circle.pending(user.id) != null ? 1 : 0);
        model.put("homeFlag", homeCircles.getOrDefault(user.id, Set.of()).contains(circle.id) ? 1 : 0);
        model.put("status", circle.status);
        model.put("chatGroupId", circle.chatGroupId);
        model.put("joinCircleTime", circle.memberIds.contains(user.id) ? circle.joinedAt.get(user.id) : null);
        return model;
    }

    /** A member posts a dynamic in the circle: text, uploaded pictures, or both. */
    private synchronized Object addDynamic(Request request) {
        Store.User user = request.user();
        Circle circle = circle(request.required("circleId"));
        if (!circle.memberIds.contains(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "不是圈子成员");
        }
        Dynamic dynamic = new Dynamic();
        dynamic.content = request.string("content") == null ? "" : request.string("content").trim();
        if (request.json().has("fileNames")) {
            for (JsonElement name : request.json().getAsJsonArray("fileNames")) {
                dynamic.fileNames.add(name.getAsString());
            }
        }
        if (dynamic.content.isEmpty() && dynamic.fileNames.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请填写内容");
        }
        dynamic.id = String.valueOf(nextId++);
        dynamic.circleId = circle.id;
        dynamic.userId = user.id;
        dynamic.createTime = System.currentTimeMillis();
        dynamics.add(dynamic);
        return dynamic.id;
    }

    private synchronized Object like(Request request, boolean like) {
        Store.User user = request.user();
        Dynamic dynamic = dynamic(request.required("dynamicId"));
        if (like ? !dynamic.likes.add(user.id) : !dynamic.likes.remove(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, like ? "已点赞" : "未点赞");
        }
        if (like) {
            dynamic.likedAt.put(user.id, nextId++);
        } else {
            dynamic.likedAt.remove(user.id);
        }
        return null;
    }

    private synchronized Object addComment(Request request) {
        Store.User user = request.user();
        Dynamic dynamic = dynamic(request.required("dynamicId"));
        String content = request.string("content") == null ? "" : request.string("content").trim();
        if (content.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入内容");
        }
        Comment comment = new Comment();
        comment.topId = request.string("topCommentId") == null ? "0" : request.string("topCommentId");
        if (!comment.topId.equals("0") && dynamic.comments.stream().noneMatch(c -> c.id.equals(comment.topId))) {
            throw new ApiException(ApiException.BAD_REQUEST, "评论不存在");
        }
        comment.id = String.valueOf(nextId++);
        comment.userId = user.id;
        comment.replyUserId = request.string("replyUserId") == null ? "0" : request.string("replyUserId");
        comment.content = content;
        comment.createTime = System.currentTimeMillis();
        dynamic.comments.add(comment);
        return null;
    }

    /** A page of the dynamic's comments (topId "0"), each with its count of replies and its first two, or of the replies under a comment. */
    private synchronized Object comments(Request request, String topId) {
        request.user();
        Dynamic dynamic = dynamic(request.required("dynamicId"));
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        List<Comment> found = replies(dynamic, topId);
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Map<String, Object> model = commentModel(found.get(i));
            if (topId.equals("0")) {
                List<Comment> replies = replies(dynamic, found.get(i).id);
                List<Object> first = new ArrayList<>();
                for (Comment reply : replies.subList(0, Math.min(2, replies.size()))) {
                    first.add(commentModel(reply));
                }
                model.put("secondCommentCount", replies.size());
                model.put("secondCommentVOList", first);
            }
            records.add(model);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", records);
        answer.put("total", found.size());
        answer.put("isNext", page * size < found.size());
        return answer;
    }

    private static List<Comment> replies(Dynamic dynamic, String topId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : dynamic.comments) {
            if (comment.topId.equals(topId)) {
                list.add(comment);
            }
        }
        return list;
    }

    private Map<String, Object> commentModel(Comment comment) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", comment.id);
        model.put("content", comment.content);
        model.put("user", userModel(store.users.get(comment.userId), 0));
        Store.User replyUser = store.users.get(comment.replyUserId);
        if (replyUser != null) {
            model.put("replyUser", userModel(replyUser, 0));
        }
        model.put("createTime", comment.createTime);
        return model;
    }

    private Dynamic dynamic(String id) {
        for (Dynamic dynamic : dynamics) {
            if (dynamic.id.equals(id)) {
                return dynamic;
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "动态不存在");
    }

    /** The app's DynamicModel, as the user sees it. */
    private Map<String, Object> dynamicModel(Dynamic dynamic, Store.User user) {
        Circle circle = circle(dynamic.circleId);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", dynamic.id);
        model.put("circleId", circle.id);
        model.put("circleName", circle.circleName);
        model.put("content", dynamic.content);
        model.put("user", userModel(store.users.get(dynamic.userId), 0));
        List<Object> files = new ArrayList<>();
        for (String name : dynamic.fileNames) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileName", name);
            file.put("fileUrl", name);
            file.put("thumbUrl", name);
            files.add(file);
        }
        model.put("fileList", files);
        model.put("likeFlag", dynamic.likes.contains(user.id) ? 1 : 0);
        model.put("circleDynamicLikeCount", dynamic.likes.size());
        model.put("commentCount", dynamic.comments.size());
        model.put("adminFlag", model(circle, user).get("adminFlag"));
        model.put("createTime", dynamic.createTime);
        model.put("recommendFlag", dynamic.recommended ? 1 : 0);
        return model;
    }

    /** A page of the dynamics the user [userId] posted, newest first. */
    private synchronized Object userDynamics(Request request, String userId) {
        Store.User user = request.user();
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        List<Dynamic> found = new ArrayList<>();
        for (int i = dynamics.size() - 1; i >= 0; i--) {
            if (dynamics.get(i).userId.equals(userId)) {
                found.add(dynamics.get(i));
            }
        }
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            records.add(dynamicModel(found.get(i), user));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", records);
        answer.put("total", found.size());
        answer.put("isNext", page * size < found.size());
        return answer;
    }

    /**
     * A page of dynamics: the circle's (circleId), else the square's by circleTypeId ("-1": the
     * circles the user is in, "0": every circle, else the circles of that kind). sortType 1 hot (most
     * likes and comments first), 3 only those recommended to the square; newest first otherwise.
     */
    private synchronized Object dynamicPage(Request request) {
        Store.User user = request.user();
        String circleId = request.string("circleId");
        String typeId = request.string("circleTypeId");
        int sortType = Integer.parseInt(request.required("sortType"));
        List<Dynamic> found = new ArrayList<>();
        for (int i = dynamics.size() - 1; i >= 0; i--) {
            Dynamic dynamic = dynamics.get(i);
            Circle circle = circle(dynamic.circleId);
            boolean in = circleId != null ? circle.id.equals(circleId)
                    : "-1".equals(typeId) ? circle.memberIds.contains(user.id)
                    : "0".equals(typeId) || typeId == null || typeId.equals(circle.circleTypeId);
            if (in && (sortType != 3 || dynamic.recommended)) {
                found.add(dynamic);
            }
        }
        if (sortType == 1) {
            found.sort((a, b) -> (b.likes.size() + b.comments.size()) - (a.likes.size() + a.comments.size()));
        }
        List<Object> models = new ArrayList<>();
        for (Dynamic dynamic : found) {
            models.add(dynamicModel(dynamic, user));
        }
        return pageOf(request, models);
    }

    /** A page of the dynamics whose text holds the search, in the circle circleId or in every circle, newest first. */
    private synchronized Object searchDynamics(Request request) {
        Store.User user = request.user();
        String search = request.required("search");
        String circleId = request.string("circleId");
        List<Object> models = new ArrayList<>();
        for (int i = dynamics.size() - 1; i >= 0; i--) {
            Dynamic dynamic = dynamics.get(i);
            if ((circleId == null || circleId.equals(dynamic.circleId)) && dynamic.content.contains(search)) {
                models.add(dynamicModel(dynamic, user));
            }
        }
        return pageOf(request, models);
    }

    /** A page of the likes (type 1) and comments (type 2) the user gave on dynamics, newest first, each with its dynamic. */
    private synchronized Object myInteractions(Request request) {
        Store.User user = request.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dynamic dynamic : dynamics) {
            Integer liked = dynamic.likedAt.get(user.id);
            if (liked != null) {
                list.add(interaction(String.valueOf(liked), 1, null, dynamic, user));
            }
            for (Comment comment : dynamic.comments) {
                if (comment.userId.equals(user.id)) {
                    list.add(interaction(comment.id, 2, comment.content, dynamic, user));
                }
            }
        }
        list.sort((a, b) -> Integer.parseInt((String) b.get("id")) - Integer.parseInt((String) a.get("id")));
        return pageOf(request, new ArrayList<>(list));
    }

    private Map<String, Object> interaction(String id, int type, String content, Dynamic dynamic, Store.User user) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", id);
        model.put("type", type);
        model.put("content", content);
        model.put("user", userModel(user, 0));
        model.put("dynamic", dynamicModel(dynamic, user));
        return model;
    }

    private static Object pageOf(Request request, List<Object> all) {
        int page = Math.max(1, Integer.parseInt(request.required("page")));
        int size = Math.max(1, Integer.parseInt(request.required("size")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        answer.put("total", all.size());
        answer.put("isNext", page * size < all.size());
        return answer;
    }
}
