// Stand-in for the app's server: doctors' advice, advice templates and messages to the user
// (getAllQuestions and updateUserInfo live with the questions and the accounts). Templates come from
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
        routes.put("/common/list/getMessages.json", request -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject message : advice) if (same(message.get("messageTo"), request.param("messageTo"))) mine.add(message);
            return paged(mine, request.intParam("curPage", 1));
        });
        routes.put("/user/opt/executionAdvice.json", request -> {
            for (JSONObject message : advice) {
                JSONObject group = message.getJSONObject("advices");
                if (group == null || !same(message.get("messageTo"), request.param("user_id")) || !same(group.get("id"), request.param("user_advice_id"))) continue;
                for (JSONObject item : list(group, "adviceList"))
                    if (same(item.get("id"), request.param("user_advice_list_id_assemble"))) {
                        item.put("isOver", "1");
                        item.put("updateTime", now());
                        return success();
                    }
            }
            return fail("Advice not found");
        });
        routes.put("/user/list/userSystemTemplates.json", request -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject template : list(data, "templates")) if (!added(request.param("user_id"), template)) all.add(template(template, false));
            return paged(all, request.intParam("curPage", 1));
        });
        routes.put("/common/get/getTemplateById.json", request -> {
            JSONObject template = templateById(request.param("id"));
            return template == null ? fail("Template not found") : success(template(template, true));
        });
        routes.put("/common/opt/addUserAdvice.json", RecordRoutes::addUserAdvice);
        routes.put("/standin/doctor/message", RecordRoutes::doctorMessage);
        routes.put("/standin/doctor/withdraw", request -> advice.removeIf(message -> same(message.get("messageId"), request.param("messageId"))) ? success() : fail("Message not found"));
        routes.put("/standin/doctor/advice", request -> {
            if (account(request.param("userId")) == null) return fail("Unknown user");
            if (request.param("items") == null) return fail("Give items (separated by | or new lines)");
            JSONObject doctor = doctor(request.param("doctorId"));
            JSONArray items = new JSONArray();
            for (String line : request.param("items").split("[|\\n]")) if (!line.trim().isEmpty()) items.add(object("id", nextId("ai"), "content", line.trim()));
            return success(addAdvice(request.param("userId"), doctor == null ? null : doctor.getString("doctorId"), request.param("title") == null ? "医嘱" : request.param("title"),
                    request.param("theme"), doctor == null ? null : doctor.getString("doctorImage"), doctor == null ? null : doctor.getString("doctorName"), items));
        });
    }

    /** The app's paged list form: page_cur and page_total at the top, the page in data. */
    static JSONObject paged(List<JSONObject> all, int pageNumber) {
        JSONObject reply = success(page(all, pageNumber));
        reply.put("page_cur", Math.max(1, pageNumber));
        reply.put("page_total", pages(all));
        return reply;
    }

    static JSONObject templateById(String id) {
        for (JSONObject template : list(data, "templates")) if (same(template.get("id"), id)) return template;
        return null;
    }

    static JSONObject template(JSONObject template, boolean withAdvices) {
        JSONObject out = copy(template);
        int count = list(template, "advices").size();
        out.put("sonNum", "" + count);
        out.put("advicenum", "" + count);
        out.put("status", "1");
        if (!withAdvices) out.remove("advices");
        else for (JSONObject item : list(out, "advices")) item.put("templateId", template.getString("id"));
        return out;
    }

    /** addUserAdvice: user_id, template_id: the template's advice becomes the user's (a group in getMessages). */
    static Object addUserAdvice(StandIn.Request request) {
        String userId = request.param("user_id", "userId");
        if (account(userId) == null) return fail("Unknown user");
        JSONObject template = templateById(request.param("template_id", "templateId", "id"));
        if (template == null) return fail("Template not found");
        if (added(userId, template)) return fail("You have already added this advice");
        JSONArray items = new JSONArray();
        for (JSONObject templateAdvice : list(template, "advices")) items.add(object("id", templateAdvice.getString("id"), "content", templateAdvice.getString("content"), "name", templateAdvice.getString("adviceName")));
        JSONObject message = addAdvice(userId, null, template.getString("name"), template.getString("description"), template.getString("imageUrl"), "风信子", items);
        message.put("templateId", template.getString("id"));
        return success();
    }

    static boolean added(String userId, JSONObject template) {
        for (JSONObject message : advice) if (same(message.get("messageTo"), userId) && same(message.get("templateId"), template.get("id"))) return true;
        return false;
    }

    /** A type-3 message: advices.adviceList holds one item per advice, each with its own id and isOver "0". */
    static JSONObject addAdvice(String userId, String doctorId, String title, String theme, String image, String sender, JSONArray items) {
        String groupId = nextId("ua");
        JSONArray list = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            list.add(object("id", nextId("ual"), "adviceID", item.getString("id"), "adviceContent", item.getString("content"),
                    "adviceName", item.getString("name"), "isOver", "0", "userAdviceID", groupId, "userID", userId, "doctorID", doctorId,
                    "createTime", now()));
        }
        JSONObject message = message(userId, "3", title, theme, null, null, null, image, sender);
        message.put("advices", object("id", groupId, "userID", userId, "doctorID", doctorId, "status", "1", "createtime", now(), "adviceList", list));
        notice(userId, "新的医嘱", "您收到了新的健康建议：" + title, "3");
        return message;
    }

    static JSONObject message(String userId, String type, String title, String theme, String content, String picture, String link,
                              String senderImage, String senderName) {
        JSONObject message = object("messageId", nextId("dm"), "messageTo", userId, "receiverType", "2", "messageType", type,
                "messageTitle", title, "messageTheme", theme, "messageContent", content, "messageImages", picture, "messageUrl", link,
                "senderImage", senderImage, "senderName", senderName, "senderType", "1", "isReaded", "0", "createtimeStr", now());
        advice.add(0, message);
        return message;
    }

    /** The doctors' side: POST /standin/doctor/message userId, [doctorId,] [title,] text | picture (URL) [+ link]. */
    static Object doctorMessage(StandIn.Request request) {
        String userId = request.param("userId");
        if (account(userId) == null) return fail("Unknown user");
        if (request.param("text") == null && request.param("picture") == null) return fail("Give text or picture");
        JSONObject doctor = doctor(request.param("doctorId"));
        String sender = doctor == null ? "风信子" : doctor.getString("doctorName");
        JSONObject message = message(userId, request.param("picture") == null ? "0" : "1", request.param("title") == null ? sender : request.param("title"),
                request.param("theme") == null ? "" : request.param("theme"), request.param("text"), request.param("picture"), request.param("link"),
                doctor == null ? null : doctor.getString("doctorImage"), sender);
        notice(userId, "医生消息", sender + "给您发来了一条消息。", "3");
        return success(message);
    }
}
