/*
 * Binds each income record in a paged list to one income_item row. The row shows the record's
 * name, its amount with a leading plus sign, its date string and an icon chosen from its type.
 * Implementing LoadMoreModule lets BaseQuickAdapter attach its load-more footer, so a caller can
 * append later pages to the same adapter.
 */
package com.dalvodor.medical.doctor.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.MoreIncomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IncomeAdapter extends BaseQuickAdapter<MoreIncomeBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public IncomeAdapter() {
        // The single layout is inflated for every row, so the ids that convert writes to must
        // exist in income_item.
        super(R.layout.income_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreIncomeBean.RecordsBean item) {
        helper.setText(R.id.income_tv_type, item.getIncomeName());
        // The amount is joined to the sign as it is, so a money value of 25.5 shows as "+25.5",
        // with no rounding or currency formatting.
        helper.setText(R.id.tv_income_money, "+" + item.getMoney());
        helper.setText(R.id.tv_income_time, item.getStrDate());

        // Types other than "test", "promote" and "other" clear the icon, so a recycled row does not
        // keep the previous row's icon.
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
