/*
 * Binds each pending application to a layout_friend_apply_item row and uses its code to choose
 * between the agree/refuse pair and a single waiting label.
 */
package com.dalvodor.medical.doctor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyApplyBean;

/**
 * Pending applications with agree and refuse buttons; code "3" (an application the doctor sent)
 * shows that it waits instead.
 */
public class FriendApplyAdapter extends BaseQuickAdapter<MyApplyBean, BaseViewHolder> {

    public FriendApplyAdapter() {
        super(R.layout.layout_friend_apply_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyApplyBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.content, item.getContent());
        // E.g. code "3" hides agree_tv and refuse_tv and shows agree with "等待验证"; any other code,
        // null included, shows the two buttons and hides agree.
        boolean mine = "3".equals(item.getCode());
        helper.setGone(R.id.agree_tv, mine);
        helper.setGone(R.id.refuse_tv, mine);
        helper.setGone(R.id.agree, !mine);
        // Set on every row, but visible only while agree is shown, that is, for code "3".
        helper.setText(R.id.agree, "等待验证");
        ImageView avatar = helper.getView(R.id.avatar);
        // Circle-cropped, with default_head shown on error.
        Glide.with(avatar.getContext()).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.default_head)
                .into(avatar);
    }
}
