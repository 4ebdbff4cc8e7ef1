// Stand-in for the family app's server (com.drarovan.hhome.utils.Urls): the families' archives of folders and files, the recycle bin and upload records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of FilePresenter's archive calls and UserPresenter's recycle bin. A family's
 * archive is a tree of folders (type 1) and files (type 2, their bytes kept by the transfer
 * module and served at home/files/UUID by its {@link FileHost}); pid "0" is its top. Only a
 * node's creator renames, moves or deletes it; deleting puts it into its creator's recycle bin,
 * whence it is restored or deleted for good.
 */
final class FamilyFileModule implements Module {
    private static final Set<String> PICTURES = Set.of("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final Set<String> VIDEOS = Set.of("mp4", "mov", "3gp", "avi", "mkv", "m4v");

    private static final class Node {
        String uuid;
        String familyId;
        String pid;
        int type;
        int fileType;
        String name;
        String suffix;
        TransferModule.StoredFile file;
        String createUserId;
        long createTime;
        String serialNumber;
        String phoneModel;
        List<String> relateUserIds = new ArrayList<>();
        boolean deleted;
    }

    private final Store store;
    private final TransferModule transfer;
    private final FamilyAppModule familyApp;
    /** Serves the files' bytes (their fileUrl) until the server stops. */
    final FileHost host = new FileHost(this::stored);
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    /** The stages of each family's timeline, by which its files are searched. */
    final Map<String, List<Map<String, Object>>> stages = new HashMap<>();
    /** Told of each file uploaded (its uploader and FileModel): the family's timeline shows it. */
    java.util.function.BiConsumer<Store.User, Map<String, Object>> onUpload;
    /** The text of the timeline entry that holds the file at an address, or null: the file's description. */
    java.util.function.Function<String, String> timelineContent;
    private int lastId;
    private long lastTime;

    FamilyFileModule(Store store, TransferModule transfer, FamilyAppModule familyApp) {
        this.store = store;
        this.transfer = transfer;
        this.familyApp = familyApp;
    }

    @Override
    public void register(Routes routes) {
        routes.post("home/file/list", request -> {
            request.user();
            String familyId = request.required("familyId");
            String pid = pid(request.string("pid"));
            List<Node> list = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (!node.deleted && node.familyId.equals(familyId) && node.pid.equals(pid) && reachable(node)) list.add(node);
            }
            list.sort(Comparator.comparingInt((Node n) -> n.type).thenComparing(n -> -n.createTime));
            return models(request, list);
        });
        routes.post("home/file/page", this::page);
        routes.post("home/file/folder", request -> {
            Store.User user = request.user();
            String familyId = request.required("familyId");
            String pid = folder(familyId, request.string("pid"));
            String name = request.string("fileName");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiException(ApiException.BAD_REQUEST, "请输入文件夹名称");
            }
            for (Node node : nodes.values()) {
                if (!node.deleted && node.type == 1 && node.familyId.equals(familyId) && node.pid.equals(pid) && node.name.equals(name.trim())) {
                    throw new ApiException(ApiException.BAD_REQUEST, "文件夹已存在");
                }
            }
            Node node = add(user, familyId, pid, 1, name.trim(), null);
            return model(request, node);
        });
        routes.post("home/file/add", request -> {
            Store.User user = request.user();
            Map<String, String> fields = new HashMap<>();
            TransferModule.Part file = null;
            for (TransferModule.Part part : TransferModule.parts(request)) {
                if ("file".equals(part.name)) file = part;
                else fields.put(part.name, new String(part.bytes, java.nio.charset.StandardCharsets.UTF_8));
            }
            if (file == null || file.fileName == null) {
                throw new ApiException(ApiException.BAD_REQUEST, "缺少文件");
            }
            String familyId = fields.get("familyId");
            if (familyId == null || familyId.isEmpty()) {
                throw new ApiException(ApiException.BAD_REQUEST, "缺少参数familyId");
            }
            int dot = file.fileName.lastIndexOf('.');
            Node node = add(user, familyId, folder(familyId, fields.get("pid")), 2,
                    dot > 0 ? file.fileName.substring(0, dot) : file.fileName, dot > 0 ? file.fileName.substring(dot) : "");
            String extension = node.suffix.isEmpty() ? "" : node.suffix.substring(1).toLowerCase(Locale.ROOT);
            node.fileType = PICTURES.contains(extension) ? 1 : VIDEOS.contains(extension) ? 2 : 3;
            node.file = transfer.put("home", file.fileName, file.bytes);
            node.phoneModel = fields.get("phoneModel");
            Map<String, Object> model = model(request, node);
            if (onUpload != null) onUpload.accept(user, model);
            return model;
        });
        routes.post("home/file/rename", request -> {
            Node node = own(request.user(), node(request.required("uuid")), "只能重命名本人创建的文件夹/文件");
            node.name = request.required("fileName");
            return null;
        });
        routes.post("home/file/move", request -> {
            Store.User user = request.user();
            String pid = pid(request.required("pid"));
            List<Node> moved = new ArrayList<>();
            for (String uuid : uuids(request)) {
                moved.add(own(user, node(uuid), "只能移动本人创建的文件夹/文件"));
            }
            for (Node node : moved) {
                folder(node.familyId, pid);
                for (String at = pid; !"0".equals(at); at = nodes.get(at).pid) {
                    if (at.equals(node.uuid)) {
                        throw new ApiException(ApiException.BAD_REQUEST, "不能移动到自身或其子文件夹中");
                    }
                }
            }
            for (Node node : moved) node.pid = pid;
            return null;
        });
        routes.post("home/file/delete", request -> {
            Store.User user = request.user();
            for (String uuid : uuids(request)) {
                Node node = node(uuid);
                if (node.createUserId.equals(user.id)) node.deleted = true;
            }
            return null;
        });
        routes.post("home/file/detail", request -> {
            request.user();
            return model(request, node(request.required("uuid")));
        });
        routes.post("home/file/relate", request -> {
            Store.User user = request.user();
            List<String> userIds = strings(request, "userIds");
            for (String uuid : uuids(request)) {
                own(user, node(uuid), "只能关联本人创建的文件夹/文件").relateUserIds = userIds;
            }
            return null;
        });
        routes.post("home/file/members", request -> {
            request.user();
            String familyId = request.required("familyId");
            Set<String> ids = new LinkedHashSet<>();
            for (Node node : nodes.values()) {
                if (node.familyId.equals(familyId)) ids.add(node.createUserId);
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (String id : ids) {
                Store.User member = store.users.get(id);
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("id", member.id);
                model.put("nickName", familyApp.nickName(member));
                model.put("mobile", member.mobile);
                members.add(model);
            }
            return members;
        });
        routes.post("home/file/search", request -> {
            request.user();
            String familyId = request.required("familyId");
            String type = request.required("type");
            String keyword = request.required("keyword");
            List<Node> found = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (node.deleted || !node.familyId.equals(familyId) || !reachable(node)) continue;
                boolean match;
                if (type.startsWith("1")) {
                    match = (node.name + (node.suffix == null ? "" : node.suffix)).contains(keyword);
                } else if (type.startsWith("2")) {
                    match = node.type == 2 && inStage(node, keyword);
                } else if (type.startsWith("3")) {
                    match = keyword.equals(familyApp.nickName(store.users.get(node.createUserId)));
                } else {
                    match = false;
                }
                if (match) found.add(node);
            }
            return models(request, found);
        });
        routes.post("home/file/transfer", request -> {
            Store.User user = request.user();
            List<Node> list = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (node.type == 2 && node.createUserId.equals(user.id)) list.add(0, node);
            }
            return models(request, list);
        });
        routes.post("home/recycle/list", request -> {
            Store.User user = request.user();
            List<Node> list = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (node.deleted && node.createUserId.equals(user.id)) list.add(node);
            }
            return models(request, list);
        });
        routes.post("home/recycle/restore", request -> {
            for (Node node : binned(request)) {
                node.deleted = false;
                // A file whose folder is gone comes back to the archive's top.
                if (!"0".equals(node.pid) && (nodes.get(node.pid) == null || nodes.get(node.pid).deleted)) node.pid = "0";
            }
            return null;
        });
        routes.post("home/recycle/delete", request -> {
            for (Node node : binned(request)) {
                nodes.remove(node.uuid);
            }
            return null;
        });
        routes.post("home/family/stages", request -> {
            request.user();
            return stages.getOrDefault(request.required("familyId"), new ArrayList<>());
        });
    }

    /** Body {familyId, type (1 recent files, 2 big events: those of its stages, 4 other files), page, size}: a page of the family's files, newest first. */
    private Object page(Request request) {
        request.user();
        String familyId = request.required("familyId");
        String type = request.required("type");
        int page = (int) Double.parseDouble(request.required("page"));
        int size = (int) Double.parseDouble(request.required("size"));
        List<Node> files = new ArrayList<>();
        for (Node node : nodes.values()) {
            if (!node.deleted && node.type == 2 && node.familyId.equals(familyId) && reachable(node)
                    && (!type.startsWith("4") || node.fileType == 3) && (!type.startsWith("2") || inStage(node, null))) files.add(0, node);
        }
        int from = Math.min(files.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(files.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", models(request, files.subList(from, to)));
        data.put("total", files.size());
        data.put("isNext", to < files.size());
        return data;
    }

    /** The bytes of the file at home/files/UUID[.suffix], or null (what {@link #host} serves). */
    private byte[] stored(String path) {
        synchronized (store) {
            String last = path.substring(path.lastIndexOf('/') + 1);
            Node node = path.startsWith("home/files/") ? nodes.get(last.contains(".") ? last.substring(0, last.indexOf('.')) : last) : null;
            return node == null || node.file == null ? null : node.file.bytes;
        }
    }

    private Node add(Store.User user, String familyId, String pid, int type, String name, String suffix) {
        Node node = new Node();
        node.uuid = "N" + (++lastId);
        node.familyId = familyId;
        node.pid = pid;
        node.type = type;
        node.name = name;
        node.suffix = suffix;
        node.createUserId = user.id;
        // Distinct, increasing times, so "newest first" is the order they were added in.
        node.createTime = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        node.serialNumber = String.format(Locale.ROOT, "%08d", lastId);
        nodes.put(node.uuid, node);
        return node;
    }

    private static String pid(String pid) {
        return pid == null || pid.isEmpty() ? "0" : pid;
    }

    /** The folder [pid] of the family ("0" its top), else the request is refused. */
    private String folder(String familyId, String pid) {
        pid = pid(pid);
        Node folder = nodes.get(pid);
        if (!"0".equals(pid) && (folder == null || folder.type != 1 || folder.deleted || !folder.familyId.equals(familyId))) {
            throw new ApiException(ApiException.BAD_REQUEST, "文件夹不存在");
        }
        return pid;
    }

    /** Whether every folder above the node is still in the archive (not in a recycle bin). */
    private boolean reachable(Node node) {
        for (String at = node.pid; !"0".equals(at); at = nodes.get(at).pid) {
            Node folder = nodes.get(at);
            if (folder == null || folder.deleted) return false;
        }
        return true;
    }

    private Node node(String uuid) {
        Node node = nodes.get(uuid);
        if (node == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "文件不存在");
        }
        return node;
    }

    private static Node own(Store.User user, Node node, String refusal) {
        if (!node.createUserId.equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, refusal);
        }
        return node;
    }

    /** The user's nodes in the recycle bin named by the body's uuids. */
    private List<Node> binned(Request request) {
        Store.User user = request.user();
        List<Node> list = new ArrayList<>();
        for (String uuid : uuids(request)) {
            Node node = nodes.get(uuid);
            if (node != null && node.deleted && node.createUserId.equals(user.id)) list.add(node);
        }
        return list;
    }

    private static List<String> uuids(Request request) {
        List<String> uuids = strings(request, "uuids");
        if (uuids.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请选择文件");
        }
        return uuids;
    }

    private static List<String> strings(Request request, String name) {
        JsonElement value = request.json().get(name);
        List<String> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : (JsonArray) value) list.add(element.getAsString());
        }
        return list;
    }

    private List<Map<String, Object>> models(Request request, List<Node> list) {
        List<Map<String, Object>> models = new ArrayList<>();
        for (Node node : list) models.add(model(request, node));
        return models;
    }

    /** The family app's FileModel; filePath: the names of the folders above it. */
    private Map<String, Object> model(Request request, Node node) {
        StringBuilder path = new StringBuilder();
        for (String at = node.pid; !"0".equals(at) && nodes.containsKey(at); at = nodes.get(at).pid) {
            path.insert(0, nodes.get(at).name + "/");
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", node.uuid);
        model.put("familyId", node.familyId);
        model.put("pid", node.pid);
        model.put("type", node.type);
        model.put("fileName", node.name);
        model.put("filePath", path.toString());
        model.put("createUserId", node.createUserId);
        Store.User creator = store.users.get(node.createUserId);
        model.put("createUserName", creator == null ? null : familyApp.nickName(creator));
        model.put("createTime", node.createTime);
        model.put("serialNumber", node.serialNumber);
        if (node.type == 2) {
            String url = host.baseUrl() + "home/files/" + node.uuid + node.suffix;
            model.put("fileType", node.fileType);
            model.put("fileNameSuffix", node.suffix);
            model.put("fileUrl", url);
            model.put("thumbUrl", node.fileType == 3 ? null : url);
            model.put("fileSize", node.file == null ? 0 : node.file.bytes.length);
            model.put("phoneModel", node.phoneModel);
            model.put("timeLineContent", timelineContent == null ? null : timelineContent.apply(url));
        }
        List<String> names = new ArrayList<>();
        for (String id : node.relateUserIds) {
            Store.User member = store.users.get(id);
            if (member != null) names.add(familyApp.nickName(member));
        }
        model.put("relateUserName", names.isEmpty() ? null : String.join("、", names));
        return model;
    }

    /** Whether the file was made within a stage of its family's timeline (the stage of that id, or any when null). */
    private boolean inStage(Node node, String stageId) {
        for (Map<String, Object> stage : stages.getOrDefault(node.familyId, List.of())) {
            if ((stageId == null || stageId.equals(stage.get("id")))
                    && (Long) stage.get("stageTime") <= node.createTime && node.createTime <= (Long) stage.get("endTime")) return true;
        }
        return false;
    }

    /** How many files the family's big events hold: those made within its stages. */
    synchronized int bigEventCount(String familyId) {
        int count = 0;
        for (Node node : nodes.values()) {
            if (!node.deleted && node.type == 2 && node.familyId.equals(familyId) && reachable(node) && inStage(node, null)) count++;
        }
        return count;
    }

    /** How many files the family's archive holds. */
    synchronized int fileCount(String familyId) {
        int count = 0;
        for (Node node : nodes.values()) {
            if (!node.deleted && node.type == 2 && node.familyId.equals(familyId) && reachable(node)) count++;
        }
        return count;
    }
}
