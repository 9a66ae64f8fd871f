/*
 * Drives a login screen that signs a user in by phone number and SMS code or through QQ/WeChat,
 * and funnels both into one server flow. A login-button click or a Umeng third-party success calls
 * IsRegister, which asks the server whether the account exists and then branches to doLogin, to
 * RegisterUser, or back to the host through Callback.loginWith. doLogin and RegisterUser both
 * store the returned token and user through saveUserInfo. doGetEaseInfo then fetches the messaging
 * profile and signs into the Hyphenate EMClient before reporting loginSuccess or registerAccount
 * to the host. The loading dialog opened in IsRegister stays up across these chained requests, and
 * each login route first requires the protocol checkbox to be checked.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;
import cn.betatown.mobile.beitonelibrary.util.StringUtil;
import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.MedicalApplication;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.IsRegisPhoneBean;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.LoginUserBean;
import com.dalvodor.medical.doctor.httputils.GetEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.GetCodeRequest;
import com.dalvodor.medical.doctor.httputils.IsRegisterPhoneRequest;
import com.dalvodor.medical.doctor.httputils.LoginRequest;
import com.dalvodor.medical.doctor.httputils.RegisterUserRequest;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.ui.account.BrowsePathActivity;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.view.AppDialog;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.dalvodor.medical.doctor.widget.UserHelper;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.UmengLogin;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.HttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the Umeng login listener, so QQ/WeChat authorisation results arrive in onSucceed
 * on this fragment.
 */
