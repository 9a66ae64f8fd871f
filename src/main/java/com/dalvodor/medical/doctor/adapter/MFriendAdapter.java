/*
 * Shows friend entries, each row holding the nickname and an avatar that Glide loads from the
 * item's avatar value and crops into a circle.
 */
package com.dalvodor.medical.doctor.adapter;

import android.widget.ImageView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyFriendsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MFriendAdapter extends BaseQuickAdapter<MyFriendsBean,BaseViewHolder> {

    public MFriendAdapter() {
        super(R.layout.layout_my_friend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFriendsBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        ImageView iv_avatart = helper.getView(R.id.iv_avatar);

        // Glide is bound to the image view's context, and into() replaces any earlier request on
        // the same recycled view, so a late avatar load does not land on a reused row.
        Glide.with(iv_avatart.getContext()).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_avatart);
    }
}
