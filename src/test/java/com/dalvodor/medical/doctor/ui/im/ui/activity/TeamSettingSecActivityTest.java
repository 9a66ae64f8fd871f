/*
 * Tests uploading a team picture from TeamSettingSecActivity. Native graphics mode lets the drawn
 * avatar be read as real pixels. A picked image is uploaded with a 上传成功 toast and shown again
 * after the settings are reopened. An upload made inside UploadsTestSupport.withoutTheBucket shows
 * 服务异常 and leaves the settings screen open.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;

import com.dalvodor.medical.doctor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TeamSettingSecActivityTest {

    /** Signs in as doctor 1001, creates a team of that name and opens its settings. */
    private AppHost newTeamSettings(String name) {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的团队");
        host.tap("+创建团队");
        host.type("tv_input_message", name);
        host.tap("确定");
        host.tap("团队设置");
        assertEquals(TeamSettingSecActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void theTeamPictureIsUploadedAndShownAgain() {
        AppHost host = newTeamSettings("糖尿病随访团队");
        host.tap("团队头像");
        assertEquals("ImageSelectorActivity", host.top().getClass().getSimpleName());
        host.tap("photo_2_green.png");
        assertEquals("上传成功", UploadsTestSupport.uploadToast(host));
        // Two backs leave the settings and the member screen for the team list; reopening from
        // there reads the picture back instead of reusing the picked file.
        host.back();
        host.back();
        assertEquals(MyTeamsActivity.class, host.top().getClass());
        host.tap("糖尿病随访团队");
        host.tap("团队设置");
        assertEquals("the green picture, read back from the storage", 0xff3caa5a,
                UploadsTestSupport.shownColour(host, ((TeamSettingSecActivity) host.top()).ivTeamAvatar));
    }

    @Test
    public void aRefusedUploadShowsTheStorageError() throws Exception {
        AppHost host = newTeamSettings("骨科随访团队");
        // The taps run inside the block, while the refusal is in effect.
        UploadsTestSupport.withoutTheBucket(() -> {
            host.tap("团队头像");
            host.tap("photo_3_blue.png");
            assertEquals("服务异常", UploadsTestSupport.uploadToast(host));
        });
        assertEquals(TeamSettingSecActivity.class, host.top().getClass());
    }
}
