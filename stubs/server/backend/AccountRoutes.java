/*
 * Backend stand-in: accounts (sign in, register, codes, password, mobile, logout, suggestions),
 * the signed-in person's data (user info, patients) and the app's update manifest.
 * It has no SMS gateway: every code it issues (SMS, picture code) is printed to the console.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

class AccountRoutes {

    /** 一个账号最多的就诊人数（就诊人列表也按 5 个计算） */
    static final int MAX_PATIENTS = 5;
    /** 与 ApiWrapper.register 的 user_type 2（病人）相同 */
    private static final String INFO_REGISTER = "1";
    private static final String INFO_FORGET = "2";
    private static final String INFO_MOBILE = "3";

    private final State state;
    private final SecureRandom random = new SecureRandom();
    /** 图形验证码：imgId → 码（试一次即失效） */
    private final Map<String, String> imgCodes = new HashMap<>();
    /** 短信验证码：用途:手机号 → 码 */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** 更换手机号的验证码发给了哪个账号：新手机号 → 账号 */
    private final Map<String, State.Account> mobileRequests = new HashMap<>();
    /** 意见建议 */
    final List<JsonObject> suggestions = new ArrayList<>();
    private int patientSeq = 0;
    private int hisSeq = 0;

    private AccountRoutes(State state) {
        this.state = state;
        // seed accounts[].patients: the patients each seeded account starts with
        for (JsonElement e : state.seedList("accounts")) {
            JsonObject a = e.getAsJsonObject();
            State.Account account = state.accounts.get(a.get("user_name").getAsString());
            JsonArray patients = a.getAsJsonArray("patients");
            if (account != null && patients != null) {
                for (JsonElement p : patients) {
                    account.patients.add(p.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    static void register(StubServer server) {
        final AccountRoutes a = new AccountRoutes(server.state);
        // 登录、注册、验证码、密码
        server.route("auth/getImgVaildCode", r -> a.imgCode());
        server.route("auth/sendValidCodeEx", a::sendValidCode);
        server.route("auth/registerUser", a::registerUser);
        server.route("auth/updatePwd", a::forgetPassword);
        server.route("auth/appLogin", a::login);
        server.route("logout", a::logout);
        // 个人中心
        server.route("userinfo/qryUserInfo", a::userInfo);
        server.route("userinfo/modifyPassword", a::modifyPassword);
        server.route("userinfo/updateLoginName", a::updateLoginName);
        server.route("suggest/addSuggestInfo", a::addSuggest);
        // 就诊人
        server.route("patient/patientList", r -> HospitalRoutes.list(r.account().patients));
        server.route("patient/updatePatient", a::updatePatient);
        server.route("patient/updateDefaultPatient", a::updateDefaultPatient);
        server.route("patient/delPatient", a::deletePatient);
        server.route("patient/sendCodeYd", a::patientSendCode);
        server.route("patient/resendEmpiCodeYd", a::resendEmpiCode);
        server.route("patient/confirmPatientVerifyYd", a::confirmPatientVerify);
        server.route("patient/qryPatientECode", a::patientECode);
        // 应用更新清单（不带外层 MResponse，UpdateAgent 直接读）
        server.route("app_android.json", r -> a.updateManifest(server.url()));
        // 安装包不在替身里：下载地址回答 404，应用提示下载失败
        server.route("app/" + a.update().get("apk").getAsString(), r -> new StubServer.Raw(404, "没有安装包"));
    }

    /** seed app_update: the newest version of the app */
    private JsonObject update() {
        return state.seed.getAsJsonObject("app_update");
    }

    //UpdateAgent 读取的版本清单：{versionCode, versionName, url, description}
    private Object updateManifest(String serverUrl) {
        JsonObject update = update();
        JsonObject manifest = new JsonObject();
        manifest.add("versionCode", update.get("versionCode"));
        manifest.add("versionName", update.get("versionName"));
        manifest.addProperty("url", serverUrl + "app/" + update.get("apk").getAsString());
        manifest.add("description", update.get("description"));
        return new StubServer.Raw(200, manifest);
    }

    private static StubServer.Refusal refuse(String message) {
        return new StubServer.Refusal(400, message);
    }

    /**
     * A new code of n digits. With -Dstub.code=DIGITS (for a steps file replayed by the start
     * command) every code is those digits, cut to n; otherwise they are random.
     */
    private String digits(int n) {
        String fixed = System.getProperty("stub.code", "");
        if (fixed.matches("\\d{6,}")) {
            return fixed.substring(0, n);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static boolean isPassword(String password) {
        return password.matches("[a-zA-Z0-9]{6,16}");
    }

    // ---------------------------------------------------------------- 登录、注册

    private Object imgCode() {
        String id = UUID.randomUUID().toString();
        String code = digits(4);
        imgCodes.put(id, code);
        System.out.println("[stand-in] 图形验证码 " + code);
        JsonObject bean = new JsonObject();
        bean.addProperty("imgId", id);
        bean.addProperty("imgContent", Base64.getEncoder().encodeToString(picture(code)));
        return bean;
    }

    /** The code drawn as seven-segment digits (no fonts needed) into a PNG. */
    private static byte[] picture(String code) {
        BufferedImage image = new BufferedImage(24 * code.length() + 16, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF6F5));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x32B06B));
        // segments a b c d e f g of 0-9
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        for (int i = 0; i < code.length(); i++) {
            int m = masks[code.charAt(i) - '0'];
            int x = 10 + i * 24;
            int y = 6;
            int w = 14;
            int h = 13;
            int t = 3;
            if ((m & 0x01) != 0) g.fillRect(x, y, w, t);
            if ((m & 0x02) != 0) g.fillRect(x + w - t, y, t, h);
            if ((m & 0x04) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((m & 0x08) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((m & 0x10) != 0) g.fillRect(x, y + h, t, h);
            if ((m & 0x20) != 0) g.fillRect(x, y, t, h);
            if ((m & 0x40) != 0) g.fillRect(x, y + h - 1, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    //短信验证码：info_type 1 注册，2 找回密码，3 更换手机号（需登录）
    private Object sendValidCode(StubServer.Request r) throws StubServer.Refusal {
        String phone = r.str("user_name");
        String type = r.str("info_type");
        if (!isMobile(phone)) {
            throw refuse("请输入正确的手机号");
        }
        // 图形验证码每张只能试一次，错了要换一张
        String imgCode = imgCodes.remove(r.str("imgId"));
        if (imgCode == null || !imgCode.equals(r.str("imgCode"))) {
            throw refuse("图形验证码错误");
        }
        boolean exists = state.accounts.containsKey(phone);
        switch (type) {
            case INFO_REGISTER:
                if (exists) {
                    throw refuse("该手机号已注册");
                }
                break;
            case INFO_FORGET:
                if (!exists) {
                    throw refuse("该手机号未注册");
                }
                break;
            case INFO_MOBILE:
                State.Account account = r.account();
                if (exists) {
                    throw refuse("该手机号已被使用");
                }
                mobileRequests.put(phone, account);
                break;
            default:
                throw refuse("未知的验证码类型");
        }
        String code = digits(6);
        smsCodes.put(type + ":" + phone, code);
        System.out.println("[stand-in] 短信验证码 " + phone + " (" + type + "): " + code);
        return new JsonObject();
    }

    /** Checks and uses up the SMS code sent to the phone for that purpose. */
    private void useCode(String key, String code) throws StubServer.Refusal {
        String sent = smsCodes.get(key);
        if (sent == null || !sent.equals(code)) {
            throw refuse("验证码错误");
        }
        smsCodes.remove(key);
    }

    private Object registerUser(StubServer.Request r) throws StubServer.Refusal {
        String phone = r.str("user_name");
        String password = r.str("user_password");
        if (state.accounts.containsKey(phone)) {
            throw refuse("该手机号已注册");
        }
        if (!isPassword(password)) {
            throw refuse("密码需要6-16位数字或字母组合的密码");
        }
        useCode(INFO_REGISTER + ":" + phone, r.str("valid_code"));
        State.Account account = new State.Account(phone, password);
        state.accounts.put(phone, account);
        JsonObject user = new JsonObject();
        user.addProperty("user_name", phone);
        return user;
    }

    private Object forgetPassword(StubServer.Request r) throws StubServer.Refusal {
        String phone = r.str("user_name");
        String password = r.str("user_password");
        State.Account account = state.accounts.get(phone);
        if (account == null) {
            throw refuse("该手机号未注册");
        }
        if (!isPassword(password)) {
            throw refuse("密码需要6-16位数字或字母组合的密码");
        }
        useCode(INFO_FORGET + ":" + phone, r.str("valid_code"));
        account.password = password;
        return new JsonObject();
    }

    private Object login(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = state.accounts.get(r.str("user_name"));
        if (account == null) {
            throw refuse("该手机号未注册");
        }
        if (!account.password.equals(r.str("user_password"))) {
            throw refuse("密码错误");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", account.userName);
        bean.addProperty("name", account.realName);
        bean.addProperty("contactphone", account.userName);
        bean.addProperty("hospital_id", r.str("hospital_id"));
        bean.add("userInfo", user(account));
        return state.signIn(account, bean);
    }

    private Object logout(StubServer.Request r) {
        state.sessions.remove(r.token);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- 个人中心

    private static JsonObject user(State.Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("user_name", account.userName);
        user.addProperty("user_nick", account.realName);
        user.addProperty("phone", account.userName);
        return user;
    }

    private Object userInfo(StubServer.Request r) throws StubServer.Refusal {
        return user(r.account());
    }

    private Object modifyPassword(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        if (!account.userName.equals(r.str("user_name"))) {
            throw refuse("账号与登录账号不一致");
        }
        if (!account.password.equals(r.str("pwd_old"))) {
            throw refuse("原密码错误");
        }
        if (!isPassword(r.str("pwd_digest"))) {
            throw refuse("密码需要6-16位数字或字母组合的密码");
        }
        account.password = r.str("pwd_digest");
        return new JsonObject();
    }

    private Object updateLoginName(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        String phone = r.str("user_name");
        if (state.accounts.containsKey(phone)) {
            throw refuse("该手机号已被使用");
        }
        if (mobileRequests.get(phone) != account) {
            throw refuse("验证码错误");
        }
        useCode(INFO_MOBILE + ":" + phone, r.str("valid_code"));
        mobileRequests.remove(phone);
        state.accounts.remove(account.userName);
        account.userName = phone;
        state.accounts.put(phone, account);
        return new JsonObject();
    }

    private Object addSuggest(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        String contents = r.str("contents").trim();
        if (contents.isEmpty()) {
            throw refuse("请输入您的意见或建议");
        }
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("user_name", account.userName);
        suggestion.addProperty("contents", contents);
        suggestions.add(suggestion);
        return "感谢您的反馈，这是我们收到的第" + suggestions.size() + "条意见";
    }

    // ---------------------------------------------------------------- 就诊人

    private static JsonObject patient(State.Account account, String patientId) throws StubServer.Refusal {
        for (JsonObject p : account.patients) {
            if (p.get("patient_id").getAsString().equals(patientId)) {
                return p;
            }
        }
        throw new StubServer.Refusal(404, "就诊人不存在");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void makeDefault(State.Account account, JsonObject patient) {
        for (JsonObject p : account.patients) {
            p.addProperty("is_default", p == patient);
        }
    }

    /** patient_id empty: add a patient; otherwise change the patient's mobile and default flag. */
    private Object updatePatient(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        String phone = r.str("phone");
        boolean isDefault = r.data.has("is_default") && !r.data.get("is_default").isJsonNull()
                && r.data.get("is_default").getAsBoolean();
        if (!isMobile(phone)) {
            throw refuse("请输入正确的手机号");
        }
        if (!r.str("patient_id").isEmpty()) {
            JsonObject p = patient(account, r.str("patient_id"));
            if (!phone.equals(str(p, "phone"))) {
                usePatientCode(phone, r.str("verification_code"));
                p.addProperty("phone", phone);
            }
            if (isDefault) {
                makeDefault(account, p);
            } else {
                p.addProperty("is_default", false);
            }
            return p;
        }
        String relationship = r.str("relationship");
        String cardType = r.str("card_type");
        boolean newborn = "新生儿".equals(relationship);
        if (relationship.isEmpty()) {
            throw refuse("请选择关系");
        }
        if (r.str("real_name").isEmpty()) {
            throw refuse("请输入正确的姓名");
        }
        if (!newborn && r.str("id_card").isEmpty()) {
            throw refuse("请填写身份证号");
        }
        if (newborn && (r.str("gender").isEmpty() || r.str("birthday").isEmpty())) {
            throw refuse("请填写新生儿的性别和出生日期");
        }
        if (!"1".equals(cardType) && !"2".equals(cardType) && !"5".equals(cardType)) {
            throw refuse("请选择卡类型");
        }
        if (!"5".equals(cardType) && r.str("patient_card").isEmpty()) {
            throw refuse("卡号码不能为空");
        }
        if (account.patients.size() >= MAX_PATIENTS) {
            throw refuse("最多只能添加" + MAX_PATIENTS + "个就诊人");
        }
        for (JsonObject p : account.patients) {
            if (!newborn && r.str("id_card").equals(str(p, "id_card"))) {
                throw refuse("该就诊人已添加");
            }
        }
        // 实体卡（就诊卡、社保卡）需验证持卡人手机；线上建卡（虚拟卡）不需要
        if (!"5".equals(cardType)) {
            usePatientCode(phone, r.str("verification_code"));
        }
        JsonObject p = new JsonObject();
        p.addProperty("patient_id", "P" + String.format("%05d", ++patientSeq));
        p.addProperty("hospital_id", r.str("hospital_id"));
        JsonObject area = state.seed.getAsJsonObject("hospital").getAsJsonArray("hospitalAreas").get(0).getAsJsonObject();
        p.addProperty("hospital_area_id", str(area, "hospital_area_id"));
        p.addProperty("area_name", str(area, "area_name"));
        p.addProperty("relationship", relationship);
        p.addProperty("real_name", r.str("real_name"));
        p.addProperty("id_card", r.str("id_card"));
        p.addProperty("phone", phone);
        p.addProperty("card_type", cardType);
        // 线上建卡：由医院分配虚拟就诊卡号
        p.addProperty("patient_card", "5".equals(cardType) ? String.format("V%09d", random.nextInt(1000000000)) : r.str("patient_card"));
        p.addProperty("gender", r.str("gender"));
        p.addProperty("birthday", r.str("birthday"));
        p.addProperty("bind_channel", r.str("bind_channel"));
        p.addProperty("his_no", "");
        p.addProperty("is_default", false);
        account.patients.add(p);
        if (isDefault || account.patients.size() == 1) {
            makeDefault(account, p);
        }
        return p;
    }

    private Object updateDefaultPatient(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        JsonObject p = patient(account, r.str("patient_id"));
        if (r.data.has("is_default") && r.data.get("is_default").getAsBoolean()) {
            makeDefault(account, p);
        } else {
            p.addProperty("is_default", false);
        }
        return new JsonObject();
    }

    private Object deletePatient(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        JsonObject p = patient(account, r.str("patient_id"));
        account.patients.remove(p);
        // 删除默认就诊人后，第一个就诊人成为默认
        if (p.get("is_default").getAsBoolean() && !account.patients.isEmpty()) {
            makeDefault(account, account.patients.get(0));
        }
        return new JsonObject();
    }

    private Object patientSendCode(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        String phone = r.str("phone");
        if (!isMobile(phone)) {
            throw refuse("请输入正确的手机号");
        }
        String code = digits(6);
        smsCodes.put("patient:" + phone, code);
        System.out.println("[stand-in] 短信验证码 " + phone + " (就诊人): " + code);
        return new JsonObject();
    }

    private void usePatientCode(String phone, String code) throws StubServer.Refusal {
        if (code.isEmpty()) {
            throw refuse("请输入短信验证码");
        }
        useCode("patient:" + phone, code);
    }

    //实名认证：验证码发到就诊人登记的手机
    private Object resendEmpiCode(StubServer.Request r) throws StubServer.Refusal {
        JsonObject p = patient(r.account(), r.str("patient_id"));
        if (!str(p, "his_no").isEmpty()) {
            throw refuse("该就诊人已实名认证");
        }
        String phone = str(p, "phone");
        String code = digits(6);
        smsCodes.put("empi:" + str(p, "patient_id"), code);
        System.out.println("[stand-in] 短信验证码 " + phone + " (实名认证 " + str(p, "real_name") + "): " + code);
        JsonObject answer = new JsonObject();
        answer.addProperty("phone", phone);
        return answer;
    }

    private Object confirmPatientVerify(StubServer.Request r) throws StubServer.Refusal {
        JsonObject p = patient(r.account(), r.str("patient_id"));
        useCode("empi:" + str(p, "patient_id"), r.str("empiCode"));
        p.addProperty("his_no", String.format("%010d", 8800000000L + ++hisSeq));
        return p;
    }

    private Object patientECode(StubServer.Request r) throws StubServer.Refusal {
        JsonObject p = patient(r.account(), r.str("patient_id"));
        if (str(p, "his_no").isEmpty()) {
            throw refuse("就诊人未实名认证");
        }
        JsonObject code = new JsonObject();
        code.addProperty("hid", str(p, "his_no"));
        return code;
    }
}
