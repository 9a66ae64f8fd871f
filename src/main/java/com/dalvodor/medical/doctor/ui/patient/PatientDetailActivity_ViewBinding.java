/*
 * Connects each view field of PatientDetailActivity to the view with the matching id in the given
 * root, and clears them all again in unbind. The one-argument constructor uses the activity's
 * window decor view as that root. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if the id is absent or the view has another type. So a layout edit that drops or retypes
 * one of these views fails at bind time rather than later.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks that unbind has already run.
   */
  private PatientDetailActivity target;

  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.sixAgeTv = Utils.findRequiredViewAsType(source, R.id.six_age_tv, "field 'sixAgeTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.jzcsTv = Utils.findRequiredViewAsType(source, R.id.jzcs_tv, "field 'jzcsTv'", TextView.class);
    target.cfsTv = Utils.findRequiredViewAsType(source, R.id.cfs_tv, "field 'cfsTv'", TextView.class);
    target.sysjTv = Utils.findRequiredViewAsType(source, R.id.sysj_tv, "field 'sysjTv'", TextView.class);
    target.recyContent = Utils.findRequiredViewAsType(source, R.id.recy_content, "field 'recyContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDetailActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to its views after
    // unbinding.
    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.headIv = null;
    target.tvPatientName = null;
    target.sixAgeTv = null;
    target.telTv = null;
    target.jzcsTv = null;
    target.cfsTv = null;
    target.sysjTv = null;
    target.recyContent = null;
  }
}
