// Stand-in for the app's server: finding, following and rating doctors (inventory B section 5). Doctors,
// regions, departments, hospitals and keywords come from standin-data.json; follows, evaluations and the
// per-user service state (free asks, monthly service, open questions) from what users did.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.StandIn.*;

final class DoctorRoutes {

    static void register() {
        routes.put("/api/ask/getUserBindedOrRecommend", r -> {
            if (account(r.p("userId")) == null) return fail("Unknown user");
            List<JSONObject> recommend = new ArrayList<>();
            for (JSONObject d : list(data, "doctors"))
                if (d.getBooleanValue("recommend") && !followed(r.p("userId")).contains(d.getString("doctorId"))) recommend.add(card(d, r.p("userId")));
            return ok(obj("results", after(bound(r.p("userId")), "doctorId", null), "resultsRecommend", recommend));
        });
        routes.put("/api/ask/user/getUserBindedDoctors", r -> {
            if (account(r.p("userId")) == null) return fail("Unknown user");
            return ok(obj("results", after(bound(r.p("userId")), "doctorId", r.i("type", 0) == 1 ? null : r.p("doctorId"))));
        });
        routes.put("/api/ask/user/searchDoctorKeywords", r -> ok(obj("results", list(data, "searchKeywords"))));
        routes.put("/api/ask/user/searchDoctors", DoctorRoutes::search);
        routes.put("/api/doctorDepartmentAndRegion", r -> ok(obj("regions", list(data, "regions"), "departments", list(data, "departments"))));
        routes.put("/api/hospitalList", DoctorRoutes::hospitals);
        routes.put("/api/ask/user/getDoctorInfoById", r -> {
            JSONObject d = doctor(r.p("doctorId"));
            if (d == null) return fail("Doctor not found");
            return ok(card(d, r.p("userId")));
        });
        routes.put("/api/ask/user/userBindedDoctor", DoctorRoutes::follow);
        routes.put("/api/ask/user/evaludatedKeywords", r -> ok(obj("results", list(data, "evaluationKeywords"))));
        routes.put("/api/ask/user/evaludatedDoctor", DoctorRoutes::evaluate);
        routes.put("/api/ask/user/getDoctorEvaluatedByUser", r -> {
            List<JSONObject> all = of(evaluations, r.p("doctorId"));
            return ok(obj("evaluatedByUser", after(all, "id", r.i("type", 1) == 1 ? null : r.p("id")), "evaluatedByUserNum", "" + all.size()));
        });
        routes.put("/api/order/user/getUserRegardedList", r -> {
            List<JSONObject> all = of(regards, r.p("doctorId"));
            return ok(obj("userRegarded", after(all, "id", r.i("type", 1) == 1 ? null : r.p("id")), "userRegardedNum", "" + all.size()));
        });
        routes.put("/wx-docinfo", r -> {  // the doctor's page that the share links open
            JSONObject d = doctor(r.p("account_id"));
            if (d == null) return null;
            String html = "<html><head><meta charset=\"utf-8\"><title>" + d.getString("doctorName") + "</title></head><body><h1>"
                    + d.getString("doctorName") + "</h1><p>" + d.getString("doctorDept") + " " + d.getString("doctorPosition") + "</p><p>"
                    + d.getString("doctorHospital") + "</p><p>" + d.getString("goodAt") + "</p><p>" + d.getString("desc") + "</p></body></html>";
            return new Raw(200, "text/html;charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    static List<String> followed(String userId) { return follows.computeIfAbsent(userId == null ? "" : userId, k -> new ArrayList<>()); }

    static List<JSONObject> bound(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : followed(userId)) out.add(card(doctor(id), userId));
        return out;
    }

    static List<JSONObject> of(List<JSONObject> items, String doctorId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : items) if (same(e.get("doctorId"), doctorId)) out.add(e);
        return out;
    }

    /** The doctor as this user sees it: data fields plus follow, monthly, free-ask and open-question state. */
    static JSONObject card(JSONObject d, String userId) {
        String id = d.getString("doctorId");
        JSONObject c = copy(d);
        JSONObject month = monthly.get(userId + "|" + id);
        boolean isMonth = month != null && month.getLongValue("deadline") > System.currentTimeMillis();
        c.put("isMonth", isMonth);
        c.put("serviceDeadline", isMonth ? time(month.getLongValue("deadline")) : "");
        if (isMonth) c.put("serialNum", month.getString("serialNum"));
        int free = 0, open = 0;
        Set<String> people = new HashSet<>();
        int answered = 0;
        for (JSONObject q : questions) {
            if (!same(q.get("accountId"), id) || q.getBooleanValue("unpaid")) continue;
            people.add(q.getString("userId"));
            if (q.getIntValue("replyStatus") > 0) answered++;
            if (!same(q.get("userId"), userId)) continue;
            if (same(q.get("consultType"), "0")) free++;
            if (q.getIntValue("replyStatus") != 2) open++;
        }
        c.put("freeNum", Math.max(0, d.getIntValue("freeNum") - free));
        c.put("hasUnanswered", open > 0);
        c.put("isBinded", followed(userId).contains(id));
        c.put("servicePeopleNum", "" + (d.getIntValue("servicePeopleNum") + people.size()));
        c.put("answerQuestionsNum", "" + (d.getIntValue("answerQuestionsNum") + answered));
        List<JSONObject> evals = of(evaluations, id), thanks = of(regards, id);
        if (!evals.isEmpty()) {
            float sum = 0;
            for (JSONObject e : evals) sum += (e.getIntValue("level") + 1) / 3f;
            c.put("starLevel", String.format(java.util.Locale.ROOT, "%.2f", sum / evals.size()));
        }
        c.put("evaluatedByUserNum", "" + evals.size());
        c.put("evaluatedByUser", evals.subList(0, Math.min(3, evals.size())));
        c.put("userRegardedNum", "" + thanks.size());
        c.put("userRegarded", thanks.subList(0, Math.min(3, thanks.size())));
        return c;
    }

    /** searchDoctors: keyWords (keyword chips) or searchContent, area (region name), department (id), page_cur. */
    static Object search(StandIn.Req r) {
        String text = r.p("keyWords", "searchContent"), area = r.p("area"), dept = r.p("department");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : list(data, "doctors")) {
            String all = String.join(" ", d.getString("doctorName"), d.getString("doctorDept"), d.getString("doctorPosition"),
                    d.getString("doctorHospital"), d.getString("goodAt"), d.getString("desc"));
            if (text != null && !all.contains(text)) continue;
            if (area != null && !area.equals("不限") && !same(d.get("region"), area)) continue;
            if (dept != null && !dept.equals("0") && !same(d.get("departmentId"), dept)) continue;
            found.add(card(d, r.p("userId")));
        }
        int n = Math.max(1, r.i("page_cur", 1));
        return ok(obj("results", page(found, n), "page_cur", n, "page_total", pages(found)));
    }

    /** Hospitals of the county code; else of its city, else of its province. */
    static Object hospitals(StandIn.Req r) {
        String code = r.p("code");
        if (code == null) return fail("Please choose a county");
        List<JSONObject> found = new ArrayList<>();
        for (int len : new int[]{code.length(), 4, 2}) {
            for (JSONObject h : list(data, "hospitals"))
                if (code.length() >= len && h.getString("code").startsWith(code.substring(0, len)))
                    found.add(obj("city", h.getString("city"), "name", h.getString("city"), "mongoId", h.getString("mongoId"), "city_code", h.getString("code")));
            if (!found.isEmpty()) break;
        }
        return ok(obj("results", found));
    }

    static Object follow(StandIn.Req r) {
        String userId = r.p("userId"), doctorId = r.p("doctorId");
        if (account(userId) == null) return fail("Unknown user");
        JSONObject d = doctor(doctorId);
        if (d == null) return fail("Doctor not found");
        List<String> mine = followed(userId);
        if ("1".equals(r.p("type"))) {
            if (mine.contains(doctorId)) return fail("You already follow this doctor");
            mine.add(0, doctorId);
        } else {
            if (!mine.remove(doctorId)) return fail("You do not follow this doctor");
        }
        return ok();
    }

    static JSONObject evaluation(String doctorId, String loginName, int level, String keywords, String content, String questionId) {
        return obj("id", nextId("e"), "doctorId", doctorId, "loginName", loginName, "level", level,
                "satisfied", list(data, "evaluationKeywords").get(level).getString("name"),
                "evaludatedKeywords", keywords, "evaludatedContent", content, "questionId", questionId, "createTime", now());
    }

    /** Every value of a form field the app repeats (one "keywords" field per keyword id). */
    static List<String> all(StandIn.Req r, String name) {
        List<String> out = new ArrayList<>();
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&"))
            if (pair.startsWith(name + "=")) out.add(URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8));
        if (out.isEmpty() && r.p(name) != null) out.add(r.p(name));
        return out;
    }

