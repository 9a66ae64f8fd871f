/*
 * Connects withdrawActivity's five view fields to the views with matching ids under a root view,
 * and clears them again on unbind. Each lookup is required and typed, so a missing or wrongly
 * typed view fails at binding time.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class withdrawActivity_ViewBinding implements Unbinder {
  private withdrawActivity target;

  public withdrawActivity_ViewBinding(withdrawActivity target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public withdrawActivity_ViewBinding(withdrawActivity target, View source) {
    this.target = target;

    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.btn_withdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
    target.liner_select = Utils.findRequiredViewAsType(source, R.id.liner_select, "field 'liner_select'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    withdrawActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank = null;
    target.tv_bankName = null;
    target.tv_all_money = null;
    target.btn_withdraw = null;
    target.liner_select = null;
  }
}
