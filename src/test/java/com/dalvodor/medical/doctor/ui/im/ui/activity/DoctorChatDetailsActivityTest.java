/*
 * Tests the details screen of a one-to-one chat, opened from the chat header: clearing the
 * records, pinning, and the user row. Every test enters through ChatActivityTest.doctorChat, and
 * details asserts that the details screen opened.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorChatDetailsActivityTest {

    private static AppHost details(AppHost host) {
        host.tap("right_layout");
        assertEquals(DoctorChatDetailsActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void clearingTheRecordsEmptiesTheChat() {
        AppHost host = ChatActivityTest.doctorChat();
        // A message is sent first so there is something to clear; afterwards both the screen and
        // the SDK count must show it gone.
        host.type("et_sendmessage", "这条会被清空");
        host.tap("发送");
        details(host);
        assertTrue(host.texts().contains("李华"));
        host.tap("清空聊天记录");
        assertTrue(host.texts().contains("是否清除所有聊天记录"));
        host.tap("确定");
        host.back();
        assertEquals(ChatActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("这条会被清空"));
        assertEquals(0, ChatActivityTest.messageCount());
    }

    @Test
    public void thePinSwitchPinsTheConversation() {
        AppHost host = details(ChatActivityTest.doctorChat());
        SwitchButton sticky = host.top().findViewById(R.id.sb_sticky_chat);
        // The starting pin state is read, so the test passes either way; it flips the switch once.
        boolean pinned = sticky.isChecked();
        host.tap("sb_sticky_chat");
        assertEquals(!pinned, sticky.isChecked());
        host.back();
        host.back();
        assertEquals(HomeActivity.class, host.top().getClass());
        List<String> texts = host.texts();
        if (!pinned) {
            // a pinned row comes first
            assertTrue(texts.indexOf("李华") < texts.indexOf("接诊信息"));
        } else {
            // Unpinned, the doctor's row is expected below the pending-info row.
            assertTrue(texts.indexOf("李华") > texts.indexOf("接诊信息"));
        }
    }

    @Test
    public void theUserRowOpensTheContact() {
        AppHost host = details(ChatActivityTest.doctorChat());
        host.tap("rl_user");
        // The user row leads to the contact's details screen.
        assertEquals(ContactDetailsActivity.class, host.top().getClass());
    }
}
