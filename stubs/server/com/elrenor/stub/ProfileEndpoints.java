// Stand-in for the app's backend, which can't be reached here: profile, identity, feedback and help.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

/**
 * The user's profile and avatar, real-name, e-mail and company e-mail checks, feedback and help
 * articles (backend.md 2.3, 2.12, 2.17). A user keeps each choice by its name (sex_msg,
 * education_msg, ...), whose id comes from data.json's profile_choices. Uploaded pictures go to
 * the list images (which the server then serves at their URLs), feedback to feedback, company
 * e-mail codes to company_codes (not seeded).
 */
final class ProfileEndpoints {
    /** The choices the profile form offers, each with an id; hometown has only names. */
    static final String[] CHOICES = {"sex", "education", "career", "marital"};
    static final String[] BASE_FIELDS = {"nickname", "sex_msg", "birthday", "hometown"};
    static final String[] OTHER_FIELDS = {"education_msg", "career_msg", "marital_msg", "hobby", "signature"};
    static final String EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}";

    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("UserOthers", ProfileEndpoints::userOthers);
        m.put("UserInfoConf", ProfileEndpoints::userInfoConf);
        m.put("UserInfoEdit", ProfileEndpoints::userInfoEdit);
        m.put("UploadImg", ProfileEndpoints::uploadImg);
        m.put("UserAuthInfo", ProfileEndpoints::userAuthInfo);
        m.put("UserEdit", ProfileEndpoints::userEdit);
        m.put("EmailSend", ProfileEndpoints::emailSend);
        m.put("SendCompanyEmail", ProfileEndpoints::sendCompanyEmail);
        m.put("CompanyApprove", ProfileEndpoints::companyApprove);
        m.put("Feedback", ProfileEndpoints::feedback);
        m.put("HelpContent", ProfileEndpoints::helpContent);
    }

    /** MyDatainfoModel of user_id: the public profile, each choice as its id and its name (*_msg). */
    static Answer userOthers(Request req, Store store) {
        JsonObject u = store.user(req.str("user_id"));
        if (u == null) return Answer.fail("02", "用户不存在");
        JsonObject p = new JsonObject();
        for (String k : new String[] {"user_id", "nickname", "icon_src", "current_role", "level", "createtime",
                "birthday", "hometown", "hobby", "signature"}) {
            p.addProperty(k, Houses.str(u, k));
        }
        for (String c : CHOICES) {
            p.addProperty(c + "_msg", Houses.str(u, c + "_msg"));
            p.addProperty(c, choiceId(store, c, Houses.str(u, c + "_msg")));
        }
        p.addProperty("is_name", "1".equals(Houses.str(u, "name_auth")) ? 1 : 0);
        return Answer.ok(p);
    }

    /** UserInfoConfigData: the choices of the form and how complete the signed-in user's profile is. */
    static Answer userInfoConf(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        JsonObject out = new JsonObject();
        for (String c : CHOICES) out.add(c, new JsonArray());
        out.add("hometown", new JsonArray());
        for (JsonElement e : store.list("profile_choices")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            if ("hometown".equals(Houses.str(c, "field"))) {
                o.addProperty("local_name", Houses.str(c, "name"));
            } else {
                o.addProperty("id", Houses.str(c, "id"));
                o.addProperty("name", Houses.str(c, "name"));
            }
            out.getAsJsonArray(Houses.str(c, "field")).add(o);
        }
        out.add("percent", percent(u));
        return Answer.ok(out);
    }

    /** Keeps the signed-in user's profile (choices by id); answers UserInfoEditData. */
    static Answer userInfoEdit(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        String nickname = req.str("nickname").trim();
        if (nickname.isEmpty()) return Answer.fail("02", "昵称不能为空");
        u.addProperty("nickname", nickname);
        for (String k : new String[] {"birthday", "hometown", "hobby", "signature"}) {
            u.addProperty(k, req.str(k).trim());
        }
        for (String c : CHOICES) {
            u.addProperty(c + "_msg", choiceName(store, c, req.str(c)));
        }
        return Answer.ok(percent(u));
    }

    /**
     * Keeps a Base64 PNG or JPEG picture of the signed-in user: type icon or user is the avatar,
     * back, front and hand the ID card photos, other types are only kept. Answers {image_id}.
     */
    static Answer uploadImg(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.str("file"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        if (!png && !jpeg) return Answer.fail("02", "图片格式不正确");
        String type = req.str("type");
        String id = store.nextId();
        String url = "http://img.rentapp.example/" + (type.isEmpty() ? "img" : type) + "/" + id + (png ? ".png" : ".jpg");
        JsonObject img = new JsonObject();
        img.addProperty("image_id", id);
        img.addProperty("user_id", Houses.str(u, "user_id"));
        img.addProperty("type", type);
        img.addProperty("url", url);
        img.addProperty("path", java.net.URI.create(url).getPath());
        img.addProperty("file", Base64.getEncoder().encodeToString(bytes));
        store.list("images").add(img);
        if ("icon".equals(type) || "user".equals(type)) {
            u.addProperty("icon_src", url);
        } else if ("back".equals(type) || "front".equals(type) || "hand".equals(type)) {
            u.addProperty("id_card_" + type, url);
        }
        JsonObject out = new JsonObject();
        out.addProperty("image_id", id);
        return Answer.ok(out);
    }

    /** UserAuthInfoData of the signed-in user; photos it has not sent are left out. */
    static Answer userAuthInfo(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        JsonObject out = new JsonObject();
        out.addProperty("real_name", Houses.str(u, "real_name"));
        out.addProperty("id_card", Houses.str(u, "id_card"));
        for (String side : new String[] {"front", "back", "hand"}) {
            if (u.has("id_card_" + side)) out.addProperty("id_card_" + side, Houses.str(u, "id_card_" + side));
        }
        out.addProperty("name_auth", Houses.str(u, "name_auth").isEmpty() ? "0" : Houses.str(u, "name_auth"));
        return Answer.ok(out);
    }

    /** real_name with an id_card verifies the signed-in user's name (name_auth 1); real_name alone only keeps it. */
    static Answer userEdit(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        String name = req.str("real_name").trim();
        String card = req.str("id_card").trim().toUpperCase();
        if (name.isEmpty()) return Answer.fail("02", "姓名不能为空");
        if (req.data.has("id_card")) {
            if (!isIdCard(card)) return Answer.fail("03", "身份证号码不正确");
            u.addProperty("id_card", card);
            u.addProperty("name_auth", "1");
        }
        u.addProperty("real_name", name);
        return Answer.ok();
    }

    /** A mainland ID number: 15 digits, or 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean isIdCard(String card) {
        if (card.matches("\\d{15}")) return true;
        if (!card.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    /** Keeps the signed-in user's e-mail; no mail can be sent here, so it counts as confirmed. */
    static Answer emailSend(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        String email = req.str("email").trim();
        if (!email.matches(EMAIL)) return Answer.fail("02", "邮箱格式不正确");
        u.addProperty("email", email);
        System.out.println("[backend stand-in] confirmation mail to " + email);
        return Answer.ok();
    }

    /** Makes a 6-digit code for the signed-in user's company e-mail and, since no mail can be sent, prints it. */
    static Answer sendCompanyEmail(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        String email = req.str("email").trim();
        if (!email.matches(EMAIL)) return Answer.fail("02", "邮箱格式不正确");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", me);
        c.addProperty("email", email);
        c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.list("company_codes").add(c);
        System.out.println("[backend stand-in] code for " + email + ": " + Houses.str(c, "code"));
        return Answer.ok("发送成功");
    }

    /** The newest code sent to the signed-in user confirms that company e-mail (company_email). */
    static Answer companyApprove(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonObject sent = null;
        for (JsonElement e : store.list("company_codes")) {
            if (me.equals(Houses.str(e.getAsJsonObject(), "user_id"))) sent = e.getAsJsonObject();
        }
        if (sent == null) return Answer.fail("03", "请先发送验证码");
        if (!Houses.str(sent, "code").equals(req.str("code").trim())) return Answer.fail("02", "验证码错误");
        store.list("company_codes").remove(sent);
        store.user(me).addProperty("company_email", Houses.str(sent, "email"));
        return Answer.ok("认证成功");
    }

    /** Keeps feedback: type 1 to 6 (the app's kinds), content not blank. */
    static Answer feedback(Request req, Store store) {
        int type = req.num("type", 0);
        String content = req.str("content").trim();
        if (type < 1 || type > 6) return Answer.fail("02", "请选择反馈类型");
        if (content.isEmpty()) return Answer.fail("02", "提交内容不能为空");
        String me = store.loggedInUser(req);
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId());
        f.addProperty("user_id", me == null ? "" : me);
        f.addProperty("type", String.valueOf(type));
        f.addProperty("content", content);
        f.addProperty("add_time", Houses.now());
        store.list("feedback").add(f);
        return Answer.ok("感谢您的反馈");
    }

    /** {content} of the help article id. */
    static Answer helpContent(Request req, Store store) {
        JsonObject a = store.find("help_articles", "id", req.str("id"));
        if (a == null) return Answer.fail("02", "没有这篇帮助");
        JsonObject out = new JsonObject();
        out.addProperty("content", Houses.str(a, "content"));
        return Answer.ok(out);
    }

    /** {base_percent, other_percent}: the share of the profile's fields the user has filled, as "75%". */
    private static JsonObject percent(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("base_percent", filled(u, BASE_FIELDS));
        p.addProperty("other_percent", filled(u, OTHER_FIELDS));
        return p;
    }

    private static String filled(JsonObject u, String[] keys) {
        int n = 0;
        for (String k : keys) {
            if (!Houses.str(u, k).isEmpty()) n++;
        }
        return (100 * n / keys.length) + "%";
    }

    private static String choiceId(Store store, String field, String name) {
        for (JsonElement e : store.list("profile_choices")) {
            JsonObject c = e.getAsJsonObject();
            if (field.equals(Houses.str(c, "field")) && !name.isEmpty() && name.equals(Houses.str(c, "name"))) {
                return Houses.str(c, "id");
            }
        }
        return "";
    }

    private static String choiceName(Store store, String field, String id) {
        for (JsonElement e : store.list("profile_choices")) {
            JsonObject c = e.getAsJsonObject();
            if (field.equals(Houses.str(c, "field")) && id.equals(Houses.str(c, "id"))) return Houses.str(c, "name");
        }
        return "";
    }
}
