/*
 * Collects a new password twice and checks it on the device. It then sends the password, with the
 * phone and code from the first recovery step, as a FindPwdSecondRequest. On success it tells its
 * callback to return to password login. phone and authCode arrive only through the three-argument
 * constructor.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.StringUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.FindPwdSecondRequest;
import com.dalvodor.medical.doctor.widget.AppButton;

/** Second step of password recovery: the new password, typed twice, for the phone and its checked code. */
public class SetPasswordFragment extends BaseFragment {
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordAgain)
    EditText etPasswordAgain;
    @BindView(R.id.btnConfirm)
    AppButton btnConfirm;
    private Callback mCallback;
    private String phone;
    private String authCode;

    /**
     * Leaves mCallback, phone and authCode null. On success the null check below then skips the
     * callback.
     */
    public SetPasswordFragment() {
    }

    public SetPasswordFragment(Callback mCallback, String phone, String authCode) {
        this.mCallback = mCallback;
        this.phone = phone;
        this.authCode = authCode;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_setpassword;
    }

    @Override
    protected void initViewAndData() {
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        String password = etPassword.getText().toString();
        // The only check on the device is for empty text, so any non-empty text, even one
        // character, is sent.
        if (StringUtil.isEmpty(password)) {
            showToast("请输入正确格式的密码");
        } else if (!password.equals(etPasswordAgain.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else {
            findPwdSecond(password);
        }
    }

    private void findPwdSecond(String password) {
        FindPwdSecondRequest findRequest = new FindPwdSecondRequest();
        findRequest.phone = phone;
        findRequest.code = authCode;
        findRequest.password = password;
        BaseProvider.request(new HttpRequest(findRequest).build(getActivity()), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                showToast("密码修改成功");
                // Without a callback, the success toast still appears but the fragment stays on
                // screen.
                if (mCallback != null) {
                    mCallback.loginForPassword();
                }
            }

            @Override
            public void onFailed(String message) {
                // The library's own failure handling runs first, and then the message is shown as
                // a toast; onError below does the same.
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

    public interface Callback {
        void loginForPassword();
    }
}
