// Stand-in for the app's backend server: classes (code lookup, joining, admins, teachers, subjects, parents) and families (members, children, relations, invitations).
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * OrganizationApi's endpoints over the Store's schools, classes, families and children. What the
 * Store does not hold (class admins, teachers and their subjects, parents taken off a class,
 * members' relations) is kept here by id; invitations go out as messages ({@link MessageModule}).
 * A family's master is its first member.
 */
final class OrganizationModule implements Module {
    /** At most this many admins in a class. */
    static final int MAX_ADMINS = 3;
    static final String[][] RELATIONS = {{"1", "爸爸"}, {"2", "妈妈"}, {"3", "爷爷"}, {"4", "奶奶"}, {"5", "外公"}, {"6", "外婆"}, {"7", "其他"}};
    static final String[][] SUBJECTS = {{"1", "语文"}, {"2", "数学"}, {"3", "英语"}, {"4", "音乐"}, {"5", "体育"}};
    static final String[] GRADE_NAMES = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};

    private final Store store;
    private final Map<String, List<String>> admins = new LinkedHashMap<>();
    /** Class id → teacher user id → subject ids. */
    private final Map<String, Map<String, List<String>>> teachers = new LinkedHashMap<>();
    /** Class id → parents taken off the class. */
    private final Map<String, Set<String>> removedParents = new LinkedHashMap<>();
    /** Family id → member user id → relation id. */
    private final Map<String, Map<String, String>> relations = new LinkedHashMap<>();
    /** Class id → logo file id. */
    private final Map<String, String> logos = new LinkedHashMap<>();
    private final MessageModule messages;

    OrganizationModule(Store store, MessageModule messages) {
        this.store = store;
        this.messages = messages;
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia-edu/jiajiaClass/getClassIdSchoolName", this::getClassIdSchoolName);
        routes.get("jiajia-edu/school/getSchoolList", this::getSchoolList);
        routes.get("jiajia-edu/grade/getGradeList", this::getGradeList);
        routes.get("jiajia-edu/jiajiaClass/getClassList", this::getClassList);
        routes.post("jiajia-edu/jiajiaClass/addToClass", this::addToClass);
        routes.get("jiajia-edu/jiajiaClass/getClassSetInfo", this::getClassSetInfo);
        routes.post("jiajia-edu/jiajiaClass/updateClassLogo", this::updateClassLogo);
        routes.get("jiajia-edu/classAdmin/getAdminList", this::getAdminList);
        routes.get("jiajia-edu/classAdmin/getNotAdminList", this::getNotAdminList);
        routes.post("jiajia-edu/classAdmin/addAdmin", this::addAdmin);
        routes.post("jiajia-edu/classAdmin/removeAdmin", this::removeAdmin);
        routes.get("jiajia-edu/classTeacher/getClassTeachers", this::getClassTeachers);
        routes.post("jiajia-edu/classTeacher/deleteClassTeacher", this::deleteClassTeacher);
        routes.get("jiajia-edu/subject/getList", this::getSubjects);
        routes.post("jiajia-edu/classTeacher/updateSubject", this::updateSubject);
        routes.get("jiajia-edu/classChild/getChildrenList", this::getChildrenList);
        routes.get("jiajia-edu/classChild/getChildAndParentList", this::getChildAndParentList);
        routes.post("jiajia-edu/classChild/removeParent", this::removeParent);
        routes.post("jiajia-edu/classChild/sendJoinClassMessage", request -> invite(request, "class"));
        routes.get("jiajia-family/family/searchParents", this::searchParents);
        routes.get("jiajia-family/family/getUserList", this::getUserList);
        routes.get("jiajia-family/family/searchFamily", this::searchFamily);
        routes.post("jiajia-family/family/inviteJoinData", request -> invite(request, "invite"));
        routes.post("jiajia-family/family/joinFamily", request -> invite(request, "join"));
        routes.post("jiajia-family/family/updateFamily", this::updateFamily);
        routes.post("jiajia-family/family/transferMaster", this::transferMaster);
        routes.get("jiajia-family/family/getFamilyMembers", this::getFamilyMembers);
        routes.post("jiajia-family/family/deleteMembers", this::deleteMembers);
        routes.get("jiajia-family/family/getFamilyRelations", request -> pager(relationItems()));
        routes.post("jiajia-family/family/updateRelation", this::updateRelation);
        routes.post("jiajia-family/child/updateChildByFamily", this::updateChildByFamily);
        routes.post("jiajia-family/child/updateChild", this::updateChild);
        routes.post("jiajia-family/child/updateFollow", this::updateFollow);
    }

    // ---- lookups

    private Store.SchoolClass schoolClass(String classId) {
        Store.SchoolClass found = classId == null ? null : store.classes.get(classId);
        if (found == null) {
            throw new ApiException(ApiException.NOT_FOUND, "班级号不存在，请核对后重新输入");
        }
        return found;
    }

    /** The class, which the user must belong to through a child or as its teacher. */
    private Store.SchoolClass classOfUser(Request request, String classId) {
        Store.User user = request.user();
        Store.SchoolClass found = schoolClass(classId);
        if (!parentsOf(found).contains(user.id) && !teachersOf(found.id).containsKey(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "您不是该班级的成员");
        }
        return found;
    }

    private Store.Family familyOfUser(Store.User user, String familyId) {
        Store.Family family = familyId == null ? null : store.families.get(familyId);
        if (family == null || !family.memberIds.contains(user.id)) {
            throw new ApiException(ApiException.NOT_FOUND, "家庭不存在");
        }
        return family;
    }

    private static void requireMaster(Store.User user, Store.Family family) {
        if (!family.memberIds.get(0).equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "只有家主可以操作");
        }
    }

    private List<Store.Child> childrenIn(Store.SchoolClass schoolClass) {
        List<Store.Child> list = new ArrayList<>();
        for (Store.Child child : store.children.values()) {
            if (schoolClass.id.equals(child.classId)) list.add(child);
        }
        return list;
    }

    private List<Store.Family> familiesOfChild(Store.Child child) {
        List<Store.Family> list = new ArrayList<>();
        for (Store.Family family : store.families.values()) {
            if (family.childIds.contains(child.id)) list.add(family);
        }
        return list;
    }

    /** The grown-ups of the families of the class's children, less those taken off the class. */
    private Set<String> parentsOf(Store.SchoolClass schoolClass) {
        Set<String> ids = new LinkedHashSet<>();
        Set<String> removed = removedParents.getOrDefault(schoolClass.id, Set.of());
        for (Store.Child child : childrenIn(schoolClass)) {
            for (Store.Family family : familiesOfChild(child)) {
                for (String id : family.memberIds) {
                    if (!removed.contains(id)) ids.add(id);
                }
            }
        }
        return ids;
    }

    private Map<String, List<String>> teachersOf(String classId) {
        return teachers.computeIfAbsent(classId, id -> new LinkedHashMap<>());
    }

    private List<String> adminsOf(String classId) {
        return admins.computeIfAbsent(classId, id -> new ArrayList<>());
    }

    boolean isAdmin(String classId, String userId) {
        return adminsOf(classId).contains(userId);
    }

    private String relationOf(Store.Family family, String userId) {
        return relations.getOrDefault(family.id, Map.of()).getOrDefault(userId, "7");
    }

    private static String relationName(String relationId) {
        for (String[] relation : RELATIONS) {
            if (relation[0].equals(relationId)) return relation[1];
        }
        return "其他";
    }

    private static String displayName(Store.User user) {
        return user.realName != null ? user.realName : user.userName;
    }

    private static String gender(Integer gender) {
        return gender == null ? "1" : String.valueOf(gender);
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.isJsonObject() ? item.getAsJsonObject().get(item.getAsJsonObject().has("subjectId") ? "subjectId" : "userId").getAsString() : item.getAsString());
            }
        }
        return list;
    }

    private static Map<String, Object> pager(List<?> items) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", items);
        page.put("curPage", 1);
        page.put("offset", 0);
        page.put("over", true);
        page.put("pageCount", 1);
        page.put("size", items.size());
        page.put("total", items.size());
        return page;
    }

    private static ApiException refused(String message) {
        return new ApiException(ApiException.BAD_REQUEST, message);
    }

    /** Answers whose message the screens read as success ("...成功"). */
    private static Reply ok(String message) {
        return ok(message, null);
    }

    private static Reply ok(String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("message", message);
        body.put("data", data);
        return Reply.json(body);
    }

    // ---- classes

    /** The class and school of a class code (the class id); an unknown code is refused. */
    private Object getClassIdSchoolName(Request request) {
        request.user();
        Store.SchoolClass found = schoolClass(request.query("classId"));
        Store.School school = store.schools.get(found.schoolId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classId", found.id);
        data.put("className", found.name);
        data.put("grade", gradeName(found));
        data.put("schoolId", school.id);
        data.put("schoolName", school.name);
        data.put("schoolUrl", request.baseUrl());
        return data;
    }

    private static String gradeName(Store.SchoolClass schoolClass) {
        int grade = Integer.parseInt(schoolClass.grade);
        return grade < GRADE_NAMES.length ? GRADE_NAMES[grade] : schoolClass.grade + "年级";
    }

    private Object getSchoolList(Request request) {
        request.user();
        List<Map<String, Object>> schools = new ArrayList<>();
        for (Store.School school : store.schools.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("logoUrl", "");
            item.put("schoolId", school.id);
            item.put("schoolName", school.name);
            item.put("schoolUrl", request.baseUrl());
            schools.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("school", schools);
        group.put("str", "全部学校");
        return List.of(group);
    }

    /** The grades the school's classes are in, each once. */
    private Object getGradeList(Request request) {
        request.user();
        String schoolId = request.query("schoolId");
        Map<String, Map<String, Object>> grades = new LinkedHashMap<>();
        for (Store.SchoolClass schoolClass : store.classes.values()) {
            if (!schoolClass.schoolId.equals(schoolId)) continue;
            String key = schoolClass.classType + "/" + schoolClass.grade;
            if (grades.containsKey(key)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("classType", schoolClass.classType);
            item.put("classTypeName", "2".equals(schoolClass.classType) ? "小学" : "");
            item.put("grade", schoolClass.grade);
            item.put("gradeName", gradeName(schoolClass));
            grades.put(key, item);
        }
        return new ArrayList<>(grades.values());
    }

    private Object getClassList(Request request) {
        request.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.SchoolClass schoolClass : store.classes.values()) {
            if (schoolClass.schoolId.equals(request.query("schoolId")) && schoolClass.classType.equals(request.query("classType"))
                    && schoolClass.grade.equals(request.query("grade"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("classId", schoolClass.id);
                item.put("className", schoolClass.name);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Puts the user's child of that name into the class. A child whose ID card is on record must
     * match it; a child without one gets the number given.
     */
    private Object addToClass(Request request) {
        Store.User user = request.user();
        Store.SchoolClass target = schoolClass(request.required("classId"));
        String name = request.required("childName");
        String idCard = request.required("childId");
        for (Store.Child child : store.childrenOf(user)) {
            if (!child.name.equals(name)) continue;
            if (child.idCard != null && !child.idCard.equals(idCard)) break;
            child.idCard = idCard;
            child.classId = target.id;
            int studentNo = 0;
            for (Store.Child other : childrenIn(target)) studentNo = Math.max(studentNo, other.studentNo);
            child.studentNo = studentNo + 1;
            return ok("加入成功");
        }
        throw refused("孩子身份证号或姓名与学校信息不匹配");
    }

    private Object getClassSetInfo(Request request) {
        Store.SchoolClass found = classOfUser(request, request.query("classId"));
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> children = new ArrayList<>();
        for (Store.Child child : childrenIn(found)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", child.name);
            item.put("proFile", child.profile);
            item.put("childId", child.id);
            item.put("gender", String.valueOf(child.gender));
            children.add(item);
        }
        Set<String> subjectIds = new LinkedHashSet<>();
        List<Map<String, Object>> teacherList = new ArrayList<>();
        for (Map.Entry<String, List<String>> teacher : teachersOf(found.id).entrySet()) {
            Store.User user = store.users.get(teacher.getKey());
            subjectIds.addAll(teacher.getValue());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", displayName(user));
            item.put("proFile", user.profileUrl);
            item.put("userId", user.id);
            item.put("gender", gender(user.gender));
            teacherList.add(item);
        }
        data.put("children", children);
        data.put("classId", found.id);
        data.put("className", found.name);
        data.put("logo", logos.get(found.id));
        data.put("logoUrl", logos.containsKey(found.id) ? request.baseUrl() + "file/" + logos.get(found.id) : null);
        data.put("schoolName", store.schools.get(found.schoolId).name);
        data.put("subjects", subjectList(subjectIds));
        data.put("teachers", teacherList);
        return data;
    }

    private static List<Map<String, Object>> subjectList(Iterable<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            for (String[] subject : SUBJECTS) {
                if (subject[0].equals(id)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", subject[0]);
                    item.put("name", subject[1]);
                    list.add(item);
                }
            }
        }
        return list;
    }

    private Object updateClassLogo(Request request) {
        Store.SchoolClass found = classOfUser(request, request.required("classId"));
        logos.put(found.id, request.required("fileId"));
        return ok("修改成功");
    }

    /** A parent as the admin lists show one: with the children through which it is in the class. */
    private Map<String, Object> parentItem(Store.User user, Store.SchoolClass schoolClass) {
        Map<String, Object> item = new LinkedHashMap<>();
        List<Map<String, Object>> children = new ArrayList<>();
        for (Store.Family family : store.familiesOf(user)) {
            for (String childId : family.childIds) {
                Store.Child child = store.children.get(childId);
                if (child == null || !schoolClass.id.equals(child.classId)) continue;
                Map<String, Object> relation = new LinkedHashMap<>();
                relation.put("realName", child.name);
                relation.put("relation", relationOf(family, user.id));
                relation.put("userId", user.id);
                children.add(relation);
            }
        }
        item.put("children", children);
        item.put("name", displayName(user));
        item.put("proFile", user.profileUrl);
        item.put("userId", user.id);
        item.put("gender", gender(user.gender));
        return item;
    }

    private Object getAdminList(Request request) {
        Store.SchoolClass found = classOfUser(request, request.query("classId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : adminsOf(found.id)) list.add(parentItem(store.users.get(id), found));
        return list;
    }

    /** The class's parents who are not admins, grouped by child; "name" narrows by parent name. */
    private Object getNotAdminList(Request request) {
        Store.SchoolClass found = classOfUser(request, request.query("classId"));
        String name = request.query("name");
        Set<String> parents = parentsOf(found);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Store.Child child : childrenIn(found)) {
            List<Map<String, Object>> patents = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Store.Family family : familiesOfChild(child)) {
                for (String id : family.memberIds) {
                    Store.User user = store.users.get(id);
                    if (!parents.contains(id) || adminsOf(found.id).contains(id) || !seen.add(id)) continue;
                    if (name != null && !displayName(user).contains(name)) continue;
                    patents.add(parentItem(user, found));
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("patents", patents);
            group.put("str", child.name);
            groups.add(group);
        }
        return groups;
    }

    private Object addAdmin(Request request) {
        Store.SchoolClass found = classOfUser(request, request.required("classId"));
        List<String> ids = strings(request.json().get("userIds"));
        List<String> current = adminsOf(found.id);
        Set<String> parents = parentsOf(found);
        List<String> added = new ArrayList<>();
        for (String id : ids) {
            if (!parents.contains(id)) throw refused("只能添加本班家长为管理员");
            if (!current.contains(id) && !added.contains(id)) added.add(id);
        }
        if (current.size() + added.size() > MAX_ADMINS) {
            throw refused("班级管理员最多" + MAX_ADMINS + "人");
        }
        current.addAll(added);
        return ok("添加成功");
    }

    private Object removeAdmin(Request request) {
        Store.SchoolClass found = classOfUser(request, request.required("classId"));
        if (!adminsOf(found.id).remove(request.required("userId"))) {
            throw refused("该用户不是班级管理员");
        }
        return ok("移除成功");
    }

    private Object getClassTeachers(Request request) {
        Store.SchoolClass found = classOfUser(request, request.query("classId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> teacher : teachersOf(found.id).entrySet()) {
            Store.User user = store.users.get(teacher.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("isAdmin", adminsOf(found.id).contains(user.id) ? 1 : 0);
            item.put("master", list.isEmpty());
            item.put("name", displayName(user));
            item.put("proFile", user.profileUrl);
            item.put("subjects", subjectList(teacher.getValue()));
            item.put("userId", user.id);
            item.put("mobile", user.mobile);
            item.put("gender", gender(user.gender));
            list.add(item);
        }
        return pager(list);
    }

    /** Takes a teacher off the class; a parent sending its own id leaves the class. */
    private Object deleteClassTeacher(Request request) {
        Store.SchoolClass found = classOfUser(request, request.required("classId"));
        String userId = request.required("userId");
        if (teachersOf(found.id).remove(userId) == null) {
            if (!userId.equals(request.user().id) || !parentsOf(found).contains(userId)) throw refused("该老师不在本班");
            removedParents.computeIfAbsent(found.id, id -> new LinkedHashSet<>()).add(userId);
        }
        return ok("删除成功");
    }

    private Object getSubjects(Request request) {
        request.user();
        String schoolId = request.query("schoolId");
        if (!store.schools.containsKey(schoolId)) throw new ApiException(ApiException.NOT_FOUND, "学校不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] subject : SUBJECTS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("createTime", "");
            item.put("deleted", false);
            item.put("id", subject[0]);
            item.put("name", subject[1]);
            item.put("schoolId", schoolId);
            item.put("updateTime", "");
            list.add(item);
        }
        return list;
    }

    /** Sets a teacher's subjects in the class; a user not yet teaching there becomes its teacher. */
    private Object updateSubject(Request request) {
        Store.SchoolClass found = classOfUser(request, request.required("classId"));
        String userId = request.required("userId");
        if (!store.users.containsKey(userId)) throw new ApiException(ApiException.NOT_FOUND, "用户不存在");
        List<String> subjects = strings(request.json().get("subjects"));
        for (String id : subjects) {
            if (subjectList(List.of(id)).isEmpty()) throw refused("科目不存在");
        }
        teachersOf(found.id).put(userId, subjects);
        return ok("修改成功");
    }

    private Object getChildrenList(Request request) {
        Store.SchoolClass found = classOfUser(request, request.query("classId"));
        List<Map<String, Object>> children = new ArrayList<>();
        Set<String> removed = removedParents.getOrDefault(found.id, Set.of());
        for (Store.Child child : childrenIn(found)) {
            int count = 0;
            for (Store.Family family : familiesOfChild(child)) {
                for (String id : family.memberIds) if (!removed.contains(id)) count++;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("childId", child.id);
            item.put("count", count);
            item.put("name", child.name);
            item.put("gender", String.valueOf(child.gender));
            item.put("proFile", child.profile);
            children.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("children", children);
        group.put("str", "全部学生");
        return List.of(group);
    }

    private Object getChildAndParentList(Request request) {
        Store.SchoolClass found = classOfUser(request, request.query("classId"));
        Store.Child child = store.children.get(request.query("childId"));
        if (child == null || !found.id.equals(child.classId)) throw new ApiException(ApiException.NOT_FOUND, "学生不在本班");
        Set<String> removed = removedParents.getOrDefault(found.id, Set.of());
        List<Map<String, Object>> parents = new ArrayList<>();
        for (Store.Family family : familiesOfChild(child)) {
            for (String id : family.memberIds) {
                if (removed.contains(id)) continue;
                Store.User user = store.users.get(id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("mobile", user.mobile);
                item.put("realName", displayName(user));
                item.put("relation", relationName(relationOf(family, id)));
                item.put("userId", id);
                item.put("profileUrl", user.profileUrl);
                item.put("gender", gender(user.gender));
                parents.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("childId", child.id);
        data.put("name", child.name);
        data.put("parents", parents);
        data.put("proFile", child.profile);
        data.put("gender", String.valueOf(child.gender));
        return data;
    }

    /** Takes parents off the class (they stay in their families); only an admin may. */
    private Object removeParent(Request request) {
        Store.User user = request.user();
        Store.SchoolClass found = classOfUser(request, request.required("classId"));
        if (!adminsOf(found.id).contains(user.id) && !teachersOf(found.id).containsKey(user.id)) {
            throw refused("只有班级管理员可以移除家长");
        }
        List<String> ids = strings(request.json().get("parents"));
        removedParents.computeIfAbsent(found.id, id -> new LinkedHashSet<>()).addAll(ids);
        adminsOf(found.id).removeAll(ids);
        return ok("移除成功");
    }

    // ---- families

    private Map<String, Object> userItem(Store.User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("profileUrl", user.profileUrl);
        item.put("mobile", user.mobile);
        item.put("name", user.userName);
        item.put("userId", user.id);
        item.put("gender", gender(user.gender));
        item.put("realName", displayName(user));
        item.put("id", user.id);
        return item;
    }

    private List<Map<String, Object>> findUsers(Request request, String key) {
        Store.User me = request.user();
        List<Map<String, Object>> list = new ArrayList<>();
        if (key == null || key.trim().isEmpty()) return list;
        for (Store.User user : store.users.values()) {
            if (user != me && (key.equals(user.mobile) || displayName(user).contains(key.trim()))) list.add(userItem(user));
        }
        return list;
    }

    private Object searchParents(Request request) {
        return findUsers(request, request.query("nameOrMobile"));
    }

    private Object getUserList(Request request) {
        return pager(findUsers(request, request.query("familyName")));
    }

    /** Families whose name or master's mobile matches the key. */
    private Object searchFamily(Request request) {
        request.user();
        String key = request.query("key");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Family family : store.families.values()) {
            Store.User master = store.users.get(family.memberIds.get(0));
            if (key == null || key.isEmpty() || !(family.name.contains(key) || key.equals(master.mobile))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cover", family.cover);
            item.put("coverUrl", family.cover == null ? "" : family.cover);
            item.put("id", family.id);
            item.put("mobile", master.mobile);
            item.put("name", family.name);
            item.put("realName", displayName(master));
            list.add(item);
        }
        return pager(list);
    }

    /**
     * A message for the one who must answer: an invitation into the user's family ("invite", type
     * "11" to userId), a request to join a family ("join", type "10" to its master) or an
     * invitation into the class ("class", type "2" to userId, with the class's data). Accepting
     * it does the joining (MessageModule's approveJoin; ClassInformationActivity for a class).
     */
    private Object invite(Request request, String kind) {
        Store.User user = request.user();
        String content = request.string("content") == null ? "" : request.string("content");
        if ("class".equals(kind)) {
            Store.SchoolClass found = classOfUser(request, request.required("classId"));
            MessageModule.Message message = messages.deliver(userOf(request.required("userId")), "2", "班级邀请", content, user);
            message.fickleId = found.id;
            message.schoolId = found.schoolId;
            message.parameters = BackendServer.GSON.toJson(classData(request, found, displayName(user)));
        } else if ("invite".equals(kind)) {
            Store.Family family = familyOfUser(user, request.required("familyId"));
            Store.User invited = userOf(request.required("userId"));
            if (family.memberIds.contains(invited.id)) throw refused("对方已是家庭成员");
            messages.deliver(invited, "11", "家庭邀请", content, user).fickleId = family.id;
        } else {
            Store.Family family = store.families.get(request.required("familyId"));
            if (family == null) throw new ApiException(ApiException.NOT_FOUND, "家庭不存在");
            if (family.memberIds.contains(user.id)) throw refused("您已是该家庭成员");
            MessageModule.Message message = messages.deliver(store.users.get(family.memberIds.get(0)), "10", "加入家庭申请", content, user);
            message.fickleId = family.id;
            message.schoolId = request.string("schoolId") == null ? "" : request.string("schoolId");
        }
        return ok("发送成功");
    }

    private Store.User userOf(String userId) {
        Store.User found = store.users.get(userId);
        if (found == null) throw new ApiException(ApiException.NOT_FOUND, "用户不存在");
        return found;
    }

    /** The class as ParametersSchool reads it, for the invited parent's class information screen. */
    private Map<String, Object> classData(Request request, Store.SchoolClass found, String realName) {
        Store.School school = store.schools.get(found.schoolId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classId", found.id);
        data.put("className", found.name);
        data.put("classType", found.classType);
        data.put("classTypeName", "2".equals(found.classType) ? "小学" : "");
        data.put("grade", gradeName(found));
        data.put("gradeName", gradeName(found));
        data.put("realName", realName);
        data.put("schoolCode", school.code);
        data.put("schoolId", school.id);
        data.put("schoolName", school.name);
        data.put("schoolUrl", request.baseUrl());
        return data;
    }

    private Object updateFamily(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOfUser(user, request.required("id"));
        requireMaster(user, family);
        String name = request.string("name");
        String cover = request.string("cover");
        if (name != null && !name.trim().isEmpty()) family.name = name.trim();
        if (cover != null && !cover.isEmpty()) family.cover = cover;
        return ok("修改成功");
    }

    /** Makes another member the family's master (its first member). */
    private Object transferMaster(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOfUser(user, request.required("familyId"));
        requireMaster(user, family);
        String to = request.required("userId");
        if (!family.memberIds.contains(to)) throw refused("对方不是家庭成员");
        family.memberIds.remove(to);
        family.memberIds.add(0, to);
        return ok("转让成功");
    }

    private Object getFamilyMembers(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOfUser(user, request.query("familyId"));
        String realName = request.query("realName");
        List<Map<String, Object>> parents = new ArrayList<>();
        for (String id : family.memberIds.subList(1, family.memberIds.size())) {
            Store.User member = store.users.get(id);
            if (realName != null && !displayName(member).contains(realName)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gender", member.gender == null ? 1 : member.gender);
            item.put("profile", member.profileUrl);
            item.put("realName", displayName(member));
            item.put("userId", id);
            parents.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("parent", parents);
        group.put("str", "家庭成员");
        return List.of(group);
    }

    private Object deleteMembers(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOfUser(user, request.required("familyId"));
        requireMaster(user, family);
        for (String id : strings(request.json().get("userIds"))) {
            if (id.equals(user.id)) throw refused("不能移除自己");
            if (family.memberIds.remove(id)) {
                Store.User member = store.users.get(id);
                if (member != null) member.familyIds.remove(family.id);
            }
        }
        return ok("移除成功");
    }

    private static List<Map<String, Object>> relationItems() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] relation : RELATIONS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("createTime", "");
            item.put("deleted", false);
            item.put("id", relation[0]);
            item.put("name", relation[1]);
            item.put("sort", Integer.parseInt(relation[0]));
            item.put("updateTime", "");
            list.add(item);
        }
        return list;
    }

    private Object updateRelation(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOfUser(user, request.required("familyId"));
        String userId = request.required("userId");
        String relationId = request.required("relationId");
        if (!family.memberIds.contains(userId)) throw refused("对方不是家庭成员");
        if (!userId.equals(user.id)) requireMaster(user, family);
        if (Arrays.stream(RELATIONS).noneMatch(r -> r[0].equals(relationId))) throw refused("关系不存在");
        relations.computeIfAbsent(family.id, id -> new LinkedHashMap<>()).put(userId, relationId);
        return ok("修改成功");
    }

    private void fillChild(Request request, Store.Child child) {
        String realName = request.string("realName");
        if (realName != null && !realName.trim().isEmpty()) child.name = realName.trim();
        String gender = request.string("gender");
        if (gender != null) child.gender = Integer.parseInt(gender);
        String profile = request.string("profile");
        if (profile != null) child.profile = profile;
        String idCard = request.string("idCard");
        if (idCard != null && !idCard.isEmpty()) child.idCard = idCard;
        String birthday = request.string("birthday");
        if (birthday != null) child.birthday = birthday;
    }

    /** Adds a child to the user's family; the child is in no class yet. */
    private Object updateChildByFamily(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOfUser(user, request.required("familyId"));
        request.required("realName");
        Store.Child child = new Store.Child(store.newId(), "", null, 0);
        fillChild(request, child);
        child.followId = user.id;
        store.children.put(child.id, child);
        family.childIds.add(child.id);
        return ok("添加成功", child.id);
    }

    /** Edits a child of one of the user's families. */
    private Object updateChild(Request request) {
        Store.User user = request.user();
        Store.Child child = store.children.get(request.required("id"));
        if (child == null || !store.childrenOf(user).contains(child)) throw new ApiException(ApiException.NOT_FOUND, "孩子不存在");
        fillChild(request, child);
        return ok("修改成功");
    }

    /**
     * Hands over to userId (the grown-up chosen) the children of the user's families that follow
     * followId (the one they follow now: the user, in the app) and share a family with userId. The
     * request names no child: they are the ones that follow followId.
     */
    private Object updateFollow(Request request) {
        Store.User user = request.user();
        String userId = request.required("userId");
        String followId = request.required("followId");
        boolean following = false;
        List<Store.Child> moved = new ArrayList<>();
        for (Store.Child child : store.childrenOf(user)) {
            if (!followId.equals(child.followId)) continue;
            following = true;
            for (Store.Family family : familiesOfChild(child)) {
                if (family.memberIds.contains(userId) && !moved.contains(child)) moved.add(child);
            }
        }
        if (!following) throw new ApiException(ApiException.NOT_FOUND, "孩子不存在");
        if (moved.isEmpty()) throw refused("对方不是孩子的家人");
        for (Store.Child child : moved) child.followId = userId;
        return ok("移动成功");
    }
}
