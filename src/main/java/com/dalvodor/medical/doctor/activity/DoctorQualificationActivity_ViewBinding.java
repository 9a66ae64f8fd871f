/*
 * Finds the activity's view fields by id and later clears them again. The one-argument constructor
 * uses the activity window's decor view as the root for the lookup. The two-argument form looks up
 * each of the twelve ids and casts the view to its field's type; Utils.findRequiredViewAsType
 * fails when a required view is missing. unbind nulls every field and may only succeed once.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class DoctorQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private DoctorQualificationActivity target;

  public DoctorQualificationActivity_ViewBinding(DoctorQualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorQualificationActivity_ViewBinding(DoctorQualificationActivity target, View source) {
    this.target = target;

    target.ibt_rz_finish = Utils.findRequiredViewAsType(source, R.id.ibt_rz_finish, "field 'ibt_rz_finish'", ImageButton.class);
    target.iv_rz_one = Utils.findRequiredViewAsType(source, R.id.iv_rz_one, "field 'iv_rz_one'", ImageView.class);
    target.ibt_rz_deleteOne = Utils.findRequiredViewAsType(source, R.id.ibt_rz_deleteOne, "field 'ibt_rz_deleteOne'", ImageButton.class);
    target.iv_rz_two = Utils.findRequiredViewAsType(source, R.id.iv_rz_two, "field 'iv_rz_two'", ImageView.class);
    target.ibt_rz_deleteTwo = Utils.findRequiredViewAsType(source, R.id.ibt_rz_deleteTwo, "field 'ibt_rz_deleteTwo'", ImageButton.class);
    target.btn_rz_submit = Utils.findRequiredViewAsType(source, R.id.btn_rz_submit, "field 'btn_rz_submit'", Button.class);
    target.rela_doc = Utils.findRequiredViewAsType(source, R.id.rela_doc, "field 'rela_doc'", RelativeLayout.class);
    target.ll_rz_one = Utils.findRequiredViewAsType(source, R.id.ll_rz_one, "field 'll_rz_one'", LinearLayout.class);
    target.ll_rz_two = Utils.findRequiredViewAsType(source, R.id.ll_rz_two, "field 'll_rz_two'", LinearLayout.class);
    target.tv_rz_one = Utils.findRequiredViewAsType(source, R.id.tv_rz_one, "field 'tv_rz_one'", TextView.class);
    target.tv_rz_two = Utils.findRequiredViewAsType(source, R.id.tv_rz_two, "field 'tv_rz_two'", TextView.class);
    target.tv_title_qualification = Utils.findRequiredViewAsType(source, R.id.tv_title_qualification, "field 'tv_title_qualification'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorQualificationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ibt_rz_finish = null;
    target.iv_rz_one = null;
    target.ibt_rz_deleteOne = null;
    target.iv_rz_two = null;
    target.ibt_rz_deleteTwo = null;
    target.btn_rz_submit = null;
    target.rela_doc = null;
    target.ll_rz_one = null;
    target.ll_rz_two = null;
    target.tv_rz_one = null;
    target.tv_rz_two = null;
    target.tv_title_qualification = null;
  }
}
