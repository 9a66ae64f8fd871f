/*
 * Runs the user settings screen, where three rows open other screens, one row clears cached files
 * and one row logs out of the chat client. The cache row's hint shows the formatted combined size
 * of the internal and external cache directories. This hint is set when the screen is set up and
 * set again after clearing. On logout, the "USERDATA" preferences are cleared, the screen jumps to
 * the account screen and the app manager is cleared, in that order. These steps run only when the
 * chat client reports success.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.util.AppUtil;
import cn.betatown.mobile.beitonelibrary.util.BaseAppManager;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.account.AccountActivity;
import com.dalvodor.medical.doctor.widget.SettingBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;

public class SettingActivity extends BaseActivity {

    /**
     * SettingActivity_ViewBinding assigns these fields from the content view when binding is
     * created, and sets them back to null in its unbind().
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
    @BindView(R.id.sb_setting_news)
    SettingBar sbSettingNews;
    @BindView(R.id.sb_setting_nodisturb)
    SettingBar sbSettingNodisturb;
    @BindView(R.id.sb_setting_cache)
    SettingBar sbSettingCache;
    @BindView(R.id.sb_setting_currency)
    SettingBar sbSettingCurrency;
    @BindView(R.id.sb_setting_exit)
    SettingBar sbSettingExit;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_user_setting;
    }

    /**
     * The cache row gets its size hint here, so it shows the current size before the user taps
     * anything.
     */
    @Override
    protected void initViewAndData() {
        setTitle(R.string.setting_title);
        sbSettingCache.setRightHint(getDataSize());

    }

    /**
     * One handler serves all five rows and dispatches on the view id, so each id listed in the
     * annotation needs a matching case below.
     */
    @OnClick({R.id.sb_setting_news, R.id.sb_setting_nodisturb, R.id.sb_setting_cache, R.id.sb_setting_currency, R.id.sb_setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_setting_news:
                startActivity(new Intent(SettingActivity.this,NewsSettingActivity.class));
                break;
            case R.id.sb_setting_nodisturb:
                startActivity(new Intent(SettingActivity.this,NodisturbActivity.class));
                break;
            case R.id.sb_setting_cache:
                // The dialog is shown right away and stays up through the fixed wait, so the user
                // sees that work is in progress.
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getResources().getString(R.string.setting_cache));
                progressDialog.show();
                // A Handler built with no arguments uses the current thread's looper. This click
                // runs on the UI thread, so the Runnable also runs there, which lets it dismiss
                // the dialog and update sbSettingCache.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both cache directories are deleted before the size is measured again, so
                        // the hint shows only what is left afterwards.
                        AppUtil.cleanExternalCache(SettingActivity.this);
                        AppUtil.cleanInternalCache(SettingActivity.this);
                        progressDialog.dismiss();
                        sbSettingCache.setRightHint(getDataSize());

                    }
                }, 2000);
                break;
            case R.id.sb_setting_currency:
                startActivity(new Intent(SettingActivity.this, CurrencyActivity.class));
                break;
            case R.id.sb_setting_exit:
                // Local data is removed only in onSuccess. The onError and onProgress callbacks do
                // nothing, so a failed logout leaves the user on this screen with preferences
                // intact.
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The stored user data is cleared first, then the account screen is
                        // started and this activity is finished, and the app manager is cleared
                        // last.
                        SharedPreferencesUtil.clearDataSharedPreferences("USERDATA");
                        jumpToThenKill(AccountActivity.class);
                        BaseAppManager.getInstance().clear();
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                break;

        }
    }

    /**
     * Adds the byte sizes of the internal cache directory and the external cache directory, then
     * formats the total. For example, 3000 bytes plus 5000 bytes gives a value of 8000 before
     * AppUtil.getFormatSize turns it into display text.
     */
    private String getDataSize() {
        long value = 0L;
        File file = getExternalCacheDir();
        value += AppUtil.getDirSize(getCacheDir());
        value += AppUtil.getDirSize(file);
        //格式化数据大小
        return  AppUtil.getFormatSize(value);
    }

}
