/*
 * Screen for finding doctors by a typed phone number or name and inviting them into the team whose
 * id arrives as the "teamid" intent extra. A keyboard search action sends the text and the team id
 * to the server, and the returned doctors replace the shared grouplist, which is then handed to
 * the adapter. Tapping a row's agree button on a doctor with status "0" sends an add request by
 * that doctor's IM user name. A true reply turns that button into a disabled waiting label. teamId
 * must be read before either request is made, since both send it.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalvodor.medical.doctor.adapter.AddTeamUserAdapter;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.dalvodor.medical.doctor.httputils.AddTeamUserByIdRequest;
import com.dalvodor.medical.doctor.httputils.AddTeamUserRequest;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddTeamUserActivity extends BaseActivity implements OnItemChildClickListener {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.finddoctor)
    EditText finddoctor;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.recy_adduser)
    RecyclerView recy_adduser;
    private AddTeamUserAdapter addTeamUserAdapter;
    /**
     * Null until the first non-empty search result; after that it is reused, cleared and refilled
     * on each search.
     */
    protected List<OrgItemRequest.DataBean.DoctorListBean> grouplist;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    /**
     * Team id from the launching intent; it is sent with both the search request and the add
     * request.
     */
    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tt click handler; those fields are null before
        // this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViewAndData() {
        teamId = getIntent().getStringExtra("teamid");
        setTitle("添加成员");
        recy_adduser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_adduser.addItemDecoration(new SimpleDividerItemDecoration(this));
        finddoctor.setHint("搜索手机号/姓名");
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled here. It hides the keyboard and runs
                // the query only if the text is non-empty, but true is returned even for empty
                // text, so the action is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)finddoctor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!v.getText().toString().isEmpty())
                        initData(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        initAdapter();
    }

    private void initData(String something) {
        AddTeamUserRequest addTeamUserRequest = new AddTeamUserRequest();
        // The typed text goes into the phone field whether it is a number or a name.
        addTeamUserRequest.phone = something;
        addTeamUserRequest.team_id = teamId;
        BaseProvider.request(new HttpRequest(addTeamUserRequest).build(this), new OnJsonCallBack<List<OrgItemRequest.DataBean.DoctorListBean>>() {
            @Override
            public void onResult(List<OrgItemRequest.DataBean.DoctorListBean> o){
                // A null or empty reply shows the no-data state and leaves grouplist and the
                // adapter's rows as they were.
                if (o != null && o.size() > 0) {
                    if (grouplist == null) {
                        grouplist = new ArrayList<>();
                    }
                    // Clearing before addAll replaces the previous search's doctors instead of
                    // appending, e.g. 3 old rows and 2 new results give 2 rows.
                    grouplist.clear();
                    grouplist.addAll(o);
                    showNormal();
                    setData(grouplist);

                } else {
                    showNoData();
                }
            }

            // Server errors and transport failures are both shown to the user as a toast.
            @Override
            public void onError(String showMsg) {
                super.onError(showMsg);
                showToast(showMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }
        });
    }

    private void setData(List<OrgItemRequest.DataBean.DoctorListBean> list) {
        addTeamUserAdapter.setList(list);
    }


    private void initAdapter() {
        // Built before any search, while grouplist is still null; rows come from later setData
        // calls.
        addTeamUserAdapter = new AddTeamUserAdapter(this, R.layout.layout_add_team_user_item, grouplist);
        // Registers the agree button so its taps reach onItemChildClick, with the tapped button
        // passed as the view.
        addTeamUserAdapter.addChildClickViewIds(R.id.agree);
        addTeamUserAdapter.setOnItemChildClickListener(this);
        recy_adduser.setAdapter(addTeamUserAdapter);
    }

    @Override
    protected View getLoadingTargetView() {
        // Names the list as the loading target view for the base activity.
        return findViewById(R.id.recy_adduser);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_add_team_user;
    }


    @OnClick({R.id.tt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt:
                // Tapping tt empties the search box if it has any text; the list keeps its last
                // results.
                if (finddoctor.getText().toString() != null && finddoctor.getText().toString().length() > 0) {
                    finddoctor.setText("");
                }
                break;
        }
    }

    /**
     * 添加成员同意
     *
     * @param name
     */
    private void agreeData(String name, View view) {
        AddTeamUserByIdRequest addTeamUserByIdRequest = new AddTeamUserByIdRequest();
        addTeamUserByIdRequest.id = teamId;
        // The doctor is identified to the server by IM user name, and the team by teamId.
        addTeamUserByIdRequest.im_user_name = name;
        BaseProvider.request(new HttpRequest(addTeamUserByIdRequest).build(this), new OnJsonCallBack<Boolean>() {
            @Override
            public void onResult(Boolean o) {
                // Only an explicit true changes the button; false leaves it tappable, so the
                // doctor can be invited again.
                if (Boolean.TRUE.equals(o)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // view is the tapped agree button itself, because findViewById on a
                            // view returns that view when its own id matches. It is greyed,
                            // stripped of its background and disabled, which blocks a second
                            // request.
                            TextView text = view.findViewById(R.id.agree);
                            text.setText(getString(R.string.team_add_waiting));
                            text.setTextColor(getResources().getColor(R.color.color_cccccc));
                            text.setBackground(null);
                            text.setEnabled(false);
                        }
                    });
                }

            }

            // Errors and failures here only reach the base callback: no toast is shown and the
            // button stays as it was.
            @Override
            public void onError(String showMsg) {
                super.onError(showMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the last search result.
        OrgItemRequest.DataBean.DoctorListBean bean = (OrgItemRequest.DataBean.DoctorListBean) adapter.getData().get(position);
        String status = bean.getStatus();
        // Only status "0" sends an invite; taps on rows with any other status are ignored.
        switch (status) {
            case "0":
                agreeData(bean.getIm_user_name(), view);
                break;
        }
    }
}
