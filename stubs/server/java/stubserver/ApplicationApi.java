// Part of the replacement backend (stubs/server): the endpoints of hospitals, text inquiries, patients, records and reports.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.intParam;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Store (seed.json): applicationPatients, applicationInquiries (register_id, doctor_id,
 * hospital_id, patient_id, status 1 waiting / 2 in progress / 3 finished, the complaint, pictures,
 * diagnosis, prescription pictures, and the conversation im_contact_id/uuid once received) and
 * applicationReports (per patient and registration, url of the PDF).
 */
class ApplicationApi {

    /**
     * Each put replaces whatever handler the path had. The receive path's earlier handler is read
     * first and kept in other, so this has to run after that handler is registered; if nothing was
     * there yet, other is null and receive refuses registrations it does not find instead of
     * passing them on.
     */
    static void register() {
        StubServer.API.put("hyj-inquiry/inquiry/doctor/patient/list", ApplicationApi::inquiryList);
        // The waiting patients of the conversation tab's 接诊 list are received through the same
        // endpoint: registrations that are not inquiries here go on to that handler.
        final StubServer.Api other = StubServer.API.get("hyj-inquiry/inquiry/receive");
        StubServer.API.put("hyj-inquiry/inquiry/receive", req -> receive(req, other));
        StubServer.API.put("hyj-inquiry/symptom/getLastDetail", ApplicationApi::lastDetail);
        StubServer.API.put("hyj-inquiry/inquiry/patient/recordList", ApplicationApi::recordList);
        StubServer.API.put("hyj-inquiry/report/list", ApplicationApi::reportList);
        StubServer.API.put("hyj-inquiry/patient/doctor/getList", ApplicationApi::patientList);
    }

