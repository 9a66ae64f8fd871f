/*
 * Binds each string in the list, as any source Glide accepts, into the iv_thum image of an
 * item_image row, with no placeholder or transformation applied.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.widget.ImageView;

import com.dalvodor.medical.doctor.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DescriptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DescriptionAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivThum = helper.getView(R.id.iv_thum);

        Glide.with(helper.itemView.getContext())
                .load(item)
                .into(ivThum);
    }
}
