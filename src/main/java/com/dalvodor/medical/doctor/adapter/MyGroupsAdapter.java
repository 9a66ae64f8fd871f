/*
 * Renders group rows as a bold group name followed by its member count, plus an avatar that
 * depends on the comma-separated avatar string. Several URLs are merged into one grid bitmap by
 * CombineBitmap, a single URL goes through Glide, and an empty string shows a default head. The
 * avatar string is stored as a view tag before any load starts, and the asynchronous combine
 * callback checks that tag to decide whether its result still belongs to the row.
 */
package com.dalvodor.medical.doctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyGroupsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyGroupsAdapter extends BaseQuickAdapter<MyGroupsBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The layout id and the initial list come from the caller, so the layout must contain the name
     * and avatar ids that convert uses.
     */
    public MyGroupsAdapter(Context mContext, int layoutId, List<MyGroupsBean> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupsBean item) {
        // For a group named G with 12 members, the text is G in bold followed by " (12)人".
        helper.setText(R.id.name, RxTextTool.getBuilder(item.getName())
                        .setBold()
                        .append(" ("+ item.getAffiliations_count() + ")人")
                        .create());

        // An empty avatar string shows the default head, so a recycled row shows no other
        // group's picture.
        if(!item.getAvatar().isEmpty()) {
            CircleImageView iv = helper.getView(R.id.avatar);
            iv.setTag(R.id.avatar, item.getAvatar());

            // A value with no comma splits into a one-element array, so only strings holding a
            // comma take the combined path; "a,b,c" yields three URLs.
            String url_str[] = item.getAvatar().split(",");

            if(url_str.length > 1) {
                CombineBitmap.init(iv.getContext())
                        .setLayoutManager(new DingLayoutManager())
                        .setSize(44)
                        .setGap(2)
                        .setUrls(url_str)
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(Bitmap bitmap) {
                                // The combined bitmap arrives after loading, so it is only
                                // shown if the view is still bound to the same avatar.
                                if (item.getAvatar().equals(iv.getTag(R.id.avatar))) {
                                    iv.setImageBitmap(bitmap);
                                }
                            }
                        })
                        .build();
            }else{
                Glide.with(iv.getContext())
                        .load(item.getAvatar())
                        .into(iv);
            }
        } else {
            CircleImageView iv = helper.getView(R.id.avatar);
            iv.setTag(R.id.avatar, item.getAvatar());
            iv.setImageResource(R.drawable.default_head);
        }
    }
}
