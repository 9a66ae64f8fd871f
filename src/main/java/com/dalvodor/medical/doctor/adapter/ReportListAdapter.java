/*
 * Lists reports page by page through LoadMoreModule. Each row shows a type label and a header
 * background picked from reportType, then the report name, hospital, technician name and check
 * time.
 */
package com.dalvodor.medical.doctor.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.ReportListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportListAdapter extends BaseQuickAdapter<ReportListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public ReportListAdapter() {
        super(R.layout.item_minereport);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListBean.RecordsBean item) {

        // Codes 1, 2 and 3 each pick a label and a header drawable; 2 uses bg_report_head3 and 3
        // uses bg_report_head2. Any other code matches no case, so the label and the background
        // are left untouched in this bind.
        switch (item.getReportType()) {
            case 1:
                helper.setText(R.id.report_name, "检验报告");
                helper.setBackgroundResource(R.id.layoutReportHead, R.drawable.bg_report_head1);
                break;
            case 2:
                helper.setText(R.id.report_name, "体检报告");
                helper.setBackgroundResource(R.id.layoutReportHead, R.drawable.bg_report_head3);
                break;
            case 3:
                helper.setText(R.id.report_name, "检查报告");
                helper.setBackgroundResource(R.id.layoutReportHead, R.drawable.bg_report_head2);
                break;

        }
        helper.setText(R.id.content_name_tv, item.getReportName());
        helper.setText(R.id.content_hosp_tv, item.getHospitalName());
        helper.setText(R.id.content_doctor_tv, item.getTechnicianName());
        helper.setText(R.id.content_date_tv, item.getCheckTime());


    }
}
