/*
 * Shows two switches whose on/off state is kept in the "COMMON" shared-preferences store under
 * "enter_send_message" and "earpiece_player_voice". initViewAndData reads each stored value and
 * sets its switch, using false when nothing has been saved yet. It then attaches a listener that
 * writes every later toggle straight back, so the stored value and the switch stay in step without
 * any save step.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SettingBar;
import com.dalvodor.medical.doctor.widget.SwitchButton;

public class CurrencyActivity extends BaseActivity {


    /**
     * These fields are filled by CurrencyActivity_ViewBinding; of them, only the two switches are
     * used in this class.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.setting_enter_send_switch)
    SwitchButton settingEnterSendSwitch;
    @BindView(R.id.sb_setting_enter_send)
    SettingBar sbSettingEnterSend;
    @BindView(R.id.setting_receiver_switch)
    SwitchButton settingReceiverSwitch;
    @BindView(R.id.sb_setting_receiver)
    SettingBar sbSettingReceiver;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_currency;
    }


    @Override
    protected void initViewAndData() {
        setTitle(R.string.setting_currency);
        // The saved state is applied before the listeners are attached, so restoring it cannot
        // pass through the listeners below and write the same value back.
        settingEnterSendSwitch.setChecked(SharedPreferencesUtil.getBoolean("COMMON",
                "enter_send_message", false));
        settingReceiverSwitch.setChecked(SharedPreferencesUtil.getBoolean("COMMON",
                "earpiece_player_voice", false));
        settingEnterSendSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Writes on every toggle. The key must match the one read above, or the switch
                // would not show the saved value on the next visit.
                SharedPreferencesUtil.putBoolean("COMMON", "enter_send_message", isChecked);
            }
        });
        settingReceiverSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SharedPreferencesUtil.putBoolean("COMMON", "earpiece_player_voice", isChecked);
            }
        });
    }


}
