/*
 * Pages through the picture URLs with a ViewPager fed by PhotoPagerAdapter and keeps an "n/total"
 * label in step. A page-change listener rewrites the label on each selection, and the label is
 * also set once by hand for the opening page. finish() is overridden so that closing plays no
 * transition.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pictures: the URLs of the extra "dataBean", opened at "currentPosition"; a tap on
 * a picture closes it. (The thumbnail's rect in left/top/width/height is not used.)
 */
public class ImagePagerActivity extends BaseActivity {

    private ViewPager vpPhoto;
    private TextView tvPhotoIndex;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initViewAndData() {
        vpPhoto = findViewById(R.id.vpPhoto);
        tvPhotoIndex = findViewById(R.id.tvPhotoIndex);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("dataBean");
        int position = getIntent().getIntExtra("currentPosition", 0);
        vpPhoto.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), urls));
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so selecting page 2 of 5 URLs shows "3/5".
                tvPhotoIndex.setText((i + 1) + "/" + urls.size());
            }
        });
        // False jumps straight to the requested picture without a scroll animation.
        vpPhoto.setCurrentItem(position, false);
        // Labels the opening page directly rather than waiting on the listener; for example,
        // position 0 with 4 URLs reads "1/4".
        tvPhotoIndex.setText((position + 1) + "/" + urls.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Both animation resources are 0, so the activity closes with no exit animation.
        overridePendingTransition(0, 0);
    }
}
