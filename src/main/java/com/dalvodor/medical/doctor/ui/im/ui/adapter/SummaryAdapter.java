/*
 * Shows each practice point as one styled line built with RxTextTool: hospital name, department
 * and grade joined by two tab characters, coloured through the builder with the
 * patient_list_yellow resource, then set on tvLocation.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.text.Spanned;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.SummarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SummaryAdapter extends BaseQuickAdapter<SummarBean.DataBean.PracticePointListBean, BaseViewHolder> {

    public SummaryAdapter(int layoutResId, List<SummarBean.DataBean.PracticePointListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummarBean.DataBean.PracticePointListBean item) {
        // Values are joined by string concatenation, so a null department or grade would appear as
        // the text "null".
        Spanned spanned = RxTextTool.getBuilder(item.getHospital_name())
                .append("\t\t" + item.getDept_name())
                .append("\t\t" + item.getGrade())
                .setForegroundColor(getContext().getResources().getColor(R.color.patient_list_yellow)).create();

        helper.setText(R.id.tvLocation, spanned);
    }
}
