/*
 * Binds the eight TextView fields of IntroductionPreviewActivity from its layout and clears them
 * on release. There are no click handlers, so the constructor only looks up views and unbind only
 * nulls the same fields.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class IntroductionPreviewActivity_ViewBinding implements Unbinder {
  private IntroductionPreviewActivity target;

  public IntroductionPreviewActivity_ViewBinding(IntroductionPreviewActivity target) {
    // Defaults the search root to the window decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionPreviewActivity_ViewBinding(IntroductionPreviewActivity target, View source) {
    this.target = target;

    // Each id must exist and be a TextView, otherwise binding throws with the quoted field name.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorJobTitle = Utils.findRequiredViewAsType(source, R.id.tvDoctorJobTitle, "field 'tvDoctorJobTitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvHospitalLevel = Utils.findRequiredViewAsType(source, R.id.tvHospitalLevel, "field 'tvHospitalLevel'", TextView.class);
    target.tvSpecialtyContent = Utils.findRequiredViewAsType(source, R.id.tvSpecialtyContent, "field 'tvSpecialtyContent'", TextView.class);
    target.tvIntroductionContent = Utils.findRequiredViewAsType(source, R.id.tvIntroductionContent, "field 'tvIntroductionContent'", TextView.class);
    target.tvPracticePointContent = Utils.findRequiredViewAsType(source, R.id.tvPracticePointContent, "field 'tvPracticePointContent'", TextView.class);
    target.tvHospitalLevelContent = Utils.findRequiredViewAsType(source, R.id.tvHospitalLevelContent, "field 'tvHospitalLevelContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroductionPreviewActivity target = this.target;
    // Guards against releasing twice; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no views once released.
    target.tvDoctorName = null;
    target.tvDoctorJobTitle = null;
    target.tvHospitalName = null;
    target.tvHospitalLevel = null;
    target.tvSpecialtyContent = null;
    target.tvIntroductionContent = null;
    target.tvPracticePointContent = null;
    target.tvHospitalLevelContent = null;
  }
}
