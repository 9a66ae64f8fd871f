/*
 * Tests group creation and the group list on doctor 1001's contacts tab. right_img opens
 * SelMemberActivity, where picked members and complete_creation_tv create a group that opens in
 * ChatActivity and is then listed with its count. The finddoctor field filters both the picker and
 * the group list, and the list filter must outlast a visit to a chat. An account without real-name
 * check is sent to RengzhengActivity from both group and team creation, and creating with nobody
 * picked keeps the picker open.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.patient.RengzhengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyGroupsActivityTest {

    @Test
    public void aGroupIsCreatedWithTwoMembersAndListed() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        host.tap("right_img");
        assertEquals(SelMemberActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("发起群聊"));
        host.tap("李华");
        host.tap("王芳医生");
        // Two picks read (2人), while the new group holds three: the creator 张明 joins the two,
        // giving the title 张明、李华、王芳 and the count (3)人.
        assertTrue(host.texts().contains("已选择:（2人）"));
        host.tap("complete_creation_tv");
        assertEquals(ChatActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("张明、李华、王芳"));
        host.back();
        assertEquals(MyGroupsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("张明、李华、王芳 (3)人"));
    }

    @Test
    public void aMemberWithoutPictureShowsNoOtherMembersPicture() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        host.tap("right_img");
        RecyclerView list = host.top().findViewById(R.id.recy_search_sel);
        ImageView first = list.getChildAt(0).findViewById(R.id.avatar);
        // The first row's avatar can arrive after the row is drawn, so this polls up to 50 times
        // at 200 ms, about 10 seconds, before requiring it.
        for (int i = 0; i < 50 && first.getDrawable() == null; i++) {
            host.waitMs(200);
        }
        assertNotNull("李华's picture is shown", first.getDrawable());
        host.type("finddoctor", "王芳");
        assertEquals(1, list.getChildCount());
        assertTrue(host.texts().contains("王芳医生"));
        // The single row left after filtering must have no drawable, so 李华's picture shown before
        // must not remain on 王芳's row.
        assertNull("王芳 has no picture", ((ImageView) list.getChildAt(0).findViewById(R.id.avatar)).getDrawable());
    }

    @Test
    public void theListIsFilteredByName() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        assertTrue(host.texts().contains("心内科讨论组 (3)人") || host.texts().toString().contains("心内科"));
        host.type("finddoctor", "不存在的群");
        assertFalse(host.texts().toString().contains("心内科"));
        // Emptying the field restores the full list.
        host.type("finddoctor", "");
        assertTrue(host.texts().toString().contains("心内科"));
    }

    @Test
    public void theFilterStaysAfterComingBackFromAChat() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        host.tap("right_img");
        host.tap("李华");
        host.tap("王芳医生");
        host.tap("complete_creation_tv");
        // The new group adds a second entry besides 心内科讨论组, so the filter has one group to hide
        // and one to keep.
        host.back();
        assertTrue(host.texts().toString().contains("心内科"));
        host.type("finddoctor", "王芳");
        assertFalse(host.texts().toString().contains("心内科"));
        host.tap("张明、李华、王芳 (3)人");
        assertEquals(ChatActivity.class, host.top().getClass());
        host.back();
        assertEquals(MyGroupsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("张明、李华、王芳 (3)人"));
        assertFalse(host.texts().toString(), host.texts().toString().contains("心内科"));
    }

    @Test
    public void aDoctorWithoutRealNameIsSentToTheRealNameCheck() {
        // Signs in by SMS code with a number other than the seeded helper accounts, one that has
        // no real-name check.
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.tap("验证码登录");
        host.type("etPhone", "13911113333");
        host.tap("countDownButton");
        host.tap("确定");
        host.type("etAuthCode", AppHost.smsCode("13911113333"));
        host.tap("cbProtocol");
        host.tap("btnLogin");
        host.tap("tabContacts");
        host.tap("我的群聊");
        host.tap("right_img");
        assertTrue(host.texts().contains("去认证"));
        host.tap("去认证");
        assertEquals(RengzhengActivity.class, host.top().getClass());
        // Two backs return to the contacts tab, where team creation is checked for the same gate.
        host.back();
        host.back();
        host.tap("我的团队");
        host.tap("+创建团队");
        host.tap("去认证");
        assertEquals(RengzhengActivity.class, host.top().getClass());
    }

    @Test
    public void creatingAGroupNeedsPickedMembers() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        host.tap("right_img");
        // With nobody picked, complete_creation_tv must not leave the picker.
        host.tap("complete_creation_tv");
        assertEquals(SelMemberActivity.class, host.top().getClass());
    }
}
