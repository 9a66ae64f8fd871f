/*
 * Checks the quick-reply list opened from a doctor chat's more panel. A reply added with 添加 and 确定
 * is listed. Tapping it returns to ChatActivity with the text in et_sendmessage, unsent until 发送.
 * An empty reply is refused with a toast, and a reply's qr_delete removes it after confirmation.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyActivityTest {

    private static AppHost quickReplies() {
        AppHost host = ChatActivityTest.doctorChat();
        host.tap("btn_more");
        host.tap("快捷回复");
        assertEquals(QuickReplyActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void aReplyIsAddedAndPickedIntoTheInput() {
        AppHost host = quickReplies();
        // A seeded reply is listed before any is added.
        assertTrue(host.texts().contains("您好，请问有什么可以帮您？"));
        host.tap("添加");
        host.type("tv_input_message", "请明天来医院复查");
        host.tap("确定");
        assertEquals("添加成功", host.newToast());
        host.tap("请明天来医院复查");
        assertEquals(ChatActivity.class, host.top().getClass());
        EditText input = host.top().findViewById(R.id.et_sendmessage);
        assertEquals("请明天来医院复查", input.getText().toString());
        host.tap("发送");
        assertTrue(host.texts().contains("请明天来医院复查"));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        AppHost host = quickReplies();
        host.tap("添加");
        host.tap("确定");
        assertEquals("快捷回复内容不能为空", host.newToast());
    }

    @Test
    public void aReplyIsDeleted() {
        AppHost host = quickReplies();
        host.tap("添加");
        host.type("tv_input_message", "待删除的回复");
        host.tap("确定");
        assertTrue(host.texts().contains("待删除的回复"));
        // the new reply is the last row: tap its 删除
        android.view.View last = null;
        androidx.recyclerview.widget.RecyclerView rv = host.top().findViewById(R.id.rv_quick_reply);
        // Relies on the newest reply being drawn as the last child, which holds while the list
        // fits on screen.
        last = rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.qr_delete);
        last.performClick();
        // settle lets the confirmation appear before 确定 is tapped.
        host.settle();
        host.tap("确定");
        assertEquals("删除成功", host.newToast());
        // Besides the toast, the row itself must be gone.
        assertFalse(host.texts().contains("待删除的回复"));
    }
}
