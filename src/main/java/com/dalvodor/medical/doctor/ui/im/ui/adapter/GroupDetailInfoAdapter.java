/*
 * Binds group member tiles where type 0 is a member with name, circular avatar and a delete badge,
 * type 1 an add tile and type 2 a remove tile. The badge shows for a member only when map holds
 * true for its adapter position and the member is not the owner. All flips every map entry
 * together and redraws the list. setMap must be called before any type-0 item is bound.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.widget.ImageView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.GroupDetailsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GroupDetailInfoAdapter extends BaseQuickAdapter<GroupDetailsBean.UsersBean, BaseViewHolder> {
    private HashMap<Integer, Boolean> map;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    private String owner;

    public GroupDetailInfoAdapter() {
        super(R.layout.item_group_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailsBean.UsersBean item) {
        ImageView ivAvatar = (ImageView) helper.getView(R.id.iv_avatar);
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_name, item.getReal_name());
                Glide.with(ivAvatar.getContext()).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
                // A position with no entry unboxes null and throws, so map needs an entry for
                // every member position.
                if (map.get(helper.getAdapterPosition())) {
                    if (item.getIm_user_name().equals(owner)) {
                        helper.setVisible(R.id.iv_del, false);
                    } else {
                        helper.setVisible(R.id.iv_del, true);
                    }
                } else {
                    helper.setVisible(R.id.iv_del, false);
                }
                break;
            case 1:
                helper.setText(R.id.tv_name, "");
                ivAvatar.setImageResource(R.drawable.group_all_user_add_ic);
                helper.setVisible(R.id.iv_del, false);
                break;
            case 2:
                helper.setText(R.id.tv_name, "");
                ivAvatar.setImageResource(R.drawable.group_del_user_add_ic);
                helper.setVisible(R.id.iv_del, false);
                break;
        }
    }


    public void All() {
        // temp becomes true if any entry is false: {0:true, 1:false} turns all entries true, while
        // all true turns all false; an empty map stays empty.
        boolean temp = false;
        Set<Map.Entry<Integer, Boolean>> set = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> iterators = set.iterator();
        while (iterators.hasNext()) {
            Map.Entry<Integer, Boolean> es = iterators.next();
            if (!es.getValue()) {
                temp = true;
                break;
            }
        }
        for (Map.Entry<Integer, Boolean> es : set) {
            es.setValue(temp);
        }
        notifyDataSetChanged();
    }

    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
    }
}
