/*
 * Binds selectable member rows for a RecyclerView, each with a name, a circle-cropped avatar, a
 * checkbox and a status label. The checkbox state comes from mSelectSet, a map keyed by the
 * member's IM user name that this adapter only reads. Callers change the map through getSelectSet
 * and must refresh the list to see the change. The member's status decides whether the row can be
 * picked at all.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SelMemberBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SelMemberAdapter extends BaseQuickAdapter<SelMemberBean, BaseViewHolder> {

    private Context mContext;
    //存储选中用户的结合
    private HashMap<String, SelMemberBean> mSelectSet = new HashMap<>();

    public SelMemberAdapter(Context mContext, int layoutResId, List<SelMemberBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, SelMemberBean item) {

        helper.setText(R.id.tv_name, item.getReal_name());

        ImageView head = helper.getView(R.id.avatar);
        AppCompatCheckBox checkBox = helper.getView(R.id.cb);
        // Rows with an empty avatar skip the load and clear the recycled ImageView, so it does not
        // keep the previous row's picture.
        if (!item.getAvatar().isEmpty()) {

            Glide.with(head.getContext())
                    .load(item.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(head);
        } else {
            Glide.with(head.getContext()).clear(head);
        }
        // Statuses 0 and 3 are selectable. Statuses 1 and 2 lock the checkbox unchecked and show a
        // text label instead, so pending or already added members can't be picked.
        switch (item.getStatus()) {
            case 0:
            case 3:
                helper.setVisible(R.id.agree, false);
                if (mSelectSet.containsKey(item.getIm_user_name()))
                    checkBox.setChecked(true);
                else
                    checkBox.setChecked(false);
                checkBox.setEnabled(true);
                break;
            case 1:
                helper.setText(R.id.agree, "等待验证");
                helper.setVisible(R.id.agree, true);
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
                break;

            case 2:
                helper.setText(R.id.agree, "已添加");
                helper.setVisible(R.id.agree, true);
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
                break;

        }

        // Hides the divider only under the final row: with 5 items, position 4 equals 5 − 1 and
        // loses its line, while positions 0–3 keep it.
        if (helper.getLayoutPosition() == getDefItemCount() - 1)
            helper.setVisible(R.id.view_line, false);
        else
            helper.setVisible(R.id.view_line, true);

    }

    /**
     * Returns the adapter's own map, not a copy, so the caller's edits are what convert reads on
     * the next bind.
     */
    public HashMap<String, SelMemberBean> getSelectSet() {
        return mSelectSet;
    }
}
