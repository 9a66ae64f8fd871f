/*
 * Binds PrescriptionActivity's flPrescription container and btnSavePrescription button from a root
 * view, using the decor view when only the activity is given. Taps on the button call the
 * no-argument onViewClicked, so the activity's handler does not need to identify which view was
 * pressed. Both lookups are required. unbind may run only once; it nulls the two fields and
 * removes the listener.
 */
package com.dalvodor.medical.doctor.ui.prescription;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  private View btnSavePrescriptionView;

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(final PrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.flPrescription = Utils.findRequiredViewAsType(source, R.id.flPrescription, "field 'flPrescription'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSavePrescription, "field 'btnSavePrescription' and method 'onViewClicked'");
    target.btnSavePrescription = Utils.castView(view, R.id.btnSavePrescription, "field 'btnSavePrescription'", AppButton.class);
    btnSavePrescriptionView = view;
    // The debounced listener ignores a second tap arriving in quick succession, so one save tap
    // leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPrescription = null;
    target.btnSavePrescription = null;

    btnSavePrescriptionView.setOnClickListener(null);
    btnSavePrescriptionView = null;
  }
}
