/*
 * Opens the patient list from the mine tab for two doctors and checks that each sees only the
 * patients tied to them. patients() logs in with the given phone and password and navigates to the
 * list, and each test asserts on the shown texts.
 */
package com.dalvodor.medical.doctor.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the list shows all its rows
@Config(qualifiers = "h1280dp")
public class PatientListActivityTest {

    private static AppHost patients(String phone, String password) {
        // Skips the splash screen, logs in with the given account, then opens the patient entry on
        // the mine tab.
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", phone);
        host.type("etPassword", password);
        host.tap("btnLogin");
        host.tap("我的");
        host.tap("layoutMinePatient");
        assertEquals("com.dalvodor.medical.doctor.ui.patient.PatientListActivity", host.top().getClass().getName());
        return host;
    }

    @Test
    public void listsTheDoctorsPatients() {
        AppHost host = patients("13800000001", "123456");
        assertTrue(host.texts().containsAll(Arrays.asList("我的患者", "王小红", "女", "28岁", "13900003001", "2026-12-16")));
        assertTrue(host.texts().contains("钱伟"));
    }

    @Test
    public void anotherDoctorSeesOnlyTheirOwn() {
        AppHost host = patients("13800000002", "654321");
        // A patient shared by both doctors appears for the second doctor, while the first doctor's
        // own patient does not.
        assertTrue(host.texts().contains("钱伟"));
        assertFalse(host.texts().contains("王小红"));
    }
}
