/*
 * Finds users by the typed text and sends them friend requests. The keyboard's search action hides
 * the keyboard and calls initData, which posts the text and then either fills grouplist and hands
 * it to ImFindUserAdapter or shows the no-data state. Tapping a row's agree button reaches
 * onItemChildClick, which for statuses "1" and "4" calls addFriend; on success, addFriend turns
 * that button into a disabled waiting label. The clear icon is shown only while the field has
 * text, and tapping it empties the field.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.ImFindUserAdapter;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.dalvodor.medical.doctor.httputils.ImFindUserRequest;
import com.dalvodor.medical.doctor.httputils.MFriendAddRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImFindUserActivity extends BaseActivity implements OnItemChildClickListener {
    @BindView(R.id.recy_mygp)
    RecyclerView recyMygp;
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
    @BindView(R.id.ivDeleteText)
    ImageView ivDeleteText;
    /**
     * Current search results; null until the first non-empty response, then cleared and refilled
     * in place on each later one.
     */
    protected List<OrgItemRequest.DataBean.DoctorListBean> grouplist;

    private ImFindUserAdapter adapter;

    @Override
    protected void initViewAndData() {
        tvTitle.setText("添加好友");
        recyMygp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        finddoctor.setHint("搜索手机号/姓名");
        // Handles only the search action. It returns true for that action every time, so the event
        // is consumed even when the field is empty and no request is made.
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) finddoctor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!textView.getText().toString().isEmpty()) {
                        initData(textView.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        finddoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Ties the clear icon to the text: hidden when the length is 0, visible otherwise.
            // Clearing through the icon also passes through here, so the icon hides itself.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ivDeleteText.setVisibility(View.GONE);
                } else {
                    ivDeleteText.setVisibility(View.VISIBLE);
                }
            }
        });
        initAdapter();
    }

    /**
     * Sends the search text in the request's phone field. A non-empty result replaces grouplist's
     * contents and shows the list. A result that DataTool.isEmpty judges empty shows the no-data
     * state and leaves the old contents in grouplist.
     */
    private void initData(String s) {
        ImFindUserRequest imFindUserRequest = new ImFindUserRequest();
        imFindUserRequest.phone = s;
        BaseProvider.request(new HttpRequest(imFindUserRequest).build(this), new OnJsonCallBack<List<OrgItemRequest.DataBean.DoctorListBean>>() {
            @Override
            public void onResult(List<OrgItemRequest.DataBean.DoctorListBean> data) {
                if (!DataTool.isEmpty(data)) {
                    if (grouplist == null) {
                        grouplist = new ArrayList<>();
                    }
                    grouplist.clear();
                    grouplist.addAll(data);
                    showNormal();
                    setData(grouplist);
                } else {
                    showNoData();
                }
            }

            // Error and failure only show the message as a toast; the list and view state stay as
            // they were.
            @Override
            public void onError(String s) {
                super.onError(s);
                showToast(s);
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                showToast(s);
            }
        });
    }

    private void setData(List<OrgItemRequest.DataBean.DoctorListBean> grouplist) {
        adapter.setList(grouplist);
    }

    /**
     * The adapter is built over grouplist, which is still null at this point. The agree button is
     * the child registered here for clicks, and those clicks go to onItemChildClick.
     */
    private void initAdapter() {
        adapter = new ImFindUserAdapter(this, R.layout.layout_friend_apply_item, grouplist);
        adapter.addChildClickViewIds(R.id.agree);
        adapter.setOnItemChildClickListener(this);
        recyMygp.setAdapter(adapter);
    }

    /**
     * Wired by the binding class through a debouncing listener; empties the search field.
     */
    @OnClick(R.id.ivDeleteText)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivDeleteText) {
            finddoctor.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns the result list, looked up by id, as this screen's loading target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recy_mygp);
    }

    /**
     * Reads the status of the tapped row: "1" and "4" send a friend request for the row's IM user
     * name, and any other status does nothing. The view passed on is the tapped agree button.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrgItemRequest.DataBean.DoctorListBean doctorListBean = (OrgItemRequest.DataBean.DoctorListBean) adapter.getData().get(position);
        switch (doctorListBean.getStatus()) {
            case "1"://添加
            case "4":
                addFriend(doctorListBean.getIm_user_name(), view);
                break;
        }
    }

    /**
     * Sends a friend request for the IM user name. The success handler runs on the main thread.
     * There, findViewById on the passed view returns that view itself, since it carries the agree
     * id. The button then gets the waiting text and color _85 and is made unclickable, so the same
     * button cannot send the request again.
     */
    private void addFriend(String targetImUsername, View view) {
        MFriendAddRequest request = new MFriendAddRequest();
        request.targetImUsername = targetImUsername;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView agree = view.findViewById(R.id.agree);
                        agree.setText("等待对方验证");
                        agree.setTextColor(getResources().getColor(R.color._85));
                        agree.setClickable(false);
                        Toast.makeText(ImFindUserActivity.this, R.string.send_successful, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                showToast(s);
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                showToast(s);
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_im_find_user;
    }
}
