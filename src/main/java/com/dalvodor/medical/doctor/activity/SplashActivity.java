/*
 * Shows a five-second circular countdown, then opens the next screen: AccountActivity when
 * DataTool.isNullString reports the token stored under "USERDATA"/"token", HomeActivity otherwise.
 * The jump comes either when the countdown listener reports progress 100 for id 1 or when the user
 * taps the ring. isClick keeps the countdown from jumping again after a tap.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.account.AccountActivity;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.widget.CircleProgressbar;

public class SplashActivity extends BaseActivity {

    private CircleProgressbar mCircleProgressbar;
    //判断按钮是否按下。
    private boolean isClick = false;
    private String token;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewAndData() {
        mCircleProgressbar = findViewById(R.id.tv_red_skip);
        setSkip();

        // Read after the countdown is started; jumpTo depends on it, so it must be set before the
        // first jump happens.
        token = SharedPreferencesUtil.getString("USERDATA", "token");
    }

    private void setSkip() {
        /*
         * 设置圆环的外边界
         * */
        mCircleProgressbar.setOutLineColor(0);
        /*
         * 设置圆环内芯的颜色
         * */
        mCircleProgressbar.setInCircleColor(0xffffffff);
        /*
         * 设置圆环的颜色
         * */
        mCircleProgressbar.setProgressColor(getResources().getColor(R.color.colorAccent));
        /*
         * 设置圆环的宽度
         * */
        mCircleProgressbar.setProgressLineWidth(10);
        /*
         * 设置圆环进度的展示方式
         * 设置为COUNT时，则以时间的实际长度进行展示
         * */
        mCircleProgressbar.setProgressType(CircleProgressbar.ProgressType.COUNT);

        // The full ring takes 5000 ms.
        mCircleProgressbar.setTimeMillis(5000);

        mCircleProgressbar.reStart();

        /*
         * 进度监听，第一个参数为要区分的标识值
         * 进度到100且未点击跳过时自动跳转
         * */
        mCircleProgressbar.setCountdownProgressListener(1, progressListener);
        mCircleProgressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before jumping so a later progress 100 from the still-running countdown is
                // ignored.
                isClick = true;
                jumpTo();
            }
        });

    }

    private void jumpTo() {
        // Both branches leave through jumpToThenKill; only the target class differs.
        if (DataTool.isNullString(token)) {
            jumpToThenKill(AccountActivity.class);
        } else {
            jumpToThenKill(HomeActivity.class);
        }
    }

    private CircleProgressbar.OnCountdownProgressListener progressListener = new CircleProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            switch (what) {
                case 1:
                    // Only exactly 100 triggers, and only if the ring was not tapped; other
                    // listener ids fall to default and do nothing.
                    if (progress == 100 && !isClick) {
                        jumpTo();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
