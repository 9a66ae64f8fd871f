/*
 * Connects BindPhoneFragment to its inflated layout. The constructor looks up each required view
 * by id and casts it into the fragment's fields. It gives the clear, code and login views a
 * debounced click listener that forwards to onViewClicked. unbind reverses this, nulling the
 * fields and listeners so the fragment no longer holds the views, and it may run at most once.
 */
package com.dalvodor.medical.doctor.ui.account.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View ivClearPhoneView;
  private View countDownButtonView;
  private View btnLoginView;

  /**
   * findRequiredView, findRequiredViewAsType and castView throw if an id is absent or has the
   * wrong type. A layout missing any of the five views therefore fails here, at binding, rather
   * than later inside the fragment.
   */
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClearPhone, "field 'ivClearPhone' and method 'onViewClicked'");
    target.ivClearPhone = Utils.castView(view, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.countDownButton, "field 'countDownButton' and method 'onViewClicked'");
    target.countDownButton = Utils.castView(view, R.id.countDownButton, "field 'countDownButton'", CountDownButton.class);
    countDownButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AppButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    // A second unbind finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClearPhone = null;
    target.etAuthCode = null;
    target.countDownButton = null;
    target.btnLogin = null;

    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    countDownButtonView.setOnClickListener(null);
    countDownButtonView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
