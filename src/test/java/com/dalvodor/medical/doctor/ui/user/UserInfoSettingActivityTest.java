/*
 * Tests the personal-information screen that opens when the doctor's name is tapped on the mine
 * tab. Profile fields must be shown, and an email must be saved and then read back after
 * reopening. Malformed email, landline and mobile entries each get their own refusal toast. An
 * avatar picked in the image selector must be uploaded and, in native graphics mode, must be drawn
 * from storage in the picked colour.
 */
package com.dalvodor.medical.doctor.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.ui.home.fragment.UserFragmentTest;
import com.dalvodor.medical.doctor.ui.im.ui.activity.UploadsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class UserInfoSettingActivityTest {

    @Test
    public void theProfileIsReadAndAContactFieldSaved() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("tvDoctorName");
        assertEquals("UserInfoSettingActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("个人信息"));
        assertTrue(host.texts().contains("13800000001"));

        String email = "zm" + System.nanoTime() % 100000 + "@example.com";
        host.tap("sb_setting_email");
        assertTrue(host.texts().contains("请填写邮箱"));
        host.type("et_phone_reset_phone", email);
        host.tap("确定");
        assertEquals("添加成功", host.newToast());
        assertTrue(host.texts().contains(email));

        // Leaving and reopening the screen makes it show the profile anew, so the last check sees
        // the saved email rather than the dialog's own update of the row.
        host.back();
        host.tap("tvDoctorName");
        assertTrue("read back from the server", host.texts().contains(email));
    }

    @Test
    public void wrongContactsAreRefused() {
        AppHost host = UserFragmentTest.mineTab("13800000001", "123456");
        host.tap("tvDoctorName");
        host.tap("sb_setting_email");
        host.type("et_phone_reset_phone", "not-an-email");
        host.tap("确定");
        assertEquals("您输入的邮箱有误", host.newToast());
        // The dialog stays open after a refusal, so 取消 closes it before the next field's entry is
        // tapped.
        host.tap("取消");
        host.tap("sb_setting_tel");
        // Five digits must be refused as a landline.
        host.type("et_phone_reset_phone", "12345");
        host.tap("确定");
        assertEquals("您输入的固定电话有误", host.newToast());
        host.tap("取消");
        host.tap("sb_setting_phone");
        // Seven digits, short of an eleven-digit mobile number such as 13800000001, must be
        // refused.
        host.type("et_phone_reset_phone", "1380000");
        host.tap("确定");
        assertEquals("您输入的手机号有误", host.newToast());
        host.tap("取消");
        // After the three refusals, the information screen must still be on top.
        assertEquals("UserInfoSettingActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void aNewAvatarIsUploadedAndSaved() {
        AppHost host = UserFragmentTest.mineTab("13800000002", "654321");
        host.tap("tvDoctorName");
        host.tap("sb_setting_avatar");
        assertEquals("ImageSelectorActivity", host.top().getClass().getSimpleName());
        host.tap("photo_3_blue.png");
        // the picture goes up on the storage client's own threads: wait for the answer
        String toast = host.newToast();
        // This allows up to 40 polls of 500 ms, about 20 s, before giving up; the assertion then
        // sees null.
        for (int i = 0; i < 40 && toast == null; i++) {
            host.waitMs(500);
            toast = host.newToast();
        }
        assertEquals("上传成功", toast);
        assertEquals("UserInfoSettingActivity", host.top().getClass().getSimpleName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNewAvatarShowsAfterReopening() {
        AppHost host = UserFragmentTest.mineTab("13800000002", "654321");
        host.tap("tvDoctorName");
        host.tap("sb_setting_avatar");
        host.tap("photo_1_red.png");
        assertEquals("上传成功", UploadsTestSupport.uploadToast(host));
        host.back();
        host.tap("tvDoctorName");
        // The centre pixel of the reopened screen's avatar must be the red of photo_1_red.png,
        // which shows the new picture was loaded after reopening.
        assertEquals("the red picture, read back from the storage", 0xffdc3c3c,
                UploadsTestSupport.shownColour(host, ((UserInfoSettingActivity) host.top()).ivSettingAvatar));
    }
}
