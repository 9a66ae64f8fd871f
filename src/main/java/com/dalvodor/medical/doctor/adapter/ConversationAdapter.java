/*
 * Binds each conversation to an item_conversation row, caps the unread badge text, and loads the
 * avatar through Glide.
 */
package com.dalvodor.medical.doctor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyConversationBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;

/**
 * Rows of the conversation list: avatar, name, last message and the unread count (hidden at 0).
 */
public class ConversationAdapter extends BaseQuickAdapter<MyConversationBean.DataBean.ConversationBean, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.item_conversation);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConversationBean.DataBean.ConversationBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_message, item.getLast_msg());
        int unread = item.getUnread_number();
        // E.g. 5 shows "5" and 150 shows "99+"; the text is set on every bind, so a recycled row
        // never keeps an old count.
        helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
        // A count of zero or less removes the badge as gone, so it takes no space in the row.
        helper.setGone(R.id.tv_unread, unread <= 0);
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // A null or empty avatar skips Glide and shows default_head directly; a URL that fails to
        // load ends on the same image.
        if (DataTool.isNullString(item.getAvatar())) {
            avatar.setImageResource(R.drawable.default_head);
        } else {
            Glide.with(avatar).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.default_head).into(avatar);
        }
    }
}
