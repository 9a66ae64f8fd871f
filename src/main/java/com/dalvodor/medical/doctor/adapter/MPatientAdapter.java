/*
 * Fills rows of the shared friend-item layout with patients: one styled line holds the nickname
 * and the hospital name, and the avatar is loaded and circle-cropped with Glide.
 */
package com.dalvodor.medical.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyPatientsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MPatientAdapter extends BaseQuickAdapter<MyPatientsBean, BaseViewHolder> {
    public MPatientAdapter() {
        // It reuses the friend row layout, so that layout must supply the tv_name and iv_avatar
        // ids that convert looks up.
        super(R.layout.layout_my_friend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPatientsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);

        // RxTextTool applies each style call to the most recently added text, so the nickname is
        // drawn 1.1 times larger and only the " @hospital" part takes the yellow colour; nickname
        // N with hospital H shows as "N @H".
        tv_name.setText(RxTextTool.getBuilder(item.getNickname())
                .setProportion(1.1f)
                .append(" @" + item.getHospital_name())
                .setForegroundColor(tv_name.getContext().getResources().getColor(R.color.patient_list_yellow))
                .create());

        ImageView iv_avatart = helper.getView(R.id.iv_avatar);

        Glide.with(iv_avatart.getContext()).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_avatart);

    }
}
