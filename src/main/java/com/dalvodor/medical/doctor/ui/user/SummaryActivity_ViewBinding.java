/*
 * Binds SummaryActivity's eight annotated fields to views found by id under a root view, which
 * defaults to the window's decor view. A view that is missing or of the wrong type throws. Nothing
 * here sets a listener, so unbind() only sets the fields and the target to null. A second unbind()
 * throws IllegalStateException.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SummaryActivity_ViewBinding implements Unbinder {
  private SummaryActivity target;

  /**
   * The content view must already be set, since every lookup below is required.
   */
  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type against the given class, so a layout element of another
    // type fails at bind time rather than later.
    target.tvdoctorname = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvdoctorname'", TextView.class);
    target.tvdoctorjobtitle = Utils.findRequiredViewAsType(source, R.id.tvDoctorJobTitle, "field 'tvdoctorjobtitle'", TextView.class);
    target.tvhospitalname = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvhospitalname'", TextView.class);
    target.tvhospitallevel = Utils.findRequiredViewAsType(source, R.id.tvHospitalLevel, "field 'tvhospitallevel'", TextView.class);
    target.doctorpic = Utils.findRequiredViewAsType(source, R.id.doctorpic, "field 'doctorpic'", CircleImageView.class);
    target.shanchangs = Utils.findRequiredViewAsType(source, R.id.shanchangs, "field 'shanchangs'", TextView.class);
    target.jianjies = Utils.findRequiredViewAsType(source, R.id.jianjies, "field 'jianjies'", TextView.class);
    target.recy_zhiyedian = Utils.findRequiredViewAsType(source, R.id.recy_zhiyedian, "field 'recy_zhiyedian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryActivity target = this.target;
    // Detects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvdoctorname = null;
    target.tvdoctorjobtitle = null;
    target.tvhospitalname = null;
    target.tvhospitallevel = null;
    target.doctorpic = null;
    target.shanchangs = null;
    target.jianjies = null;
    target.recy_zhiyedian = null;
  }
}
