/*
 * Every change goes to the server first, and the list is then reloaded from there. initData
 * fetches replies of TYPE_QUICK_REPLY; add and delete each call initData only on success. Adding
 * goes through an InputDialog that rejects blank text before any request. Deleting asks in a
 * MessageDialog and then sends the reply's id. On error or failure each request only shows a
 * toast, leaving the list as it was.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.QuickReplyBean;
import com.dalvodor.medical.doctor.httputils.QuickReplyAddRequest;
import com.dalvodor.medical.doctor.httputils.QuickReplyDelRequest;
import com.dalvodor.medical.doctor.httputils.QuickReplyRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.QuickRepluAdapter;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.InputDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复: the doctor's quick replies. A tap returns the text as "qrcontent" (RESULT_OK) to the
 * chat; "添加" adds one, a row's "删除" deletes it.
 */
public class QuickReplyActivity extends BaseActivity {

    /** The favorites type of quick replies. */
    private static final String TYPE_QUICK_REPLY = "1";

    private QuickRepluAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_quick_reply;
    }

    @Override
    protected void initViewAndData() {
        setTitle(getString(R.string.quick_reply));
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");
        rightTv.setOnClickListener(v -> showAddDialog());
        tvEmpty = findViewById(R.id.tv_empty);

        RecyclerView rv = findViewById(R.id.rv_quick_reply);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));
        adapter = new QuickRepluAdapter(R.layout.item_quick_reply, new ArrayList<>());
        // A tap on the row outside its delete view returns that reply and closes the screen.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            // json_data is passed back as qrcontent; it is the same field that add() fills with
            // the typed text.
            data.putExtra("qrcontent", adapter.getData().get(position).getJson_data());
            setResult(RESULT_OK, data);
            finish();
        });
        // Only the delete view is routed to the child-click listener.
        adapter.addChildClickViewIds(R.id.qr_delete);
        // The reply is read from the adapter at click time and passed to the confirmation step,
        // not deleted at once.
        adapter.setOnItemChildClickListener((a, view, position) -> confirmDelete(adapter.getData().get(position)));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        QuickReplyRequest request = new QuickReplyRequest();
        // Uses the same type as add(), so newly added replies appear in this list.
        request.type = TYPE_QUICK_REPLY;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<QuickReplyBean>>() {
            @Override
            public void onResult(List<QuickReplyBean> list) {
                adapter.setList(list);
                // tv_empty shows for a null or an empty result.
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

    private void showAddDialog() {
        new InputDialog.Builder(this)
                .setTitle("添加快捷回复")
                .setHint("请输入快捷回复内容")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // Whitespace-only text is rejected with a toast, but non-blank text is
                        // sent untrimmed: "  ok " keeps its spaces.
                        if (content.trim().isEmpty()) {
                            showToast("快捷回复内容不能为空");
                            return;
                        }
                        add(content);
                    }
                })
                .show();
    }

    private void add(String content) {
        QuickReplyAddRequest request = new QuickReplyAddRequest();
        request.type = TYPE_QUICK_REPLY;
        // The reply's text is stored as json_data, which a tap on the row later returns.
        request.json_data = content;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<QuickReplyBean>() {
            @Override
            public void onResult(QuickReplyBean bean) {
                showToast("添加成功");
                // Reloads rather than inserting the returned bean, so the list shows what the
                // server now holds.
                initData();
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

    private void confirmDelete(QuickReplyBean bean) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除该快捷回复")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(dialog -> delete(bean))
                .show();
    }

    private void delete(QuickReplyBean bean) {
        QuickReplyDelRequest request = new QuickReplyDelRequest();
        // Deletion names the reply only by its server id.
        request.id = bean.getId();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<Object>() {
            @Override
            public void onResult(Object o) {
                showToast("删除成功");
                // Reloads so the deleted row disappears, and tv_empty shows if it was the last
                // one.
                initData();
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
}
