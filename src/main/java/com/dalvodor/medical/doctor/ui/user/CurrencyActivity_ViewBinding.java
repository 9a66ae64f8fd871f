/*
 * Fills the nine @BindView fields of CurrencyActivity from its layout and clears them on release.
 * The constructor looks up each id under a root view, which by default is the activity window's
 * decor view. unbind nulls the same fields in the same order, so the field list here must match
 * the annotations in the activity.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SettingBar;
import com.dalvodor.medical.doctor.widget.SwitchButton;

public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private CurrencyActivity target;

  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrencyActivity_ViewBinding(CurrencyActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not of the requested class throws, naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // lineTitle is declared as a plain View, so it is fetched without a class check; every other
    // lookup here also verifies the class.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.settingEnterSendSwitch = Utils.findRequiredViewAsType(source, R.id.setting_enter_send_switch, "field 'settingEnterSendSwitch'", SwitchButton.class);
    target.sbSettingEnterSend = Utils.findRequiredViewAsType(source, R.id.sb_setting_enter_send, "field 'sbSettingEnterSend'", SettingBar.class);
    target.settingReceiverSwitch = Utils.findRequiredViewAsType(source, R.id.setting_receiver_switch, "field 'settingReceiverSwitch'", SwitchButton.class);
    target.sbSettingReceiver = Utils.findRequiredViewAsType(source, R.id.sb_setting_receiver, "field 'sbSettingReceiver'", SettingBar.class);
  }

  @Override
  public void unbind() {
    CurrencyActivity target = this.target;
    // Throws on a second call, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.settingEnterSendSwitch = null;
    target.sbSettingEnterSend = null;
    target.settingReceiverSwitch = null;
    target.sbSettingReceiver = null;
  }
}
