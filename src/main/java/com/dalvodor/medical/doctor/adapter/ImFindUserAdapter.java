/*
 * Binds each doctor found by a search to a row showing the name, the department, a round avatar
 * and one status label whose text and colour come from the status code.
 */
package com.dalvodor.medical.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;

import java.util.List;

/**
 * Doctors found by phone or name; the button adds one as a friend. Status "1" or "4" can be added,
 * "2" is already a friend, "3" waits for the other's answer.
 */
public class ImFindUserAdapter extends BaseQuickAdapter<OrgItemRequest.DataBean.DoctorListBean, BaseViewHolder> {

    public ImFindUserAdapter(Context context, int layoutResId, List<OrgItemRequest.DataBean.DoctorListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgItemRequest.DataBean.DoctorListBean item) {
        helper.setText(R.id.name, item.getDoctor_name());
        // A null department is shown as empty text.
        helper.setText(R.id.content, item.getDept_name() == null ? "" : item.getDept_name());
        // The agree/refuse pair never shows in this adapter; each row shows only the single agree
        // label.
        helper.setGone(R.id.agree_tv, true);
        helper.setGone(R.id.refuse_tv, true);
        helper.setGone(R.id.agree, false);
        // Turning null into "" means the comparisons below need no null check; a null status and
        // any unknown code both get an empty grey label.
        String status = item.getStatus() == null ? "" : item.getStatus();
        boolean addable = status.equals("1") || status.equals("4");
        // E.g. "1" or "4" gives "添加" in the accent colour, "3" gives "等待对方验证" and "2" gives "已添加",
        // both of these in grey.
        helper.setText(R.id.agree, addable ? "添加" : status.equals("3") ? "等待对方验证" : status.equals("2") ? "已添加" : "");
        helper.setTextColor(R.id.agree, getContext().getResources().getColor(addable ? R.color.colorAccent : R.color._85));
        ImageView avatar = helper.getView(R.id.avatar);
        Glide.with(avatar.getContext()).load(item.getDoctor_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.default_head)
                .into(avatar);
    }
}
