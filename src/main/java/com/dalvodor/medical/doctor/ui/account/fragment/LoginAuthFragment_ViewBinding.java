/*
 * Connects the fragment's widgets to views in its layout and sends clicks on six of them to the
 * fragment's onViewClicked method, then undoes this in unbind. The constructor looks up each view
 * by id in the source view and assigns it to the target's field. For each of the six clickable
 * views it also keeps its own reference, because unbind clears the target's fields first and still
 * needs those views to remove their listeners. unbind works only once: it sets target to null, so
 * a second call throws IllegalStateException.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

public class LoginAuthFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private LoginAuthFragment target;

    /**
     * Only the views that get a click listener are kept here; views bound purely as fields need no
     * cleanup beyond nulling the target's field.
     */
    private View viewIvClearPhone;
    private View viewCountDownButton;
    private View viewIvWechatLogin;
    private View viewTvLoginType1;
    private View viewBtnLogin;
    private View viewIvQQLogin;

    public LoginAuthFragment_ViewBinding(final LoginAuthFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing from the layout or the view is not an EditText.
        // The quoted text names the field in the error, so a layout mismatch fails here at bind
        // time rather than later on first use.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        View clearPhone = Utils.findRequiredView(source, R.id.ivClearPhone, "field 'ivClearPhone' and method 'onViewClicked'");
        target.ivClearPhone = Utils.castView(clearPhone, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
        viewIvClearPhone = clearPhone;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks. Every clickable view
        // forwards to the same onViewClicked, which has to tell them apart from the view it
        // receives.
        clearPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'etAuthCode'", EditText.class);
        View countDownButton = Utils.findRequiredView(source, R.id.countDownButton, "field 'countDownButton' and method 'onViewClicked'");
        target.countDownButton = Utils.castView(countDownButton, R.id.countDownButton, "field 'countDownButton'", CountDownButton.class);
        viewCountDownButton = countDownButton;
        countDownButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnLogin is cast to the app's AppButton type, so the layout must declare that widget
        // class for this id.
        View login = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(login, R.id.btnLogin, "field 'btnLogin'", AppButton.class);
        viewBtnLogin = login;
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View loginType1 = Utils.findRequiredView(source, R.id.tvLoginType1, "field 'tvLoginType1' and method 'onViewClicked'");
        target.tvLoginType1 = Utils.castView(loginType1, R.id.tvLoginType1, "field 'tvLoginType1'", TextView.class);
        viewTvLoginType1 = loginType1;
        loginType1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivWechat = Utils.findRequiredView(source, R.id.ivWechatLogin, "field 'ivWechatLogin' and method 'onViewClicked'");
        target.ivWechatLogin = Utils.castView(ivWechat, R.id.ivWechatLogin, "field 'ivWechatLogin'", ImageView.class);
        viewIvWechatLogin = ivWechat;
        ivWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivqq = Utils.findRequiredView(source, R.id.ivQQLogin, "field 'ivQQLogin' and method 'onViewClicked'");
        target.ivQQLogin = Utils.castView(ivqq, R.id.ivQQLogin, "field 'ivQQLogin'", ImageView.class);
        viewIvQQLogin = ivqq;
        ivqq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox, the protocol text and the other-login row are bound as fields only, with
        // no click routing, so unbind just nulls them.
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", AppCompatCheckBox.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
        target.llLoginOther = Utils.findRequiredViewAsType(source, R.id.ll_login_other, "field 'llLoginOther'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginAuthFragment target = this.target;
        // Guards against a second unbind; the error is thrown before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.ivClearPhone = null;
        target.etAuthCode = null;
        target.countDownButton = null;
        target.btnLogin = null;
        target.tvLoginType1 = null;
        target.ivWechatLogin = null;
        target.ivQQLogin = null;
        target.cbProtocol=null;
        target.tvProtocol=null;
        target.llLoginOther = null;

        // Removing each listener drops the view's reference through the anonymous listener back to
        // the fragment. Views that outlive the binding then cannot call onViewClicked on a
        // fragment whose fields are already null.
        viewIvClearPhone.setOnClickListener(null);
        viewIvClearPhone = null;
        viewCountDownButton.setOnClickListener(null);
        viewCountDownButton = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvLoginType1.setOnClickListener(null);
        viewTvLoginType1 = null;
        viewIvWechatLogin.setOnClickListener(null);
        viewIvWechatLogin = null;
        viewIvQQLogin.setOnClickListener(null);
        viewIvQQLogin = null;
    }
}
