/*
 * Lets a user enter a phone number and an SMS code, then signs them in or registers them, and logs
 * them into the Hyphenate IM server. Clicks go through onViewClicked. The code button checks the
 * number and requests an SMS code, and the login button checks both fields and calls IsRegister.
 * IsRegister asks the server whether the number exists and picks doLogin or RegisterUser. Either
 * success saves the session in saveUserInfo, and doGetEaseInfo then fetches IM credentials and
 * logs into EMClient. The third-party type and token set by bindType go with login or
 * registration, and the host learns of success through Callback.loginBindSuccess.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;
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
import com.dalvodor.medical.doctor.view.AppDialog;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.dalvodor.medical.doctor.widget.UserHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.HttpUtils;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneFragment extends BaseFragment {
    /**
     * Third-party account type and token stored by bindType. They stay null until bindType is
     * called, and IsRegister's reply handler reads them when it chooses login or registration.
     */
    private String type;
    private String token;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.countDownButton)
    CountDownButton countDownButton;
    @BindView(R.id.btnLogin)
    AppButton btnLogin;
    /**
     * Host listener. It is null when the no-arg constructor is used, and the success hook is then
     * skipped.
     */
    private Callback mCallback;
    public BindPhoneFragment() {
    }

    public BindPhoneFragment(Callback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    protected void initViewAndData() {
        // Shows the clear icon only while the phone field has text. INVISIBLE rather than GONE
        // keeps the icon's layout space, so the field does not shift as the user types.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入前向的回调
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入中的回调
                if (StringUtil.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                //输入后的回调
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bindphone;
    }

    @OnClick({R.id.ivClearPhone, R.id.countDownButton, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClearPhone:
                etPhone.getText().clear();
                break;
            case R.id.countDownButton:
                String phoneStrEt = etPhone.getText().toString();
                // isMobileNO2 decides whether the number is valid. For an invalid number no
                // request is sent, so the countdown never starts.
                if (!StringUtil.isMobileNO2(phoneStrEt)) {
                    showToast("请输入正确的手机号码");
                } else {
                    sendAuthCode(phoneStrEt);
                }
                break;
            case R.id.btnLogin:
                String phone = etPhone.getText().toString();
                // Checks run in order and stop at the first failure: the phone is checked first,
                // so a bad number hides the missing-code message.
                if (!StringUtil.isMobileNO2(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                final String authCodeStr = etAuthCode.getText().toString();
                if (StringUtil.isEmpty(authCodeStr)) {
                    showToast("请输入验证码");
                    return;
                }

                // The registration check is sent with empty third-party type and token. The values
                // stored by bindType are used later, in the login or register call it chooses.
                IsRegister(phone, authCodeStr,"","");

                break;
        }
    }

    /**
     * Asks the server whether mobile is registered. is_created is compared as a string, so only
     * exactly "true" leads to doLogin, and any other value leads to RegisterUser. Both paths pass
     * an empty password along with the SMS code. A null bean shows a generic login-error toast,
     * and onFailed and onError only show the server message.
     */
    private void IsRegister(final String mobile, final String code, final String type, final String token) {
        IsRegisterPhoneRequest phoneRequest = new IsRegisterPhoneRequest();
        phoneRequest.phone = mobile;
        phoneRequest.thirdType = type;
        phoneRequest.thirdToken = token;
        HttpRequest request1 = new HttpRequest(phoneRequest);
        BaseProvider.request(request1.build(getActivity()), new OnJsonCallBack<IsRegisPhoneBean>() {
            @Override
            public void onResult(IsRegisPhoneBean bean) {
                if (bean != null) {
                    if (bean.getIs_created().equals("true")) {//已经注册，doLogin
                        doLogin(mobile, code, "", BindPhoneFragment.this.type, BindPhoneFragment.this.token);
                    } else {
                        RegisterUser(mobile, code, "", BindPhoneFragment.this.type, BindPhoneFragment.this.token);//还未注册，RegisterUser
                    }
                } else {
                    showToast("登录异常");
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }
        });
    }

    /**
     * Creates the account with the phone, SMS code and third-party binding. On success it follows
     * the same path as doLogin. saveUserInfo runs before doGetEaseInfo, so the token is already
     * stored when the IM-info request is built.
     */
    private void RegisterUser(String phone, final String phoneCode, String password, final String thirdType, String thirdToken) {
        RegisterUserRequest registerRequest = new RegisterUserRequest();
        registerRequest.phone = phone;
        registerRequest.phoneCode = phoneCode;
        registerRequest.password = password;
        registerRequest.thirdToken = thirdToken;
        registerRequest.thirdType = thirdType;
        HttpRequest request1 = new HttpRequest(registerRequest);
        BaseProvider.request(request1.build(getActivity()), new OnJsonCallBack<LoginUserBean>() {
            @Override
            public void onResult(LoginUserBean bean) {
                saveUserInfo(bean);
                //登录IMServer
                doGetEaseInfo();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }
        });
    }

    /**
     * Signs in an existing account, and its reply is handled exactly as in RegisterUser. On
     * failure only the server message is shown and the host callback is not called, so the user
     * stays on this screen.
     */
    private void doLogin(String phone, String phoneCode, String password, String thirdType, String thirdToken) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.phone = phone;
        loginRequest.phoneCode = phoneCode;
        loginRequest.password = password;
        loginRequest.thirdType = thirdType;
        loginRequest.thirdToken = thirdToken;
        HttpRequest request = new HttpRequest(loginRequest);
        BaseProvider.request(request.build(getActivity()), new OnJsonCallBack<LoginUserBean>() {
            @Override
            public void onResult(LoginUserBean bean) {
                saveUserInfo(bean);
                //登录IMServer
                doGetEaseInfo();

            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }
        });

    }
    /**
     * Fetches the IM account for the signed-in user as a raw string, parses it with Gson and logs
     * into EMClient. A null result does nothing at all, and a reply without data shows a plain
     * failure toast. The parsed data is stored under USERDATA/user_info before the IM login
     * starts, so it is kept even if that login fails.
     */
    private void doGetEaseInfo() {
        HttpRequest request1 = new HttpRequest(new GetEaseInfoRequest());
        BaseProvider.request(request1.build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {

                if (result != null) {
                    LoginEaseInfoRequest easeInfo = GsonUtil.GsonToBean(result.toString(), LoginEaseInfoRequest.class);
                    if (easeInfo.getData() != null) {
                        final LoginEaseInfoRequest.DataBean.UserBean imUser = easeInfo.getData().getUser();
                        SharedPreferencesUtil.putPreferences(getActivity(), "USERDATA", "user_info", easeInfo.getData());

                        // The IM login reports back through EMCallBack. Both outcomes switch to
                        // the UI thread through HttpUtils.runOnUiThread before they show a toast
                        // or call the host.
                        EMClient.getInstance().login(imUser.getImUserName(), imUser.getImUserName(), new EMCallBack() {
                            @Override
                            public void onSuccess() {

                                // The IM identity, display name and avatar are written to USERDATA
                                // only after the IM login succeeds.
                                SharedPreferencesUtil.putString("USERDATA", "userName", imUser.getImUserName());
                                SharedPreferencesUtil.putString("USERDATA", "passWord", imUser.getImUserName());
                                SharedPreferencesUtil.putString("USERDATA", "realName", imUser.getRealName());
                                SharedPreferencesUtil.putString("USERDATA", "userHeadImg", imUser.getAvatar());

                                // loginBindSuccess is the only signal to the host that the whole
                                // chain finished.
                                HttpUtils.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (mCallback != null) {
                                            mCallback.loginBindSuccess();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(final int code, final String message) {
                                HttpUtils.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // The toast shows the IM error code and message, and the
                                        // same pair is also written to the log below.
                                        Toast.makeText(getActivity(), "登录失败!" + "错误码：" + code + "错误信息：" + message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                Log.e("kkk", code + "错误信息：" + message);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });

                    } else {
                        Toast.makeText(getActivity(), "登录失败!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });
    }
    /**
     * Saves the session from a login or registration reply. The user id is stored only when
     * userInfo is present. The same token is stored under both the access-token and token keys and
     * in MedicalApplication. It then posts an EventData with code 161 on the default EventBus for
     * any subscriber of that code.
     */
    private void saveUserInfo(LoginUserBean bean) {
        if (bean.getUserInfo() != null) {
            UserHelper.getInstance().putUserId(getActivity(), bean.getUserInfo().getId());
        }
        UserHelper.getInstance().putAccessToken(getActivity(), bean.getToken());
        UserHelper.getInstance().putToken(getActivity(), bean.getToken());
        MedicalApplication.putAccessToken(bean.getToken());
        EventData eventData = new EventData<>(161);
        EventBus.getDefault().post(eventData);
    }

    /**
     * Requests an SMS code for mobile. The countdown starts only on a successful reply, so a
     * failed request leaves it unstarted. Success also shows a single-button confirmation dialog
     * whose button has no action attached.
     */
    private void sendAuthCode(String mobile) {
        GetCodeRequest codeRequest = new GetCodeRequest();
        codeRequest.phone = mobile;
        HttpRequest request = new HttpRequest(codeRequest);
        BaseProvider.request(request.build(getActivity()), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                countDownButton.start();
                // The coderequest log markers 0, 1 and 2 tell success, error and failure apart.
                Log.e("coderequest", "0");

                AppDialog oneBtnDialog = new AppDialog.Builder(getActivity())
                        .setTitle("验证码获取成功，请及时查收")
                        .setOnlyConfrim(true)
                        .setPositive("确定", null)
                        .build();
                oneBtnDialog.show();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Log.e("coderequest", "1");
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                Log.e("coderequest", "2");

                showToast(message);
            }
        });
    }
    /**
     * Stores the third-party type and token sent with login or registration. They must be set
     * before the registration check replies, because its handler reads these fields only at that
     * point.
     */
    public void bindType(String type,String accestoken) {
        this.type = type;
        this.token = accestoken;
    }
    /**
     * Host hooks. loginBindSuccess is called on the UI thread once the IM login succeeds.
     */
    public interface Callback {
        void registerAccount(String phone, String authCode);

        void loginBindSuccess();
    }
}
