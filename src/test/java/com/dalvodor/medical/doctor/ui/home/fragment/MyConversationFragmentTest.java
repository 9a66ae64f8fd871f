/*
 * Drives the signed-in doctor's messages tab and checks what the conversation list shows and where
 * each kind of row leads: a group chat, the read-only system chat, the pending-patients list, a
 * refused self-chat, swipe deletion, and the plus popup with its team dialog. Every test starts
 * from signedIn, which the chat tests in another package also call. Tests that change server data,
 * such as deleting a row, look rows up by their shown text or by nickname in the adapter rather
 * than by fixed positions.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.JiezhenListActivity;
import com.dalvodor.medical.doctor.ui.im.ui.fragment.DoctorChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodor.medical.doctor.adapter.ConversationAdapter;
import com.dalvodor.medical.doctor.bean.MyConversationBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

// tall enough for every row: other tests add conversations to the same server
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class MyConversationFragmentTest {

    /** Signs in as doctor 1001; the home screen opens on the messages tab. */
    public static AppHost signedIn() {
        AppHost host = new AppHost().launch();
        // The splash is skipped first, then the login form is filled in and submitted.
        host.tap("tv_red_skip");
        host.type("etPhone", "13800000001");
        host.type("etPassword", "123456");
        host.tap("btnLogin");
        // Fails here, inside the helper, if login did not reach the home screen, so no caller's
        // step runs against the login screen.
        assertEquals(HomeActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void theTabListsTheSeededConversations() {
        AppHost host = signedIn();
        List<String> texts = host.texts();
        assertTrue(texts.contains("会话"));
        // This assertion passes the whole text list as its message, so a failure shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("接诊信息"));
        assertTrue(texts.contains("李华"));
        assertTrue(texts.contains("心内科讨论组"));
        assertTrue(texts.contains("系统消息"));
    }

    @Test
    public void aRowOpensTheChatAndClearsItsUnreadCount() {
        AppHost host = signedIn();
        host.tap("心内科讨论组");
        assertEquals(ChatActivity.class, host.top().getClass());
        // Checks the fragment inside the fl_chat container as well as the activity, so the doctor
        // chat fragment itself is confirmed as shown.
        assertTrue(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fl_chat) instanceof DoctorChatFragment);
        assertTrue(host.texts().contains("心内科讨论组"));
        // The unread check below runs only after returning home.
        host.back();
        assertEquals(HomeActivity.class, host.top().getClass());
        // the group's row had 3 unread; the server cleared it when the chat opened
        assertFalse(host.texts().contains("3"));
    }

    @Test
    public void theSystemRowOpensAReadOnlyChat() {
        AppHost host = signedIn();
        host.tap("系统消息");
        assertEquals(ChatActivity.class, host.top().getClass());
        // Read-only mode is checked from outside: the send button's text is absent, and below, the
        // header's right layout is hidden.
        assertFalse("no input in read-only mode", host.texts().contains("发送"));
        assertTrue("its seeded messages", host.texts().contains("您的执业资质已审核通过"));
        assertEquals(View.GONE, host.top().findViewById(R.id.right_layout).getVisibility());
    }

    @Test
    public void aChatWithOneselfIsRefused() {
        AppHost host = signedIn();
        SwipeRecyclerView list = host.top().findViewById(R.id.recy_conversation);
        // Scrolls to the last adapter position first, and settle lets that row be laid out before
        // it is tapped by its text.
        list.scrollToPosition(list.getOriginAdapter().getItemCount() - 1);
        host.settle();
        host.tap("文件传输助手");
        // newToast gives the toast raised by the tap; home staying on top shows that no chat was
        // opened.
        assertEquals("不能和自己聊天", host.newToast());
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @Test
    public void thePendingRowOpensTheWaitingPatients() {
        AppHost host = signedIn();
        host.tap("接诊信息");
        assertEquals(JiezhenListActivity.class, host.top().getClass());
    }

    @Test
    public void aSwipedRowIsDeleted() {
        AppHost host = signedIn();
        SwipeRecyclerView list = host.top().findViewById(R.id.recy_conversation);
        ConversationAdapter adapter = (ConversationAdapter) list.getOriginAdapter();
        // Starts at -1, so the assertion below fails when no row matches; with duplicate nicknames
        // the loop keeps the last match.
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("钱伟".equals(adapter.getData().get(i).getNickname())) {
                position = i;
            }
        }
        // Requires an index above 1, not only a match.
        assertTrue("the seeded row 钱伟 is listed", position > 1);
        list.scrollToPosition(position);
        host.settle();
        // Opens the swipe menu in code instead of with a drag; the 300 ms wait lets it open before
        // the row's views are searched.
        list.smoothOpenRightMenu(position, 0);
        host.waitMs(300);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View delete = null;
        // The delete label is found by its text among all of the row's descendants; the last match
        // wins.
        for (View v : all(row)) {
            if (v instanceof TextView && "删除".equals(((TextView) v).getText().toString())) {
                delete = v;
            }
        }
        // The label may not take clicks itself, so the walk climbs to its first clickable
        // ancestor, which receives the click.
        while (!delete.isClickable()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        host.settle();
        // Reads the adapter's data, so rows that are not on screen are checked too.
        for (MyConversationBean.DataBean.ConversationBean c : adapter.getData()) {
            assertFalse("钱伟".equals(c.getNickname()));
        }
        // and the server no longer lists it
        host.tap("tabContacts");
        host.tap("tabConversation");
        // The same adapter is checked again after the round trip through the contacts tab.
        for (MyConversationBean.DataBean.ConversationBean c : adapter.getData()) {
            assertFalse("钱伟".equals(c.getNickname()));
        }
    }

    /**
     * Depth-first, pre-order list of a view and all its descendants; a view that is not a group
     * gives a one-element list.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void thePlusPopupOffersItsEntries() {
        AppHost host = signedIn();
        host.tap("right_img");
        List<String> texts = host.texts();
        assertTrue(texts.contains("添加好友"));
        assertTrue(texts.contains("发起群聊"));
        assertTrue(texts.contains("创建团队"));
        // Asserts an entry that must be absent as well as those offered.
        assertFalse(texts.contains("文件传输"));
    }

    @Test
    public void aTeamNeedsAName() {
        AppHost host = signedIn();
        host.tap("right_img");
        host.tap("创建团队");
        // The placeholder text shows that the team-name dialog is open; confirming it while empty
        // must raise the toast.
        assertTrue(host.texts().contains("(请输入您的团队名称)"));
        host.tap("确定");
        assertEquals("团队名称不能为空", host.newToast());
    }
}
