/*
 * Signs in as doctor 1001 and creates a group with 李华 through the member picker. It then opens the
 * group's mute screen from the group menu. The member's row button must read 解禁 after a confirmed
 * mute, and 禁言 again after one more click.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class GroupMutesActivityTest {

    @Test
    public void theOwnerMutesAndUnmutesAMember() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("我的群聊");
        host.tap("right_img");
        host.tap("李华");
        host.tap("complete_creation_tv");
        host.tap("right_image");
        host.tap("禁言");
        assertEquals(GroupMutesActivity.class, host.top().getClass());
        // The waits give the member list, and later the mute reply, time to arrive before rows and
        // labels are read.
        host.waitMs(500);
        ContactsTestSupport.tapInRow(host, "李华", R.id.agree);
        // Muting is confirmed through tv_sure, while the unmute below is a single click on the
        // same button.
        host.tap("tv_sure");
        host.waitMs(500);
        TextView button = ContactsTestSupport.row(host, "李华").findViewById(R.id.agree);
        assertEquals("解禁", button.getText().toString());
        button.performClick();
        host.waitMs(500);
        assertEquals("禁言", button.getText().toString());
    }
}
