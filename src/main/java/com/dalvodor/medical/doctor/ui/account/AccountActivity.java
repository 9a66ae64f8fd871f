package com.dalvodor.medical.doctor.ui.account;

import androidx.fragment.app.Fragment;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.account.fragment.BindPhoneFragment;
import com.dalvodor.medical.doctor.ui.account.fragment.FindPasswordFragment;
import com.dalvodor.medical.doctor.ui.account.fragment.LoginAuthFragment;
import com.dalvodor.medical.doctor.ui.account.fragment.LoginFragment;
import com.dalvodor.medical.doctor.ui.account.fragment.SetPasswordFragment;

/**
 * The sign-in screen: password login first, and the SMS-code login, password recovery and phone
 * binding fragments in its place as their callbacks ask; a finished sign-in opens HomeActivity.
 */
public class AccountActivity extends BaseActivity implements LoginFragment.Callback, LoginAuthFragment.Callback,
        FindPasswordFragment.Callback, BindPhoneFragment.Callback, SetPasswordFragment.Callback {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViewAndData() {
        show(new LoginFragment(this));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flAccount, fragment).commitNow();
    }

    /** Back from the other sign-in screens returns to the password login. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.flAccount) instanceof LoginFragment) {
            super.onBackPressed();
        } else {
            loginForPassword();
        }
    }

    @Override
    public void loginSuccess() {
        jumpToThenKill(HomeActivity.class);
    }

    @Override
    public void loginForAuthCode() {
        show(new LoginAuthFragment(this));
    }

    @Override
    public void loginForgetPassword() {
        show(new FindPasswordFragment(this));
    }

    @Override
    public void loginWith(String type, String token) {
        BindPhoneFragment fragment = new BindPhoneFragment(this);
        fragment.bindType(type, token);
        show(fragment);
    }

    @Override
    public void loginForPassword() {
        show(new LoginFragment(this));
    }

    /** A new account is registered and signed in (token and IM login done). */
    @Override
    public void registerAccount(String user, String pass) {
        jumpToThenKill(HomeActivity.class);
    }

    @Override
    public void loginBindSuccess() {
        jumpToThenKill(HomeActivity.class);
    }

    /** The code is checked: the second step sets the new password. */
    @Override
    public void onFindNext(String phone, String authCode) {
        show(new SetPasswordFragment(this, phone, authCode));
    }
}
