/*
 * Attaches the fragment's RecyclerView field to the recy_search_doctor view in the given root, and
 * clears it again on unbind.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class SearchDoctorFragmentV2_ViewBinding implements Unbinder {
  private SearchDoctorFragmentV2 target;

  public SearchDoctorFragmentV2_ViewBinding(SearchDoctorFragmentV2 target, View source) {
    this.target = target;

    // Fails if the root has no such view or the view is not a RecyclerView.
    target.recySearchDoctor = Utils.findRequiredViewAsType(source, R.id.recy_search_doctor, "field 'recySearchDoctor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDoctorFragmentV2 target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySearchDoctor = null;
  }
}
