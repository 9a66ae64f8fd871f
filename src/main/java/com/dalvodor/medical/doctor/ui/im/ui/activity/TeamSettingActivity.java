/*
 * Shows one team's members to the signed-in user, lets the team owner add or remove members, and
 * lets any other member leave. Each onResume reads the team id from the launching intent and the
 * cached login record, then fetches team info. setData compares the user's IM name with the owner
 * to pick the role, fills the list and keeps the full member list in teamlist. The search box
 * filters that list on every keystroke, and the remove button toggles a delete mode that the item
 * handlers check. Member deletion and leaving the team both send the same delete-member request.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.TeamSettingAdapter;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.TeamInfoBean;
import com.dalvodor.medical.doctor.httputils.DelTeamUserRequest;
import com.dalvodor.medical.doctor.httputils.GetTeamInfoRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter listener, both for taps on whole rows and for taps on the delete icon
 * inside a row.
 */
public class TeamSettingActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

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
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.remove_tv)
    TextView removeTv;
    @BindView(R.id.recy_teams_setting)
    RecyclerView recyTeamsSetting;
    @BindView(R.id.sel_ll)
    LinearLayout selLl;
    @BindView(R.id.tt)
    TextView tt;
    private TeamSettingAdapter adapter;
    /**
     * True while delete mode is on; the adapter then shows delete icons, and row taps no longer
     * open contact details.
     */
    private boolean isManager;
    private String teamId;
    /**
     * Cached login record. If it is null nothing is requested, and the click handlers assume it
     * was loaded.
     */
    private LoginEaseInfoRequest.DataBean user_info;
    /**
     * Unfiltered member list from the latest response; filterData always starts from this list,
     * not from what the adapter currently shows.
     */
    protected List<TeamInfoBean.UsersBean> teamlist;
    /**
     * Filled only when the user is the owner; passed on to the second settings screen.
     */
    private String teamImg = "";
    private String teamName = "";
    /**
     * Owner's IM name. It stays empty until the first response arrives, so right-button taps
     * before that do nothing.
     */
    private String ImOw = "";


    @Override
    protected void initViewAndData() {
        rightTv.setVisibility(View.VISIBLE);
        recyTeamsSetting.setLayoutManager(new LinearLayoutManager(this));
        // Filters after every change, including the clearing done by the tt button, so emptying
        // the box restores the full list.
        finddoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterData(editable.toString());
            }
        });
        finddoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the event, because filtering
                // has already run as the user typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputmanger = (InputMethodManager) finddoctor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(TeamSettingActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
        // Reloading on every resume refreshes the members after returning from the add-member
        // screen or a contact's details.
        initData();
    }

    private void initAdapter() {
        adapter = new TeamSettingAdapter();
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(this);
        // Registering del_iv is what makes onItemChildClick fire for that icon.
        adapter.addChildClickViewIds(R.id.del_iv);
        adapter.setOnItemChildClickListener(this);
        recyTeamsSetting.setAdapter(adapter);
    }

    private void initData() {
        teamId = getIntent().getStringExtra("teamid");
        user_info = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
        if (user_info != null) {
            GetTeamInfoRequest getTeamInfoRequest = new GetTeamInfoRequest();
            getTeamInfoRequest.id = teamId;
            getTeamInfoRequest.im_user_name = user_info.getUser().getImUserName();
            // Only a non-null result is applied. Errors and failures go to the base callback, and
            // this screen shows nothing for them.
            BaseProvider.request(new HttpRequest(getTeamInfoRequest).build(this), new OnJsonCallBack<TeamInfoBean>() {
                @Override
                public void onResult(TeamInfoBean teamInfoBean) {
                    if (teamInfoBean != null) {
                        setData(teamInfoBean);
                    }

                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                }

                @Override
                public void onFailed(String failedMessage) {
                    super.onFailed(failedMessage);
                }
            });
        }
    }

    private void setData(TeamInfoBean teamInfoBean) {
        tvTitle.setText(teamInfoBean.getName());
        ImOw = teamInfoBean.getOwner();
        teamlist = teamInfoBean.getUsers();
        // A user who is not the owner loses the add/remove row, and the right button becomes
        // "quit".
        if (!user_info.getUser().getImUserName().equals(teamInfoBean.getOwner())) {
            selLl.setVisibility(View.GONE);
            rightTv.setText(R.string.team_quit);
        }else{
            rightTv.setText(R.string.team_setting);
            teamImg = teamInfoBean.getAvatar();
            teamName =  teamInfoBean.getName();
        }
        // An empty or missing member list leaves whatever the adapter already shows.
        if(teamInfoBean.getUsers()!=null){
            if(teamInfoBean.getUsers().size()>0){
                adapter.setList(teamInfoBean.getUsers());
                filterData(finddoctor.getText().toString());
            }
        }

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_team_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to views only after the base class has handled creation.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.right_tv, R.id.add_tv, R.id.remove_tv,R.id.tt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                // Guards against taps before team info has loaded; the same owner comparison as in
                // setData picks between settings and quitting.
                if (!ImOw.isEmpty()) {
                    if (user_info.getUser().getImUserName().equals(ImOw)) {
                        // Request code 1; whatever result comes back is handled in
                        // onActivityResult.
                        startActivityForResult(new Intent(this, TeamSettingSecActivity.class).putExtra("teamid", teamId).putExtra("teamImg",teamImg).putExtra("teamName",teamName), 1);
                    } else {
                        quitTeam();
                    }
                }

                break;
            case R.id.add_tv:
                startActivity(new Intent(this, SelMemberActivity.class).putExtra("id", teamId).putExtra("type", "addteams"));
                break;
            case R.id.remove_tv:
                // Each tap flips delete mode, and the label, text color and adapter icons follow
                // the new value.
                isManager = !isManager;
                removeTv.setText(isManager ? "取消删除":"删除成员");
                removeTv.setTextColor(isManager ? getResources().getColor(R.color.color_858585) : getResources().getColor(R.color.color_222222));
                adapter.changetShowDelImage(isManager);
                break;
            case  R.id.tt:
                // Clearing the text triggers afterTextChanged, which restores the full member
                // list.
                if(finddoctor.getText().toString()!=null&&finddoctor.getText().toString().length()>0){
                    finddoctor.setText("");
                }
                break;
        }
    }

    private void quitTeam() {
        DelTeamUserRequest delTeamUserRequest = new DelTeamUserRequest();
        delTeamUserRequest.id = teamId;
        delTeamUserRequest.im_user_name = user_info.getUser().getImUserName();
        // Leaving the team is a delete-member request made with the user's own IM name.
        BaseProvider.request(new HttpRequest(delTeamUserRequest).build(this), new OnJsonCallBack<Boolean>() {
            @Override
            public void onResult(Boolean delBool) {
                // Only a true result closes the screen; false leaves the user on it.
                if (delBool == true) {
                    finish();
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                showToast(errorMessage);
            }

            @Override
            public void onFailed(String failedMessage) {
                super.onFailed(failedMessage);
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // In delete mode row taps are ignored, so the only action available is the delete icon.
        if (!isManager) {
            TeamInfoBean.UsersBean item = (TeamInfoBean.UsersBean) adapter.getData().get(position);
            startActivityForResult(new Intent(this, ContactDetailsActivity.class).putExtra("imUserId", item.getIm_user_name()), 200);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The member and position are captured when the icon is tapped; the dialog's confirm uses
        // these captured values.
        final TeamInfoBean.UsersBean usersBean = (TeamInfoBean.UsersBean) adapter.getData().get(position);
        if (view.getId() == R.id.del_iv) {
            new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定删除此成员吗？")
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                            delUser(usersBean.getIm_user_name(), position);

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();

        }
    }

    private void delUser(String im_user_name, int position) {
        DelTeamUserRequest delTeamUserRequest = new DelTeamUserRequest();
        delTeamUserRequest.id = teamId;
        delTeamUserRequest.im_user_name = im_user_name;
        BaseProvider.request(new HttpRequest(delTeamUserRequest).build(this), new OnJsonCallBack<Boolean>() {
            @Override
            public void onResult(Boolean b) {
                if (b == true) {
                    // Removes the member's row by IM name, since the shown list may have changed
                    // since the tap, and drops the member from the full list as well.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        TeamInfoBean.UsersBean item = adapter.getData().get(i);
                        if (im_user_name.equals(item.getIm_user_name())) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < teamlist.size(); i++) {
                        if (im_user_name.equals(teamlist.get(i).getIm_user_name())) {
                            teamlist.remove(i);
                            break;
                        }
                    }
                    showToast("删除成功");
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                showToast(errorMessage);
            }

            @Override
            public void onFailed(String failedMessage) {
                super.onFailed(failedMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the team settings (request code 1: the team was dissolved) closes this
        // screen and passes RESULT_OK back to its caller; the contact details' result (200) does not.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 查询
     */
   private void filterData(String trim) {
        // Matching is a case-sensitive substring test on the real name. For example, "li" keeps
        // "Li Wei" and "Ali" but drops "LIN".
        List<TeamInfoBean.UsersBean> taskItemModelList =  new ArrayList<>();
        if (TextUtils.isEmpty(trim)){
            taskItemModelList = teamlist;
        }else if (teamlist != null) {
            taskItemModelList.clear();
            // Locks on the shared teamlist while copying the matches into the new list.
            synchronized (teamlist) {
                for (TeamInfoBean.UsersBean item : teamlist) {
                    if (item.getReal_name().contains(trim)) {
                        taskItemModelList.add(item);
                    }
                }
            }
        }
        // An empty query hands the adapter teamlist itself; otherwise it gets the newly built list
        // of matches.
        adapter.setNewData(taskItemModelList);
    }
}
