/*
 * Binds chat search results: the message is shown only when it contains searchText, with that text
 * highlighted in the accent colour. Sender name, date and avatar come from the record's
 * chatMessage JSON; several comma-separated avatar URLs are merged into one bitmap delivered
 * through a completion callback, while a single one is loaded by Glide. The avatar view is tagged
 * with its record so a late merge result is dropped once the view is rebound. setSearchText must
 * be called before binding, since the containment check runs on it.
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

import java.util.List;

import org.json.JSONObject;

public class GroupSearchAdapter extends BaseQuickAdapter<SearchHistoryListBean.ChatRecordListBean, BaseViewHolder> {
    private String searchText;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * The layout must contain content_tv, huihua_iv, date_tv and name_tv.
     */
    public GroupSearchAdapter(int layoutResId, List<SearchHistoryListBean.ChatRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryListBean.ChatRecordListBean item) {
        TextView contentTv = helper.getView(R.id.content_tv);
        // A message that does not contain the search text leaves the content view empty.
        contentTv.setText("");
        if (!DataTool.isNullString(item.getMsg())) {
            // The match is case-sensitive, so searching "ab" does not show a message containing
            // only "AB".
            if (item.getMsg().contains(searchText)) {
                contentTv.setText(item.getMsg());
                RxTextTool.setSpecifiedText(contentTv, searchText, contentTv.getContext().getResources().getColor(R.color.colorAccent));
            }
        }
        CircleImageView huihuaIv = helper.getView(R.id.huihua_iv);
        // Tagged with the bound record so onComplete can check that the view has not been rebound
        // to another record.
        huihuaIv.setTag(R.id.huihua_iv, item);

        // With no chatMessage, date, name and avatar are left as the recycled view had them.
        if (!DataTool.isNullString(item.getChatMessage())) {
            try {
                // chatMessage is JSON holding a "time" field and an "ext" string, which is itself
                // JSON with "avatar" and "fromName". If any key is missing, the catch below clears
                // the date and name and shows the default avatar.
                JSONObject jsonObject = new JSONObject(item.getChatMessage());

                long time = jsonObject.getLong("time");
                String ext = jsonObject.getString("ext");

                JSONObject obj = new JSONObject(ext);
                String avatarUrls = obj.getString("avatar");
                String name = obj.getString("fromName");

                helper.setText(R.id.date_tv, Utils.handleDate(time));

                if (!DataTool.isNullString(avatarUrls)) {
                    // "u1,u2" gives two URLs and goes to the merged avatar; "u1" alone gives one
                    // and goes to Glide.
                    String strs[] = avatarUrls.split(",");

                    // 多个头像时拼成一张群头像
                    if (strs.length > 1){
                        CombineBitmap.init(huihuaIv.getContext())
                                .setLayoutManager(new DingLayoutManager())
                                .setSize(44)
                                .setGap(2)
                                .setUrls(strs)
                                .setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(Bitmap bitmap) {
                                        // This runs when combining finishes, so it is only set if
                                        // the view still shows this record.
                                        if (huihuaIv.getTag(R.id.huihua_iv) == item) {
                                            huihuaIv.setImageBitmap(bitmap);
                                        }
                                    }
                                })
                                .build();
                    }else {
                        Glide.with(huihuaIv.getContext()).load(avatarUrls).error(R.drawable.default_head).into(huihuaIv);
                    }
                } else {
                    // An empty avatar string shows the default head directly.
                    huihuaIv.setImageResource(R.drawable.default_head);
                }
                helper.setText(R.id.name_tv, name);
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.date_tv, "");
                helper.setText(R.id.name_tv, "");
                huihuaIv.setImageResource(R.drawable.default_head);
            }
        }

    }
}
