/*
 * Checks the splash screen's two exits: without a saved token, its countdown ends on the login
 * screen, and tapping the ring goes there at once without a second login screen opening later.
 */
package com.dalvodor.medical.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.account.AccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutTokenTheCountdownEndsOnTheLoginScreen() {
        AppHost host = new AppHost().launch();
        assertEquals(SplashActivity.class, host.top().getClass());
        // Still on the splash after 4000 ms but on the login screen by 5200 ms, so the countdown
        // ends between the two.
        host.waitMs(4000);
        assertEquals(SplashActivity.class, host.top().getClass());
        host.waitMs(1200);
        assertEquals(AccountActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("登录"));
    }

    @Test
    public void tappingTheRingSkipsAtOnce() {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        assertEquals(AccountActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("(请输入手机号)"));
        host.waitMs(6000);
        // Waiting past the countdown after a skip must leave exactly one activity on the stack.
        assertEquals("the countdown does not open a second login screen", 1, host.stackSize());
    }
}
