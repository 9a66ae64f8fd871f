/*
 * Covers the group details screen: renaming and the announcement, adding and removing members,
 * leaving, dissolving, the switches, clearing records, and uploading the group picture. Most tests
 * start from newGroupDetails, which creates a new group with the given friends and opens its
 * details from the chat; the leave test instead signs in as doctor 1002 and opens a seeded group.
 * The upload tests use UploadsTestSupport to read the upload toast and the shown colour, and to
 * run a step with the storage bucket withheld.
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class GroupDetailInfoActivityTest {

    /** Signs in as doctor 1001, creates a group with these friends and opens its details from the chat. */
    private AppHost newGroupDetails(String... friends) {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        host.tap("right_img");
        // Each friend is tapped once to select it; the creator is a member too, so one friend
        // gives the two-member count checked later.
        for (String friend : friends) {
            host.tap(friend);
        }
        host.tap("complete_creation_tv");
        assertEquals(ChatActivity.class, host.top().getClass());
        // The group chat's header button is right_image, not right_img.
        host.tap("right_image");
        assertEquals(GroupDetailInfoActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void theGroupIsRenamedAndItsAnnouncementWritten() {
        AppHost host = newGroupDetails("李华");
        host.tap("群聊名称");
        // Confirming before typing checks the empty-name toast first.
        host.tap("确定");
        assertEquals("群名称不能为空", host.newToast());
        host.type("tv_input_message", "周末病例讨论");
        host.tap("确定");
        assertEquals("设置成功", host.newToast());
        assertTrue(host.texts().contains("周末病例讨论"));
        host.tap("群公告");
        assertEquals(GroupAnnouncementActivity.class, host.top().getClass());
        host.type("et_announcement", "周六上午九点开始");
        host.tap("right_tv");
        assertEquals(GroupDetailInfoActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("周六上午九点开始"));
        host.back();
        host.back();
        // Two backs leave the chat; the row there joins the new name with the member count, one
        // friend plus the owner giving (2).
        assertTrue(host.texts().contains("周末病例讨论 (2)人"));
    }

    @Test
    public void aMemberIsAddedAndRemoved() {
        AppHost host = newGroupDetails("李华");
        assertFalse(host.texts().contains("王芳"));
        // The second argument picks one of several views sharing the iv_avatar id; the index used
        // later is higher, after a member has been added.
        host.tap("iv_avatar", 3);
        assertEquals(SelMemberActivity.class, host.top().getClass());
        host.tap("王芳医生");
        host.tap("complete_creation_tv");
        assertEquals("添加成功", host.newToast());
        assertEquals(GroupDetailInfoActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("王芳"));
        host.tap("iv_avatar", 5);
        // The member's delete icon is tapped inside its own row.
        ContactsTestSupport.tapInRow(host, "王芳", R.id.iv_del);
        assertEquals("删除成功", host.newToast());
        assertFalse(host.texts().contains("王芳"));
        assertTrue(host.texts().contains("李华"));
    }

    @Test
    public void aMemberLeavesTheGroup() {
        AppHost host = ContactsTestSupport.contactsTab("13800000002", "654321");
        host.tap("我的群聊");
        // The group row is tapped by its full label, name and member count together.
        host.tap("心内科讨论组 (3)人");
        host.tap("right_image");
        assertFalse("only the owner may dissolve", host.texts().contains("解散群聊"));
        host.tap("退出群聊");
        host.tap("确定");
        assertEquals("the group's chat closes too", MyGroupsActivity.class, host.top().getClass());
        assertEquals("退群成功", host.newToast());
        // The text list is searched as one string, so any row containing the group name fails,
        // whatever count follows it.
        assertFalse(host.texts().toString().contains("心内科讨论组"));
    }

    @Test
    public void theOwnerDissolvesTheGroup() {
        AppHost host = newGroupDetails("王芳医生");
        host.tap("解散群聊");
        host.tap("确定");
        assertEquals("the group's chat closes too", MyGroupsActivity.class, host.top().getClass());
        // A group made with one friend is listed by both names joined with a count of 2; that row
        // must be gone.
        assertFalse(host.texts().contains("张明、王芳 (2)人"));
    }

    @Test
    public void theDoNotDisturbSwitchIsSaved() {
        AppHost host = newGroupDetails("李华");
        host.tap("switch_btn_disturb");
        // Leaving to the chat and reopening the details reads the switch back.
        host.back();
        host.tap("right_image");
        assertTrue(((android.widget.CompoundButton) host.top().findViewById(R.id.switch_btn_disturb)).isChecked());
    }

    @Test
    public void validationPinAndClearingAreSet() {
        AppHost host = newGroupDetails("李华");
        boolean validation = ((android.widget.CompoundButton) host.top().findViewById(R.id.switch_btn_validation)).isChecked();
        // Both switches are toggled and the records cleared; reopening the details then shows
        // which settings were kept.
        assertTrue("a new group asks the owner to approve new members", validation);
        host.tap("switch_btn_validation");
        host.tap("switch_btn_sticky");
        host.tap("清空聊天记录");
        host.tap("确定");
        assertEquals("已清空聊天记录", host.newToast());
        host.back();
        host.tap("right_image");
        assertFalse(((android.widget.CompoundButton) host.top().findViewById(R.id.switch_btn_validation)).isChecked());
        assertTrue(((android.widget.CompoundButton) host.top().findViewById(R.id.switch_btn_sticky)).isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOwnerUploadsTheGroupPicture() {
        // Native graphics mode gives bitmaps real pixels, which the colour read-back below needs.
        AppHost host = newGroupDetails("李华");
        host.tap("群头像");
        assertEquals("ImageSelectorActivity", host.top().getClass().getSimpleName());
        host.tap("photo_1_red.png");
        assertEquals("上传成功", UploadsTestSupport.uploadToast(host));
        host.back();
        host.tap("right_image");
        // The expected colour is compared with the colour UploadsTestSupport reads from the avatar
        // view after the details are reopened.
        assertEquals("the red picture, read back from the storage", 0xffdc3c3c,
                UploadsTestSupport.shownColour(host, ((GroupDetailInfoActivity) host.top()).ivAvatar));
    }

    @Test
    public void aRefusedUploadShowsTheStorageError() throws Exception {
        AppHost host = newGroupDetails("李华");
        // The bucket is withheld only while the lambda runs; the failed upload must show the
        // service-error toast and leave the details screen on top.
        UploadsTestSupport.withoutTheBucket(() -> {
            host.tap("群头像");
            host.tap("photo_2_green.png");
            assertEquals("服务异常", UploadsTestSupport.uploadToast(host));
        });
        assertEquals(GroupDetailInfoActivity.class, host.top().getClass());
    }
}
