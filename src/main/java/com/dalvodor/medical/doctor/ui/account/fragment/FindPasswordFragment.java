/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits both for server checking. Clicks go through onViewClicked. The code button checks the
 * number and calls sendAuthCode, and the next button checks both fields and calls findPwdFirst.
 * Only a reply with code 200 hands the phone and code to the host through Callback.onFindNext, and
 * most other outcomes show a toast.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.StringUtil;
import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.FindPwdFirstRequest;
import com.dalvodor.medical.doctor.httputils.GetCodeRequest;
import com.dalvodor.medical.doctor.widget.AppButton;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordFragment extends BaseFragment {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.countDownButton)
    CountDownButton countDownButton;
    @BindView(R.id.btnNext)
    AppButton btnNext;
    /**
     * Null when the no-arg constructor is used, and a verified code then reaches no host.
     */
    private Callback mCallback;

    public FindPasswordFragment() {
    }

    public FindPasswordFragment(Callback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    protected void initViewAndData() {
        // Shows the clear icon only while the phone field has text, and INVISIBLE keeps its layout
        // space.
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
        return R.layout.fragment_findpassword;
    }

    @OnClick({R.id.ivClearPhone, R.id.countDownButton, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClearPhone:
                etPhone.getText().clear();
                break;
            case R.id.countDownButton:
                String phoneStrEt = etPhone.getText().toString();
                if (!StringUtil.isMobileNO2(phoneStrEt)) {
                    showToast("请输入正确的手机号码");
                } else {
                    sendAuthCode(phoneStrEt);
                }
                break;
            case R.id.btnNext:
                String phone = etPhone.getText().toString();
                String authCode = etAuthCode.getText().toString();
                // The phone is checked before the code, so a bad number hides any missing-code
                // message.
                if (!StringUtil.isMobileNO2(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (StringUtil.isEmpty(authCode)) {
                    showToast("请输入验证码");
                    return;
                }

                findPwdFirst(phone, authCode);

                break;
        }
    }

    /**
     * Parses the raw string reply itself instead of using a bean: code 200 means verified, and any
     * other code shows msg. msg is read before code is compared. A reply lacking msg therefore
     * throws JSONException and ends with only a stack trace, with no toast or callback, even when
     * code is 200.
     */
    private void findPwdFirst(final String phone, final String code) {

        FindPwdFirstRequest findRequest = new FindPwdFirstRequest();
        findRequest.phone = phone;
        findRequest.code = code;
        HttpRequest request = new HttpRequest(findRequest);

        BaseProvider.request(request.build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    int code_ = obj.getInt("code");
                    String msg_ = obj.getString("msg");
                    if (code_ == 200) {
                        if (mCallback != null) {
                            // Forwards the values exactly as checked here. This fragment keeps no
                            // state of its own for the next step.
                            mCallback.onFindNext(phone, code);
                        }
                    } else {
                        showToast(msg_);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Sends the same code request as the bind screen, but reports success with a toast instead of
     * a dialog. The countdown starts only after a successful reply.
     */
    private void sendAuthCode(String mobile) {
        GetCodeRequest codeRequest = new GetCodeRequest();
        codeRequest.phone = mobile;
        HttpRequest request = new HttpRequest(codeRequest);
        BaseProvider.request(request.build(getActivity()), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                countDownButton.start();

                showToast("验证码获取成功，请及时查收");
            }

            @Override
            public void onError(String message) {
                super.onError(message);

                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);

                showToast(message);
            }
        });
    }

    /**
     * Host hook, called with the verified phone number and SMS code.
     */
    public interface Callback {
        void onFindNext(String phone, String authCode);
    }
}
