/*
 * Covers the add-friend search for doctor 1002, where search submits with the keyboard key rather
 * than a button. A stranger found by phone offers 添加, and tapping it shows 等待对方验证. A friend found
 * by a name fragment shows 已添加, and an unknown number shows 暂无数据.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ImFindUserActivityTest {

    /** Signs in as doctor 1002 and opens "添加好友" from the conversation tab's menu. */
    private AppHost findUser() {
        AppHost host = ContactsTestSupport.contactsTab("13800000002", "654321");
        host.tap("tabConversation");
        host.tap("right_img");
        host.tap("添加好友");
        assertEquals(ImFindUserActivity.class, host.top().getClass());
        return host;
    }

    /** Types the text into the field and presses the keyboard's search key. */
    private static void search(AppHost host, String text) {
        host.type("finddoctor", text);
        host.key("finddoctor");
    }

    @Test
    public void aDoctorFoundByPhoneIsAsked() {
        AppHost host = findUser();
        // 13800000004 is 赵刚's phone, the same number shown on his details in the org structure
        // tests; he is not yet this doctor's friend.
        search(host, "13800000004");
        assertTrue(host.texts().contains("赵刚"));
        assertTrue(host.texts().contains("添加"));
        ContactsTestSupport.tapInRow(host, "赵刚", R.id.agree);
        assertTrue(host.texts().contains("等待对方验证"));
    }

    @Test
    public void aFriendIsFoundByNameAndCannotBeAddedAgain() {
        AppHost host = findUser();
        // One character is enough to match by name.
        search(host, "张");
        assertTrue(host.texts().contains("张明"));
        assertTrue(host.texts().contains("已添加"));
    }

    @Test
    public void nobodyFoundShowsNoData() {
        AppHost host = findUser();
        search(host, "13999999999");
        assertTrue(host.texts().contains("暂无数据"));
    }
}
