// Stand-in for the app's backend server: the home tab (banners, family templates, search, school login, profile photos, the family shown on the tab).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HomeService's endpoints, and the common service's family and class-member ones the home tab
 * reads. Classes, children and families come from the {@link Store}; templates and banners are
 * kept here. The nested classes carry the field names of the app's entities, which Gson reads.
 */
final class HomeModule implements Module {
    private final Store store;
    private final OrganizationModule organization;
    private final Map<String, TemplateType> types = new LinkedHashMap<>();
    private final List<Template> templates = new ArrayList<>();
    private final List<Banner> banners = new ArrayList<>();

    HomeModule(Store store, OrganizationModule organization) {
        this.store = store;
        this.organization = organization;
        TemplateType growth = type("成长");
        TemplateType festival = type("节日");
        template(growth, "第一次上学");
        template(growth, "生日快乐");
        template(festival, "春节全家福");
        Banner banner = new Banner();
        banner.id = store.newId();
        banner.title = "欢迎使用家校相册";
        banner.locationCode = "APP-HOME-TOP-BANNER";
        banner.coverUrl = "";
        banners.add(banner);
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia-family/banner/getBannerList", this::getBannerList);
        routes.post("jiajia-edu/jiajiaClass/loginForEdu", this::loginForEdu);
        routes.get("jiajia-edu/jiajiaClass/getUserInfoForClass", this::getUserInfoForClass);
        routes.get("jiajia-family/template/getTemplateTypes", request -> new ArrayList<>(types.values()));
        routes.get("jiajia-family/template/getTemplateList", request -> page(request, pictured(request, templates)));
        routes.get("jiajia-family/template/getTemplateListByType", this::getTemplateListByType);
        routes.get("jiajia-family/template/searchTemplates", this::searchTemplates);
        routes.get("jiajia-family/child/searchChildren", this::searchChildren);
        routes.post("jiajia-edu/student/updateStudentProfile", request -> updateProfile(request, "idCard"));
        routes.post("jiajia-family/child/updateChildProfile", request -> updateProfile(request, "childId"));
        routes.get("jiajia-family/family/getMyFamilyInfo", this::getMyFamilyInfo);
        routes.get("jiajia-family/familyMember/getList", this::getFamilyMemberList);
        routes.post("jiajia-family/family/quit", this::quitFamily);
    }

    static final class TemplateType {
        String id;
        String name;
        String parentId = "0";
        String schoolId = "";
        String createTime = "";
        String updateTime = "";
        boolean deleted;
        int isSinglePageType;
    }

    static final class Template {
        String id;
        String typeId;
        String title;
        String cover = "";
        String coverUrl = "";
        List<String> coverUrlList;
        String content = "";
        int usedCount;
        transient String typeName;
    }

    /** A template as the search answers it (HomeTemplateItem's names). */
    static final class FoundTemplate {
        String id;
        String title;
        String cover;
        String coverUrl;
        List<String> coverUrlList;
        int type;
        String type_name;
        int school_id;
        int usedCount;
        int collectionCount;
        boolean isCollectioned;
        String content;
    }

    static final class Banner {
        String id;
        String title;
        String coverUrl;
        String locationCode;
        int targetType;
    }

    static final class Pager {
        Object items;
        int curPage;
        int offset;
        boolean over;
        int pageCount;
        int size;
        int total;
    }

    static final class FoundChild {
        String childId;
        String id;
        String realName;
        String className;
        String schoolName;
        String familyId;
        String idCard = "";
        String createTime = "";
        String updateTime = "";
        String userId;
        String profile;
        Integer gender;
        int type = 1;
        int relationId;
        boolean isMaster;
        boolean deleted;
    }

    static final class FamilyInfo {
        String id;
        String name;
        String coverUrl;
        String city = "";
        String cityCode = "";
        boolean isMaster;
    }

    static final class FamilyMember {
        String userId;
        String childId;
        String familyId;
        String realName;
        String profileUrl;
        String mobile;
        Integer gender;
        int type;
        boolean isMaster;
        String city = "";
        String createTime = "";
        String idCard;
        String birthday;
        String profile;
        String followId;
    }

