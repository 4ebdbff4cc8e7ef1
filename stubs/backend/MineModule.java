// Stand-in for the app's backend server: the mine area (profile edits, help and feedback, phone change, account deletion, version, membership orders).
package backend;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The endpoints of UserApi. Membership is bought through a page-pay order: the order is created
 * unpaid and the pay page it answers has no way to pay it, so a user becomes a member only when an order is
 * marked paid by {@link #markPaid} (a call of the server's own code, see BackendServer.markPaid).
 */
final class MineModule implements Module {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    static final class HelpInfo {
        String content;
        String createTime;
        boolean deleted;
        String id;
        String title;
        String updateTime;
    }

    static final class Problem {
        final String userId;
        final String mobile;
        final String content;
        final List<String> fileIds;

        Problem(String userId, String mobile, String content, List<String> fileIds) {
            this.userId = userId;
            this.mobile = mobile;
            this.content = content;
            this.fileIds = fileIds;
        }
    }

    static final class Order {
        final String orderNo;
        final String userId;
        final BigDecimal amount;
        final String subject;
        boolean paid;

        Order(String orderNo, String userId, BigDecimal amount, String subject) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.amount = amount;
            this.subject = subject;
        }
    }

    static final class Version {
        String createTime;
        boolean deleted;
        String description;
        String html;
        String id;
        int isForce;
        int isUpdate;
        String md5;
        int type;
        String updateTime;
        String url;
        int versionCode;
        String versionName;
    }

    private final Store store;
    private final List<HelpInfo> helps = new ArrayList<>();
    final List<Problem> problems = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Version version = new Version();

    MineModule(Store store) {
        this.store = store;
        addHelp("如何加入班级？", "在首页点击<b>加入班级</b>，输入老师提供的班级码即可。");
        addHelp("如何更换绑定手机？", "进入<b>设置-账号与安全</b>，验证原手机号后绑定新手机号。");
        addHelp("如何注销账号？", "进入<b>设置-安全中心-注销账号</b>，验证手机号后即可注销。");
        version.id = store.newId();
        version.versionCode = 1;
        version.versionName = "1.0.0";
        version.description = "首个版本";
        version.createTime = version.updateTime = now();
        version.url = "";
    }

    private void addHelp(String title, String content) {
        HelpInfo info = new HelpInfo();
        info.id = store.newId();
        info.title = title;
        info.content = content;
        info.createTime = info.updateTime = now();
        helps.add(info);
    }

    @Override
    public void register(Routes routes) {
        routes.post("jiajia/user/updateUserInfo", this::updateUserInfo);
        routes.get("jiajia/helpInfo/getHelpInfoList", this::helpList);
        routes.post("jiajia/helpInfo/addHelpProblem", this::addProblem);
        routes.get("jiajia/sms/OldCode", this::oldCode);
        routes.post("jiajia/sms/newCode", this::newCode);
        routes.get("jiajia/user/verifyOldMobile", this::verifyOldMobile);
        routes.post("jiajia/user/chageMobile", this::changeMobile);
        routes.post("jiajia/user/logout", this::deleteAccount);
        routes.get("jiajia/android/getAndroidVersion", request -> version);
        routes.post("jiajia/alipay/pagePay", this::pagePay);
    }

    /** Body {"realName"?, "areaCode"?, "gender"?, "fileId"?}: each field given replaces the stored one. */
    private Object updateUserInfo(Request request) {
        Store.User user = request.user();
        String realName = request.string("realName");
        String gender = request.string("gender");
        String fileId = request.string("fileId");
        String areaCode = request.string("areaCode");
        if (areaCode != null && !areaCode.isEmpty() && UserModule.area(areaCode) == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "地区不存在");
        }
        if (realName != null && realName.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "姓名不能为空");
        }
        if (gender != null && !gender.equals("1") && !gender.equals("2")) {
            throw new ApiException(ApiException.BAD_REQUEST, "性别格式错误");
        }
        if (realName != null) user.realName = realName.trim();
        if (gender != null) user.gender = Integer.valueOf(gender);
        if (fileId != null) user.profileUrl = fileId;
        if (areaCode != null && !areaCode.isEmpty()) user.areaCode = areaCode;
        return message("修改成功");
    }

    /** Query "name"?: the help entries whose title holds it, or all of them. */
    private Object helpList(Request request) {
        request.user();
        String name = request.query("name");
        List<HelpInfo> list = new ArrayList<>();
        for (HelpInfo info : helps) {
            if (name == null || info.title.contains(name.trim())) list.add(info);
        }
        return list;
    }

    /** Body {"mobile", "content", "fileIds"?}: a problem report of the user. */
    private Object addProblem(Request request) {
        Store.User user = request.user();
        String mobile = request.required("mobile");
        String content = request.required("content");
        if (content.length() > 300) {
            throw new ApiException(ApiException.BAD_REQUEST, "内容不能超过300字");
        }
        List<String> fileIds = new ArrayList<>();
        JsonElement files = request.json().get("fileIds");
        if (files != null && files.isJsonArray()) {
            for (JsonElement file : files.getAsJsonArray()) fileIds.add(file.getAsString());
        }
        problems.add(new Problem(user.id, mobile, content, fileIds));
        return message("提交成功");
    }

    /** A code sent to the user's bound mobile; the raw {"code","message"} answer, as sms/code gives. */
    private Object oldCode(Request request) {
        Store.User user = request.user();
        return sendCode(user.mobile);
    }

    /** Body {"mobile","smsType"}: a code for the new mobile, which no other user may hold. */
    private Object newCode(Request request) {
        Store.User user = request.user();
        String mobile = mobile(request);
        Store.User holder = store.userByMobile(mobile);
        if (holder != null) {
            throw new ApiException(ApiException.BAD_REQUEST, holder == user ? "新手机号不能与原手机号相同" : "该手机号已被绑定");
        }
        return sendCode(mobile);
    }

    /** Query "smsCode": the code sent to the bound mobile, used once. */
    private Object verifyOldMobile(Request request) {
        Store.User user = request.user();
        String code = request.query("smsCode");
        if (code == null || !store.takeSmsCode(user.mobile, code.trim())) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
        }
        return null;
    }

    /** Body {"mobile","smsCode"}: binds the new mobile whose code is given. */
    private Object changeMobile(Request request) {
        Store.User user = request.user();
        String mobile = mobile(request);
        String code = request.string("smsCode");
        if (store.userByMobile(mobile) != null) {
            throw new ApiException(ApiException.BAD_REQUEST, "该手机号已被绑定");
        }
        if (code == null || !store.takeSmsCode(mobile, code.trim())) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
        }
        user.mobile = mobile;
        return null;
    }

    /** Body {"code"}: the code sent to the bound mobile; the user and its memberships are removed. */
    private Object deleteAccount(Request request) {
        Store.User user = request.user();
        String code = request.string("code");
        if (code == null || !store.takeSmsCode(user.mobile, code.trim())) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
        }
        for (Store.Family family : store.familiesOf(user)) {
            family.memberIds.remove(user.id);
        }
        store.users.remove(user.id);
        return null;
    }

    /** Body {"totalAmount","subject","body"}: an unpaid order; the answer is its pay page's HTML, as a JSON string. */
    private Object pagePay(Request request) {
        Store.User user = request.user();
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.required("totalAmount"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "金额格式错误");
        }
        if (amount.signum() <= 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "金额必须大于0");
        }
        Order order = new Order(store.newId(), user.id, amount, request.required("subject"));
        orders.put(order.orderNo, order);
        return Reply.json(payPage(order));
    }

    /** The pay page of an order: what it costs and that it is unpaid (it takes no payment). */
    private static String payPage(Order order) {
        return "<html><body><h3>" + order.subject + "</h3><p>订单号 " + order.orderNo + "</p><p>金额 ￥"
                + order.amount.toPlainString() + "</p><p>" + (order.paid ? "已支付" : "待支付") + "</p></body></html>";
    }

    /** True when one of the user's orders is paid. */
    boolean isMember(String userId) {
        for (Order order : orders.values()) {
            if (order.userId.equals(userId) && order.paid) return true;
        }
        return false;
    }

    void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        order.paid = true;
    }

    private Object sendCode(String mobile) {
        String code = store.issueSmsCode(mobile);
        System.out.println("SMS code for " + mobile + ": " + code);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "ok");
        return Reply.json(answer);
    }

    /** A success whose message the app reads ("...成功"), without data. */
    private static Reply message(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", text);
        answer.put("data", null);
        return Reply.json(answer);
    }

    private static String mobile(Request request) {
        String mobile = request.string("mobile");
        if (mobile == null || !MOBILE.matcher(mobile.trim()).matches()) {
            throw new ApiException(ApiException.BAD_REQUEST, "手机号格式错误");
        }
        return mobile.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
