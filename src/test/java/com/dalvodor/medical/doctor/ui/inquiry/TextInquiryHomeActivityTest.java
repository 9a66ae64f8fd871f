/*
 * Drives the text inquiry home screen and its three lists (waiting, in progress, finished) as
 * doctor 1001 at hospital 1. inquiries() signs in and opens the screen. The tests then switch
 * tabs, tap rows and buttons, and check which chat, picture or prescription screen comes up with
 * which extras. rowButton, nth and collect locate the button of one patient's row among the
 * recycled rows. Tests that need extra rows add a patient and an inquiry to the server's store
 * through newInquiry, and removeAdded takes them out again after each test.
 */
package com.dalvodor.medical.doctor.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImagePagerActivity;
import com.google.gson.JsonObject;

import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists show all their rows
@Config(qualifiers = "h1280dp")
public class TextInquiryHomeActivityTest {

    /**
     * Kept as a class name, because the chat screen is only compared by name and never referenced
     * as a type.
     */
    private static final String CHAT = "com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity";

    private static AppHost inquiries() {
        // Signs in with doctor 1001's password form, then goes through the apps tab to the inquiry
        // screen.
        AppHost host = new AppHost().launch();
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        host.tap("应用");
        host.tap("图文问诊");
        assertEquals(TextInquiryHomeActivity.class, host.top().getClass());
        return host;
    }


