// Stand-in for the app's server: doctors' advice, advice templates and messages to the user (inventory D
// section 5; getAllQuestions and updateUserInfo live with the questions and the accounts). Templates come from
// standin-data.json. The doctors' side is not in this project: POST /standin/doctor/message sends a message
// (text, or a picture with a link), POST /standin/doctor/advice a list of advice to a user, and
// POST /standin/doctor/withdraw (messageId) takes a message or advice back. Templates the user has added
// are left out of userSystemTemplates.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandIn.*;

final class RecordRoutes {

    static void register() {
        routes.put("/common/list/getMessages.json", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject m : advice) if (same(m.get("messageTo"), r.p("messageTo"))) mine.add(m);
            return paged(mine, r.i("curPage", 1));
        });
        routes.put("/user/opt/executionAdvice.json", r -> {
            for (JSONObject m : advice) {
                JSONObject group = m.getJSONObject("advices");
                if (group == null || !same(m.get("messageTo"), r.p("user_id")) || !same(group.get("id"), r.p("user_advice_id"))) continue;
                for (JSONObject item : list(group, "adviceList"))
                    if (same(item.get("id"), r.p("user_advice_list_id_assemble"))) { item.put("isOver", "1"); item.put("updateTime", now()); return ok(); }
            }
            return fail("Advice not found");
        });
        routes.put("/user/list/userSystemTemplates.json", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject t : list(data, "templates")) if (!added(r.p("user_id"), t)) all.add(template(t, false));
            return paged(all, r.i("curPage", 1));
        });
        routes.put("/common/get/getTemplateById.json", r -> {
            JSONObject t = templateById(r.p("id"));
            return t == null ? fail("Template not found") : ok(template(t, true));
        });
        routes.put("/common/opt/addUserAdvice.json", RecordRoutes::addUserAdvice);
        routes.put("/standin/doctor/message", RecordRoutes::doctorMessage);
        routes.put("/standin/doctor/withdraw", r -> advice.removeIf(m -> same(m.get("messageId"), r.p("messageId"))) ? ok() : fail("Message not found"));
        routes.put("/standin/doctor/advice", r -> {
            if (account(r.p("userId")) == null) return fail("Unknown user");
            if (r.p("items") == null) return fail("Give items (separated by | or new lines)");
            JSONObject d = doctor(r.p("doctorId"));
            JSONArray items = new JSONArray();
            for (String line : r.p("items").split("[|\\n]")) if (!line.trim().isEmpty()) items.add(obj("id", nextId("ai"), "content", line.trim()));
            return ok(addAdvice(r.p("userId"), d == null ? null : d.getString("doctorId"), r.p("title") == null ? "医嘱" : r.p("title"),
                    r.p("theme"), d == null ? null : d.getString("doctorImage"), d == null ? null : d.getString("doctorName"), items));
        });
    }

    /** The app's paged list form: page_cur and page_total at the top, the page in data. */
    static JSONObject paged(List<JSONObject> all, int n) {
        JSONObject reply = ok(page(all, n));
        reply.put("page_cur", Math.max(1, n));
        reply.put("page_total", pages(all));
        return reply;
    }

    static JSONObject templateById(String id) {
        for (JSONObject t : list(data, "templates")) if (same(t.get("id"), id)) return t;
        return null;
    }

    static JSONObject template(JSONObject t, boolean withAdvices) {
        JSONObject out = copy(t);
        int n = list(t, "advices").size();
        out.put("sonNum", "" + n);
        out.put("advicenum", "" + n);
        out.put("status", "1");
        if (!withAdvices) out.remove("advices");
        else for (JSONObject a : list(out, "advices")) a.put("templateId", t.getString("id"));
        return out;
    }

    /** addUserAdvice: user_id, template_id: the template's advice becomes the user's (a group in getMessages). */
    static Object addUserAdvice(StandIn.Req r) {
        String userId = r.p("user_id", "userId");
        if (account(userId) == null) return fail("Unknown user");
        JSONObject t = templateById(r.p("template_id", "templateId", "id"));
        if (t == null) return fail("Template not found");
        if (added(userId, t)) return fail("You have already added this advice");
        JSONArray items = new JSONArray();
        for (JSONObject a : list(t, "advices")) items.add(obj("id", a.getString("id"), "content", a.getString("content"), "name", a.getString("adviceName")));
        JSONObject m = addAdvice(userId, null, t.getString("name"), t.getString("description"), t.getString("imageUrl"), "风信子", items);
        m.put("templateId", t.getString("id"));
        return ok();
    }

    static boolean added(String userId, JSONObject t) {
        for (JSONObject m : advice) if (same(m.get("messageTo"), userId) && same(m.get("templateId"), t.get("id"))) return true;
        return false;
    }

    /** A type-3 message: advices.adviceList holds one item per advice, each with its own id and isOver "0". */
    static JSONObject addAdvice(String userId, String doctorId, String title, String theme, String image, String sender, JSONArray items) {
        String groupId = nextId("ua");
        JSONArray list = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject a = items.getJSONObject(i);
            list.add(obj("id", nextId("ual"), "adviceID", a.getString("id"), "adviceContent", a.getString("content"),
                    "adviceName", a.getString("name"), "isOver", "0", "userAdviceID", groupId, "userID", userId, "doctorID", doctorId,
                    "createTime", now()));
        }
        JSONObject m = message(userId, "3", title, theme, null, null, null, image, sender);
        m.put("advices", obj("id", groupId, "userID", userId, "doctorID", doctorId, "status", "1", "createtime", now(), "adviceList", list));
        notice(userId, "新的医嘱", "您收到了新的健康建议：" + title, "3");
        return m;
    }

    static JSONObject message(String userId, String type, String title, String theme, String content, String picture, String link,
                              String senderImage, String senderName) {
        JSONObject m = obj("messageId", nextId("dm"), "messageTo", userId, "receiverType", "2", "messageType", type,
                "messageTitle", title, "messageTheme", theme, "messageContent", content, "messageImages", picture, "messageUrl", link,
                "senderImage", senderImage, "senderName", senderName, "senderType", "1", "isReaded", "0", "createtimeStr", now());
        advice.add(0, m);
        return m;
    }

    /** The doctors' side: POST /standin/doctor/message userId, [doctorId,] [title,] text | picture (URL) [+ link]. */
    static Object doctorMessage(StandIn.Req r) {
        String userId = r.p("userId");
        if (account(userId) == null) return fail("Unknown user");
        if (r.p("text") == null && r.p("picture") == null) return fail("Give text or picture");
        JSONObject d = doctor(r.p("doctorId"));
        String sender = d == null ? "风信子" : d.getString("doctorName");
        JSONObject m = message(userId, r.p("picture") == null ? "0" : "1", r.p("title") == null ? sender : r.p("title"),
                r.p("theme") == null ? "" : r.p("theme"), r.p("text"), r.p("picture"), r.p("link"),
                d == null ? null : d.getString("doctorImage"), sender);
        notice(userId, "医生消息", sender + "给您发来了一条消息。", "3");
        return ok(m);
    }
}
