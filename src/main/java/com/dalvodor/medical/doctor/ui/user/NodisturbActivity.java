/*
 * Shows one switch. Its state is read from the boolean "no_disturb" in the "COMMON" preferences
 * when the screen is built (off if unset) and written back on every change.
 */
package com.dalvodor.medical.doctor.ui.user;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SwitchButton;

/** 勿扰模式: one switch, kept in the "COMMON" preferences like the other setting pages. */
public class NodisturbActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_nodisturb;
    }

    @Override
    protected void initViewAndData() {
        setTitle("勿扰模式");
        SwitchButton switchButton = findViewById(R.id.setting_switch);
        // The saved state is applied before the listener is attached, so restoring it does not
        // trigger a write.
        switchButton.setChecked(SharedPreferencesUtil.getBoolean("COMMON", "no_disturb", false));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The preference is written on each toggle; nothing on this screen reads it again.
                SharedPreferencesUtil.putBoolean("COMMON", "no_disturb", isChecked);
            }
        });
    }
}
