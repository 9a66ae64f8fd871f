/*
 * Tests a team's member screen and settings, with the helper creating a team as doctor 1001 and
 * staying on TeamSettingActivity. Members are added through SelMemberActivity and removed in 删除成员
 * mode with del_iv and 确定. The team is renamed and dissolved through TeamSettingSecActivity.
 * Doctor 1002, a plain member of 高血压随访团队, can only leave it.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TeamSettingActivityTest {

    /** Signs in as doctor 1001 and creates a team of that name; its member screen is on top. */
    private AppHost newTeam(String name) {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的团队");
        host.tap("+创建团队");
        host.type("tv_input_message", name);
        host.tap("确定");
        return host;
    }

    @Test
    public void aMemberIsAddedAndRemoved() {
        AppHost host = newTeam("心衰管理团队");
        host.tap("添加成员");
        assertEquals(SelMemberActivity.class, host.top().getClass());
        host.tap("李华");
        host.tap("complete_creation_tv");
        // Though the toast speaks of a request, the member is listed on return.
        assertEquals("添加申请已发送，请耐心等待...", host.newToast());
        assertEquals(TeamSettingActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("李华"));
        host.tap("删除成员");
        // 删除成员 exposes del_iv on each row, and the removal waits for the 确定 confirmation.
        ContactsTestSupport.tapInRow(host, "李华", R.id.del_iv);
        host.tap("确定");
        assertEquals("删除成功", host.newToast());
        assertFalse(host.texts().contains("李华"));
    }

    @Test
    public void aRemovedMemberStaysGoneWhenSearching() {
        AppHost host = newTeam("糖尿病随访团队");
        host.tap("添加成员");
        host.tap("李华");
        host.tap("complete_creation_tv");
        assertTrue(host.texts().contains("李华"));
        host.tap("删除成员");
        ContactsTestSupport.tapInRow(host, "李华", R.id.del_iv);
        host.tap("确定");
        assertEquals("删除成功", host.newToast());
        // Both a matching keyword and an emptied field rebuild the list, and neither may bring the
        // removed member back.
        host.type("finddoctor", "李");
        assertFalse(host.texts().contains("李华"));
        host.type("finddoctor", "");
        assertFalse(host.texts().contains("李华"));
    }

    @Test
    public void theTeamIsRenamedAndDissolved() {
        AppHost host = newTeam("康复团队");
        host.tap("团队设置");
        assertEquals(TeamSettingSecActivity.class, host.top().getClass());
        host.tap("团队名称");
        host.type("tv_input_message", "康复随访团队");
        host.tap("确定");
        assertEquals("修改成功", host.newToast());
        host.tap("解散团队");
        host.tap("确定");
        // Dissolving lands on the team list, which must show neither the old nor the new name.
        assertEquals(MyTeamsActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("康复随访团队"));
        assertFalse(host.texts().contains("康复团队"));
    }

    @Test
    public void aMemberLeavesTheTeam() {
        AppHost host = ContactsTestSupport.contactsTab("13800000002", "654321");
        host.tap("我的团队");
        host.tap("高血压随访团队");
        assertFalse("only the owner adds members", host.texts().contains("添加成员"));
        // right_tv on a member's screen leaves the team and returns to the list without it.
        host.tap("right_tv");
        assertEquals(MyTeamsActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("高血压随访团队"));
    }
}
