/*
 * Loads a case in two chained requests and lets the doctor edit and submit it. The first request
 * turns the patient id into a register id. The second fills the four fields and keeps the store
 * id, the prescription uuid and the diagnosis list that the submit needs. The diagnosis field
 * opens a picker for a result, and a non-empty answer replaces the list. The save button builds
 * the submit from that list and the suggestion and allergy text, disables itself while the request
 * runs, and returns the server's prescription data as the activity result.
 */
package com.dalvodor.medical.doctor.ui.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.SelectZhenDuanResultActivity;
import com.dalvodor.medical.doctor.bean.ChufangqianToChatResponse;
import com.dalvodor.medical.doctor.network.BiliBean;
import com.dalvodor.medical.doctor.network.RequestBilIInfo;
import com.dalvodor.medical.doctor.network.RequestCase;
import com.dalvodor.medical.doctor.network.SubmitCaseRequest;
import com.dalvodor.medical.doctor.network.ZhenDuanListBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.prescription.SelectPrescriptionTypeActivity;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.dalvodor.medical.doctor.widget.InputLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 病历: the case of the patient's open registration (extra patient_id), as CaseRecipeActivity loads
 * it (inquiry/getInquiryByImusername, then medorder/app/get/rp/list): 主诉, 诊断, 处理意见, 过敏史.
 * tvCreatePrescription opens the prescription types for the case's prescription; btnSavePrescription
 * submits the case (medorder/submit) and hands the result back to the caller.
 */
public class MedicalRecordActivity extends BaseActivity {

    View lineTitle;
    InputLayout inputAppeal;
    InputLayout inputDiagnosis;
    InputLayout inputSuggest;
    InputLayout inputAllergy;
    TextView tvCreatePrescription;
    AppButton btnSavePrescription;

