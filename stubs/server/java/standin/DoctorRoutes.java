// Stand-in for the app's server: finding, following and rating doctors. Doctors,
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
        routes.put("/api/ask/getUserBindedOrRecommend", request -> {
            if (account(request.param("userId")) == null) return fail("Unknown user");
            List<JSONObject> recommend = new ArrayList<>();
            for (JSONObject doctor : list(data, "doctors"))
                if (doctor.getBooleanValue("recommend") && !followed(request.param("userId")).contains(doctor.getString("doctorId"))) recommend.add(card(doctor, request.param("userId")));
            return success(object("results", after(bound(request.param("userId")), "doctorId", null), "resultsRecommend", recommend));
        });
        routes.put("/api/ask/user/getUserBindedDoctors", request -> {
            if (account(request.param("userId")) == null) return fail("Unknown user");
            return success(object("results", after(bound(request.param("userId")), "doctorId", request.intParam("type", 0) == 1 ? null : request.param("doctorId"))));
        });
        routes.put("/api/ask/user/searchDoctorKeywords", request -> success(object("results", list(data, "searchKeywords"))));
        routes.put("/api/ask/user/searchDoctors", DoctorRoutes::search);
        routes.put("/api/doctorDepartmentAndRegion", request -> success(object("regions", list(data, "regions"), "departments", list(data, "departments"))));
        routes.put("/api/hospitalList", DoctorRoutes::hospitals);
        routes.put("/api/ask/user/getDoctorInfoById", request -> {
            JSONObject doctor = doctor(request.param("doctorId"));
            if (doctor == null) return fail("Doctor not found");
            return success(card(doctor, request.param("userId")));
        });
        routes.put("/api/ask/user/userBindedDoctor", DoctorRoutes::follow);
        routes.put("/api/ask/user/evaludatedKeywords", request -> success(object("results", list(data, "evaluationKeywords"))));
        routes.put("/api/ask/user/evaludatedDoctor", DoctorRoutes::evaluate);
        routes.put("/api/ask/user/getDoctorEvaluatedByUser", request -> {
            List<JSONObject> all = of(evaluations, request.param("doctorId"));
            return success(object("evaluatedByUser", after(all, "id", request.intParam("type", 1) == 1 ? null : request.param("id")), "evaluatedByUserNum", "" + all.size()));
        });
        routes.put("/api/order/user/getUserRegardedList", request -> {
            List<JSONObject> all = of(regards, request.param("doctorId"));
            return success(object("userRegarded", after(all, "id", request.intParam("type", 1) == 1 ? null : request.param("id")), "userRegardedNum", "" + all.size()));
        });
        routes.put("/wx-docinfo", request -> {  // the doctor's page that the share links open
            JSONObject doctor = doctor(request.param("account_id"));
            if (doctor == null) return null;
            String html = "<html><head><meta charset=\"utf-8\"><title>" + doctor.getString("doctorName") + "</title></head><body><h1>"
                    + doctor.getString("doctorName") + "</h1><p>" + doctor.getString("doctorDept") + " " + doctor.getString("doctorPosition") + "</p><p>"
                    + doctor.getString("doctorHospital") + "</p><p>" + doctor.getString("goodAt") + "</p><p>" + doctor.getString("desc") + "</p></body></html>";
            return new Raw(200, "text/html;charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    static List<String> followed(String userId) { return follows.computeIfAbsent(userId == null ? "" : userId, key -> new ArrayList<>()); }

    static List<JSONObject> bound(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : followed(userId)) out.add(card(doctor(id), userId));
        return out;
    }

    static List<JSONObject> of(List<JSONObject> items, String doctorId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items) if (same(item.get("doctorId"), doctorId)) out.add(item);
        return out;
    }

    /** The doctor as this user sees it: data fields plus follow, monthly, free-ask and open-question state. */
    static JSONObject card(JSONObject doctor, String userId) {
        String id = doctor.getString("doctorId");
        JSONObject card = copy(doctor);
        JSONObject month = monthly.get(userId + "|" + id);
        boolean isMonth = month != null && month.getLongValue("deadline") > System.currentTimeMillis();
        card.put("isMonth", isMonth);
        card.put("serviceDeadline", isMonth ? time(month.getLongValue("deadline")) : "");
        if (isMonth) card.put("serialNum", month.getString("serialNum"));
        int free = 0, open = 0;
        Set<String> people = new HashSet<>();
        int answered = 0;
        for (JSONObject question : questions) {
            if (!same(question.get("accountId"), id) || question.getBooleanValue("unpaid")) continue;
            people.add(question.getString("userId"));
            if (question.getIntValue("replyStatus") > 0) answered++;
            if (!same(question.get("userId"), userId)) continue;
            if (same(question.get("consultType"), "0")) free++;
            if (question.getIntValue("replyStatus") != 2) open++;
        }
        card.put("freeNum", Math.max(0, doctor.getIntValue("freeNum") - free));
        card.put("hasUnanswered", open > 0);
        card.put("isBinded", followed(userId).contains(id));
        card.put("servicePeopleNum", "" + (doctor.getIntValue("servicePeopleNum") + people.size()));
        card.put("answerQuestionsNum", "" + (doctor.getIntValue("answerQuestionsNum") + answered));
        List<JSONObject> evals = of(evaluations, id), thanks = of(regards, id);
        if (!evals.isEmpty()) {
            float sum = 0;
            for (JSONObject evaluation : evals) sum += (evaluation.getIntValue("level") + 1) / 3f;
            card.put("starLevel", String.format(java.util.Locale.ROOT, "%.2f", sum / evals.size()));
        }
        card.put("evaluatedByUserNum", "" + evals.size());
        card.put("evaluatedByUser", evals.subList(0, Math.min(3, evals.size())));
        card.put("userRegardedNum", "" + thanks.size());
        card.put("userRegarded", thanks.subList(0, Math.min(3, thanks.size())));
        return card;
    }

    /** searchDoctors: keyWords (keyword chips) or searchContent, area (region name), department (id), page_cur. */
    static Object search(StandIn.Request request) {
        String text = request.param("keyWords", "searchContent"), area = request.param("area"), dept = request.param("department");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject doctor : list(data, "doctors")) {
            String all = String.join(" ", doctor.getString("doctorName"), doctor.getString("doctorDept"), doctor.getString("doctorPosition"),
                    doctor.getString("doctorHospital"), doctor.getString("goodAt"), doctor.getString("desc"));
            if (text != null && !all.contains(text)) continue;
            if (area != null && !area.equals("不限") && !same(doctor.get("region"), area)) continue;
            if (dept != null && !dept.equals("0") && !same(doctor.get("departmentId"), dept)) continue;
            found.add(card(doctor, request.param("userId")));
        }
        int pageNumber = Math.max(1, request.intParam("page_cur", 1));
        return success(object("results", page(found, pageNumber), "page_cur", pageNumber, "page_total", pages(found)));
    }

    /** Hospitals of the county code; else of its city, else of its province. */
    static Object hospitals(StandIn.Request request) {
        String code = request.param("code");
        if (code == null) return fail("Please choose a county");
        List<JSONObject> found = new ArrayList<>();
        for (int length : new int[]{code.length(), 4, 2}) {
            for (JSONObject hospital : list(data, "hospitals"))
                if (code.length() >= length && hospital.getString("code").startsWith(code.substring(0, length)))
                    found.add(object("city", hospital.getString("city"), "name", hospital.getString("city"), "mongoId", hospital.getString("mongoId"), "city_code", hospital.getString("code")));
            if (!found.isEmpty()) break;
        }
        return success(object("results", found));
    }

    static Object follow(StandIn.Request request) {
        String userId = request.param("userId"), doctorId = request.param("doctorId");
        if (account(userId) == null) return fail("Unknown user");
        JSONObject doctor = doctor(doctorId);
        if (doctor == null) return fail("Doctor not found");
        List<String> mine = followed(userId);
        if ("1".equals(request.param("type"))) {
            if (mine.contains(doctorId)) return fail("You already follow this doctor");
            mine.add(0, doctorId);
        } else {
            if (!mine.remove(doctorId)) return fail("You do not follow this doctor");
        }
        return success();
    }

    static JSONObject evaluation(String doctorId, String loginName, int level, String keywords, String content, String questionId) {
        return object("id", nextId("e"), "doctorId", doctorId, "loginName", loginName, "level", level,
                "satisfied", list(data, "evaluationKeywords").get(level).getString("name"),
                "evaludatedKeywords", keywords, "evaludatedContent", content, "questionId", questionId, "createTime", now());
    }

    /** Every value of a form field the app repeats (one "keywords" field per keyword id). */
    static List<String> all(StandIn.Request request, String name) {
        List<String> out = new ArrayList<>();
        for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&"))
            if (pair.startsWith(name + "=")) out.add(URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8));
        if (out.isEmpty() && request.param(name) != null) out.add(request.param(name));
        return out;
    }

    /** evaludatedDoctor: userId, doctorId, questionId, satisfied 0|1|2, keywords (ids), evaludatedContent, isAnonymous (2 = yes). */
    static Object evaluate(StandIn.Request request) {
        JSONObject account = account(request.param("userId"));
        if (account == null) return fail("Unknown user");
        JSONObject question = AskRoutes.question(request.param("questionId"));
        if (question == null || !same(question.get("userId"), account.get("id"))) return fail("Question not found");
        if (!"3".equals(question.getString("evaluation"))) return fail("This question has already been evaluated");
        int level = request.intParam("satisfied", -1);
        if (level < 0 || level > 2) return fail("Please choose how satisfied you are");
        if (level == 0 && request.param("evaludatedContent") == null) return fail("Please tell us why you are not satisfied");
        List<String> names = new ArrayList<>();
        String ids = String.join(",", all(request, "keywords")).replaceAll("[\\[\\]\" ]", "");
        for (JSONObject keyword : list(data, "evaluationKeywords"))
            for (JSONObject subKeyword : list(keyword, "subKeywords"))
                if (List.of(ids.split(",")).contains(subKeyword.getString("id"))) names.add(subKeyword.getString("name"));
        String name = "2".equals(request.param("isAnonymous")) ? "匿名用户"
                : account.getString("true_name") != null && !account.getString("true_name").isEmpty() ? account.getString("true_name") : account.getString("nick");
        String doctorId = request.param("doctorId") == null ? question.getString("accountId") : request.param("doctorId");
        JSONObject evaluation = evaluation(doctorId, name, level, String.join(",", names), request.param("evaludatedContent"), question.getString("questionId"));
        evaluation.put("userId", account.getString("id"));
        evaluations.add(0, evaluation);
        question.put("evaluation", "" + level);
        return success();
    }
}