    /**
     * Linear search by patient_id; an inquiry whose patient is missing makes any endpoint that
     * builds a row for it fail with the 500 refusal rather than skip that row.
     */
    static JsonObject patient(String id) {
        for (JsonElement e : array("applicationPatients")) {
            if (str(e.getAsJsonObject(), "patient_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(500, "患者不存在");
    }

    /** The signed-in doctor's inquiries, newest first. */
    static List<JsonObject> inquiries(JsonObject doctor) {
        String doctorId = doctor.get("id").getAsString();
        // The list holds the store's own objects, not copies, so changes receive makes to an
        // inquiry taken from it land in applicationInquiries.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("applicationInquiries")) {
            if (str(e.getAsJsonObject(), "doctor_id").equals(doctorId)) {
                list.add(e.getAsJsonObject());
            }
        }
        // create_time is compared as text, so newest first only holds while all times share one
        // zero-padded layout; the sort is stable, so equal times keep their store order.
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        return list;
    }

    /**
     * Codes other than 1 and 2 give an empty string.
     */
    static String sex(int code) {
        return code == 1 ? "男" : code == 2 ? "女" : "";
    }

    /** One row of the text-inquiry lists: the inquiry with its patient. */
    static JsonObject inquiryRow(JsonObject inquiry, int serviceTimes) {
        JsonObject p = patient(str(inquiry, "patient_id"));
        JsonObject row = new JsonObject();
        row.addProperty("register_id", str(inquiry, "register_id"));
        row.addProperty("patient_id", str(inquiry, "patient_id"));
        row.addProperty("im_contact_id", str(inquiry, "im_contact_id"));
        row.addProperty("im_user_name", str(p, "im_user_name"));
        row.addProperty("uuid", str(inquiry, "uuid"));
        row.addProperty("avatar", str(p, "avatar"));
        row.addProperty("patient_name", str(p, "patient_name"));
        // patient_sex has to be present in the patient row: get gives null for a missing field and
        // getAsInt would then throw.
        row.addProperty("patient_sex", sex(p.get("patient_sex").getAsInt()));
        // Age goes out as text with the suffix, e.g. patient_age 35 gives "35岁".
        row.addProperty("age", str(p, "patient_age") + "岁");
        row.addProperty("service_times", serviceTimes);
        row.addProperty("symptom", str(inquiry, "symptom"));
        row.addProperty("create_time", str(inquiry, "create_time"));
        row.addProperty("allergy", str(inquiry, "allergy"));
        row.addProperty("attachment", str(inquiry, "attachment"));
        row.addProperty("diagnosis", str(inquiry, "diagnosis"));
        row.addProperty("prescription_url", str(inquiry, "prescription_url"));
        return row;
    }

    /** How many inquiries the patient has had with the doctor. */
    static int times(List<JsonObject> mine, String patientId) {
        // Counts inquiries of every status, the one being listed included, so a patient's first
        // inquiry gives 1.
        int n = 0;
        for (JsonObject o : mine) {
            if (str(o, "patient_id").equals(patientId)) {
                n++;
            }
        }
        return n;
    }

    /** GET inquiry/doctor/patient/list: status (1 waiting, 2 in progress, 3 finished), hospitalId (blank: all), current, size. */
    static Object inquiryList(StubServer.Req req) {
        List<JsonObject> mine = inquiries(req.doctor());
        String status = StubServer.require(req, "status", "status不能为空");
        // Only a null hospitalId keeps every hospital; any other value has to equal the inquiry's
        // hospital_id exactly.
        String hospitalId = req.param("hospitalId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine) {
            if (str(o, "status").equals(status) && (hospitalId == null || str(o, "hospital_id").equals(hospitalId))) {
                // service_times is counted over all of the doctor's inquiries, not only those
                // passing the status or hospital filter: a patient with three inquiries, one
                // waiting, shows 3 on the waiting list.
                rows.add(inquiryRow(o, times(mine, str(o, "patient_id"))));
            }
        }
        return page(req, rows);
    }

    /**
     * POST inquiry/receive (registerId): a waiting inquiry of the doctor goes in progress, with the
     * patient's conversation (found or opened in the conversation list); replies with it.
     */
    static Object receive(StubServer.Req req, StubServer.Api other) throws Exception {
        JsonObject doctor = req.doctor();
        String registerId = StubServer.require(req, "registerId", "registerId不能为空");
        JsonObject inquiry = null;
        // Only the signed-in doctor's inquiries are searched and the last match is kept; another
        // doctor's registration counts as not found here.
        for (JsonObject o : inquiries(doctor)) {
            if (str(o, "register_id").equals(registerId)) {
                inquiry = o;
            }
        }
        // An unknown registration is handed, with the same request, to the handler this one
        // replaced.
        if (inquiry == null) {
            if (other != null) {
                return other.handle(req);
            }
            throw new StubServer.Refusal(500, "问诊不存在");
        }
        // Only status "1" can be received; receiving the same registration again is refused, since
        // the status is then 2.
        if (!str(inquiry, "status").equals("1")) {
            throw new StubServer.Refusal(500, "该患者已被接诊");
        }
        JsonObject p = patient(str(inquiry, "patient_id"));
        // the same registration no longer waits in the conversation tab's 接诊 list
        array("messagesWaitReceive").remove(find(array("messagesWaitReceive"), "registerId", registerId));
        // Conversations are keyed by the doctor's IM user name as owner and the patient's as
        // username; the last matching row wins.
        String owner = doctor.getAsJsonObject("user").get("imUserName").getAsString();
        JsonObject conversation = null;
        for (JsonElement e : array("messagesConversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "owner").equals(owner) && str(c, "username").equals(str(p, "im_user_name"))) {
                conversation = c;
            }
        }
        // A new row takes the highest numeric id plus one, with no floor: ids 3 and 12 give "13",
        // an empty list gives "1". Every stored id has to parse as an integer.
        if (conversation == null) {
            int id = 0;
            for (JsonElement e : array("messagesConversations")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            conversation = new JsonObject();
            conversation.addProperty("id", String.valueOf(id + 1));
            conversation.addProperty("uuid", UUID.randomUUID().toString());
            conversation.addProperty("owner", owner);
            conversation.addProperty("username", str(p, "im_user_name"));
            conversation.addProperty("nickname", str(p, "patient_name"));
            conversation.addProperty("avatar", str(p, "avatar"));
            conversation.addProperty("friend_type", "1");
            conversation.addProperty("patient_id", str(p, "patient_id"));
            conversation.addProperty("chatgroups_id", "");
            conversation.addProperty("unread_number", 0);
            conversation.addProperty("is_top", "2");
            conversation.addProperty("last_msg", str(inquiry, "symptom"));
            array("messagesConversations").add(conversation);
        }
        // Since inquiry is the stored row, the registration now has status 2 in the store and
        // carries the conversation's id and uuid in later list rows.
        inquiry.addProperty("status", 2);
        inquiry.addProperty("im_contact_id", str(conversation, "id"));
        inquiry.addProperty("uuid", str(conversation, "uuid"));
        // The reply is a copy, so the numeric im_contact_id and the extra fields stay out of the
        // stored conversation; patient_id must be numeric text or parseInt throws.
        JsonObject reply = conversation.deepCopy();
        reply.addProperty("im_contact_id", conversation.get("id").getAsInt());
        reply.addProperty("im_username", str(p, "im_user_name"));
        reply.addProperty("patientId", Integer.parseInt(str(p, "patient_id")));
        return reply;
    }

    static JsonElement find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e;
            }
        }
        return null;
    }

