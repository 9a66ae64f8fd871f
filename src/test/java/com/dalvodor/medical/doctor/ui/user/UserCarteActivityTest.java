/*
 * Opens the business card from the mine tab as the second doctor (13800000002, password 654321).
 * It checks that the card shows that doctor's name 李华 and the numbered line 医师编号：YS1002.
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
public class UserCarteActivityTest {

    @Test
    public void theBusinessCardShowsTheDoctor() {
        AppHost host = UserFragmentTest.mineTab("13800000002", "654321");
        host.tap("我的名片");
        assertEquals("UserCarteActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("李华"));
        assertTrue(host.texts().contains("医师编号：YS1002"));
    }
}
