/*
 * Binds each group member as a row with name, avatar and a mute toggle. The logged-in user, read
 * from stored preferences on every bind, gets no toggle on their own row. isMute 1 shows the
 * unmute label in white on mutes_btn_bg, and 2 shows the mute label in color_222222 on
 * unmutes_btn_bg.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.GroupDetailsBean;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GroupMutesAdapter extends BaseQuickAdapter<GroupDetailsBean.UsersBean, BaseViewHolder> {
    public GroupMutesAdapter() {
        super(R.layout.layout_group_mutes_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailsBean.UsersBean item) {
        helper.setText(R.id.tv_name, item.getReal_name());
        ImageView avatar = helper.getView(R.id.avatar);
        // Read per row from the USERDATA store under user_info and cast to the login data bean;
        // its IM user name is compared with the member's.
        LoginEaseInfoRequest.DataBean preferences = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(avatar.getContext(), "USERDATA", "user_info");
        if (preferences.getUser().getImUserName().equals(item.getIm_user_name())) {
            helper.setVisible(R.id.agree, false);
        } else {
            helper.setVisible(R.id.agree, true);
        }
        // A null avatar throws. An empty one clears the recycled image.
        if (!item.getAvatar().isEmpty()) {
            Glide.with(avatar.getContext()).load(item.getAvatar()).error(R.drawable.default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
        } else {
            Glide.with(avatar.getContext()).clear(avatar);
        }
        TextView agree = helper.getView(R.id.agree);
        // Any isMute other than 1 or 2 leaves the label and style that the recycled view already
        // had.
        switch (item.getIsMute()) {
            case 1:
                helper.setText(R.id.agree, R.string.group_unmutes);
                agree.setTextColor(agree.getContext().getResources().getColor(R.color.white));
                agree.setBackground(agree.getContext().getResources().getDrawable(R.drawable.mutes_btn_bg));
                break;
            case 2:
                helper.setText(R.id.agree, R.string.group_mutes);
                agree.setTextColor(agree.getContext().getResources().getColor(R.color.color_222222));
                agree.setBackground(agree.getContext().getResources().getDrawable(R.drawable.unmutes_btn_bg));
                break;
        }
    }
}
