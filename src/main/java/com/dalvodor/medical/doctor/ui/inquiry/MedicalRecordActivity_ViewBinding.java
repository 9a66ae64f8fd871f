/*
 * Binds the medical record screen's views, found by id under a root view, onto fields of a
 * MedicalRecordActivity, and sends clicks on the create-prescription text and the
 * save-prescription button to its onViewClicked. The binding keeps its own references to those two
 * clicked views so that unbind can detach their listeners after it has nulled the activity's
 * fields; unbind works only once.
 */
package com.dalvodor.medical.doctor.ui.inquiry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.dalvodor.medical.doctor.widget.InputLayout;

public class MedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as cleared, so a second unbind
   * throws.
   */
  private MedicalRecordActivity target;

  private View tvCreatePrescriptionView;

  private View btnSavePrescriptionView;

  public MedicalRecordActivity_ViewBinding(MedicalRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalRecordActivity_ViewBinding(final MedicalRecordActivity target, View source) {
    this.target = target;

    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.inputAppeal = Utils.findRequiredViewAsType(source, R.id.inputAppeal, "field 'inputAppeal'", InputLayout.class);
    target.inputDiagnosis = Utils.findRequiredViewAsType(source, R.id.inputDiagnosis, "field 'inputDiagnosis'", InputLayout.class);
    target.inputSuggest = Utils.findRequiredViewAsType(source, R.id.inputSuggest, "field 'inputSuggest'", InputLayout.class);
    target.inputAllergy = Utils.findRequiredViewAsType(source, R.id.inputAllergy, "field 'inputAllergy'", InputLayout.class);
    View view;
    // The one looked-up view is used both for the field and for the listener, so its error
    // description names both.
    view = Utils.findRequiredView(source, R.id.tvCreatePrescription, "field 'tvCreatePrescription' and method 'onViewClicked'");
    target.tvCreatePrescription = Utils.castView(view, R.id.tvCreatePrescription, "field 'tvCreatePrescription'", TextView.class);
    tvCreatePrescriptionView = view;
    // Debounced, so a quick double tap gives one call; both views share onViewClicked, which must
    // tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSavePrescription, "field 'btnSavePrescription' and method 'onViewClicked'");
    target.btnSavePrescription = Utils.castView(view, R.id.btnSavePrescription, "field 'btnSavePrescription'", AppButton.class);
    // Held here because unbind nulls target's field before removing this listener.
    btnSavePrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTitle = null;
    target.inputAppeal = null;
    target.inputDiagnosis = null;
    target.inputSuggest = null;
    target.inputAllergy = null;
    target.tvCreatePrescription = null;
    target.btnSavePrescription = null;

    // Removing the listeners, which capture target, stops the views from keeping the activity
    // reachable.
    tvCreatePrescriptionView.setOnClickListener(null);
    tvCreatePrescriptionView = null;
    btnSavePrescriptionView.setOnClickListener(null);
    btnSavePrescriptionView = null;
  }
}
