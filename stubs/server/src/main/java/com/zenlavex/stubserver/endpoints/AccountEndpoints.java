/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavex.stubserver.ApiError;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Request;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.Users;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

/**
 * Accounts (AccountApis, host passport): log in by password, by SMS / voice code or by WeChat;
 * register; reset, set and change passwords; bind a phone; bind and unbind WeChat. Also the
 * captcha servlets the account screens call before a code is sent (BaseAccountContract: api1
 * StartCaptchaServlet hands out a challenge, api2 VerifyLoginServlet takes the solved challenge
 * back and then sends the code to the phone).
 */
public class AccountEndpoints implements Endpoints {
    private static final String PHONE = "^1[3-9]\\d{9}$";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final String CANCEL_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>注销账号</title></head><body>"
            + "<p>注销后，账号的学习记录、会员和订单将无法找回。</p><button id=\"cancel\">确认注销</button><script>"
            + "document.getElementById('cancel').onclick=function(){var q=location.search.substring(1),x=new XMLHttpRequest();"
            + "x.open('POST','cancel?'+q);x.onload=function(){var ok=JSON.parse(x.responseText).CODE==200;"
            + "window.qdJsBridge.cancelAccountResult(JSON.stringify({success:ok}));};x.send();};</script></body></html>";

    private final Set<String> challenges = new HashSet<>();

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        String host = "passport";

        r.post(host, "/api/loginByAPI.html", q -> {
            JsonObject user = s.users.byAccount(q.str("account"));
            if (user == null) throw new ApiError(50104, "该用户名尚未注册");
            if (Json.num(user, "state") == 0) throw new ApiError(50106, "账号被封禁");
            if (!Users.passwordIs(user, Users.fromBase64(q.str("pwd")))) throw new ApiError(50105, "密码错误");
            return login(s, user, false);
        });

