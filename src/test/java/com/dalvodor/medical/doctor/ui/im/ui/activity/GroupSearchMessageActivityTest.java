/*
 * Checks the in-group message search, reached from the signed-in conversation list through the
 * 心内科讨论组 chat's details. Each test types into finddoctor. A hit for 病例 opens ChatActivity on that
 * group with the message shown. A second keyword with no hits clears the earlier rows. An emptied
 * field lets 取消 return to GroupDetailInfoActivity.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.home.fragment.MyConversationFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupSearchMessageActivityTest {

    /**
     * Asserts each screen on the way, so a wrong step fails here rather than later as a missing
     * view.
     */
    private static AppHost groupSearch() {
        AppHost host = MyConversationFragmentTest.signedIn();
        host.tap("心内科讨论组");
        host.tap("right_layout");
        assertEquals(GroupDetailInfoActivity.class, host.top().getClass());
        host.tap("rl_group_search");
        assertEquals(GroupSearchMessageActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void aHitOpensTheGroupChat() {
        AppHost host = groupSearch();
        host.type("finddoctor", "病例");
        host.tap("搜索");
        assertTrue(host.texts().toString(), host.texts().contains("本周病例讨论材料已上传"));
        // Both listed messages contain 病例; the tapped one must also be visible in the opened chat.
        host.tap("周五下午的病例讨论请大家准时参加");
        assertEquals(ChatActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("心内科讨论组"));
        assertTrue("the hit's message is in the chat", host.texts().contains("周五下午的病例讨论请大家准时参加"));
    }

    @Test
    public void aSearchWithNoHitsEmptiesTheList() {
        AppHost host = groupSearch();
        host.type("finddoctor", "病例");
        host.tap("搜索");
        // the hit row has its sender's name, with or without an avatar
        TextView name = host.top().findViewById(R.id.name_tv);
        assertFalse(name.getText().toString().isEmpty());
        host.type("finddoctor", "血压");
        host.tap("搜索");
        // The full text list is the failure message, so a failing run shows what was still listed.
        assertFalse(host.texts().toString(), host.texts().contains("本周病例讨论材料已上传"));
    }

    @Test
    public void cancelClosesTheSearch() {
        AppHost host = groupSearch();
        host.type("finddoctor", "x");
        host.type("finddoctor", "");
        // with no text the label reads 取消 and closes the search
        host.tap("取消");
        assertEquals(GroupDetailInfoActivity.class, host.top().getClass());
    }
}
