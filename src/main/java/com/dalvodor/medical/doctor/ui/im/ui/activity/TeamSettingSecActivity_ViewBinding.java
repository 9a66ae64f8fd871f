/*
 * Connects TeamSettingSecActivity's @BindView fields and its @OnClick handler to the views of its
 * layout. The constructor looks up each view under the given root and assigns it to the activity.
 * For the three setting bars it also installs a click listener that forwards to onViewClicked.
 * unbind reverses both steps, and the click views are kept in fields only so their listeners can
 * be removed.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SettingBar;

public class TeamSettingSecActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private TeamSettingSecActivity target;

  private View sbTeamAvatarView;

  private View sbTeamNameView;

  private View sbTeamExitView;

  public TeamSettingSecActivity_ViewBinding(TeamSettingSecActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TeamSettingSecActivity_ViewBinding(final TeamSettingSecActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the id is missing from the
    // layout, so the layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.ivTeamAvatar = Utils.findRequiredViewAsType(source, R.id.iv_team_avatar, "field 'ivTeamAvatar'", AppCompatImageView.class);
    // The same view is cast into the activity field and also kept here for removing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.sb_team_avatar, "field 'sbTeamAvatar' and method 'onViewClicked'");
    target.sbTeamAvatar = Utils.castView(view, R.id.sb_team_avatar, "field 'sbTeamAvatar'", SettingBar.class);
    sbTeamAvatarView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so one quick double tap
    // does not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_team_name, "field 'sbTeamName' and method 'onViewClicked'");
    target.sbTeamName = Utils.castView(view, R.id.sb_team_name, "field 'sbTeamName'", SettingBar.class);
    sbTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_team_exit, "field 'sbTeamExit' and method 'onViewClicked'");
    target.sbTeamExit = Utils.castView(view, R.id.sb_team_exit, "field 'sbTeamExit'", SettingBar.class);
    sbTeamExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamSettingSecActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.ivTeamAvatar = null;
    target.sbTeamAvatar = null;
    target.sbTeamName = null;
    target.sbTeamExit = null;

    // Clearing the listeners drops the views' references back to the activity's handler.
    sbTeamAvatarView.setOnClickListener(null);
    sbTeamAvatarView = null;
    sbTeamNameView.setOnClickListener(null);
    sbTeamNameView = null;
    sbTeamExitView.setOnClickListener(null);
    sbTeamExitView = null;
  }
}
