// Stand-in for the app's server: questions, the question chat over socket.io, orders and payment feedback.
// Chat payloads are Base64 of UTF-8 JSON (QuestionBeen), as AskService sends and reads them.
// The doctors' side is not in this project: POST /standin/doctor/reply answers a
// question (text, images or a voice message) and pushes it to the app as dialog_user_newMsg.
// An order becomes paid only through the payment feedback (POST /api/order/feedback).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static standin.StandIn.*;

final class AskRoutes {
    static SocketIOServer chatServer;

    static void register() {
        routes.put("/api/order/user/createQuestion", AskRoutes::createQuestion);
        routes.put("/api/ask/getAllQuestions", AskRoutes::allQuestions);
        routes.put("/api/order/user/createMonthlyOrder", AskRoutes::monthlyOrder);
        routes.put("/api/order/user/regard", AskRoutes::regardOrder);
        routes.put("/api/order/user/repayOrder", request -> {
            JSONObject order = order(request.param("serialNum"));
            if (order == null) return fail("Order not found");
            if (!"1".equals(order.getString("orderStatus"))) return fail("This order is not waiting for payment");
            order.put("payWay", request.param("payWay"));
            return success(payData(order));
        });
        routes.put("/api/order/feedback", AskRoutes::payFeedback);
        routes.put("/api/orderUserList", request -> {
            if (account(request.param("userId")) == null) return fail("Unknown user");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject order : orders) if (same(order.get("userId"), request.param("userId"))) mine.add(order);
            return success(object("results", after(mine, "orderId", request.intParam("type", 1) == 1 ? null : request.param("orderId"))));
        });
        routes.put("/api/order/cancel", request -> {
            JSONObject order = order(request.param("serialNum"));
            if (order == null) return fail("Order not found");
            if (!"1".equals(order.getString("orderStatus"))) return fail("Only an order waiting for payment can be cancelled");
            status(order, "0", "已取消");
            questions.removeIf(question -> question.getBooleanValue("unpaid") && same(question.get("serialNum"), order.get("serialNum")));
            notice(order.getString("userId"), "订单已取消", "您的订单" + order.getString("serialNum") + "已取消。", "2");
            return success();
        });
        routes.put("/standin/doctor/reply", AskRoutes::doctorReply);
    }

    // ---- questions ----

    static JSONObject question(String id) {
        for (JSONObject question : questions) if (same(question.get("questionId"), id)) return question;
        return null;
    }

    static JSONObject openQuestion(String userId, String doctorId) {
        for (JSONObject question : questions)
            if (same(question.get("userId"), userId) && same(question.get("accountId"), doctorId) && !question.getBooleanValue("unpaid") && question.getIntValue("replyStatus") != 2) return question;
        return null;
    }

    /** createQuestion: consultType 0 free, 1 paid per question, 2 no doctor chosen, 3 monthly service. */
    static Object createQuestion(StandIn.Request request) {
        JSONObject account = account(request.param("userId"));
        if (account == null) return fail("Unknown user");
        String type = request.param("consultType");
        if (type == null || !List.of("0", "1", "2", "3").contains(type)) return fail("Unknown consult type");
        if (request.param("text") == null) return fail("Please describe your question");
        JSONObject doctor = type.equals("2") ? null : doctor(request.param("doctorId"));
        if (!type.equals("2")) {
            if (doctor == null) return fail("Doctor not found");
            if (doctor.getBooleanValue("stopService")) return fail("This doctor has stopped the service");
            if (openQuestion(account.getString("id"), doctor.getString("doctorId")) != null) return fail("您还有未完成的问题");
            JSONObject card = DoctorRoutes.card(doctor, account.getString("id"));
            if (type.equals("0") && card.getIntValue("freeNum") <= 0) return fail("No free asks left with this doctor");
            if (type.equals("3") && !card.getBooleanValue("isMonth")) return fail("Your monthly service with this doctor is not active");
        }
        String now = now();
        JSONObject question = object("questionId", nextId("q"), "userId", account.getString("id"), "consultType", type,
                "payType", Map.of("0", "0", "1", "1", "2", "3", "3", "2").get(type), "type", 1, "replyStatus", 0, "evaluation", "3",
                "text", request.param("text"), "createTime", now, "updateTime", now, "classificationId", request.param("classificationId"),
                "deadline", time(System.currentTimeMillis() + data.getJSONObject("askRules").getLongValue("openHours") * 3600_000L),
                "leftCount", data.getJSONObject("askRules").getJSONObject("leftCount").getIntValue(type),
                "accountId", doctor == null ? "" : doctor.getString("doctorId"), "accountName", doctor == null ? "" : doctor.getString("doctorName"),
                "imgUrl", doctor == null ? "" : doctor.getString("doctorImage"), "position", doctor == null ? "" : doctor.getString("doctorPosition"),
                "departmentName", doctor == null ? "" : doctor.getString("doctorDept"), "hospital", doctor == null ? "" : doctor.getString("doctorHospital"));
        for (String key : List.of("babyGender", "babyBirthday", "birthday", "mensesDay", "pregnantNum", "gnantNum", "isPregnanting", "hospitalId"))
            if (request.param(key) != null) question.put("profile_" + key, request.param(key));
        if ("1".equals(request.param("isUpdate"))) profile(account, request);
        JSONArray images = new JSONArray();
        if (request.param("images") != null)
            for (Object url : request.param("images").startsWith("[") ? JSON.parseArray(request.param("images")) : List.of(request.param("images").split(",")))
                images.add(object("image", String.valueOf(url).trim()));
        List<JSONObject> messages = new ArrayList<>();
        messages.add(message(true, request.param("text"), images, null, null, account.getString("img_url")));
        chat.put(question.getString("questionId"), messages);
        JSONObject reply = object("questionId", question.getString("questionId"), "consultType", type, "serviceType", type,
                "accountName", question.getString("accountName"), "doctorName", question.getString("accountName"), "doctorId", question.getString("accountId"), "cost", "0");
        if (type.equals("3")) question.put("serialNum", request.param("serialNum"));
        if (type.equals("1") && !"0".equals(doctor.getString("timesPrice"))) {
            JSONObject order = newOrder(account, doctor, "1", doctor.getString("timesPrice"), 1);
            order.put("questionId", question.getString("questionId"));
            order.put("text", request.param("text"));
            question.put("unpaid", true);
            question.put("serialNum", order.getString("serialNum"));
            reply.putAll(order);
        }
        questions.add(0, question);
        return success(reply);
    }

    /** The answers given while asking become the user's health record when isUpdate is "1". */
    static void profile(JSONObject account, StandIn.Request request) {
        String[][] names = {{"birthday", "birthday"}, {"mensesDay", "menses_day"}, {"pregnantNum", "pregnant_num"}, {"gnantNum", "gnant_num"},
                {"isPregnanting", "isPregnanting"}, {"hospital", "hospital"}, {"hospitalId", "hospitalId"}, {"babyBirthday", "baby_date"}, {"babyGender", "bady_gender"}};
        for (String[] pair : names) if (request.param(pair[0]) != null) account.put(pair[1], request.param(pair[0]));
    }

    static Object allQuestions(StandIn.Request request) {
        String userId = request.param("userId");
        if (account(userId) == null) return fail("Unknown user");
        List<JSONObject> mine = new ArrayList<>();
        int orderCount = 0;
        for (JSONObject question : questions) if (same(question.get("userId"), userId) && !question.getBooleanValue("unpaid")) mine.add(question);
        for (JSONObject order : orders) if (same(order.get("userId"), userId)) orderCount++;
        int pageNumber = Math.max(1, request.intParam("page_cur", 1));
        JSONObject reply = success(object("results", page(mine, pageNumber), "bindingNum", "" + DoctorRoutes.followed(userId).size(), "orderCount", "" + orderCount));
        reply.put("page_cur", pageNumber);
        reply.put("page_total", pages(mine));
        return reply;
    }

    static JSONObject message(boolean isUser, String text, JSONArray images, String audio, String size, String imgUrl) {
        return object("isUser", isUser, "isHTML", false, "text", text, "images", images == null ? new JSONArray() : images,
                "audio", audio, "size", size, "imgUrl", imgUrl, "createTime", now());
    }

    // ---- orders ----

    static JSONObject order(String serialNum) {
        for (JSONObject order : orders) if (same(order.get("serialNum"), serialNum)) return order;
        return null;
    }

    static void status(JSONObject order, String status, String text) {
        order.put("orderStatus", status);
        order.put("orderStatusText", text);
    }

    static String money(double amount) { return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.ROOT, "%.2f", amount); }

    /** A new order waiting for payment; serviceType 1 per question, 3 monthly, 4 thanks (regard). */
    static JSONObject newOrder(JSONObject account, JSONObject doctor, String serviceType, String price, int count) {
        JSONObject order = object("orderId", nextId("o"), "serialNum", "SN" + System.currentTimeMillis() + seq, "userId", account.getString("id"),
                "doctorId", doctor.getString("doctorId"), "doctorName", doctor.getString("doctorName"), "accountName", doctor.getString("doctorName"),
                "doctorImage", doctor.getString("doctorImage"), "serviceType", serviceType, "consultType", serviceType, "price", price,
                "count", count, "cost", money(Double.parseDouble(price) * count), "total", money(Double.parseDouble(price) * count), "createTime", now());
        status(order, "1", "待支付");
        orders.add(0, order);
        return order;
    }

    /** PayBeen data: the order's total and serial number, and what a WeChat pay request needs. */
    static JSONObject payData(JSONObject order) throws Exception {
        String nonce = Long.toHexString(new Random().nextLong()), stamp = "" + System.currentTimeMillis() / 1000, prepay = "wx" + order.getString("serialNum");
        byte[] digest = MessageDigest.getInstance("MD5").digest((prepay + nonce + stamp).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte digestByte : digest) sign.append(String.format("%02X", digestByte));
        JSONObject pay = object("total", order.getString("cost"), "serialNum", order.getString("serialNum"), "doctorName", order.getString("doctorName"),
                "doctorImage", order.getString("doctorImage"), "appId", "wxstandin", "partnerId", "1900000109", "prepayId", prepay,
                "nonceStr", nonce, "timeStamp", stamp, "packageValuePay", "Sign=WXPay", "sign", sign.toString(),
                "notifyUrl", "http://consult.example/api/order/feedback");
        for (String key : List.of("appId", "partnerId", "prepayId", "nonceStr", "timeStamp", "packageValuePay", "notifyUrl", "doctorName", "doctorImage"))
            pay.put(key.toLowerCase(Locale.ROOT), pay.get(key));
        return pay;
    }

    static Object monthlyOrder(StandIn.Request request) throws Exception {
        JSONObject account = account(request.param("userId")), doctor = doctor(request.param("doctorId"));
        if (account == null) return fail("Unknown user");
        if (doctor == null) return fail("Doctor not found");
        if (doctor.getBooleanValue("stopService") || doctor.getIntValue("monthNum") <= 0) return fail("This doctor offers no monthly service now");
        int months = request.intParam("num", 0), min = doctor.getIntValue("monthMin"), max = doctor.getIntValue("monthMax");
        if (months < min || months > max) return fail("Months must be between " + min + " and " + max);
        JSONObject order = newOrder(account, doctor, "3", doctor.getString("monthPrice"), months);
        order.put("payWay", request.param("payWay"));
        return success(payData(order));
    }

    static Object regardOrder(StandIn.Request request) throws Exception {
        JSONObject account = account(request.param("userId")), doctor = doctor(request.param("doctorId"));
        if (account == null) return fail("Unknown user");
        if (doctor == null) return fail("Doctor not found");
        double amount;
        try {
            amount = Double.parseDouble(request.param("regard"));
        } catch (Exception e) {
            amount = 0;
        }
        if (amount <= 0) return fail("Please choose an amount");
        JSONObject order = newOrder(account, doctor, "4", money(amount), 1);
        order.put("content", request.param("content"));
        order.put("isSecre", "1".equals(request.param("isMysteriousGift")) ? "1" : "0");
        order.put("payWay", request.param("payWay"));
        return success(payData(order));
    }

    /** The payment's result (sent by the app after paying): the order becomes paid and takes effect. */
    static Object payFeedback(StandIn.Request request) {
        JSONObject order = order(request.param("serialNum"));
        if (order == null) return fail("Order not found");
        if (!"true".equals(request.param("success"))) return fail("The payment did not succeed");
        if ("2".equals(order.getString("orderStatus"))) return success();
        if (!"1".equals(order.getString("orderStatus"))) return fail("This order is not waiting for payment");
        status(order, "2", "已支付");
        order.put("payTime", now());
        String userId = order.getString("userId"), doctorId = order.getString("doctorId");
        switch (order.getString("serviceType")) {
            case "1":
                for (JSONObject question : questions)
                    if (same(question.get("serialNum"), order.get("serialNum"))) {
                        question.remove("unpaid");
                        question.put("updateTime", now());
                    }
                break;
            case "3":
                JSONObject service = monthly.get(userId + "|" + doctorId);
                long from = Math.max(System.currentTimeMillis(), service == null ? 0 : service.getLongValue("deadline"));
                monthly.put(userId + "|" + doctorId, object("deadline", from + order.getIntValue("count") * 30L * 24 * 3600_000L, "serialNum", order.getString("serialNum")));
                break;
            case "4":
                JSONObject account = account(userId);
                String nick = account.getString("true_name") != null && !account.getString("true_name").isEmpty() ? account.getString("true_name") : account.getString("nick");
                regards.add(0, object("id", nextId("r"), "doctorId", doctorId, "userId", userId, "userNick", nick,
                        "regard", order.getString("cost"), "regardContent", order.getString("content")));
                break;
        }
        notice(userId, "订单已支付", "您的订单" + order.getString("serialNum") + "已支付成功。", "2");
        return success();
    }

    // ---- the chat (socket.io on 4000) ----

    static void startChat(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        config.setTransports(Transport.POLLING);  // no websocket upgrade: the 0.6 client can stall paused in it, holding every emit
        chatServer = new SocketIOServer(config);
        chatServer.addConnectListener(client -> {
            String user = client.getHandshakeData().getHttpHeaders().get("user");
            if (user != null) client.joinRoom("u" + user);
        });
        chatServer.addEventListener("dialog_user_init", String.class, (client, payload, ack) -> answer(client, payload, ack, "init"));
        chatServer.addEventListener("dialog_user_post_message", String.class, (client, payload, ack) -> answer(client, payload, ack, "post"));
        chatServer.addEventListener("dialog_user_close_question", String.class, (client, payload, ack) -> answer(client, payload, ack, "close"));
        chatServer.start();
    }

    static String encode(JSONObject reply) { return Base64.getEncoder().encodeToString(json(reply).getBytes(StandardCharsets.UTF_8)); }

    static void answer(SocketIOClient client, String payload, AckRequest ack, String event) {
        JSONObject reply;
        synchronized (LOCK) {
            JSONObject incoming = JSON.parseObject(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8));
            reply = chatEvent(incoming, event, client.getHandshakeData().getHttpHeaders().get("user"));
            if (reply.getBooleanValue("success")) client.joinRoom("q" + incoming.getString("questionId"));
            System.out.println("socket.io dialog_user_" + event + " " + incoming.getString("questionId") + " -> "
                    + (reply.getBooleanValue("success") ? "ok" : reply.getString("message")));
        }
        if (ack.isAckRequested()) ack.sendAckData(encode(reply));
    }

    static JSONObject chatEvent(JSONObject incoming, String event, String user) {
        JSONObject question = question(incoming.getString("questionId"));
        if (question == null || question.getBooleanValue("unpaid") || (user != null && !same(question.get("userId"), user))) return fail("Question not found");
        List<JSONObject> messages = chat.get(question.getString("questionId"));
        if (event.equals("init")) return withState(question, messages);
        if (question.getIntValue("replyStatus") == 2) return fail("This question is closed");
        if (event.equals("close")) {
            question.put("replyStatus", 2);
            question.put("updateTime", now());
            return success(object("questionId", question.getString("questionId"), "results", new JSONArray()));
        }
        if (question.getIntValue("leftCount") <= 0) return fail("No asks left for this question");
        JSONArray images = new JSONArray();
        if (incoming.getString("image") != null) images.add(object("image", incoming.getString("image")));
        if (incoming.getString("text") == null && images.isEmpty()) return fail("Empty message");
        JSONObject message = message(true, incoming.getString("text"), images, null, null, account(question.getString("userId")).getString("img_url"));
        messages.add(message);
        if (question.getIntValue("leftCount") != 999) question.put("leftCount", question.getIntValue("leftCount") - 1);
        question.put("updateTime", now());
        return withState(question, List.of(message));
    }

    /** QuestionBeen {data.results: the messages, the last one carrying deadline, leftCount and evaluation}. */
    static JSONObject withState(JSONObject question, List<JSONObject> messages) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject message : messages) out.add(copy(message));
        JSONObject last = out.get(out.size() - 1);
        for (String key : List.of("questionId", "deadline", "leftCount", "evaluation", "replyStatus")) last.put(key, question.get(key));
        JSONObject reply = success(object("questionId", question.getString("questionId"), "results", out));
        reply.put("questionId", question.getString("questionId"));
        return reply;
    }

    /** The doctors' side: POST /standin/doctor/reply questionId, text | images (URLs, comma-separated) | voice (seconds) [, doctorId]. */
    static Object doctorReply(StandIn.Request request) {
        JSONObject question = question(request.param("questionId"));
        if (question == null || question.getBooleanValue("unpaid")) return fail("Question not found");
        if (question.getIntValue("replyStatus") == 2) return fail("This question is closed");
        if (question.getString("accountId").isEmpty()) {  // no doctor chosen yet: the replying doctor takes it
            JSONObject doctor = doctor(request.param("doctorId"));
            if (doctor == null) return fail("This question has no doctor yet: give doctorId");
            question.putAll(object("accountId", doctor.getString("doctorId"), "accountName", doctor.getString("doctorName"), "imgUrl", doctor.getString("doctorImage"),
                    "position", doctor.getString("doctorPosition"), "departmentName", doctor.getString("doctorDept"), "hospital", doctor.getString("doctorHospital")));
        }
        JSONArray images = new JSONArray();
        if (request.param("images") != null) for (String url : request.param("images").split(",")) images.add(object("image", url.trim()));
        int seconds = request.intParam("voice", 0);
        String audio = seconds > 0 ? voice(request, seconds) : null;
        if (request.param("text") == null && images.isEmpty() && audio == null) return fail("Give text, images or voice");
        JSONObject message = message(false, request.param("text"), images, audio, audio == null ? null : "" + seconds, question.getString("imgUrl"));
        if ("true".equals(request.param("isHTML"))) message.put("isHTML", true);
        chat.get(question.getString("questionId")).add(message);
        if (question.getIntValue("replyStatus") == 0) question.put("replyStatus", 1);
        question.put("updateTime", now());
        notice(question.getString("userId"), "医生回复", question.getString("accountName") + "医生回复了您的问题。", "1");
        String push = encode(withState(question, List.of(message)));
        Set<SocketIOClient> recipients = new HashSet<>(chatServer.getRoomOperations("q" + question.getString("questionId")).getClients());
        recipients.addAll(chatServer.getRoomOperations("u" + question.getString("userId")).getClients());
        for (SocketIOClient client : recipients) client.sendEvent("dialog_user_newMsg", push);
        return success(object("pushedTo", recipients.size(), "message", message));
    }
}
