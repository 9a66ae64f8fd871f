/*
 * Checks the current hospital on the "应用" tab and its id under "hospital_id" in the default shared
 * preferences. The first hospital is current by default, a switch is both shown and stored, and a
 * second doctor signing in on the same device gets a hospital of their own. The tall h1280dp
 * screen keeps list rows on screen for taps.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists show all their rows
@Config(qualifiers = "h1280dp")
public class ApplicationFragmentTest {

    private static AppHost applicationTab() {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        host.tap("应用");
        return host;
    }

    private static String stored(String key) {
        // Null when no hospital id has been stored.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    @Test
    public void theFirstHospitalIsCurrentUntilAnotherIsChosen() {
        AppHost host = applicationTab();
        assertTrue(host.texts().contains("和平市第一人民医院"));
        // The first hospital's id, stored although nothing was chosen.
        assertEquals("1", stored("hospital_id"));
    }

    @Test
    public void switchingHospitalShowsAndStoresTheChoice() {
        AppHost host = applicationTab();
        host.tap("切换医院");
        assertEquals("com.dalvodor.medical.doctor.activity.SwitchhospitalActivity", host.top().getClass().getName());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("和平市第一人民医院", "和平市中医医院")));
        // Choosing a hospital closes the switch screen and returns to HomeActivity, with the new
        // name in place of the old one.
        host.tap("和平市中医医院");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("和平市中医医院"));
        assertFalse(host.texts().contains("和平市第一人民医院"));
        assertEquals("2", stored("hospital_id"));

    }

    @Test
    public void theNextDoctorSigningInOnTheDeviceGetsOneOfTheirHospitals() {
        AppHost host = applicationTab();
        host.tap("我的");
        host.tap("设置");
        // Signing out from settings returns to the sign-in screen, where the second doctor logs in
        // on the same device.
        host.tap("退出登录");
        host.type("etPhone", "13800000002");
        host.type("etPassword", "654321");
        host.tap("btnLogin");
        host.tap("应用");
        assertTrue(host.texts().contains("和平市中医医院"));
        // The stored id becomes "2", the hospital shown for this doctor.
        assertEquals("2", stored("hospital_id"));
    }
}
