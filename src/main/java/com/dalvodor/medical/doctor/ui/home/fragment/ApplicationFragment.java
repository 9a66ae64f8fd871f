/*
 * On creation, fetches the signed-in doctor's data and picks the hospital from its hospitalList
 * whose id matches the stored "hospital_id", falling back to the first one. saveHospital then
 * writes that hospital's id, name and avatar to preferences and shows them. The result of
 * SwitchhospitalActivity goes through the same saveHospital, so the preferences and the header
 * always change together. Clicks route to the text-inquiry screen or the hospital switcher.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.bumptech.glide.Glide;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.SwitchhospitalActivity;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application tab: the current hospital (switched through SwitchhospitalActivity and kept in
 * the preference "hospital_id" that the text-inquiry lists read) and the entry to the text
 * inquiries. The stored hospital is the current one if it is one of the signed-in doctor's
 * hospitals (another doctor may have chosen it on this device); else their first.
 */
public class ApplicationFragment extends BaseFragment {

    /**
     * The request code that onActivityResult checks before it accepts a hospital result.
     */
    private static final int REQUEST_HOSPITAL = 100;

    TextView tvHospitalName;
    LinearLayout layoutInquiryText;
    ImageView hospital_iv;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_application;
    }

    @Override
    protected void initViewAndData() {
        BaseProvider.request(new HttpRequest(new DoctorRequest()).build(getActivity()), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                try {
                    JSONArray hospitals = new JSONObject(data).getJSONArray("hospitalList");
                    String hospitalId = SharedPreferencesUtil.getString(getActivity(), "hospital_id", "");
                    // Nothing is saved when the list is empty or the name view is not available.
                    if (hospitals.length() > 0 && tvHospitalName != null) {
                        JSONObject current = hospitals.getJSONObject(0);
                        // The loop keeps the last entry whose id equals the stored one. For
                        // example, stored "B" with entries [A, B] picks B, while stored "C" keeps
                        // A, the first.
                        for (int i = 0; i < hospitals.length(); i++) {
                            if (hospitalId.equals(hospitals.getJSONObject(i).getString("hospital_id"))) {
                                current = hospitals.getJSONObject(i);
                            }
                        }
                        // A missing key makes getString throw a JSONException, which is only
                        // logged, so nothing is saved.
                        saveHospital(current.getString("hospital_id"), current.getString("hospital_name"), current.getString("avatar"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    private void saveHospital(String id, String name, String avatar) {
        SharedPreferencesUtil.putString(getActivity(), "hospital_id", id);
        SharedPreferencesUtil.putString(getActivity(), "hospital_name", name);
        SharedPreferencesUtil.putString(getActivity(), "hospital_avatar", avatar);
        showHospital(name, avatar);
    }

    private void showHospital(String name, String avatar) {
        tvHospitalName.setText(name);
        // Glide is tied to this fragment, so the image load follows the fragment's lifecycle.
        Glide.with(this).load(avatar).into(hospital_iv);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutInquiryText:
                // by name: the text-inquiry screens compile with the chat screen they open
                startActivity(new Intent().setClassName(getActivity(), "com.dalvodor.medical.doctor.ui.inquiry.TextInquiryHomeActivity"));
                break;
            case R.id.appliccation_ibt:
                // The switcher is started for a result with an empty bundle. Its reply arrives in
                // onActivityResult.
                jumpToForResult(SwitchhospitalActivity.class, REQUEST_HOSPITAL, new Bundle());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, as the base fragment's result handling may depend on it.
        super.onActivityResult(requestCode, resultCode, data);
        // SwitchhospitalActivity answers with result code 100 and the chosen hospital.
        if (requestCode == REQUEST_HOSPITAL && resultCode == 100 && data != null) {
            saveHospital(data.getStringExtra("hospital_id"), data.getStringExtra("hospital_name"), data.getStringExtra("avatar"));
        }
    }
}
