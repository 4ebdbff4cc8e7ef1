// Stand-in for the app's backend server: SMS codes, sign-in by code or password, token refresh.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** The endpoints of ApiService.sendSmsCode, MainApi.login, the password login and ApiService.refreshToken. */
final class AuthModule implements Module {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final Store store;

    AuthModule(Store store) {
        this.store = store;
    }

    @Override
    public void register(Routes routes) {
        routes.post("jiajia/sms/code", this::sendSmsCode);
        routes.post("jiajia/login/mobile", this::loginByCode);
        routes.post("jiajia/login/password", this::loginByPassword);
        routes.post("jiajia/login/refreshToken", this::refreshToken);
    }

    /** Body {"mobile","smsType"}; the app reads "code" from the raw object, so no data wrapper. */
    private Object sendSmsCode(Request request) {
        String mobile = mobile(request);
        String code = store.issueSmsCode(mobile);
        System.out.println("SMS code for " + mobile + ": " + code);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "ok");
        return Reply.json(answer);
    }

    /** Body {"mobile","smsCode","clientId","type"}: the code issued for the mobile, used once; data is an AccessToken. */
    private Object loginByCode(Request request) {
        String mobile = mobile(request);
        String smsCode = request.string("smsCode");
        if (smsCode == null || !store.takeSmsCode(mobile, smsCode.trim())) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
        }
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            user = store.createUser(mobile);
        }
        return signIn(user);
    }

    /** Body {"mobile","password"}, for a user that has set a password; data is an AccessToken. */
    private Object loginByPassword(Request request) {
        String mobile = mobile(request);
        String password = request.string("password");
        Store.User user = store.userByMobile(mobile);
        if (user == null || password == null || !store.checkPassword(user, password)) {
            throw new ApiException(ApiException.BAD_REQUEST, "手机号或密码错误");
        }
        return signIn(user);
    }

    /**
     * Body {"refreshToken","clientId","schoolCode"?}. NetHelper.refreshToken reads a successful
     * body as the AccessToken itself (not wrapped) and an unsuccessful HTTP status as refusal, so
     * a refusal here is HTTP 400 (never 401, on which the app's interceptor would refresh again).
     */
    private Object refreshToken(Request request) {
        Store.Tokens tokens = store.refresh(request.string("refreshToken"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "ok");
        answer.putAll(accessToken(tokens));
        return Reply.json(answer);
    }

    private Map<String, Object> signIn(Store.User user) {
        store.markLogin(user);
        return accessToken(store.issueTokens(user));
    }

    /** The fields of the app's AccessToken entity. */
    private static Map<String, Object> accessToken(Store.Tokens tokens) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("userId", tokens.userId);
        token.put("refreshToken", tokens.refreshToken);
        token.put("accessToken", tokens.accessToken);
        token.put("expires", String.valueOf(tokens.expiresInSeconds));
        return token;
    }

    private static String mobile(Request request) {
        String mobile = request.string("mobile");
        if (mobile == null || !MOBILE.matcher(mobile.trim()).matches()) {
            throw new ApiException(ApiException.BAD_REQUEST, "手机号格式错误");
        }
        return mobile.trim();
    }
}
