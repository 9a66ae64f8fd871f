/*
 * Shows a patient's case record and the prescription groups attached to it, lets the doctor change
 * the diagnoses and edit or delete groups, and hands the result of a prescription submit back to
 * the screen that opened it. Loading is a chain of requests: GetData finds the register id from
 * the patient id, GetBiLiInfo loads the case fields, diagnosis pairs and prescription uuid, and
 * GetGroupDitels fills the group list that the expandable adapter shares with the activity. Edit
 * and delete actions come back from the adapter as group positions, and a delete or a non-matching
 * EventBus string reloads the groups from the server. A submit opens a preview screen with request
 * code 101, and its result, or a matching EventBus message, is passed on through setResult before
 * the screen finishes.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.ChufangqianToChatResponse;
import com.dalvodor.medical.doctor.httputils.DeteleCaseRequest;
import com.dalvodor.medical.doctor.network.BiliBean;
import com.dalvodor.medical.doctor.network.CaseRecBean;
import com.dalvodor.medical.doctor.network.CustomExpandableListView;
import com.dalvodor.medical.doctor.network.GroupDetailsRequest;
import com.dalvodor.medical.doctor.network.RequestBilIInfo;
import com.dalvodor.medical.doctor.network.RequestCase;
import com.dalvodor.medical.doctor.network.ToEditMedOrdersRequest;
import com.dalvodor.medical.doctor.network.ZhenDuanListBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.prescription.SelectPrescriptionTypeActivity;
import com.dalvodor.medical.doctor.ui.prescription.fragment.ChineseMedicineFragment;
import com.dalvodor.medical.doctor.ui.prescription.fragment.WesternMedicineFragment;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the finish, add, diagnosis and submit views that initListner
 * wires to onClick.
 */
