package com.dalvodor.medical.doctor.ui.prescription;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.prescription.fragment.ChineseMedicineFragment;
import com.dalvodor.medical.doctor.ui.prescription.fragment.WesternMedicineFragment;

import java.util.UUID;

/**
 * "添加处方": the choice between a Western and a Chinese prescription. The chosen editor opens for
 * the case's prescriptionUuid with a new group uuid, so it writes a new group.
 */
public class SelectPrescriptionTypeActivity extends BaseActivity {
    @BindView(R.id.layoutWesternMedicine)
    LinearLayout layoutWesternMedicine;
    @BindView(R.id.layoutChineseMedicine)
    LinearLayout layoutChineseMedicine;

    private String prescriptionUuid;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_select_prescription_type;
    }

    @Override
    protected void initViewAndData() {
        setTitle("添加处方");
        prescriptionUuid = getIntent().getStringExtra("prescriptionUuid");
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent(this, view.getId() == R.id.layoutWesternMedicine
                ? WesternMedicineFragment.class : ChineseMedicineFragment.class);
        intent.putExtra("prescriptionUuid", prescriptionUuid);
        intent.putExtra("groupUuid", UUID.randomUUID().toString());
        startActivity(intent);
        finish();
    }
}
