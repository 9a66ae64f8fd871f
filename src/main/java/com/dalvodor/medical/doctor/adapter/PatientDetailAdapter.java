/*
 * Fills one row per patient record with the creation time, symptom and diagnosis. It also toggles
 * two link areas: ckbg_ll by the report count and ckcf_ll by the prescription URL.
 */
package com.dalvodor.medical.doctor.adapter;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.PatientRecordBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PatientDetailAdapter extends BaseQuickAdapter<PatientRecordBean, BaseViewHolder> {

    public PatientDetailAdapter() {
        super(R.layout.item_patient_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientRecordBean item) {
        // isEmpty needs a non-null time string; a null createTime throws here.
        if (!item.getCreateTime().isEmpty()) {
            // Dashes become slashes, e.g. "2020-01-05" shows "2020/01/05"; an empty time clears
            // the text.
            helper.setText(R.id.tvCreateTime, item.getCreateTime().replace("-", "/"));
        } else {
            helper.setText(R.id.tvCreateTime, "");
        }
        helper.setText(R.id.pathography_tv, item.getSymptom());
        helper.setText(R.id.zhenduan_tv, item.getDiagnosis());
        helper.setText(R.id.zhenduan_tv, item.getDiagnosis());
        // setGone(id, false) shows the view, so ckbg_ll appears for any nonzero report count, such
        // as 2, and is removed from the layout when the count is 0.
        if (item.getReportNum() != 0) {
            helper.setGone(R.id.ckbg_ll, false);
        } else {
            helper.setGone(R.id.ckbg_ll, true);
        }
        // The prescription link shows only when the record has prescription pictures.
        if (DataTool.isNullString(item.getPrescriptionUrl())) {
            helper.setGone(R.id.ckcf_ll, true);
        } else {
            helper.setGone(R.id.ckcf_ll, false);
        }

    }
}
