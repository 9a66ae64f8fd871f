/*
 * Shows the reminder page layout and sets up no views or data beyond inflating it.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

import com.dalvodor.medical.doctor.R;

/**
 * @function: 提醒页
 */
public class RemindFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_remind;
    }

    @Override
    protected void initViewAndData() {

    }
}
