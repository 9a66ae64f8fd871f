/*
 * Exercises the prescription case screen end to end through AppHost. Every test signs in as the
 * same doctor and opens the case of patient 3001. It then drives the screens by tapping views by
 * id name or shown text, typing into fields, and reading back the shown texts and the newest
 * toast. The static helpers chain steps that each depend on the screen the previous step left
 * open, so they must be called while the case screen is on top. The tests cover registration data,
 * diagnosis search and picking, writing, editing and deleting Western and Chinese groups,
 * per-store templates, and submission with the result handed back to the caller.
 */
package com.dalvodor.medical.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.bean.ChufangqianToChatResponse;
import com.dalvodor.medical.doctor.ui.function.WesternCompileActivity;
import com.dalvodor.medical.doctor.ui.prescription.fragment.ChineseMedicineFragment;
import com.dalvodor.medical.doctor.ui.prescription.fragment.WesternMedicineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaseRecipeActivityTest {

    /** Signs in as doctor 1001 and opens the case screen with the extras the chat's "开处方" puts in its Intent. */
    static AppHost openCase(String patientId) {
        // A fresh host starts the app from its launcher; tapping tv_red_skip leaves the splash at
        // once for the login screen instead of waiting out its countdown.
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
        // The case screen is started for a result from HomeActivity, so that the result it sets on
        // submit reaches that caller and can be read from its shadow later.
        host.top().startActivityForResult(new Intent(host.top(), CaseRecipeActivity.class).putExtra("patient_id", patientId), 13);
        host.settle();
        assertEquals(CaseRecipeActivity.class, host.top().getClass());
        return host;
    }

    /**
     * Counts exact matches only, so a group header shown once per group gives the number of groups
     * of that kind.
     */
    static int count(List<String> texts, String text) {
        return Collections.frequency(texts, text);
    }

    /** Adds a Western group of the given drugs (name, dose) from the case screen and saves it. */
    static void addWesternGroup(AppHost host, String... drugsAndDoses) {
        host.tap("添加处方");
        host.tap("西药处方");
        assertEquals(WesternMedicineFragment.class, host.top().getClass());
        for (int i = 0; i < drugsAndDoses.length; i += 2) {
            host.tap("wes_add");
            host.type("edt_drug_search", drugsAndDoses[i].substring(0, 2));
            host.tap(drugsAndDoses[i]);
            host.type("yongliang", drugsAndDoses[i + 1]);
            // The count is always 7, which the case screen shows in the group's usage line as
            // 用药7天.
            host.type("fushu", "7");
            host.tap("save");
        }
        // Saving the group closes the Western editor and returns to the case screen.
        host.tap("btn_westSave");
    }

    /** Adds a Chinese group of the given herbs (name, grams) for 7 doses from the case screen and saves it. */
    static void addChineseGroup(AppHost host, String... herbsAndGrams) {
        host.tap("添加处方");
        host.tap("中药处方");
        assertEquals(ChineseMedicineFragment.class, host.top().getClass());
        // The number of doses is set before any herb; the case screen later shows it as 7剂.
        host.type("ch_edt_jishu", "7");
        for (int i = 0; i < herbsAndGrams.length; i += 2) {
            host.tap("chinese_add");
            // Herbs are picked by tapping their shown name in the list directly, with no search
            // typed first.
            host.tap(herbsAndGrams[i]);
            host.type("edt_chinese_dosage", herbsAndGrams[i + 1]);
            host.tap("tv_chinese_save");
        }
        host.type("ch_edt_explain", "饭后温服");
        host.tap("btn_select");
    }

    static void pickDiagnoses(AppHost host, String... names) {
        host.tap("tv_case_zhenduan");
        for (String name : names) {
            // The search uses only the last character of the name: 原发性高血压 types 压 and 贫血 types 血,
            // then the full name is tapped. Each name must therefore be non-empty.
            host.type("edt_zhenduan", name.substring(name.length() - 1));
            host.tap(name);
        }
        host.tap("tv_zhenduan_save");
    }

    @Test
    public void theCaseOfThePatientsRegistrationShows() {
        AppHost host = openCase("3001");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("心内科"));
        assertTrue(texts.contains("头晕乏力三天"));
        assertTrue(texts.contains("无"));
    }

    @Test
    public void diagnosesAreSearchedPickedAndShownInTheCase() {
        AppHost host = openCase("3001");
        host.tap("tv_case_zhenduan");
        assertEquals(SelectZhenDuanResultActivity.class, host.top().getClass());
        // the case's diagnoses come as tags; a tap on a tag removes it
        android.view.ViewGroup tags = host.top().findViewById(com.dalvodor.medical.doctor.R.id.myRadio);
        // Each pass taps the first tag's text and relies on that tap removing the tag; otherwise
        // the child count never falls and the loop does not end.
        while (tags.getChildCount() > 0) {
            host.tap(((android.widget.TextView) tags.getChildAt(0)).getText().toString());
        }
        host.tap("tv_zhenduan_save");
        // Saving with no diagnosis left is refused with a toast.
        assertEquals("请选择诊断结果", host.newToast());
        host.type("edt_zhenduan", "高血压");
        assertFalse(host.texts().contains("贫血"));
        host.tap("原发性高血压");
        host.type("edt_zhenduan", "头");
        host.tap("头晕");
        host.tap("tv_zhenduan_save");
        assertEquals(CaseRecipeActivity.class, host.top().getClass());
        // The picked diagnoses come back joined by a comma in the order they were picked.
        assertTrue(host.texts().toString(), host.texts().contains("原发性高血压,头晕"));
    }

    @Test
    public void clearingTheDiagnosisSearchShowsEveryDiagnosisAgain() {
        AppHost host = openCase("3001");
        host.tap("tv_case_zhenduan");
        assertEquals(SelectZhenDuanResultActivity.class, host.top().getClass());
        host.type("edt_zhenduan", "高血压");
        assertFalse(host.texts().contains("贫血"));
        // Typing an empty search brings back the entries the earlier search had filtered out.
        host.type("edt_zhenduan", "");
        assertTrue(host.texts().toString(), host.texts().contains("贫血"));
        assertTrue(host.texts().contains("头晕"));
    }

    @Test
    public void westernAndChineseGroupsAreWrittenEditedAndDeleted() {
        AppHost host = openCase("3001");
        // Removes any groups the case already shows, one per tap, so the group counts below start
        // from zero.
        while (host.texts().contains("删除")) {
            host.tap("删除");
        }

        host.tap("添加处方");
        host.tap("西药处方");
        // An empty Western group cannot be saved.
        host.tap("btn_westSave");
        assertEquals("请添加药品", host.newToast());
        host.tap("wes_add");
        host.tap("硫酸亚铁片");
        // Saving a drug without a dose is refused, and the compile screen stays on top.
        host.tap("save");
        assertEquals(WesternCompileActivity.class, host.top().getClass());
        assertEquals("请输入每次用量", host.newToast());
        host.type("yongliang", "1");
        host.type("fushu", "7");
        assertTrue(host.texts().toString(), host.texts().contains("9.6"));
        host.tap("save");
        host.tap("btn_westSave");
        assertEquals(CaseRecipeActivity.class, host.top().getClass());
        assertEquals(1, count(host.texts(), "西药处方"));
        // The usage line is built from the dose of 1 and the count of 7 typed above.
        assertTrue(host.texts().contains("口服,每次1片,每日一次,用药7天"));

        addChineseGroup(host, "黄芪", "15", "当归", "10", "川芎", "6");
        assertEquals(1, count(host.texts(), "中药处方"));
        // Herbs are numbered in the order they were added.
        assertTrue(host.texts().toString(), host.texts().contains("1.黄芪") && host.texts().contains("3.川芎"));
        assertTrue(host.texts().contains("7剂"));

        // edit the Western group: 2 tablets a time
        host.tap("编辑");
        assertEquals(WesternMedicineFragment.class, host.top().getClass());
        host.tap("compile");
        assertEquals(WesternCompileActivity.class, host.top().getClass());
        host.type("yongliang", "2");
        host.tap("save");
        host.tap("btn_westSave");
        assertEquals(CaseRecipeActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("口服,每次2片,每日一次,用药7天"));

        // Two taps remove both groups, so neither header is left on the case screen.
        host.tap("删除");
        host.tap("删除");
        assertEquals(0, count(host.texts(), "西药处方") + count(host.texts(), "中药处方"));
    }

    @Test
    public void addingToATemplateOfAStoreWithoutChineseTemplatesAsksForOne() {
        AppHost host = openCase("3001");
        host.tap("添加处方");
        host.tap("中药处方");
        host.type("ch_edt_jishu", "7");
        host.tap("chinese_add");
        host.tap("黄芪");
        host.type("edt_chinese_dosage", "15");
        host.tap("tv_chinese_save");
        // the first store's template dialog lists its template
        host.tap("存为模板");
        assertTrue(host.texts().toString(), host.texts().contains("补气养血方(中药)"));
        // Closes the template dialog before the store is switched.
        host.back();
        // the second store has no Chinese template
        host.tap("切换药房");
        host.tap("确认切换");
        host.tap("仁心中药房");
        host.tap("确定");
        host.tap("chinese_add");
        host.tap("黄芪");
        host.type("edt_chinese_dosage", "15");
        host.tap("tv_chinese_save");
        host.tap("存为模板");
        assertFalse(host.texts().toString(), host.texts().contains("补气养血方(中药)"));
        host.tap("添加到");
        host.tap("保存");
        assertEquals("请选择模板", host.newToast());
    }

    @Test
    public void submitNeedsAGroupAndADiagnosisAndHandsThePrescriptionBack() {
        AppHost host = openCase("3001");
        while (host.texts().contains("删除")) {
            host.tap("删除");
        }
        // Submitting with no group is refused first, before the diagnosis is checked.
        host.tap("开药处方");
        assertEquals("请选择处方", host.newToast());

        addWesternGroup(host, "硝苯地平控释片", "30", "阿司匹林肠溶片", "100");
        addChineseGroup(host, "黄芪", "15", "当归", "10", "熟地黄", "12");
        host.tap("开药处方");
        assertEquals("请选择诊断", host.newToast());
        pickDiagnoses(host, "原发性高血压", "贫血");

        // Held before the preview covers it, so its result can be read after it finishes.
        Activity caseScreen = host.top();
        host.tap("开药处方");
        // The preview pages through one group at a time; 下一个 moves to the next group, and only the
        // last page offers 提交处方.
        assertEquals(KaiYaoPreviewActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("王小红") && host.texts().contains("原发性高血压,贫血"));
        assertTrue(host.texts().contains("1.硝苯地平控释片"));
        host.tap("下一个");
        assertEquals(KaiYaoPreviewActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("1.黄芪") && host.texts().contains("提交处方"));
        host.tap("提交处方");

        // The submit closes both the preview and the case screen, which leaves HomeActivity on
        // top.
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals(Activity.RESULT_OK, shadowOf(caseScreen).getResultCode());
        // The order handed back under chufangqianData joins the diagnoses with 、, while the case
        // screen showed them joined by a comma.
        ChufangqianToChatResponse.PrescriptionOrderExtBean order = (ChufangqianToChatResponse.PrescriptionOrderExtBean)
                shadowOf(caseScreen).getResultIntent().getSerializableExtra("chufangqianData");
        assertNotNull(order);
        assertEquals("9003", order.getRegisterId());
        assertEquals("prescription", order.getTemplate());
        assertEquals("原发性高血压、贫血", order.getDiagnosis());

        // the sent prescription, as its chat message opens it
        host.top().startActivity(new Intent(host.top(), RecipePreviewActivity.class).putExtra("prescriptionUuid", order.getPrescriptionUuid()));
        host.settle();
        List<String> texts = host.texts();
        // The sent prescription is shown as under review.
        assertTrue(texts.toString(), texts.contains("审核中"));
        assertTrue(texts.contains("原发性高血压、贫血"));
        assertTrue(texts.contains("西药处方") && texts.contains("中药处方"));
        assertTrue(texts.contains("1.硝苯地平控释片") && texts.contains("3.熟地黄"));

        // the case starts a new prescription
        host.back();
        host.top().startActivityForResult(new Intent(host.top(), CaseRecipeActivity.class).putExtra("patient_id", "3001"), 13);
        host.settle();
        assertFalse(host.texts().contains("删除"));
    }
}
