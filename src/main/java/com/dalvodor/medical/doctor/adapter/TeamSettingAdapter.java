/*
 * Lists team members for a settings screen and marks the owner with a label. While delete mode is
 * on, a delete icon appears on every member except the owner. changetShowDelImage switches that
 * mode and rebinds every row.
 */
package com.dalvodor.medical.doctor.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.TeamInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamSettingAdapter extends BaseQuickAdapter<TeamInfoBean.UsersBean, BaseViewHolder> {

    /**
     * Delete-mode flag that convert reads; it is false by default, so delete icons start hidden.
     */
    private boolean isShow;

    public TeamSettingAdapter() {
        super(R.layout.layout_team_setting_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamInfoBean.UsersBean item) {

        // The owner never gets the delete icon; getRole must be non-null, because equals is called
        // on it.
        if (isShow && !item.getRole().equals("owner")) {
            helper.setGone(R.id.del_iv, false);
        } else {
            helper.setGone(R.id.del_iv, true);
        }

        helper.setText(R.id.name, item.getReal_name());

        if (item.getRole().equals("owner")) {
            helper.setVisible(R.id.tv_owner, true);
            helper.setText(R.id.tv_owner, "管理员");
        } else {
            helper.setVisible(R.id.tv_owner, false);
        }
        CircleImageView iv = helper.getView(R.id.avatar);
        Glide.with(iv.getContext())
                .load(item.getAvatar())
                .error(R.drawable.mp_ic_my_teams)
                .into(iv);
    }

    public void changetShowDelImage(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }
}
