// Part of the replacement backend (stubs/server): the endpoints of the profile, qualification, income, withdrawals, bank cards, evaluations and settings.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.intParam;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Store (seed.json): mineIncomes (doctorId, monthsAgo + day, or date "yyyy-MM-dd" once
 * placed; incomeName, money, type "test"/"promote"/"other"), mineWithdrawals (doctorId, amount,
 * bankCardId, bank, cardNum, createTime, status), mineBankCards (id, doctorId, bank, cardNum,
 * cardType, owner, phone, networkOpenPoint), mineEvaluations (evaluate_id, doctorId, content,
 * member_name, member_avatar, createTime, scores 1-5, images "a_b", status "" / apply / removed /
 * fail, audit_content, the removal request) and mineCards (doctorId, cardUrl, doctorNumber).
 * Seeded incomes are given as months ago and a day, and placed in the calendar on first use, so
 * the current month always has some.
 */
class MineApi {

    static void register() {
        StubServer.API.put("hyj-inquiry/doctor/workstate/update", MineApi::updateWorkState);
        StubServer.API.put("hyj-inquiry/doctor/updateResume", MineApi::updateResume);
        StubServer.API.put("hyj-inquiry/doctor/updateContact", MineApi::updateContact);
        StubServer.API.put("hyj-inquiry/doctor/updateAvatar", MineApi::updateAvatar);
        StubServer.API.put("hyj-inquiry/doctor/visitingCard", MineApi::visitingCard);
        StubServer.API.put("hyj-inquiry/doctor/applied/qualification", MineApi::applyQualification);
        StubServer.API.put("hyj-inquiry/doctor/income/month/info", MineApi::monthInfo);
        StubServer.API.put("hyj-inquiry/doctor/income/report", MineApi::monthReport);
        StubServer.API.put("hyj-inquiry/doctor/income/general", MineApi::general);
        StubServer.API.put("hyj-inquiry/doctor/income/month/list", MineApi::monthList);
        StubServer.API.put("hyj-inquiry/doctor/income/list", MineApi::incomeList);
        StubServer.API.put("hyj-inquiry/doctor/income/withdraw", MineApi::withdraw);
        StubServer.API.put("hyj-inquiry/doctor/income/withdraw/list", MineApi::withdrawList);
        StubServer.API.put("hyj-inquiry/bankcard/list", MineApi::bankcardList);
        StubServer.API.put("hyj-inquiry/bankcard/add", MineApi::bankcardAdd);
        StubServer.API.put("hyj-inquiry/bankcard/auth", MineApi::bankcardAuth);
        StubServer.API.put("hyj-inquiry/bankcard/delete", MineApi::bankcardDelete);
        StubServer.API.put("hyj-drug/evaluate/pageStatistics", MineApi::evaluateStatistics);
        StubServer.API.put("hyj-drug/evaluate/page", MineApi::evaluatePage);
        StubServer.API.put("hyj-drug/evaluate/comments/remove", MineApi::evaluateRemove);
    }

    // ---- store helpers ----

    static String id(JsonObject doctor) {
        return doctor.get("id").getAsString();
    }

