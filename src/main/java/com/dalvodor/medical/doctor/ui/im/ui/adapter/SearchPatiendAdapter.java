/*
 * Lists patient search results, one row each with the patient's nickname and a round avatar. Glide
 * loads the avatar and shows the patient default drawable, not the generic head, when loading
 * fails.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchPatiendAdapter extends BaseQuickAdapter<SearchAllBean.PatientListBean, BaseViewHolder> {

    public SearchPatiendAdapter(int layoutResId, List<SearchAllBean.PatientListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean.PatientListBean item) {
        helper.setText(R.id.title_tv, item.getNickname());
        CircleImageView view = helper.getView(R.id.huihua_iv);
        // Glide's request for this view replaces the previous one when the row is recycled.
        Glide.with(view.getContext()).load(item.getAvatar()).error(R.drawable.patient_default).into(view);
    }
}
