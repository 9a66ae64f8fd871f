/*
 * Binds MyGroupsActivity's eight view fields from a layout root and sends clicks on right_img and
 * tt to onViewClicked. The two clickable views are also kept in their own fields, so unbind can
 * still detach their listeners after it nulls the target's fields. Lookups throw when an id is
 * missing or has the wrong view type, and the message names the field and the method.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class MyGroupsActivity_ViewBinding implements Unbinder {
  private MyGroupsActivity target;

  /**
   * Kept separately because unbind nulls target.rightImg before it removes the listener.
   */
  private View rightImgView;

  private View ttView;

  @UiThread
  public MyGroupsActivity_ViewBinding(MyGroupsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupsActivity_ViewBinding(final MyGroupsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap cannot start two member pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // lineTitle is bound as a plain View, so no type check is made for it.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tt, "field 'tt' and method 'onViewClicked'");
    target.tt = Utils.castView(view, R.id.tt, "field 'tt'", TextView.class);
    ttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyMygp = Utils.findRequiredViewAsType(source, R.id.recy_mygp, "field 'recyMygp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupsActivity target = this.target;
    // A second unbind throws instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.finddoctor = null;
    target.tt = null;
    target.recyMygp = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    ttView.setOnClickListener(null);
    ttView = null;
  }
}