public class CaseRecipeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ibt_recipe_finish)
    ImageButton ibt_recipe_finish;
    @BindView(R.id.customLv)
    CustomExpandableListView customLv;
    @BindView(R.id.tv_add_recipe)
    TextView tv_add_recipe;
    @BindView(R.id.tv_recipe_submit)
    TextView tv_recipe_submit;

    @BindView(R.id.tv_case_keshi)
    TextView tv_case_keshi;
    @BindView(R.id.tv_case_zhusu)
    EditText tv_case_zhusu;
    @BindView(R.id.tv_case_zhenduan)
    TextView tv_case_zhenduan;
    @BindView(R.id.edt_case_guomin)
    EditText edt_case_guomin;
    @BindView(R.id.edt_case_jianyi)
    EditText edt_case_jianyi;
    /**
     * Uuid of the case's prescription, set by GetBiLiInfo; group reloads, the editor request and
     * adding a prescription all need it, and the add tap does nothing while it is null or empty.
     */
    private String prescriptionUuid;
    private String patient_name;
    private String patient_age;
    private String patient_sex;
    private String register_id;
    private String patient_id;
    /**
     * Store id sent with a submit; GetBiLiInfo sets it from the case record, and GetGroupDitels,
     * which runs later, replaces it with the store id of the first order of the first group when
     * that order exists.
     */
    private int storeId;
    private MyExpandableAdapter myExpandableAdapter;
    /**
     * One Intent object is reused for every launch from this screen, so extras put on it by an
     * earlier click stay on it for later launches.
     */
    private Intent intent = new Intent();
    private Context context = this;
    /**
     * Built in onActivityResult as the selected diagnosis names, each followed by a comma, before
     * the last comma is cut off for display.
     */
    private String diagName = "";
    /**
     * Diagnosis ids in the order they were loaded or selected; a submit is refused while this list
     * is empty.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned; a new list here would leave the adapter drawing the old one.
     */
    List<CaseRecBean.DataBean> arrayList = new ArrayList<>();
    /**
     * Diagnosis name and id pairs, sent to the selection screen and replaced by the pairs it
     * returns.
     */
    private List<ZhenDuanListBean.DataBean> zdList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.case_recipe_activity;
    }

    @Override
    protected void initViewAndData() {
        // The adapter is built on the still empty list and only learns of groups through
        // notifyDataSetChanged once they load.
        myExpandableAdapter = new MyExpandableAdapter(context, arrayList);
        customLv.setAdapter(myExpandableAdapter);
        // Starts the load chain GetData, GetBiLiInfo, GetGroupDitels; the listeners are wired
        // right after, before any reply can arrive.
        GetData();
        initListner();
    }


    /**
     * Receives every String posted to the default EventBus while this screen is registered, which
     * lasts until onDestroy. A string that parses to a response carrying an order extension is
     * returned to the caller as chufangqianData and ends this screen.
     */
    @Subscribe
    public void onEvent(String jsonStr) {
        try {
            ChufangqianToChatResponse toChatResponse = GsonUtil.GsonToBean(jsonStr, ChufangqianToChatResponse.class);
            Intent intent = new Intent();
            // A JSON body without prescription_order_ext (an editor's list reply) is not a submit
            // result: the null check sends it to the reload below.
            intent.putExtra("chufangqianData", java.util.Objects.requireNonNull(toChatResponse.getPrescription_order_ext()));
            this.setResult(RESULT_OK, intent);
            finish();
            return;
        } catch (Exception e) {
            Log.d("jsonStr", "js==case==" + jsonStr);
            // Only a non-empty string reloads, and the reload uses the prescriptionUuid that
            // GetBiLiInfo stored.
            if (jsonStr != null && jsonStr.length() > 0) {
                GetGroupDitels(prescriptionUuid);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back to the front, while registration
        // lasts until onDestroy, and EventBus rejects registering the same subscriber twice, so
        // the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The screen stays registered while another activity is in front (until onDestroy), so the
     * submit result of KaiYaoPreviewActivity and the groupUuid of a saved editor reach it.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Loads the prescription groups for the uuid with status "2" and replaces the shared list with
     * them. A null or empty reply leaves the list as it was.
     */
    private void GetGroupDitels(String prescriptionUuid) {
        GroupDetailsRequest orderInfoRequest = new GroupDetailsRequest();
        orderInfoRequest.prescriptionUuid = prescriptionUuid;
        orderInfoRequest.status = "2";
        BaseProvider.request(new HttpRequest(orderInfoRequest).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                if (o != null && o.toString().length() > 0) {
                    CaseRecBean caseRecBean = new Gson().fromJson(o.toString(), CaseRecBean.class);
                    List<CaseRecBean.DataBean> dataBean = caseRecBean.getData();
                    // Cleared and refilled in place because the adapter reads this exact list
                    // object.
                    arrayList.clear();
                    arrayList.addAll(dataBean);
                    myExpandableAdapter.notifyDataSetChanged();
                    // Groups are expanded in code after the refresh because the group click
                    // listener consumes taps, so the user can neither expand nor collapse them.
                    for (int i = 0; i < myExpandableAdapter.getGroupCount(); i++) {
                        customLv.expandGroup(i);
                    }
                    if (arrayList != null && arrayList.size() > 0) {
                        // For example, a first group whose first order has store id 7 sets storeId
                        // to 7; a first group with no orders keeps the value from the case record.
                        if (arrayList.get(0).getOrderList().size() > 0) {
                            storeId = arrayList.get(0).getOrderList().get(0).getStoreId();
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("data", "onFailed=" + error);
            }
        });
    }


    /**
     * First step of the load chain. Reads patient_id from the launching intent; a null or blank id
     * shows a toast and sends no request. On a 200 reply it keeps data.register_id and, when that
     * is non-empty, loads the case record; any other code shows the reply's msg.
     */
    private void GetData() {
        patient_id = getIntent().getStringExtra("patient_id");
        if (DataTool.isNullString(patient_id)) {
            showToast("患者ID异常");
            return;
        }
        RequestCase requestCase = new RequestCase();
        requestCase.patient_id = "" + patient_id;
        BaseProvider.request(new HttpRequest(requestCase).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                Log.d("data", "流水  data =" + o.toString());
                if (o != null && o.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            register_id = data.getString("register_id");
                            if (register_id != null && register_id.length() > 0) {
                                GetBiLiInfo(register_id);
                            }
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("病历数据异常");
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("data", "onFailed=" + error);
                showToast(error);
            }
        });
    }


    /**
     * Second step of the chain: loads the case record for the register id, fills the form fields
     * and the diagnosis lists, stores the patient details and prescriptionUuid, and then loads the
     * groups. Errors call showError or showNetError, and onClickReload below restarts the chain at
     * GetData.
     */
    private void GetBiLiInfo(String register_id) {
        RequestBilIInfo requestBilIInfo = new RequestBilIInfo();
        requestBilIInfo.registerId = register_id;
        BaseProvider.request(new HttpRequest(requestBilIInfo).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                Log.d("data", "病例   data=" + o.toString());
                if (o != null && o.toString().length() > 0) {
                    BiliBean biliBean = new Gson().fromJson(o.toString(), BiliBean.class);
                    if (biliBean.getCode() == 200) {
                        BiliBean.DataBean dataBean = biliBean.getData();
                        String diagnosis = dataBean.getDiagnosis();
                        String zhen = dataBean.getDiag_id();
                        // diag_id holds a JSON array of id strings, parsed here so the ids can be
                        // paired with the names below.
                        List<String> stringList = GsonUtil.GsonToList(zhen, String.class);
                        if (diagnosis != null && diagnosis.length() > 0) {
                            // Diagnosis names are split on "、" and matched to ids by position. For
                            // example, "A、B" with ["1","2"] gives two entries: A with 1, and B
                            // with 2. Names without a matching id are skipped.
                            String[] names = diagnosis.split("、");
                            List<String> strings = Arrays.asList(names);
                            for (int i = 0; i < strings.size() && i < stringList.size(); i++) {
                                ZhenDuanListBean.DataBean dataBean1 = new ZhenDuanListBean.DataBean();
                                dataBean1.setDiagName(strings.get(i));
                                dataBean1.setDiagId(stringList.get(i));
                                zdList.add(dataBean1);
                            }
                        }
                        // Set before the group load so a store id from the groups, when present,
                        // overrides it.
                        storeId = dataBean.getStore_id();
                        tv_case_zhusu.setText(dataBean.getSymptom());
                        tv_case_keshi.setText(dataBean.getDept_name());
                        tv_case_zhenduan.setText(dataBean.getDiagnosis());
                        edt_case_jianyi.setText(dataBean.getHandling_suggestion());
                        edt_case_guomin.setText(dataBean.getAllergies_history());
                        String str_id = dataBean.getDiag_id();
                        // Cleared first so a repeated load replaces the ids instead of appending
                        // them a second time.
                        stringArrayList.clear();
                        if (str_id != null && str_id.length() > 0) {
                            // Parsed from the same diag_id string as the pairs above, so the
                            // submitted ids match the pairs shown to the selection screen.
                            List<String> stringList1 = GsonUtil.GsonToList(zhen, String.class);
                            stringArrayList.addAll(stringList1);
                        }
                        patient_name = dataBean.getPatient_name();
                        patient_age = dataBean.getPatient_age();
                        patient_sex = dataBean.getPatient_sex();
                        prescriptionUuid = dataBean.getPrescriptionUuid();
                        // Without a prescription uuid no groups load and the list stays empty, so
                        // a submit then shows the choose-prescription toast.
                        if (prescriptionUuid != null && prescriptionUuid.length() > 0) {
                            GetGroupDitels(prescriptionUuid);
                        }
                    } else {
                        showToast(biliBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showError();
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                showNetError();
            }
        });
    }


    @Override
    protected void onClickReload() {
        super.onClickReload();
        GetData();
    }

    /**
     * Deletes one group by its uuid with status "2". On a 200 reply the groups are reloaded from
     * the server rather than removed from the list here, so the list shows the server's state;
     * other codes show msg, and unreadable JSON is only logged.
     */
    private void deletemoBan(String uuid) {
        DeteleCaseRequest deleteMoBanRequest = new DeteleCaseRequest();
        deleteMoBanRequest.groupUuid = uuid;
        deleteMoBanRequest.status = "2";
        BaseProvider.request(new HttpRequest(deleteMoBanRequest).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                Log.d("data", "delete=>>" + o.toString());
                if (o != null && o.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            GetGroupDitels(prescriptionUuid);
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("data", "onFailed=" + error);
                showToast(error);
            }
        });
    }


    /**
     * Wires the view clicks to onClick and the adapter's per-group edit and delete callbacks. Both
     * callbacks look up the group by position in the shared list, the same list the adapter draws
     * from, so positions and groups agree.
     */
    private void initListner() {
        ibt_recipe_finish.setOnClickListener(this);
        tv_recipe_submit.setOnClickListener(this);
        tv_add_recipe.setOnClickListener(this);
        tv_case_zhenduan.setOnClickListener(this);
        customLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // consume the click so groups cannot be collapsed
                return true;
            }
        });
        // Removes the expand arrow, since the groups stay expanded and cannot be toggled.
        customLv.setGroupIndicator(null);
        myExpandableAdapter.setmOnItemCompleListener(new MyExpandableAdapter.onItemCompleListener() {
            @Override
            public void onCompleClick(int position) {
                String group_name = arrayList.get(position).getGroup_name();
                String group_uuid = arrayList.get(position).getGroup_uuid();
                // A group without a name is ignored, because the name decides which editor opens.
                if (group_name != null && group_name.length() > 0) {
                    RequestIntentDate(group_name, prescriptionUuid, group_uuid);
                }
            }
        });

        myExpandableAdapter.setmOnItemDeleteListener(new MyExpandableAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                String group_uuid = arrayList.get(position).getGroup_uuid();
                // A group without a uuid cannot be named in the delete request, so the tap does
                // nothing.
                if (group_uuid != null && group_uuid.length() > 0) {
                    deletemoBan(group_uuid);
                }
            }
        });

    }


    /**
     * Sends the edit request for one group and opens the editor when any reply arrives; the reply
     * body is not read, only reaching onResult matters. Errors and failures are only logged, so no
     * editor opens then.
     */
    private void RequestIntentDate(final String name, final String uuid, final String group_uuid) {
        ToEditMedOrdersRequest editMedOrdersRequest = new ToEditMedOrdersRequest();
        editMedOrdersRequest.group_uuid = group_uuid;
        editMedOrdersRequest.prescriptionUuid = uuid;
        BaseProvider.request(new HttpRequest(editMedOrdersRequest).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object o) {
                // Only an exact match of "中药处方" opens the Chinese editor; every other group name
                // opens the Western one.
                if (name.equals("中药处方")) {
                    intent.setClass(context, ChineseMedicineFragment.class);
                } else {
                    intent.setClass(context, WesternMedicineFragment.class);
                }
                // The editor gets the case's prescription uuid and the group's uuid, which
                // together name the group being edited.
                intent.putExtra("prescriptionUuid", uuid);
                intent.putExtra("groupUuid", group_uuid);
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("data", "onFailed=" + error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_recipe_finish:
                finish();
                break;
            case R.id.tv_add_recipe://添加处方
                // Before GetBiLiInfo has stored a prescription uuid this tap does nothing.
                if (prescriptionUuid != null && prescriptionUuid.length() > 0) {
                    intent.putExtra("prescriptionUuid", prescriptionUuid);
                    intent.setClass(CaseRecipeActivity.this, SelectPrescriptionTypeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_case_zhenduan://选择诊断结果
                // The current pairs are passed under "list" only when there are any, so the
                // selection screen can show what is already chosen.
                if (zdList != null && zdList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) zdList);
                    intent.putExtras(bundle);
                }
                intent.setClass(this, SelectZhenDuanResultActivity.class);
                // Request code 100; onActivityResult recognises the reply by its result code of
                // 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_recipe_submit://开药处方
                // A submit needs at least one group and at least one diagnosis id; each missing
                // part has its own toast.
                if (arrayList != null && arrayList.size() > 0) {
                    if (stringArrayList.size() == 0) {
                        showToast("请选择诊断");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The whole group list, the case fields, the patient details and storeId
                    // travel to the preview screen; IndexPosition is always 0 from here.
                    bundle.putSerializable("arrayList", (Serializable) arrayList);
                    bundle.putString("prescriptionUuid", prescriptionUuid);
                    bundle.putInt("IndexPosition", 0);
                    bundle.putString("register_id", register_id);
                    bundle.putStringArrayList("stringArrayList", stringArrayList);
                    bundle.putInt("storeId", storeId);
                    // handlingSuggestion and allergiesHistory are trimmed, while guomin carries
                    // the same allergy text untrimmed.
                    bundle.putString("handlingSuggestion", edt_case_jianyi.getText().toString().trim());
                    bundle.putString("allergiesHistory", edt_case_guomin.getText().toString().trim());
                    bundle.putString("keshi", tv_case_keshi.getText().toString());
                    bundle.putString("zhusu", tv_case_zhusu.getText().toString());
                    bundle.putString("zhenduan", tv_case_zhenduan.getText().toString());
                    bundle.putString("guomin", edt_case_guomin.getText().toString());
                    bundle.putString("patient_name", patient_name);
                    bundle.putString("patient_age", patient_age);
                    bundle.putString("patient_sex", patient_sex);
                    intent.putExtras(bundle);
                    intent.setClass(this, KaiYaoPreviewActivity.class);
                    // Request code 101 pairs with the RESULT_OK branch in onActivityResult.
                    startActivityForResult(intent, 101);
                } else {
                    showToast("请选择处方");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode=" + requestCode + "  resultCode=" + resultCode);
        if (resultCode == 100) {
            if (data != null) {
                Bundle extras = data.getExtras();
                List<ZhenDuanListBean.DataBean> dataBeanList = (List<ZhenDuanListBean.DataBean>) extras.getSerializable("list");
                // A missing or empty selection keeps the current diagnoses, ids and label
                // unchanged.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    zdList.clear();
                    zdList.addAll(dataBeanList);
                    stringArrayList.clear();
                    diagName = "";
                    // For example, picks A with id 1 and B with id 2 give ids [1, 2] and the label
                    // "A,B": the loop builds "A,B," and the substring cuts the last comma.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        diagName += dataBeanList.get(i).getDiagName() + ",";
                        String diagId = dataBeanList.get(i).getDiagId();
                        stringArrayList.add(diagId);
                    }
                    if (diagName != null && diagName.length() > 0) {
                        tv_case_zhenduan.setText(diagName.substring(0, diagName.length() - 1));
                    }
                }
            }
            return;
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Serializable serializableExtra = data.getSerializableExtra("chufangqianData");
            Intent intent = new Intent();
            intent.putExtra("chufangqianData", serializableExtra);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Adapter over the shared group list: each group is one prescription with a title row and edit
     * and delete actions, and each child is one order from that group's order list. Child rows
     * read the orders straight from the list instead of going through getChild.
     */
    static class MyExpandableAdapter extends BaseExpandableListAdapter {
        Context context;
        List<CaseRecBean.DataBean> arrayList;
        private onItemDeleteListener mOnItemDeleteListener;//删除回调接口
        private onItemCompleListener mOnItemCompleListener;//完成编辑回调接口

        public void setmOnItemDeleteListener(onItemDeleteListener mOnItemDeleteListener) {
            this.mOnItemDeleteListener = mOnItemDeleteListener;
        }

        public void setmOnItemCompleListener(onItemCompleListener mOnItemCompleListener) {
            this.mOnItemCompleListener = mOnItemCompleListener;
        }

        public MyExpandableAdapter(Context context, List<CaseRecBean.DataBean> arrayList) {
            super();
            this.context = context;
            this.arrayList = arrayList;
        }

        /**
         * Callback for a group's delete action, given the group position.
         */
        public interface onItemDeleteListener {
            void onDeleteClick(int i);
        }

        /**
         * Callback for a group's edit action, given the group position.
         */
        public interface onItemCompleListener {
            void onCompleClick(int i);
        }

        @Override
        public int getGroupCount() {
            return arrayList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group's child count is the size of its order list.
            return arrayList.get(groupPosition).getOrderList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arrayList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Child data is read directly from the list in getChildView, so no child object is
            // returned here.
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are only positions, which is why hasStableIds returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Draws the title row and binds both click listeners again on every call, so a recycled
         * row acts on its current groupPosition rather than on the one it was first built for.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.case_title_item, null);
            }
            TextView title_case_tv = convertView.findViewById(R.id.case_title);
            TextView delete_case_tv = convertView.findViewById(R.id.tv_delete_case);
            TextView update_case_tv = convertView.findViewById(R.id.tv_update_case);
            delete_case_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position goes back; the activity reads the group uuid from the same
                    // list.
                    mOnItemDeleteListener.onDeleteClick(groupPosition);
                }
            });
            update_case_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemCompleListener.onCompleClick(groupPosition);
                }
            });
            title_case_tv.setText(arrayList.get(groupPosition).getGroup_name());
            return convertView;
        }

        /**
         * The view is chosen by the group's item_sys_type. "WM" uses the Western item layout, and
         * any other non-empty value uses the Chinese layout. A fresh view is inflated each time,
         * so convertView is never reused across the two layouts. An empty type is taken as "WM".
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.case_recipe_item, null);
            }
            // The type is read per group, so every order in a group uses the same layout.
            String item_sys_type = arrayList.get(groupPosition).getItem_sys_type();
            if (item_sys_type == null || item_sys_type.length() == 0) {
                item_sys_type = "WM";
            }
            if (item_sys_type != null && item_sys_type.length() > 0) {
                if (item_sys_type.equals("WM")) {
                    convertView = View.inflate(context, R.layout.case_recipe_item, null);
                    TextView guige_tv = convertView.findViewById(R.id.guige);
                    TextView yongfa_tv = convertView.findViewById(R.id.yongfa);
                    TextView zhutuo_tv = convertView.findViewById(R.id.zhutuo);
                    TextView title = convertView.findViewById(R.id.case_title);
                    TextView price_tv = convertView.findViewById(R.id.tv_price);
                    TextView qty_tv = convertView.findViewById(R.id.tv_qty);
                    qty_tv.setText("x" + arrayList.get(groupPosition).getOrderList().get(childPosition).getQty());
                    price_tv.setText("￥" + arrayList.get(groupPosition).getOrderList().get(childPosition).getTotCost());
                    title.setText((childPosition + 1) + "." + arrayList.get(groupPosition).getOrderList().get(childPosition).getItemName());
                    guige_tv.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getSpecs());
                    String usageName = arrayList.get(groupPosition).getOrderList().get(childPosition).getUsageName();
                    String freqName = arrayList.get(groupPosition).getOrderList().get(childPosition).getFreqName();
                    String ordDosageStr = arrayList.get(groupPosition).getOrderList().get(childPosition).getOrdDosageStr();
                    int day = arrayList.get(groupPosition).getOrderList().get(childPosition).getDays();

                    // Builds the usage line by appending parts. For example, usage "口服", dosage
                    // "1片", frequency "每日三次" and 3 days give "口服,每次1片,每日三次,用药3天". With no usage
                    // the line starts with a comma, and days of 0 or less are left out.
                    if (DataTool.isNullString(usageName)) {
                        usageName = "";
                    }
                    if (!DataTool.isNullString(ordDosageStr)) {
                        usageName += ",每次" + ordDosageStr;
                    }
                    if (!DataTool.isNullString(freqName)) {
                        usageName += "," + freqName;
                    }
                    if (day > 0) {
                        usageName += ",用药" + day + "天";
                    }
                    yongfa_tv.setText(usageName);
                    zhutuo_tv.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getMemo());
                } else {
                    convertView = View.inflate(context, R.layout.case_recipr_item_chinese, null);
                    TextView case_chinese_title = convertView.findViewById(R.id.case_chinese_title);
                    LinearLayout liner_case_chinese = convertView.findViewById(R.id.liner_case_chinese);
                    TextView guige = convertView.findViewById(R.id.guige);
                    // The bottom block of the Chinese layout shows only under the last order of
                    // the group; with 5 orders only child 4 shows it.
                    int size = arrayList.get(groupPosition).getOrderList().size();
                    if ((size - 1) == childPosition) {
                        liner_case_chinese.setVisibility(View.VISIBLE);
                    } else {
                        liner_case_chinese.setVisibility(View.GONE);
                    }
                    case_chinese_title.setText((childPosition + 1) + "." + arrayList.get(groupPosition).getOrderList().get(childPosition).getItemName());
                    guige.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getSpecs());
                    TextView case_chinese_pinci = convertView.findViewById(R.id.case_chinese_pinci);
                    TextView case_chinese_yongfa = convertView.findViewById(R.id.case_chinese_yongfa);
                    TextView case_chinese_jishu = convertView.findViewById(R.id.case_chinese_jishu);
                    TextView case_chinese_jianfa = convertView.findViewById(R.id.case_chinese_jianfa);
                    TextView case_chinese_shuoming = convertView.findViewById(R.id.case_chinese_shuoming);
                    TextView price_tv = convertView.findViewById(R.id.tv_price);
                    TextView qty_tv = convertView.findViewById(R.id.tv_qty);

                    // The Chinese layout looks up a quantity view but sets only the price text,
                    // which starts with the ￥ sign.
                    price_tv.setText("￥" + arrayList.get(groupPosition).getOrderList().get(childPosition).getTotCost());
                    case_chinese_pinci.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getFreqName() + "");
                    case_chinese_yongfa.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getUsageName());
                    // The days value is shown as a dose count followed by 剂.
                    case_chinese_jishu.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getDays() + "剂");
                    case_chinese_jianfa.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getBoilName());
                    case_chinese_shuoming.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getMemo());
                }
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows cannot be selected, so taps on orders do nothing.
            return false;
        }
    }

    /**
     * Ends the registration made in onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
