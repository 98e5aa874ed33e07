// Stand-in for the app's server: account, settings and message endpoints (inventory A section 5), and the
// SMS codes, which a phone network would deliver: each is printed ("SMS to <phone>: <code>") and can be
// read back with GET /standin/sms?telephone=.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

import static standin.StandIn.*;

final class AccountRoutes {
    static final SecureRandom random = new SecureRandom();

    static void register() {
        routes.put("/api/account/new/getCountries", r -> ok(obj("list", list(data, "countries"))));
        routes.put("/api/account/new/sendMsgCode", r -> sendCode(r, "register"));
        routes.put("/api/account/new/forgetPwdSendCode", r -> sendCode(r, "reset"));
        routes.put("/api/account/new/register", AccountRoutes::registerAccount);
        routes.put("/api/account/new/login", AccountRoutes::login);
        routes.put("/api/account/new/verifyMsgCode", r -> {
            String refused = checkCode(r.p("telephone"), r.p("code"), "reset");
            return refused != null ? fail(refused) : ok();
        });
        routes.put("/api/account/new/forgetPwd", AccountRoutes::forgetPwd);
        routes.put("/api/updateUserPwd", AccountRoutes::updatePwd);
        routes.put("/api/updateUserInfo", AccountRoutes::updateInfo);
        routes.put("/api/versions/update", r -> ok(obj("version", version.getIntValue("version"),
                "versionName", version.getString("versionName"), "downloadUrl", version.getString("downloadUrl"))));
        routes.put("/upload", StandIn::upload);
        routes.put("/api/postUserFeedback", AccountRoutes::feedback);
        routes.put("/api/userAllMessages", AccountRoutes::messages);
        routes.put("/api/message/clear", r -> {
            if (account(r.p("userId")) == null) return fail("Unknown user");
            notices.removeIf(n -> same(n.get("recipient"), r.p("userId")));
            return ok();
        });
        routes.put("/api/message/delete", r -> {
            for (Iterator<JSONObject> it = notices.iterator(); it.hasNext(); )
                if (same(it.next().get("_id"), r.p("id"))) { it.remove(); return ok(); }
            return fail("Message not found");
        });
        // the phone network's and the release desk's side
        routes.put("/standin/sms", r -> {
            JSONObject c = sms.get(r.p("telephone"));
            return c == null ? null : c.getString("code");
        });
        routes.put("/standin/sms/expire", r -> {
            JSONObject c = sms.get(r.p("telephone"));
            if (c == null) return fail("No code for this number");
            c.put("expires", 0L);
            return ok();
        });
        routes.put("/standin/version", r -> {
            JSONObject v = obj("version", r.i("version", 1), "versionName", r.p("versionName") == null ? "" + r.i("version", 1) : r.p("versionName"),
                    "downloadUrl", "http://updates.example/files/windflowers-" + r.i("version", 1) + ".apk");
            setVersion(v);
            return ok(v);
        });
    }

    static JSONObject byPhone(String phone) {
        for (JSONObject a : accounts.values()) if (same(a.get("telephone"), phone)) return a;
        return null;
    }

    static Object sendCode(StandIn.Req r, String purpose) {
        String phone = r.p("telephone");
        if (phone == null) return fail("Please enter your phone number");
        if (!phone.matches("\\d{5,15}")) return fail("Please enter a valid phone number");
        if (purpose.equals("register") && byPhone(phone) != null) return fail("This phone number is already registered");
        if (purpose.equals("reset") && byPhone(phone) == null) return fail("No account uses this phone number");
        String code = String.format("%06d", random.nextInt(1000000));
        long ttl = Long.getLong("standin.sms.ttl", 300) * 1000;
        sms.put(phone, obj("code", code, "purpose", purpose, "expires", System.currentTimeMillis() + ttl));
        System.out.println("SMS to " + (r.p("showCode") == null ? "" : r.p("showCode") + " ") + phone + ": " + code);
        return ok();
    }

    /** Null when the code is right for this number and purpose, else why not. */
    static String checkCode(String phone, String code, String purpose) {
        if (phone == null) return "Please enter your phone number";
        if (code == null) return "Please enter the verification code";
        JSONObject c = sms.get(phone);
        if (c == null || !c.getString("code").equals(code) || !c.getString("purpose").equals(purpose))
            return "Wrong verification code";
        if (c.getLongValue("expires") < System.currentTimeMillis()) return "The verification code has expired, please get a new one";
        return null;
    }

