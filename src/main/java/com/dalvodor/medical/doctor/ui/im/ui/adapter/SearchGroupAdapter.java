/*
 * Lists group search results with the group name and an avatar. The avatar is either one image or
 * a grid merged from several comma-separated URLs. When the row binds, the avatar string is saved
 * as a tag on the image view. The asynchronous merge callback compares against that tag, so a
 * recycled row is not painted with another group's picture.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.graphics.Bitmap;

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

public class SearchGroupAdapter extends BaseQuickAdapter<SearchAllBean.GroupListBean, BaseViewHolder> {

    public SearchGroupAdapter(int layoutResId, List<SearchAllBean.GroupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean.GroupListBean item) {
        helper.setText(R.id.title_tv, item.getName());
        CircleImageView view = helper.getView(R.id.huihua_iv);
        final String avatar = item.getAvatar();
        // The tag is the avatar string rather than the item. If two groups carry an identical
        // avatar string, a late merge for one is accepted by a row showing the other; the URLs are
        // the same.
        view.setTag(R.id.huihua_iv, avatar);
        // Comma-separated avatars become one combined 44-size grid with 2dp gaps; a single URL
        // goes through Glide. An empty value resets the view to the default head.
        if (!DataTool.isNullString(item.getAvatar())) {
            // For "x.png,y.png" the split yields two URLs and a combined image. For "x.png" it
            // yields one, and Glide loads it directly.
            String[] groupUrls = item.getAvatar().split(",");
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
                                // Merging may end after the row was reused for another group,
                                // so only set it if the row still shows this group.
                                if (avatar.equals(view.getTag(R.id.huihua_iv))) {
                                    view.setImageBitmap(combinedBitmap);
                                }
                            }
                        })
                        .build();
            } else {
                Glide.with(view.getContext()).load(item.getAvatar()).error(R.drawable.default_head).into(view);
            }
        } else {
            // Clearing first cancels any Glide load still aimed at this recycled view, so that
            // load cannot overwrite the default head set next.
            Glide.with(view.getContext()).clear(view);
            view.setImageResource(R.drawable.default_head);
        }
    }
}
