/*
 * Exercises the chat screen: sending text, refusing an empty message, sending gallery pictures, a
 * camera photo and a picked file, opening links from received messages and notices, and going
 * back. Most tests enter through doctorChat, which DoctorChatDetailsActivityTest reuses, while the
 * report and notice tests start from the messages-tab helper instead. Counts are taken before and
 * after each send, because the same conversation keeps messages from other tests.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.activity.CaseRecipeActivity;
import com.dalvodor.medical.doctor.activity.DoctorQualificationActivity;
import com.dalvodor.medical.doctor.ui.home.fragment.MyConversationFragmentTest;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.dalvodor.medical.doctor.ui.patient.ReportPdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

// tall enough for every conversation row: other tests add conversations to the same server
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Signs in as doctor 1001 and opens the chat with the doctor 李华 from the messages tab. */
    static AppHost doctorChat() {
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        // The peer's chat is opened by tapping its row's text on the messages tab.
        host.tap("李华");
        assertEquals(ChatActivity.class, host.top().getClass());
        return host;
    }

    static int messageCount() {
        // Reads the chat SDK's local conversation with doctor1002 directly, so the count does not
        // depend on what the list draws; a missing conversation counts as 0.
        EMConversation c = EMClient.getInstance().chatManager().getConversation("doctor1002", EMConversation.EMConversationType.Chat);
        return c == null ? 0 : c.getAllMessages().size();
    }

    @Test
    public void textsAreSentAndShown() {
        AppHost host = doctorChat();
        host.type("et_sendmessage", "您好，李医生");
        host.tap("发送");
        host.type("et_sendmessage", "明天下午见");
        host.tap("发送");
        List<String> texts = host.texts();
        assertTrue(texts.contains("您好，李医生"));
        assertTrue(texts.contains("明天下午见"));
        // The indexes compare the positions of the two messages within texts().
        assertTrue(texts.indexOf("您好，李医生") < texts.indexOf("明天下午见"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        AppHost host = doctorChat();
        int before = messageCount();
        // The count comes from the SDK rather than the screen, so a message that is stored but not
        // drawn still fails the test.
        host.type("et_sendmessage", "");
        host.tap("发送");
        assertEquals(before, messageCount());
    }

    @Test
    public void picturesFromTheGalleryAreSent() {
        AppHost host = doctorChat();
        // Pictures show as a [图片] label, and the baseline counts those already in the chat.
        // Example: with 3 before and two photos picked, 5 are expected.
        int pictures = Collections.frequency(host.texts(), "[图片]");
        host.tap("btn_more");
        host.tap("相册");
        host.tap("photo_1_red.png");
        host.tap("photo_3_blue.png");
        host.tap("确定");
        // Confirming the selection returns to the chat screen.
        assertEquals(ChatActivity.class, host.top().getClass());
        assertEquals(pictures + 2, Collections.frequency(host.texts(), "[图片]"));
    }

    @Test
    public void aCameraPhotoIsSent() {
        AppHost host = doctorChat();
        int pictures = Collections.frequency(host.texts(), "[图片]");
        host.tap("btn_more");
        // No camera screen is driven here: after this tap the chat must be on top with one more
        // picture label.
        host.tap("拍照");
        assertEquals(ChatActivity.class, host.top().getClass());
        assertEquals(pictures + 1, Collections.frequency(host.texts(), "[图片]"));
    }

    @Test
    public void aFileFromTheDocumentPickerIsSent() {
        AppHost host = doctorChat();
        // The file's label joins a prefix with the file name, so counting that exact text counts
        // only this file.
        int files = Collections.frequency(host.texts(), "[文件]case_summary.txt");
        host.tap("btn_more");
        host.tap("文件");
        assertEquals(ChatActivity.class, host.top().getClass());
        assertEquals(files + 1, Collections.frequency(host.texts(), "[文件]case_summary.txt"));
    }

    @Test
    public void aReceivedReportOpensItsPdf() {
        AppHost host = MyConversationFragmentTest.signedIn();
        // The report message is tapped by its text in the patient's chat; the PDF screen must show
        // the report's name.
        host.tap("王小红");
        host.tap("检查报告：血常规");
        assertEquals(ReportPdfActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("血常规"));
    }

    @Test
    public void aReAuthNoticeOpensTheQualification() {
        AppHost host = MyConversationFragmentTest.signedIn();
        host.tap("系统消息");
        // Notices are tapped by their full text; each kind leads to its own screen, checked here
        // and in the next test.
        host.tap("您的执业资质审核未通过，请重新提交认证");
        assertEquals(DoctorQualificationActivity.class, host.top().getClass());
    }

    @Test
    public void aRePrescribingNoticeOpensTheCase() {
        AppHost host = MyConversationFragmentTest.signedIn();
        host.tap("系统消息");
        host.tap("您为王小红开具的处方未通过审核，请重新开具");
        assertEquals(CaseRecipeActivity.class, host.top().getClass());
    }

    @Test
    public void backReturnsHome() {
        AppHost host = doctorChat();
        // Taps the header's back area rather than the system back.
        host.tap("left_layout");
        assertEquals(HomeActivity.class, host.top().getClass());
    }
}
