/*
 * Exercises the waiting-patient list opened by 接诊信息 on the signed-in conversation tab. Receiving
 * the first row with tv_jiezhen opens ChatActivity under the name cut from the row's info text.
 * Back shows the row gone, and a second back returns to the conversation list, whose
 * ConversationAdapter data must then hold that name with friend_type "1". The second test receives
 * the first patient directly through BaseProvider with a JiezhenToChatRequest, then taps the same
 * row and expects the refusal toast and the row dropped.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.medical.doctor.AppHost;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.JiezhenListBean;
import com.dalvodor.medical.doctor.httputils.JiezhenToChatRequest;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.jiezhenAdapter;

import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import com.dalvodor.medical.doctor.adapter.ConversationAdapter;
import com.dalvodor.medical.doctor.bean.MyConversationBean;
import com.dalvodor.medical.doctor.ui.home.fragment.MyConversationFragmentTest;

import java.util.List;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JiezhenListActivityTest {

    @Test
    public void receivingAPatientOpensTheChatAndAddsTheConversation() {
        AppHost host = MyConversationFragmentTest.signedIn();
        host.tap("接诊信息");
        assertEquals(JiezhenListActivity.class, host.top().getClass());
        RecyclerView rv = host.top().findViewById(R.id.rv_jiezhen);
        // The seeded list can be empty; the test then checks only the empty label and ends without
        // receiving anyone.
        if (rv.getChildCount() == 0) {
            assertTrue(host.texts().contains("暂无待接诊患者"));
            return;
        }
        String info = ((TextView) rv.getChildAt(0).findViewById(R.id.jinbeninfo_tv)).getText().toString();
        // The name is the text before the first space, e.g. "Ann 35" gives "Ann"; a text with no
        // space would make indexOf return -1 and substring throw.
        String name = info.substring(0, info.indexOf(' '));
        host.tap("tv_jiezhen");
        assertEquals(ChatActivity.class, host.top().getClass());
        assertTrue(host.texts().contains(name));
        host.back();
        assertEquals(JiezhenListActivity.class, host.top().getClass());
        assertFalse(host.texts().contains(info));
        host.back();
        // the list (reloaded on return) has the patient's conversation now
        SwipeRecyclerView list = host.top().findViewById(R.id.recy_conversation);
        List<MyConversationBean.DataBean.ConversationBean> rows =
                ((ConversationAdapter) list.getOriginAdapter()).getData();
        boolean found = false;
        for (MyConversationBean.DataBean.ConversationBean row : rows) {
            // The |= keeps found true once any row has both the name and friend_type "1".
            found |= name.equals(row.getNickname()) && "1".equals(row.getFriend_type());
        }
        assertTrue(found);
    }

    @Test
    public void aPatientReceivedMeanwhileIsRefused() {
        AppHost host = MyConversationFragmentTest.signedIn();
        host.tap("接诊信息");
        RecyclerView rv = host.top().findViewById(R.id.rv_jiezhen);
        jiezhenAdapter adapter = (jiezhenAdapter) rv.getAdapter();
        if (adapter.getData().isEmpty()) {
            return;
        }
        String registerId = adapter.getData().get(0).getRegisterId();
        // the same patient is received elsewhere while this list is open
        JiezhenToChatRequest request = new JiezhenToChatRequest();
        request.registerId = registerId;
        // A one-element array is a flag the anonymous callback can set, since a local boolean it
        // captures must be effectively final.
        final boolean[] done = {false};
        BaseProvider.request(new HttpRequest(request).build(host.top()), new OnJsonCallBack<Object>() {
            @Override
            public void onResult(Object o) {
                done[0] = true;
            }
        });
        // The reply must have arrived before the flag is checked and before the UI tap below.
        host.settle();
        assertTrue(done[0]);
        host.tap("tv_jiezhen");
        assertEquals("该患者已被接诊", host.newToast());
        assertEquals(JiezhenListActivity.class, host.top().getClass());
        for (JiezhenListBean bean : adapter.getData()) {
            assertFalse(registerId.equals(bean.getRegisterId()));
        }
    }
}
