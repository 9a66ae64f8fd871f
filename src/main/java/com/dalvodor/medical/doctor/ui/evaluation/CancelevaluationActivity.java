/*
 * Reads the evaluation id from the launch extras and asks for a reason. It posts the id with that
 * reason and an empty image field as a cancel request. Success shows a toast and ends the screen
 * with RESULT_OK. Errors only show their message and keep the screen open for another attempt.
 */
package com.dalvodor.medical.doctor.ui.evaluation;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.RequestCancelCommit;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;

/**
 * Asks to remove a bad evaluation (extra "evaluate_id"): the doctor explains why; on success the
 * screen returns RESULT_OK so the list reloads.
 */
public class CancelevaluationActivity extends BaseActivity {

    private String evaluateId;
    private EditText etExplain;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cancel_evaluation;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        evaluateId = extras.getString("evaluate_id");
    }

    @Override
    protected void initViewAndData() {
        setTitle("申请消评");
        etExplain = findViewById(R.id.et_cancel_explain);
        findViewById(R.id.btn_cancel_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // The reason is trimmed before the check, so text made only of spaces counts as missing
        // and no request is sent.
        String explain = etExplain.getText().toString().trim();
        if (DataTool.isNullString(explain)) {
            showToast("请填写消评理由");
            return;
        }
        RequestCancelCommit request = new RequestCancelCommit();
        request.evaluateId = evaluateId;
        request.explainContent = explain;
        // explainImage is always sent as an empty string; this screen offers no way to attach a
        // picture.
        request.explainImage = "";
        // Unlike SetPasswordFragment, these overrides do not call super, so whatever the library
        // does on its own for failures does not run here.
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                showToast("提交成功，请等待审核");
                // Only the success path sets a result. Leaving with back, or after an error,
                // returns the default RESULT_CANCELED.
                setResult(RESULT_OK);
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
