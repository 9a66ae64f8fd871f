/*
 * Lists the doctor's IM groups, filters them by name as the user types, and opens a group chat on
 * tap. The adapter is built once in initViewAndData. onResume reloads the groups each time the
 * screen returns, copying the reply into grouplist and pushing that list to the adapter.
 * filterData uses grouplist as the unfiltered source, so filtering depends on a response having
 * arrived. The top-right icon starts new-group creation only when the stored profile has a real
 * name; otherwise a dialog leads to RengzhengActivity. The tt view clears the search box, which
 * resets the filter.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.adapter.MyGroupsAdapter;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.MyGroupsBean;
import com.dalvodor.medical.doctor.httputils.MyGroupsRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.RengzhengActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.recy_mygp)
    RecyclerView recyMygp;
    private MyGroupsAdapter adapter;
    /**
     * Master copy of the last server reply, refilled in place rather than replaced; it stays null
     * until the first non-null response.
     */
    protected List<MyGroupsBean> grouplist;

    @Override
    protected void initViewAndData() {
        tvTitle.setText(getResources().getString(R.string.my_groups));
        rightImg.setVisibility(View.VISIBLE);
        // Makes the right icon visible as the toolbar action; clicks on it reach onViewClicked.
        rightImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.im_quick_title_right_ic));

        recyMygp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyMygp.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Every edit runs filterData again, including the clearing done by the tt button, which
        // restores the full list.
        finddoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                filterData(str);
            }
        });
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 当按了搜索之后关闭软键盘
                    ((InputMethodManager) finddoctor.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of only once means groups changed on other screens show up
        // when the user comes back.
        initData();
    }
    private void initData() {
        MyGroupsRequest myGroupsRequest = new MyGroupsRequest();

        BaseProvider.request(new HttpRequest(myGroupsRequest).build(this),
                new OnJsonCallBack<List<MyGroupsBean>>() {
                    @Override
                    public void onResult(List<MyGroupsBean> result) {
                        // A null reply leaves the current list and adapter as they are.
                        if (result!=null){
                            // Clearing and refilling keeps the same list instance that the adapter
                            // may already hold through filterData.
                            if (grouplist==null)grouplist=new ArrayList<>();
                            grouplist.clear();
                            grouplist.addAll(result);
                            setData(grouplist);
                            filterData(finddoctor.getText().toString());
                        }
                    }

                    @Override
                    public void onError(String errmsg) {
                        // Errors only reach the base callback, so no view state changes here.
                        super.onError(errmsg);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                    }
                });
    }

    private void setData(List<MyGroupsBean> providerList) {

        adapter.setList(providerList);
    }

    private void initAdapter() {
        // On first creation grouplist is still null, because onResume loads data after
        // initViewAndData, so the adapter starts with no rows.
        adapter = new MyGroupsAdapter(this, R.layout.layout_my_groups_item, grouplist);
        adapter.setOnItemClickListener(this);
        recyMygp.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_groups;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem reads the adapter's current data, which may be filtered, so the position maps to
        // the visible row.
        MyGroupsBean itemData = (MyGroupsBean) adapter.getItem(position);
        if (itemData==null)return;
        Intent intent = new Intent(this, ChatActivity.class);
        // Fixed chatType and usertype values are passed along with the group's IM id, record id,
        // conversation id and uuid.
        intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
        intent.putExtra("userId",itemData.getGroup_id());
        intent.putExtra("nickName",itemData.getName());
        intent.putExtra("groupid",itemData.getId());
        intent.putExtra("conversationid",itemData.getIm_contact_id());
        intent.putExtra("conversationUuid",itemData.getUuid());
        intent.putExtra("usertype",3);
        startActivity(intent);

    }


    private void filterData(String showMessage) {
        List<MyGroupsBean> filterList = new ArrayList<>();
        // An empty query hands grouplist itself to the adapter, not a copy, so both share one list
        // until the next filter.
        if (TextUtils.isEmpty(showMessage)) {
            filterList = grouplist;
        } else if (grouplist != null) {
            filterList.clear();
            // Matching is a case-sensitive substring test on the group name; for example, "Card"
            // matches "Cardiology team" but not "cardiology".
            synchronized (grouplist) {
                for (MyGroupsBean it : grouplist) {
                    if (it.getName().contains(showMessage)) {
                        filterList.add(it);
                    }
                }
            }
        }
        // Replaces the adapter's rows with the filtered result; setData does the same job through
        // setList.
        adapter.setNewData(filterList);
    }

    @OnClick({R.id.right_img, R.id.tt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                // Reads the login profile stored in preferences file USERDATA under key user_info.
                LoginEaseInfoRequest.DataBean info = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
                // Nothing happens if the stored profile has no user object.
                if (!DataTool.isEmpty(info.getUser()) ) {
                    // With no real name on file, a confirm-only dialog asks the user to finish
                    // real-name verification instead of opening member selection.
                    if (DataTool.isNullString(info.getUser().getRealName())){
                        new MessageDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("请先完成实名认证")
                                .setConfirm("去认证") // 确定按钮文本
                                .setCancel(null) // 设置null表示不显示取消按钮
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        jumpTo(RengzhengActivity.class);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                    }else {
                        // The type extra "newgroup" tells SelMemberActivity to pick members for a
                        // new group.
                        startActivity(new Intent(this, SelMemberActivity.class).putExtra("type", "newgroup"));
                    }
                }

                break;
            case R.id.tt:
                // Clearing the box fires afterTextChanged, which resets the list to every group.
                if (finddoctor.getText().toString() != null&&finddoctor.getText().toString().length()>0) {
                    finddoctor.setText("");
                }
                break;
        }
    }
}
