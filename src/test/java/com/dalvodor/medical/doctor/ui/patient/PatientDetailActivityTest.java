/*
 * Tests the patient details screen and the screens it leads to: prescription pictures, the report
 * list with paging, and a report's PDF. details() signs in as doctor 1001, starts the description
 * screen for a patient from the application context, and taps its patient info entry. The tests
 * then assert on shown texts and the screens that open. collect gathers the visible report links
 * so that one visit's link can be clicked by position.
 */
package com.dalvodor.medical.doctor.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists show all their rows
@Config(qualifiers = "h1280dp")
public class PatientDetailActivityTest {

    /**
     * Prefix for comparing class names of screens this test does not reference as types.
     */
    private static final String PKG = "com.dalvodor.medical.doctor.ui.patient.";

    /** Doctor 1001 opens a patient's details from the patient's description. */
    static AppHost details(String patientId) {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        // Started from the application context rather than an activity, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        RuntimeEnvironment.getApplication().startActivity(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dalvodor.medical.doctor.ui.im.ui.activity.DescriptionActivity")
                .putExtra("patientid", patientId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        host.tap("患者信息");
        assertEquals(PKG + "PatientDetailActivity", host.top().getClass().getName());
        return host;
    }

    @Test
    public void showsThePatientAndTheRecords() {
        AppHost host = details("3001");
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(Arrays.asList("患者信息", "王小红", "28 女", "电话：13900003001", "就诊次数", "处方数")));
        // Both visits of this patient must be listed, each with its time, complaint and, where
        // present, its diagnosis.
        assertTrue(texts.containsAll(Arrays.asList("2026/12/16 14:20:00", "头晕乏力三天", "2026/11/02 10:05:00", "血压偏高", "原发性高血压")));
        assertTrue(texts.contains("查看报告"));
    }

    @Test
    public void aRecordsPrescriptionOpensItsPictures() {
        AppHost host = details("3004");
        host.tap("查看处方");
        assertEquals(PKG + "PrescriptionUrlActivity", host.top().getClass().getName());
        host.tap("iv_thum");
        assertEquals(ImagePagerActivity.class, host.top().getClass());
    }

    @Test
    public void aRecordsReportsOpenAndAReportShowsItsPdf() {
        AppHost host = details("3004");
        host.tap("查看报告");
        assertEquals(PKG + "ReportListActivity", host.top().getClass().getName());
        assertTrue(host.texts().containsAll(Arrays.asList("查看报告", "检查报告", "冠脉CT", "和平市第一人民医院", "吴检", "2026-12-02")));
        host.tap("冠脉CT");
        assertEquals(PKG + "ReportPdfActivity", host.top().getClass().getName());
        assertTrue(host.texts().containsAll(Arrays.asList("冠脉CT", "共1页")));
    }

    @Test
    public void reportsComePageByPageFromTheFirst() {
        AppHost host = details("3001");
        // the older visit (second row) has 11 reports: the first page has the newest ten
        List<View> links = new ArrayList<>();
        // Links are collected in depth-first order, which here matches the order of the visit
        // rows.
        collect(host.top().getWindow().getDecorView(), R.id.tvCheckReport, links);
        links.get(1).performClick();
        host.settle();
        assertEquals(PKG + "ReportListActivity", host.top().getClass().getName());
        // The text after the report type label is the first row's title, which must be the newest
        // report.
        assertEquals("年度体检（复查8）", host.texts().get(host.texts().indexOf("体检报告") + 1));
        RecyclerView list = host.top().findViewById(R.id.recy_report);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // getData() counts only loaded items, not the header or footer, so it is exactly the first
        // page.
        assertEquals(10, adapter.getData().size());
        // Scrolling to the last adapter item brings the load-more footer into view, which asks for
        // the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        host.settle();
        assertEquals("the second page holds the oldest", 11, adapter.getData().size());
        // Position 10 is the eleventh report, the only one on the second page.
        list.scrollToPosition(10);
        host.settle();
        assertTrue(host.texts().contains("血常规"));
        // After the short second page, the list reports that no more data can load.
        assertEquals("没有更多的数据加载", host.newToast());
    }

    private static void collect(View v, int id, List<View> out) {
        // Only the matching view's own visibility is checked, and the search still descends into
        // hidden groups, so a visible link inside a hidden parent is collected.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
