/*
 * Shows the activity_western_medicine layout through BaseActivity and does no further setup.
 */
package com.dalvodor.medical.doctor.ui.prescription;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;

public class WesternMedicineActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_western_medicine;
    }

    /**
     * Left empty: no views are bound and no intent data is read.
     */
    @Override
    protected void initViewAndData() {

    }
}
