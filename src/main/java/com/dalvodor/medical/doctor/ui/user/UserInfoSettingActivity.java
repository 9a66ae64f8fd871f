/*
 * Shows and edits a doctor's own profile. On start it fetches the profile from the server, caches
 * it under the "USERDATA"/"user_info" preference and fills the setting rows. Tapping the phone,
 * email or landline row opens an input dialog, and a confirmed value is posted to the server. On
 * success the cached profile is read back, only that field is changed and written again, and the
 * row is updated. Tapping the avatar opens an image picker; the chosen image is uploaded to object
 * storage, then its URL is sent to the server and cached, with one loading dialog kept open across
 * both steps.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.httputils.UpdateDocterPicRequest;
import com.dalvodor.medical.doctor.httputils.UserInfoSettingRequest;
import com.dalvodor.medical.doctor.network.OssService;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.PhoneDialog;
import com.dalvodor.medical.doctor.widget.SettingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 我的信息设置界面
 */

public class UserInfoSettingActivity extends BaseActivity {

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
    /**
     * Round avatar image, filled by Glide in setData and again after a successful avatar upload.
     */
    @BindView(R.id.iv_setting_avatar)
    AppCompatImageView ivSettingAvatar;
    @BindView(R.id.sb_setting_avatar)
    SettingBar sbSettingAvatar;
    @BindView(R.id.sb_setting_name)
    SettingBar sbSettingName;
    @BindView(R.id.sb_setting_dept)
    SettingBar sbSettingDept;
    @BindView(R.id.sb_setting_position)
    SettingBar sbSettingPosition;
    @BindView(R.id.sb_setting_introduction)
    SettingBar sbSettingIntroduction;
    @BindView(R.id.sb_setting_phone)
    SettingBar sbSettingPhone;
    @BindView(R.id.sb_setting_email)
    SettingBar sbSettingEmail;
    @BindView(R.id.sb_setting_tel)
    SettingBar sbSettingTel;

    /**
     * Hints for the three input dialogs: they start as prompt text and are replaced by the server
     * value in setData, or by a value just saved, so a reopened dialog shows the current number or
     * address.
     */
    private String phone = "输入手机号码";
    private String email = "输入邮箱";
    private String tel = "输入固定电话";
    /**
     * Non-cancellable progress dialog used only by the avatar upload; shown in updateHeadImg and
     * closed on every exit path of that flow.
     */
    private LoadingDailog loadingdialog;

