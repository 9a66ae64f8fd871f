/*
 * Lists the user's teams, reloading them from the server every time the screen resumes, and lets
 * the user create a team from the toolbar's right text button. Creating a team first checks the
 * cached user info for a real name. Without one, a dialog offers to open the verification screen.
 * Otherwise an input dialog asks for a name, the name is posted, and the settings screen of the
 * new team opens with the id from the response. Tapping an existing team opens the same settings
 * screen, so both paths pass the team id under the "teamid" extra.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.MTeamsAdapter;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.MyTeamsBean;
import com.dalvodor.medical.doctor.httputils.CreateTeamRequest;
import com.dalvodor.medical.doctor.httputils.MyTeamsRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.InputDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.RengzhengActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamsActivity extends BaseActivity implements OnItemClickListener {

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
    @BindView(R.id.recy_teams)
    RecyclerView recyTeams;
    /**
     * Created in initAdapter from initViewAndData and refilled by setData on every successful
     * load.
     */
    private MTeamsAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated fields and the right_tv click handler against this activity's window.
    ButterKnife.bind(MyTeamsActivity.this);
  }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_teams;
    }

    @Override
    protected void initViewAndData() {
        // The right text button becomes the create-team entry; its clicks reach onViewClicked.
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("+创建团队");
        rightTv.setTextColor(getResources().getColor(R.color.colorAccent));
        tvTitle.setText(R.string.my_teams);
        recyTeams.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here instead of in initViewAndData re-fetches the list whenever the screen
        // returns to the foreground, for example after a team was created or edited in
        // TeamSettingActivity.
        initData();
    }

    private void initData() {
        MyTeamsRequest request = new MyTeamsRequest();

        BaseProvider.request(
                new HttpRequest(request).build(this),
                new OnJsonCallBack<List<MyTeamsBean>>() {

                    @Override
                    public void onResult(List<MyTeamsBean> s) {
                        // A null response is ignored, so the rows from the previous load stay on
                        // screen.
                        if (s != null) {
                            setData(s);

                        }

                    }

                    @Override
                    public void onError(String e) {
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(String t) {
                        super.onFailed(t);
                    }
                });
    }

    private void setData(List<MyTeamsBean> s) {
        // Replacing the whole list keeps repeated resumes from stacking duplicate rows.
        adapter.setList(s);
    }

    private void initAdapter() {
        adapter = new MTeamsAdapter();
        adapter.setOnItemClickListener(this);
        recyTeams.setAdapter(adapter);

    }


    @OnClick(R.id.right_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                // Reads the user info object cached under "USERDATA" / "user_info"; the cast
                // assumes that is what was stored there.
                LoginEaseInfoRequest.DataBean userInfo =  (LoginEaseInfoRequest.DataBean)SharedPreferencesUtil.getPreferences(this,"USERDATA" , "user_info");
                // If the cached info has no user, the click does nothing.
                if(!DataTool.isEmpty(userInfo.getUser())){
                    // A missing real name leads to the verification prompt instead of the creation
                    // dialog.
                    if(DataTool.isNullString(userInfo.getUser().getRealName())){
                        new MessageDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("请先完成实名认证")
                                // 确定按钮文本
                                .setConfirm("去认证")
                                .setCancel(null)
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
                    }else{
                        new InputDialog.Builder(this)
                                .setTitle("创建团队")
                                .setHint("请输入您的团队名称")
                                // 确定按钮文本
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new InputDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog, String content) {
                                        // Only an exactly empty name is rejected; a name made of
                                        // spaces is passed on to createTeam.
                                        if(content.isEmpty()){
                                            showToast("团队名称不能为空");
                                        }else{

                                            createTeam(content);
                                        }


                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                    }
                }

                break;
            default:
                break;
        }
    }


    private void createTeam(String name) {
        CreateTeamRequest request =new CreateTeamRequest();
        // The team name travels as a public field of the request object.
        request.name = name;
        BaseProvider.request(
                new HttpRequest(request).build(this),
                new OnJsonCallBack<String>() {

                    @Override
                    public void onResult(String s) {
                        try {
                            // The response is parsed as a JSON object that carries the new team's
                            // id. For example, {"id":"42"} opens TeamSettingActivity with teamid
                            // "42". If the text is not JSON or has no "id", the JSONException is
                            // only printed and no screen opens.
                            JSONObject jb = new JSONObject(s);
                            String id =  jb.getString("id");
                            startActivity(new Intent(MyTeamsActivity.this, TeamSettingActivity.class)
                                    .putExtra("teamid",id));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String e) {
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(String t) {
                        super.onFailed(t);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the settings of the tapped team by its id. The cast relies on setData being the
        // adapter's only data source.
        MyTeamsBean f =  (MyTeamsBean) adapter.getData().get(position);
        startActivity(new Intent(MyTeamsActivity.this, TeamSettingActivity.class)
                .putExtra("teamid",f.getId()));
    }
}
