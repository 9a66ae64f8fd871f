/*
 * Backs a ViewPager with a fixed list of fragments: the pager asks for getCount pages, and getItem
 * hands back the instance already at that index in the list.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

/** One pager page per fragment of the list. */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; the pager calls getItem only for pages it has not created yet.
     */
    private final ArrayList<BaseFragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
