/*
 * Feeds a ViewPager of full-size images. Each page position maps to one URL in the given list and
 * is shown by a PhotoFragment built from that URL, so the page count equals the list size.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvodor.medical.doctor.ui.im.ui.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * 大图浏览数据适配器
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> urlList;

    public PhotoPagerAdapter(FragmentManager fragmentManager, ArrayList<String> urlList) {
        super(fragmentManager);
        this.urlList = urlList;
    }

    @Override
    public Fragment getItem(int i) {
        // A fresh PhotoFragment is built only when the pager has no fragment for this position
        // yet.
        return PhotoFragment.newInstance(urlList.get(i));
    }


    @Override
    public int getCount() {
        return urlList.size();
    }

}
