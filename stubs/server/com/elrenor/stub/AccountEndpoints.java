// Stand-in for the app's backend, which can't be reached here: account endpoints.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Login state and accounts (backend.md 2.1): SMS codes, quick and password login, registration,
 * password reset and change, logout, role switch. SMS codes, registration and reset tokens live
 * in the store's lists sms_codes, register_tokens and reset_tokens (not seeded).
 */
final class AccountEndpoints {
    /** The SMS code types the app sends. */
    static final List<String> CODE_TYPES = Arrays.asList("quicklogin", "restpassword", "register", "payByCreditCard");
    /** How long an SMS code stays valid. */
    static final long CODE_MILLIS = 10 * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("UserIsLogin", AccountEndpoints::userIsLogin);
        m.put("SendCode", AccountEndpoints::sendCode);
        m.put("quickLogin", AccountEndpoints::quickLogin);
        m.put("login", AccountEndpoints::login);
        m.put("LoginOut", AccountEndpoints::loginOut);
        m.put("RegisterCheck", AccountEndpoints::registerCheck);
        m.put("RegisterConfirm", AccountEndpoints::registerConfirm);
        m.put("CheckCode", AccountEndpoints::checkCode);
        m.put("ResetPassword", AccountEndpoints::resetPassword);
        m.put("UpdatePassword", AccountEndpoints::updatePassword);
        m.put("ChangeCurrentRole", AccountEndpoints::changeCurrentRole);
    }

    /** 00 when userId and accesstoken name a live session, else 01. */
    static Answer userIsLogin(Request req, Store store) {
        return store.loggedInUser(req) != null ? Answer.ok() : Answer.fail("01", "未登录");
    }

    /**
     * Makes a 6-digit code for mobile and type, keeps it (the newest replaces an older one) and,
     * since no SMS can be sent, prints it. Reset codes need a registered number, register codes a
     * new one. Answers [].
     */
    static Answer sendCode(Request req, Store store) {
        String mobile = req.str("mobile").trim();
        String type = req.str("type");
        if (!isMobile(mobile)) return Answer.fail("02", "手机号码格式不正确");
        if (!CODE_TYPES.contains(type)) return Answer.fail("02", "验证码类型错误");
        if ("restpassword".equals(type) && store.userByMobile(mobile) == null) return Answer.fail("03", "该手机号尚未注册");
        if ("register".equals(type) && store.userByMobile(mobile) != null) return Answer.fail("03", "该手机号已注册，请直接登录");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonArray codes = store.list("sms_codes");
        removeCode(codes, mobile, type);
        JsonObject c = new JsonObject();
        c.addProperty("mobile", mobile);
        c.addProperty("type", type);
        c.addProperty("code", code);
        c.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
        codes.add(c);
        System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
        return Answer.ok(new JsonArray());
    }

    /**
     * account + the SMS code of type quicklogin: a first login registers the number (tenant role,
     * a chat password). Answers QuickLoginData with a new session.
     */
    static Answer quickLogin(Request req, Store store) {
        String mobile = req.str("account").trim();
        if (mobile.isEmpty()) return Answer.fail("01", "请输入手机号码");
        if (!isMobile(mobile)) return Answer.fail("02", "手机号码格式不正确");
        if (!takeCode(store, mobile, "quicklogin", req.str("code"))) return Answer.fail("05", "验证码错误");
        JsonObject user = store.userByMobile(mobile);
        if (user == null) user = newUser(store, mobile, "", "");
        return Answer.ok(loginData(user, store.issueSession(Houses.str(user, "user_id"))));
    }

    /** account + password (md5 hex): 01 empty account, 02 bad account, 03 unknown, 04 wrong password. */
    static Answer login(Request req, Store store) {
        String account = req.str("account").trim();
        if (account.isEmpty()) return Answer.fail("01", "请填写账号");
        if (!isMobile(account)) return Answer.fail("02", "账号格式不正确");
        JsonObject user = store.userByMobile(account);
        if (user == null) return Answer.fail("03", "账号不存在");
        String md5 = Houses.str(user, "password_md5");
        if (md5.isEmpty() || !md5.equalsIgnoreCase(req.str("password"))) return Answer.fail("04", "密码错误");
        return Answer.ok(loginData(user, store.issueSession(Houses.str(user, "user_id"))));
    }

    /** Ends the session named by userId + accesstoken; 01 when there is none. */
    static Answer loginOut(Request req, Store store) {
        if (store.loggedInUser(req) == null) return Answer.fail("01", "未登录");
        store.endSession(req.accesstoken());
        return Answer.ok();
    }

    /** Registration step 1: account, vcode (type register), agree. Answers {registerToken}. */
    static Answer registerCheck(Request req, Store store) {
        String mobile = req.str("account").trim();
        if (!"true".equals(req.str("agree"))) return Answer.fail("01", "请阅读并同意用户协议");
        if (!isMobile(mobile)) return Answer.fail("02", "手机号码格式不正确");
        if (store.userByMobile(mobile) != null) return Answer.fail("03", "该手机号已注册，请直接登录");
        if (!takeCode(store, mobile, "register", req.str("vcode"))) return Answer.fail("04", "验证码错误");
        String token = newToken();
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("mobile", mobile);
        store.list("register_tokens").add(t);
        JsonObject out = new JsonObject();
        out.addProperty("registerToken", token);
        return Answer.ok(out);
    }

    /**
     * Registration step 2: nickname, password, repassword (md5), registerToken. 06 when the
     * number is a known agent's (intercepted_agents). Answers {user_id}.
     */
    static Answer registerConfirm(Request req, Store store) {
        JsonObject t = store.find("register_tokens", "token", req.str("registerToken"));
        if (t == null) return Answer.fail("02", "注册信息已失效，请重新验证手机号");
        String mobile = Houses.str(t, "mobile");
        if (req.str("nickname").trim().isEmpty()) return Answer.fail("03", "请填写昵称");
        String password = req.str("password");
        if (password.isEmpty() || !password.equals(req.str("repassword"))) return Answer.fail("04", "两次输入的密码不一致");
        if (store.find("intercepted_agents", "mobile", mobile) != null) return Answer.fail("06", "账号禁用，您的号码疑似中介");
        if (store.userByMobile(mobile) != null) return Answer.fail("05", "该手机号已注册，请直接登录");
        store.list("register_tokens").remove(t);
        JsonObject user = newUser(store, mobile, req.str("nickname").trim(), password);
        JsonObject out = new JsonObject();
        out.addProperty("user_id", Houses.str(user, "user_id"));
        return Answer.ok(out);
    }

    /** Forgot password step 1: mobile + code (type restpassword). Answers the reset token as a string. */
    static Answer checkCode(Request req, Store store) {
        String mobile = req.str("mobile").trim();
        if (store.userByMobile(mobile) == null) return Answer.fail("03", "该手机号尚未注册");
        if (!takeCode(store, mobile, "restpassword", req.str("code"))) return Answer.fail("02", "验证码错误");
        String token = newToken();
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("mobile", mobile);
        store.list("reset_tokens").add(t);
        return Answer.ok(new JsonPrimitive(token));
    }

    /** Forgot password step 2: reTooken (from CheckCode), password, rpassword (md5). */
    static Answer resetPassword(Request req, Store store) {
        JsonObject t = store.find("reset_tokens", "token", req.str("reTooken"));
        if (t == null) return Answer.fail("02", "验证已失效，请重新获取验证码");
        String password = req.str("password");
        if (password.isEmpty() || !password.equals(req.str("rpassword"))) return Answer.fail("03", "两次输入的密码不一致");
        JsonObject user = store.userByMobile(Houses.str(t, "mobile"));
        if (user == null) return Answer.fail("03", "该手机号尚未注册");
        store.list("reset_tokens").remove(t);
        user.addProperty("password_md5", password);
        return Answer.ok();
    }

    /** The signed-in user's password: password (old), npassword, rnpassword (md5). */
    static Answer updatePassword(Request req, Store store) {
        JsonObject user = store.user(store.loggedInUser(req));
        if (user == null) return Answer.fail("01", "未登录");
        String old = Houses.str(user, "password_md5");
        if (old.isEmpty() || !old.equalsIgnoreCase(req.str("password"))) return Answer.fail("02", "原密码错误");
        String password = req.str("npassword");
        if (password.isEmpty() || !password.equals(req.str("rnpassword"))) return Answer.fail("03", "两次输入的新密码不一致");
        user.addProperty("password_md5", password);
        return Answer.ok();
    }

    /**
     * to_role "0" tenant / "1" landlord for the session the call names: sets current_role, ends
     * that session and answers LoginData with the new one's accesstoken.
     */
    static Answer changeCurrentRole(Request req, Store store) {
        JsonObject user = store.user(store.loggedInUser(req));
        String role = req.str("to_role");
        if (!"0".equals(role) && !"1".equals(role)) return Answer.fail("02", "身份参数错误");
        if (user == null) {
            // A guest has no account to change: the role is only the app's, with a guest token.
            JsonObject guest = new JsonObject();
            guest.addProperty("accesstoken", UUID.randomUUID().toString());
            return Answer.ok(guest);
        }
        user.addProperty("current_role", role);
        store.endSession(req.accesstoken());
        return Answer.ok(loginData(user, store.issueSession(Houses.str(user, "user_id"))));
    }

    /** LoginData / QuickLoginData: {userId, accesstoken, userInfo{account, detail}}. */
    static JsonObject loginData(JsonObject user, String token) {
        JsonObject account = new JsonObject();
        for (String k : new String[] {"user_id", "mobile", "email", "status", "current_role", "createtime", "advance",
                "chat_pass"}) {
            copy(user, account, k);
        }
        copy(user, account, "frozen_advance", "freez_advance");
        JsonObject detail = new JsonObject();
        for (String k : new String[] {"user_id", "nickname", "real_name", "icon_src", "sex_msg", "name_auth",
                "signature", "age", "birthday"}) {
            copy(user, detail, k);
        }
        copy(user, detail, "icon_src", "icon");
        String sex = Houses.str(user, "sex_msg");
        if (!sex.isEmpty()) detail.addProperty("sex", "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : "0");
        JsonObject info = new JsonObject();
        info.add("account", account);
        info.add("detail", detail);
        JsonObject out = new JsonObject();
        out.addProperty("userId", Houses.str(user, "user_id"));
        out.addProperty("accesstoken", token);
        out.add("userInfo", info);
        return out;
    }

    /** A new tenant account; nickname "" gives 用户<last four digits>, passwordMd5 "" none. */
    static JsonObject newUser(Store store, String mobile, String nickname, String passwordMd5) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", store.nextId());
        u.addProperty("mobile", mobile);
        u.addProperty("password_md5", passwordMd5);
        u.addProperty("nickname", nickname.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : nickname);
        u.addProperty("real_name", "");
        u.addProperty("current_role", "0");
        u.addProperty("chat_pass", newToken().substring(0, 12));
        u.addProperty("status", "1");
        u.addProperty("name_auth", "0");
        u.addProperty("createtime", Houses.now());
        u.addProperty("point", 0);
        u.addProperty("level", "0");
        u.addProperty("advance", "0");
        u.addProperty("credit_line", -1);
        store.list("users").add(u);
        return u;
    }

    /** Checks the kept, unexpired code for mobile and type; a match is used up. */
    static boolean takeCode(Store store, String mobile, String type, String code) {
        JsonArray codes = store.list("sms_codes");
        for (JsonElement e : codes) {
            JsonObject c = e.getAsJsonObject();
            if (mobile.equals(Houses.str(c, "mobile")) && type.equals(Houses.str(c, "type"))) {
                boolean ok = !code.isEmpty() && code.trim().equals(Houses.str(c, "code"))
                        && c.get("expires").getAsLong() >= System.currentTimeMillis();
                if (ok) codes.remove(c);
                return ok;
            }
        }
        return false;
    }

    static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void removeCode(JsonArray codes, String mobile, String type) {
        for (Iterator<JsonElement> it = codes.iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (mobile.equals(Houses.str(c, "mobile")) && type.equals(Houses.str(c, "type"))) it.remove();
        }
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        copy(from, to, key, key);
    }

    private static void copy(JsonObject from, JsonObject to, String key, String as) {
        JsonElement v = from.get(key);
        if (v != null && !v.isJsonNull()) to.add(as, v.deepCopy());
    }
}