    /** GET symptom/getLastDetail?patientId=: the patient and their latest inquiry with the doctor. */
    static Object lastDetail(StubServer.Req req) {
        String patientId = StubServer.require(req, "patientId", "patientId不能为空");
        List<JsonObject> mine = inquiries(req.doctor());
        JsonObject last = null;
        int prescriptions = 0;
        // mine is newest first, so the first match is the latest inquiry; prescriptions counts
        // every inquiry of the patient with a non-empty prescription_url, e.g. three visits with
        // two prescriptions give 2.
        for (JsonObject o : mine) {
            if (str(o, "patient_id").equals(patientId)) {
                if (last == null) {
                    last = o;
                }
                if (!str(o, "prescription_url").isEmpty()) {
                    prescriptions++;
                }
            }
        }
        // A patient with no inquiry of this doctor is refused before the patient row is looked up.
        if (last == null) {
            throw new StubServer.Refusal(500, "该患者暂无就诊记录");
        }
        JsonObject p = patient(patientId);
        String hospitalName = "";
        // hospital_name stays empty when the hospital is not in the store; the loop keeps the last
        // match.
        for (JsonElement h : StubServer.db.getAsJsonArray("hospitals")) {
            if (str(h.getAsJsonObject(), "hospital_id").equals(str(last, "hospital_id"))) {
                hospitalName = str(h.getAsJsonObject(), "hospital_name");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("patient_id", patientId);
        d.addProperty("patient_name", str(p, "patient_name"));
        d.addProperty("patient_sex", p.get("patient_sex").getAsInt());
        d.addProperty("patient_age", str(p, "patient_age"));
        d.addProperty("phone", str(p, "phone"));
        d.addProperty("avatar", str(p, "avatar"));
        d.addProperty("allergies_history", str(p, "allergies_history"));
        // usage_time here and subsequent_visit below are read with getAsInt, so both must be
        // present in the patient and inquiry rows.
        d.addProperty("usage_time", p.get("usage_time").getAsInt());
        d.addProperty("inquiry_times", times(mine, patientId));
        d.addProperty("prescription_num", prescriptions);
        d.addProperty("register_id", str(last, "register_id"));
        d.addProperty("hospital_name", hospitalName);
        d.addProperty("dept_name", str(last, "dept_name"));
        d.addProperty("subsequent_visit", last.get("subsequent_visit").getAsInt());
        d.addProperty("symptom", str(last, "symptom"));
        d.addProperty("attachment", str(last, "attachment"));
        return d;
    }

    /**
     * A null registerId gives all reports of the patient, otherwise only those of that
     * registration; the rows are the stored objects, in store order.
     */
    static List<JsonObject> reports(String patientId, String registerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("applicationReports")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "patient_id").equals(patientId) && (registerId == null || str(r, "register_id").equals(registerId))) {
                list.add(r);
            }
        }
        return list;
    }

    /** GET inquiry/patient/recordList?patientId=: the patient's visits with the doctor, newest first. */
    static Object recordList(StubServer.Req req) {
        String patientId = StubServer.require(req, "patientId", "patientId不能为空");
        JsonArray list = new JsonArray();
        for (JsonObject o : inquiries(req.doctor())) {
            // Waiting inquiries (status 1) are left out; received and finished ones stay, newest
            // first as inquiries orders them.
            if (str(o, "patient_id").equals(patientId) && !str(o, "status").equals("1")) {
                JsonObject r = new JsonObject();
                r.addProperty("registerId", str(o, "register_id"));
                r.addProperty("createTime", str(o, "create_time"));
                r.addProperty("symptom", str(o, "symptom"));
                r.addProperty("diagnosis", str(o, "diagnosis"));
                // reportNum counts the reports of this registration only.
                r.addProperty("reportNum", reports(patientId, str(o, "register_id")).size());
                r.addProperty("prescriptionUrl", str(o, "prescription_url"));
                list.add(r);
            }
        }
        return list;
    }

    /** GET report/list?patientId&registerId&current&size: a page of the reports, newest check first. */
    static Object reportList(StubServer.Req req) {
        String patientId = StubServer.require(req, "patientId", "patientId不能为空");
        boolean seen = false;
        // Any inquiry with the patient, of any status, lets the doctor see the reports; the loop
        // runs to the end but the result is the same.
        for (JsonObject o : inquiries(req.doctor())) {
            seen |= str(o, "patient_id").equals(patientId);
        }
        if (!seen) {
            throw new StubServer.Refusal(500, "无权查看该患者的报告");
        }
        // Without registerId every report of the patient is listed; checkTime is compared as text,
        // like create_time.
        List<JsonObject> list = reports(patientId, req.param("registerId"));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "checkTime")).reversed());
        return page(req, list);
    }

    /** GET patient/doctor/getList: the doctor's patients (name, sex, age, phone, last visit), latest first. */
    static Object patientList(StubServer.Req req) {
        // LinkedHashMap keeps first-seen order; with inquiries newest first, the first inquiry
        // seen for a patient is its latest, so the list runs by last visit and time comes from
        // that inquiry.
        Map<String, JsonObject> patients = new LinkedHashMap<>();
        for (JsonObject o : inquiries(req.doctor())) {
            String id = str(o, "patient_id");
            if (!patients.containsKey(id)) {
                JsonObject p = patient(id);
                JsonObject item = new JsonObject();
                item.addProperty("name", str(p, "patient_name"));
                item.addProperty("sex", sex(p.get("patient_sex").getAsInt()));
                item.addProperty("age", str(p, "patient_age") + "岁");
                item.addProperty("phone", str(p, "phone"));
                // time is create_time up to its first space, i.e. the date part when create_time
                // is a date, a space and a clock time; a value without a space is kept whole.
                item.addProperty("time", str(o, "create_time").split(" ")[0]);
                patients.put(id, item);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : patients.values()) {
            list.add(item);
        }
        return list;
    }
}