        r.get(host, "/api/verifyCodeLoginByAPI.html", q -> {
            String mobile = q.str("mobile");
            if (!mobile.matches(PHONE)) throw new ApiError(50212, "请输入有效的手机号码");
            s.codes.use(mobile, q.str("code"));
            JsonObject user = s.users.by("mobile", mobile);
            if (user == null) user = s.users.create(mobile, "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
            if (Json.num(user, "state") == 0) throw new ApiError(50106, "账号被封禁");
            return login(s, user, !Users.hasPassword(user));
        });

        r.post(host, "/api/verifyCodeResetPwd.html", q -> {
            JsonObject user = q.user();
            if (!q.str("mobile").equals(Json.str(user, "mobile"))) throw new ApiError(50212, "手机号码与当前账号不符");
            Users.setPassword(user, q.str("pwd"));
            return Reply.ok(null, "设置密码成功");
        });

        r.get(host, "/api/isExistedUser.html", q -> {
            JsonObject user = s.users.byAccount(q.str("account"));
            if (user == null) throw new ApiError(50104, "该用户名尚未注册");
            return Json.obj("id", String.valueOf(Json.num(user, "uid")), "userPhone", Json.str(user, "mobile"),
                    "userEmail", Json.str(user, "email"), "wechatBind", Json.str(user, "unionId").isEmpty() ? 0 : 1,
                    "hasPwd", Users.hasPassword(user));
        });

        r.get(host, "/api/checkPhone.html", q -> {
            String phone = q.str("phone");
            if (!phone.matches(PHONE)) throw new ApiError(50212, "请输入有效的手机号码");
            if (s.users.by("mobile", phone) != null) throw new ApiError(50213, "手机号码已被占用");
            return "该手机号可以使用";
        }).jsonObject();

        r.get(host, "/api/checkValiCodeInMobile.html", q -> {
            s.codes.check(q.str("phone"), q.str("verifyCode"));
            return "验证成功";
        }).jsonObject();

        r.get(host, "/api/checkValiCodeByEmail.html", q -> {
            s.codes.check(q.str("email"), q.str("verifyCode"));
            return "验证成功";
        }).jsonObject();

        r.get(host, "/api/postCodeByEmail.html", q -> {
            String email = q.str("email");
            if (email.isEmpty()) throw new ApiError(50203, "请输入邮箱");
            if (s.users.by("email", email) == null) throw new ApiError(50211, "邮箱未注册");
            s.codes.send(email, "email");
            return Reply.ok(new JsonObject(), "验证码已发送至邮箱");
        });

        r.post(host, "/api/resetPwdByMobile3.html", q -> {
            JsonObject user = userOf(s, q.str("uid"), "mobile", q.str("userPhone"));
            Users.checkPassword(q.str("userPass"));
            if (!s.codes.takeVerified(q.str("userPhone"))) throw new ApiError(50103, "请先验证手机验证码");
            Users.setPassword(user, q.str("userPass"));
            return Reply.ok(null, "密码重置成功");
        });

        r.post(host, "/api/resetPwdByEmail.html", q -> {
            JsonObject user = userOf(s, q.str("uid"), "email", q.str("email"));
            Users.checkPassword(q.str("newPassword"));
            if (!s.codes.takeVerified(q.str("email"))) throw new ApiError(50103, "请先验证邮箱验证码");
            Users.setPassword(user, q.str("newPassword"));
            return Reply.ok(null, "密码重置成功");
        });

        r.post(host, "/api/resetPwdByOriginPwd", q -> {
            JsonObject user = q.user();
            if (!Users.passwordIs(user, Users.fromBase64(q.str("originPwd")))) throw new ApiError(50105, "原密码错误");
            Users.setPassword(user, Users.fromBase64(q.str("newPwd")));
            return Reply.ok(null, "密码修改成功");
        });

        r.post(host, "/api/regist.html", q -> {
            String phone = q.str("phone");
            if (!phone.matches(PHONE)) throw new ApiError(50212, "请输入有效的手机号码");
            if (s.users.by("mobile", phone) != null) throw new ApiError(50213, "手机号码已被占用");
            if (q.str("nickName").trim().isEmpty()) throw new ApiError(50215, "昵称为空");
            Users.checkPassword(q.str("passWord"));
            s.codes.use(phone, q.str("validateCode"));
            Users.setPassword(s.users.create(phone, q.str("nickName").trim()), q.str("passWord"));
            return Reply.ok(new JsonObject(), "注册成功");
        });

        r.get(host, "/api/u/bindPhone.html", q -> {
            JsonObject user = q.user();
            String phone = q.str("phone");
            if (!phone.matches(PHONE)) throw new ApiError(50212, "请输入有效的手机号码");
            JsonObject owner = s.users.by("mobile", phone);
            if (owner != null && owner != user) throw new ApiError(50213, "手机号码已被占用");
            s.codes.use(phone, q.str("verifyCode"));
            user.addProperty("mobile", phone);
            return Reply.ok(new JsonObject(), "绑定成功");
        });

        // WeChat: the unionId identifies the WeChat account; one account binds at most one.
        r.get(host, "/api/wx/loginByAPI.html", q -> {
            JsonObject user = s.users.by("unionId", q.str("unionId"));
            if (user == null) throw new ApiError(50305, "该微信未绑定账号");
            if (Json.num(user, "state") == 0) throw new ApiError(50106, "账号被封禁");
            return login(s, user, false);
        });

        r.post(host, "/api/wx/appAutoBind.html", q -> {
            JsonObject user = q.user();
            JsonObject owner = s.users.by("unionId", q.str("unionId"));
            if (q.str("unionId").isEmpty()) throw new ApiError(50303, "unionId未通过验证");
            if (owner != null && owner != user) throw new ApiError(50307, "该微信已绑定其它账号");
            if (!Json.str(user, "unionId").isEmpty()) throw new ApiError(50301, "已绑定微信，不可重复绑定");
            bindWeChat(user, q);
            return Reply.ok(new JsonObject(), "绑定成功");
        });

        r.post(host, "/api/wx/appRemoveBind.html", q -> {
            JsonObject user = q.user();
            if (Json.str(user, "unionId").isEmpty() || !Json.str(user, "unionId").equals(q.str("unionId"))) {
                throw new ApiError(50303, "unionId未通过验证");
            }
            if (Json.str(user, "mobile").isEmpty() && Json.str(user, "email").isEmpty()) {
                throw new ApiError(50214, "请先绑定手机号并设置密码");
            }
            user.addProperty("unionId", "");
            user.addProperty("openId", "");
            user.addProperty("wechatName", "");
            return Reply.ok(new JsonObject(), "解绑成功");
        });

        r.get(host, "/api/wx/appAutoPhone.html", q -> {
            JsonObject user = userOf(s, q.str("uid"), "mobile", q.str("phone"));
            checkUnbound(s, q, user);
            s.codes.use(q.str("phone"), q.str("verifyCode"));
            bindWeChat(user, q);
            return login(s, user, false);
        });

        r.get(host, "/api/wx/appAutoRegistByEmail.html", q -> {
            JsonObject user = userOf(s, q.str("uid"), "email", q.str("email"));
            checkUnbound(s, q, user);
            s.codes.use(q.str("email"), q.str("verifyCode"));
            bindWeChat(user, q);
            return login(s, user, false);
        });

        r.post(host, "/api/wx/appAutoRegistEmail.html", q -> {
            JsonObject user = userOf(s, q.str("uid"), "email", q.str("email"));
            checkUnbound(s, q, user);
            if (!Users.passwordIs(user, q.str("pwd"))) throw new ApiError(50105, "密码错误");
            bindWeChat(user, q);
            return login(s, user, false);
        });

        r.post(host, "/api/wx/appAutoRegist.html", q -> {
            String phone = q.str("phone");
            if (!phone.matches(PHONE)) throw new ApiError(50212, "请输入有效的手机号码");
            if (s.users.by("mobile", phone) != null) throw new ApiError(50213, "手机号码已被占用");
            checkUnbound(s, q, null);
            Users.checkPassword(q.str("pwd"));
            s.codes.use(phone, q.str("verifyCode"));
            String nick = q.str("nickName").trim().isEmpty() ? q.str("wechatName") : q.str("nickName").trim();
            JsonObject user = s.users.create(phone, nick);
            Users.setPassword(user, q.str("pwd"));
            user.addProperty("avatar", q.str("avatar"));
            bindWeChat(user, q);
            return login(s, user, false);
        });

        r.post(host, "/api/wx/appResetUser.html", q -> {
            JsonObject user = q.user();
            String phone = q.str("phone");
            if (!phone.matches(PHONE)) throw new ApiError(50212, "请输入有效的手机号码");
            JsonObject owner = s.users.by("mobile", phone);
            if (owner != null && owner != user) throw new ApiError(50213, "手机号码已被占用");
            Users.checkPassword(q.str("password"));
            s.codes.use(phone, q.str("verifyCode"));
            Users.setPassword(user, q.str("password"));
            user.addProperty("mobile", phone);
            return Reply.ok(new JsonObject(), "设置成功");
        });

        // The only AccountApis call without a base_url header: it goes to the default host, api.
        r.get("api", "/api/maimai/unBind.html", q -> {
            JsonObject user = q.user();
            if (Json.num(user, "maimaiBind") == 0) throw new ApiError(300, "未绑定麦麦账号");
            user.addProperty("maimaiBind", 0);
            return Reply.ok(new JsonObject(), "解绑成功");
        });

        // Account cancellation (AccountManagement opens {passport}/logout/index.html in the web
        // page): the page posts the cancellation with the user's token, then hands the outcome to
        // the app's bridge, qdJsBridge.cancelAccountResult('{"success":true}').
        r.get(host, "/logout/index.html", q -> Reply.bytes("text/html;charset=UTF-8", CANCEL_PAGE.getBytes(StandardCharsets.UTF_8)));

        r.post(host, "/logout/cancel", q -> {
            JsonObject user = q.user();
            user.addProperty("cancelled", true);
            return Reply.ok(Json.obj("success", true), "账号已注销");
        });

        // Captcha api1: a fresh challenge for the captcha dialog.
        r.get(host, "/sys/StartCaptchaServlet.html", q -> {
            String challenge = hex();
            challenges.add(challenge);
            return Json.obj("success", 1, "gt", "stand-in-captcha", "challenge", challenge, "new_captcha", true);
        }).raw();

        // Captcha api2: the solved challenge comes back (as geetest_challenge, or inside the
        // dialog's JSON result) with the validate value the solved captcha derived from it; with a
        // phone number the code is then sent (codeType 1: by voice).
        r.post(host, "/sys/VerifyLoginServlet.html", q -> {
            String challenge = challengeOf(q);
            if (challenge == null || !challenges.remove(challenge)) return Json.obj("status", "fail", "sendMms", 0);
            if (!validateFor(challenge).equals(valueOf(q, "geetest_validate"))) return Json.obj("status", "fail", "sendMms", 0);
            String phone = q.str("phone");
            if (phone.isEmpty()) return Json.obj("status", "success");
            if (!phone.matches(PHONE)) return Json.obj("status", "success", "sendMms", 0);
            s.codes.send(phone, q.intParam("codeType", 0) == 1 ? "voice" : "sms");
            return Json.obj("status", "success", "sendMms", 1);
        }).raw();
    }

