// Stand-in for the app's backend, which can't be reached here: third-party sign-in and bindings.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * WeChat (1), QQ (2), Weibo (3) accounts bound to users (backend.md 2.2), kept in the list
 * thirdpart_bindings {id, user_id, guid, thirdpart_type, nickname, head_img}.
 */
final class ThirdPartyEndpoints {
    private ThirdPartyEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("queryThirdPartInfo", ThirdPartyEndpoints::queryThirdPartInfo);
        m.put("regWithThirdPartInfo", ThirdPartyEndpoints::regWithThirdPartInfo);
        m.put("queryBindInfoList", ThirdPartyEndpoints::queryBindInfoList);
        m.put("thirdpartBind", ThirdPartyEndpoints::thirdpartBind);
        m.put("thirdpartUnbind", ThirdPartyEndpoints::thirdpartUnbind);
    }

    /** guid + thirdpart_type: a bound account logs in as its user (QuickLoginData); 103 when unbound. */
    static Answer queryThirdPartInfo(Request req, Store store) {
        if (req.str("guid").isEmpty()) return Answer.fail("02", "第三方账号信息有误");
        JsonObject b = binding(store, req.str("guid"), req.str("thirdpart_type"));
        JsonObject user = b == null ? null : store.user(Houses.str(b, "user_id"));
        if (user == null) return Answer.fail("103", "该账号尚未绑定手机号");
        return Answer.ok(AccountEndpoints.loginData(user, store.issueSession(Houses.str(user, "user_id"))));
    }

    /**
     * guid, thirdpart_type, nickname, sex, head_img, mobile, code (the quicklogin SMS code): finds
     * or creates the user of that number, binds the account to it and logs in (QuickLoginData).
     * 104 when the account is bound to another user.
     */
    static Answer regWithThirdPartInfo(Request req, Store store) {
        String guid = req.str("guid");
        String type = req.str("thirdpart_type");
        String mobile = req.str("mobile").trim();
        if (guid.isEmpty()) return Answer.fail("02", "第三方账号信息有误");
        if (!AccountEndpoints.isMobile(mobile)) return Answer.fail("02", "手机号码格式不正确");
        JsonObject user = store.userByMobile(mobile);
        JsonObject b = binding(store, guid, type);
        if (b != null && (user == null || !Houses.str(b, "user_id").equals(Houses.str(user, "user_id")))) {
            return Answer.fail("104", "该第三方账号已绑定其他手机号");
        }
        if (!AccountEndpoints.takeCode(store, mobile, "quicklogin", req.str("code"))) return Answer.fail("05", "验证码错误");
        if (user == null) {
            user = AccountEndpoints.newUser(store, mobile, req.str("nickname").trim(), "");
            String sex = req.str("sex");
            if (!sex.isEmpty()) user.addProperty("sex_msg", "1".equals(sex) || "男".equals(sex) || "m".equals(sex) ? "男" : "女");
            if (!req.str("head_img").isEmpty()) user.addProperty("icon_src", req.str("head_img"));
        }
        if (b == null) bind(store, user, req);
        return Answer.ok(AccountEndpoints.loginData(user, store.issueSession(Houses.str(user, "user_id"))));
    }

    /** The signed-in user's bindings [{id, thirdpart_type}]. */
    static Answer queryBindInfoList(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("thirdpart_bindings")) {
            JsonObject b = e.getAsJsonObject();
            if (!me.equals(Houses.str(b, "user_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Houses.str(b, "id"));
            o.addProperty("thirdpart_type", Houses.str(b, "thirdpart_type"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** Binds guid/thirdpart_type to the signed-in user; 104 when bound to someone else. */
    static Answer thirdpartBind(Request req, Store store) {
        JsonObject user = store.user(store.loggedInUser(req));
        if (user == null) return Answer.fail("01", "未登录");
        if (req.str("guid").isEmpty()) return Answer.fail("02", "第三方账号信息有误");
        JsonObject b = binding(store, req.str("guid"), req.str("thirdpart_type"));
        if (b != null) {
            return Houses.str(b, "user_id").equals(Houses.str(user, "user_id"))
                    ? Answer.ok() : Answer.fail("104", "该第三方账号已被其他用户绑定");
        }
        for (JsonElement e : store.list("thirdpart_bindings")) {
            JsonObject o = e.getAsJsonObject();
            if (Houses.str(o, "user_id").equals(Houses.str(user, "user_id"))
                    && Houses.str(o, "thirdpart_type").equals(req.str("thirdpart_type"))) {
                return Answer.fail("02", "您已绑定过该平台的账号，请先解除绑定");
            }
        }
        bind(store, user, req);
        return Answer.ok();
    }

    /** Removes the signed-in user's binding id. */
    static Answer thirdpartUnbind(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonObject b = store.find("thirdpart_bindings", "id", req.str("id"));
        if (b == null || !me.equals(Houses.str(b, "user_id"))) return Answer.fail("02", "绑定关系不存在");
        store.list("thirdpart_bindings").remove(b);
        return Answer.ok();
    }

    private static JsonObject binding(Store store, String guid, String type) {
        for (JsonElement e : store.list("thirdpart_bindings")) {
            JsonObject b = e.getAsJsonObject();
            if (guid.equals(Houses.str(b, "guid")) && type.equals(Houses.str(b, "thirdpart_type"))) return b;
        }
        return null;
    }

    private static void bind(Store store, JsonObject user, Request req) {
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId());
        b.addProperty("user_id", Houses.str(user, "user_id"));
        b.addProperty("guid", req.str("guid"));
        b.addProperty("thirdpart_type", req.str("thirdpart_type"));
        b.addProperty("nickname", req.str("nickname"));
        b.addProperty("head_img", req.str("head_img"));
        store.list("thirdpart_bindings").add(b);
    }
}
