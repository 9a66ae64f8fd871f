/*
 * Creates a team from doctor 1001's contacts tab. An empty name is refused with a toast. A named
 * team opens TeamSettingActivity with the creator as 管理员 and is listed after going back.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyTeamsActivityTest {

    @Test
    public void aTeamIsCreatedAndListed() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的团队");
        host.tap("+创建团队");
        host.tap("确定");
        assertEquals("团队名称不能为空", host.newToast());
        host.tap("+创建团队");
        host.type("tv_input_message", "哮喘随访团队");
        host.tap("确定");
        // Confirming a valid name goes straight to the new team's member screen rather than back
        // to the list.
        assertEquals(TeamSettingActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("哮喘随访团队"));
        assertTrue(host.texts().contains("管理员"));
        host.back();
        assertEquals(MyTeamsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("哮喘随访团队"));
    }
}
