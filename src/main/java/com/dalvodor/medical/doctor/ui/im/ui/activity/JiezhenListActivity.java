/*
 * Fetches the waiting list once at start into a jiezhenAdapter and shows tv_empty when it is null
 * or empty. Tapping a row's tv_jiezhen sends a JiezhenToChatRequest carrying that row's
 * registerId. On success the row is removed locally, EventData(164) is posted on the default
 * EventBus, the empty label is checked again from what remains, and ChatActivity opens with extras
 * taken from the returned conversation. An onError while receiving reloads the whole list, whereas
 * onFailed only shows a toast.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.bean.JiezhenListBean;
import com.dalvodor.medical.doctor.bean.MyConversationBean;
import com.dalvodor.medical.doctor.httputils.JiezhenListRequest;
import com.dalvodor.medical.doctor.httputils.JiezhenToChatRequest;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.jiezhenAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 接诊信息: the patients waiting for this doctor. "接诊" receives one and opens the chat with the
 * patient.
 */
public class JiezhenListActivity extends BaseActivity {

    private jiezhenAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_jiezhen_list;
    }

    @Override
    protected void initViewAndData() {
        setTitle("接诊信息");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv_jiezhen);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new jiezhenAdapter(this, R.layout.item_jiezhen);
        // Only this child view is routed to the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_jiezhen);
        // The bean is read from the adapter's current data at click time, so the position refers
        // to the list as it stands after earlier removals.
        adapter.setOnItemChildClickListener((a, view, position) -> receive(adapter.getData().get(position)));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        BaseProvider.request(new HttpRequest(new JiezhenListRequest()).build(this), new OnJsonCallBack<List<JiezhenListBean>>() {
            @Override
            public void onResult(List<JiezhenListBean> list) {
                adapter.setList(list);
                // The list reaches the adapter before this check either way; the label shows for
                // both a null and an empty result.
                tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    /** Receives the patient, then opens the patient chat with the conversation the server opened. */
    private void receive(JiezhenListBean bean) {
        JiezhenToChatRequest request = new JiezhenToChatRequest();
        // The server is told which waiting registration is being received.
        request.registerId = bean.getRegisterId();
        BaseProvider.request(new HttpRequest(request).build(this),
                new OnJsonCallBack<MyConversationBean.DataBean.ConversationBean>() {
                    @Override
                    public void onResult(MyConversationBean.DataBean.ConversationBean c) {
                        // Removes by object rather than by the clicked position, so the right row
                        // goes even if the list shifted while the request was running.
                        adapter.remove(bean);
                        // The conversation list gained this patient's conversation.
                        EventBus.getDefault().post(new EventData(164));
                        // Checked again from the adapter because the removed row may have been the
                        // last one.
                        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        Intent intent = new Intent(JiezhenListActivity.this, ChatActivity.class);
                        // usertype 1, a single chat type and an empty groupid are fixed here;
                        // every other extra comes from the conversation the server returned.
                        intent.putExtra("usertype", 1);
                        intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
                        intent.putExtra("userId", c.getUsername());
                        intent.putExtra("head_img", c.getAvatar());
                        intent.putExtra("nickName", c.getNickname());
                        intent.putExtra("conversationid", c.getId());
                        intent.putExtra("groupid", "");
                        intent.putExtra("patientid", c.getPatient_id());
                        intent.putExtra("conversationUuid", c.getUuid());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        // Reloads from the server after an error so the list reflects its current
                        // state; onFailed below does not reload.
                        initData();
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast(msg);
                    }
                });
    }
}
