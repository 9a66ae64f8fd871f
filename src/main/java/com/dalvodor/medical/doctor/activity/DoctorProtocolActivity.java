package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.webkit.WebView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;

import com.dalvodor.medical.doctor.R;

/**
 * The internet hospital's doctor agreement, shown before a doctor who has not applied yet uploads
 * the qualification: "同意并继续" goes on to DoctorQualificationActivity.
 */
public class DoctorProtocolActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_doctor_protocol;
    }

    @Override
    protected void initViewAndData() {
        setTitle("互联网医院医生协议");
        ((WebView) findViewById(R.id.webView)).loadUrl(HttpRequest.BaseUrl3 + "/pc-doctor/view/agreement/doctorAgreement.html");
        findViewById(R.id.tv_protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToThenKill(DoctorQualificationActivity.class);
            }
        });
    }
}