    static final class UserInfoForClass {
        String id;
        String childCardId = "";
        String classId;
        String schoolId;
        String name;
        String createTime = "";
        String updateTime = "";
        int isAdmin;
        int type = 1;
        long userId;
        boolean deleted;
    }

    private TemplateType type(String name) {
        TemplateType type = new TemplateType();
        type.id = store.newId();
        type.name = name;
        types.put(type.id, type);
        return type;
    }

    private void template(TemplateType type, String title) {
        Template template = new Template();
        template.id = store.newId();
        template.typeId = type.id;
        template.typeName = type.name;
        template.title = title;
        templates.add(template);
    }

    /** The templates with their pages' pictures at this server's address (PublishModule.pictures). */
    private static List<Template> pictured(Request request, List<Template> list) {
        for (Template template : list) {
            template.coverUrlList = PublishModule.pictures(request.baseUrl(), template.id);
            template.coverUrl = template.coverUrlList.get(0);
        }
        return list;
    }

    /** One page (pageNum from 1, pageSize) of the list, in ApiPagerResponse's shape. */
    private static Pager page(Request request, List<?> all) {
        int pageNum = intQuery(request, "pageNum", 1);
        int pageSize = intQuery(request, "pageSize", 10);
        if (pageNum < 1 || pageSize < 1) {
            throw new ApiException(ApiException.BAD_REQUEST, "分页参数错误");
        }
        int from = Math.min((pageNum - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        Pager pager = new Pager();
        pager.items = new ArrayList<>(all.subList(from, to));
        pager.curPage = pageNum;
        pager.offset = from;
        pager.size = pageSize;
        pager.total = all.size();
        pager.pageCount = (all.size() + pageSize - 1) / pageSize;
        pager.over = to >= all.size();
        return pager;
    }

    private static int intQuery(Request request, String name, int absent) {
        String value = request.query(name);
        if (value == null || value.isEmpty()) return absent;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数" + name + "格式错误");
        }
    }

    private Object getBannerList(Request request) {
        request.user();
        String code = request.query("locationCode");
        List<Banner> found = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.locationCode.equals(code)) found.add(banner);
        }
        return page(request, found);
    }

    /** Signs the user in to a school one of whose classes holds one of the user's children. */
    private Object loginForEdu(Request request) {
        Store.User user = request.user();
        String schoolId = request.required("schoolId");
        Store.SchoolClass schoolClass = classOfUserIn(user, schoolId);
        if (schoolClass == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "您不是该学校的成员");
        }
        // The app reads the answer as non-null data.
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("schoolId", schoolId);
        login.put("classId", schoolClass.id);
        return login;
    }

    private Store.SchoolClass classOfUserIn(Store.User user, String schoolId) {
        for (Store.Child child : store.childrenOf(user)) {
            Store.SchoolClass schoolClass = store.classes.get(child.classId);
            if (schoolClass != null && schoolClass.schoolId.equals(schoolId)) return schoolClass;
        }
        return null;
    }

    private Object getUserInfoForClass(Request request) {
        Store.User user = request.user();
        String classId = request.query("classId");
        for (Store.Child child : store.childrenOf(user)) {
            if (child.classId.equals(classId)) {
                UserInfoForClass info = new UserInfoForClass();
                info.id = child.id;
                info.classId = classId;
                info.schoolId = store.classes.get(classId).schoolId;
                info.name = child.name;
                info.userId = Long.parseLong(user.id);
                info.isAdmin = organization.isAdmin(classId, user.id) ? 1 : 0;
                return info;
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "您不在该班级中");
    }

    private Object getTemplateListByType(Request request) {
        String typeId = request.query("typeId");
        if (!types.containsKey(typeId)) {
            throw new ApiException(ApiException.NOT_FOUND, "模板分类不存在");
        }
        List<Template> found = new ArrayList<>();
        for (Template template : templates) {
            if (template.typeId.equals(typeId)) found.add(template);
        }
        return page(request, pictured(request, found));
    }

    private Object searchTemplates(Request request) {
        request.user();
        String name = request.query("name");
        List<FoundTemplate> found = new ArrayList<>();
        for (Template template : pictured(request, templates)) {
            if (name != null && !name.isEmpty() && template.title.contains(name)) {
                FoundTemplate item = new FoundTemplate();
                item.id = template.id;
                item.title = template.title;
                item.cover = template.cover;
                item.coverUrl = template.coverUrl;
                item.coverUrlList = template.coverUrlList;
                item.type = Integer.parseInt(template.typeId);
                item.type_name = template.typeName;
                item.usedCount = template.usedCount;
                item.content = template.content;
                found.add(item);
            }
        }
        return page(request, found);
    }

    /** The user's children whose names hold the text. */
    private Object searchChildren(Request request) {
        Store.User user = request.user();
        String name = request.query("name");
        List<FoundChild> found = new ArrayList<>();
        if (name == null || name.isEmpty()) return found;
        for (Store.Family family : store.familiesOf(user)) {
            for (String childId : family.childIds) {
                Store.Child child = store.children.get(childId);
                if (child == null || !child.name.contains(name)) continue;
                Store.SchoolClass schoolClass = store.classes.get(child.classId);
                FoundChild item = new FoundChild();
                item.childId = child.id;
                item.id = child.id;
                item.realName = child.name;
                item.gender = child.gender;
                item.profile = child.profile;
                item.familyId = family.id;
                item.userId = user.id;
                item.className = schoolClass == null ? null : schoolClass.name;
                item.schoolName = schoolClass == null ? null : store.schools.get(schoolClass.schoolId).name;
                found.add(item);
            }
        }
        return found;
    }

    /** Sets a child's profile photo (a file id the upload answered); the child must be the user's. */
    private Object updateProfile(Request request, String idField) {
        Store.User user = request.user();
        String childId = request.required(idField);
        String profile = request.required("profile");
        for (Store.Child child : store.childrenOf(user)) {
            if (child.id.equals(childId)) {
                child.profile = profile;
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("code", 200);
                answer.put("message", "头像上传成功");
                answer.put("data", null);
                return Reply.json(answer);
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "孩子不存在");
    }

    private Store.Family familyOf(Store.User user, String familyId) {
        if (!user.familyIds.contains(familyId) || !store.families.containsKey(familyId)) {
            throw new ApiException(ApiException.BAD_REQUEST, "您不是该家庭的成员");
        }
        return store.families.get(familyId);
    }

    private Object getMyFamilyInfo(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOf(user, request.query("familyId"));
        FamilyInfo info = new FamilyInfo();
        info.id = family.id;
        info.name = family.name;
        info.coverUrl = family.cover;
        info.isMaster = !family.memberIds.isEmpty() && family.memberIds.get(0).equals(user.id);
        return info;
    }

    /** The family's grown-up members (type 2) and its children (type 1, the child's id as userId); "type" keeps one kind. */
    private Object getFamilyMemberList(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOf(user, request.query("familyId"));
        String type = request.query("type");
        List<FamilyMember> members = new ArrayList<>();
        for (String memberId : type == null || type.equals("2") ? family.memberIds : List.<String>of()) {
            Store.User member = store.users.get(memberId);
            FamilyMember item = new FamilyMember();
            item.userId = member.id;
            item.familyId = family.id;
            item.realName = member.realName != null ? member.realName : member.userName;
            item.mobile = member.mobile;
            item.gender = member.gender;
            item.profileUrl = member.profileUrl;
            item.type = 2;
            item.isMaster = family.memberIds.get(0).equals(member.id);
            members.add(item);
        }
        for (String childId : type == null || type.equals("1") ? family.childIds : List.<String>of()) {
            Store.Child child = store.children.get(childId);
            FamilyMember item = new FamilyMember();
            item.userId = child.id;
            item.childId = child.id;
            item.familyId = family.id;
            item.realName = child.name;
            item.gender = child.gender;
            item.idCard = child.idCard;
            item.birthday = child.birthday;
            item.profile = child.profile;
            item.followId = child.followId;
            item.type = 1;
            members.add(item);
        }
        return page(request, members);
    }

    /** The family's master cannot leave it. */
    private Object quitFamily(Request request) {
        Store.User user = request.user();
        Store.Family family = familyOf(user, request.required("familyId"));
        if (family.memberIds.get(0).equals(user.id)) {
            throw new ApiException(ApiException.BAD_REQUEST, "家主无法退出家庭");
        }
        family.memberIds.remove(user.id);
        user.familyIds.remove(family.id);
        return null;
    }
}
