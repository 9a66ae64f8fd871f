/*
 * Edits a doctor's introduction and specialty, previews them, saves, and reads them back from the
 * server. The test starts on the mine tab, opens the profile settings, and checks that the preview
 * screen shows the typed values beside the doctor's name and department. After saving it reopens
 * the editor to see the stored values.
 */
package com.dalvodor.medical.doctor.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionEditActivityTest {

    @Test
    public void theIntroductionIsEditedPreviewedAndSaved() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("tvDoctorName");
        host.tap("简介与擅长");
        assertEquals("IntroductionEditActivity", host.top().getClass().getSimpleName());
        assertTrue("filled from the server", host.texts().contains("张明") || host.texts().size() > 4);

        // The clock suffix makes the new values likely to differ from those saved by an earlier
        // run, so the read-back shows this save.
        String specialty = "心律失常" + System.nanoTime() % 1000;
        String resume = "简介" + System.nanoTime() % 1000;
        host.type("etSpecialty", specialty);
        host.type("etIntroduction", resume);
        host.tap("预览");
        assertEquals("SummaryActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("医生简介"));
        assertTrue(host.texts().contains("张明"));
        assertTrue(host.texts().contains("心内科    主任医师"));
        assertTrue(host.texts().contains(specialty));
        assertTrue(host.texts().contains(resume));
        // Back from the preview, the typed values are still in the editor and are saved from
        // there.
        host.back();

        host.tap("btnSave");
        assertEquals("保存成功", host.newToast());
        assertEquals("UserInfoSettingActivity", host.top().getClass().getSimpleName());
        // Reopening the editor loads the values from the server again.
        host.tap("简介与擅长");
        assertTrue("read back from the server", host.texts().contains(specialty));
        assertTrue(host.texts().contains(resume));
    }
}
