package com.dalvodor.medical.doctor.ui.prescription;

import android.widget.FrameLayout;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

/** A prescription page with a container and a save button; nothing in the app opens it. */
public class PrescriptionActivity extends BaseActivity {
    @BindView(R.id.flPrescription)
    FrameLayout flPrescription;
    @BindView(R.id.btnSavePrescription)
    AppButton btnSavePrescription;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_prescription;
    }

    @Override
    protected void initViewAndData() {
    }

    public void onViewClicked() {
        finish();
    }
}
