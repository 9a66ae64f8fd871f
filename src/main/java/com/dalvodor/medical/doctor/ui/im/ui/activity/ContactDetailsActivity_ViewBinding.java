/*
 * Connects the view fields of ContactDetailsActivity to views found under a root view. It also
 * routes clicks on the menu icon, send row and phone row to onViewClicked. The constructor does
 * every lookup and attaches the listeners, and unbind reverses both. Each instance can be unbound
 * only once.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class ContactDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ContactDetailsActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View rightImgView;
  private View llSendView;
  private View llSendphoneView;

  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
    // Uses the window's decor view as the root, so the Activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a wrong view type fails here with a message naming
   * the field.
   */
  public ContactDetailsActivity_ViewBinding(final ContactDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    View view;
    // Views with a click method are first found as a plain View and then cast. The same reference
    // can then take the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // DebouncingOnClickListener ignores a repeat click arriving right after one it has handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.ivUseravator = Utils.findRequiredViewAsType(source, R.id.iv_useravator, "field 'ivUseravator'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.rlPersonalMe = Utils.findRequiredViewAsType(source, R.id.rl_personal_me, "field 'rlPersonalMe'", RelativeLayout.class);
    target.tvMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_mobilephone, "field 'tvMobilephone'", TextView.class);
    target.llMobilephone = Utils.findRequiredViewAsType(source, R.id.ll_mobilephone, "field 'llMobilephone'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sendphone, "field 'llSendphone' and method 'onViewClicked'");
    target.llSendphone = Utils.castView(view, R.id.ll_sendphone, "field 'llSendphone'", LinearLayout.class);
    llSendphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactDetailsActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.ivUseravator = null;
    target.tvNick = null;
    target.tvOnline = null;
    target.tvNote = null;
    target.ivStar = null;
    target.rlPersonalMe = null;
    target.tvMobilephone = null;
    target.llMobilephone = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvOrgName = null;
    target.llOrg = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.llSend = null;
    target.llSendphone = null;
    target.rootLayout = null;

    // Removing the listeners drops the views' references to the target captured by the click
    // callbacks.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llSendphoneView.setOnClickListener(null);
    llSendphoneView = null;
  }
}
