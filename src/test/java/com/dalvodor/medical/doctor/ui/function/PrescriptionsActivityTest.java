/*
 * Exercises prescription templates end to end: creating Chinese and Western templates, using them
 * in a case prescription, editing them, deleting them, switching the pharmacy, and paging in the
 * template picker. myFunctions signs doctor 1001 in and opens MyFunctionActivity for this class
 * and for others in the package. tapRowAction finds a template's row from the screen texts. Tests
 * that change the shared store either give their templates run-specific names and delete them
 * again, or remove what they added in finally.
 */
package com.dalvodor.medical.doctor.ui.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.activity.CaseRecipeActivity;
import com.dalvodor.medical.doctor.activity.UseCaseActivity;
import com.dalvodor.medical.doctor.activity.UseWestCaseActivity;
import com.dalvodor.medical.doctor.ui.evaluation.EvaluationListActivityTest;
import com.dalvodor.medical.doctor.ui.inquiry.MedicalRecordActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionsActivityTest {

    /** Signs in as doctor 1001 and opens "我的功能" (the mine tab's function entry opens it). */
    static AppHost myFunctions() {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        // the IM sign-in answers from its own thread: give it time on a loaded machine
        for (int i = 0; i < 50 && host.top().getClass() != HomeActivity.class; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
            host.settle();
        }
        assertEquals(HomeActivity.class, host.top().getClass());
        // Opened straight from HomeActivity.
        host.top().startActivity(new Intent(host.top(), MyFunctionActivity.class));
        host.settle();
        assertEquals(MyFunctionActivity.class, host.top().getClass());
        return host;
    }

    /** Taps the row action ("编辑" or "删除") of the template named name in the template list. */
    static void tapRowAction(AppHost host, String name, String action) {
        List<String> texts = host.texts();
        // Finds the template's name in the screen texts, then counts the action texts that come
        // before it, and that count is the row's index among the list's children. With the name in
        // the third row, two "编辑" precede it, so nth is 2.
        int row = texts.indexOf(name);
        assertTrue(texts.toString(), row >= 0);
        int nth = 0;
        for (int i = 0; i < row; i++) {
            if (texts.get(i).equals(action)) {
                nth++;
            }
        }
        android.view.View list = host.top().findViewById(com.dalvodor.medical.doctor.R.id.prescription_recycler);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
        // Any action other than "编辑" clicks the delete control.
        int id = action.equals("编辑") ? com.dalvodor.medical.doctor.R.id.tv_drug_edt : com.dalvodor.medical.doctor.R.id.tv_drug_delete;
        rv.getChildAt(nth).findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void aTemplateIsCreatedUsedInAPrescriptionEditedAndDeleted() {
        AppHost host = myFunctions();
        host.tap("处方模板");
        assertEquals(PrescriptionsActivity.class, host.top().getClass());
        // A clock-based suffix from 0 to 99999 keeps the names of different runs apart in the
        // shared store.
        String name = "养血方" + System.nanoTime() % 100000;

        // a new Chinese template of two herbs
        host.tap("新增模板");
        // Next is refused while the name is empty.
        host.tap("下一步");
        assertEquals("请输入模板名称", host.newToast());
        host.type("moban", name);
        host.tap("中药");
        host.tap("下一步");
        assertEquals(ChineseDrugActivity.class, host.top().getClass());
        host.tap("save");
        // A template without drugs is refused; adding a drug asks first for the number of doses,
        // then asks each herb for its amount per dose.
        assertEquals("请新增药品保存", host.newToast());
        host.tap("add");
        assertEquals("请输入天数", host.newToast());
        host.type("edt_jishu", "5");
        host.tap("add");
        host.tap("白芍");
        host.tap("tv_chinese_save");
        assertEquals("请输入每次用量", host.newToast());
        host.type("edt_chinese_dosage", "9");
        host.tap("tv_chinese_save");
        host.tap("add");
        host.tap("熟地黄");
        host.type("edt_chinese_dosage", "12");
        host.tap("tv_chinese_save");
        host.tap("save");
        assertEquals(PrescriptionsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains(name));

        // edit it: 6 doses
        tapRowAction(host, name, "编辑");
        assertEquals(ChineseDrugActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("白芍") && host.texts().contains("熟地黄"));
        host.type("edt_jishu", "6");
        host.tap("save");
        assertEquals(PrescriptionsActivity.class, host.top().getClass());

        // used in a new Chinese prescription of patient 3001's case
        host.top().startActivityForResult(new Intent(host.top(), CaseRecipeActivity.class).putExtra("patient_id", "3001"), 13);
        host.settle();
        host.tap("添加处方");
        host.tap("中药处方");
        host.tap("tvWaistTemplate");
        assertEquals(UseCaseActivity.class, host.top().getClass());
        host.tap(name);
        assertTrue(host.texts().toString(), host.texts().contains("1.白芍") && host.texts().contains("6剂"));
        android.view.ViewGroup rows = host.top().findViewById(com.dalvodor.medical.doctor.R.id.use_lv);
        // Ticks only the row whose title is this template's name, since other templates are listed
        // too; rows with no checkbox are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View check = rows.getChildAt(i).findViewById(com.dalvodor.medical.doctor.R.id.case_check);
            android.view.View title = rows.getChildAt(i).findViewById(com.dalvodor.medical.doctor.R.id.case_title);
            if (check != null && ((android.widget.TextView) title).getText().toString().equals(name)) {
                check.performClick();
            }
        }
        host.tap("btn_use_select");
        assertTrue(host.texts().toString(), host.texts().contains("白芍") && host.texts().contains("熟地黄"));
        host.tap("btn_select");
        assertEquals(CaseRecipeActivity.class, host.top().getClass());
        // The herbs come over numbered in the template's order.
        assertTrue(host.texts().toString(), host.texts().contains("1.白芍") && host.texts().contains("2.熟地黄"));
        host.tap("删除");
        host.back();

        // a seeded Western template in a Western prescription
        host.top().startActivityForResult(new Intent(host.top(), CaseRecipeActivity.class).putExtra("patient_id", "3001"), 13);
        host.settle();
        host.tap("添加处方");
        host.tap("西药处方");
        host.tap("tvWaistTemplate");
        assertEquals(UseWestCaseActivity.class, host.top().getClass());
        host.tap("btn_use_select");
        assertEquals("请选择处方模板", host.newToast());
        host.tap("降压常用");
        host.tap("case_check");
        host.tap("btn_use_select");
        assertTrue(host.texts().toString(), host.texts().contains("硝苯地平控释片x2"));
        host.tap("ibt_wes_finish");
        host.back();

        // deleted
        assertEquals(PrescriptionsActivity.class, host.top().getClass());
        tapRowAction(host, name, "删除");
        // Deletion waits for confirmation through "deleteSure".
        host.tap("deleteSure");
        assertFalse(host.texts().toString(), host.texts().contains(name));
    }

    /** A new Western template named name in its editor, with 复方丹参滴丸 added (10 a time, 7 days). */
    private static AppHost westernTemplateWithADrug(String name) {
        AppHost host = myFunctions();
        host.tap("处方模板");
        host.tap("新增模板");
        host.type("moban", name);
        // No type was tapped, so next leads to the Western editor.
        host.tap("下一步");
        assertEquals(WesternDrugActivity.class, host.top().getClass());
        host.tap("add");
        host.tap("复方丹参滴丸");
        host.type("yongliang", "10");
        host.type("fushu", "7");
        host.tap("save");
        // The usage line is built from 10 per dose and 7 days.
        assertTrue(host.texts().toString(), host.texts().contains("口服,每次10丸,每日一次,用药7天"));
        return host;
    }

    @Test
    public void aWesternTemplateIsWritten() {
        String name = "西药方" + System.nanoTime() % 100000;
        AppHost host = westernTemplateWithADrug(name);
        host.tap("save");
        assertEquals(PrescriptionsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains(name));
        tapRowAction(host, name, "删除");
        host.tap("deleteSure");
        assertFalse(host.texts().contains(name));
    }

    @Test
    public void aDrugRemovedElsewhereIsGoneWhenTheEditorComesBack() throws Exception {
        AppHost host = westernTemplateWithADrug("西药方" + System.nanoTime() % 100000);
        // The editor's intent carries the template's group uuid, the key of its drug lines in the
        // store.
        String groupUuid = host.top().getIntent().getStringExtra("groupUuid");
        JsonArray lines = MedicalRecordActivityTest.db().getAsJsonArray("prescriptionLines");
        // Walks backwards so that removing an element does not shift the next one past the index.
        for (int i = lines.size() - 1; i >= 0; i--) {
            // Compares the line's groupUuid as a JSON string; a line without one gives null, which
            // never equals it.
            if (new JsonPrimitive(groupUuid).equals(lines.get(i).getAsJsonObject().get("groupUuid"))) {
                lines.remove(i);
            }
        }
        // Opening the drug picker and backing out returns to the editor, which must then show the
        // drugs as the store now has them.
        host.tap("add");
        host.back();
        assertEquals(WesternDrugActivity.class, host.top().getClass());
        assertFalse(host.texts().toString(), host.texts().contains("口服,每次10丸,每日一次,用药7天"));
    }

    @Test
    public void aTemplateSwitchedToAnotherPharmacyTakesItsDrugsAndKeepsItWhenReopened() {
        AppHost host = myFunctions();
        host.tap("处方模板");
        host.tap("新增模板");
        host.type("moban", "康泰方");
        host.tap("下一步");
        // Opens the pharmacy choice, confirms the switch, picks 康泰药房 and applies it.
        host.tap("liner_more");
        host.tap("确认切换");
        host.tap("康泰药房");
        host.tap("tv_sure");
        host.tap("add");
        // 康泰药房 does not sell 复方丹参滴丸
        assertFalse(host.texts().toString(), host.texts().contains("复方丹参滴丸"));
        host.tap("硝苯地平控释片");
        host.type("yongliang", "10");
        host.type("fushu", "7");
        host.tap("save");
        // The first save keeps the drug; the second saves the template and returns to the list.
        host.tap("save");
        List<String> texts = host.texts();
        // In the list's texts, the pharmacy label comes two entries after the template's name.
        assertEquals("药房：康泰药房", texts.get(texts.indexOf("康泰方") + 2));

        // reopened, it shows its own pharmacy and saved unchanged stays there
        tapRowAction(host, "康泰方", "编辑");
        assertEquals("康泰药房", ((android.widget.TextView) host.top().findViewById(com.dalvodor.medical.doctor.R.id.yaofangtext)).getText().toString());
        // Saving without changes must keep the template's own pharmacy rather than reset it.
        host.tap("save");
        texts = host.texts();
        assertEquals("药房：康泰药房", texts.get(texts.indexOf("康泰方") + 2));
    }

    @Test
    public void anOpenedAndCheckedWesternTemplateStaysSoWhenTheNextPageLoads() throws Exception {
        AppHost host = myFunctions();
        // The seeded templates; index 1 is a Western one of doctor 1001, which is copied below.
        JsonArray templates = MedicalRecordActivityTest.db().getAsJsonArray("prescriptionTemplates");
        List<JsonObject> added = new ArrayList<>();
        try {
            // ten more Western templates of doctor 1001: the last one is on page 2
            for (int i = 0; i < 10; i++) {
                // A deep copy, so the new ids 900 to 909, uuids page-test-0 to 9 and names 西药方0 to
                // 9 leave the seed untouched.
                JsonObject t = templates.get(1).getAsJsonObject().deepCopy();
                t.addProperty("id", 900 + i);
                t.addProperty("groupId", 900 + i);
                t.addProperty("groupUuid", "page-test-" + i);
                t.addProperty("groupName", "西药方" + i);
                templates.add(t);
                added.add(t);
            }
            // The template picker is opened directly for Western drugs of store "1".
            host.top().startActivity(new Intent(host.top(), UseWestCaseActivity.class).putExtra("type", "西药").putExtra("storeId", "1"));
            host.settle();
            host.tap("降压常用");
            // Opening the template shows its drugs, one of them described as "30mg*7片".
            assertTrue(host.texts().toString(), host.texts().contains("30mg*7片"));
            host.tap("case_check");
            EvaluationListActivityTest.pullUp(host.top().findViewById(com.dalvodor.medical.doctor.R.id.use_case_refresh));
            host.settle();
            assertTrue(host.texts().toString(), host.texts().contains("西药方9"));
            assertTrue("its drugs are still shown", host.texts().contains("30mg*7片"));
            // The first case_check found by id is the box ticked before the next page loaded.
            assertTrue("it is still checked", ((CheckBox) host.top().findViewById(com.dalvodor.medical.doctor.R.id.case_check)).isChecked());
        } finally {
            // Removes the ten copies even when a check failed, so other tests see only the seeded
            // templates.
            for (JsonObject t : added) {
                templates.remove(t);
            }
        }
    }
}
