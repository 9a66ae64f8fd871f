/*
 * Lists teams by name, with each team's avatar loaded through Glide into a circular image view.
 */
package com.dalvodor.medical.doctor.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyTeamsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MTeamsAdapter extends BaseQuickAdapter<MyTeamsBean, BaseViewHolder> {
    public MTeamsAdapter() {
        super(R.layout.layout_my_teams_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamsBean item) {
        helper.setText(R.id.name, item.getName());
        CircleImageView iv = helper.getView(R.id.avatar);
        // If the avatar fails to load, the team icon mp_ic_my_teams is shown in its place.
        Glide.with(iv.getContext())
                .load(item.getAvatar())
                .error(R.drawable.mp_ic_my_teams)
                .into(iv);
    }
}
