/*
 * Requests the doctor's profile once when the page opens. When the body parses with data, it
 * writes the name, title, hospital, level, specialty and resume into their views. It then joins
 * the practice points into one multi-line text. An empty body, missing data or a null name view
 * ends the handler before anything is written, so the views keep their layout defaults.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.network.SummarBean;
import com.google.gson.Gson;

/** The doctor's introduction as the server has it: name, title, hospital, specialty, resume, practice points. */
public class IntroductionPreviewActivity extends BaseActivity {

    TextView tvDoctorName;
    TextView tvDoctorJobTitle;
    TextView tvHospitalName;
    TextView tvHospitalLevel;
    TextView tvSpecialtyContent;
    TextView tvIntroductionContent;
    TextView tvPracticePointContent;
    TextView tvHospitalLevelContent;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_introduction_preview;
    }

    @Override
    protected void initViewAndData() {
        setTitle("医生简介");
        BaseProvider.request(new HttpRequest(new DoctorRequest()).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                // The null check covers only tvDoctorName; when it is null, the handler returns
                // without touching any view.
                if (result == null || result.toString().length() == 0 || tvDoctorName == null) {
                    return;
                }
                SummarBean bean = new Gson().fromJson(result.toString(), SummarBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                SummarBean.DataBean data = bean.getData();
                tvDoctorName.setText(data.getDoctorName());
                tvDoctorJobTitle.setText(data.getLevel());
                tvHospitalName.setText(data.getPractisingHospital());
                tvHospitalLevel.setText(data.getPractisingGrade());
                tvSpecialtyContent.setText(data.getSpecialty());
                tvIntroductionContent.setText(data.getResume());
                StringBuilder points = new StringBuilder();
                if (data.getPracticePointList() != null) {
                    for (SummarBean.DataBean.PracticePointListBean p : data.getPracticePointList()) {
                        // Each point becomes "hospital  dept" with two spaces between, and every
                        // point after the first starts on a new line; two points give "H1  D1\nH2
                        // D2".
                        points.append(points.length() > 0 ? "\n" : "").append(p.getHospital_name()).append("  ").append(p.getDept_name());
                    }
                }
                // A null or empty list leaves the builder empty, so the field is cleared.
                tvPracticePointContent.setText(points);
                // The grade is written both here and to tvHospitalLevel above.
                tvHospitalLevelContent.setText(data.getPractisingGrade());
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
