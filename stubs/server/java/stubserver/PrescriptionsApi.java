// Part of the replacement backend (stubs/server): the endpoints of cases, prescriptions, drugs and templates.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Store (seed.json):
 * - prescriptionCases: one case per registration (register_id, doctor_id, patient_id, the patient,
 *   dept_name, symptom, diagnosis "A、B" with diag_id "[\"id\",…]", allergies_history,
 *   handling_suggestion, store_id, hospital_name, prescriptionUuid = the prescription being
 *   written). An in-progress inquiry of applicationInquiries without a case gets one made from it.
 * - prescriptionStores, prescriptionDrugs (goodsId, hrType "WM"/"HM", price per package or gram,
 *   packDose = dose per package), prescriptionFrequencies (perDay), prescriptionUsages (usageType
 *   "WM" usages, "HM" decoctions), prescriptionDiagnoses.
 * - prescriptionLines: drug lines of a group (groupUuid). Lines of a prescription carry its
 *   prescriptionUuid and status 1 (being edited) or 2 (saved into the case); template lines have
 *   prescriptionUuid "" and status 2.
 * - prescriptionTemplates: the doctor's templates (id = groupId, groupUuid, groupName, type 中药/西药).
 * - prescriptionOrders: submitted prescriptions, with their groups as they were.
 */
class PrescriptionsApi {

