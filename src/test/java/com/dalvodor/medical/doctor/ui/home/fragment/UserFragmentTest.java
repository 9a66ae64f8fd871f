/*
 * Checks the mine tab against server data for two seeded doctors, the work-state toggle, and the
 * screen each entry opens. mineTab is the common starting point; it skips the login form when home
 * is already on top after the splash, which matters when a test launches a second host.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /** Starts the app, signs in (unless a stored token opens home at once) and shows the mine tab. */
    public static AppHost mineTab(String phone, String password) {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        if (!host.top().getClass().getSimpleName().equals("HomeActivity")) {
            host.type("etPhone", phone);
            host.type("etPassword", password);
            host.tap("btnLogin");
        }
        host.tap("我的");
        return host;
    }

    /**
     * Simple class name of the top activity, compared against the names in
     * eachEntryOpensItsScreen.
     */
    private static String screen(AppHost host) {
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void showsTheSignedInDoctorFromTheServer() {
        AppHost host = mineTab("13800000001", "123456");
        assertTrue(host.texts().contains("张明"));
        assertTrue(host.texts().contains("心内科"));
        assertTrue(host.texts().contains("和平市第一人民医院"));
        assertTrue(host.texts().contains("已认证"));
        assertTrue(host.texts().contains("已开通"));
    }

    @Test
    public void showsAnotherDoctorsOwnData() {
        AppHost host = mineTab("13800000002", "654321");
        assertTrue(host.texts().contains("李华"));
        // The second doctor's qualification state is shown as well as the name.
        assertTrue("doctor 1002's qualification is under review", host.texts().contains("审核中"));
    }

    @Test
    public void theWorkStateSwitchesOnTheServer() {
        AppHost host = mineTab("13800000001", "123456");
        // The starting state is read, not assumed, so the test passes whichever state earlier runs
        // left; it toggles twice and ends where it started.
        boolean taking = host.texts().contains("接诊中");
        host.tap("layoutDoctorStatus");
        assertTrue(host.texts().contains(taking ? "休息中" : "接诊中"));
        // A new host shows the state again after signing in, so the toggle must have been stored,
        // not only drawn.
        AppHost again = mineTab("13800000001", "123456");
        assertTrue("the state comes back from the server", again.texts().contains(taking ? "休息中" : "接诊中"));
        again.tap("layoutDoctorStatus");
        assertTrue(again.texts().contains(taking ? "接诊中" : "休息中"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        AppHost host = mineTab("13800000001", "123456");
        // Each pair is a tap target and the simple name of the screen it should open; after each
        // one, back must return home so the next tap finds the mine tab again.
        String[][] entries = {
                {"tvDoctorName", "UserInfoSettingActivity"},
                {"layoutUserCode", "UserCarteActivity"},
                {"layoutMineInCome", "MyIncomeActivity"},
                {"layoutMineEvaluation", "EvaluationListActivity"},
                {"layoutMineSetting", "SettingActivity"},
                {"liner_my_state", "DoctorQualificationActivity"},
        };
        for (String[] entry : entries) {
            host.tap(entry[0]);
            assertEquals(entry[1], screen(host));
            host.back();
            assertEquals("HomeActivity", screen(host));
        }
        // The verification entry is tapped last; for this already-verified doctor it only shows a
        // toast and home stays on top.
        host.tap("rengzheng");
        assertEquals("already real-named: no form", "您已完成实名认证", host.newToast());
        assertEquals("HomeActivity", screen(host));
    }
}