    /** LoginEntity: a new token pair for the user; ApiError 50108 for a cancelled account. */
    static JsonObject login(StubServer s, JsonObject user, boolean needChangePwd) {
        if (Json.bool(user, "cancelled")) throw new ApiError(50108, "该账号已注销");
        return Json.obj("cName", Json.str(user, "nickName"), "isNeedChangePwd", needChangePwd ? 1 : 0,
                "mobile", Json.str(user, "mobile"), "PM-Cookie", s.tokens.issue(Json.num(user, "uid")));
    }

    /** The user with this uid whose field (mobile / email) is value; ApiError 50104 otherwise. */
    private static JsonObject userOf(StubServer s, String uid, String field, String value) {
        JsonObject user;
        try {
            user = s.users.byId(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null || value.isEmpty() || !value.equalsIgnoreCase(Json.str(user, field))) {
            throw new ApiError(50104, "该用户名尚未注册");
        }
        return user;
    }

    /** ApiError 50307 when the WeChat account is bound to another user, 50301 when this user has one. */
    private static void checkUnbound(StubServer s, Request q, JsonObject user) {
        if (q.str("unionId").isEmpty()) throw new ApiError(50303, "unionId未通过验证");
        JsonObject owner = s.users.by("unionId", q.str("unionId"));
        if (owner != null && owner != user) throw new ApiError(50307, "该微信已绑定其它账号");
        if (user != null && !Json.str(user, "unionId").isEmpty()) throw new ApiError(50301, "该账号已绑定微信");
    }

    private static void bindWeChat(JsonObject user, Request q) {
        user.addProperty("unionId", q.str("unionId"));
        user.addProperty("openId", q.str("openId"));
        user.addProperty("wechatName", q.str("wechatName"));
    }

    private static String challengeOf(Request q) {
        String c = valueOf(q, "geetest_challenge");
        return c != null ? c : q.param("challenge");
    }

    /** A captcha value sent as its own parameter or inside the dialog's JSON result, or null. */
    private static String valueOf(Request q, String name) {
        String c = q.param(name);
        if (c == null && q.param("result") != null) {
            try {
                JsonElement e = JsonParser.parseString(q.param("result"));
                if (e.isJsonObject() && Json.has(e.getAsJsonObject(), name)) c = Json.str(e.getAsJsonObject(), name);
            } catch (RuntimeException ignored) {
                // no JSON: no value
            }
        }
        return c;
    }

    /**
     * The validate value a solved captcha answers for a challenge: the first 32 hex digits of
     * SHA-256("stand-in-captcha:" + challenge). The captcha stand-in (stubs/geetest) has its own
     * copy of the rule.
     */
    static String validateFor(String challenge) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stand-in-captcha:" + challenge).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) sb.append(String.format("%02x", d[i]));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