    static void register() {
        StubServer.API.put("hyj-inquiry/inquiry/getInquiryByImusername", PrescriptionsApi::inquiryByPatient);
        StubServer.API.put("hyj-inquiry/medorder/app/get/rp/list", PrescriptionsApi::caseDetail);
        StubServer.API.put("hyj-inquiry/medorder/app/get/rp/list2", PrescriptionsApi::orderPreview);
        StubServer.API.put("hyj-inquiry/medorder/submit", PrescriptionsApi::submit);
        StubServer.API.put("hyj-inquiry/medorder/app/getQty", PrescriptionsApi::quantity);
        StubServer.API.put("hyj-inquiry/medorder/canReCreate", PrescriptionsApi::canReCreate);
        StubServer.API.put("hyj-inquiry/icd/list", PrescriptionsApi::diagnoses);
        StubServer.API.put("hyj-drug/store/thirdParty", req -> array("prescriptionStores"));
        StubServer.API.put("hyj-drug/drug/tabulation", PrescriptionsApi::drugs);
        StubServer.API.put("hyj-inquiry/frequency/list", req -> array("prescriptionFrequencies"));
        StubServer.API.put("hyj-inquiry/usage/list", PrescriptionsApi::usages);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/getByPrescriptionUuid", PrescriptionsApi::groupsOfPrescription);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/getByGroupUuId", PrescriptionsApi::linesOfGroup);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/saveOrUpdate", PrescriptionsApi::saveLine);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/remove", PrescriptionsApi::removeLine);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/cmBatchUpdate", PrescriptionsApi::chineseBatchUpdate);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/saveMedOrderTemp", PrescriptionsApi::saveGroup);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/delMedGroupDetailByGroupUuid", PrescriptionsApi::clearGroup);
        StubServer.API.put("hyj-inquiry/groupDetailTemp/toEditMedOrdersTemp", PrescriptionsApi::toEdit);
        StubServer.API.put("hyj-inquiry/group/page", PrescriptionsApi::templatePage);
        StubServer.API.put("hyj-inquiry/group/get", PrescriptionsApi::templateGet);
        StubServer.API.put("hyj-inquiry/group/remove", PrescriptionsApi::templateRemove);
        StubServer.API.put("hyj-inquiry/group/saveOrUpdate", PrescriptionsApi::templateSave);
        StubServer.API.put("hyj-inquiry/group/useMedGroup", PrescriptionsApi::useTemplate);
        StubServer.API.put("hyj-inquiry/group/toEditMedGroupTemp", PrescriptionsApi::templateToEdit);
        StubServer.API.put("hyj-inquiry/doctor/setting/inquiry", PrescriptionsApi::inquirySetting);
    }

    // ---- helpers ----

    static JsonObject find(String key, String field, String value) {
        for (JsonElement e : array(key)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String doctorId(StubServer.Req req) {
        return req.doctor().get("id").getAsString();
    }

    /** The request's JSON body as an object (POST_STR), or its fields when it came as a form. */
    static JsonObject body(StubServer.Req req) {
        if (req.json != null && req.json.isJsonObject()) {
            return req.json.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    static int nextId(String key, String field) {
        int id = 0;
        for (JsonElement e : array(key)) {
            id = Math.max(id, e.getAsJsonObject().get(field).getAsInt());
        }
        return id + 1;
    }

    static double number(String text, String msg) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            throw new StubServer.Refusal(500, msg);
        }
    }

    static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- cases ----

    /** Whether the registration's inquiry (applicationInquiries, when that store is there) is in progress. */
    static boolean inquiryInProgress(String registerId) {
        if (!StubServer.db.has("applicationInquiries")) {
            return true;
        }
        JsonObject inquiry = find("applicationInquiries", "register_id", registerId);
        return inquiry == null || str(inquiry, "status").equals("2");
    }

    /** The case of the doctor's in-progress registration of a patient (made from the inquiry when missing). */
    static JsonObject openCase(String doctorId, String patientId) {
        for (JsonElement e : array("prescriptionCases")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "doctor_id").equals(doctorId) && str(c, "patient_id").equals(patientId)
                    && inquiryInProgress(str(c, "register_id"))) {
                return c;
            }
        }
        if (!StubServer.db.has("applicationInquiries")) {
            return null;
        }
        for (JsonElement e : array("applicationInquiries")) {
            JsonObject inquiry = e.getAsJsonObject();
            if (str(inquiry, "doctor_id").equals(doctorId) && str(inquiry, "patient_id").equals(patientId)
                    && str(inquiry, "status").equals("2")) {
                JsonObject patient = find("applicationPatients", "patient_id", patientId);
                JsonObject hospital = StubServer.db.has("hospitals") ? find("hospitals", "hospital_id", str(inquiry, "hospital_id")) : null;
                JsonObject c = new JsonObject();
                c.addProperty("register_id", str(inquiry, "register_id"));
                c.addProperty("doctor_id", doctorId);
                c.addProperty("patient_id", patientId);
                c.addProperty("patient_name", str(patient, "patient_name"));
                c.addProperty("patient_age", str(patient, "patient_age"));
                c.addProperty("patient_sex", str(patient, "patient_sex"));
                c.addProperty("dept_name", str(inquiry, "dept_name"));
                c.addProperty("symptom", str(inquiry, "symptom"));
                c.addProperty("diagnosis", "");
                c.addProperty("diag_id", "[]");
                c.addProperty("allergies_history", str(inquiry, "allergy"));
                c.addProperty("handling_suggestion", "");
                c.addProperty("store_id", array("prescriptionStores").get(0).getAsJsonObject().get("storeId").getAsInt());
                c.addProperty("hospital_name", str(hospital, "hospital_name"));
                c.addProperty("prescriptionUuid", UUID.randomUUID().toString());
                array("prescriptionCases").add(c);
                return c;
            }
        }
        return null;
    }

    /** GET inquiry/getInquiryByImusername: patient_id -> the open registration ("" when none). */
    static Object inquiryByPatient(StubServer.Req req) {
        String patientId = StubServer.require(req, "patient_id", "患者ID不能为空");
        JsonObject c = openCase(doctorId(req), patientId);
        JsonObject o = new JsonObject();
        o.addProperty("register_id", c == null ? "" : str(c, "register_id"));
        o.addProperty("canReCreate", String.valueOf(c != null));
        return o;
    }

    static JsonObject caseOf(StubServer.Req req, String registerId) {
        JsonObject c = find("prescriptionCases", "register_id", registerId);
        if (c == null || !str(c, "doctor_id").equals(doctorId(req))) {
            throw new StubServer.Refusal(500, "病历不存在");
        }
        return c;
    }

    /** GET medorder/app/get/rp/list: registerId -> the case and the prescription being written. */
    static Object caseDetail(StubServer.Req req) {
        return caseOf(req, StubServer.require(req, "registerId", "挂号ID不能为空"));
    }

    // ---- catalogue ----

    static Object diagnoses(StubServer.Req req) {
        String name = req.param("diagName");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("prescriptionDiagnoses")) {
            if (name == null || str(e.getAsJsonObject(), "diagName").contains(name)) {
                out.add(e);
            }
        }
        return out;
    }

    static Object usages(StubServer.Req req) {
        String type = StubServer.require(req, "usageType", "用法类型不能为空");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("prescriptionUsages")) {
            if (str(e.getAsJsonObject(), "usageType").equals(type)) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject drug(String goodsId) {
        JsonObject d = find("prescriptionDrugs", "goodsId", goodsId == null ? "" : goodsId.replaceFirst("\\.0$", ""));
        if (d == null) {
            throw new StubServer.Refusal(500, "药品不存在");
        }
        return d;
    }

    static JsonObject store(String storeId) {
        JsonObject s = find("prescriptionStores", "storeId", storeId == null ? "" : storeId);
        return s != null ? s : array("prescriptionStores").get(0).getAsJsonObject();
    }

    /** GET drug/tabulation: the drugs a pharmacy holds, Western (WM) or Chinese (HM). */
    static Object drugs(StubServer.Req req) {
        String storeId = store(req.param("storeId")).get("storeId").getAsString();
        String hrType = req.param("hrType");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("prescriptionDrugs")) {
            JsonObject d = e.getAsJsonObject();
            if ((hrType == null || str(d, "hrType").equals(hrType)) && d.getAsJsonArray("storeIds").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(storeId)))) {
                JsonObject o = d.deepCopy();
                o.remove("storeIds");
                o.addProperty("storeId", Integer.parseInt(storeId));
                o.addProperty("itemSysType", str(d, "hrType"));
                JsonObject usage = find("prescriptionUsages", "usageId", str(d, "usageId"));
                o.add("usageObj", usage == null ? null : usage.deepCopy());
                out.add(o);
            }
        }
        return out;
    }

    /** Quantity and cost of a line: Western drugs by packages, Chinese herbs by grams. */
    static double[] qtyAndCost(JsonObject drug, double ordDosage, String freqId, int days) {
        double qty;
        if (str(drug, "hrType").equals("HM")) {
            qty = Math.ceil(ordDosage * Math.max(days, 1));
        } else {
            JsonObject freq = find("prescriptionFrequencies", "freqId", freqId);
            int perDay = freq == null ? 1 : freq.get("perDay").getAsInt();
            qty = Math.ceil(ordDosage * perDay * Math.max(days, 1) / drug.get("packDose").getAsDouble());
        }
        double cost = Math.round(qty * drug.get("price").getAsDouble() * 100) / 100.0;
        return new double[]{qty, cost};
    }

    static Object quantity(StubServer.Req req) {
        JsonObject drug = drug(StubServer.require(req, "goodsId", "药品不能为空"));
        double dose = number(StubServer.require(req, "ordDosage", "请输入每次用量"), "用量格式不正确");
        int days = (int) number(StubServer.require(req, "days", "请输入天数"), "天数格式不正确");
        double[] qc = qtyAndCost(drug, dose, req.param("freqId"), days);
        JsonObject o = new JsonObject();
        o.addProperty("qty", (int) qc[0]);
        o.addProperty("qtyUnit", str(drug, "drugPackageUnit"));
        o.addProperty("totCost", qc[1]);
        return o;
    }

    // ---- drug lines and groups ----

    static List<JsonObject> lines(String groupUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("prescriptionLines")) {
            if (str(e.getAsJsonObject(), "groupUuid").equals(groupUuid)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Fills a line's names, dose text, quantity and cost from its ids and the catalogue. */
    static void describe(JsonObject line) {
        JsonObject drug = drug(str(line, "goodsId"));
        JsonObject usage = find("prescriptionUsages", "usageId", str(line, "usageId"));
        JsonObject freq = find("prescriptionFrequencies", "freqId", str(line, "freqId"));
        JsonObject boil = find("prescriptionUsages", "usageId", str(line, "boilId"));
        double dose = line.get("ordDosage").getAsDouble();
        int days = line.get("days").getAsInt();
        double[] qc = qtyAndCost(drug, dose, str(line, "freqId"), days);
        line.addProperty("goodsId", drug.get("goodsId").getAsInt());
        line.addProperty("itemSysType", str(drug, "hrType"));
        line.addProperty("itemName", str(drug, "drugName"));
        line.addProperty("specs", str(drug, "drugSpecs"));
        line.addProperty("usageName", str(usage, "usageName"));
        line.addProperty("freqName", str(freq, "freqName"));
        line.addProperty("boilName", str(boil, "usageName"));
        line.addProperty("ordDosageStr", plain(dose) + str(drug, "drugStdDosageUnit"));
        line.addProperty("qty", (int) qc[0]);
        line.addProperty("totCost", qc[1]);
        line.addProperty("drugStdDosageUnit", str(drug, "drugStdDosageUnit"));
        line.addProperty("imageName", str(drug, "imageName"));
        JsonObject drugObj = new JsonObject();
        drugObj.addProperty("drugName", str(drug, "drugName"));
        drugObj.addProperty("drugSpecs", str(drug, "drugSpecs"));
        line.add("drugObj", drugObj);
    }

    /** POST_STR groupDetailTemp/saveOrUpdate: adds (id "") or changes (id) one drug line of a group. */
    static Object saveLine(StubServer.Req req) {
        JsonObject b = body(req);
        String groupUuid = str(b, "groupUuid");
        if (groupUuid.isEmpty()) {
            throw new StubServer.Refusal(500, "处方组不能为空");
        }
        String ordDosage = str(b, "ordDosage");
        if (ordDosage.isEmpty()) {
            throw new StubServer.Refusal(500, "请输入每次用量");
        }
        String days = str(b, "days");
        if (days.isEmpty()) {
            throw new StubServer.Refusal(500, "请输入天数");
        }
        String id = str(b, "id");
        JsonObject line;
        if (id.isEmpty()) {
            if (lines(groupUuid).size() >= 5) {
                throw new StubServer.Refusal(500, "同一处方笺最多可添加的药品数量不能超过5个！");
            }
            line = new JsonObject();
            line.addProperty("id", nextId("prescriptionLines", "id"));
            line.addProperty("groupUuid", groupUuid);
            String prescriptionUuid = str(b, "prescriptionUuid");
            line.addProperty("prescriptionUuid", prescriptionUuid);
            line.addProperty("status", prescriptionUuid.isEmpty() ? 2 : 1);
            line.addProperty("doctor_id", doctorId(req));
            array("prescriptionLines").add(line);
        } else {
            line = find("prescriptionLines", "id", id);
            if (line == null) {
                throw new StubServer.Refusal(500, "药品不存在");
            }
        }
        line.addProperty("goodsId", str(b, "goodsId").isEmpty() ? str(line, "goodsId") : str(b, "goodsId"));
        line.addProperty("ordDosage", number(ordDosage, "用量格式不正确"));
        line.addProperty("days", (int) number(days, "天数格式不正确"));
        line.addProperty("freqId", str(b, "freqId"));
        line.addProperty("usageId", str(b, "usageId"));
        line.addProperty("boilId", str(b, "boilId"));
        line.addProperty("memo", str(b, "memo"));
        line.addProperty("storeId", store(str(b, "storeId")).get("storeId").getAsInt());
        describe(line);
        return line;
    }

    /** GET groupDetailTemp/getByGroupUuId: the lines of one group, as the editors show them. */
    static Object linesOfGroup(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject line : lines(StubServer.require(req, "groupUuId", "处方组不能为空"))) {
            out.add(line);
        }
        return out;
    }

    /** GET groupDetailTemp/remove: ids = the line's id. */
    static Object removeLine(StubServer.Req req) {
        JsonObject line = find("prescriptionLines", "id", StubServer.require(req, "ids", "药品不能为空"));
        if (line == null) {
            throw new StubServer.Refusal(500, "药品不存在");
        }
        array("prescriptionLines").remove(line);
        return true;
    }

    /** POST_STR groupDetailTemp/cmBatchUpdate: days, frequency, usage, decoction, note and pharmacy of a Chinese group. */
    static Object chineseBatchUpdate(StubServer.Req req) {
        JsonObject b = body(req);
        List<JsonObject> group = lines(str(b, "groupUuid"));
        if (group.isEmpty()) {
            throw new StubServer.Refusal(500, "请添加药品");
        }
        int days = (int) number(str(b, "days"), "请输入天数");
        for (JsonObject line : group) {
            line.addProperty("days", days);
            line.addProperty("freqId", str(b, "freqId"));
            line.addProperty("usageId", str(b, "usageId"));
            line.addProperty("boilId", str(b, "boilId"));
            line.addProperty("memo", str(b, "memo"));
            line.addProperty("storeId", store(str(b, "storeId")).get("storeId").getAsInt());
            describe(line);
        }
        return true;
    }

    /** GET groupDetailTemp/saveMedOrderTemp: the group's lines become part of the prescription. */
    static Object saveGroup(StubServer.Req req) {
        String groupUuid = StubServer.require(req, "group_uuid", "处方组不能为空");
        List<JsonObject> group = lines(groupUuid);
        if (group.isEmpty()) {
            throw new StubServer.Refusal(500, "请添加药品");
        }
        for (JsonObject line : group) {
            line.addProperty("status", 2);
        }
        return groupUuid;
    }

    /** GET groupDetailTemp/delMedGroupDetailByGroupUuid: removes every line of a group. */
    static Object clearGroup(StubServer.Req req) {
        String groupUuid = StubServer.require(req, "groupUuid", "处方组不能为空");
        for (JsonObject line : lines(groupUuid)) {
            array("prescriptionLines").remove(line);
        }
        return true;
    }

    /** GET groupDetailTemp/toEditMedOrdersTemp: the group must exist in the prescription. */
    static Object toEdit(StubServer.Req req) {
        String groupUuid = StubServer.require(req, "group_uuid", "处方组不能为空");
        if (lines(groupUuid).isEmpty()) {
            throw new StubServer.Refusal(500, "处方不存在");
        }
        return true;
    }

    /** The saved groups of a prescription, in the order their first line was written. */
    static JsonArray groups(String prescriptionUuid) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : array("prescriptionLines")) {
            JsonObject line = e.getAsJsonObject();
            if (!str(line, "prescriptionUuid").equals(prescriptionUuid) || line.get("status").getAsInt() != 2) {
                continue;
            }
            JsonObject g = groups.get(str(line, "groupUuid"));
            if (g == null) {
                g = new JsonObject();
                boolean chinese = str(line, "itemSysType").equals("HM");
                g.addProperty("group_name", chinese ? "中药处方" : "西药处方");
                g.addProperty("group_uuid", str(line, "groupUuid"));
                g.addProperty("item_sys_type", chinese ? "HM" : "WM");
                g.add("orderList", new JsonArray());
                groups.put(str(line, "groupUuid"), g);
            }
            g.getAsJsonArray("orderList").add(line.deepCopy());
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) {
            out.add(g);
        }
        return out;
    }

    static Object groupsOfPrescription(StubServer.Req req) {
        return groups(StubServer.require(req, "prescriptionUuid", "处方不能为空"));
    }

    // ---- submit and preview ----

    /** POST medorder/submit: the case's prescription is sent; the case gets a fresh one for next time. */
    static Object submit(StubServer.Req req) {
        String registerId = StubServer.require(req, "registerId", "挂号ID不能为空");
        JsonObject c = caseOf(req, registerId);
        String prescriptionUuid = StubServer.require(req, "prescriptionUuid", "处方不能为空");
        if (!prescriptionUuid.equals(str(c, "prescriptionUuid"))) {
            throw new StubServer.Refusal(500, "处方已提交");
        }
        JsonArray groups = groups(prescriptionUuid);
        if (groups.size() == 0) {
            throw new StubServer.Refusal(500, "请选择处方");
        }
        List<String> names = new ArrayList<>();
        JsonArray ids = new JsonArray();
        for (JsonElement id : JsonParser.parseString(req.param("diagId") == null ? "[]" : req.param("diagId")).getAsJsonArray()) {
            JsonObject d = find("prescriptionDiagnoses", "diagId", id.getAsString());
            if (d == null) {
                throw new StubServer.Refusal(500, "诊断不存在");
            }
            names.add(str(d, "diagName"));
            ids.add(id.getAsString());
        }
        if (names.isEmpty()) {
            throw new StubServer.Refusal(500, "请选择诊断");
        }
        String createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        c.addProperty("diagnosis", String.join("、", names));
        c.addProperty("diag_id", ids.toString());
        c.addProperty("handling_suggestion", req.param("handlingSuggestion") == null ? "" : req.param("handlingSuggestion"));
        c.addProperty("allergies_history", req.param("allergiesHistory") == null ? "" : req.param("allergiesHistory"));
        JsonObject order = new JsonObject();
        order.addProperty("prescriptionUuid", prescriptionUuid);
        order.addProperty("register_id", registerId);
        order.addProperty("doctor_id", doctorId(req));
        order.addProperty("patient_id", str(c, "patient_id"));
        order.addProperty("createtime", createtime);
        order.addProperty("verified_type", 0);
        order.addProperty("dept_name", str(c, "dept_name"));
        order.addProperty("symptom", str(c, "symptom"));
        order.addProperty("diagnosis", str(c, "diagnosis"));
        order.addProperty("handling_suggestion", str(c, "handling_suggestion"));
        order.addProperty("allergies_history", str(c, "allergies_history"));
        order.addProperty("hospital_name", str(c, "hospital_name"));
        order.add("groupList", groups);
        array("prescriptionOrders").add(order);
        c.addProperty("prescriptionUuid", UUID.randomUUID().toString());

        JsonObject ext = new JsonObject();
        ext.addProperty("registerId", registerId);
        ext.addProperty("prescriptionUuid", prescriptionUuid);
        ext.addProperty("createtime", createtime);
        ext.addProperty("diagnosis", str(order, "diagnosis"));
        ext.addProperty("role", "1");
        ext.addProperty("template", "prescription");
        JsonObject o = new JsonObject();
        o.add("prescription_order_ext", ext);
        return o;
    }

    /** GET medorder/app/get/rp/list2: a submitted prescription with its review state. */
    static Object orderPreview(StubServer.Req req) {
        JsonObject order = find("prescriptionOrders", "prescriptionUuid", StubServer.require(req, "prescriptionUuid", "处方不能为空"));
        if (order == null || !str(order, "doctor_id").equals(doctorId(req))) {
            throw new StubServer.Refusal(500, "处方不存在");
        }
        return order;
    }

    /** GET medorder/canReCreate: a sent prescription may be written again while its registration is open. */
    static Object canReCreate(StubServer.Req req) {
        JsonObject order = find("prescriptionOrders", "prescriptionUuid", StubServer.require(req, "prescriptionUuid", "处方不能为空"));
        if (order == null || !str(order, "doctor_id").equals(doctorId(req))) {
            throw new StubServer.Refusal(500, "处方不存在");
        }
        JsonObject c = openCase(doctorId(req), str(order, "patient_id"));
        JsonObject o = new JsonObject();
        o.addProperty("register_id", c == null ? "" : str(c, "register_id"));
        o.addProperty("canReCreate", String.valueOf(c != null && str(c, "register_id").equals(str(order, "register_id"))));
        return o;
    }

    // ---- templates ----

    static JsonObject template(StubServer.Req req, String id) {
        JsonObject t = find("prescriptionTemplates", "id", id == null ? "" : id);
        if (t == null || !str(t, "doctor_id").equals(doctorId(req))) {
            throw new StubServer.Refusal(500, "模板不存在");
        }
        return t;
    }

    /** GET group/page: the doctor's templates of a type ("" all) and pharmacy ("" all), by page. */
    static Object templatePage(StubServer.Req req) {
        String doctor = doctorId(req);
        String type = req.param("type");
        String storeId = req.param("storeId");
        int current = Math.max(1, (int) number(req.param("current") == null ? "1" : req.param("current"), "页码格式不正确"));
        int size = Math.max(1, (int) number(req.param("size") == null ? "10" : req.param("size"), "每页条数格式不正确"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array("prescriptionTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "doctor_id").equals(doctor) && (type == null || str(t, "type").equals(type))
                    && (storeId == null || str(t, "storeId").equals(storeId))) {
                all.add(t);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** GET group/get: id = the template's groupId -> its groupUuid and drug lines. */
    static Object templateGet(StubServer.Req req) {
        JsonObject t = template(req, StubServer.require(req, "id", "模板不能为空"));
        JsonObject o = new JsonObject();
        o.addProperty("groupUuid", str(t, "groupUuid"));
        JsonArray medList = new JsonArray();
        for (JsonObject line : lines(str(t, "groupUuid"))) {
            medList.add(line);
        }
        o.add("medList", medList);
        return o;
    }

    /** GET group/toEditMedGroupTemp: group_uuid = a template of the doctor's, about to be edited. */
    static Object templateToEdit(StubServer.Req req) {
        JsonObject t = find("prescriptionTemplates", "groupUuid", StubServer.require(req, "group_uuid", "模板不能为空"));
        if (t == null || !str(t, "doctor_id").equals(doctorId(req))) {
            throw new StubServer.Refusal(500, "模板不存在");
        }
        return true;
    }

    /** POST group/remove: id = the template's groupId; its lines go with it. */
    static Object templateRemove(StubServer.Req req) {
        JsonObject t = template(req, StubServer.require(req, "id", "模板不能为空"));
        for (JsonObject line : lines(str(t, "groupUuid"))) {
            array("prescriptionLines").remove(line);
        }
        array("prescriptionTemplates").remove(t);
        return true;
    }

    /** Copies the lines of one group into another (a template's or a prescription group's). */
    static void copyLines(String fromGroup, String toGroup, String prescriptionUuid, int status, String doctor) {
        for (JsonObject line : lines(fromGroup)) {
            JsonObject copy = line.deepCopy();
            copy.addProperty("id", nextId("prescriptionLines", "id"));
            copy.addProperty("groupUuid", toGroup);
            copy.addProperty("prescriptionUuid", prescriptionUuid);
            copy.addProperty("status", status);
            copy.addProperty("doctor_id", doctor);
            array("prescriptionLines").add(copy);
        }
    }

    /**
     * POST_STR group/saveOrUpdate. With opt_type in the query (a prescription group saved as a
     * template): absent/0 a new template named groupName, 2 adds the group's drugs to template
     * groupId, 3 replaces that template's drugs. Without it (the template editors): the template
     * of groupUuid is made or renamed. The data is {groupUuid} of the template.
     */
    static Object templateSave(StubServer.Req req) {
        JsonObject b = body(req);
        String doctor = doctorId(req);
        String groupUuid = str(b, "groupUuid");
        String type = str(b, "type");
        if (lines(groupUuid).isEmpty()) {
            throw new StubServer.Refusal(500, "请添加药品");
        }
        JsonObject store = store(str(b, "storeId"));
        JsonObject t;
        if (req.params.containsKey("opt_type")) {
            String opt = req.params.get("opt_type");
            if (opt.equals("2") || opt.equals("3")) {
                t = template(req, str(b, "groupId"));
                if (opt.equals("3")) {
                    for (JsonObject line : lines(str(t, "groupUuid"))) {
                        array("prescriptionLines").remove(line);
                    }
                }
            } else {
                if (str(b, "groupName").isEmpty()) {
                    throw new StubServer.Refusal(500, "请输入模板名称");
                }
                t = newTemplate(doctor, UUID.randomUUID().toString(), str(b, "groupName"), type, store);
            }
            copyLines(groupUuid, str(t, "groupUuid"), "", 2, doctor);
        } else {
            t = find("prescriptionTemplates", "groupUuid", groupUuid);
            if (t == null) {
                if (str(b, "groupName").isEmpty()) {
                    throw new StubServer.Refusal(500, "请输入模板名称");
                }
                t = newTemplate(doctor, groupUuid, str(b, "groupName"), type, store);
            } else if (!str(b, "groupName").isEmpty()) {
                t.addProperty("groupName", str(b, "groupName"));
            }
            t.addProperty("storeId", store.get("storeId").getAsInt());
            t.addProperty("storeName", str(store, "storeName"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("groupUuid", str(t, "groupUuid"));
        return o;
    }

    static JsonObject newTemplate(String doctor, String groupUuid, String name, String type, JsonObject store) {
        JsonObject t = new JsonObject();
        int id = nextId("prescriptionTemplates", "id");
        t.addProperty("id", id);
        t.addProperty("groupId", id);
        t.addProperty("groupUuid", groupUuid);
        t.addProperty("groupName", name);
        t.addProperty("type", type.isEmpty() ? "西药" : type);
        t.addProperty("storeId", store.get("storeId").getAsInt());
        t.addProperty("storeName", str(store, "storeName"));
        t.addProperty("doctor_id", doctor);
        array("prescriptionTemplates").add(t);
        return t;
    }

    /** GET group/useMedGroup: the template's drugs replace those of the prescription group. */
    static Object useTemplate(StubServer.Req req) {
        JsonObject t = template(req, StubServer.require(req, "group_id", "请选择模板"));
        String groupUuid = StubServer.require(req, "group_uuid", "处方组不能为空");
        String prescriptionUuid = StubServer.require(req, "prescriptionUuid", "处方不能为空");
        for (JsonObject line : lines(groupUuid)) {
            array("prescriptionLines").remove(line);
        }
        copyLines(str(t, "groupUuid"), groupUuid, prescriptionUuid, 1, doctorId(req));
        return true;
    }

    // ---- inquiry settings ----

    /** POST_STR doctor/setting/inquiry: text inquiry on or off, and its price. */
    static Object inquirySetting(StubServer.Req req) {
        JsonObject b = body(req);
        JsonObject self = req.doctor().getAsJsonObject("selfDoctor");
        double price = number(str(b, "textPrice"), "请输入价格");
        if (price < 0) {
            throw new StubServer.Refusal(500, "价格不能为负数");
        }
        boolean on = b.has("textInquiry") && b.get("textInquiry").getAsBoolean();
        self.addProperty("textPrice", price);
        self.addProperty("business", on ? "[1]" : "[]");
        return self.deepCopy();
    }
}
