/*
 * Activity with layout id zero and an empty initialization step, so it sets up no views or data.
 */
package com.dalvodor.medical.doctor.activity;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

public class WesternYaoEdtActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return 0;
    }

    @Override
    protected void initViewAndData() {



    }
}
