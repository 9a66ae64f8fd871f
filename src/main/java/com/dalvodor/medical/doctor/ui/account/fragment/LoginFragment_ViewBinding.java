/*
 * Binds LoginFragment's seven @BindView fields to views in the given layout. Clicks on the five
 * ids in its @OnClick list go to onViewClicked through debouncing listeners. Each clickable view
 * is also held here so that unbind can detach its listener after clearing the fragment's fields.
 * unbind works only once; a second call throws because target is already null.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind nulls it, which makes any later unbind call
     * fail.
     */
    private LoginFragment target;

    private View viewIvEyes;
    private View viewBtnLogin;
    private View viewTvLoginAuth;
    private View viewIvClearPhone;
    private View viewTvForgetPassword;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // The two EditTexts are looked up as fields only; typing in them is handled by the
        // fragment's own text watchers, not here.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        View eyes = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'onViewClicked'");
        target.ivEyes = Utils.castView(eyes, R.id.ivEyes, "field 'ivEyes'", ImageView.class);
        viewIvEyes = eyes;
        // Every listener forwards to the same onViewClicked, which switches on the view's id. The
        // debouncing wrapper suppresses rapid repeat taps, such as a double tap on login.
        eyes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View login = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(login, R.id.btnLogin, "field 'btnLogin'", AppButton.class);
        viewBtnLogin = login;
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvLoginAuth = Utils.findRequiredView(source, R.id.tvLoginAuth, "field 'tvLoginAuth' and method 'onViewClicked'");
        target.tvLoginAuth = Utils.castView(tvLoginAuth, R.id.tvLoginAuth, "field 'tvLoginAuth'", TextView.class);
        viewTvLoginAuth = tvLoginAuth;
        tvLoginAuth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvForgetPassword = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(tvForgetPassword, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
        viewTvForgetPassword = tvForgetPassword;
        tvForgetPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View clear = Utils.findRequiredView(source, R.id.ivClearPhone, "field 'ivClearPhone' and method 'onViewClicked'");
        target.ivClearPhone = Utils.castView(clear, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
        viewIvClearPhone = clear;
        clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Checked before anything changes, so a repeated unbind fails without touching fields or
        // listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;
        target.ivEyes = null;
        target.btnLogin = null;
        target.tvLoginAuth = null;
        target.tvForgetPassword = null;
        target.ivClearPhone = null;

        // Detaching the listeners stops views that are still alive from calling onViewClicked on a
        // fragment whose fields are now null.
        viewIvEyes.setOnClickListener(null);
        viewIvEyes = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvLoginAuth.setOnClickListener(null);
        viewTvLoginAuth = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
        viewIvClearPhone.setOnClickListener(null);
        viewIvClearPhone = null;
    }
}
