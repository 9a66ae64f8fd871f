/*
 * Fetches the doctor's patients once when the page opens and shows them in a ListView. On success,
 * the JSON callback hands over the parsed list and a new PatientAdapter with the item_patient row
 * is set. Either failure path only shows the message and leaves the list empty.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.widget.ListView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.PatientAdapter;
import com.dalvodor.medical.doctor.httputils.PatientListRequest;
import com.dalvodor.medical.doctor.view.PatientItem;

import java.util.List;

/** 我的患者: the doctor's patients (patient/doctor/getList), one row each. */
public class PatientListActivity extends BaseActivity {

    ListView flPatientContent;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_patient_list;
    }

    @Override
    protected void initViewAndData() {
        setTitle("我的患者");
        // The callback's type argument tells it to parse the response into a List of PatientItem
        // before onResult runs.
        BaseProvider.request(new HttpRequest(new PatientListRequest()).build(this), new OnJsonCallBack<List<PatientItem>>() {
            @Override
            public void onResult(List<PatientItem> patients) {
                // The adapter is created here rather than up front, so the ListView has no adapter
                // until the response arrives.
                flPatientContent.setAdapter(new PatientAdapter(PatientListActivity.this, R.layout.item_patient, patients));
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
