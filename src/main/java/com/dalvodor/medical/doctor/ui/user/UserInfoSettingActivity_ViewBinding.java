/*
 * Connects UserInfoSettingActivity to its layout: the constructor looks up each annotated view by
 * id, stores it in the activity's field, and gives the five clickable setting rows listeners that
 * call onViewClicked. The rows are also kept in this object's own fields so that unbind can remove
 * their listeners after clearing the activity's fields. Binding must happen after the layout is
 * inflated, and unbind may run only once.
 */
package com.dalvodor.medical.doctor.ui.user;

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

public class UserInfoSettingActivity_ViewBinding implements Unbinder {
  private UserInfoSettingActivity target;

  private View avatarView;
  private View introductionView;
  private View phoneView;
  private View emailView;
  private View telView;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set.
   */
  public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * A required lookup throws if the id is missing or the view has the wrong type. The error names
   * the field, and for clickable rows also onViewClicked.
   */
  public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.ivSettingAvatar = Utils.findRequiredViewAsType(source, R.id.iv_setting_avatar, "field 'ivSettingAvatar'", AppCompatImageView.class);
    // Clickable rows are looked up once, cast to SettingBar, kept for unbind, and given a
    // DebouncingOnClickListener, which drops a second tap arriving before the first has been
    // handled.
    view = Utils.findRequiredView(source, R.id.sb_setting_avatar, "field 'sbSettingAvatar' and method 'onViewClicked'");
    target.sbSettingAvatar = Utils.castView(view, R.id.sb_setting_avatar, "field 'sbSettingAvatar'", SettingBar.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbSettingName = Utils.findRequiredViewAsType(source, R.id.sb_setting_name, "field 'sbSettingName'", SettingBar.class);
    target.sbSettingDept = Utils.findRequiredViewAsType(source, R.id.sb_setting_dept, "field 'sbSettingDept'", SettingBar.class);
    target.sbSettingPosition = Utils.findRequiredViewAsType(source, R.id.sb_setting_position, "field 'sbSettingPosition'", SettingBar.class);
    view = Utils.findRequiredView(source, R.id.sb_setting_introduction, "field 'sbSettingIntroduction' and method 'onViewClicked'");
    target.sbSettingIntroduction = Utils.castView(view, R.id.sb_setting_introduction, "field 'sbSettingIntroduction'", SettingBar.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_phone, "field 'sbSettingPhone' and method 'onViewClicked'");
    target.sbSettingPhone = Utils.castView(view, R.id.sb_setting_phone, "field 'sbSettingPhone'", SettingBar.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_email, "field 'sbSettingEmail' and method 'onViewClicked'");
    target.sbSettingEmail = Utils.castView(view, R.id.sb_setting_email, "field 'sbSettingEmail'", SettingBar.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_tel, "field 'sbSettingTel' and method 'onViewClicked'");
    target.sbSettingTel = Utils.castView(view, R.id.sb_setting_tel, "field 'sbSettingTel'", SettingBar.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target reference is cleared first, so a second call throws IllegalStateException instead
   * of touching views again. After that the activity's view fields are nulled and the listeners
   * are removed from the five kept rows.
   */
  @Override
  public void unbind() {
    UserInfoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.ivSettingAvatar = null;
    target.sbSettingAvatar = null;
    target.sbSettingName = null;
    target.sbSettingDept = null;
    target.sbSettingPosition = null;
    target.sbSettingIntroduction = null;
    target.sbSettingPhone = null;
    target.sbSettingEmail = null;
    target.sbSettingTel = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    telView.setOnClickListener(null);
    telView = null;
  }
}
