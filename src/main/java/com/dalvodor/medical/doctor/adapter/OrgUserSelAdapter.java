/*
 * Binds the doctors of an organisation to selectable rows. Each row shows the doctor's picture
 * through Glide, with a fallback head, the doctor's name, and a checkbox that mirrors the item's
 * selected flag.
 */
package com.dalvodor.medical.doctor.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgUserSelAdapter extends BaseQuickAdapter<OrgItemRequest.DataBean.DoctorListBean, BaseViewHolder> {

    public OrgUserSelAdapter() {
        super(R.layout.item_orgusersel);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgItemRequest.DataBean.DoctorListBean item) {
        AppCompatCheckBox select_checkBox=(AppCompatCheckBox) helper.getView(R.id.tv_select_checkbox);
        CircleImageView user_imag=(CircleImageView)helper.getView(R.id.icon_orgs);
        Glide.with(user_imag.getContext())
                .load(item.getDoctor_pic())
                .error(R.drawable.head)
                .into(user_imag);
        helper.setText(R.id.tv_my_company,item.getDoctor_name());
        // Both branches set the box, so a recycled row never keeps another doctor's checked state;
        // the row shows only what isSelected returns at bind time.
        if (item.isSelected())
            select_checkBox.setChecked(true);
        else
            select_checkBox.setChecked(false);
       }
}