    static Object registerAccount(StandIn.Req r) {
        String phone = r.p("telephone"), password = r.p("password");
        String refused = checkCode(phone, r.p("code"), "register");
        if (refused != null) return fail(refused);
        if (byPhone(phone) != null) return fail("This phone number is already registered");
        if (password == null) return fail("Please enter a password");
        sms.remove(phone);
        String id = String.valueOf(10000 + accounts.size() + 1);
        JSONObject a = obj("id", id, "account_id", id, "uid", id, "telephone", phone, "account_name", phone,
                "nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "true_name", "",
                "img_url", "http://img.mobile.example/static/user-" + id + ".png",
                "reg_date", now(), "reg_sourc", r.p("register_type"), "country", r.p("country"), "showCode", r.p("showCode"),
                "eq_no", r.p("eq_no"), "score", "0", "rmb", "0");
        accounts.put(id, a);
        passwords.put(id, password);
        notice(id, "欢迎", "欢迎使用风信子，您可以在这里咨询医生。", "0");
        return accountReply(a);
    }

    static Object login(StandIn.Req r) {
        String email = r.p("email"), phone = r.p("telephone"), password = r.p("password");
        if (email == null && phone == null) return fail("Please enter your account");
        JSONObject a = null;
        for (JSONObject x : accounts.values())
            if (email != null ? same(x.get("email"), email) : same(x.get("telephone"), phone) || same(x.get("email"), phone)) a = x;
        if (a == null) return fail("This account is not registered");
        if (!passwords.get(a.getString("id")).equals(password)) return fail("Wrong password");
        return accountReply(a);
    }

    /** AccountBeen as the listeners read it: data.account (and the same fields on data itself). */
    static JSONObject accountReply(JSONObject a) {
        JSONObject d = copy(a);
        d.put("account", copy(a));
        return ok(d);
    }

    static Object forgetPwd(StandIn.Req r) {
        String phone = r.p("telephone"), password = r.p("newpwd");
        String refused = checkCode(phone, r.p("code"), "reset");
        if (refused != null) return fail(refused);
        if (password == null) return fail("Please enter a new password");
        JSONObject a = byPhone(phone);
        if (a == null) return fail("No account uses this phone number");
        sms.remove(phone);
        passwords.put(a.getString("id"), password);
        return ok();
    }

    static Object updatePwd(StandIn.Req r) {
        JSONObject a = account(r.p("userId"));
        if (a == null) return fail("Unknown user");
        if (!passwords.get(a.getString("id")).equals(r.p("oldPassword"))) return fail("The old password is wrong");
        if (r.p("newPassword") == null) return fail("Please enter a new password");
        passwords.put(a.getString("id"), r.p("newPassword"));
        return ok();
    }

    /** updateUserInfo: userId plus any AccountBeen field by its own name; answers the whole account. */
    static Object updateInfo(StandIn.Req r) {
        JSONObject a = account(r.p("userId", "user_id"));
        if (a == null) return fail("Unknown user");
        for (String k : r.params.keySet())
            if (!List.of("userId", "user_id", "id", "appsecret", "telephone", "account_id", "uid").contains(k)) a.put(k, r.params.get(k));
        return accountReply(a);
    }

    static Object feedback(StandIn.Req r) {
        if (account(r.p("userId")) == null) return fail("Unknown user");
        if (r.p("content") == null) return fail("Please enter your feedback");
        JSONObject f = obj("id", nextId("fb"), "createdAt", now());
        f.putAll(r.params);
        feedback.add(f);
        return ok();
    }

    /** userAllMessages: type=1 from the newest, type=0 the page after id. */
    static Object messages(StandIn.Req r) {
        if (account(r.p("userId")) == null) return fail("Unknown user");
        List<JSONObject> mine = new java.util.ArrayList<>();
        for (JSONObject n : notices) if (same(n.get("recipient"), r.p("userId"))) mine.add(n);
        return ok(obj("results", after(mine, "_id", r.i("type", 1) == 1 ? null : r.p("id"))));
    }
}
