// Stand-in for the family app's timeline endpoints (com.drarovan.hhome.utils.Urls, TimelinePresenter, UserPresenter's notes): a family's timeline entries, their labels, likes and comments, and the users' notes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A family's timeline, newest first: the entries its members post (text, uploaded files, labels)
 * and one for each file uploaded to its archive. Only an entry's author deletes it; a comment is
 * deleted by its author or the entry's. A comment under another (topCommentId other than "0") is
 * a reply. Labels are the family's own; a label's name is unique in its family.
 */
final class FamilyTimelineModule implements Module {

    private static final class Entry {
        String id;
        String familyId;
        String userId;
        String content;
        final List<Map<String, Object>> files = new ArrayList<>();
        final List<String> labelIds = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
        long createTime;
    }

    private static final class Comment {
        String id;
        String topId;
        String userId;
        String replyUserId;
        String content;
        long createTime;
    }

    private static final class Label {
        String id;
        String familyId;
        String name;
    }

    private final Store store;
    private final FamilyAppModule familyApp;
    private final FamilyTreeModule families;
    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, Label> labels = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> notes = new HashMap<>();
    private long lastTime;
    /** When each user last opened an entry's detail: the comments of others since then are unread. */
    private final Map<String, Long> lastSeen = new java.util.concurrent.ConcurrentHashMap<>();

    FamilyTimelineModule(Store store, FamilyAppModule familyApp, FamilyTreeModule families, FamilyFileModule files) {
        this.store = store;
        this.familyApp = familyApp;
        this.families = families;
        files.onUpload = this::uploaded;
        files.timelineContent = this::contentOf;
    }

    @Override
    public void register(Routes routes) {
        routes.post("home/timeline/page", this::page);
        routes.post("home/timeline/add", this::add);
        routes.post("home/timeline/detail", request -> {
            Store.User user = request.user();
            lastSeen.put(user.id, System.currentTimeMillis());
            return model(user, entry(user, request));
        });
        routes.post("home/notify/unread", request -> {
            Store.User user = request.user();
            long seen = lastSeen.getOrDefault(user.id, 0L);
            int count = 0;
            synchronized (this) {
                for (Entry entry : entries) {
                    if (!entry.userId.equals(user.id)) continue;
                    for (Comment comment : entry.comments) {
                        if (!comment.userId.equals(user.id) && comment.createTime > seen) count++;
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", count);
            return answer;
        });
        routes.get("home/h5/timeline", this::sharedPage);
        routes.post("home/timeline/search", request -> {
            Store.User user = request.user();
            String familyId = familyId(user, request);
            String keyword = request.string("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                for (Entry entry : entries) {
                    if (entry.familyId.equals(familyId) && entry.content != null && keyword != null && entry.content.contains(keyword)) list.add(model(user, entry));
                }
            }
            return page(request, list);
        });
        routes.post("home/notify/page", request -> {
            // A family's messages (type 1) are the comments of others on the user's entries there; the server keeps no other kind.
            Store.User user = request.user();
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(request.string("type"))) {
                String familyId = familyId(user, request);
                synchronized (this) {
                    for (Entry entry : entries) {
                        if (!entry.familyId.equals(familyId) || !entry.userId.equals(user.id)) continue;
                        for (Comment comment : entry.comments) {
                            if (comment.userId.equals(user.id)) continue;
                            Map<String, Object> notify = new LinkedHashMap<>();
                            notify.put("id", comment.id);
                            Map<String, Object> author = user(comment.userId);
                            notify.put("title", (author != null ? author.get("nickName") : "") + " 评论了你的时光轴");
                            notify.put("content", comment.content);
                            notify.put("createTime", comment.createTime);
                            list.add(notify);
                        }
                    }
                }
                list.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            }
            return page(request, list);
        });
        routes.post("home/timeline/delete", request -> {
            Store.User user = request.user();
            Entry entry = entry(user, request);
            if (!entry.userId.equals(user.id)) {
                throw new ApiException(ApiException.BAD_REQUEST, "只能删除自己发布的时光轴");
            }
            synchronized (this) {
                entries.remove(entry);
            }
            return null;
        });
        routes.post("home/timeline/like", request -> {
            Store.User user = request.user();
            entry(user, request).likes.add(user.id);
            return null;
        });
        routes.post("home/timeline/like/cancel", request -> {
            Store.User user = request.user();
            entry(user, request).likes.remove(user.id);
            return null;
        });
        routes.post("home/timeline/comment/add", this::addComment);
        routes.post("home/timeline/comment/delete", this::deleteComment);
        routes.post("home/timeline/comment/page", request -> {
            Store.User user = request.user();
            Entry entry = entry(user, request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment comment : new ArrayList<>(entry.comments)) {
                if ("0".equals(comment.topId)) list.add(commentModel(entry, comment, true));
            }
            return page(request, list);
        });
        routes.post("home/timeline/comment/reply/page", request -> {
            Store.User user = request.user();
            Entry entry = entry(user, request);
            String commentId = request.required("commentId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment comment : new ArrayList<>(entry.comments)) {
                if (commentId.equals(comment.topId)) list.add(commentModel(entry, comment, false));
            }
            return page(request, list);
        });
        routes.post("home/timeline/label/list", request -> {
            Store.User user = request.user();
            String familyId = familyId(user, request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Label label : new ArrayList<>(labels.values())) {
                if (label.familyId.equals(familyId)) list.add(labelModel(label));
            }
            return list;
        });
        routes.post("home/timeline/label/add", this::addLabel);
        routes.post("home/timeline/label/delete", request -> {
            Store.User user = request.user();
            synchronized (this) {
                Label label = labels.get(request.required("labelId"));
                if (label == null || !families.isMember(user, label.familyId)) {
                    throw new ApiException(ApiException.NOT_FOUND, "标签不存在");
                }
                labels.remove(label.id);
                for (Entry entry : entries) entry.labelIds.remove(label.id);
            }
            return null;
        });
        routes.post("home/note/add", request -> {
            Store.User user = request.user();
            String content = content(request);
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("id", store.newId());
            note.put("content", content);
            synchronized (this) {
                notes.computeIfAbsent(user.id, id -> new LinkedHashMap<>()).put((String) note.get("id"), content);
            }
            return note;
        });
        routes.post("home/note/update", request -> {
            Store.User user = request.user();
            String content = content(request);
            synchronized (this) {
                Map<String, String> own = notes.get(user.id);
                String id = request.required("noteId");
                if (own == null || !own.containsKey(id)) {
                    throw new ApiException(ApiException.NOT_FOUND, "日记不存在");
                }
                own.put(id, content);
            }
            return null;
        });
    }

    private static String content(Request request) {
        String content = request.string("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入内容");
        }
        return content;
    }

