/*
 * Covers the contacts-tab search for doctor 1001; the helper opens it, types a keyword and starts
 * it with tt. Results are split by kind: doctors open ContactDetailsActivity, patients open
 * ChatActivity, and groups sit in their own 群聊 tab. Chat records are counted per conversation and
 * lead through SearchHistoryListActivity to the chat. A repeated search must not list a result
 * twice, and no hits shows 暂无数据.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchActivityTest {

    private AppHost search(String keyword) {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("搜索");
        host.type("finddoctor", keyword);
        host.tap("tt");
        return host;
    }

    @Test
    public void aDoctorIsFoundAndOpened() {
        AppHost host = search("赵");
        assertTrue(host.texts().contains("医生"));
        host.tap("赵刚");
        assertEquals(ContactDetailsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("13800000004"));
    }

    @Test
    public void aPatientIsFoundAndItsChatOpened() {
        AppHost host = search("小红");
        assertTrue(host.texts().contains("患者"));
        host.tap("王小红");
        assertEquals(ChatActivity.class, host.top().getClass());
    }

    @Test
    public void aGroupIsFoundInItsTab() {
        AppHost host = search("讨论组");
        host.tap("群聊");
        assertTrue(host.texts().toString(), host.texts().contains("心内科讨论组"));
        host.tap("心内科讨论组");
        assertEquals(ChatActivity.class, host.top().getClass());
    }

    @Test
    public void aChatRecordLeadsToItsMessagesAndContact() {
        AppHost host = search("头晕");
        // The label counts the matching messages of one conversation; tapping it lists those
        // messages before any chat opens.
        assertTrue(host.texts().contains("1条与\"头晕\"相关聊天记录"));
        host.tap("王小红");
        assertEquals(SearchHistoryListActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("医生您好，我最近总是头晕"));
        host.tap("医生您好，我最近总是头晕");
        assertEquals(ChatActivity.class, host.top().getClass());
    }

    @Test
    public void aChatRecordCountsEachMatchingMessageOfItsConversation() {
        AppHost host = search("讨论");
        // 讨论 matches two messages in the same conversation, so the count is 2, not one per
        // conversation.
        assertTrue(host.texts().toString(), host.texts().contains("2条与\"讨论\"相关聊天记录"));
    }

    @Test
    public void aSecondSearchBeforeTheReplyShowsEachResultOnce() {
        AppHost host = ContactsTestSupport.contactsTabOf1001();
        host.tap("搜索");
        host.type("finddoctor", "赵");
        // Two clicks before settle start a second search while the first is pending; frequency
        // counts the 赵刚 texts, which must be exactly one.
        host.top().findViewById(R.id.tt).performClick();
        host.top().findViewById(R.id.tt).performClick();
        host.settle();
        assertEquals(host.texts().toString(), 1, Collections.frequency(host.texts(), "赵刚"));
    }

    @Test
    public void aSearchWithNoHitsShowsNoData() {
        AppHost host = search("没有这个人");
        // The 医生 tab is opened so the empty label is read from a result list.
        host.tap("医生");
        assertTrue(host.texts().contains("暂无数据"));
    }
}
