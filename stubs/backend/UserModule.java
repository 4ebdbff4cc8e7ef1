// Stand-in for the app's backend server: the signed-in user's profile and children.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    /** The regions of the app's address picker, by code; a district's city and province share its first 4 and 2 digits. */
    private static final Map<String, String> REGIONS = Map.ofEntries(
            Map.entry("330000", "浙江省"), Map.entry("330100", "杭州市"), Map.entry("330102", "上城区"), Map.entry("330105", "拱墅区"),
            Map.entry("330106", "西湖区"), Map.entry("330108", "滨江区"), Map.entry("330200", "宁波市"), Map.entry("330203", "海曙区"),
            Map.entry("330212", "鄞州区"), Map.entry("310000", "上海市"), Map.entry("310100", "上海市"), Map.entry("310101", "黄浦区"),
            Map.entry("310104", "徐汇区"));

    static final class UserData {
        Area area;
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

    static final class Area {
        String district;
        String districtCode;
        String province;
        String city;
        String provinceCode;
        String cityCode;
    }

    /** The area of a district's code, or null for a code that names no district. */
    static Area area(String districtCode) {
        if (districtCode == null || districtCode.length() != 6 || districtCode.endsWith("00")) return null;
        Area area = new Area();
        area.districtCode = districtCode;
        area.cityCode = districtCode.substring(0, 4) + "00";
        area.provinceCode = districtCode.substring(0, 2) + "0000";
        area.district = REGIONS.get(districtCode);
        area.city = REGIONS.get(area.cityCode);
        area.province = REGIONS.get(area.provinceCode);
        return area.district == null || area.city == null || area.province == null ? null : area;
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
        data.area = area(user.areaCode);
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
