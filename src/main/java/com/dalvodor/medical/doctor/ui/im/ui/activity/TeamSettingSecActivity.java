/*
 * Lets the user change a team's avatar and name, or leave the team (the confirmation text asks
 * about dissolving it). The team id, name and avatar URL arrive as intent extras in
 * initViewAndData and are kept in fields that the later requests read. Clicks on the three setting
 * bars all go through onViewClicked. The avatar bar opens an image picker whose result returns in
 * onActivityResult; updateHeadImg uploads the file to OSS storage and updateHeadImg2 saves the
 * returned URL. The name and exit bars open dialogs that lead to UpdateTeam and exitTeam, and
 * every network callback posts its UI work to the main thread with runOnUiThread.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.ExitTeamRequest;
import com.dalvodor.medical.doctor.httputils.UpdateHeadImgTeamRequest;
import com.dalvodor.medical.doctor.httputils.UpdateTeamNameRequest;
import com.dalvodor.medical.doctor.network.OssService;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.InputDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.widget.SettingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.UUID;

/**
 * im
 * 自定义群设置
 */
public class TeamSettingSecActivity extends BaseActivity {
    /**
     * Filled from the launching intent: teamId keys every request sent from here, teamName is only
     * shown and used as the rename hint, and teamImg is only used for the first avatar load.
     */
    private String teamId;
    private String teamName;
    private String teamImg;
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
    @BindView(R.id.iv_team_avatar)
    AppCompatImageView ivTeamAvatar;
    //群头像
    @BindView(R.id.sb_team_avatar)
    SettingBar sbTeamAvatar;
    //群命名
    @BindView(R.id.sb_team_name)
    SettingBar sbTeamName;
    //退出
    @BindView(R.id.sb_team_exit)
    SettingBar sbTeamExit;


    /**
     * Covers the whole avatar flow: updateHeadImg shows it, and it is closed when the upload or
     * the save ends in success or error; it is built non-cancelable so it cannot be dismissed
     * mid-upload.
     */
    private LoadingDailog loadingdialog;

    @Override
    protected void initViewAndData() {
        setTitle(R.string.team_setting);
        Intent intent = getIntent();
        // Extra keys must match the caller exactly: "teamid" is all lower case while the other two
        // are camel case.
        teamId = intent.getStringExtra("teamid");
        teamName = intent.getStringExtra("teamName");
        teamImg = intent.getStringExtra("teamImg");
        // CircleCrop makes the avatar round, and if loading teamImg fails the default team
        // drawable is shown instead.
        Glide.with(this).load(teamImg)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.mp_ic_my_teams)
                .into(ivTeamAvatar);
        // The current name is shown as the bar's right-side hint; UpdateTeam replaces it after a
        // successful rename.
        sbTeamName.setRightHint(teamName);

        loadingdialog = new LoadingDailog.Builder(this)
                .setMessage("上传中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method through the generated
        // TeamSettingSecActivity_ViewBinding; those fields stay null until this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_team_setting_sec;
    }


    /**
     * The binding class routes all three setting bars here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.sb_team_avatar, R.id.sb_team_exit, R.id.sb_team_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 1 is what onActivityResult checks to recognise the picker's result;
            // only the first returned path is used, matching single selection.
            case R.id.sb_team_avatar:
                //群头像
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .start(TeamSettingSecActivity.this, 1); // 打开相册
                break;
            // The current name is only a hint, not prefilled text; confirming leads to UpdateTeam.
            case R.id.sb_team_name:
                //群命名
                new InputDialog.Builder(this)
                        .setTitle("编辑团队名称")
                        .setHint(teamName)
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog,String content) {
                                // Only an exactly empty string is rejected, and then nothing is
                                // sent; the text is passed on untrimmed.
                                if (content.isEmpty()) {
                                    showToast("团队名称不能为空");
                                    return;
                                }
                                UpdateTeam(content);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            // Nothing is sent until the user confirms; cancel just closes the dialog.
            case R.id.sb_team_exit:
                //退出  sb_team_exit
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要解散此团队吗？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                //退出
                                exitTeam();
                            }
                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 退出群聊
     */
    private void exitTeam() {
        // The logged-in user is read from stored preferences; if none is stored the method does
        // nothing and the screen stays open.
        LoginEaseInfoRequest.DataBean user_data = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(TeamSettingSecActivity.this, "USERDATA", "user_info");
        if (user_data != null) {
            ExitTeamRequest exitTeamRequest = new ExitTeamRequest();
            exitTeamRequest.id = teamId;
            // The server receives the team id together with the current user's IM user name.
            exitTeamRequest.im_user_name = user_data.getUser().getImUserName();
            BaseProvider.request(new HttpRequest(exitTeamRequest).build(TeamSettingSecActivity.this), new OnJsonCallBack<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    // Only a true result ends the screen, with RESULT_OK so the launching screen
                    // can react; other outcomes leave it open apart from the base callback
                    // handling.
                    if (result) {
                        // Posted to the main thread, like every other UI update made from these
                        // callbacks.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                }
            });
        }
    }

