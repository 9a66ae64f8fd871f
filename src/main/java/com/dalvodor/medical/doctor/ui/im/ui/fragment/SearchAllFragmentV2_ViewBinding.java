/*
 * Fills the three view fields of SearchAllFragmentV2 from a root view and clears them again
 * through Butter Knife's Unbinder contract.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.StickyHeadContainer;

public class SearchAllFragmentV2_ViewBinding implements Unbinder {
  private SearchAllFragmentV2 target;

  /**
   * Each lookup throws when the id is missing from source or the view found is not of the given
   * type.
   */
  public SearchAllFragmentV2_ViewBinding(SearchAllFragmentV2 target, View source) {
    this.target = target;

    target.shcPictrues = Utils.findRequiredViewAsType(source, R.id.shc_view, "field 'shcPictrues'", StickyHeadContainer.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllFragmentV2 target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shcPictrues = null;
    target.rv = null;
    target.tvTitle = null;
  }
}