    /** The items of a store array that belong to the doctor. */
    static List<JsonObject> mine(String key, JsonObject doctor) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(key)) {
            if (str(e.getAsJsonObject(), "doctorId").equals(id(doctor))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A JSON body field of a POST_STR call, else a query/form field. */
    static String field(StubServer.Req req, String name) {
        if (req.json != null && req.json.isJsonObject()) {
            JsonElement e = req.json.getAsJsonObject().get(name);
            String v = e == null || e.isJsonNull() ? null : e.getAsString();
            return v == null || v.isEmpty() ? null : v;
        }
        return req.param(name);
    }

    static String required(StubServer.Req req, String name, String msg) {
        String v = field(req, name);
        if (v == null) {
            throw new StubServer.Refusal(500, msg);
        }
        return v;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- profile ----

    /** workstate 1 takes inquiries, 0 rests. */
    static Object updateWorkState(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String state = req.param("workstate");
        if (!"0".equals(state) && !"1".equals(state)) {
            throw new StubServer.Refusal(500, "工作状态错误");
        }
        doctor.addProperty("workState", state);
        return true;
    }

    static Object updateResume(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String specialty = field(req, "specialty");
        String resume = field(req, "resume");
        if (specialty == null && resume == null) {
            throw new StubServer.Refusal(500, "请填写擅长或简介");
        }
        doctor.addProperty("specialty", specialty == null ? "" : specialty);
        doctor.addProperty("resume", resume == null ? "" : resume);
        return true;
    }

    /** One of contactPhone, email, telephone. */
    static Object updateContact(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        boolean changed = false;
        if (req.param("contactPhone") != null) {
            if (!req.param("contactPhone").matches("1\\d{10}")) {
                throw new StubServer.Refusal(500, "手机号格式不正确");
            }
            doctor.addProperty("contactPhone", req.param("contactPhone"));
            changed = true;
        }
        if (req.param("email") != null) {
            doctor.addProperty("email", req.param("email"));
            changed = true;
        }
        if (req.param("telephone") != null) {
            doctor.addProperty("telephone", req.param("telephone"));
            changed = true;
        }
        if (!changed) {
            throw new StubServer.Refusal(500, "请填写要修改的内容");
        }
        return true;
    }

    static Object updateAvatar(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String url = StubServer.require(req, "doctorPic", "头像地址不能为空");
        doctor.getAsJsonObject("user").addProperty("avatar", url);
        // the directory's copy, that group members and contacts show
        ContactsApi.person("doctor" + id(doctor)).addProperty("doctor_pic", url);
        return true;
    }

    static Object visitingCard(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        List<JsonObject> cards = mine("mineCards", doctor);
        if (cards.isEmpty()) {
            throw new StubServer.Refusal(500, "名片尚未生成");
        }
        JsonObject o = new JsonObject();
        o.add("cardUrl", cards.get(0).get("cardUrl"));
        o.add("doctorNumber", cards.get(0).get("doctorNumber"));
        return o;
    }

    /** The two certificate pictures; the qualification goes back under review (doctorStatus 0). */
    static Object applyQualification(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String certificate = required(req, "certificatePic", "请上传医师资格证");
        String practising = required(req, "practisingPic", "请上传医师执业证");
        doctor.addProperty("certificatePic", certificate);
        doctor.addProperty("practisingPic", practising);
        JsonObject self = doctor.getAsJsonObject("selfDoctor");
        if (self == null) {
            self = new JsonObject();
            doctor.add("selfDoctor", self);
        }
        self.addProperty("doctorStatus", 0);
        self.addProperty("auditMemo", "");
        return true;
    }

    // ---- income ----

    /** The doctor's incomes, newest first; seeded ones (monthsAgo, day) are placed in the calendar first. */
    static List<JsonObject> incomes(JsonObject doctor) {
        for (JsonElement e : array("mineIncomes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("monthsAgo")) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, -o.get("monthsAgo").getAsInt());
                c.set(Calendar.DAY_OF_MONTH, Math.min(o.get("day").getAsInt(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()));
                o.remove("monthsAgo");
                o.remove("day");
            }
        }
        List<JsonObject> list = mine("mineIncomes", doctor);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
        return list;
    }

    static String yearMonth(StubServer.Req req, String name) {
        String ym = req.param(name);
        if (ym == null || !ym.matches("\\d{4}-\\d{2}")) {
            throw new StubServer.Refusal(500, "月份格式错误");
        }
        return ym;
    }

    static List<JsonObject> incomesOf(JsonObject doctor, String yearMonth) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : incomes(doctor)) {
            if (str(o, "date").startsWith(yearMonth + "-")) {
                list.add(o);
            }
        }
        return list;
    }

    /** The month's income by day: [{day, money}] for the days that have any. */
    static Object monthInfo(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        BigDecimal[] days = new BigDecimal[32];
        for (JsonObject o : incomesOf(doctor, yearMonth(req, "yearMonth"))) {
            int day = Integer.parseInt(str(o, "date").substring(8, 10));
            days[day] = (days[day] == null ? BigDecimal.ZERO : days[day]).add(new BigDecimal(str(o, "money")));
        }
        JsonArray a = new JsonArray();
        for (int d = 1; d < days.length; d++) {
            if (days[d] != null) {
                JsonObject o = new JsonObject();
                o.addProperty("day", d);
                o.addProperty("money", days[d].doubleValue());
                a.add(o);
            }
        }
        return a;
    }

    /** The month's income by kind. */
    static Object monthReport(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        BigDecimal text = BigDecimal.ZERO;
        BigDecimal promote = BigDecimal.ZERO;
        BigDecimal other = BigDecimal.ZERO;
        for (JsonObject o : incomesOf(doctor, yearMonth(req, "yearMonth"))) {
            BigDecimal m = new BigDecimal(str(o, "money"));
            switch (str(o, "type")) {
                case "test":
                    text = text.add(m);
                    break;
                case "promote":
                    promote = promote.add(m);
                    break;
                default:
                    other = other.add(m);
                    break;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("text_price", text.doubleValue());
        o.addProperty("promote", promote.doubleValue());
        o.addProperty("other", other.doubleValue());
        return o;
    }

    static BigDecimal withdrawn(JsonObject doctor) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : mine("mineWithdrawals", doctor)) {
            sum = sum.add(new BigDecimal(str(o, "amount")));
        }
        return sum;
    }

    static BigDecimal balance(JsonObject doctor) {
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject o : incomes(doctor)) {
            income = income.add(new BigDecimal(str(o, "money")));
        }
        return income.subtract(withdrawn(doctor));
    }

    /** balance: what is left; income: all earned; withdraw: what can be withdrawn now (the balance). */
    static Object general(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        BigDecimal balance = balance(doctor);
        JsonObject o = new JsonObject();
        o.addProperty("balance", money(balance));
        o.addProperty("income", money(balance.add(withdrawn(doctor))));
        o.addProperty("withdraw", money(balance));
        return o;
    }

    /** The months that have income, newest first: [{text: "yyyy-MM"}]. */
    static Object monthList(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject o : incomes(doctor)) {
            months.add(str(o, "date").substring(0, 7));
        }
        JsonArray a = new JsonArray();
        for (String m : months) {
            JsonObject o = new JsonObject();
            o.addProperty("text", m);
            a.add(o);
        }
        return a;
    }

    /** A page of the month's income rows, newest first: {records: [{incomeName, strDate, money, type}]}. */
    static Object incomeList(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : incomesOf(doctor, yearMonth(req, "month"))) {
            JsonObject r = new JsonObject();
            r.add("incomeName", o.get("incomeName"));
            r.add("strDate", o.get("date"));
            r.addProperty("money", money(new BigDecimal(str(o, "money"))));
            r.add("type", o.get("type"));
            rows.add(r);
        }
        return page(req, rows);
    }

    /** Records a withdrawal to one of the doctor's cards, within the balance. */
    static Object withdraw(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String cardId = StubServer.require(req, "bankCardId", "请先选择银行卡");
        String amountText = StubServer.require(req, "amount", "请输入提现金额");
        JsonObject card = null;
        for (JsonObject c : mine("mineBankCards", doctor)) {
            if (str(c, "id").equals(cardId)) {
                card = c;
            }
        }
        if (card == null) {
            throw new StubServer.Refusal(500, "银行卡不存在");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText);
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(500, "提现金额错误");
        }
        if (amount.signum() <= 0) {
            throw new StubServer.Refusal(500, "提现金额错误");
        }
        if (amount.compareTo(balance(doctor)) > 0) {
            throw new StubServer.Refusal(500, "可提现余额不足");
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", "W" + System.nanoTime());
        w.addProperty("doctorId", id(doctor));
        w.addProperty("amount", money(amount));
        w.addProperty("bankCardId", cardId);
        w.add("bank", card.get("bank"));
        w.add("cardNum", card.get("cardNum"));
        w.addProperty("createTime", now());
        w.addProperty("status", "处理中");
        array("mineWithdrawals").add(w);
        StubServer.log("withdrawal of " + money(amount) + " by doctor " + id(doctor) + " to card " + cardId);
        return true;
    }

    static Object withdrawList(StubServer.Req req) {
        List<JsonObject> list = mine("mineWithdrawals", req.doctor());
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return page(req, list);
    }

    // ---- bank cards ----

    static Object bankcardList(StubServer.Req req) {
        JsonArray a = new JsonArray();
        for (JsonObject c : mine("mineBankCards", req.doctor())) {
            a.add(c.deepCopy());
        }
        return a;
    }

    /** The card form's fields, checked, with the SMS code sent to its phone. */
    static JsonObject cardFrom(StubServer.Req req) {
        String owner = required(req, "owner", "姓名不能为空");
        String cardNum = required(req, "cardNum", "卡号不能为空");
        String phone = required(req, "phone", "手机号不能为空");
        String code = required(req, "code", "验证码不能为空");
        if (!cardNum.matches("\\d{12,19}")) {
            throw new StubServer.Refusal(500, "银行卡号格式不正确");
        }
        StubServer.checkCode(phone, code, true);
        JsonObject card = new JsonObject();
        card.addProperty("owner", owner);
        card.addProperty("cardNum", cardNum);
        card.addProperty("phone", phone);
        card.addProperty("bank", field(req, "bank") == null ? "其他" : field(req, "bank"));
        card.addProperty("cardType", field(req, "cardType") == null ? "储蓄卡" : field(req, "cardType"));
        card.addProperty("networkOpenPoint", field(req, "networkOpenPoint") == null ? "" : field(req, "networkOpenPoint"));
        return card;
    }

    /** Binds a card of the real-named doctor (the owner must be the doctor's real name). */
    static Object bankcardAdd(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String realName = str(doctor.getAsJsonObject("user"), "realName");
        if (realName.isEmpty()) {
            throw new StubServer.Refusal(500, "请先完成实名认证");
        }
        if (!realName.equals(field(req, "owner"))) {
            throw new StubServer.Refusal(500, "持卡人与实名认证姓名不一致");
        }
        JsonObject card = cardFrom(req);
        for (JsonObject c : mine("mineBankCards", doctor)) {
            if (str(c, "cardNum").equals(str(card, "cardNum"))) {
                throw new StubServer.Refusal(500, "该银行卡已绑定");
            }
        }
        card.addProperty("id", "C" + System.nanoTime());
        card.addProperty("doctorId", id(doctor));
        array("mineBankCards").add(card);
        return true;
    }

    /** Real-name identification by ID number and bank card: the doctor's real name becomes the owner. */
    static Object bankcardAuth(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String idCard = required(req, "idCard", "身份证不能为空");
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            throw new StubServer.Refusal(500, "身份证号码格式不正确");
        }
        JsonObject card = cardFrom(req);
        doctor.getAsJsonObject("user").addProperty("realName", str(card, "owner"));
        doctor.addProperty("idCard", idCard);
        return true;
    }

    static Object bankcardDelete(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String cardId = StubServer.require(req, "id", "请选择银行卡");
        JsonArray cards = array("mineBankCards");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject c = cards.get(i).getAsJsonObject();
            if (str(c, "id").equals(cardId) && str(c, "doctorId").equals(id(doctor))) {
                cards.remove(i);
                return true;
            }
        }
        throw new StubServer.Refusal(500, "银行卡不存在");
    }

    // ---- evaluations ----

    /** count3: good (4-5 stars), count2: average (3), count1: bad (1-2). */
    static Object evaluateStatistics(StubServer.Req req) {
        int[] counts = new int[4];
        for (JsonObject o : mine("mineEvaluations", req.doctor())) {
            int s = o.get("scores").getAsInt();
            counts[s >= 4 ? 3 : s == 3 ? 2 : 1]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("count1", String.valueOf(counts[1]));
        o.addProperty("count2", String.valueOf(counts[2]));
        o.addProperty("count3", String.valueOf(counts[3]));
        return o;
    }

    /** A page of the doctor's evaluations, newest first; scores "lo-hi" keeps lo <= score < hi. */
    static Object evaluatePage(StubServer.Req req) {
        String scores = req.param("scores");
        int lo = 0;
        int hi = 6;
        if (scores != null) {
            String[] parts = scores.split("-");
            try {
                lo = Integer.parseInt(parts[0]);
                hi = Integer.parseInt(parts[1]);
            } catch (RuntimeException e) {
                throw new StubServer.Refusal(500, "评分区间错误");
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : mine("mineEvaluations", req.doctor())) {
            int s = o.get("scores").getAsInt();
            if (s >= lo && s < hi) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return page(req, list);
    }

    /** Asks to remove a bad (1-2 star) evaluation: it goes under review ("apply"). */
    static Object evaluateRemove(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String evaluateId = StubServer.require(req, "evaluateId", "评价不存在");
        String explain = StubServer.require(req, "explainContent", "请填写消评理由");
        for (JsonObject o : mine("mineEvaluations", doctor)) {
            if (str(o, "evaluate_id").equals(evaluateId)) {
                if (o.get("scores").getAsInt() > 2) {
                    throw new StubServer.Refusal(500, "只有差评可以申请消评");
                }
                if (!str(o, "status").isEmpty() && !str(o, "status").equals("fail")) {
                    throw new StubServer.Refusal(500, "该评价已申请过消评");
                }
                o.addProperty("status", "apply");
                o.addProperty("audit_content", "");
                o.addProperty("explainContent", explain);
                o.addProperty("explainImage", req.param("explainImage") == null ? "" : req.param("explainImage"));
                return true;
            }
        }
        throw new StubServer.Refusal(500, "评价不存在");
    }
}
