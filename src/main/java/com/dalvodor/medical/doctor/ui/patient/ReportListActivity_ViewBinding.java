/*
 * Connects ReportListActivity's @BindView fields to the views in its layout and clears them again
 * on unbind. Each lookup is required: a missing id or a view of the wrong type throws while
 * binding, instead of leaving a null field.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // For an activity, the views are searched under the window's decor view, which contains the
    // layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(ReportListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.recyReport = Utils.findRequiredViewAsType(source, R.id.recy_report, "field 'recyReport'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    // unbind() can run only once; the cleared target marks it as used, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.recyReport = null;
    target.swipeLayout = null;
  }
}
