/*
 * Fills one row for each doctor found for a team: the name, a round avatar, and an invite label
 * whose text and colour depend on the doctor's status.
 */
package com.dalvodor.medical.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;

import java.util.List;

/** Doctors found for a team; the button invites one. Status "0" can be invited, others are in the team or invited. */
public class AddTeamUserAdapter extends BaseQuickAdapter<OrgItemRequest.DataBean.DoctorListBean, BaseViewHolder> {

    public AddTeamUserAdapter(Context context, int layoutResId, List<OrgItemRequest.DataBean.DoctorListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgItemRequest.DataBean.DoctorListBean item) {
        helper.setText(R.id.name, item.getDoctor_name());
        // Only "0" can be added; null or any other status shows the team_add_waiting text in grey.
        boolean addable = "0".equals(item.getStatus());
        helper.setText(R.id.agree, addable ? "添加" : getContext().getString(R.string.team_add_waiting));
        // The accent colour marks the label as an action; the grey matches the non-addable rows in
        // ImFindUserAdapter.
        helper.setTextColor(R.id.agree, getContext().getResources().getColor(addable ? R.color.colorAccent : R.color._85));
        ImageView avatar = helper.getView(R.id.avatar);
        // Circle-cropped through Glide; a failed or null URL shows default_head.
        Glide.with(avatar.getContext()).load(item.getDoctor_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.default_head)
                .into(avatar);
    }
}