    /** The text of the newest entry holding the file at [fileUrl] with text, or null. */
    private synchronized String contentOf(String fileUrl) {
        for (Entry entry : entries) {
            for (Map<String, Object> file : entry.files) {
                if (entry.content != null && fileUrl.equals(file.get("fileUrl"))) return entry.content;
            }
        }
        return null;
    }

    /** A file uploaded to a family's archive: an entry of its timeline. */
    private synchronized void uploaded(Store.User user, Map<String, Object> file) {
        Entry entry = newEntry(user, (String) file.get("familyId"));
        entry.files.add(file);
    }

    private synchronized Entry newEntry(Store.User user, String familyId) {
        Entry entry = new Entry();
        entry.id = store.newId();
        entry.familyId = familyId;
        entry.userId = user.id;
        entry.createTime = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        entries.add(0, entry);
        return entry;
    }

    private String familyId(Store.User user, Request request) {
        String familyId = request.required("familyId");
        if (!families.isMember(user, familyId)) {
            throw new ApiException(ApiException.NOT_FOUND, "家庭不存在");
        }
        return familyId;
    }

    /** Body {familyId, content, fileUrls, labelIds}: an entry with text or files. */
    private synchronized Object add(Request request) {
        Store.User user = request.user();
        String familyId = familyId(user, request);
        String content = request.string("content");
        List<String> urls = strings(request, "fileUrls");
        if ((content == null || content.trim().isEmpty()) && urls.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入内容");
        }
        Entry entry = newEntry(user, familyId);
        entry.content = content;
        for (String url : urls) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("familyId", familyId);
            file.put("fileType", 1);
            file.put("fileUrl", url);
            file.put("thumbUrl", url);
            entry.files.add(file);
        }
        for (String labelId : strings(request, "labelIds")) {
            Label label = labels.get(labelId);
            if (label != null && label.familyId.equals(familyId)) entry.labelIds.add(labelId);
        }
        return model(user, entry);
    }

    /** Body {familyId, labelId ("" all), page, size}: a page of the family's entries, newest first. */
    private synchronized Object page(Request request) {
        Store.User user = request.user();
        String familyId = familyId(user, request);
        String labelId = request.string("labelId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.familyId.equals(familyId) && (labelId == null || labelId.isEmpty() || entry.labelIds.contains(labelId))) {
                list.add(model(user, entry));
            }
        }
        return page(request, list);
    }

    private synchronized Object addComment(Request request) {
        Store.User user = request.user();
        Entry entry = entry(user, request);
        Comment comment = new Comment();
        comment.content = content(request);
        comment.id = store.newId();
        comment.userId = user.id;
        comment.createTime = System.currentTimeMillis();
        String top = request.string("topCommentId");
        comment.topId = top == null || top.isEmpty() ? "0" : top;
        if (!"0".equals(comment.topId)) {
            Comment parent = comment(entry, comment.topId);
            // A reply to a reply stands under that reply's top comment.
            if (!"0".equals(parent.topId)) comment.topId = parent.topId;
            String replyUserId = request.string("replyUserId");
            comment.replyUserId = replyUserId == null || "0".equals(replyUserId) ? parent.userId : replyUserId;
        }
        entry.comments.add(comment);
        return null;
    }

    private synchronized Object deleteComment(Request request) {
        Store.User user = request.user();
        Entry entry = entry(user, request);
        Comment comment = comment(entry, request.required("commentId"));
        if (!comment.userId.equals(user.id) && !entry.userId.equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "无权删除该评论");
        }
        entry.comments.removeIf(c -> c == comment || comment.id.equals(c.topId));
        return null;
    }

    private synchronized Object addLabel(Request request) {
        Store.User user = request.user();
        String familyId = familyId(user, request);
        String name = request.string("labelName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入标签名称");
        }
        for (Label label : labels.values()) {
            if (label.familyId.equals(familyId) && label.name.equals(name.trim())) {
                throw new ApiException(ApiException.BAD_REQUEST, "标签已存在");
            }
        }
        Label label = new Label();
        label.id = store.newId();
        label.familyId = familyId;
        label.name = name.trim();
        labels.put(label.id, label);
        return labelModel(label);
    }

    /** The page a shared entry's link opens (home/h5/timeline?id=), to anyone: its author, text and pictures. */
    private synchronized Object sharedPage(Request request) {
        for (Entry entry : entries) {
            if (!entry.id.equals(request.query("id"))) continue;
            List<String> paragraphs = new ArrayList<>();
            Map<String, Object> author = user(entry.userId);
            paragraphs.add(CommonPageModule.escape(author != null ? String.valueOf(author.get("nickName")) : ""));
            if (entry.content != null) paragraphs.add(CommonPageModule.escape(entry.content));
            for (Map<String, Object> file : entry.files) {
                if (file.get("thumbUrl") != null) paragraphs.add("<img src=\"" + file.get("thumbUrl") + "\" width=\"100%\">");
            }
            return Reply.html(PageModule.page("时光轴", paragraphs.toArray(new String[0])));
        }
        throw new ApiException(ApiException.NOT_FOUND, "时光轴不存在", 404);
    }

    /** The entry of the request's timelineId in one of the user's families, else the request is refused. */
    private synchronized Entry entry(Store.User user, Request request) {
        String id = request.required("timelineId");
        for (Entry entry : entries) {
            if (entry.id.equals(id) && families.isMember(user, entry.familyId)) return entry;
        }
        throw new ApiException(ApiException.NOT_FOUND, "时光轴不存在");
    }

    private static Comment comment(Entry entry, String id) {
        for (Comment comment : entry.comments) {
            if (comment.id.equals(id)) return comment;
        }
        throw new ApiException(ApiException.NOT_FOUND, "评论不存在");
    }

    private static List<String> strings(Request request, String name) {
        JsonElement value = request.json().get(name);
        List<String> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : (JsonArray) value) list.add(element.getAsString());
        }
        return list;
    }

    private static Map<String, Object> page(Request request, List<Map<String, Object>> list) {
        int page = 1;
        int size = 20;
        try {
            if (request.string("page") != null) page = (int) Double.parseDouble(request.string("page"));
            if (request.string("size") != null) size = (int) Double.parseDouble(request.string("size"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数格式错误");
        }
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(list.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", new ArrayList<>(list.subList(from, to)));
        data.put("total", list.size());
        data.put("isNext", to < list.size());
        return data;
    }

    private Map<String, Object> user(String id) {
        Store.User user = store.users.get(id);
        return user != null ? familyApp.user(user) : null;
    }

    private static Map<String, Object> labelModel(Label label) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", label.id);
        model.put("labelName", label.name);
        model.put("origin", 0);
        return model;
    }

    /** The family app's TimelineModel, as the user sees it. */
    private Map<String, Object> model(Store.User user, Entry entry) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", entry.id);
        model.put("familyId", entry.familyId);
        model.put("user", user(entry.userId));
        model.put("content", entry.content);
        model.put("files", new ArrayList<>(entry.files));
        List<Map<String, Object>> labelModels = new ArrayList<>();
        for (String id : entry.labelIds) {
            Label label = labels.get(id);
            if (label != null) labelModels.add(labelModel(label));
        }
        model.put("labels", labelModels);
        model.put("likeFlag", entry.likes.contains(user.id) ? 1 : 0);
        model.put("likeCount", entry.likes.size());
        model.put("commentCount", entry.comments.size());
        model.put("createTime", entry.createTime);
        return model;
    }

    /** The family app's CommentModel; a top comment with its first replies. */
    private Map<String, Object> commentModel(Entry entry, Comment comment, boolean withReplies) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", comment.id);
        model.put("content", comment.content);
        model.put("user", user(comment.userId));
        model.put("replyUser", comment.replyUserId != null ? user(comment.replyUserId) : null);
        model.put("createTime", comment.createTime);
        if (withReplies) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Comment reply : entry.comments) {
                if (comment.id.equals(reply.topId)) replies.add(commentModel(entry, reply, false));
            }
            model.put("secondCommentCount", replies.size());
            model.put("secondCommentVOList", replies.size() > 3 ? new ArrayList<>(replies.subList(0, 3)) : replies);
        }
        return model;
    }
}