public class LoginAuthFragment extends BaseFragment implements UmengLogin.OnLoginListener {

    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.countDownButton)
    CountDownButton countDownButton;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.tvLoginType1)
    TextView tvLoginType1;
    @BindView(R.id.btnLogin)
    AppButton btnLogin;
    @BindView(R.id.ivQQLogin)
    ImageView ivQQLogin;
    @BindView(R.id.ivWechatLogin)
    ImageView ivWechatLogin;
    @BindView(R.id.ll_login_other)
    LinearLayout llLoginOther;
    @BindView(R.id.cbProtocol)
    AppCompatCheckBox cbProtocol;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    /**
     * Built once in initViewAndData; sendAuthCode shows a newly built dialog with the same title
     * instead of this one.
     */
    private AppDialog mSendAuthCodeDialog;
    /**
     * Host hooks for the results of the login flow; it stays null when the fragment is created
     * through the no-argument constructor.
     */
    private Callback mCallback;

    /**
     * No-argument form, as Android needs it to recreate a fragment; with it mCallback is left
     * null.
     */
    public LoginAuthFragment() {
    }

    /**
     * The host passes its Callback here, and the login, registration and switch-to-password
     * results are reported through it.
     */
    public LoginAuthFragment(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_loginauth;
    }


    /**
     * Runs once the layout is bound; it hides unavailable third-party logins, wires the clear
     * icon, builds the protocol links and prepares the code-sent dialog.
     */
    @Override
    protected void initViewAndData() {
        // A third-party icon is shown only when that app is installed on the device, because
        // UmengClient.login needs the app to authorise.
        if (!UmengClient.isAppInstalled(getContext(), Platform.QQ)) {
            ivQQLogin.setVisibility(View.GONE);
        }
        if (!UmengClient.isAppInstalled(getContext(), Platform.WECHAT)) {
            ivWechatLogin.setVisibility(View.GONE);
        }

        // When both icons are gone, the whole "other login" row is hidden so no empty section is
        // left on screen.
        if (ivQQLogin.getVisibility() == View.GONE &&
                ivWechatLogin.getVisibility() == View.GONE) {
            llLoginOther.setVisibility(View.GONE);
        }
        // The clear icon follows the phone field: it is INVISIBLE while the field is empty and
        // VISIBLE otherwise, so it still keeps its layout space.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtil.isEmpty(charSequence.toString())) {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //用户服务协议+隐私协议
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod must be set on the TextView before its ClickableSpans receive taps.
        // Each span paints its text black and underlined, overriding the grey colour applied to
        // the surrounding text.
        tvProtocol.setText(RxTextTool.getBuilder("已阅读并同意")
                .setForegroundColor(getResources().getColor(R.color.color_858585))
                .append("《用户服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "用户服务协议");
                        bundle.putString("path", HttpRequest.BaseUrl3 + "/pc-doctor/view/agreement/cooperatioAagreement.html?type=auth");
                        // Opens the agreement page in BrowsePathActivity with request code 100;
                        // the title and full URL travel in the Bundle under the keys "title" and
                        // "path".
                        jumpToForResult(BrowsePathActivity.class, 100, bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }
                })
                .append("和")
                .setForegroundColor(getResources().getColor(R.color.color_858585))
                .append("《隐私协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "隐私协议");
                        bundle.putString("path", HttpRequest.BaseUrl3 + "/pc-doctor/view/agreement/privacyAagreement.html");
                        jumpToForResult(BrowsePathActivity.class, 100, bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }
                })
                .create());
        //获取到验证码成功对话框
        mSendAuthCodeDialog = new AppDialog.Builder(getActivity())
                .setTitle("验证码获取成功，请及时查收")
                .setOnlyConfrim(true)
                .setPositive("确定", null)
                .build();
    }

    /**
     * Receives the Umeng login result and starts the registration check with an empty phone and
     * code, tagging the token with the platform name the server expects.
     */
    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
        switch (platform) {
            case QQ:
                // For example, a QQ success calls IsRegister("", "", "qq", token). The non-empty
                // type then sends an unregistered account to mCallback.loginWith instead of
                // RegisterUser.
                IsRegister("", "", "qq", data.getToken());
                break;
            case WECHAT:
                IsRegister("", "", "wechat", data.getToken());
                break;


        }
    }


    /**
     * One ButterKnife handler for all clickable views, dispatched on the view id.
     */
    @OnClick({R.id.countDownButton,
            R.id.ivClearPhone,
            R.id.ivQQLogin,
            R.id.ivWechatLogin,
            R.id.btnLogin,
            R.id.tvLoginType1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.countDownButton:
                //获取验证码
                String phone = etPhone.getText().toString();
                // The phone number is checked with isMobileNO2 before any request is made, so an
                // invalid number only shows a toast and the countdown never starts.
                if (StringUtil.isMobileNO2(phone)) {
                    sendAuthCode(phone);
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.ivClearPhone:
                // Clearing the text fires the TextWatcher, which then hides the clear icon.
                etPhone.getText().clear();
                break;
            case R.id.ivQQLogin:
                // Third-party login starts only when the protocol checkbox is ticked; otherwise
                // agreementSel shows the reminder toast.
                if (cbProtocol.isChecked()) {
                    UmengClient.login(getActivity(), Platform.QQ, this);
                } else {
                    agreementSel();
                }
                break;
            case R.id.ivWechatLogin:
                if (cbProtocol.isChecked()) {
                    UmengClient.login(getActivity(), Platform.WECHAT, this);
                } else {
                    agreementSel();
                }
                break;
            // Switching to password login is left to the host, and nothing happens when no
            // Callback was supplied.
            case R.id.tvLoginType1: {
                //切换到密码登录
                if (mCallback != null) {
                    mCallback.loginForPassword();
                }
                break;
            }
            case R.id.btnLogin:
                //登录
                String phone2 = etPhone.getText().toString();
                // The checks run in order, phone first and then code. The early return leaves
                // onViewClicked at once, so the keyboard stays open and no request is sent.
                if (!StringUtil.isMobileNO2(phone2)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String authCode = etAuthCode.getText().toString();
                if (StringUtil.isEmpty(authCode)) {
                    showToast("请输入验证码");
                    return;
                }
                //收起键盘
                KeyboardUtil.hideKeyboard(view);

                // The code path calls IsRegister with an empty type and token. That empty type is
                // what later steers a new account into RegisterUser.
                if (cbProtocol.isChecked()) {
                    IsRegister(phone2, authCode, "", "");

                } else {
                    agreementSel();
                }

                break;


        }
    }

    /**
     * Entry point of the shared login flow; the phone path passes mobile and code, and the
     * third-party path passes type and token, leaving the other pair empty.
     */
    private void IsRegister(String mobile, String code, String type, String token) {
        // This loading dialog is not reopened by doLogin, RegisterUser or doGetEaseInfo, so each
        // later success, failure or error branch must dismiss it.
        showLoadingDialog();
        IsRegisterPhoneRequest isRegisterPhoneRequest = new IsRegisterPhoneRequest();
        isRegisterPhoneRequest.phone = mobile;
        isRegisterPhoneRequest.thirdType = type;
        isRegisterPhoneRequest.thirdToken = token;
        HttpRequest request = new HttpRequest(isRegisterPhoneRequest);
        BaseProvider.request(request.build(getActivity()), new OnJsonCallBack<IsRegisPhoneBean>() {
            @Override
            public void onResult(IsRegisPhoneBean isRegisPhoneBean) {
                if (isRegisPhoneBean != null) {
                    // The flag is compared as the exact string "true", so any other value,
                    // including "TRUE", is treated as not registered.
                    if (isRegisPhoneBean.getIs_created().equals("true")) {
                        doLogin(mobile, code, "", type, token);
                    } else {
                        // An empty type means the phone/code path, so the server can register the
                        // user directly with that code. For a third-party token the host receives
                        // type and token through loginWith to finish the account itself.
                        if (DataTool.isNullString(type)) {
                            RegisterUser(mobile, code, "", type, token);
                        } else {
                            onDismissLoading();
                            mCallback.loginWith(type, token);
                        }
                    }
                } else {
                    onDismissLoading();
                    showToast("登录异常");
                }

            }

            @Override
            public void onFailed(String mMsg) {
                // Failure and error both dismiss the loading dialog and show the server message,
                // and the flow ends there.
                super.onFailed(mMsg);
                onDismissLoading();
                showToast(mMsg);
            }

            @Override
            public void onError(String mError) {
                super.onError(mError);
                onDismissLoading();
                showToast(mError);
            }


        });
    }

    /**
     * Registers with the phone and SMS code, and with the third-party fields when given.
     * IsRegister passes an empty password, so the account is created without one here.
     */
    private void RegisterUser(String phone, String code, String password, String thirdType, String thirdToken) {
        RegisterUserRequest request = new RegisterUserRequest();
        request.phone = phone;
        request.phoneCode = code;
        request.password = password;
        request.thirdToken = thirdToken;
        request.thirdType = thirdType;
        HttpRequest request1 = new HttpRequest(request);
        BaseProvider.request(request1.build(getActivity()), new OnJsonCallBack<LoginUserBean>() {
            @Override
            public void onResult(LoginUserBean loginUserBean) {
                // Stores the token first, then continues to the messaging login with isLogin
                // false, so the host is later told registerAccount rather than loginSuccess.
                saveUserInfo(loginUserBean);
                doGetEaseInfo(phone, loginUserBean.getUserInfo().getImUserName(), false);

            }

            @Override
            public void onFailed(String mMsg) {
                super.onFailed(mMsg);
                onDismissLoading();
                showToast(mMsg);
            }

            @Override
            public void onError(String mError) {
                super.onError(mError);
                onDismissLoading();
                showToast(mError);
            }


        });

    }

    /**
     * Shared reminder shown by each login route when the protocol checkbox is unticked.
     */
    private void agreementSel() {
        showToast("请先阅读并同意相关协议");
    }

    /**
     * Logs in an existing account with whichever credentials IsRegister passed on. The password is
     * always empty from this fragment, so the server relies on the phone code or the third-party
     * token.
     */
    private void doLogin(String mobile, String code, String password, String type, String token) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.phone = mobile;
        loginRequest.phoneCode = code;
        loginRequest.password = password;
        loginRequest.thirdType = type;
        loginRequest.thirdToken = token;
        HttpRequest mHttpRequest = new HttpRequest(loginRequest);
        BaseProvider.request(mHttpRequest.build(getActivity()), new OnJsonCallBack<LoginUserBean>() {
            @Override
            public void onResult(LoginUserBean result) {
                saveUserInfo(result);
                // Same continuation as RegisterUser, but isLogin is true, so a successful
                // messaging login ends in mCallback.loginSuccess.
                doGetEaseInfo(mobile, result.getUserInfo().getImUserName(), true);
            }

            @Override
            public void onFailed(String mMsg) {
                super.onFailed(mMsg);
                onDismissLoading();
                showToast(mMsg);
            }

            @Override
            public void onError(String mError) {
                super.onError(mError);
                onDismissLoading();
                showToast(mError);
            }


        });
    }

    /**
     * Fetches the messaging profile as a raw string, parses it with Gson, stores it and signs into
     * EMClient. Only after that sign-in succeeds is the host notified, which makes this the last
     * step of both login and registration.
     */
    private void doGetEaseInfo(String mobile, String pass, boolean isLogin) {
        GetEaseInfoRequest getEaseInfoRequest = new GetEaseInfoRequest();
        HttpRequest request = new HttpRequest(getEaseInfoRequest);
        BaseProvider.request(request.build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                if (o != null) {
                    LoginEaseInfoRequest easeInfoRequest;
                    // The body is parsed by hand because a string callback is used here. A
                    // response with no data field goes to the "登录失败!" toast branch.
                    easeInfoRequest = GsonUtil.GsonToBean(o.toString(), LoginEaseInfoRequest.class);
                    if (easeInfoRequest.getData() != null) {
                        LoginEaseInfoRequest.DataBean.UserBean user = easeInfoRequest.getData().getUser();

                        // The whole data object is saved under "user_info" in the "USERDATA"
                        // preferences before the EMClient login is attempted, so it is kept even
                        // if that login fails.
                        SharedPreferencesUtil.putPreferences(getActivity(), "USERDATA", "user_info", easeInfoRequest.getData());

                        // The IM user name returned by the server is used as the login for
                        // EMClient.
                        EMClient.getInstance().login(user.getImUserName(), user.getImUserName(), new EMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                // The EMClient result is handled on the UI thread because it
                                // dismisses the loading dialog and shows a Toast; the error code
                                // and message are put in the toast and the log.
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onDismissLoading();
                                        Toast.makeText(getActivity(), "登录失败!" + "错误码：" + i + "错误信息：" + s, Toast.LENGTH_SHORT).show();

                                    }
                                });
                                Log.e("kkk", i + "错误信息：" + s);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                // After a successful sign-in the IM name, real name and avatar are
                                // cached as strings in "USERDATA" for later screens.
                                SharedPreferencesUtil.putString("USERDATA", "userName", user.getImUserName());
                                SharedPreferencesUtil.putString("USERDATA", "passWord", user.getImUserName());
                                SharedPreferencesUtil.putString("USERDATA", "realName", user.getRealName());
                                SharedPreferencesUtil.putString("USERDATA", "userHeadImg", user.getAvatar());

                                // Dismisses the loading dialog on the UI thread, then reports the
                                // outcome chosen by isLogin. The registration branch passes the
                                // mobile and the IM user name supplied as pass.
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onDismissLoading();
                                        if (isLogin) {
                                            mCallback.loginSuccess();
                                        } else {
                                            mCallback.registerAccount(mobile, pass);
                                        }
                                    }
                                });

                            }
                        });
                    } else {
                        // A parsed response without data ends the flow with a generic failure
                        // toast. A null body, error or failure only dismisses the loading dialog
                        // and shows no message.
                        onDismissLoading();
                        Toast.makeText(getActivity(), "登录失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onDismissLoading();
                }
            }

            @Override
            public void onError(String mError) {
                super.onError(mError);
                onDismissLoading();

            }

            @Override
            public void onFailed(String mMsg) {
                super.onFailed(mMsg);
                onDismissLoading();

            }

        });
    }

    /**
     * Persists the login result through UserHelper and MedicalApplication, and must run before
     * doGetEaseInfo so that request is built after the new access token is in place.
     */
    private void saveUserInfo(LoginUserBean loginResultBean) {
        // User id and info are saved only when userInfo is present, but the token is always
        // stored.
        if (loginResultBean.getUserInfo() != null) {
            UserHelper.getInstance().putUserId(getActivity(),
                    loginResultBean.getUserInfo().getId());

            UserHelper.getInstance().putUserInfo(loginResultBean.getUserInfo());
        }
        // The same token is written both as the access token and as the plain token.
        UserHelper.getInstance().putAccessToken(getActivity(), loginResultBean.getToken());
        UserHelper.getInstance().putToken(getActivity(), loginResultBean.getToken());
        MedicalApplication.putAccessToken(loginResultBean.getToken());//用于讲访问token 放到最新的网络请求中
        //通知访问token已更新
        EventData data = new EventData(161);
        // Posted on the default EventBus, so any subscriber to this EventData code is told about
        // the new token.
        EventBus.getDefault().post(data);

    }

    /**
     * Requests an SMS code for an already validated phone number. The countdown starts only on
     * success, so the button stays usable after an error or failure.
     */
    private void sendAuthCode(final String phone) {
        GetCodeRequest getPhoneCodeRequest = new GetCodeRequest();
        getPhoneCodeRequest.phone = phone;
        HttpRequest request = new HttpRequest(getPhoneCodeRequest);
        BaseProvider.request(request.build(getActivity()), new OnJsonCallBack() {
            @Override
            public void onResult(Object o) {
                // Success starts the resend countdown on the button and shows a confirm-only
                // dialog asking the user to check for the code.
                countDownButton.start();
                Log.e("coderequest", "0");
                new AppDialog.Builder(getActivity())
                        .setTitle("验证码获取成功，请及时查收")
                        .setOnlyConfrim(true)
                        .setPositive("确定", null)
                        .build()
                        .show();
            }

            // Error and failure show the server message; the distinct log values separate success,
            // error and failure paths.
            @Override
            public void onError(String mError) {
                super.onError(mError);
                Log.e("coderequest", "1");
                showToast(mError);
            }

            @Override
            public void onFailed(String mMsg) {
                super.onFailed(mMsg);
                Log.e("coderequest", "2");
                showToast(mMsg);
            }


        });
    }

    /**
     * Builds the protocol notice with clickable styling over the two agreement titles. The styling
     * is black text with no underline, and the click handlers do nothing.
     */
    private Spannable getDialogSpannable() {
        String str = "为保障您的个人信息安全，使用登录功能需要您先阅读并同意《用户服务协议》和《隐私协议》";
        SpannableString spannableStringBuilder = new SpannableString(str);
        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.black));
                // 设置无下划线
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        };
        // Offsets 27 to 35 cover 《用户服务协议》 with both brackets, since 《 is the 28th character of the
        // string and the span end is exclusive.
        spannableStringBuilder.setSpan(clickableSpan1, 27, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.black));
                // 设置无下划线
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        };
        // Offsets 36 to 42 cover 《隐私协议》 up to the end of the 42-character string, skipping the 和
        // at index 35.
        spannableStringBuilder.setSpan(clickableSpan2, 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }


    /**
     * Implemented by the host so that it decides what happens after each outcome of the login
     * flow.
     */
    public interface Callback {
        void loginSuccess();

        /**
         * Called for a third-party token with no registered account, with type "qq" or "wechat"
         * and the platform token.
         */
        void loginWith(String type, String token);

        void loginForPassword();

        /**
         * Called after a successful registration, with the phone number and the IM user name.
         */
        void registerAccount(String user, String pass);
    }

}
