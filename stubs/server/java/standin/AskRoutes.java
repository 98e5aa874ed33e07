// Stand-in for the app's server: questions, the question chat over socket.io, orders and payment feedback
// (inventory C section 5, B E10/E11). Chat payloads are Base64 of UTF-8 JSON (QuestionBeen), as AskService
// sends and reads them. The doctors' side is not in this project: POST /standin/doctor/reply answers a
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
        routes.put("/api/order/user/repayOrder", r -> {
            JSONObject o = order(r.p("serialNum"));
            if (o == null) return fail("Order not found");
            if (!"1".equals(o.getString("orderStatus"))) return fail("This order is not waiting for payment");
            o.put("payWay", r.p("payWay"));
            return ok(payData(o));
        });
        routes.put("/api/order/feedback", AskRoutes::payFeedback);
        routes.put("/api/orderUserList", r -> {
            if (account(r.p("userId")) == null) return fail("Unknown user");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : orders) if (same(o.get("userId"), r.p("userId"))) mine.add(o);
            return ok(obj("results", after(mine, "orderId", r.i("type", 1) == 1 ? null : r.p("orderId"))));
        });
        routes.put("/api/order/cancel", r -> {
            JSONObject o = order(r.p("serialNum"));
            if (o == null) return fail("Order not found");
            if (!"1".equals(o.getString("orderStatus"))) return fail("Only an order waiting for payment can be cancelled");
            status(o, "0", "已取消");
            questions.removeIf(q -> q.getBooleanValue("unpaid") && same(q.get("serialNum"), o.get("serialNum")));
            notice(o.getString("userId"), "订单已取消", "您的订单" + o.getString("serialNum") + "已取消。", "2");
            return ok();
        });
        routes.put("/standin/doctor/reply", AskRoutes::doctorReply);
    }

    // ---- questions ----

    static JSONObject question(String id) {
        for (JSONObject q : questions) if (same(q.get("questionId"), id)) return q;
        return null;
    }

    static JSONObject openQuestion(String userId, String doctorId) {
        for (JSONObject q : questions)
            if (same(q.get("userId"), userId) && same(q.get("accountId"), doctorId) && !q.getBooleanValue("unpaid") && q.getIntValue("replyStatus") != 2) return q;
        return null;
    }

    /** createQuestion: consultType 0 free, 1 paid per question, 2 no doctor chosen, 3 monthly service. */
    static Object createQuestion(StandIn.Req r) {
        JSONObject a = account(r.p("userId"));
        if (a == null) return fail("Unknown user");
        String type = r.p("consultType");
        if (type == null || !List.of("0", "1", "2", "3").contains(type)) return fail("Unknown consult type");
        if (r.p("text") == null) return fail("Please describe your question");
        JSONObject d = type.equals("2") ? null : doctor(r.p("doctorId"));
        if (!type.equals("2")) {
            if (d == null) return fail("Doctor not found");
            if (d.getBooleanValue("stopService")) return fail("This doctor has stopped the service");
            if (openQuestion(a.getString("id"), d.getString("doctorId")) != null) return fail("您还有未完成的问题");
            JSONObject card = DoctorRoutes.card(d, a.getString("id"));
            if (type.equals("0") && card.getIntValue("freeNum") <= 0) return fail("No free asks left with this doctor");
            if (type.equals("3") && !card.getBooleanValue("isMonth")) return fail("Your monthly service with this doctor is not active");
        }
        String now = now();
        JSONObject q = obj("questionId", nextId("q"), "userId", a.getString("id"), "consultType", type,
                "payType", Map.of("0", "0", "1", "1", "2", "3", "3", "2").get(type), "type", 1, "replyStatus", 0, "evaluation", "3",
                "text", r.p("text"), "createTime", now, "updateTime", now, "classificationId", r.p("classificationId"),
                "deadline", time(System.currentTimeMillis() + data.getJSONObject("askRules").getLongValue("openHours") * 3600_000L),
                "leftCount", data.getJSONObject("askRules").getJSONObject("leftCount").getIntValue(type),
                "accountId", d == null ? "" : d.getString("doctorId"), "accountName", d == null ? "" : d.getString("doctorName"),
                "imgUrl", d == null ? "" : d.getString("doctorImage"), "position", d == null ? "" : d.getString("doctorPosition"),
                "departmentName", d == null ? "" : d.getString("doctorDept"), "hospital", d == null ? "" : d.getString("doctorHospital"));
        for (String k : List.of("babyGender", "babyBirthday", "birthday", "mensesDay", "pregnantNum", "gnantNum", "isPregnanting", "hospitalId"))
            if (r.p(k) != null) q.put("profile_" + k, r.p(k));
        if ("1".equals(r.p("isUpdate"))) profile(a, r);
        JSONArray images = new JSONArray();
        if (r.p("images") != null)
            for (Object url : r.p("images").startsWith("[") ? JSON.parseArray(r.p("images")) : List.of(r.p("images").split(",")))
                images.add(obj("image", String.valueOf(url).trim()));
        List<JSONObject> messages = new ArrayList<>();
        messages.add(message(true, r.p("text"), images, null, null, a.getString("img_url")));
        chat.put(q.getString("questionId"), messages);
        JSONObject reply = obj("questionId", q.getString("questionId"), "consultType", type, "serviceType", type,
                "accountName", q.getString("accountName"), "doctorName", q.getString("accountName"), "doctorId", q.getString("accountId"), "cost", "0");
        if (type.equals("3")) q.put("serialNum", r.p("serialNum"));
        if (type.equals("1") && !"0".equals(d.getString("timesPrice"))) {
            JSONObject o = newOrder(a, d, "1", d.getString("timesPrice"), 1);
            o.put("questionId", q.getString("questionId"));
            o.put("text", r.p("text"));
            q.put("unpaid", true);
            q.put("serialNum", o.getString("serialNum"));
            reply.putAll(o);
        }
        questions.add(0, q);
        return ok(reply);
    }

    /** The answers given while asking become the user's health record when isUpdate is "1". */
    static void profile(JSONObject a, StandIn.Req r) {
        String[][] names = {{"birthday", "birthday"}, {"mensesDay", "menses_day"}, {"pregnantNum", "pregnant_num"}, {"gnantNum", "gnant_num"},
                {"isPregnanting", "isPregnanting"}, {"hospital", "hospital"}, {"hospitalId", "hospitalId"}, {"babyBirthday", "baby_date"}, {"babyGender", "bady_gender"}};
        for (String[] n : names) if (r.p(n[0]) != null) a.put(n[1], r.p(n[0]));
    }

    static Object allQuestions(StandIn.Req r) {
        String userId = r.p("userId");
        if (account(userId) == null) return fail("Unknown user");
        List<JSONObject> mine = new ArrayList<>();
        int orderCount = 0;
        for (JSONObject q : questions) if (same(q.get("userId"), userId) && !q.getBooleanValue("unpaid")) mine.add(q);
        for (JSONObject o : orders) if (same(o.get("userId"), userId)) orderCount++;
        int n = Math.max(1, r.i("page_cur", 1));
        JSONObject reply = ok(obj("results", page(mine, n), "bindingNum", "" + DoctorRoutes.followed(userId).size(), "orderCount", "" + orderCount));
        reply.put("page_cur", n);
        reply.put("page_total", pages(mine));
        return reply;
    }

    static JSONObject message(boolean isUser, String text, JSONArray images, String audio, String size, String imgUrl) {
        return obj("isUser", isUser, "isHTML", false, "text", text, "images", images == null ? new JSONArray() : images,
                "audio", audio, "size", size, "imgUrl", imgUrl, "createTime", now());
    }

    // ---- orders ----

    static JSONObject order(String serialNum) {
        for (JSONObject o : orders) if (same(o.get("serialNum"), serialNum)) return o;
        return null;
    }

    static void status(JSONObject o, String status, String text) { o.put("orderStatus", status); o.put("orderStatusText", text); }

    static String money(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v); }

    /** A new order waiting for payment; serviceType 1 per question, 3 monthly, 4 thanks (regard). */
    static JSONObject newOrder(JSONObject a, JSONObject d, String serviceType, String price, int count) {
        JSONObject o = obj("orderId", nextId("o"), "serialNum", "SN" + System.currentTimeMillis() + seq, "userId", a.getString("id"),
                "doctorId", d.getString("doctorId"), "doctorName", d.getString("doctorName"), "accountName", d.getString("doctorName"),
                "doctorImage", d.getString("doctorImage"), "serviceType", serviceType, "consultType", serviceType, "price", price,
                "count", count, "cost", money(Double.parseDouble(price) * count), "total", money(Double.parseDouble(price) * count), "createTime", now());
        status(o, "1", "待支付");
        orders.add(0, o);
        return o;
    }

    /** PayBeen data: the order's total and serial number, and what a WeChat pay request needs. */
    static JSONObject payData(JSONObject o) throws Exception {
        String nonce = Long.toHexString(new Random().nextLong()), stamp = "" + System.currentTimeMillis() / 1000, prepay = "wx" + o.getString("serialNum");
        byte[] digest = MessageDigest.getInstance("MD5").digest((prepay + nonce + stamp).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) sign.append(String.format("%02X", b));
        JSONObject p = obj("total", o.getString("cost"), "serialNum", o.getString("serialNum"), "doctorName", o.getString("doctorName"),
                "doctorImage", o.getString("doctorImage"), "appId", "wxstandin", "partnerId", "1900000109", "prepayId", prepay,
                "nonceStr", nonce, "timeStamp", stamp, "packageValuePay", "Sign=WXPay", "sign", sign.toString(),
                "notifyUrl", "http://consult.example/api/order/feedback");
        for (String k : List.of("appId", "partnerId", "prepayId", "nonceStr", "timeStamp", "packageValuePay", "notifyUrl", "doctorName", "doctorImage"))
            p.put(k.toLowerCase(Locale.ROOT), p.get(k));
        return p;
    }

    static Object monthlyOrder(StandIn.Req r) throws Exception {
        JSONObject a = account(r.p("userId")), d = doctor(r.p("doctorId"));
        if (a == null) return fail("Unknown user");
        if (d == null) return fail("Doctor not found");
        if (d.getBooleanValue("stopService") || d.getIntValue("monthNum") <= 0) return fail("This doctor offers no monthly service now");
        int n = r.i("num", 0), min = d.getIntValue("monthMin"), max = d.getIntValue("monthMax");
        if (n < min || n > max) return fail("Months must be between " + min + " and " + max);
        JSONObject o = newOrder(a, d, "3", d.getString("monthPrice"), n);
        o.put("payWay", r.p("payWay"));
        return ok(payData(o));
    }

    static Object regardOrder(StandIn.Req r) throws Exception {
        JSONObject a = account(r.p("userId")), d = doctor(r.p("doctorId"));
        if (a == null) return fail("Unknown user");
        if (d == null) return fail("Doctor not found");
        double amount;
        try { amount = Double.parseDouble(r.p("regard")); } catch (Exception e) { amount = 0; }
        if (amount <= 0) return fail("Please choose an amount");
        JSONObject o = newOrder(a, d, "4", money(amount), 1);
        o.put("content", r.p("content"));
        o.put("isSecre", "1".equals(r.p("isMysteriousGift")) ? "1" : "0");
        o.put("payWay", r.p("payWay"));
        return ok(payData(o));
    }

    /** The payment's result (sent by the app after paying): the order becomes paid and takes effect. */
    static Object payFeedback(StandIn.Req r) {
        JSONObject o = order(r.p("serialNum"));
        if (o == null) return fail("Order not found");
        if (!"true".equals(r.p("success"))) return fail("The payment did not succeed");
        if ("2".equals(o.getString("orderStatus"))) return ok();
        if (!"1".equals(o.getString("orderStatus"))) return fail("This order is not waiting for payment");
        status(o, "2", "已支付");
        o.put("payTime", now());
        String userId = o.getString("userId"), doctorId = o.getString("doctorId");
        switch (o.getString("serviceType")) {
            case "1":
                for (JSONObject q : questions) if (same(q.get("serialNum"), o.get("serialNum"))) { q.remove("unpaid"); q.put("updateTime", now()); }
                break;
            case "3":
                JSONObject m = monthly.get(userId + "|" + doctorId);
                long from = Math.max(System.currentTimeMillis(), m == null ? 0 : m.getLongValue("deadline"));
                monthly.put(userId + "|" + doctorId, obj("deadline", from + o.getIntValue("count") * 30L * 24 * 3600_000L, "serialNum", o.getString("serialNum")));
                break;
            case "4":
                JSONObject a = account(userId);
                String nick = a.getString("true_name") != null && !a.getString("true_name").isEmpty() ? a.getString("true_name") : a.getString("nick");
                regards.add(0, obj("id", nextId("r"), "doctorId", doctorId, "userId", userId, "userNick", nick,
                        "regard", o.getString("cost"), "regardContent", o.getString("content")));
                break;
        }
        notice(userId, "订单已支付", "您的订单" + o.getString("serialNum") + "已支付成功。", "2");
        return ok();
    }

    // ---- the chat (socket.io on 4000) ----

    static void startChat(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        config.setTransports(Transport.POLLING);  // no websocket upgrade: the 0.6 client can stall paused in it, holding every emit
        chatServer = new SocketIOServer(config);
        chatServer.addConnectListener(c -> {
            String user = c.getHandshakeData().getHttpHeaders().get("user");
            if (user != null) c.joinRoom("u" + user);
        });
        chatServer.addEventListener("dialog_user_init", String.class, (c, s, ack) -> answer(c, s, ack, "init"));
        chatServer.addEventListener("dialog_user_post_message", String.class, (c, s, ack) -> answer(c, s, ack, "post"));
        chatServer.addEventListener("dialog_user_close_question", String.class, (c, s, ack) -> answer(c, s, ack, "close"));
        chatServer.start();
    }

    static String encode(JSONObject o) { return Base64.getEncoder().encodeToString(json(o).getBytes(StandardCharsets.UTF_8)); }

    static void answer(SocketIOClient c, String payload, AckRequest ack, String event) {
        JSONObject reply;
        synchronized (LOCK) {
            JSONObject in = JSON.parseObject(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8));
            reply = chatEvent(in, event, c.getHandshakeData().getHttpHeaders().get("user"));
            if (reply.getBooleanValue("success")) c.joinRoom("q" + in.getString("questionId"));
            System.out.println("socket.io dialog_user_" + event + " " + in.getString("questionId") + " -> "
                    + (reply.getBooleanValue("success") ? "ok" : reply.getString("message")));
        }
        if (ack.isAckRequested()) ack.sendAckData(encode(reply));
    }

    static JSONObject chatEvent(JSONObject in, String event, String user) {
        JSONObject q = question(in.getString("questionId"));
        if (q == null || q.getBooleanValue("unpaid") || (user != null && !same(q.get("userId"), user))) return fail("Question not found");
        List<JSONObject> messages = chat.get(q.getString("questionId"));
        if (event.equals("init")) return withState(q, messages);
        if (q.getIntValue("replyStatus") == 2) return fail("This question is closed");
        if (event.equals("close")) {
            q.put("replyStatus", 2);
            q.put("updateTime", now());
            return ok(obj("questionId", q.getString("questionId"), "results", new JSONArray()));
        }
        if (q.getIntValue("leftCount") <= 0) return fail("No asks left for this question");
        JSONArray images = new JSONArray();
        if (in.getString("image") != null) images.add(obj("image", in.getString("image")));
        if (in.getString("text") == null && images.isEmpty()) return fail("Empty message");
        JSONObject m = message(true, in.getString("text"), images, null, null, account(q.getString("userId")).getString("img_url"));
        messages.add(m);
        if (q.getIntValue("leftCount") != 999) q.put("leftCount", q.getIntValue("leftCount") - 1);
        q.put("updateTime", now());
        return withState(q, List.of(m));
    }

    /** QuestionBeen {data.results: the messages, the last one carrying deadline, leftCount and evaluation}. */
    static JSONObject withState(JSONObject q, List<JSONObject> messages) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : messages) out.add(copy(m));
        JSONObject last = out.get(out.size() - 1);
        for (String k : List.of("questionId", "deadline", "leftCount", "evaluation", "replyStatus")) last.put(k, q.get(k));
        JSONObject reply = ok(obj("questionId", q.getString("questionId"), "results", out));
        reply.put("questionId", q.getString("questionId"));
        return reply;
    }

    /** The doctors' side: POST /standin/doctor/reply questionId, text | images (URLs, comma-separated) | voice (seconds) [, doctorId]. */
    static Object doctorReply(StandIn.Req r) {
        JSONObject q = question(r.p("questionId"));
        if (q == null || q.getBooleanValue("unpaid")) return fail("Question not found");
        if (q.getIntValue("replyStatus") == 2) return fail("This question is closed");
        if (q.getString("accountId").isEmpty()) {  // no doctor chosen yet: the replying doctor takes it
            JSONObject d = doctor(r.p("doctorId"));
            if (d == null) return fail("This question has no doctor yet: give doctorId");
            q.putAll(obj("accountId", d.getString("doctorId"), "accountName", d.getString("doctorName"), "imgUrl", d.getString("doctorImage"),
                    "position", d.getString("doctorPosition"), "departmentName", d.getString("doctorDept"), "hospital", d.getString("doctorHospital")));
        }
        JSONArray images = new JSONArray();
        if (r.p("images") != null) for (String url : r.p("images").split(",")) images.add(obj("image", url.trim()));
        int seconds = r.i("voice", 0);
        String audio = seconds > 0 ? voice(r, seconds) : null;
        if (r.p("text") == null && images.isEmpty() && audio == null) return fail("Give text, images or voice");
        JSONObject m = message(false, r.p("text"), images, audio, audio == null ? null : "" + seconds, q.getString("imgUrl"));
        if ("true".equals(r.p("isHTML"))) m.put("isHTML", true);
        chat.get(q.getString("questionId")).add(m);
        if (q.getIntValue("replyStatus") == 0) q.put("replyStatus", 1);
        q.put("updateTime", now());
        notice(q.getString("userId"), "医生回复", q.getString("accountName") + "医生回复了您的问题。", "1");
        String push = encode(withState(q, List.of(m)));
        Set<SocketIOClient> to = new HashSet<>(chatServer.getRoomOperations("q" + q.getString("questionId")).getClients());
        to.addAll(chatServer.getRoomOperations("u" + q.getString("userId")).getClients());
        for (SocketIOClient c : to) c.sendEvent("dialog_user_newMsg", push);
        return ok(obj("pushedTo", to.size(), "message", m));
    }
}
