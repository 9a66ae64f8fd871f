/*
 * Checks the contact details screen reached from the contacts tab: starring, editing the note,
 * deleting a friend, asking an organisation doctor to be a friend, sending a message, and one's
 * own profile. detailsOf and ContactsTestSupport supply the sign-in and navigation. Most actions
 * go through the header menu, and each result is checked by returning to the list it changes.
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
public class ContactDetailsActivityTest {

    /**
     * Opens the friends list, then the named friend's details by the shown text.
     */
    private AppHost detailsOf(String friend) {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的好友");
        host.tap(friend);
        return host;
    }

    @Test
    public void aFriendIsStarredAndUnstarred() {
        AppHost host = detailsOf("王芳医生");
        host.tap("right_img");
        host.tap("标星");
        // Two backs return to the contacts tab, where the starred list is opened to see the
        // change.
        host.back();
        host.back();
        host.tap("星标好友");
        assertTrue(host.texts().contains("王芳医生"));
        host.tap("王芳医生");
        host.tap("right_img");
        host.tap("删除标星");
        host.back();
        host.back();
        host.tap("星标好友");
        assertFalse(host.texts().contains("王芳医生"));
    }

    @Test
    public void theNoteIsEdited() {
        AppHost host = detailsOf("李华");
        host.tap("right_img");
        host.tap("编辑备注");
        // The new note is typed into the dialog's input and then replaces the name in the friends
        // list.
        host.type("tv_input_message", "李主任");
        host.tap("确定");
        assertEquals("修改成功", host.newToast());
        assertTrue(host.texts().contains("李主任"));
        host.back();
        host.back();
        host.tap("我的好友");
        assertTrue(host.texts().contains("李主任"));
        host.tap("李主任");
        host.tap("right_img");
        host.tap("编辑备注");
        // Clearing the note again leaves the friend listed under the name that other tests tap.
        host.type("tv_input_message", "");
        host.tap("确定");
        assertEquals("修改成功", host.newToast());
    }

    @Test
    public void aDeletedFriendLeavesTheList() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("新的朋友");
        // Agreeing to the pending request first puts this person on the friends list, ready to be
        // deleted.
        ContactsTestSupport.tapInRow(host, "周平", R.id.agree_tv);
        host.back();
        host.tap("我的好友");
        host.tap("周平");
        host.tap("right_img");
        host.tap("删除好友");
        assertEquals("删除成功", host.newToast());
        // After deletion the details screen closes, leaving the friends list on top without the
        // row.
        assertEquals(MyFriendsActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("周平"));
    }

    @Test
    public void aDoctorOfTheOrganisationIsAskedToBeAFriend() {
        // Signs in as doctor 1002 and reaches the person through the organisation tree; the test
        // expects the menu to offer the add entry.
        AppHost host = ContactsTestSupport.contactsTab("13800000002", "654321");
        host.tap("和平市中医医院");
        host.tap("中医内科");
        host.tap("周平");
        host.tap("right_img");
        assertTrue(host.texts().contains("添加好友"));
        host.tap("添加好友");
        assertEquals("发送成功", host.newToast());
    }

    @Test
    public void sendMessageOpensTheChat() {
        AppHost host = detailsOf("李华");
        host.tap("发消息");
        assertEquals(ChatActivity.class, host.top().getClass());
    }

    @Test
    public void theOwnProfileHasNoMenu() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("和平市第一人民医院");
        host.tap("心内科");
        host.tap("张明");
        assertEquals(ContactDetailsActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("发消息"));
        // isShown is false when the view or any ancestor is hidden, so the menu icon counts as
        // absent either way.
        assertFalse(host.top().findViewById(R.id.right_img).isShown());
    }
}
