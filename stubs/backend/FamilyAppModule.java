// Stand-in for the family app's server (com.drarovan.hhome.utils.Urls): SMS codes, sign-in, the account, feedback, reports and uploads.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The endpoints of the family app's presenters (SystemPresenter, UserPresenter, FilePresenter).
 * Its accounts are the server's users (one per mobile); what the family app adds to a user (its
 * nickname, avatar, birthday, area) is kept here. Its SMS codes have 4 digits.
 */
final class FamilyAppModule implements Module {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");

    /** What the family app keeps of a user beside the server's account. */
    private static final class Profile {
        String nickName;
        String img;
        Long birthday;
        Integer gender;
        String areaId;
    }

    private final Store store;
    private final TransferModule transfer;
    private final Map<String, Profile> profiles = new HashMap<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();

    FamilyAppModule(Store store, TransferModule transfer) {
        this.store = store;
        this.transfer = transfer;
    }

    @Override
    public void register(Routes routes) {
        routes.post("home/sms/send", request -> sendCode(mobile(request)));
        routes.post("home/sms/sendExist", request -> {
            String mobile = mobile(request);
            if (store.userByMobile(mobile) == null) {
                throw new ApiException(ApiException.BAD_REQUEST, "该手机号未注册");
            }
            return sendCode(mobile);
        });
        routes.post("home/sms/check", request -> {
            String mobile = mobile(request);
            if (!request.required("code").equals(store.lastSmsCode(mobile))) {
                throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
            }
            return null;
        });
        routes.post("home/login/code", this::loginByCode);
        routes.post("home/login/password", this::loginByPassword);
        routes.post("home/logout", request -> {
            request.user();
            return null;
        });
        routes.post("home/user/update", this::update);
        routes.post("home/user/password", request -> {
            store.setPassword(request.user(), password(request));
            return null;
        });
        routes.post("home/user/resetPassword", request -> {
            String mobile = mobile(request);
            Store.User user = store.userByMobile(mobile);
            String password = password(request);
            if (user == null || !store.takeSmsCode(mobile, request.required("code"))) {
                throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
            }
            store.setPassword(user, password);
            return null;
        });
        routes.post("home/user/mobile", request -> {
            Store.User user = request.user();
            String mobile = mobile(request);
            if (store.userByMobile(mobile) != null) {
                throw new ApiException(ApiException.BAD_REQUEST, "该手机号已注册");
            }
            if (!store.takeSmsCode(mobile, request.required("code"))) {
                throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
            }
            user.mobile = mobile;
            return user(user);
        });
        routes.post("home/feedback", request -> {
            feedbacks.add(entry(request.user(), "content", request.required("content"), "images", request.json().get("images")));
            return null;
        });
        routes.post("home/report", request -> {
            reports.add(entry(request.user(), "reportType", request.required("reportType"), "objectId", request.string("objectId"),
                    "content", request.required("content"), "images", request.json().get("images")));
            return null;
        });
        routes.post("home/file/upload", request -> {
            request.user();
            for (TransferModule.Part part : TransferModule.parts(request)) {
                if ("file".equals(part.name)) {
                    return transfer.put("home", part.fileName, part.bytes).url(request.baseUrl());
                }
            }
            throw new ApiException(ApiException.BAD_REQUEST, "缺少文件");
        });
        routes.get("home/h5/guide", request -> Reply.html(PageModule.page("使用指南",
                "用手机号和短信验证码登录，或设置密码后用密码登录。", "在设置中可以绑定微信、支付宝，设置数字密码锁，修改地区和登录密码。")));
        routes.get("home/h5/share", request -> Reply.html(PageModule.page("H住家", "记录家人的点滴，传承家族的故事。")));
    }

    private Object sendCode(String mobile) {
        // The code is only printed to the standard output here rather than sent to the mobile as a
        // text message, so whoever signs in must read it from the console.
        System.out.println("SMS code for " + mobile + ": " + store.issueSmsCode(mobile, 4));
        return null;
    }

    /** Body {"mobile","code"}: the code sent to the mobile, used once; a new mobile gets a new account. */
    private Object loginByCode(Request request) {
        String mobile = mobile(request);
        if (!store.takeSmsCode(mobile, request.required("code"))) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
        }
        Store.User user = store.userByMobile(mobile);
        return signIn(user == null ? store.createUser(mobile) : user);
    }

    private Object loginByPassword(Request request) {
        Store.User user = store.userByMobile(mobile(request));
        String password = request.string("password");
        if (user == null || password == null || !store.checkPassword(user, password)) {
            throw new ApiException(ApiException.BAD_REQUEST, "手机号或密码错误");
        }
        return signIn(user);
    }

    /** The token, whether the user is yet to set a password ("1") or not ("0"), and the user. */
    private Map<String, Object> signIn(Store.User user) {
        store.markLogin(user);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", store.issueTokens(user).accessToken);
        answer.put("toSetPassword", user.passwordHash == null ? "1" : "0");
        answer.put("user", user(user));
        return answer;
    }

    /** Body: any of nickName, img, birthday, gender, areaId; answers the changed user. */
    private Object update(Request request) {
        Store.User user = request.user();
        Profile profile = profile(user);
        if (request.string("nickName") != null) profile.nickName = request.required("nickName");
        if (request.string("img") != null) profile.img = request.string("img");
        if (request.string("areaId") != null) profile.areaId = request.string("areaId");
        try {
            if (request.string("birthday") != null) profile.birthday = (long) Double.parseDouble(request.string("birthday"));
            if (request.string("gender") != null) profile.gender = (int) Double.parseDouble(request.string("gender"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数格式错误");
        }
        return user(user);
    }

    /** The name the family app shows for the user. */
    String nickName(Store.User user) {
        return profile(user).nickName;
    }

    private Profile profile(Store.User user) {
        return profiles.computeIfAbsent(user.id, id -> {
            Profile profile = new Profile();
            profile.nickName = user.userName;
            profile.gender = user.gender;
            profile.img = user.profileUrl;
            return profile;
        });
    }

    /** The family app's UserModel. */
    Map<String, Object> user(Store.User user) {
        Profile profile = profile(user);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", user.id);
        model.put("nickName", profile.nickName);
        model.put("img", profile.img);
        model.put("mobile", user.mobile);
        model.put("gender", profile.gender);
        model.put("birthday", profile.birthday);
        model.put("areaId", profile.areaId);
        model.put("bindWechat", 0);
        model.put("bindAlipay", 0);
        return model;
    }

    private static Map<String, Object> entry(Store.User user, Object... fields) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", user.id);
        for (int i = 0; i < fields.length; i += 2) {
            entry.put((String) fields[i], fields[i + 1]);
        }
        return entry;
    }

    private static String mobile(Request request) {
        String mobile = request.string("mobile");
        if (mobile == null || !MOBILE.matcher(mobile.trim()).matches()) {
            throw new ApiException(ApiException.BAD_REQUEST, "手机号格式错误");
        }
        return mobile.trim();
    }

    private static String password(Request request) {
        String password = request.required("password");
        if (!PASSWORD.matcher(password).matches()) {
            throw new ApiException(ApiException.BAD_REQUEST, "密码为6-16位字母和数字的组合");
        }
        return password;
    }
}
