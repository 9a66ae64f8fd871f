/*
 * Looks up lv_hospital as a ListView for SwitchhospitalActivity, by default from the window's
 * decor view, and unbind clears it. Unbinding twice throws, because the first call nulls target.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class SwitchhospitalActivity_ViewBinding implements Unbinder {
  private SwitchhospitalActivity target;

  @UiThread
  public SwitchhospitalActivity_ViewBinding(SwitchhospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchhospitalActivity_ViewBinding(SwitchhospitalActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or is not a ListView.
    target.lv_hospital = Utils.findRequiredViewAsType(source, R.id.lv_hospital, "field 'lv_hospital'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchhospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_hospital = null;
  }
}
