/*
 * Lists individual chat messages that matched a search, using the fixed search_history_item
 * layout. Each row shows the conversation name, the message with the search term highlighted, a
 * single or merged conversation avatar, and a time parsed from the stored message JSON. The
 * adapter holds the search term and reads it on every bind, so the term must be set before data is
 * shown.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.graphics.Bitmap;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;
import cn.betatown.mobile.beitonelibrary.util.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchHistoryListBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class SearchHistoryListAdapter extends BaseQuickAdapter<SearchHistoryListBean.ChatRecordListBean, BaseViewHolder> {

    /**
     * Must be non-null whenever a row with a non-empty message binds, because String.contains
     * throws NullPointerException for a null argument.
     */
    private String searchText;

    public SearchHistoryListAdapter() {
        // The layout is fixed, so callers supply only data.
        super(R.layout.search_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryListBean.ChatRecordListBean item) {
        helper.setText(R.id.name_tv, item.getConversationName());
        TextView contentTv = (TextView) helper.getView(R.id.content_tv);

        // The message is shown only when it contains the search text, with that text highlighted;
        // otherwise the TextView is cleared.
        if (!DataTool.isNullString(item.getMsg()) && item.getMsg().contains(searchText)) {
            contentTv.setText(item.getMsg());
            RxTextTool.setSpecifiedText(contentTv, searchText, contentTv.getContext().getResources().getColor(R.color.colorAccent));
        } else {
            contentTv.setText("");
        }

        CircleImageView view = helper.getView(R.id.huihua_iv);
        // The tag is the avatar string. The merge callback compares it with equals, so a row
        // rebound to a different avatar ignores the late bitmap.
        view.setTag(R.id.huihua_iv, item.getConversationAvatar());
        if (!DataTool.isNullString(item.getConversationAvatar())) {
            String[] groupUrls = item.getConversationAvatar().split(",");
            if (groupUrls.length > 1) {
                CombineBitmap.init(view.getContext())
                        .setLayoutManager(new DingLayoutManager())// 必选，设置图片的组合形式，支持WechatLayoutManager、QQLayoutManager、DingLayoutManager
                        .setSize(44)
                        .setGap(2)// 单位dp
                        .setUrls(groupUrls)// 必选
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(Bitmap combinedBitmap) {
                                // The item's avatar is read again here. It matches the tag only
                                // while this view is still bound to an item with the same avatar
                                // string.
                                if (item.getConversationAvatar().equals(view.getTag(R.id.huihua_iv))) {
                                    view.setImageBitmap(combinedBitmap);
                                }
                            }
                        })
                        .build();
            } else {
                Glide.with(view.getContext()).load(item.getConversationAvatar()).error(R.drawable.default_head).into(view);
            }
        } else {
            view.setImageResource(R.drawable.default_head);
        }
        // The chat message is parsed as a JSON object, and its long "time" field is formatted by
        // Utils.handleDate. If parsing or the field lookup throws, the stack trace is printed and
        // date_tv is not written.
        if (!DataTool.isNullString(item.getChatMessage())) {
            try {
                helper.setText(R.id.date_tv, Utils.handleDate(new JSONObject(item.getChatMessage()).getLong("time")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setText(R.id.date_tv, "");
        }
    }

    /**
     * Existing rows are not refreshed. The new term applies from their next bind.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
