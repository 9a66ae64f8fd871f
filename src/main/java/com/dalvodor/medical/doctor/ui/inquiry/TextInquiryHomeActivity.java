/*
 * Builds a three-tab inquiry screen. A ViewPager adapter creates one list fragment per tab and
 * passes it the tab's index, 0, 1 or 2. The TabLayout takes its labels from getPageTitle through
 * setupWithViewPager.
 */
package com.dalvodor.medical.doctor.ui.inquiry;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.inquiry.fragment.TextInquiryListFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 图文问诊: the text inquiries of the current hospital in three tabs, waiting, in progress and
 * finished (TextInquiryListFragment 0, 1 and 2).
 */
public class TextInquiryHomeActivity extends BaseActivity {

    TabLayout tabInquiryHome;
    ViewPager vpInquiry;

    /**
     * Its length sets the page count, and each entry is the label of the tab at the same index.
     */
    private final String[] titles = {"待接诊", "进行中", "已结束"};

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_text_inquiry_home;
    }

    @Override
    protected void initViewAndData() {
        setTitle("图文问诊");
        vpInquiry.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built only when the pager has none for that position yet,
                // because FragmentPagerAdapter keeps and reuses the fragments it has created.
                return new TextInquiryListFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Must come after setAdapter, since the tabs are built from the adapter's page titles when
        // the two are linked.
        tabInquiryHome.setupWithViewPager(vpInquiry);
    }
}
