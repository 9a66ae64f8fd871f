/*
 * Password login screen. It checks the phone number and password, sends them to the login endpoint
 * and stores the returned user and token. It then fetches the instant-messaging account and signs
 * in to the EMClient chat SDK before reporting success through Callback. Text watchers show the
 * clear-phone and show-password icons only while their fields hold text. doLogin disables the
 * login button and shows a loading dialog; the failure branches and the end of the chat sign-in
 * re-enable it. Switching to code login or password recovery is passed to the Callback given to
 * the constructor.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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

import com.dalvodor.medical.doctor.MedicalApplication;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.bean.LoginUserBean;
import com.dalvodor.medical.doctor.httputils.GetEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.LoginRequest;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.dalvodor.medical.doctor.widget.UserHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.HttpUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivEyes)
    ImageView ivEyes;
    @BindView(R.id.btnLogin)
    AppButton btnLogin;
    @BindView(R.id.tvLoginAuth)
    TextView tvLoginAuth;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;

    /**
     * Receives navigation and success events. It stays null when the no-argument constructor was
     * used, and the code-login and forgot-password branches check for that.
     */
    private Callback mCallback;

    /**
     * Implemented by the host. loginSuccess fires only after both the server login and the chat
     * sign-in succeed; the other two fire when the user taps the matching links.
     */
    public interface Callback {
        void loginSuccess();

        void loginForAuthCode();

        void loginForgetPassword();
    }

    /**
     * Android needs a public no-argument constructor to re-create a fragment; an instance made
     * this way has no callback.
     */
    public LoginFragment() {
    }

    public LoginFragment(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initViewAndData() {
        // The clear icon is toggled between INVISIBLE and VISIBLE rather than GONE, so it keeps
        // its space and the row does not shift as the first character is typed or the last one
        // deleted.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The show-password icon follows the same rule: it is hidden while the password field is
        // empty and shown as soon as it holds any text.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    ivEyes.setVisibility(View.INVISIBLE);
                } else {
                    ivEyes.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btnLogin, R.id.tvLoginAuth, R.id.tvForgetPassword, R.id.ivEyes, R.id.ivClearPhone})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ivEyes:
                // The icon's selected state doubles as the show-password flag. Selected shows
                // plain text and unselected masks it; the first tap on a masked field selects the
                // icon and reveals the text.
                ivEyes.setSelected(!ivEyes.isSelected());
                if (ivEyes.isSelected()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end of the text. With an eight-character password the
                // selection goes to index 8, so typing continues after the last character.
                etPassword.setSelection(etPassword.getText().length());
                break;

            case R.id.btnLogin: {
                //登录
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();

                // The phone is checked first, so when both fields are bad only the phone message
                // appears. The password only has to be non-empty.
                if (!StringUtil.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                } else if (StringUtil.isEmpty(password)) {
                    showToast("请输入正确格式的密码");
                } else {
                    // The keyboard is hidden before the request starts. Empty strings go in for
                    // the code and third-party arguments, so only phone and password carry values.
                    KeyboardUtil.hideKeyboard(view);
                    doLogin(phone, "", password, "", "");
                }
            }
            break;

            // Without a callback this tap does nothing and shows no message.
            case R.id.tvLoginAuth:
                if (mCallback != null) {
                    mCallback.loginForAuthCode();
                }
                break;

            case R.id.tvForgetPassword:
                if (mCallback != null) {
                    mCallback.loginForgetPassword();
                }
                break;
            case R.id.ivClearPhone:
                // Clearing the text fires the phone watcher, which then hides this icon.
                etPhone.getText().clear();
                break;
        }
    }

    /**
     * The button is disabled and the loading dialog shown before the request, so a second tap
     * cannot start a parallel login. The success path does not re-enable the button; it leaves
     * that to doGetEaseInfo.
     */
    private void doLogin(String phone, String phoneCode, String password, String thirdType, String thirdToken) {
        btnLogin.setEnabled(false);
        showLoadingDialog();
        LoginRequest request = new LoginRequest();
        request.phone = phone;
        request.phoneCode = phoneCode;
        request.password = password;
        request.thirdType = thirdType;
        request.thirdToken = thirdToken;
        BaseProvider.request(new HttpRequest(request).build(getActivity()), new OnJsonCallBack<LoginUserBean>() {
            @Override
            public void onResult(LoginUserBean data) {
                //保存到SP
                saveUserInfo(data);
                // Chained here so the chat step starts only after the user data and token have
                // been stored.
                doGetEaseInfo();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // Failure and error are handled the same way: the button is restored, the loading
                // dialog is hidden and the server's message is shown.
                btnLogin.setEnabled(true);
                onDismissLoading();
                showToast(message);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                btnLogin.setEnabled(true);
                onDismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Fetches the chat account, stores its data under USERDATA/user_info and logs in with
     * EMClient. The EMClient results are posted through HttpUtils.runOnUiThread before they touch
     * views or the callback.
     */
    private void doGetEaseInfo() {
        GetEaseInfoRequest request = new GetEaseInfoRequest();
        BaseProvider.request(new HttpRequest(request).build(getActivity()), new OnStringCallback() {

            @Override
            public void onResult(Object data) {
                if (data != null) {
                    // The raw response string is parsed into LoginEaseInfoRequest. Whether its
                    // data field is present decides between signing in and the generic failure
                    // toast.
                    LoginEaseInfoRequest ret = GsonUtil.GsonToBean(data.toString(), LoginEaseInfoRequest.class);
                    if (ret.getData() != null) {
                        final LoginEaseInfoRequest.DataBean.UserBean imUser = ret.getData().getUser();
                        SharedPreferencesUtil.putPreferences(getActivity(), "USERDATA", "user_info",ret.getData());
                        // The IM user name is passed as both the user name and the password, and
                        // the same value is later stored under passWord.
                        EMClient.getInstance().login(imUser.getImUserName(), imUser.getImUserName(), new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // These four USERDATA keys are written only after chat sign-in
                                // succeeds.
                                SharedPreferencesUtil.putString("USERDATA", "userName", imUser.getImUserName());
                                SharedPreferencesUtil.putString("USERDATA", "passWord", imUser.getImUserName());
                                SharedPreferencesUtil.putString("USERDATA", "realName", imUser.getRealName());
                                SharedPreferencesUtil.putString("USERDATA", "userHeadImg", imUser.getAvatar());
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnLogin.setEnabled(true);
                                        onDismissLoading();
                                        // The button is restored, the loading dialog dismissed and
                                        // loginSuccess called, all on the UI thread, as the last
                                        // step of a successful login.
                                        mCallback.loginSuccess();
                                    }
                                });
                            }

                            @Override
                            public void onError(final int code, final String message) {
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnLogin.setEnabled(true);
                                        onDismissLoading();
                                        // Shows the SDK's numeric error code and message, joined
                                        // by the Chinese labels for error code and error message.
                                        Toast.makeText(getActivity(), "登录失败!错误码：" + code + "错误信息：" + message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The same code and message are also written to the log under the
                                // tag kkk.
                                Log.e("kkk", code + "错误信息：" + message);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    } else {
                        // A response with no data field ends the flow: the button is restored, the
                        // loading dialog hidden and a generic failure toast shown.
                        btnLogin.setEnabled(true);
                        onDismissLoading();
                        Toast.makeText(getActivity(), "登录失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // HTTP error and failure in this step restore the button and the loading state but
                // show no toast.
                btnLogin.setEnabled(true);
                onDismissLoading();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                btnLogin.setEnabled(true);
                onDismissLoading();
            }
        });

    }

    /**
     * The user id and profile are saved only when the response carries user info. The token is
     * saved in every case: twice through UserHelper, as access token and as token, and once in
     * MedicalApplication.
     */
    private void saveUserInfo(LoginUserBean userBean) {
        if (userBean.getUserInfo() != null) {
            UserHelper.getInstance().putUserId(getActivity(), userBean.getUserInfo().getId());
            UserHelper.getInstance().putUserInfo(userBean.getUserInfo());
        }
        UserHelper.getInstance().putAccessToken(getActivity(), userBean.getToken());
        UserHelper.getInstance().putToken(getActivity(), userBean.getToken());
       MedicalApplication.putAccessToken(userBean.getToken());

        // 161: login success event
        EventData eventAddCard = new EventData<>(161);
        // Posted on the default EventBus as soon as the data is saved, so subscribers hear of it
        // before the chat sign-in has finished.
        EventBus.getDefault().post(eventAddCard);
    }
}
