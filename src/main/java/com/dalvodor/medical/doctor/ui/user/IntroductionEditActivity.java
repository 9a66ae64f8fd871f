/*
 * Loads the doctor's specialty and introduction into two editors, then handles three taps by view
 * id. Back closes the page. Preview passes the current, unsaved text to SummaryActivity in a
 * bundle. Save sends the trimmed text and closes on success. Loading and saving are separate
 * requests, so edits persist only after a successful save, and leaving by back discards them.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.httputils.DoctorSummaryRequest;
import com.dalvodor.medical.doctor.network.SummarBean;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.google.gson.Gson;

/**
 * Edits the doctor's specialty and introduction: filled from the server, previewed on the
 * introduction screen (SummaryActivity) and saved.
 */
public class IntroductionEditActivity extends BaseActivity {

    EditText etSpecialty;
    EditText etIntroduction;
    AppButton btnSave;
    ImageView back;
    TextView yulan;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_introduction_edit;
    }

    @Override
    protected void initViewAndData() {
        BaseProvider.request(new HttpRequest(new DoctorRequest()).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                // A null or empty body leaves the editors as they are; no code field is checked,
                // so any parsed body that has data fills them.
                if (result == null || result.toString().length() == 0) {
                    return;
                }
                SummarBean bean = new Gson().fromJson(result.toString(), SummarBean.class);
                // Skips the fill when the parsed data is absent or the specialty view is null.
                if (bean != null && bean.getData() != null && etSpecialty != null) {
                    etSpecialty.setText(bean.getData().getSpecialty());
                    etIntroduction.setText(bean.getData().getResume());
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yulan:
                Bundle bundle = new Bundle();
                // The preview gets the untrimmed editor text while save trims it, so leading and
                // trailing spaces appear in the preview but are not saved.
                bundle.putString("shanchang", etSpecialty.getText().toString());
                bundle.putString("jianjie", etIntroduction.getText().toString());
                jumpTo(SummaryActivity.class, bundle);
                break;
            case R.id.btnSave:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        DoctorSummaryRequest request = new DoctorSummaryRequest();
        request.shanchang = etSpecialty.getText().toString().trim();
        request.jianjie = etIntroduction.getText().toString().trim();
        // Only success or failure matters here; the returned string is not read.
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                showToast("保存成功");
                // On success the page closes; on either failure the editor stays open with the
                // text intact, so the doctor can retry.
                finish();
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