    @Override
    protected void initViewAndData() {
        // The profile fetch starts before the dialog is built; the dialog is needed only after the
        // user picks an image, which cannot happen first.
        setTitle(R.string.my_info);
        initData();
        loadingdialog = new LoadingDailog.Builder(this)
                .setMessage("上传中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
    }

    /**
     * Fetches the doctor profile asynchronously and parses the JSON string with Gson into
     * LoginEaseInfoRequest. A null or empty response, or one without data, is ignored, leaving the
     * layout's defaults on screen.
     */
    private void initData() {
        DoctorRequest mDoctorRequest = new DoctorRequest();
        BaseProvider.request(new HttpRequest(mDoctorRequest).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                if (o != null && o.toString().length() > 0) {
                    Gson gson = new Gson();
                    LoginEaseInfoRequest loginEaseInfoRequest = gson.fromJson(o.toString(), LoginEaseInfoRequest.class);
                    if (loginEaseInfoRequest.getData() != null) {
                        // The profile is cached before it is shown; addTelData, addEmailData,
                        // addTel2Data and updateHeadImg2 later read this cached object back and
                        // modify it.
                        SharedPreferencesUtil.putPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info", loginEaseInfoRequest.getData());
                        setData(loginEaseInfoRequest.getData());
                    }
                }
            }

            // Errors and failures only go to the base callback, so a failed fetch shows no toast
            // here.
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String fault) {
                super.onFailed(fault);
            }
        });
    }

    /**
     * Fills rows only when the user sub-object is present, and copies each text field only when it
     * is non-null and non-empty, so blank values keep the layout hint. Name, department and level
     * become right-side hints. Phone, landline and email become right-side text and also replace
     * the matching dialog hint fields.
     */
    private void setData(LoginEaseInfoRequest.DataBean dataBean) {
        if (dataBean.getUser() != null) {
            // Shows the head drawable while loading and the default avatar if loading fails,
            // cropped to a circle.
            Glide.with(this).load(dataBean.getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.head).error(R.drawable.em_default_avatar).into(ivSettingAvatar);
            if (dataBean.getDoctorName() != null && !dataBean.getDoctorName().isEmpty())
                sbSettingName.setRightHint(dataBean.getDoctorName());
            if (dataBean.getPractisingDeptName() != null && !dataBean.getPractisingDeptName().isEmpty())
                sbSettingDept.setRightHint(dataBean.getPractisingDeptName());
            if (dataBean.getLevel() != null && !dataBean.getLevel().isEmpty())
                sbSettingPosition.setRightHint(dataBean.getLevel());
            if (dataBean.getContactPhone() != null && !dataBean.getContactPhone().isEmpty()) {
                phone = dataBean.getContactPhone();
                sbSettingPhone.setRightText(dataBean.getContactPhone());
            }
            if (dataBean.getTelephone() != null && !dataBean.getTelephone().isEmpty()) {
                tel = dataBean.getTelephone();
                sbSettingTel.setRightText(dataBean.getTelephone());
            }
            if (dataBean.getEmail() != null && !dataBean.getEmail().isEmpty()) {
                email = dataBean.getEmail();
                sbSettingEmail.setRightText(dataBean.getEmail());
            }
        }
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_user_info_setting;
    }


    /**
     * Dispatches taps by view id. The name, department and position rows are not listed, so
     * tapping them does nothing. The builder local is reused by the three dialog cases.
     */
    @OnClick({R.id.sb_setting_tel, R.id.sb_setting_email, R.id.sb_setting_avatar, R.id.sb_setting_phone, R.id.sb_setting_introduction})
    public void onViewClicked(View view) {
        PhoneDialog.Builder builder = null;
        switch (view.getId()) {
            case R.id.sb_setting_avatar:
                // Single selection with a camera option; the picked paths come back in
                // onActivityResult under request code 1.
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .start(UserInfoSettingActivity.this, 1); // 打开相册

                break;
            case R.id.sb_setting_introduction:
                startActivity(new Intent(this, IntroductionEditActivity.class));
                break;
            case R.id.sb_setting_phone:
                // Confirm accepts only input of exactly 11 characters. For example, a 10-character
                // entry shows the phone error toast and nothing is sent. Cancel does nothing.
                builder = new PhoneDialog.Builder(UserInfoSettingActivity.this).setTitle("请填写手机号").setHint(phone).setType("phone").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new PhoneDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        if (content.length() != 11) {
                            showToast(R.string.common_phone_input_error);
                            return;
                        }
                        addTelData(content);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
                builder.show();
                break;
            case R.id.sb_setting_email:
                // Only empty input is rejected, silently; the address is sent as typed with no
                // format check in this method.
                builder = new PhoneDialog.Builder(UserInfoSettingActivity.this).setTitle("请填写邮箱").setHint(email).setType("email").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new PhoneDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        if (content.isEmpty()) {
                            return;
                        }
                        addEmailData(content);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
                builder.show();
                break;
            case R.id.sb_setting_tel:
                // As with email, only empty input is rejected; the number with its area code is
                // sent as typed.
                builder = new PhoneDialog.Builder(UserInfoSettingActivity.this).setTitle("请填写带区号的固定电话").setHint(tel).setType("tel").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new PhoneDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        if (content.isEmpty()) {
                            return;
                        }
                        addTel2Data(content);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
                builder.show();
                break;
        }

    }

    /**
     * Posts a request with only the telephone field set. On success the cached profile gets the
     * new landline and is written back, then the row and the dialog hint are updated. On failure
     * or error the server's message is shown and neither the cache nor the row changes.
     */
    private void addTel2Data(String content) {
        UserInfoSettingRequest mSettingRequest = new UserInfoSettingRequest();
        mSettingRequest.telephone = content;
        BaseProvider.request(new HttpRequest(mSettingRequest).build(UserInfoSettingActivity.this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                LoginEaseInfoRequest.DataBean dataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info");
                dataBean.setTelephone(content);
                SharedPreferencesUtil.putPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info", dataBean);

                sbSettingTel.setRightText(content);
                tel = content;
                showToast("添加成功");
            }

            @Override
            public void onFailed(String fault) {
                super.onFailed(fault);
                showToast(fault);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }
        });
    }

    /**
     * Same flow as addTel2Data, but for the email field of the request and of the cached profile.
     */
    private void addEmailData(String content) {
        UserInfoSettingRequest mSettingRequest = new UserInfoSettingRequest();
        mSettingRequest.email = content;
        BaseProvider.request(new HttpRequest(mSettingRequest).build(UserInfoSettingActivity.this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                LoginEaseInfoRequest.DataBean dataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info");
                dataBean.setEmail(content);
                SharedPreferencesUtil.putPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info", dataBean);
                sbSettingEmail.setRightText(content);
                email = content;
                showToast("添加成功");
            }

            @Override
            public void onFailed(String fault) {
                super.onFailed(fault);
                showToast(fault);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }
        });
    }

    /**
     * Same flow for the contact phone. Here the success work is posted to the main thread with
     * runOnUiThread; content is final so the anonymous classes can capture it.
     */
    private void addTelData(final String content) {
        UserInfoSettingRequest mSettingRequest = new UserInfoSettingRequest();
        mSettingRequest.contactPhone = content;
        BaseProvider.request(new HttpRequest(mSettingRequest).build(UserInfoSettingActivity.this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                // The preference update, the row text, the hint field and the toast all run inside
                // this posted runnable.
                UserInfoSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginEaseInfoRequest.DataBean dataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info");
                        dataBean.setContactPhone(content);
                        SharedPreferencesUtil.putPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info", dataBean);
                        sbSettingPhone.setRightText(content);
                        phone = content;
                        showToast("添加成功");
                    }
                });

            }

            @Override
            public void onFailed(String fault) {
                super.onFailed(fault);
                showToast(fault);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }
        });
    }


    /**
     * Acts only on a successful result for request code 1 with data; any other result, including a
     * cancelled picker, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(
                        ImageSelector.SELECT_RESULT);
                //在这里获取到选择到的图片
                //图片上传
                updateHeadImg(images);
            }
        }
    }

    /**
     * Posts to the main thread and shows the dialog only if it is not already showing, so repeated
     * calls never stack dialogs.
     */
    private void shoWDialog() {
        UserInfoSettingActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && !loadingdialog.isShowing()) {
                    loadingdialog.show();
                }
            }
        });
    }

    /**
     * Mirror of shoWDialog: posted to the main thread and a no-op when the dialog is already
     * closed.
     */
    private void dismissDialog() {
        UserInfoSettingActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }


    /**
     * The dialog is shown before any check, so each branch must end by dismissing it. An empty
     * list takes the else branch, and the storage and server callbacks dismiss it later. Only the
     * first path is used, matching the single-select picker.
     */
    private void updateHeadImg(ArrayList<String> images) {
        shoWDialog();
        if (images.size() > 0) {
            final String path = images.get(0);
            // An empty path closes the dialog shown above before returning.
            if (TextUtils.isEmpty(path)) {
                images.remove(0);
                dismissDialog();
                return;
            }
            // The storage object key is a random UUID plus ".jpg", so each upload gets a new key
            // rather than reusing a name from the device path.
            String time = UUID.randomUUID() + ".jpg";

            // A new client is built for every upload from the application context, credentials,
            // endpoint and bucket name. initOSSClient must run before beginupload.
            OssService mAliOssService = new OssService(UserInfoSettingActivity.this.getApplicationContext(),
                    "YOUR_OSS_ACCESS_KEY_ID", //key
                    "YOUR_OSS_ACCESS_KEY_SECRET",  //secret

                    "oss-cn-beijing.aliyuncs.com",  //endPoint
                    "back-web-datas"); //空间名

            mAliOssService.initOSSClient(); //动态初始化oss

            // Both callbacks are registered before beginupload is called, so none is missed.
            mAliOssService.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                    // Progress is only logged; the runnable posted below has an empty body, so the
                    // screen shows no percentage.
                    Log.d("progress", "上传进度：" + progress);
                    UserInfoSettingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            mAliOssService.setAliyunUploadView(new OssService.AliyunUploadView() {

                // A non-empty URL moves on to updateHeadImg2, which keeps the loading dialog open
                // until the server has recorded the URL. An empty URL ends the flow here with a
                // toast.
                @Override
                public void UploadSuccess(String url) {
                    // 访问地址：
                    Log.d("date", "Success url=" + url);

                    if (!url.isEmpty()) {
                        updateHeadImg2(url);
                    } else {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("图片服务器异常,地址不存在");
                            }
                        });
                    }
                }

                @Override
                public void Uploaddefeated(final String message) {
                    // 失败的回调
                    Log.d("date", "error=" + message);
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    // the storage client calls back on its own thread; the toast goes to the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message);
                        }
                    });
                }
            });
            //动态指定key
            mAliOssService.beginupload(UserInfoSettingActivity.this, time, path);
        } else {
            dismissDialog();
        }

    }

    /**
     * Posts the uploaded URL as doctorPic. On success it sets the avatar on the cached user,
     * writes the profile back, and reloads the round image from the URL without a placeholder.
     * Success, failure and error all dismiss the dialog opened in updateHeadImg, so that dialog is
     * closed whatever the server answers.
     */
    private void updateHeadImg2(final String url) {
        UpdateDocterPicRequest mSettingRequest = new UpdateDocterPicRequest();
        mSettingRequest.doctorPic = url;
        BaseProvider.request(new HttpRequest(mSettingRequest).build(UserInfoSettingActivity.this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                LoginEaseInfoRequest.DataBean dataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info");
                dataBean.getUser().setAvatar(url);
                SharedPreferencesUtil.putPreferences(UserInfoSettingActivity.this, "USERDATA", "user_info", dataBean);
                Glide.with(UserInfoSettingActivity.this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivSettingAvatar);
                dismissDialog();
                showToast("上传成功");
            }

            @Override
            public void onFailed(String fault) {
                super.onFailed(fault);
                dismissDialog();
                showToast(fault);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                dismissDialog();
                showToast(error);
            }
        });
    }
}
