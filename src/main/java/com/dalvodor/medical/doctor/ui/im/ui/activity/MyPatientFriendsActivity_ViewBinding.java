/*
 * Finds MyPatientFriendsActivity's five bound views in a layout root and clears them in unbind.
 * The one-argument constructor searches the activity's decor view, so the content layout must
 * already be set; the other constructor accepts any root. A missing or mistyped id throws at bind
 * time, naming the field.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class MyPatientFriendsActivity_ViewBinding implements Unbinder {
  private MyPatientFriendsActivity target;

  @UiThread
  public MyPatientFriendsActivity_ViewBinding(MyPatientFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPatientFriendsActivity_ViewBinding(MyPatientFriendsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPatientFriendsActivity target = this.target;
    // Guards against unbinding twice: target is cleared before the fields, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.rv = null;
  }
}
