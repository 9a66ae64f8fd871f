/*
 * Shows one patient's profile and visit records. The profile comes from a serializable
 * DescriptionBean passed in the launching Intent under "descriptionBean". The records are fetched
 * over HTTP by patient id and shown in a vertical RecyclerView. initViewAndData builds the adapter
 * before reading the Intent, so the adapter exists by the time the request callback hands it the
 * record list. Taps on two child views in a record row open either the report list or the
 * prescription image viewer, using ids and URLs from the row's PatientRecordBean and from the
 * stored DescriptionBean.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.PatientDetailAdapter;
import com.dalvodor.medical.doctor.bean.DescriptionBean;
import com.dalvodor.medical.doctor.bean.PatientRecordBean;
import com.dalvodor.medical.doctor.httputils.PatientRecordRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PatientDetailActivity extends BaseActivity implements OnItemChildClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.six_age_tv)
    TextView sixAgeTv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.jzcs_tv)
    TextView jzcsTv;
    @BindView(R.id.cfs_tv)
    TextView cfsTv;
    @BindView(R.id.sysj_tv)
    TextView sysjTv;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;


    private PatientDetailAdapter adapter;
    /**
     * Kept after initData so the HTTP request and the report-list click can read the patient id
     * from it. It stays null if the Intent carried no bean, and then no data is shown or loaded.
     */
    private DescriptionBean descriptionBean;

    @Override
    protected void initViewAndData() {

        setTitle(R.string.description_info);
        recyContent.setLayoutManager(new LinearLayoutManager(this));
        // Order matters: initData ends by starting the request whose result goes into adapter, so
        // the adapter must be created first.
        initAdapter();
        initData();

    }

    private void initData() {
        Intent intent = getIntent();

        descriptionBean = (DescriptionBean) intent.getSerializableExtra("descriptionBean");
        if (descriptionBean != null) {
            if (!descriptionBean.getPatient_name().isEmpty()) {
                tvPatientName.setText(descriptionBean.getPatient_name());
            }
            if (!descriptionBean.getAvatar().isEmpty()) {
                Glide.with(this).load(descriptionBean.getAvatar()).into(headIv);
            }
            if (!descriptionBean.getPatient_name().isEmpty()) {
                tvPatientName.setText(descriptionBean.getPatient_name());
            }

            // Age and sex are joined into one label with a space. For age "45" and sex 2 the text
            // becomes "45 女". A sex value other than 1 or 2, such as 0, leaves just "45 ".
            String patientAge = "";
            if (!descriptionBean.getPatient_age().isEmpty()) {
                patientAge = descriptionBean.getPatient_age();
            }
            String patientSex = "";
            switch (descriptionBean.getPatient_sex()) {
                case 1:
                    patientSex = "男";
                    break;
                case 2:
                    patientSex = "女";
                    break;

            }
            sixAgeTv.setText(RxTextTool.getBuilder(patientAge + " ")
                    .append(patientSex)
                    .create());
            // When the phone string is empty the label keeps its layout text instead of showing
            // the prefix alone.
            if (!descriptionBean.getPhone().isEmpty()) {
                telTv.setText("电话：" + descriptionBean.getPhone());
            }

            // String.valueOf turns each value into its text form, so these three labels are always
            // overwritten, unlike the guarded fields above.
            jzcsTv.setText(String.valueOf(descriptionBean.getInquiry_times()));
            cfsTv.setText(String.valueOf(descriptionBean.getPrescription_num()));
            sysjTv.setText(String.valueOf(descriptionBean.getUsage_time()));
            initHttpData();
        }
    }

    /**
     * Sends a PatientRecordRequest keyed by the stored patient id. A successful response, parsed
     * as a list of PatientRecordBean, replaces the adapter contents. Errors and failures go to the
     * default OnJsonCallBack handling.
     */
    private void initHttpData() {
        PatientRecordRequest patientRecordRequest= new PatientRecordRequest();
        patientRecordRequest.patientId=descriptionBean.getPatient_id();
        BaseProvider.request(new HttpRequest(patientRecordRequest)
                .build(PatientDetailActivity.this), new OnJsonCallBack<List<PatientRecordBean>>() {
            @Override
            public void onResult(List<PatientRecordBean> patientRecordBeans) {
                setData(patientRecordBeans);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String failed) {
                super.onFailed(failed);
            }
        });

    }

    private void setData(List<PatientRecordBean> patientRecordBeans) {
        adapter.setList(patientRecordBeans);
    }


    private void initAdapter() {
        adapter = new PatientDetailAdapter();
        adapter.setAnimationEnable(true);
        // Only these two child views report clicks to onItemChildClick; other taps in a row do not
        // reach this listener.
        adapter.addChildClickViewIds(R.id.tvCheckReport, R.id.ckcf_tv);
        adapter.setOnItemChildClickListener(this);
        recyContent.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_patient_detail;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to setData.
        PatientRecordBean patientRecordBean = (PatientRecordBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tvCheckReport:
                // The report list needs both the patient id from the profile and the register id
                // of the tapped record.
                startActivity(new Intent(PatientDetailActivity.this, ReportListActivity.class).putExtra("patientid",descriptionBean.getPatient_id()).putExtra("registerid",patientRecordBean.getRegisterId()));
                break;
            case R.id.ckcf_tv:

                // The prescription URL string is passed unchanged; PrescriptionUrlActivity parses
                // it as a JSON array of image URLs.
                startActivity(new Intent(PatientDetailActivity.this, PrescriptionUrlActivity.class).putExtra("urls",patientRecordBean.getPrescriptionUrl()));
                break;
        }
    }
}
