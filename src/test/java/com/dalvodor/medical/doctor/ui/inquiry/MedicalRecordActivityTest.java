/*
 * Checks the medical record screen against the stub server. Each test signs in as doctor 1001 and
 * seeds its own case, with or without one prescription line, straight into the server's store. It
 * then opens the screen for that patient and asserts on the shown texts, the toasts and the stored
 * case. db() returns the store object itself, so the rows added here are the ones the screen
 * loads, and a save shows up when the same JsonObject is read afterwards. A fresh UUID per case
 * keeps each test's rows apart from the seeded data and from other tests.
 */
package com.dalvodor.medical.doctor.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvodor.medical.doctor.AppHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.UUID;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MedicalRecordActivityTest {

    /** The server's store (this test's own case and lines go there). */
    public static JsonObject db() throws Exception {
        // Reads the private static field by reflection. get(null) works only because the field is
        // static, and it returns the object the field holds, so the callers' additions change the
        // store itself.
        Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        return (JsonObject) f.get(null);
    }

    /** A case of doctor 1001 for a patient of this test only; returns the patient id. */
    static JsonObject newCase(String diagnosis, String diagId, boolean withLine) throws Exception {
        // One UUID, under different prefixes, links the case's register, patient and prescription
        // ids with the line's group and prescription ids.
        String id = UUID.randomUUID().toString();
        JsonObject c = new JsonObject();
        c.addProperty("register_id", "mr-" + id);
        c.addProperty("doctor_id", "1001");
        c.addProperty("patient_id", "mp-" + id);
        c.addProperty("patient_name", "赵六");
        c.addProperty("patient_age", "40");
        c.addProperty("patient_sex", "1");
        c.addProperty("dept_name", "心内科");
        c.addProperty("symptom", "胸闷一周");
        c.addProperty("diagnosis", diagnosis);
        c.addProperty("diag_id", diagId);
        c.addProperty("allergies_history", "青霉素");
        c.addProperty("handling_suggestion", "");
        c.addProperty("store_id", 1);
        c.addProperty("hospital_name", "和平市第一人民医院");
        c.addProperty("prescriptionUuid", "mu-" + id);
        // The returned object is the stored element itself, so the assertions on it after a save
        // see whatever the server wrote into it.
        db().getAsJsonArray("prescriptionCases").add(c);
        if (withLine) {
            JsonObject line = new JsonObject();
            // The id stays in 900000..989999: the remainder lies in -89999..89999 and its absolute
            // value in 0..89999. For example, a hash of -123456 gives the remainder -33456 and so
            // the id 933456.
            line.addProperty("id", 900000 + Math.abs(id.hashCode() % 90000));
            line.addProperty("groupUuid", "mg-" + id);
            // Sharing the case's prescriptionUuid is what attaches this line to the case; the test
            // without a line expects the save to be refused.
            line.addProperty("prescriptionUuid", "mu-" + id);
            line.addProperty("status", 2);
            line.addProperty("itemSysType", "WM");
            line.addProperty("itemName", "硝苯地平控释片");
            line.addProperty("goodsId", 101);
            line.addProperty("qty", 1);
            line.addProperty("totCost", 32.5);
            line.addProperty("storeId", 1);
            db().getAsJsonArray("prescriptionLines").add(line);
        }
        return c;
    }

    static AppHost signIn() {
        // Skips the splash screen, then logs in through the password form with doctor 1001's phone
        // number.
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        return host;
    }

    static void open(AppHost host, String patientId) {
        Activity top = host.top();
        Intent intent = new Intent(top, MedicalRecordActivity.class);
        // With a null id the extra is left out entirely, and the screen answers that with its own
        // toast instead of loading a case.
        if (patientId != null) {
            intent.putExtra("patient_id", patientId);
        }
        top.startActivity(intent);
        // Settles before reading the top activity, so the start has completed and the screen's
        // first load has run.
        host.settle();
        assertEquals(MedicalRecordActivity.class, host.top().getClass());
    }

    @Test
    public void showsTheCaseAndSavesIt() throws Exception {
        AppHost host = signIn();
        JsonObject c = newCase("原发性高血压", "[\"I10\"]", true);
        open(host, c.get("patient_id").getAsString());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("病历", "胸闷一周", "原发性高血压", "青霉素", "(处理意见)")));
        host.type("inputSuggest", "低盐饮食");
        host.tap("btnSavePrescription");
        assertEquals("保存成功", host.newToast());
        // A successful save is expected to close the record screen.
        assertTrue(host.top().getClass() != MedicalRecordActivity.class);
        assertEquals("低盐饮食", c.get("handling_suggestion").getAsString());
        assertEquals("原发性高血压", c.get("diagnosis").getAsString());
        boolean sent = false;
        for (com.google.gson.JsonElement e : db().getAsJsonArray("prescriptionOrders")) {
            // The patient id is "mp-" plus the UUID, so substring(3) drops the prefix and "mu-"
            // plus the rest rebuilds the case's prescriptionUuid. At least one order must carry
            // it.
            sent |= e.getAsJsonObject().get("prescriptionUuid").getAsString().equals("mu-" + c.get("patient_id").getAsString().substring(3));
        }
        assertTrue(sent);
    }

    @Test
    public void aDiagnosisIsChosenBeforeSaving() throws Exception {
        AppHost host = signIn();
        // An empty diagnosis and an empty code list make the first save stop at the diagnosis
        // check, before any prescription check.
        JsonObject c = newCase("", "[]", true);
        open(host, c.get("patient_id").getAsString());
        host.tap("btnSavePrescription");
        assertEquals("请选择诊断", host.newToast());
        host.tap("inputDiagnosis");
        assertEquals("com.dalvodor.medical.doctor.activity.SelectZhenDuanResultActivity", host.top().getClass().getName());
        host.tap("稳定型心绞痛");
        host.tap("tv_zhenduan_save");
        assertEquals(MedicalRecordActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("稳定型心绞痛"));
        host.tap("btnSavePrescription");
        assertEquals("保存成功", host.newToast());
        assertEquals("稳定型心绞痛", c.get("diagnosis").getAsString());
        // The diagnosis picked in the selection screen is stored together with its code list,
        // which replaces the empty one.
        assertEquals("[\"I20.8\"]", c.get("diag_id").getAsString());
    }

    @Test
    public void theServerRefusesACaseWithoutPrescription() throws Exception {
        AppHost host = signIn();
        // No line is seeded, so although a diagnosis is set, the save is refused and the screen
        // stays open.
        JsonObject c = newCase("原发性高血压", "[\"I10\"]", false);
        open(host, c.get("patient_id").getAsString());
        host.tap("btnSavePrescription");
        assertEquals("请选择处方", host.newToast());
        assertEquals(MedicalRecordActivity.class, host.top().getClass());
    }

    @Test
    public void createPrescriptionOpensThePrescriptionTypes() throws Exception {
        AppHost host = signIn();
        JsonObject c = newCase("", "[]", false);
        open(host, c.get("patient_id").getAsString());
        host.tap("tvCreatePrescription");
        assertEquals("com.dalvodor.medical.doctor.ui.prescription.SelectPrescriptionTypeActivity", host.top().getClass().getName());
    }

    @Test
    public void withoutPatientItSaysSo() {
        AppHost host = signIn();
        open(host, null);
        assertEquals("患者ID异常", host.newToast());
    }
}