    /**
     * 修改团队名称
     */
    private void UpdateTeam(String content) {
        UpdateTeamNameRequest updateTeamNameRequest = new UpdateTeamNameRequest();
        updateTeamNameRequest.id = teamId;
        // content is the dialog text exactly as entered.
        updateTeamNameRequest.name = content;
        BaseProvider.request(new HttpRequest(updateTeamNameRequest).build(TeamSettingSecActivity.this), new OnJsonCallBack<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The shown name changes only when the server answers true.
                if (result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sbTeamName.setRightHint(content);
                            showToast("修改成功");
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: code 1 identifies the picker started in onViewClicked, and
        // RESULT_OK excludes a cancelled pick.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                // The picker returns its chosen file paths under "select_result".
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                updateHeadImg(result);
            }
        }
    }

    /**
     * Can be called from any thread: the show is posted to the main thread and skipped when the
     * dialog is already visible, so repeated calls show it once.
     */
    private void shoWDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && !loadingdialog.isShowing()) {
                    loadingdialog.show();
                }
            }
        });

    }

    /**
     * Counterpart to shoWDialog; a dialog that is already hidden is left alone.
     */
    private void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }


    /**
     * 上传头像
     */
    private void updateHeadImg(ArrayList<String> result) {
        // The dialog goes up before the list is checked, so the empty-list case right below must
        // close it again.
        shoWDialog();
        if (result.size() <= 0) {
            dismissDialog();
            return;
        }
        // Only the first selected path is uploaded.
        String url = result.get(0);
        if (TextUtils.isEmpty(url)) {
            result.remove(0);
            dismissDialog();
            return;
        }
        // A random "<uuid>.image" name gives every upload its own object name.
        String fileName = UUID.randomUUID() + ".image";
        // A new client is built for each upload with the endpoint and bucket name, and it is
        // initialised before beginupload starts sending the local file at url.
        OssService ossService = new OssService(getApplicationContext(), "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET",
                "oss-cn-beijing.aliyuncs.com", "back-web-datas");
        ossService.initOSSClient();

        // Progress is only logged; nothing on screen changes during the upload.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("progress", "上传进度：" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });


            }
        });

        ossService.setAliyunUploadView(new OssService.AliyunUploadView() {
            @Override
            public void UploadSuccess(String url) {
                Log.d("date", "Success url=" + url);
                // A non-empty URL goes on to updateHeadImg2, which keeps the dialog up until the
                // server has saved it; an empty one ends the flow here with an error toast.
                if (!url.isEmpty()) {
                    updateHeadImg2(url, teamId);
                } else {
                    dismissDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("图片服务器异常,地址不存在");
                        }
                    });
                }
            }

            @Override
            public void Uploaddefeated(String error) {
                // A failed upload ends the flow: the dialog is closed and the error text is shown
                // as a toast, on the main thread (the storage client calls back on its own).
                Log.d("date", "error=" + error);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error);
                    }
                });
            }
        });
        ossService.beginupload(TeamSettingSecActivity.this, fileName, url);
    }


    /**
     * Saves the uploaded avatar URL for the given team id on the server and, on success, shows it
     * in ivTeamAvatar.
     */
    private void updateHeadImg2(String url, String id) {

        UpdateHeadImgTeamRequest updateHeadImgTeamRequest = new UpdateHeadImgTeamRequest();
        updateHeadImgTeamRequest.id = id;
        updateHeadImgTeamRequest.avatar = url;
        // The callback is untyped and onResult does not inspect the result, so any delivered
        // result counts as success and refreshes the avatar.
        BaseProvider.request(new HttpRequest(updateHeadImgTeamRequest).build(TeamSettingSecActivity.this), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // url here is the storage URL from UploadSuccess, not the local file path,
                        // so the avatar now shows the stored copy.
                        Glide.with(TeamSettingSecActivity.this).load(url)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivTeamAvatar);
                        showToast("上传成功");
                    }
                });
            }

            @Override
            public void onError(String error) {
                // Both failure paths close the dialog after the base handling, since nothing else
                // would close it.
                super.onError(error);
                dismissDialog();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissDialog();
            }
        });
    }
}
