/*
 * Shows one image page. newInstance stores the picture URL in the arguments bundle, and once the
 * view exists Glide loads that URL into the single ImageView. A tap on the image finishes the
 * hosting activity.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.dalvodor.medical.doctor.R;

/** One picture of ImagePagerActivity, by its URL; a tap closes the pager. */
public class PhotoFragment extends BaseFragment {

    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, so the URL survives when the system recreates
        // the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initViewAndData() {
        ImageView ivPhoto = getView().findViewById(R.id.ivPhoto);
        Glide.with(this).load(getArguments().getString("url")).into(ivPhoto);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
