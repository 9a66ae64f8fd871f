/*
 * Shows a doctor's profile. The specialty and introduction texts come from the launching bundle,
 * and the rest comes from a DoctorRequest whose JSON reply Gson parses into a SummarBean. The
 * reply fills the name, the department-and-level line, the hospital, the grade, the avatar loaded
 * with Glide, and the practice point list shown through SummaryAdapter in a RecyclerView. All view
 * updates, including the two bundle texts, happen only when the reply is non-empty and its data is
 * non-null. Errors and failures only go to the base callback.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.network.SummarBean;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SummaryAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SummaryActivity extends BaseActivity {
    @BindView(R.id.tvDoctorName)
    TextView tvdoctorname;
    @BindView(R.id.tvDoctorJobTitle)
    TextView tvdoctorjobtitle;
    @BindView(R.id.tvHospitalName)
    TextView tvhospitalname;
    @BindView(R.id.tvHospitalLevel)
    TextView tvhospitallevel;
    @BindView(R.id.doctorpic)
    CircleImageView doctorpic;
    @BindView(R.id.shanchangs)
    TextView shanchangs;
    @BindView(R.id.jianjies)
    TextView jianjies;
    @BindView(R.id.recy_zhiyedian)
    RecyclerView recy_zhiyedian;
    /**
     * This is captured when the object is built, and it serves as the Context for both building
     * the request and loading the image with Glide.
     */
    private Context context = this;
    private String shanchangStr;
    private String jianjieStr;
    private SummaryAdapter adapter;
    /**
     * This empty list is handed to the adapter at setup, and the adapter's list is later replaced
     * through setList with the list from the reply.
     */
    private List<SummarBean.DataBean.PracticePointListBean> qrList = new ArrayList<>();

    /**
     * When a key is absent, getString returns null, and the isNullString checks in the callback
     * then skip that text.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        shanchangStr = bundle.getString("shanchang");
        jianjieStr = bundle.getString("jianjie");
    }

    @Override
    protected void initViewAndData() {
        // Binds the annotated fields before any of them are used below.
        ButterKnife.bind(this);
        setTitle("医生简介");
        recy_zhiyedian.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty qrList, so the list shows nothing until the reply
        // arrives.
        adapter = new SummaryAdapter(R.layout.summray_item, qrList);
        recy_zhiyedian.setAdapter(adapter);
        // Only starts the request here; the views change later, inside the callback.
        DoctorData();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_doctor_summary;
    }

    private void DoctorData() {
        DoctorRequest mdr = new DoctorRequest();
        BaseProvider.request(new HttpRequest(mdr).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object object) {
                // A null or empty reply is ignored, so every view keeps the content it already
                // has.
                if (object != null && object.toString().length() > 0) {
                    SummarBean bean = new Gson().fromJson(object.toString(), SummarBean.class);
                    // The head drawable is shown while the avatar is loading and stays if loading
                    // fails.
                    RequestOptions options = new RequestOptions();
                    options.error(R.drawable.head);//报错时显示的图片
                    options.placeholder(R.drawable.head); //占位图，当图片加载出来之前显示的图片
                    // If getUser() returns null, there is no avatar URL and the layout's image
                    // stays.
                    if (bean.getData() != null) {
                        String urls = bean.getData().getUser() != null ? bean.getData().getUser().getAvatar() : null;
                        if (urls != null && urls.length() > 0) {
                            Glide.with(context).setDefaultRequestOptions(options).load(urls).into(doctorpic);
                        }
                        SummarBean.DataBean data = bean.getData();
                        // A missing name clears the text to "". Hospital, grade and the bundle
                        // texts instead keep their current text when missing.
                        if (!DataTool.isNullString(data.getDoctorName())) {
                            tvdoctorname.setText(data.getDoctorName());
                        } else {
                            tvdoctorname.setText("");
                        }
                        // Joins department and level with four spaces. For example, department
                        // "Surgery" and level "Chief" give "Surgery    Chief". A level with no
                        // department gives "    Chief", with the leading spaces kept.
                        String str = "";
                        if (!DataTool.isNullString(data.getPractisingDeptName())) {
                            str = data.getPractisingDeptName();
                        }
                        if (!DataTool.isNullString(data.getLevel())) {
                            str = str + "    " + data.getLevel();
                        }
                        tvdoctorjobtitle.setText(str);//    普外科   主任医生
                        if (!DataTool.isNullString(data.getPractisingHospital())) {
                            tvhospitalname.setText(data.getPractisingHospital());
                        }
                        data.getSpecialty();
                        data.getResume();//简介
                        // These two texts come from the launching bundle, not from the reply.
                        if (!DataTool.isNullString(shanchangStr)) {
                            shanchangs.setText(shanchangStr);
                        }
                        if (!DataTool.isNullString(jianjieStr)) {
                            jianjies.setText(jianjieStr);
                        }

                        if (!DataTool.isNullString(data.getPractisingGrade())) {
                            tvhospitallevel.setText(data.getPractisingGrade());
                        }
                        // The list is replaced only when the reply's list is non-empty; an empty
                        // or missing list leaves the adapter unchanged.
                        if (!DataTool.isEmpty(data.getPracticePointList())) {
                            List<SummarBean.DataBean.PracticePointListBean> qrlist = data.getPracticePointList();
                            adapter.setList(qrlist);
                        }
                    }

                }
            }

            // Both error paths only call the base behaviour and leave all views untouched.
            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }
}