    /** evaludatedDoctor: userId, doctorId, questionId, satisfied 0|1|2, keywords (ids), evaludatedContent, isAnonymous (2 = yes). */
    static Object evaluate(StandIn.Req r) {
        JSONObject a = account(r.p("userId"));
        if (a == null) return fail("Unknown user");
        JSONObject q = AskRoutes.question(r.p("questionId"));
        if (q == null || !same(q.get("userId"), a.get("id"))) return fail("Question not found");
        if (!"3".equals(q.getString("evaluation"))) return fail("This question has already been evaluated");
        int level = r.i("satisfied", -1);
        if (level < 0 || level > 2) return fail("Please choose how satisfied you are");
        if (level == 0 && r.p("evaludatedContent") == null) return fail("Please tell us why you are not satisfied");
        List<String> names = new ArrayList<>();
        String ids = String.join(",", all(r, "keywords")).replaceAll("[\\[\\]\" ]", "");
        for (JSONObject k : list(data, "evaluationKeywords"))
            for (JSONObject sub : list(k, "subKeywords"))
                if (List.of(ids.split(",")).contains(sub.getString("id"))) names.add(sub.getString("name"));
        String name = "2".equals(r.p("isAnonymous")) ? "匿名用户"
                : a.getString("true_name") != null && !a.getString("true_name").isEmpty() ? a.getString("true_name") : a.getString("nick");
        String doctorId = r.p("doctorId") == null ? q.getString("accountId") : r.p("doctorId");
        JSONObject e = evaluation(doctorId, name, level, String.join(",", names), r.p("evaludatedContent"), q.getString("questionId"));
        e.put("userId", a.getString("id"));
        evaluations.add(0, e);
        q.put("evaluation", "" + level);
        return ok();
    }
}
