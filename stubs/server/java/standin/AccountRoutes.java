// Stand-in for the app's server: account, settings and message endpoints, and the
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
        routes.put("/api/account/new/getCountries", request -> success(object("list", list(data, "countries"))));
        routes.put("/api/account/new/sendMsgCode", request -> sendCode(request, "register"));
        routes.put("/api/account/new/forgetPwdSendCode", request -> sendCode(request, "reset"));
        routes.put("/api/account/new/register", AccountRoutes::registerAccount);
        routes.put("/api/account/new/login", AccountRoutes::login);
        routes.put("/api/account/new/verifyMsgCode", request -> {
            String refused = checkCode(request.param("telephone"), request.param("code"), "reset");
            return refused != null ? fail(refused) : success();
        });
        routes.put("/api/account/new/forgetPwd", AccountRoutes::forgetPwd);
        routes.put("/api/updateUserPwd", AccountRoutes::updatePwd);
        routes.put("/api/updateUserInfo", AccountRoutes::updateInfo);
        routes.put("/api/versions/update", request -> success(object("version", version.getIntValue("version"),
                "versionName", version.getString("versionName"), "downloadUrl", version.getString("downloadUrl"))));
        routes.put("/upload", StandIn::upload);
        routes.put("/api/postUserFeedback", AccountRoutes::feedback);
        routes.put("/api/userAllMessages", AccountRoutes::messages);
        routes.put("/api/message/clear", request -> {
            if (account(request.param("userId")) == null) return fail("Unknown user");
            notices.removeIf(notice -> same(notice.get("recipient"), request.param("userId")));
            return success();
        });
        routes.put("/api/message/delete", request -> {
            for (Iterator<JSONObject> iterator = notices.iterator(); iterator.hasNext(); )
                if (same(iterator.next().get("_id"), request.param("id"))) {
                    iterator.remove();
                    return success();
                }
            return fail("Message not found");
        });
        // the phone network's and the release desk's side
        routes.put("/standin/sms", request -> {
            JSONObject sentCode = sms.get(request.param("telephone"));
            return sentCode == null ? null : sentCode.getString("code");
        });
        routes.put("/standin/sms/expire", request -> {
            JSONObject sentCode = sms.get(request.param("telephone"));
            if (sentCode == null) return fail("No code for this number");
            sentCode.put("expires", 0L);
            return success();
        });
        routes.put("/standin/version", request -> {
            JSONObject newVersion = object("version", request.intParam("version", 1), "versionName", request.param("versionName") == null ? "" + request.intParam("version", 1) : request.param("versionName"),
                    "downloadUrl", "http://updates.example/files/windflowers-" + request.intParam("version", 1) + ".apk");
            setVersion(newVersion);
            return success(newVersion);
        });
    }

    static JSONObject byPhone(String phone) {
        for (JSONObject account : accounts.values()) if (same(account.get("telephone"), phone)) return account;
        return null;
    }

    static Object sendCode(StandIn.Request request, String purpose) {
        String phone = request.param("telephone");
        if (phone == null) return fail("Please enter your phone number");
        if (!phone.matches("\\d{5,15}")) return fail("Please enter a valid phone number");
        if (purpose.equals("register") && byPhone(phone) != null) return fail("This phone number is already registered");
        if (purpose.equals("reset") && byPhone(phone) == null) return fail("No account uses this phone number");
        String code = String.format("%06d", random.nextInt(1000000));
        long ttl = Long.getLong("standin.sms.ttl", 300) * 1000;
        sms.put(phone, object("code", code, "purpose", purpose, "expires", System.currentTimeMillis() + ttl));
        System.out.println("SMS to " + (request.param("showCode") == null ? "" : request.param("showCode") + " ") + phone + ": " + code);
        return success();
    }

    /** Null when the code is right for this number and purpose, else why not. */
    static String checkCode(String phone, String code, String purpose) {
        if (phone == null) return "Please enter your phone number";
        if (code == null) return "Please enter the verification code";
        JSONObject sentCode = sms.get(phone);
        if (sentCode == null || !sentCode.getString("code").equals(code) || !sentCode.getString("purpose").equals(purpose))
            return "Wrong verification code";
        if (sentCode.getLongValue("expires") < System.currentTimeMillis()) return "The verification code has expired, please get a new one";
        return null;
    }

    static Object registerAccount(StandIn.Request request) {
        String phone = request.param("telephone"), password = request.param("password");
        String refused = checkCode(phone, request.param("code"), "register");
        if (refused != null) return fail(refused);
        if (byPhone(phone) != null) return fail("This phone number is already registered");
        if (password == null) return fail("Please enter a password");
        sms.remove(phone);
        String id = String.valueOf(10000 + accounts.size() + 1);
        JSONObject account = object("id", id, "account_id", id, "uid", id, "telephone", phone, "account_name", phone,
                "nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "true_name", "",
                "img_url", "http://img.mobile.example/static/user-" + id + ".png",
                "reg_date", now(), "reg_sourc", request.param("register_type"), "country", request.param("country"), "showCode", request.param("showCode"),
                "eq_no", request.param("eq_no"), "score", "0", "rmb", "0");
        accounts.put(id, account);
        passwords.put(id, password);
        notice(id, "欢迎", "欢迎使用风信子，您可以在这里咨询医生。", "0");
        return accountReply(account);
    }

    static Object login(StandIn.Request request) {
        String email = request.param("email"), phone = request.param("telephone"), password = request.param("password");
        if (email == null && phone == null) return fail("Please enter your account");
        JSONObject account = null;
        for (JSONObject candidate : accounts.values())
            if (email != null ? same(candidate.get("email"), email) : same(candidate.get("telephone"), phone) || same(candidate.get("email"), phone)) account = candidate;
        if (account == null) return fail("This account is not registered");
        if (!passwords.get(account.getString("id")).equals(password)) return fail("Wrong password");
        return accountReply(account);
    }

    /** AccountBeen as the listeners read it: data.account (and the same fields on data itself). */
    static JSONObject accountReply(JSONObject account) {
        JSONObject payload = copy(account);
        payload.put("account", copy(account));
        return success(payload);
    }

    static Object forgetPwd(StandIn.Request request) {
        String phone = request.param("telephone"), password = request.param("newpwd");
        String refused = checkCode(phone, request.param("code"), "reset");
        if (refused != null) return fail(refused);
        if (password == null) return fail("Please enter a new password");
        JSONObject account = byPhone(phone);
        if (account == null) return fail("No account uses this phone number");
        sms.remove(phone);
        passwords.put(account.getString("id"), password);
        return success();
    }

    static Object updatePwd(StandIn.Request request) {
        JSONObject account = account(request.param("userId"));
        if (account == null) return fail("Unknown user");
        if (!passwords.get(account.getString("id")).equals(request.param("oldPassword"))) return fail("The old password is wrong");
        if (request.param("newPassword") == null) return fail("Please enter a new password");
        passwords.put(account.getString("id"), request.param("newPassword"));
        return success();
    }

    /** updateUserInfo: userId plus any AccountBeen field by its own name; answers the whole account. */
    static Object updateInfo(StandIn.Request request) {
        JSONObject account = account(request.param("userId", "user_id"));
        if (account == null) return fail("Unknown user");
        for (String key : request.params.keySet())
            if (!List.of("userId", "user_id", "id", "appsecret", "telephone", "account_id", "uid").contains(key)) account.put(key, request.params.get(key));
        return accountReply(account);
    }

    static Object feedback(StandIn.Request request) {
        if (account(request.param("userId")) == null) return fail("Unknown user");
        if (request.param("content") == null) return fail("Please enter your feedback");
        JSONObject entry = object("id", nextId("fb"), "createdAt", now());
        entry.putAll(request.params);
        feedback.add(entry);
        return success();
    }

    /** userAllMessages: type=1 from the newest, type=0 the page after id. */
    static Object messages(StandIn.Request request) {
        if (account(request.param("userId")) == null) return fail("Unknown user");
        List<JSONObject> mine = new java.util.ArrayList<>();
        for (JSONObject notice : notices) if (same(notice.get("recipient"), request.param("userId"))) mine.add(notice);
        return success(object("results", after(mine, "_id", request.intParam("type", 1) == 1 ? null : request.param("id"))));
    }
}
