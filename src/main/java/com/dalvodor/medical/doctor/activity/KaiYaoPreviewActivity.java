/*
 * Shows a read-only preview of one group of a prescription, picked by index from the list of
 * groups passed in the intent extras, with the patient header, case fields and the group's drug
 * items. Next relaunches this same activity at the following index with the same extras. On the
 * last group it submits the prescription instead; on success it posts the response as JSON on
 * EventBus and closes. Amend asks the server before opening an edit screen chosen by group name. A
 * String event on EventBus reloads all groups from the server unless this screen has already
 * submitted.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.ChufangqianToChatResponse;
import com.dalvodor.medical.doctor.network.CaseRecBean;
import com.dalvodor.medical.doctor.network.GroupDetailsRequest;
import com.dalvodor.medical.doctor.network.SubmitCaseRequest;
import com.dalvodor.medical.doctor.network.ToEditMedOrdersRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.im.utlis.MyListView;
import com.dalvodor.medical.doctor.ui.prescription.fragment.ChineseMedicineFragment;
import com.dalvodor.medical.doctor.ui.prescription.fragment.WesternMedicineFragment;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KaiYaoPreviewActivity extends BaseActivity {
    /**
     * The same list object is handed to KaiYaoAdapter, so filling it in place and then calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    private List<CaseRecBean.DataBean.OrderListBean> beanList = new ArrayList<>();
    @BindView(R.id.kaiyao_lv)
    MyListView kaiyao_lv;

    @BindView(R.id.kai_name)
    TextView kai_name;
    @BindView(R.id.kai_age)
    TextView kai_age;
    @BindView(R.id.kai_sex)
    TextView kai_sex;
    private KaiYaoAdapter yaoAdapter;
    private String register_id;
    private ArrayList<String> stringArrayList;
    private String handlingSuggestion;
    private String allergiesHistory;
    private Context context = this;
    private int storeId;
    /**
     * The group list read from the extras; it is refilled in place by GetGroupDitels and
     * serialized again for the next screen.
     */
    private List<CaseRecBean.DataBean> OrderListbeans;
    private String prescriptionUuid;
    /**
     * Index of the shown group, -1 if the extra is absent; GetGroupDitels resets it to 0.
     */
    private int IndexPosition;
    private String patient_name;
    private String patient_age;
    private String patient_sex;
    private LoadingDailog loadingdialog;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String keshi;
    //主诉
    private String zhusu;
    //过敏史
    private String guomin;
    //诊断
    private String zhenduan;

    @BindView(R.id.kai_tv_keshi)
    TextView kai_tv_keshi;
    @BindView(R.id.kai_tv_zhusu)
    TextView kai_tv_zhusu;
    @BindView(R.id.kai_tv_guomin)
    TextView kai_tv_guomin;
    @BindView(R.id.kai_tv_zhenduan)
    TextView kai_tv_zhenduan;
    /**
     * Uuid and name of the shown group, taken from the current group and passed to
     * RequestIntentDate by the amend button.
     */
    String group_uuid, group_name;
    @BindView(R.id.btn_amend)
    Button btn_amend;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ibt_kai_finish)
    ImageButton ibt_kai_finish;
    /**
     * Set to 1 only when submission succeeds, so that onEvent skips the reload that this screen's
     * own post would otherwise trigger.
     */
    private int isRun = 0;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.kai_yao_preview_activity;
    }

    /**
     * Hands the patient-name view to the base class as the target of its loading display.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.kai_name);
    }

    @Override
    protected void onStart() {
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-empty String event triggers a reload, whatever it contains, but only while isRun is
     * still 0.
     */
    @Subscribe
    public void onEvent(String msg) {
        if (isRun == 0) {
            if (!DataTool.isNullString(msg)) {
                GetGroupDitels();//更新数据
            }
        }
    }


    @Override
    protected void initViewAndData() {
        // Non-cancellable so the doctor cannot dismiss it while the submit request is in flight;
        // shoWDialog and dismissDialog drive it.
        loadingdialog = new LoadingDailog.Builder(this)
                .setMessage("正在提交...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        isRun = 0;
        Bundle bundle = getIntent().getExtras();
        OrderListbeans = (List<CaseRecBean.DataBean>) bundle.getSerializable("arrayList");
        prescriptionUuid = bundle.getString("prescriptionUuid");
        IndexPosition = bundle.getInt("IndexPosition", -1);
        register_id = bundle.getString("register_id");
        stringArrayList = bundle.getStringArrayList("stringArrayList");
        storeId = bundle.getInt("storeId", -1);
        handlingSuggestion = bundle.getString("handlingSuggestion");
        allergiesHistory = bundle.getString("allergiesHistory");
        patient_name = bundle.getString("patient_name");
        patient_age = bundle.getString("patient_age");
        patient_sex = bundle.getString("patient_sex");
        // Logs the diagnosis id list that submitData later sends as JSON.
        Log.d("stringArrayList", "stringArrayList=" + stringArrayList.toString());
        if (!DataTool.isNullString(patient_name)) {
            kai_name.setText(patient_name);
        }
        if (!DataTool.isNullString(patient_age)) {
            kai_age.setText(patient_age);
        }
        if (!DataTool.isNullString(patient_sex)) {
            // Only "1" maps to 男; any other non-empty value, such as "2", shows 女.
            if (patient_sex.equals("1")) {
                kai_sex.setText("男");
            } else {
                kai_sex.setText("女");
            }

        }
        //初始化
        keshi = bundle.getString("keshi");
        zhusu = bundle.getString("zhusu");
        zhenduan = bundle.getString("zhenduan");
        guomin = bundle.getString("guomin");

        // Each case field falls back to "无" when empty, so the row never shows a blank value.
        if (!DataTool.isNullString(keshi)) {
            kai_tv_keshi.setText(keshi);
        } else {
            kai_tv_keshi.setText("无");

        }
        if (!DataTool.isNullString(zhusu)) {
            kai_tv_zhusu.setText(zhusu);
        } else {
            kai_tv_zhusu.setText("无");
        }
        if (!DataTool.isNullString(zhenduan)) {
            kai_tv_zhenduan.setText(zhenduan);
        } else {
            kai_tv_zhenduan.setText("无");

        }
        if (!DataTool.isNullString(guomin)) {
            kai_tv_guomin.setText(guomin);

        } else {
            kai_tv_guomin.setText("无");

        }
        // Listeners are set up before any data check, so finish and amend work even when no groups
        // were passed.
        initListner();
        yaoAdapter = new KaiYaoAdapter(context, beanList);
        kaiyao_lv.setAdapter(yaoAdapter);
        // Loads only the group at IndexPosition; the other groups are reached through the next
        // button.
        if (OrderListbeans != null && OrderListbeans.size() > 0) {
            beanList.clear();
            tvTitle.setText(OrderListbeans.get(IndexPosition).getGroup_name());
            List<CaseRecBean.DataBean.OrderListBean> orderList = OrderListbeans.get(IndexPosition).getOrderList();
            // Example: with 3 groups and IndexPosition 2, 3 == 2 + 1, so the button becomes 提交处方
            // and the click handler will submit rather than advance.
            if (OrderListbeans.size() == IndexPosition + 1) {
                btn_next.setText("提交处方");
            }
            group_uuid = OrderListbeans.get(IndexPosition).getGroup_uuid();
            group_name = OrderListbeans.get(IndexPosition).getGroup_name();
            beanList.addAll(orderList);
            // The first item's type decides whether the shared Chinese-medicine header is shown;
            // its frequency, usage, dose count, decoction method and note are read only from that
            // item.
            if (beanList.get(0).getItemSysType().equals("WM")) {
                liner_case_chinese.setVisibility(View.GONE);
            } else {
                liner_case_chinese.setVisibility(View.VISIBLE);
                case_chinese_pinci.setText("" + beanList.get(0).getFreqName());
                case_chinese_yongfa.setText(beanList.get(0).getUsageName());
                case_chinese_jishu.setText(beanList.get(0).getDays() + "剂");
                case_chinese_jianfa.setText(beanList.get(0).getBoilName());
                case_chinese_shuoming.setText(beanList.get(0).getMemo());
            }

            yaoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Adapts the current group's items to the list, choosing a row layout per item from its type.
     */
    class KaiYaoAdapter extends BaseAdapter {
        Context context;
        List<CaseRecBean.DataBean.OrderListBean> beanList;

        public KaiYaoAdapter(Context context, List<CaseRecBean.DataBean.OrderListBean> beanList) {
            this.context = context;
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so it changes as soon as the activity clears or
            // refills that list.
            return beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // "WM" items get the detailed row; any other type gets the short Chinese-medicine row.
            if (beanList.get(position).getItemSysType().equals("WM")) {
                view = LayoutInflater.from(context).inflate(R.layout.case_recipe_item, parent, false);
                TextView tv_price = view.findViewById(R.id.tv_price);
                tv_price.setText("￥" + beanList.get(position).getTotCost());
                TextView case_title = view.findViewById(R.id.case_title);
                TextView guige = view.findViewById(R.id.guige);
                TextView yongfa = view.findViewById(R.id.yongfa);
                TextView tv_qty = view.findViewById(R.id.tv_qty);
                TextView zhutuo = view.findViewById(R.id.zhutuo);
                // Rows are numbered from 1, so position 0 shows as "1." before the item name.
                case_title.setText((position + 1) + "." + beanList.get(position).getItemName());
                guige.setText(beanList.get(position).getSpecs());
                // Builds one line as usage, 每次 dose, frequency, 用药 days 天, separated by commas.
                yongfa.setText(beanList.get(position).getUsageName() + "," + "每次" + beanList.get(position).getOrdDosageStr() + "," + beanList.get(position).getFreqName() + "," + "用药" + beanList.get(position).getDays() + "天");
                tv_qty.setText("x" + beanList.get(position).getQty());
                zhutuo.setText(beanList.get(position).getMemo());

            } else {
                // The short row shows only name, spec and price; dosing for these items appears
                // once in the header block.
                view = LayoutInflater.from(context).inflate(R.layout.kaiyao_chinese, parent, false);
                TextView case_chinese_title = view.findViewById(R.id.case_chinese_title);
                TextView guige = view.findViewById(R.id.guige);

                case_chinese_title.setText((position + 1) + "." + beanList.get(position).getItemName());
                guige.setText(beanList.get(position).getSpecs());
                TextView tv_price = view.findViewById(R.id.tv_price);
                tv_price.setText("￥" + beanList.get(position).getTotCost());
            }

            return view;
        }
    }

    /**
     * Runs through runOnUiThread so it can be called from any thread; the isShowing check avoids
     * showing the dialog twice.
     */
    private void shoWDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null) {
                    if (loadingdialog.isShowing() == false) {
                        loadingdialog.show();
                    }
                }
            }
        });
    }

    /**
     * Called from network callbacks, so the dismissal is moved to the UI thread and skipped if the
     * dialog is not showing.
     */
    private void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null) {
                    if (loadingdialog.isShowing() == true) {
                        loadingdialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Wires the three buttons: close, amend and next/submit.
     */
    private void initListner() {
        ibt_kai_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the group fields of the group on screen, which GetGroupDitels replaces with
                // the first group after a reload.
                RequestIntentDate(group_name, prescriptionUuid, group_uuid);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderListbeans != null && OrderListbeans.size() > 0) {
                    // The button label is the state: 提交处方 means submit, any other label means
                    // advance.
                    String text = btn_next.getText().toString();
                    if (text.equals("提交处方")) {
                        shoWDialog();
                        submitData();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("patient_name", patient_name);
                        bundle.putString("patient_age", patient_age);
                        bundle.putString("patient_sex", patient_sex);
                        bundle.putString("register_id", register_id);
                        bundle.putStringArrayList("stringArrayList", stringArrayList);
                        bundle.putInt("storeId", storeId);
                        bundle.putString("handlingSuggestion", handlingSuggestion);
                        bundle.putString("allergiesHistory", allergiesHistory);
                        bundle.putString("keshi", keshi);
                        bundle.putString("zhusu", zhusu);
                        bundle.putString("zhenduan", zhenduan);
                        bundle.putString("guomin", guomin);

                        // The next screen gets every extra unchanged except the index, which moves
                        // up by one, so each group is previewed in its own screen instance.
                        bundle.putInt("IndexPosition", IndexPosition + 1);
                        bundle.putSerializable("arrayList", (Serializable) OrderListbeans);
                        bundle.putString("prescriptionUuid", prescriptionUuid);
                        //传送进去
                        intent.putExtras(bundle);
                        intent.setClass(context, KaiYaoPreviewActivity.class);
                        startActivity(intent);
                        // Closing this screen leaves only one preview screen open while stepping
                        // through the groups.
                        finish();
                    }

                }
            }
        });
    }


    /*修改数据请求*/

    private void RequestIntentDate(String group_name, String prescriptionUuid, String group_uuid) {
        // Sends the group and prescription uuids to the server; the edit screen opens only after
        // the call returns a result.
        ToEditMedOrdersRequest request = new ToEditMedOrdersRequest();
        request.group_uuid = group_uuid;
        request.prescriptionUuid = prescriptionUuid;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object object) {
                Intent intent = new Intent();
                // Nothing is opened when the group name is empty; 中药处方 selects the
                // Chinese-medicine class and any other name selects the Western one.
                if (group_name != null && group_name.length() > 0) {
                    if (group_name.equals("中药处方")) {
                        intent.setClass(context, ChineseMedicineFragment.class);
                    } else {
                        intent.setClass(context, WesternMedicineFragment.class);
                    }
                    intent.putExtra("prescriptionUuid", prescriptionUuid);
                    intent.putExtra("groupUuid", group_uuid);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors and failures are only logged, so the preview stays open with no message
                // to the user.
                super.onError(msg);
                Log.d("data", "onError=" + msg);
            }

            @Override
            public void onFailed(String t) {
                super.onFailed(t);
                Log.d("data", "onFailed=" + t);
            }
        });
    }

    /*********************
     * Json数据
     *********************************/
    private void submitData() {
        // Sends the whole prescription with the case data carried through the extras, not the
        // items on screen.
        SubmitCaseRequest request = new SubmitCaseRequest();
        request.allergiesHistory = allergiesHistory;
        // The diagnosis ids travel as one JSON array string, e.g. a list of "a" and "b" becomes
        // ["a","b"].
        String jsonString = GsonUtil.GsonString(stringArrayList);
        Log.d("jsonString", "jsonString==" + jsonString);
        request.diagId = jsonString;
        request.handlingSuggestion = handlingSuggestion;
        // Concatenation turns the int into text, so a missing extra is sent as "-1".
        request.storeId = "" + storeId;
        request.registerId = register_id;
        request.prescriptionUuid = prescriptionUuid;
        request.openType = "1";

        BaseProvider.request(new HttpRequest(request).build(context), new OnJsonCallBack<ChufangqianToChatResponse>() {
            @Override
            public void onResult(ChufangqianToChatResponse entity) {
                // Must be set before posting: EventBus delivers to this still-registered activity,
                // and onEvent must not start a reload of a screen that is about to close.
                isRun = 1;
                String msg = GsonUtil.GsonString(entity);
                EventBus.getDefault().post(msg);
                dismissDialog();
                finish();
            }

            @Override
            public void onError(String msg) {
                // On error or failure the dialog is closed and the message toasted, leaving the
                // screen open for a retry.
                super.onError(msg);
                dismissDialog();
                showToast(msg);
            }

            @Override
            public void onFailed(String t) {
                super.onFailed(t);
                dismissDialog();
                showToast(t);
            }
        });


    }

    /*********************
     * 查询
     *********************************/
    private void GetGroupDitels() {
        // Asks the server for the prescription's groups again and resets the screen to the first
        // group.
        GroupDetailsRequest request = new GroupDetailsRequest();
        request.prescriptionUuid = prescriptionUuid;
        request.status = "2";
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object object) {
                // Guards against an empty body before parsing it with Gson into CaseRecBean.
                Log.d("Object", "GetGroupDitels===" + object.toString());
                if (object != null && object.toString().length() > 0) {
                    Gson gSon = new Gson();
                    CaseRecBean entity = gSon.fromJson(object.toString(), CaseRecBean.class);
                    List<CaseRecBean.DataBean> DataEntity = entity.getData();
                    if (DataEntity == null) {
                        return;
                    }

                    Log.d("Object", "GetGroupDitels  size=" + DataEntity.size());
                    // After a reload, the view resets to the first group. With more than one group
                    // the button is labelled "下一个"; otherwise it is labelled "提交处方".
                    IndexPosition = 0;
                    if (DataEntity.size() > 1) {
                        btn_next.setText("下一个");
                    } else {
                        btn_next.setText("提交处方");
                    }
                    // Refilled in place so that the next button serializes the reloaded groups.
                    OrderListbeans.clear();
                    OrderListbeans.addAll(DataEntity);

                    if (DataEntity != null && DataEntity.size() > 0) {
                        List<CaseRecBean.DataBean.OrderListBean> orderList = DataEntity.get(0).getOrderList();
                        beanList.clear();
                        // Mirrors the setup in initViewAndData, but always for group 0, since
                        // IndexPosition was reset.
                        tvTitle.setText(DataEntity.get(0).getGroup_name());
                        group_uuid = DataEntity.get(0).getGroup_uuid();
                        group_name = DataEntity.get(0).getGroup_name();
                        beanList.addAll(orderList);
                        if (beanList.get(0).getItemSysType().equals("WM")) {
                            liner_case_chinese.setVisibility(View.GONE);
                        } else {
                            liner_case_chinese.setVisibility(View.VISIBLE);
                            case_chinese_pinci.setText("" + beanList.get(0).getFreqName());
                            case_chinese_yongfa.setText(beanList.get(0).getUsageName());
                            case_chinese_jishu.setText(beanList.get(0).getDays() + "剂");
                            case_chinese_jianfa.setText(beanList.get(0).getBoilName());
                            case_chinese_shuoming.setText(beanList.get(0).getMemo());
                        }

                        yaoAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Errors are toasted, while transport failures show the base class's network error
                // view.
                showToast(msg);
            }

            @Override
            public void onFailed(String st) {
                super.onFailed(st);
                showNetError();
            }
        });
    }

    //频次
    @BindView(R.id.case_chinese_pinci)
    TextView case_chinese_pinci;
    //用法
    @BindView(R.id.case_chinese_yongfa)
    TextView case_chinese_yongfa;
    //剂数
    @BindView(R.id.case_chinese_jishu)
    TextView case_chinese_jishu;
    //煎法
    @BindView(R.id.case_chinese_jianfa)
    TextView case_chinese_jianfa;
    //说明
    @BindView(R.id.case_chinese_shuoming)
    TextView case_chinese_shuoming;
    /**
     * Container of the Chinese-medicine header; hidden when the group's first item is of type
     * "WM".
     */
    @BindView(R.id.liner_case_chinese)
    LinearLayout liner_case_chinese;
}
