/*
 * Binds SelectPrescriptionTypeActivity's two LinearLayout choices and sends a tap on either to the
 * same onViewClicked(View), which receives the tapped view so it can tell the two apart. The decor
 * view is the root unless another source is passed. Each choice keeps its raw view in a separate
 * field so unbind can detach both listeners. unbind also nulls the activity fields and throws if
 * called a second time.
 */
package com.dalvodor.medical.doctor.ui.prescription;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class SelectPrescriptionTypeActivity_ViewBinding implements Unbinder {
  private SelectPrescriptionTypeActivity target;

  private View layoutWesternMedicineView;

  private View layoutChineseMedicineView;

  public SelectPrescriptionTypeActivity_ViewBinding(SelectPrescriptionTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPrescriptionTypeActivity_ViewBinding(final SelectPrescriptionTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutWesternMedicine, "field 'layoutWesternMedicine' and method 'onViewClicked'");
    target.layoutWesternMedicine = Utils.castView(view, R.id.layoutWesternMedicine, "field 'layoutWesternMedicine'", LinearLayout.class);
    layoutWesternMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second layout; the first layout's reference is
    // already saved in layoutWesternMedicineView, so nothing is lost.
    view = Utils.findRequiredView(source, R.id.layoutChineseMedicine, "field 'layoutChineseMedicine' and method 'onViewClicked'");
    target.layoutChineseMedicine = Utils.castView(view, R.id.layoutChineseMedicine, "field 'layoutChineseMedicine'", LinearLayout.class);
    layoutChineseMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPrescriptionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.layoutWesternMedicine = null;
    target.layoutChineseMedicine = null;

    layoutWesternMedicineView.setOnClickListener(null);
    layoutWesternMedicineView = null;
    layoutChineseMedicineView.setOnClickListener(null);
    layoutChineseMedicineView = null;
  }
}
