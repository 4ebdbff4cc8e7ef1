// Stand-in for the family app's family endpoints (com.drarovan.hhome.utils.Urls, FamilyPresenter): the user's families, their stages, members and family tree.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The families are the server's own (Store.Family); their first member is their owner, who alone
 * changes the family tree. A family's tree is a set of marriages: a main user, a mate, and the
 * marriage of the main user's parents; it starts with the owner. Its members are the family's users
 * and the virtual members (userType 2) the owner adds. A marriage with a mate is a marriage group,
 * named after the couple until renamed.
 */
final class FamilyTreeModule implements Module {
    private static final int MAX_OWNED = 5;

    private static final class Extra {
        String img;
        String precepts = "";
        String style = "";
        String background;
    }

    private static final class Marriage {
        String id;
        String parentId;
        String mainUserId;
        String mateId;
        String groupName;
    }

    private static final class Virtual {
        String id;
        String nickName;
        int gender;
    }

    private final Store store;
    private final FamilyAppModule familyApp;
    private final FamilyFileModule files;
    private final Map<String, Extra> extras = new HashMap<>();
    private final Map<String, String> commonFamilies = new HashMap<>();
    private final Map<String, Map<String, Marriage>> trees = new HashMap<>();
    private final Map<String, Map<String, Virtual>> virtuals = new HashMap<>();

    FamilyTreeModule(Store store, FamilyAppModule familyApp, FamilyFileModule files) {
        this.store = store;
        this.familyApp = familyApp;
        this.files = files;
    }

