/*
 * Lists doctor contacts from a search result, one row each with the contact's name and a round
 * avatar. Glide loads the avatar and falls back to the generic head drawable when the load fails.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchDoctorAdapter extends BaseQuickAdapter<SearchAllBean.ContactsListBean, BaseViewHolder> {

    public SearchDoctorAdapter(int layoutResId, List<SearchAllBean.ContactsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean.ContactsListBean item) {
        helper.setText(R.id.title_tv, item.getName());
        CircleImageView view = helper.getView(R.id.huihua_iv);
        // Glide's request for this view replaces the previous one when the row is recycled, so no
        // tag check is needed here.
        Glide.with(view.getContext()).load(item.getAvatar()).error(R.drawable.head).into(view);
    }
}
