/*
 * Binds PatientListActivity's single ListView field flPatientContent to R.id.flPatientContent in
 * the given root view, which defaults to the window decor view, and nulls it again on unbind.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class PatientListActivity_ViewBinding implements Unbinder {
  private PatientListActivity target;

  @UiThread
  public PatientListActivity_ViewBinding(PatientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientListActivity_ViewBinding(PatientListActivity target, View source) {
    this.target = target;

    target.flPatientContent = Utils.findRequiredViewAsType(source, R.id.flPatientContent, "field 'flPatientContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientListActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPatientContent = null;
  }
}
