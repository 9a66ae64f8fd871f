/*
 * Screen that only inflates activity_im_conversation_search; initViewAndData is empty, so it sets
 * up no views or data.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;

public class ImConversationSearchActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_im_conversation_search;
    }

    @Override
    protected void initViewAndData() {

    }
}