    @Override
    public void register(Routes routes) {
        routes.post("home/family/list", request -> {
            Store.User user = request.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Family family : store.familiesOf(user)) list.add(model(user, family));
            return list;
        });
        routes.post("home/family/create", request -> create(request.user(), name(request, "familyName", "请输入家庭名称")));
        routes.post("home/family/update", this::update);
        routes.post("home/family/common", request -> {
            Store.User user = request.user();
            commonFamilies.put(user.id, family(user, request).id);
            return null;
        });
        routes.post("home/family/stage/add", this::addStage);
        routes.post("home/family/stage/update", this::updateStage);
        routes.post("home/family/stage/delete", request -> {
            request.user();
            String id = request.required("stageId");
            synchronized (files.stages) {
                for (List<Map<String, Object>> list : files.stages.values()) {
                    if (list.removeIf(stage -> id.equals(stage.get("id")))) return null;
                }
            }
            throw new ApiException(ApiException.NOT_FOUND, "阶段不存在");
        });
        routes.post("home/family/members", this::members);
        routes.post("home/family/invite", this::invite);
        routes.post("home/family/virtual/add", request -> saveVirtual(request, null));
        routes.post("home/family/virtual/update", request -> saveVirtual(request, request.required("userId")));
        routes.post("home/family/marriage", request -> {
            Store.Family family = family(request.user(), request);
            return marriageModel(family, tree(family), root(family).id);
        });
        routes.post("home/family/marriage/create", this::createMarriage);
        routes.post("home/family/marriage/delete", this::deleteMarriage);
        routes.post("home/family/marriage/groups", request -> {
            Store.Family family = family(request.user(), request);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Marriage marriage : tree(family).values()) {
                if (marriage.mateId == null) continue;
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("groupId", marriage.id);
                group.put("groupName", marriage.groupName != null ? marriage.groupName
                        : name(family, marriage.mainUserId) + "和" + name(family, marriage.mateId) + "的家");
                groups.add(group);
            }
            return groups;
        });
        routes.post("home/family/marriage/group/update", request -> {
            Store.Family family = owned(request);
            String groupName = name(request, "groupName", "请输入分组名称");
            Marriage marriage = tree(family).get(request.required("groupId"));
            if (marriage == null || marriage.mateId == null) {
                throw new ApiException(ApiException.NOT_FOUND, "分组不存在");
            }
            marriage.groupName = groupName;
            return null;
        });
    }

    /** Whether the user belongs to the family. */
    boolean isMember(Store.User user, String familyId) {
        return user.familyIds.contains(familyId);
    }

    private static String name(Request request, String field, String refusal) {
        String name = request.string(field);
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, refusal);
        }
        return name.trim();
    }

    /** The user's family named in the request, else the request is refused. */
    private Store.Family family(Store.User user, Request request) {
        String id = request.required("familyId");
        Store.Family family = store.families.get(id);
        if (family == null || !user.familyIds.contains(id)) {
            throw new ApiException(ApiException.NOT_FOUND, "家庭不存在");
        }
        return family;
    }

    /** As family, for its owner only. */
    private Store.Family owned(Request request) {
        Store.User user = request.user();
        Store.Family family = family(user, request);
        if (!family.memberIds.isEmpty() && !family.memberIds.get(0).equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只有家庭创建者可以操作");
        }
        return family;
    }

    private synchronized Object create(Store.User user, String familyName) {
        int owned = 0;
        for (Store.Family family : store.familiesOf(user)) {
            if (family.memberIds.get(0).equals(user.id)) owned++;
        }
        if (owned >= MAX_OWNED) {
            throw new ApiException(ApiException.BAD_REQUEST, "最多创建" + MAX_OWNED + "个家庭");
        }
        Store.Family family = new Store.Family(store.newId(), familyName);
        family.memberIds.add(user.id);
        store.families.put(family.id, family);
        user.familyIds.add(family.id);
        return model(user, family);
    }

    private synchronized Object update(Request request) {
        Store.User user = request.user();
        Store.Family family = family(user, request);
        Extra extra = extra(family);
        if (request.string("familyName") != null) family.name = name(request, "familyName", "请输入家庭名称");
        if (request.string("familyImg") != null) extra.img = request.string("familyImg");
        if (request.string("familyPrecepts") != null) extra.precepts = request.string("familyPrecepts");
        if (request.string("familyStyle") != null) extra.style = request.string("familyStyle");
        if (request.string("familyBackground") != null) extra.background = request.string("familyBackground");
        return model(user, family);
    }

    private Object addStage(Request request) {
        Store.Family family = family(request.user(), request);
        String stageName = name(request, "stageName", "请输入阶段名称");
        long[] times = times(request);
        Map<String, Object> stage = new LinkedHashMap<>();
        stage.put("id", store.newId());
        stage.put("stageName", stageName);
        stage.put("stageTime", times[0]);
        stage.put("endTime", times[1]);
        synchronized (files.stages) {
            List<Map<String, Object>> list = files.stages.computeIfAbsent(family.id, id -> new ArrayList<>());
            list.add(stage);
            list.sort((a, b) -> Long.compare((Long) a.get("stageTime"), (Long) b.get("stageTime")));
        }
        return stage;
    }

    private Object updateStage(Request request) {
        request.user();
        String id = request.required("stageId");
        String stageName = name(request, "stageName", "请输入阶段名称");
        long[] times = times(request);
        synchronized (files.stages) {
            for (List<Map<String, Object>> list : files.stages.values()) {
                for (Map<String, Object> stage : list) {
                    if (!id.equals(stage.get("id"))) continue;
                    stage.put("stageName", stageName);
                    stage.put("stageTime", times[0]);
                    stage.put("endTime", times[1]);
                    list.sort((a, b) -> Long.compare((Long) a.get("stageTime"), (Long) b.get("stageTime")));
                    return stage;
                }
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "阶段不存在");
    }

    /** A stage's start and end; the end may not come before the start. */
    private static long[] times(Request request) {
        long start;
        long end;
        try {
            start = (long) Double.parseDouble(request.required("stageTime"));
            end = (long) Double.parseDouble(request.required("endTime"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数格式错误");
        }
        if (end < start) {
            throw new ApiException(ApiException.BAD_REQUEST, "结束时间不能早于初始时间");
        }
        return new long[] {start, end};
    }

    /** Body {familyId, joinFilter (1: only those not yet in the tree)}: the family's users, then its virtual members. */
    private synchronized Object members(Request request) {
        Store.Family family = family(request.user(), request);
        boolean noJoin = "1".equals(request.string("joinFilter")) || "1.0".equals(request.string("joinFilter"));
        List<String> inTree = new ArrayList<>();
        for (Marriage marriage : tree(family).values()) {
            inTree.add(marriage.mainUserId);
            if (marriage.mateId != null) inTree.add(marriage.mateId);
        }
        List<Map<String, Object>> members = new ArrayList<>();
        List<String> ids = new ArrayList<>(family.memberIds);
        ids.addAll(virtuals(family).keySet());
        for (String id : ids) {
            if (!noJoin || !inTree.contains(id)) members.add(userModel(family, id));
        }
        return members;
    }

    /** Body {familyId, mobile}: the user of that mobile joins the family. */
    private synchronized Object invite(Request request) {
        Store.Family family = family(request.user(), request);
        String mobile = request.required("mobile");
        Store.User invited = null;
        for (Store.User user : store.users.values()) {
            if (mobile.equals(user.mobile)) invited = user;
        }
        if (invited == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "该手机号未注册");
        }
        if (family.memberIds.contains(invited.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "该用户已是家庭成员");
        }
        family.memberIds.add(invited.id);
        invited.familyIds.add(family.id);
        return null;
    }

    private synchronized Object saveVirtual(Request request, String userId) {
        Store.Family family = owned(request);
        String nickName = name(request, "nickName", "请输入姓名");
        Virtual virtual;
        if (userId == null) {
            virtual = new Virtual();
            virtual.id = store.newId();
            virtuals(family).put(virtual.id, virtual);
        } else {
            virtual = virtuals(family).get(userId);
            if (virtual == null) {
                throw new ApiException(ApiException.NOT_FOUND, "成员不存在");
            }
        }
        virtual.nickName = nickName;
        virtual.gender = "2".equals(request.string("gender")) || "2.0".equals(request.string("gender")) ? 2 : 1;
        return userModel(family, virtual.id);
    }

    /** Body {familyId, marriageId, relationType (1 parent, 2 spouse, 3 child), userId}: the member joins the tree. */
    private synchronized Object createMarriage(Request request) {
        Store.Family family = owned(request);
        Map<String, Marriage> tree = tree(family);
        String userId = request.required("userId");
        if (!family.memberIds.contains(userId) && !virtuals(family).containsKey(userId)) {
            throw new ApiException(ApiException.NOT_FOUND, "成员不存在");
        }
        for (Marriage marriage : tree.values()) {
            if (userId.equals(marriage.mainUserId) || userId.equals(marriage.mateId)) {
                throw new ApiException(ApiException.BAD_REQUEST, "该成员已在家谱中");
            }
        }
        String marriageId = request.string("marriageId");
        Marriage marriage = marriageId != null ? tree.get(marriageId) : root(family);
        if (marriage == null) {
            throw new ApiException(ApiException.NOT_FOUND, "关系不存在");
        }
        String type = request.required("relationType");
        if (type.startsWith("2")) {
            if (marriage.mateId != null) {
                throw new ApiException(ApiException.BAD_REQUEST, "已有配偶");
            }
            marriage.mateId = userId;
        } else if (type.startsWith("3")) {
            newMarriage(tree, marriage.id, userId);
        } else {
            Marriage parents = marriage.parentId != null ? tree.get(marriage.parentId) : null;
            if (parents == null) {
                marriage.parentId = newMarriage(tree, null, userId).id;
            } else if (parents.mateId == null) {
                parents.mateId = userId;
            } else {
                throw new ApiException(ApiException.BAD_REQUEST, "已有父母");
            }
        }
        return null;
    }

    /** Body {familyId, marriageId, userId}: the member leaves the tree (a main user only without children, never the root). */
    private synchronized Object deleteMarriage(Request request) {
        Store.Family family = owned(request);
        Map<String, Marriage> tree = tree(family);
        Marriage marriage = tree.get(request.required("marriageId"));
        String userId = request.required("userId");
        if (marriage == null) {
            throw new ApiException(ApiException.NOT_FOUND, "关系不存在");
        }
        if (userId.equals(marriage.mateId)) {
            marriage.mateId = null;
            return null;
        }
        if (!userId.equals(marriage.mainUserId)) {
            throw new ApiException(ApiException.NOT_FOUND, "成员不在该关系中");
        }
        if (marriage.id.equals(root(family).id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "不能移除家谱的起始成员");
        }
        for (Marriage other : tree.values()) {
            if (marriage.id.equals(other.parentId) && !other.id.equals(root(family).id)) {
                throw new ApiException(ApiException.BAD_REQUEST, "请先移除其子女");
            }
        }
        tree.remove(marriage.id);
        return null;
    }

    private Marriage newMarriage(Map<String, Marriage> tree, String parentId, String mainUserId) {
        Marriage marriage = new Marriage();
        marriage.id = store.newId();
        marriage.parentId = parentId;
        marriage.mainUserId = mainUserId;
        tree.put(marriage.id, marriage);
        return marriage;
    }

    private Map<String, Marriage> tree(Store.Family family) {
        return trees.computeIfAbsent(family.id, id -> new LinkedHashMap<>());
    }

    /** The top of the tree: the marriage above all others; it starts with the family's owner. */
    private synchronized Marriage root(Store.Family family) {
        Map<String, Marriage> tree = tree(family);
        if (tree.isEmpty()) newMarriage(tree, null, family.memberIds.get(0));
        Marriage marriage = tree.values().iterator().next();
        while (marriage.parentId != null && tree.containsKey(marriage.parentId)) marriage = tree.get(marriage.parentId);
        return marriage;
    }

    private Map<String, Object> marriageModel(Store.Family family, Map<String, Marriage> tree, String id) {
        Marriage marriage = tree.get(id);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("marriageId", marriage.id);
        model.put("parentMarriageId", marriage.parentId);
        model.put("mainUser", userModel(family, marriage.mainUserId));
        model.put("mainUserMate", marriage.mateId != null ? userModel(family, marriage.mateId) : null);
        List<Map<String, Object>> children = new ArrayList<>();
        for (Marriage child : new ArrayList<>(tree.values())) {
            if (marriage.id.equals(child.parentId)) children.add(marriageModel(family, tree, child.id));
        }
        model.put("childMarriage", children);
        return model;
    }

    private Map<String, Virtual> virtuals(Store.Family family) {
        return virtuals.computeIfAbsent(family.id, id -> new LinkedHashMap<>());
    }

    private Extra extra(Store.Family family) {
        return extras.computeIfAbsent(family.id, id -> new Extra());
    }

    private String name(Store.Family family, String userId) {
        return (String) userModel(family, userId).get("nickName");
    }

    /** A member as the family app's UserModel: userType 1 a user, 2 a virtual member. */
    private Map<String, Object> userModel(Store.Family family, String id) {
        Virtual virtual = virtuals(family).get(id);
        if (virtual != null) {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("id", virtual.id);
            model.put("nickName", virtual.nickName);
            model.put("gender", virtual.gender);
            model.put("userType", 2);
            return model;
        }
        Map<String, Object> model = new LinkedHashMap<>(familyApp.user(store.users.get(id)));
        model.put("userType", 1);
        return model;
    }

    /** The family app's FamilyModel, as the user sees it. */
    private Map<String, Object> model(Store.User user, Store.Family family) {
        Extra extra = extra(family);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", family.id);
        model.put("familyName", family.name);
        model.put("familyImg", extra.img != null ? extra.img : family.cover);
        model.put("familyPrecepts", extra.precepts);
        model.put("familyStyle", extra.style);
        model.put("familyBackground", extra.background);
        model.put("fileCount", files.fileCount(family.id));
        model.put("bigCount", files.bigEventCount(family.id));
        // Until the user chooses one, the first family is the common one.
        String common = commonFamilies.getOrDefault(user.id, store.familiesOf(user).get(0).id);
        model.put("commonlyUsedFlag", family.id.equals(common) ? 1 : 0);
        model.put("ownerFlag", family.memberIds.get(0).equals(user.id) ? 1 : 0);
        List<Map<String, Object>> members = new ArrayList<>();
        for (String id : family.memberIds) members.add(userModel(family, id));
        model.put("familyMember", members);
        return model;
    }
}
