/*
 * Binds revenue detail records to rows of the layout passed in: income name, date string, amount
 * with a leading plus sign, and a type icon. Its type switch matches the one in IncomeAdapter, so
 * the same type strings map to the same mipmap icons.
 */
package com.dalvodor.medical.doctor.adapter;

import android.content.Context;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.RevenueDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PriceDetailAdapter extends BaseQuickAdapter<RevenueDetailsBean.DataBean.RecordsBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The layout and the initial records come from the caller, and the layout must contain the
     * ivInquiry ids that convert writes to.
     */
    public PriceDetailAdapter(Context mContext, int layoutId, List<RevenueDetailsBean.DataBean.RecordsBean> list) {
        super(layoutId, list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, RevenueDetailsBean.DataBean.RecordsBean item) {

        helper.setText(R.id.ivInquiryLable, item.getIncomeName());
        helper.setText(R.id.ivInquiryTime, item.getStrDate());
        // The amount is joined as it is, so money 100 shows as "+100".
        helper.setText(R.id.ivInquiryMoney, "+" + item.getMoney());

        // Unknown types clear the icon; a null type throws in the string switch.
        switch (item.getType()) {
            case "test":
                helper.setImageResource(R.id.ivInquiryType, R.mipmap.tuwen_ic);
                break;
            case "promote":
                helper.setImageResource(R.id.ivInquiryType, R.mipmap.yongjin_ic);
                break;
            case "other":
                helper.setImageResource(R.id.ivInquiryType, R.mipmap.other_ic);
                break;
            default:
                helper.setImageDrawable(R.id.ivInquiryType, null);
                break;
        }

    }
}
