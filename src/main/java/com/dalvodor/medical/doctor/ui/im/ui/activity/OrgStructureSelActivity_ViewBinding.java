/*
 * Looks up each bound view in source by id and stores it in OrgStructureSelActivity's fields,
 * failing with a message that names the field when a required view is missing or of the wrong
 * type. The close label, the complete button and the search row also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept here so
 * unbind can detach their listeners. unbind clears this.target before anything else, so a second
 * call throws IllegalStateException.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.CustomHorizontalSelScrollview;

/**
 * Binds the views of OrgStructureSelActivity's layout into its fields and routes clicks on the
 * close label, the complete button and the search row to onViewClicked; unbind() releases them and
 * may be called only once.
 */
public class OrgStructureSelActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this field to refuse a second call.
   */
  private OrgStructureSelActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View rightTvView;
  private View completeCreationTvView;
  private View rlSearchView;

  @UiThread
  public OrgStructureSelActivity_ViewBinding(OrgStructureSelActivity target) {
    // Binds against the window's decor view, so lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgStructureSelActivity_ViewBinding(final OrgStructureSelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener swallows rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // lineTitle is bound as a plain View, so no type cast is checked for it.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.customHsv = Utils.findRequiredViewAsType(source, R.id.custom_hsv, "field 'customHsv'", CustomHorizontalSelScrollview.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Same pattern as rightTv: found, cast, kept for unbind and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.complete_creation_tv, "field 'completeCreationTv' and method 'onViewClicked'");
    target.completeCreationTv = Utils.castView(view, R.id.complete_creation_tv, "field 'completeCreationTv'", TextView.class);
    completeCreationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; it gets no click listener.
    target.selTv = Utils.findRequiredViewAsType(source, R.id.sel_tv, "field 'selTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgStructureSelActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.customHsv = null;
    target.rv = null;
    target.completeCreationTv = null;
    target.rlSearch = null;
    target.selTv = null;

    // Detaching the listeners stops these views from calling back into the activity through this
    // binding.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    completeCreationTvView.setOnClickListener(null);
    completeCreationTvView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