    /**
     * Set by the patient lookup and read by loadRecord and the submit; it stays null if that
     * lookup fails.
     */
    private String registerId;
    /**
     * Comes from the loaded record and is passed on unchanged, both to the prescription-type
     * screen and in the submit; tvCreatePrescription does nothing while it is null, empty or
     * "null".
     */
    private String prescriptionUuid;
    /**
     * Holds 0 until loadRecord sets it; the submit sends it as text, so 0 goes out as "0".
     */
    private int storeId;
    /** The chosen diagnoses; their ids are what the submit sends. */
    private ArrayList<ZhenDuanListBean.DataBean> diagnoses = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_medical_record;
    }

    @Override
    protected void initViewAndData() {
        setTitle("病历");
        inputDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MedicalRecordActivity.this, SelectZhenDuanResultActivity.class);
                // The current diagnoses go to the picker only when there are some; with none, the
                // picker gets no "list" extra at all. The cast works because the field is an
                // ArrayList, which is Serializable.
                if (diagnoses.size() > 0) {
                    intent.putExtra("list", (Serializable) diagnoses);
                }
                startActivityForResult(intent, 100);
            }
        });
        String patientId = getIntent().getStringExtra("patient_id");
        // isNullString also rejects the text "null", so a missing id stops here before any request
        // is made and the page stays empty.
        if (DataTool.isNullString(patientId)) {
            showToast("患者ID异常");
            return;
        }
        RequestCase requestCase = new RequestCase();
        requestCase.patient_id = patientId;
        BaseProvider.request(new HttpRequest(requestCase).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Only code 200 counts as success; any other code shows the server's msg and
                    // loads nothing.
                    if (jsonObject.getInt("code") == 200) {
                        // getString throws JSONException when data or register_id is missing, and
                        // the catch below turns that into the 病历数据异常 toast.
                        registerId = jsonObject.getJSONObject("data").getString("register_id");
                        // An empty register id means there is no record, so the second request is
                        // skipped and the fields stay blank.
                        if (registerId.length() > 0) {
                            loadRecord();
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("病历数据异常");
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Called only from the patient lookup, once registerId is non-empty; fills the fields and
     * rebuilds the diagnoses list from the record.
     */
    private void loadRecord() {
        RequestBilIInfo request = new RequestBilIInfo();
        request.registerId = registerId;
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                BiliBean biliBean = new Gson().fromJson(o.toString(), BiliBean.class);
                // On any code other than 200, the fields and the saved ids keep whatever they held
                // before.
                if (biliBean.getCode() != 200) {
                    showToast(biliBean.getMsg());
                    return;
                }
                BiliBean.DataBean data = biliBean.getData();
                inputAppeal.setText(data.getSymptom());
                inputDiagnosis.setText(data.getDiagnosis());
                inputSuggest.setText(data.getHandling_suggestion());
                inputAllergy.setText(data.getAllergies_history());
                // Both values are kept only to be sent back in the submit.
                storeId = data.getStore_id();
                prescriptionUuid = data.getPrescriptionUuid();
                // Names are joined by "、" and matched to diag_id's ids by position, as in CaseRecipeActivity.
                diagnoses.clear();
                // With no diagnosis text the list stays empty, so a save first asks the doctor to
                // pick a diagnosis.
                if (!DataTool.isNullString(data.getDiagnosis())) {
                    String[] names = data.getDiagnosis().split("、");
                    List<String> ids = GsonUtil.GsonToList(data.getDiag_id(), String.class);
                    // Stops at the shorter of the two lists, so extra names or ids are dropped;
                    // for example "A、B、C" with ids ["1","2"] yields A→1 and B→2.
                    for (int i = 0; i < names.length && i < ids.size(); i++) {
                        ZhenDuanListBean.DataBean bean = new ZhenDuanListBean.DataBean();
                        bean.setDiagName(names[i]);
                        bean.setDiagId(ids.get(i));
                        diagnoses.add(bean);
                    }
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                showToast(error);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCreatePrescription:
                if (!DataTool.isNullString(prescriptionUuid)) {
                    startActivity(new Intent(this, SelectPrescriptionTypeActivity.class).putExtra("prescriptionUuid", prescriptionUuid));
                }
                break;
            case R.id.btnSavePrescription:
                // The submit needs at least one diagnosis id; the text fields may be empty.
                if (diagnoses.size() == 0) {
                    showToast("请选择诊断");
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (ZhenDuanListBean.DataBean bean : diagnoses) {
                    ids.add(bean.getDiagId());
                }
                SubmitCaseRequest request = new SubmitCaseRequest();
                request.registerId = registerId;
                // The id list goes out as one string built by GsonUtil, the same helper loadRecord
                // uses to read diag_id back into a list.
                request.diagId = GsonUtil.GsonString(ids);
                // Both inputs are sent trimmed; the diagnoses go as ids rather than as the field's
                // text.
                request.handlingSuggestion = inputSuggest.getText().toString().trim();
                request.allergiesHistory = inputAllergy.getText().toString().trim();
                request.storeId = "" + storeId;
                request.prescriptionUuid = prescriptionUuid;
                request.openType = "1";
                // Disabled before sending so a second tap cannot submit twice; only the error
                // paths enable it again, since success finishes the activity.
                btnSavePrescription.setEnabled(false);
                BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<ChufangqianToChatResponse>() {
                    @Override
                    public void onResult(ChufangqianToChatResponse entity) {
                        showToast("保存成功");
                        // The caller receives the server's prescription_order_ext under the
                        // chufangqianData extra.
                        setResult(RESULT_OK, new Intent().putExtra("chufangqianData", entity.getPrescription_order_ext()));
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        btnSavePrescription.setEnabled(true);
                        showToast(error);
                    }

                    @Override
                    public void onFailed(String error) {
                        btnSavePrescription.setEnabled(true);
                        showToast(error);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && data != null) {
            List<ZhenDuanListBean.DataBean> list = (List<ZhenDuanListBean.DataBean>) data.getSerializableExtra("list");
            if (list != null && list.size() > 0) {
                // A non-empty answer replaces the whole list rather than merging into it; a null
                // or empty list leaves the earlier choice and the field text as they were.
                diagnoses.clear();
                diagnoses.addAll(list);
                StringBuilder names = new StringBuilder();
                for (ZhenDuanListBean.DataBean bean : list) {
                    // Names are joined with "、", the separator loadRecord splits on, so A and B
                    // become "A、B".
                    names.append(names.length() > 0 ? "、" : "").append(bean.getDiagName());
                }
                inputDiagnosis.setText(names.toString());
            }
        }
    }
}
