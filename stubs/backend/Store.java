// Stand-in for the app's backend server: its data (users, families, children, codes, tokens), in memory.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All data of one server, kept in memory. Not thread-safe by itself: the server runs one request
 * at a time against it (see {@link BackendServer}).
 */
public final class Store {
    static final long ACCESS_TOKEN_SECONDS = 2 * 60 * 60;
    static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 60 * 60;

    /** Code 531 on a refresh: the refresh token was already exchanged; the app keeps its stored token. */
    static final int REFRESH_TOKEN_USED = 531;

    public static final class User {
        public final String id;
        public String mobile;
        public String userName;
        public String realName;
        public Integer gender;
        public String profileUrl;
        public String areaCode;
        public String loginTime;
        public final List<String> familyIds = new ArrayList<>();
        byte[] passwordSalt;
        byte[] passwordHash;

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    public static final class Family {
        public final String id;
        public String name;
        public String cover;
        public final List<String> memberIds = new ArrayList<>();
        public final List<String> childIds = new ArrayList<>();

        Family(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class School {
        public final String id;
        public final String code;
        public String name;

        School(String id, String code, String name) {
            this.id = id;
            this.code = code;
            this.name = name;
        }
    }

    public static final class SchoolClass {
        public final String id;
        public String name;
        public final String schoolId;
        public String classType;
        public String cover;
        public String grade = "1";

        SchoolClass(String id, String name, String schoolId, String classType) {
            this.id = id;
            this.name = name;
            this.schoolId = schoolId;
            this.classType = classType;
        }
    }

    public static final class Child {
        public final String id;
        public String name;
        public int gender;
        public String classId;
        public int studentNo;
        public String profile;
        public String idCard;
        public String birthday;
        public String followId;

        Child(String id, String name, String classId, int studentNo) {
            this.id = id;
            this.name = name;
            this.classId = classId;
            this.studentNo = studentNo;
        }
    }

    /** An access token with its refresh token, as issued at sign-in or on a refresh. */
    public static final class Tokens {
        public final String userId;
        public final String accessToken;
        public final String refreshToken;
        public final long expiresInSeconds;

        Tokens(String userId, String accessToken, String refreshToken, long expiresInSeconds) {
            this.userId = userId;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresInSeconds = expiresInSeconds;
        }
    }

    private static final class Grant {
        final String userId;
        long expiresAt;
        boolean used;

        Grant(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Family> families = new LinkedHashMap<>();
    public final Map<String, School> schools = new LinkedHashMap<>();
    public final Map<String, SchoolClass> classes = new LinkedHashMap<>();
    public final Map<String, Child> children = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();

    /** The school and class that a new user's child starts in. */
    final School defaultSchool;
    final SchoolClass defaultClass;

    Store() {
        String schoolId = newId();
        defaultSchool = new School(schoolId, "S" + schoolId, "第一小学");
        schools.put(defaultSchool.id, defaultSchool);
        defaultClass = new SchoolClass(newId(), "一年级1班", defaultSchool.id, "2");
        classes.put(defaultClass.id, defaultClass);
        SchoolClass second = new SchoolClass(newId(), "一年级2班", defaultSchool.id, "2");
        classes.put(second.id, second);
        SchoolClass upper = new SchoolClass(newId(), "二年级1班", defaultSchool.id, "2");
        upper.grade = "2";
        classes.put(upper.id, upper);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    // ---- SMS codes

    /** A new random 6-digit code for the mobile, replacing any earlier one. */
    String issueSmsCode(String mobile) {
        return issueSmsCode(mobile, 6);
    }

    /** A new random code of the given number of digits for the mobile, replacing any earlier one. */
    String issueSmsCode(String mobile, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(mobile, code);
        return code;
    }

    String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when the code is the one issued for the mobile; a matching code is used up. */
    boolean takeSmsCode(String mobile, String code) {
        String issued = smsCodes.get(mobile);
        if (issued == null || !issued.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    // ---- users

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A new user with one family, "<last 4 digits>的家", holding one child in the default class that follows the user. */
    User createUser(String mobile) {
        User user = new User(newId(), mobile);
        String tail = mobile.substring(mobile.length() - 4);
        user.userName = "用户" + tail;
        users.put(user.id, user);

        Family family = new Family(newId(), tail + "的家");
        family.memberIds.add(user.id);
        families.put(family.id, family);
        user.familyIds.add(family.id);

        int studentNo = 1;
        for (Child other : children.values()) {
            if (defaultClass.id.equals(other.classId)) studentNo = Math.max(studentNo, other.studentNo + 1);
        }
        Child child = new Child(newId(), tail + "的孩子", defaultClass.id, studentNo);
        child.followId = user.id;
        children.put(child.id, child);
        family.childIds.add(child.id);
        return user;
    }

    public List<Family> familiesOf(User user) {
        List<Family> result = new ArrayList<>();
        for (String id : user.familyIds) {
            Family family = families.get(id);
            if (family != null) result.add(family);
        }
        return result;
    }

    /** The children of all the user's families, each once. */
    public List<Child> childrenOf(User user) {
        List<Child> result = new ArrayList<>();
        for (Family family : familiesOf(user)) {
            for (String id : family.childIds) {
                Child child = children.get(id);
                if (child != null && !result.contains(child)) result.add(child);
            }
        }
        return result;
    }

    void markLogin(User user) {
        user.loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- passwords

    void setPassword(User user, String password) {
        user.passwordSalt = new byte[16];
        random.nextBytes(user.passwordSalt);
        user.passwordHash = hash(user.passwordSalt, password);
    }

    boolean checkPassword(User user, String password) {
        return user.passwordHash != null && MessageDigest.isEqual(user.passwordHash, hash(user.passwordSalt, password));
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tokens

    Tokens issueTokens(User user) {
        long now = System.currentTimeMillis();
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, new Grant(user.id, now + ACCESS_TOKEN_SECONDS * 1000));
        refreshTokens.put(refresh, new Grant(user.id, now + REFRESH_TOKEN_SECONDS * 1000));
        return new Tokens(user.id, access, refresh, ACCESS_TOKEN_SECONDS);
    }

    /** The user of a live access token, or null for an unknown or expired one. */
    User userForAccessToken(String token) {
        Grant grant = accessTokens.get(token);
        if (grant == null) {
            return null;
        }
        if (grant.expiresAt <= System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return users.get(grant.userId);
    }

    /**
     * New tokens for a live refresh token, which is used up. A refresh token already exchanged is
     * refused with code 531, an unknown or expired one with 400.
     */
    Tokens refresh(String refreshToken) {
        Grant grant = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (grant == null || grant.expiresAt <= System.currentTimeMillis() || !users.containsKey(grant.userId)) {
            throw new ApiException(ApiException.BAD_REQUEST, "refreshToken无效", 400);
        }
        if (grant.used) {
            throw new ApiException(REFRESH_TOKEN_USED, "refreshToken已使用", 400);
        }
        grant.used = true;
        return issueTokens(users.get(grant.userId));
    }

    /** Makes every access token issued so far expired (refresh tokens stay valid). */
    void expireAccessTokens() {
        for (Grant grant : accessTokens.values()) {
            grant.expiresAt = 0;
        }
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
