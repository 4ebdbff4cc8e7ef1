// Stand-in for the app's backend server: the dynamic tab's endpoints (dynamic lists, likes, comments, topics).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DynamicApiService and the like and delete endpoints of the common service, kept in memory. The
 * dynamics and topics are PublishModule's (what the publish screen posted); this module adds their
 * likes and comments, and the topics users create.
 */
final class DynamicModule implements Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final PublishModule publish;
    private final TransferModule transfer;
    /** User ids that like each dynamic, by dynamic id. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** Comments by dynamic id, oldest first. */
    private final Map<String, List<Comment>> comments = new HashMap<>();

    private static final class Comment {
        long id;
        String userId;
        String content;
        String createTime;
        String replyUserId;
    }

    DynamicModule(Store store, PublishModule publish, TransferModule transfer) {
        this.store = store;
        this.publish = publish;
        this.transfer = transfer;
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia-edu/classEvent/getEventList", this::eventList);
        routes.get("jiajia-edu/classEvent/getEventListByTag", this::eventListByTag);
        routes.get("jiajia-edu/classEvent/getEventDiscuss", this::discussList);
        routes.post("jiajia-edu/classEvent/updateDiscuss", this::addDiscuss);
        routes.post("jiajia-edu/classEvent/deleteDiscuss", this::deleteDiscuss);
        routes.post("jiajia-edu/classEvent/addTag", this::addTag);
        routes.post("jiajia-edu/classEvent/updateTag", this::updateTag);
        routes.get("jiajia-edu/classEvent/getTag", r -> tag(query(r, "id")));
        routes.post("jiajia-edu/jiajiaClass/updateLike", this::like);
        routes.post("jiajia-edu/jiajiaClass/deleteEvent", this::deleteEvent);
    }

    /** An ApiResponse whose message the screens read (they look for "成功"). */
    private static Reply message(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", message);
        answer.put("data", null);
        return Reply.json(answer);
    }

    /** A class's dynamics (classId given), or its school's that were posted for the school (isShow "1"); newest first. */
    private Object eventList(Request r) {
        String classId = r.query("classId");
        String schoolId = r.query("schoolId");
        List<Object> items = new ArrayList<>();
        for (PublishModule.Post post : publish.events()) {
            boolean shown = classId != null
                    ? classId.equals(post.classId) || post.classIds.contains(classId)
                    : schoolId != null && schoolId.equals(post.schoolId) && "1".equals(post.isShow);
            if (shown) items.add(0, item(r, post));
        }
        return page(r, items);
    }

    private Object eventListByTag(Request r) {
        String tagId = query(r, "tagId");
        List<Object> items = new ArrayList<>();
        for (PublishModule.Post post : publish.events()) {
            if (post.tagIds.contains(tagId)) items.add(0, item(r, post));
        }
        return page(r, items);
    }

    /** A dynamic as DynamicListItem. */
    private Map<String, Object> item(Request r, PublishModule.Post post) {
        Store.User author = store.users.get(post.createUser);
        Set<String> liked = likes.getOrDefault(post.id, Set.of());
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", Long.parseLong(post.id));
        item.put("title", post.title);
        item.put("content", post.content);
        item.put("createTime", post.createTime);
        item.put("name", name(author));
        item.put("proFile", author == null ? null : author.profileUrl);
        item.put("gender", author == null || author.gender == null ? 0 : author.gender);
        item.put("userType", 1);
        Store.SchoolClass c = post.classId == null ? null : store.classes.get(post.classId);
        item.put("className", c == null ? null : c.name);
        item.put("likeNum", liked.size());
        item.put("hasLike", liked.contains(r.user().id) ? 1 : 0);
        item.put("discussNum", comments.getOrDefault(post.id, List.of()).size());
        List<Map<String, Object>> images = new ArrayList<>();
        for (JsonElement e : post.elements) {
            JsonObject element = e.getAsJsonObject();
            String fileId = element.has("fileId") ? element.get("fileId").getAsString() : "";
            TransferModule.StoredFile file = transfer.byId(fileId);
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("fileId", fileId);
            image.put("ocr", 0);
            image.put("url", file == null ? "" : file.url(r.baseUrl()));
            image.put("elementType", element.has("type") ? element.get("type").getAsString() : "Picture");
            images.add(image);
        }
        item.put("images", images);
        List<Map<String, Object>> tagList = new ArrayList<>();
        for (Object o : publish.allTags(post.classId)) {
            Map<?, ?> tag = (Map<?, ?>) o;
            if (post.tagIds.contains(String.valueOf(tag.get("id")))) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("id", tag.get("id"));
                one.put("name", tag.get("title"));
                tagList.add(one);
            }
        }
        item.put("tagList", tagList);
        item.put("children", new ArrayList<>());
        return item;
    }

    private static String name(Store.User user) {
        if (user == null) return "";
        return user.realName != null && !user.realName.isEmpty() ? user.realName : user.userName;
    }

    private PublishModule.Post event(String id) {
        for (PublishModule.Post post : publish.events()) {
            if (post.id.equals(id)) return post;
        }
        throw new ApiException(ApiException.NOT_FOUND, "动态不存在");
    }

    /** Likes the dynamic, or takes the user's like back; the answer says which. */
    private Object like(Request r) {
        PublishModule.Post post = event(r.required("eventId"));
        Set<String> liked = likes.computeIfAbsent(post.id, k -> new LinkedHashSet<>());
        return liked.add(r.user().id) ? "点赞成功" : liked.remove(r.user().id) ? "已取消点赞" : "";
    }

    private Object deleteEvent(Request r) {
        PublishModule.Post post = event(r.required("eventId"));
        if (!post.createUser.equals(r.user().id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只能删除自己发布的动态");
        }
        publish.removeEvent(post.id);
        likes.remove(post.id);
        comments.remove(post.id);
        return message("删除成功");
    }

    /** The dynamic's comments a page at a time, oldest first, as DynamicCommentItem. */
    private Object discussList(Request r) {
        PublishModule.Post post = event(query(r, "eventId"));
        List<Comment> all = comments.getOrDefault(post.id, List.of());
        List<Object> items = new ArrayList<>();
        for (Comment c : all) {
            Store.User user = store.users.get(c.userId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("content", c.content);
            item.put("createTime", c.createTime);
            item.put("realName", name(user));
            item.put("imgUrl", user == null ? null : user.profileUrl);
            item.put("replyRealName", c.replyUserId == null ? null : name(store.users.get(c.replyUserId)));
            item.put("gender", user == null || user.gender == null ? 0 : user.gender);
            item.put("userType", 1);
            items.add(item);
        }
        return page(r, items);
    }

    /** A comment on the dynamic (pid 0), or a reply to one of its comments (pid its id). */
    private Object addDiscuss(Request r) {
        PublishModule.Post post = event(r.required("eventId"));
        String content = r.string("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "评论内容不能为空");
        }
        List<Comment> list = comments.computeIfAbsent(post.id, k -> new ArrayList<>());
        Comment comment = new Comment();
        String pid = r.string("pid");
        if (pid != null && !"0".equals(pid)) {
            for (Comment c : list) if (String.valueOf(c.id).equals(pid)) comment.replyUserId = c.userId;
            if (comment.replyUserId == null) throw new ApiException(ApiException.NOT_FOUND, "评论不存在");
        }
        comment.id = Long.parseLong(store.newId());
        comment.userId = r.user().id;
        comment.content = content.trim();
        comment.createTime = LocalDateTime.now().format(TIME);
        list.add(comment);
        return message("评论成功");
    }

    private Object deleteDiscuss(Request r) {
        String id = r.required("id");
        for (List<Comment> list : comments.values()) {
            for (Comment c : list) {
                if (String.valueOf(c.id).equals(id)) {
                    if (!c.userId.equals(r.user().id)) throw new ApiException(ApiException.BAD_REQUEST, "只能删除自己的评论");
                    list.remove(c);
                    return message("删除成功");
                }
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "评论不存在");
    }

    /** A new topic of the class (classId given) or of the school. */
    private Object addTag(Request r) {
        String title = r.required("title");
        String content = r.required("content");
        for (Object o : publish.allTags(r.string("classId"))) {
            if (title.trim().equals(((Map<?, ?>) o).get("title"))) throw new ApiException(ApiException.BAD_REQUEST, "话题已存在");
        }
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("id", "t" + store.newId());
        tag.put("classId", r.string("classId"));
        tag.put("schoolId", r.string("schoolId"));
        tag.put("createUserName", name(r.user()));
        tag.put("createTime", LocalDateTime.now().format(TIME));
        tag.put("deleted", false);
        tag.put("isClass", r.string("classId") != null);
        fill(r, tag, title, content);
        publish.addedTags.add(tag);
        return message("添加成功");
    }

    private Object updateTag(Request r) {
        String id = r.required("id");
        for (Map<String, Object> tag : publish.addedTags) {
            if (id.equals(tag.get("id"))) {
                fill(r, tag, r.required("title"), r.required("content"));
                return message("编辑成功");
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "话题不存在");
    }

    private void fill(Request r, Map<String, Object> tag, String title, String content) {
        tag.put("title", title.trim());
        tag.put("content", content.trim());
        String cover = r.string("cover");
        TransferModule.StoredFile file = cover == null ? null : transfer.byId(cover);
        tag.put("cover", cover);
        tag.put("coverUrl", file == null ? null : file.url(r.baseUrl()));
        tag.put("updateTime", LocalDateTime.now().format(TIME));
    }

    /** A topic by id, created or built in. */
    private Object tag(String id) {
        for (Map<String, Object> tag : publish.addedTags) {
            if (id.equals(tag.get("id"))) {
                tag.put("count", publish.tagged(id));
                return tag;
            }
        }
        for (Object o : publish.allTags(null)) {
            if (id.equals(((Map<?, ?>) o).get("id"))) return o;
        }
        throw new ApiException(ApiException.NOT_FOUND, "话题不存在");
    }

    private static String query(Request r, String name) {
        String value = r.query(name);
        if (value == null || value.trim().isEmpty()) throw new ApiException(ApiException.BAD_REQUEST, "缺少参数" + name);
        return value.trim();
    }

    private static Object page(Request r, List<?> all) {
        return PublishModule.page(r, all, 10);
    }
}
