/*
 * Lists conversations whose chat records matched a search. Each row shows the conversation name, a
 * summary with the number of matching records and the quoted search term highlighted, and a single
 * or merged avatar. The search term is set by the caller and read on each bind. The bound item is
 * tagged on the avatar view, so a late merged bitmap is applied only to the row still showing that
 * item.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchAllBean.ChatRecordListBean, BaseViewHolder> {
    /**
     * Term quoted in each row's summary. The setter does not refresh the list, so the term should
     * be set before rows bind.
     */
    private String searchText;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public SearchHistoryAdapter(int layoutResId, List<SearchAllBean.ChatRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean.ChatRecordListBean item) {
        CircleImageView view = helper.getView(R.id.huihua_iv);
        helper.setText(R.id.name_tv, item.getConversationName());
        // For a count of 5 and the term abc this yields 5条与"abc"相关聊天记录, where only the quoted abc
        // takes colorAccent.
        SpannableStringBuilder span = RxTextTool.getBuilder(item.getCount() + "条与")
                .append("\"" + searchText + "\"").setForegroundColor(helper.getView(R.id.content_tv).getContext().getResources().getColor(R.color.colorAccent))
                .append("相关聊天记录")
                .create();
        helper.setText(R.id.content_tv, span);
        // Several comma-separated avatars are merged into one image; a single one is loaded
        // directly; none shows the default head.
        view.setTag(R.id.huihua_iv, item);
        if (!DataTool.isNullString(item.getConversationAvatar())) {
            // "p1,p2" splits into two URLs and is merged. A single URL, or one with only a
            // trailing comma, gives one element and goes to Glide.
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
                                // The check compares identity against the bound item. A later bind
                                // of this view replaces the tag, so a slower merge for the old
                                // item is dropped.
                                if (view.getTag(R.id.huihua_iv) == item) {
                                    view.setImageBitmap(combinedBitmap);
                                }
                            }
                        })
                        .build();
            } else {
                Glide.with(view.getContext()).load(item.getConversationAvatar()).error(R.drawable.default_head).into(view);
            }
        } else {
            // The default is routed through Glide so that any earlier Glide request on this
            // recycled view is replaced rather than finishing over it.
            Glide.with(view.getContext()).load(R.drawable.default_head).into(view);
        }
    }
}
