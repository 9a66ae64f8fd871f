/*
 * Drives the settings screens as doctor 13800000001, starting from the mine tab. Logging out must
 * leave only the login screen, with no IM user and no stored token, so a fresh launch also stays
 * on login. On the general screen, the enter-to-send switch must be written to the COMMON
 * preferences. Clearing the cache shows its progress text and then returns to settings.
 */
package com.dalvodor.medical.doctor.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutLeavesImClearsTheTokenAndARestartStaysOnLogin() {
        AppHost host = mineTabOf1001();
        host.tap("设置");
        assertEquals("SettingActivity", host.top().getClass().getSimpleName());
        host.tap("退出登录");
        assertEquals("AccountActivity", host.top().getClass().getSimpleName());
        assertEquals("only the login screen is left", 1, host.stackSize());
        assertNull(EMClient.getInstance().getCurrentUser());
        // With a null default, this passes only when the token key is absent from USERDATA, not
        // merely when it holds an empty value.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("USERDATA", Context.MODE_PRIVATE).getString("token", null));

        AppHost restart = new AppHost().launch();
        // Nothing is tapped after this launch, so the test waits 5.2 s for the app to settle on
        // its own before reading the top activity.
        restart.waitMs(5200);
        assertEquals("AccountActivity", restart.top().getClass().getSimpleName());
    }

    @Test
    public void generalSettingsAreKept() {
        AppHost host = mineTabOf1001();
        host.tap("设置");
        host.tap("通用");
        assertEquals("CurrencyActivity", host.top().getClass().getSimpleName());
        host.tap("setting_enter_send_switch");
        // With a default of false, a missing key fails here, so this passes only if the switch tap
        // stored true.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("COMMON", Context.MODE_PRIVATE).getBoolean("enter_send_message", false));
        // Back leaves the general screen for settings, which is where the clear-cache entry is
        // tapped.
        host.back();
        host.tap("清除缓存");
        assertTrue(host.texts().contains("正在清理缓存…"));
        // The 2.5 s wait covers the clearing; afterwards settings must still be on top with its
        // logout entry, so clearing must not close or replace that screen.
        host.waitMs(2500);
        assertEquals("SettingActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("退出登录"));
    }

    private static AppHost mineTabOf1001() {
        return UserFragmentTest.mineTab("13800000001", "123456");
    }
}
