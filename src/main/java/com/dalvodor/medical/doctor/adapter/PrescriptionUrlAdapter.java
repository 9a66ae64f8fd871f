/*
 * Displays each prescription image URL in the list as a thumbnail that Glide loads into iv_thum.
 */
package com.dalvodor.medical.doctor.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.dalvodor.medical.doctor.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PrescriptionUrlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PrescriptionUrlAdapter() {
        super(R.layout.item_prescription_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_thum = helper.getView(R.id.iv_thum);
        Log.d("item",item);
        // getContext here is the adapter's own context from BaseQuickAdapter, which is available
        // once the adapter is attached to a RecyclerView.
        Glide.with(getContext())
                .load(item)
                .into(iv_thum);
    }
}