    @Test
    public void theThreeListsShowWaitingInProgressAndFinishedInquiries() {
        AppHost host = inquiries();
        List<String> waiting = host.texts();
        assertTrue(waiting.containsAll(java.util.Arrays.asList("待接诊", "进行中", "已结束", "郑洁", "疾病主诉：心前区隐痛", "过敏史：海鲜过敏", "开启会诊")));
        // A patient of hospital 2 must not appear while hospital 1 is current.
        assertFalse("hospital 2's patient", waiting.contains("周敏"));
        host.tap("进行中");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("王小红", "女  28岁", "服务次数：2", "疾病主诉：头晕乏力三天", "进入会话")));
        host.tap("已结束");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("钱伟", "初步诊断：稳定型心绞痛", "查看处方", "查看聊天记录")));
    }

    @Test
    public void theListsAreTheCurrentHospitals() {
        AppHost host = inquiries();
        // Back on the home screen, where the hospital can be switched before the inquiry screen is
        // reopened.
        host.back();
        host.tap("切换医院");
        host.tap("和平市中医医院");
        host.tap("图文问诊");
        assertTrue("the waiting patient of hospital 2", host.texts().contains("周敏"));
        assertFalse("no patient of hospital 1", host.texts().contains("郑洁"));
    }

    @Test
    public void receivingAWaitingPatientOpensTheChatAndMovesItInProgress() {
        AppHost host = inquiries();
        // 吴刚 waits at hospital 1; no other test receives him
        android.view.View button = rowButton(host, "吴刚", R.id.btnConsultation, "开启会诊");
        // The same button is clicked again after returning from the chat, to see the server's
        // answer to a second receive.
        button.performClick();
        host.settle();
        assertEquals(CHAT, host.top().getClass().getName());
        Intent chat = host.top().getIntent();
        assertEquals("吴刚", chat.getStringExtra("nickName"));
        assertEquals("patient3006", chat.getStringExtra("userId"));
        assertEquals("3006", chat.getStringExtra("patientid"));
        // The chat is opened with user type 1, and the extras must carry a non-empty conversation
        // id and conversation uuid created by the receive.
        assertEquals(1, chat.getIntExtra("usertype", 0));
        assertFalse(chat.getStringExtra("conversationid").isEmpty());
        assertFalse(chat.getStringExtra("conversationUuid").isEmpty());

        host.back();
        // the list is not refreshed on return: a second tap is refused by the server
        button.performClick();
        host.settle();
        assertEquals("该患者已被接诊", host.newToast());
        assertEquals(TextInquiryHomeActivity.class, host.top().getClass());

        // Leaving and reopening the screen reloads the lists, and the received patient must now be
        // among those in progress.
        host.back();
        host.tap("图文问诊");
        host.tap("进行中");
        assertTrue(host.texts().contains("吴刚"));
    }

    @Test
    public void anInquirysPictureOpensFullScreen() {
        AppHost host = inquiries();
        host.tap("iv_inquiry");
        assertEquals(ImagePagerActivity.class, host.top().getClass());
        // The pager's first text is its position indicator, which starts at the first picture.
        assertTrue(host.texts().get(0).startsWith("1/"));
        host.back();
        assertEquals(TextInquiryHomeActivity.class, host.top().getClass());
    }

    @Test
    public void anInquiryInProgressOpensItsChat() {
        AppHost host = inquiries();
        host.tap("进行中");
        // other tests may have received newer patients: the row of 王小红
        rowButton(host, "王小红", R.id.btn_chat, "进入会话").performClick();
        host.settle();
        assertEquals(CHAT, host.top().getClass().getName());
        assertEquals("patient3001", host.top().getIntent().getStringExtra("userId"));
        // The chat opened from an in-progress row reuses that inquiry's existing conversation id.
        assertEquals("5001", host.top().getIntent().getStringExtra("conversationid"));
    }

    @Test
    public void aFinishedInquiryShowsItsChatAndPrescription() {
        AppHost host = inquiries();
        host.tap("已结束");
        host.tap("查看聊天记录");
        assertEquals(CHAT, host.top().getClass().getName());
        assertEquals("钱伟", host.top().getIntent().getStringExtra("nickName"));
        host.back();
        // The same finished row also links to its prescription, whose picture opens full screen.
        host.tap("查看处方");
        assertEquals("com.dalvodor.medical.doctor.ui.patient.PrescriptionUrlActivity", host.top().getClass().getName());
        assertTrue(host.texts().contains("处方"));
        host.tap("iv_thum");
        assertEquals(ImagePagerActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("1/1"));
    }

    /** The button (id, label) in the row of the patient shown as name. */
    private static android.view.View rowButton(AppHost host, String name, int id, String label) {
        // indexOf finds the first row showing this name, so a name shown twice resolves to the
        // upper row.
        List<String> texts = host.texts();
        int row = texts.indexOf(name);
        assertTrue(name + " is shown", row >= 0);
        // Counts the labels shown above the name. Each earlier row shows one, so the count is the
        // row's button index. For example, in [A, label, B, label, C, label], C is at 4, two
        // labels come before it, and the third button (index 2) is returned.
        int before = 0;
        for (int i = 0; i < row; i++) {
            if (texts.get(i).equals(label)) {
                before++;
            }
        }
        // Searches from the decor view, so views in every part of the top window are counted in
        // depth-first order.
        return nth(host.top().getWindow().getDecorView(), id, before);
    }

    private static android.view.View nth(android.view.View root, int id, int n) {
        List<android.view.View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        // get(n) throws when fewer than n+1 visible views carry the id.
        return found.get(n);
    }

    private static void collect(android.view.View v, int id, List<android.view.View> out) {
        // An invisible view ends the search of its whole subtree, so buttons in hidden pages or
        // rows are neither counted nor returned.
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void aRotationKeepsEachListsInquiries() {
        AppHost host = inquiries();
        host.tap("进行中");
        // recreate() rebuilds the activity as a rotation would, and the in-progress rows must come
        // back.
        host.top().recreate();
        host.settle();
        assertEquals(TextInquiryHomeActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("王小红", "进入会话")));
    }

    /** The patients and inquiries that this test added to the server; taken away after it. */
    private final List<JsonObject[]> added = new java.util.ArrayList<>();

    @After
    public void removeAdded() throws Exception {
        // Each entry holds the patient at index 0 and the inquiry at index 1, as newInquiry stores
        // them.
        for (JsonObject[] a : added) {
            // JsonArray.remove(JsonElement) drops the first element equal to the given one; the
            // UUID ids make the added rows unequal to any other.
            MedicalRecordActivityTest.db().getAsJsonArray("applicationPatients").remove(a[0]);
            MedicalRecordActivityTest.db().getAsJsonArray("applicationInquiries").remove(a[1]);
        }
    }

    /** An inquiry of doctor 1001 at hospital 1 for a new patient named name (sex 1, 50). */
    private void newInquiry(String name, int status, String createTime, String attachment) throws Exception {
        String id = java.util.UUID.randomUUID().toString();
        JsonObject p = new JsonObject();
        // The patient id, the IM user name and the inquiry's patient id all use the same "tp-"
        // value, which links the inquiry to its patient.
        p.addProperty("patient_id", "tp-" + id);
        p.addProperty("patient_name", name);
        p.addProperty("patient_sex", 1);
        p.addProperty("patient_age", "50");
        p.addProperty("avatar", "");
        p.addProperty("im_user_name", "tp-" + id);
        MedicalRecordActivityTest.db().getAsJsonArray("applicationPatients").add(p);
        JsonObject o = new JsonObject();
        o.addProperty("register_id", "tr-" + id);
        o.addProperty("doctor_id", "1001");
        o.addProperty("hospital_id", "1");
        o.addProperty("patient_id", "tp-" + id);
        // The status decides the list. The test below expects status 1 in the waiting list and
        // status 2 in the in-progress list.
        o.addProperty("status", status);
        o.addProperty("create_time", createTime);
        o.addProperty("symptom", "咳嗽");
        // The attachment string is stored as given, so a caller can pass an empty picture list
        // ("[]") or an empty string.
        o.addProperty("attachment", attachment);
        MedicalRecordActivityTest.db().getAsJsonArray("applicationInquiries").add(o);
        added.add(new JsonObject[]{p, o});
    }

    @Test
    public void anInquiryWithAnEmptyPictureListIsShownInEachList() throws Exception {
        AppHost host = inquiries();
        newInquiry("孙立", 1, "2998-01-01 08:00:00", "[]");
        newInquiry("孙立", 2, "2998-01-01 08:00:00", "[]");
        // Leaving and reopening the screen makes it fetch the lists again, including the rows just
        // added.
        host.back();
        host.tap("图文问诊");
        assertTrue(host.texts().contains("孙立"));
        host.tap("进行中");
        assertTrue(host.texts().contains("孙立"));
    }

    @Test
    public void aRowRefilledWithAPatientWithoutNameShowsNoOtherName() throws Exception {
        AppHost host = inquiries();
        // The first name view on screen is the row that a refresh may refill with the new,
        // nameless patient.
        android.widget.TextView first = (android.widget.TextView) nth(host.top().getWindow().getDecorView(), R.id.tvPatientName, 0);
        String name = first.getText().toString();
        // Counts how often the old name is shown before the refresh. If a refilled row kept the
        // old name, the count would grow by one.
        int shown = java.util.Collections.frequency(host.texts(), name);
        newInquiry("", 1, "2999-01-01 08:00:00", "");
        android.view.View layout = first;
        // Walks up the parents to the refresh layout holding this list, so the refresh reloads the
        // list the name view belongs to.
        while (!(layout instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            layout = (android.view.View) layout.getParent();
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) layout).autoRefresh();
        // autoRefresh runs asynchronously, so the test waits before counting again.
        host.waitMs(2000);
        assertEquals(host.texts().toString(), shown, java.util.Collections.frequency(host.texts(), name));
    }

    @Test
    public void anExpiredSessionLeavesTheListsEmpty() {
        AppHost host = MedicalRecordActivityTest.signIn();
        host.tap("应用");
        // Overwrites the stored token after sign-in and before the list opens, so the list
        // requests carry this token; no waiting row, and so no receive button, may show.
        SharedPreferencesUtil.putString("USERDATA", "token", "1001.expired.x");
        host.tap("图文问诊");
        assertEquals(TextInquiryHomeActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("开启会诊"));
    }
}
