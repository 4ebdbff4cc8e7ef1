// Stand-in for the app's backend server: the signed-in user's profile and children.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * ApiService.getUserInfo and getUserChildList. The nested classes carry the field names of the
 * app's entities (UserData, InfoFamily, UserClass, UserSchool, ChildListItem), which Gson reads.
 */
final class UserModule implements Module {
    private final Store store;

    UserModule(Store store) {
        this.store = store;
    }

    @Override
    public void register(Routes routes) {
        routes.get("jiajia/user/getInfo", this::getInfo);
        routes.get("jiajia/user/getUserChildList", this::getUserChildList);
    }

    static final class UserData {
        Object area;
        List<Object> department = new ArrayList<>();
        List<InfoFamily> familyList = new ArrayList<>();
        Integer gender;
        String idCard;
        String loginTime;
        String mobile;
        String profileUrl;
        String realName;
        List<UserClass> classList = new ArrayList<>();
        List<UserSchool> schoolList = new ArrayList<>();
        String teacherName;
        Integer type;
        String userId;
        String userName;
    }

    static final class InfoFamily {
        String cover;
        String name;
        String id;
    }

    static final class UserClass {
        String classId;
        String className;
        String cover;
        String schoolId;
    }

    static final class UserSchool {
        String SchoolId;
        String SchoolName;
        String cover;
    }

    static final class ChildListItem {
        String childId;
        String childName;
        String classId;
        String className;
        int gender;
        String proFile;
        String schoolId;
        String schoolCode;
        String schoolName;
        String schoolUrl;
        int studentNo;
        String imageUrl;
        String classType;
        String studentProfile;
    }

    /** The user's UserData: families, and the classes and schools of the user's children. */
    private Object getInfo(Request request) {
        Store.User user = request.user();
        UserData data = new UserData();
        data.userId = user.id;
        data.mobile = user.mobile;
        data.userName = user.userName;
        data.realName = user.realName;
        data.gender = user.gender;
        data.profileUrl = user.profileUrl;
        data.loginTime = user.loginTime;
        for (Store.Family family : store.familiesOf(user)) {
            InfoFamily item = new InfoFamily();
            item.cover = family.cover;
            item.name = family.name;
            item.id = family.id;
            data.familyList.add(item);
        }
        List<String> classIds = new ArrayList<>();
        List<String> schoolIds = new ArrayList<>();
        for (Store.Child child : store.childrenOf(user)) {
            Store.SchoolClass schoolClass = store.classes.get(child.classId);
            if (schoolClass == null || classIds.contains(schoolClass.id)) continue;
            classIds.add(schoolClass.id);
            UserClass userClass = new UserClass();
            userClass.classId = schoolClass.id;
            userClass.className = schoolClass.name;
            userClass.cover = schoolClass.cover;
            userClass.schoolId = schoolClass.schoolId;
            data.classList.add(userClass);
            Store.School school = store.schools.get(schoolClass.schoolId);
            if (school == null || schoolIds.contains(school.id)) continue;
            schoolIds.add(school.id);
            UserSchool userSchool = new UserSchool();
            userSchool.SchoolId = school.id;
            userSchool.SchoolName = school.name;
            data.schoolList.add(userSchool);
        }
        return data;
    }

    /** The children of the user's families, each with its class and school. */
    private Object getUserChildList(Request request) {
        Store.User user = request.user();
        List<ChildListItem> list = new ArrayList<>();
        for (Store.Child child : store.childrenOf(user)) {
            Store.SchoolClass schoolClass = store.classes.get(child.classId);
            Store.School school = schoolClass == null ? null : store.schools.get(schoolClass.schoolId);
            ChildListItem item = new ChildListItem();
            item.childId = child.id;
            item.childName = child.name;
            item.gender = child.gender;
            item.proFile = child.profile;
            item.studentNo = child.studentNo;
            item.classId = schoolClass == null ? "" : schoolClass.id;
            item.className = schoolClass == null ? "" : schoolClass.name;
            item.classType = schoolClass == null ? "" : schoolClass.classType;
            item.schoolId = school == null ? "" : school.id;
            item.schoolCode = school == null ? "" : school.code;
            item.schoolName = school == null ? "" : school.name;
            // The app sends its school ("edu") requests to this address.
            item.schoolUrl = request.baseUrl();
            // ... and its uploads ("edu" domain set to the child's imageUrl) here too.
            item.imageUrl = request.baseUrl();
            list.add(item);
        }
        return list;
    }
}
