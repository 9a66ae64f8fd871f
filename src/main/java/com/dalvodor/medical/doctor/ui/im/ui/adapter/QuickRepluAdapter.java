/*
 * Binds quick-reply entries to list rows using the layout passed in, writing each entry's
 * json_data text into the row.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.QuickReplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuickRepluAdapter extends BaseQuickAdapter<QuickReplyBean, BaseViewHolder> {


    /**
     * The layout passed here must contain a view with id qr_content, since convert writes into it.
     */
    public QuickRepluAdapter(int layoutId, List<QuickReplyBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReplyBean item) {
        helper.setText(R.id.qr_content, item.getJson_data());
    }
}
