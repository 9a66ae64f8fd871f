/*
 * Looks up the six view fields of PrescriptionUrlActivity in the given root, the activity's decor
 * view by default, and nulls them again in unbind, which may be called only once.
 */
package com.dalvodor.medical.doctor.ui.patient;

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

public class PrescriptionUrlActivity_ViewBinding implements Unbinder {
  private PrescriptionUrlActivity target;

  @UiThread
  public PrescriptionUrlActivity_ViewBinding(PrescriptionUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionUrlActivity_ViewBinding(PrescriptionUrlActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // lineTitle is typed as a plain View, so it uses findRequiredView, which checks only that the
    // id exists. The other lookups also check the view's class.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionUrlActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.recyImg = null;
  }
}
