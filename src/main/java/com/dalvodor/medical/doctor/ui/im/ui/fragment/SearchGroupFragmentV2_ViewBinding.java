/*
 * Binds the group search fragment's recySearchDoctor field to the recy_search_doctor view under
 * the given root, and releases it in unbind.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class SearchGroupFragmentV2_ViewBinding implements Unbinder {
  private SearchGroupFragmentV2 target;

  public SearchGroupFragmentV2_ViewBinding(SearchGroupFragmentV2 target, View source) {
    this.target = target;

    // Throws if that view is missing or is not a RecyclerView.
    target.recySearchDoctor = Utils.findRequiredViewAsType(source, R.id.recy_search_doctor, "field 'recySearchDoctor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchGroupFragmentV2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySearchDoctor = null;
  }
}
