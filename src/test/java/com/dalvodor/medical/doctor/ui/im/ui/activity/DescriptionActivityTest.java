/*
 * Opens the patient description screen with an explicit intent after signing in and checks the
 * latest visit, its picture viewer, the link to patient details, and a patient with no visits. The
 * activity is named by a string both to start it and to check the top screen.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists show all their rows
@Config(qualifiers = "h1280dp")
public class DescriptionActivityTest {

    /**
     * Full class name, used to build the intent and to compare with the top activity.
     */
    private static final String DESCRIPTION = "com.dalvodor.medical.doctor.ui.im.ui.activity.DescriptionActivity";

    /** Signs in as doctor 1001 and opens a patient's description, as the chat's menu does. */
    static AppHost description(String patientId) {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        // Started from the application context, which needs the new-task flag; the patient id goes
        // in the patientid extra, and settle lets the screen load before it is checked.
        RuntimeEnvironment.getApplication().startActivity(new Intent().setClassName(RuntimeEnvironment.getApplication(), DESCRIPTION)
                .putExtra("patientid", patientId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        assertEquals(DESCRIPTION, host.top().getClass().getName());
        return host;
    }

    @Test
    public void showsTheLatestVisitAndItsPictures() {
        AppHost host = description("3001");
        assertTrue(host.texts().containsAll(Arrays.asList("就诊描述", "王小红", "28 女", "无", "复诊", "和平市第一人民医院", "头晕乏力三天", "图片资料")));
        // The thumbnail opens the pager, which shows 1/1 for one picture; tapping the photo closes
        // it back to the description.
        host.tap("iv_thum");
        assertEquals(ImagePagerActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("1/1"));
        host.tap("ivPhoto");
        assertEquals(DESCRIPTION, host.top().getClass().getName());
    }

    @Test
    public void theInfoLinkOpensThePatientDetails() {
        AppHost host = description("3001");
        host.tap("患者信息");
        assertEquals("com.dalvodor.medical.doctor.ui.patient.PatientDetailActivity", host.top().getClass().getName());
        assertTrue(host.texts().containsAll(Arrays.asList("王小红", "电话：13900003001")));
    }

    @Test
    public void aPatientWithoutVisitsShowsNothing() {
        // An id with no visits still shows the title but no picture section.
        AppHost host = description("3999");
        assertTrue(host.texts().contains("就诊描述"));
        assertTrue(!host.texts().contains("图片资料"));
    }
}
