/*
 * Connects the activity's annotated fields to views in its layout and routes taps on four of them
 * to onViewClicked. The constructor looks up each view by id and fails with a message naming the
 * field if the view is missing or of the wrong type. It also installs a debouncing click listener
 * on each clickable view. unbind reverses this by nulling the fields and detaching those
 * listeners, and it may run only once.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class TeamSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TeamSettingActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rightTvClickView;

  private View ttClickView;

  private View addTvClickView;

  private View removeTvClickView;

  @UiThread
  public TeamSettingActivity_ViewBinding(TeamSettingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSettingActivity_ViewBinding(final TeamSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // which helps stop a double tap from opening settings or sending the quit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tt, "field 'tt' and method 'onViewClicked'");
    target.tt = Utils.castView(view, R.id.tt, "field 'tt'", TextView.class);
    ttClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_tv, "field 'removeTv' and method 'onViewClicked'");
    target.removeTv = Utils.castView(view, R.id.remove_tv, "field 'removeTv'", TextView.class);
    removeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyTeamsSetting = Utils.findRequiredViewAsType(source, R.id.recy_teams_setting, "field 'recyTeamsSetting'", RecyclerView.class);
    target.selLl = Utils.findRequiredViewAsType(source, R.id.sel_ll, "field 'selLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSettingActivity target = this.target;
    // A second call throws, because the target reference is gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.finddoctor = null;
    target.tt = null;
    target.addTv = null;
    target.removeTv = null;
    target.recyTeamsSetting = null;
    target.selLl = null;

    // Detaching the listeners drops the references they hold to the activity, so the views no
    // longer call into it.
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    ttClickView.setOnClickListener(null);
    ttClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
    removeTvClickView.setOnClickListener(null);
    removeTvClickView = null;
  }
}
