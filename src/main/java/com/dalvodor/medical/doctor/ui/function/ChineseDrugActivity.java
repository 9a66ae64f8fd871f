/*
 * Edits one herbal prescription group against a server: on start it fetches the pharmacy list, the
 * frequency, usage and decoction option lists, and the drug rows, then lets the doctor add, edit
 * and delete rows, switch pharmacy and save. The rows live in medList, which WesternDrugAdapter
 * shares by reference, so every server reply that changes rows rewrites that list in place and
 * then notifies the adapter. The spinner listeners keep freqId, usageId and boilId current, and
 * these travel to the add screen and into the save request. Saving takes two requests in sequence:
 * saveMoBanDate posts the shared fields, and only on code 200 does savegroup post the group
 * itself, whose success closes the screen. Switching pharmacy goes through a confirmation dialog
 * and a bottom wheel picker, and choosing a different store clears every row on the server.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.FrequencylistBean;
import com.dalvodor.medical.doctor.bean.PharmacyListBean;
import com.dalvodor.medical.doctor.bean.SaveshitiBean;
import com.dalvodor.medical.doctor.bean.UsagelistBean;
import com.dalvodor.medical.doctor.httputils.CaseRequest;
import com.dalvodor.medical.doctor.httputils.ClearSingleDrugRequest;
import com.dalvodor.medical.doctor.httputils.DecoctionlistRequest;
import com.dalvodor.medical.doctor.httputils.FrequencyRequest;
import com.dalvodor.medical.doctor.httputils.PharmacylvRequest;
import com.dalvodor.medical.doctor.httputils.SavegroupRequest;
import com.dalvodor.medical.doctor.httputils.UsageRequest;
import com.dalvodor.medical.doctor.httputils.getDrugRequest;
import com.dalvodor.medical.doctor.network.DrugBean;
import com.dalvodor.medical.doctor.network.NestedListView;
import com.dalvodor.medical.doctor.network.RequestDeleteDrug;
import com.dalvodor.medical.doctor.network.RequestUpdataChineseYao;
import com.dalvodor.medical.doctor.network.SaveWesternBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.view.GetConfigReq;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request callback here writes back into fields of this instance, so replies that arrive
 * later overwrite values set by earlier ones.
 */
public class ChineseDrugActivity extends BaseActivity {

    @BindView(R.id.pharmacylv)
    NestedListView pharmacylv;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.pinglvsp)
    Spinner pinglvsp;
    @BindView(R.id.yongfasp)
    Spinner yongfasp;
    @BindView(R.id.jianfasp)
    Spinner jianfasp;
    @BindView(R.id.edt_jishu)
    EditText edt_jishu;
    @BindView(R.id.edt_explain)
    EditText edt_explain;
    @BindView(R.id.pharmacy)
    RelativeLayout pharmacy;
    @BindView(R.id.pharmacyimg)
    ImageView pharmacyimg;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.liner_chinese_more)
    LinearLayout liner_chinese_more;
    @BindView(R.id.liner_chinese_num)
    LinearLayout liner_chinese_num;
    @BindView(R.id.yaofangtext)
    TextView yaofangtext;
    /**
     * Confirmation dialog shown before a pharmacy switch; its confirm button is the only route to
     * the bottom store picker.
     */
    private AlertDialog NameDialog;
    /**
     * Read from the intent, with -1 when the extra is absent; a positive value means an existing
     * group whose data GetdrugDate loads, and it is later sent as a string in savegroup.
     */
    private int groupId;
    /**
     * Starts as the intent value, is replaced in pharmacy() by the matched or first store's id,
     * and is replaced again by a picker choice.
     */
    private String storeId;
    /**
     * Key of the drug rows on the server, used by the list fetch, clear and save requests; it
     * comes from the intent when groupId is not positive, and otherwise from the GetdrugDate
     * reply.
     */
    private String groupUuid;
    /**
     * groupName becomes the title; a non-empty addName overrides both the title and the name that
     * savegroup sends.
     */
    private String groupName,addName;
    /**
     * Rows shown in pharmacylv; the adapter holds this same instance, so it is cleared and
     * refilled but never reassigned.
     */
    private List<SaveWesternBean.DataBean> medList = new ArrayList<>();
    /**
     * Replaced wholesale by the frequencylist reply; its indexes match pinglvsp positions.
     */
    public List<FrequencylistBean> pinglvlist = new ArrayList<>();
    /**
     * Replaced wholesale by the usagelist reply; its indexes match yongfasp positions.
     */
    public List<UsagelistBean> yongfalist = new ArrayList<>();
    /**
     * Decoction usage ids, in the same order as the names shown in jianfasp, so a spinner position
     * maps straight to an id.
     */
    private List<String> jianfaList = new ArrayList<>();
    /**
     * These three hold the current selections: the spinner listeners set them, or the first row of
     * the GetdrugDate reply does; they are forwarded to the add screen and to the save.
     */
    private String freqId;
    private String usageId;
    private String boilId;
    private String memo;
    /**
     * id, goodsId and ordDosage are copied from the first row of the GetdrugDate reply and are
     * passed only to the add screen.
     */
    private int id;
    private int goodsId;
    private String storeName;
    private double ordDosage;
    private String categoryName;
    private SaveshitiBean jsob;
    /**
     * One entry per pharmacy, in the same order as stringList and imageList, so a picker index
     * gives the store id.
     */
    public List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();
    LoopView loopView;
    private List ref = new ArrayList<>();
    private Context context = this;
    private Dialog dialog;
    /**
     * A single Intent reused by every edit click; each click overwrites the same keys before
     * startActivity.
     */
    private Intent intent = new Intent();
    /**
     * Store names (stringList) and avatar URLs (imageList), parallel by index and filled in
     * pharmacy().
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        groupId = getIntent().getIntExtra("groupId", -1);
        storeId = getIntent().getStringExtra("storeId");
        groupName = getIntent().getStringExtra("groupName");
        if (groupName != null && groupName.length() > 0) {
            setTitle(groupName);
        }
        addName = getIntent().getStringExtra("name");
        // Checked after groupName, so a non-empty name extra wins the title when both are present.
        if (addName != null && addName.length() > 0) {
            setTitle(addName);
        }
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // GetdrugDate only restores spinner positions for the lists that are already filled when
        // its reply is handled, because each lookup reply fills its list independently.
        pharmacy();
        frequencylist();
        usagelist();
        decoctionlist();
        initDialog();
        // initListner creates westernDrugAdapter, so it must run before the row requests, whose
        // callbacks notify that adapter.
        initListner();
        if (groupId > 0) {
            GetdrugDate();
        } else {
            // A new group has no server id; its uuid comes from the caller, and onResume fetches
            // its rows.
            groupUuid = getIntent().getStringExtra("groupUuid");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (groupUuid != null && groupUuid.length() > 0) {
            GetdrugList(groupUuid);
        }
    }

    /**
     * Built once; the liner_chinese_more click shows it, and each of its buttons dismisses it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.delete_dialog, null, false);
        NameDialog = new AlertDialog.Builder(this).setView(view).create();
        NameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside does not close it, so the doctor has to choose cancel or confirm.
        NameDialog.setCanceledOnTouchOutside(false);
        TextView tv_cancel = view.findViewById(R.id.deleteCall);
        TextView tv_sure = view.findViewById(R.id.deleteSure);
        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText("切换药房后，您目前已编辑的处方内容将会被清空，是否切换？");
        tv_sure.setText("确认切换");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NameDialog != null && NameDialog.isShowing()) {
                    NameDialog.dismiss();

                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NameDialog != null && NameDialog.isShowing()) {
                    NameDialog.dismiss();
                }
                BottomDialog(ChineseDrugActivity.this);
            }
        });
    }

    /**
     * Builds a new bottom-anchored Dialog on each call, holding a LoopView of store names. It
     * returns without showing anything while stringList is empty, for example before the
     * pharmacy() reply has filled it.
     */
    public void BottomDialog(Context context) {
        if (stringList != null && stringList.size() == 0) {
            return;
        }
        dialog = new Dialog(context, R.style.DialogTheme);
        //获取布局
        View view = View.inflate(context, R.layout.dialog, null);
        //设置布局
        dialog.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //宽度铺满，高度为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        loopView = dialog.findViewById(R.id.loop_view);

        dialog. findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The wheel index is used to read stringList, imageList and datasBeanList alike,
                // so all three must stay in the same store order.
                int selectedItem = loopView.getSelectedItem();
                String cbk = imageList.get(selectedItem);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.no_yaopin);     //设置图片加载成功之前占位图
                options.error(R.drawable.no_yaopin);          //设置错误图片
                Glide.with(context).setDefaultRequestOptions(options).load(cbk).into(pharmacyimg);
                String ckjd = stringList.get(selectedItem);
                // Picking another store clears all rows on the server; picking the same one keeps
                // them. For example, with storeName "A", picking "B" calls clearDrugs, then
                // storeName becomes "B" and storeId takes B's id.
                if(!ckjd.equals(storeName)){
                    clearDrugs();
                }
                if (ckjd != null && ckjd.length() > 0) {
                    storeName = ckjd;
                    storeId = datasBeanList.get(selectedItem).getID();
                    yaofangtext.setText(ckjd);
                }
            }
        });
        loopView.setItems(stringList);
        loopView.setTextSize(16);
        loopView.setCenterTextColor(0xffff0000);
        // Opens the wheel on the position of the current store.
        loopView.setCurrentPosition(stringList.indexOf(storeName));
        loopView.setNotLoop();
    }

    /**
     * Asks the server to drop every row of groupUuid. The local list is emptied only on a success
     * reply; on an error or failure the rows stay and the message is shown as a toast.
     */
    private void clearDrugs() {
        ClearSingleDrugRequest clearSingleDrugRequest = new ClearSingleDrugRequest();
        clearSingleDrugRequest.groupUuid = groupUuid;
        // Same status value that GetdrugList and saveMoBanDate send.
        clearSingleDrugRequest.status = "2";
        BaseProvider.request(new HttpRequest(clearSingleDrugRequest).build(ChineseDrugActivity.this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String object) {
                medList.clear();
                westernDrugAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }
        });
    }

    /**
     * 西药List
     */
    WesternDrugAdapter westernDrugAdapter;

    /**
     * Binds the adapter to medList and wires the row edit and delete callbacks, the three spinner
     * selections and the rules for the day-count field.
     */
    private void initListner() {
        westernDrugAdapter = new WesternDrugAdapter(context, medList);
        pharmacylv.setAdapter(westernDrugAdapter);
        westernDrugAdapter.setmOnItemCompleListener(new WesternDrugAdapter.onItemCompleListener() {
            @Override
            public void onCompleClick(int postion) {
                // Editing a row requires a day count. The entered count goes along as tianshu and
                // the current freqId as pinci, next to the row's own stored days and freqId.
                if (edt_jishu.getText().toString().isEmpty()) {
                    showToast("请输入天数");
                    return;
                } else {
                    intent.putExtra("name", medList.get(postion).getItemName());
                    intent.putExtra("boilId", medList.get(postion).getBoilId());
                    intent.putExtra("day", "" + medList.get(postion).getDays());
                    intent.putExtra("freqId", medList.get(postion).getFreqId());
                    intent.putExtra("goodsId", medList.get(postion).getGoodsId());
                    intent.putExtra("groupUuid", medList.get(postion).getGroupUuid());
                    intent.putExtra("id", "" + medList.get(postion).getId());
                    intent.putExtra("memo", medList.get(postion).getMemo());
                    intent.putExtra("ordDosage", "" + medList.get(postion).getOrdDosage());
                    intent.putExtra("storeId", "" + medList.get(postion).getStoreId());
                    intent.putExtra("usageId", medList.get(postion).getUsageId());
                    intent.putExtra("drugSpecs", medList.get(postion).getSpecs());
                    intent.putExtra("drugStdDosageUnit", medList.get(postion).getDrugStdDosageUnit());
                    intent.putExtra("qty", medList.get(postion).getQty());
                    intent.putExtra("bianji", "bianji");
                    intent.putExtra("imageName",medList.get(postion).getImageName());
                    intent.putExtra("totCost",medList.get(postion).getTotCost());
                    intent.putExtra("tianshu",edt_jishu.getText().toString());
                    intent.putExtra("pinci",freqId);
                    intent.putExtra("size",medList.size());
                    intent.setClass(ChineseDrugActivity.this, ChineseCompileActivity.class);
                    startActivity(intent);
                }
            }
        });
        westernDrugAdapter.setmOnItemDeleteListener(new WesternDrugAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int postion) {
                // Finds the clicked position and sends that row's id and freqId in the delete
                // request; the row leaves the list only after the server confirms.
                for (int i = 0; i < medList.size(); i++) {
                    if (i == postion) {
                        String rq = medList.get(i).getFreqId();
                        int id = medList.get(i).getId();
                        removeList(id, rq, postion);
                    }
                }
            }
        });
        pinglvsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                // The spinner position indexes pinglvlist because the spinner's names were built
                // from that list in the same order.
                freqId = pinglvlist.get(postion).getFreqId();
                pinglvsp.setSelection(postion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        yongfasp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                // Maps the position through yongfalist, which has the same order as the spinner's
                // names.
                usageId = yongfalist.get(postion).getUsageId();
                yongfasp.setSelection(postion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        jianfasp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                // jianfaList holds ids, so boilId receives the decoction id and not the name shown
                // on screen.
                boilId = jianfaList.get(postion);
                jianfasp.setSelection(postion);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edt_jishu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" (after trimming) is erased, so zero days cannot stay entered, while
                // "10" or "00" are kept. Setting the field to empty calls this again with "",
                // which does not match, so the calls stop there.
                if(s.toString().trim().substring(0).equals("0")){
                    edt_jishu.setText("");
                }
            }
        });
        edt_jishu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves and DataTool.isNullString accepts the text, the field falls
                // back to 1 day.
                if(!hasFocus){
                    if(DataTool.isNullString(edt_jishu.getText().toString())){
                        edt_jishu.setText("1");
                    }
                }
            }
        });
    }

    /**
     * The row is removed by its id when the reply arrives, so a list changed in the meantime
     * still loses the right row; a non-200 code only shows the server message.
     */
    private void removeList(int id, String rq, int postioN) {
        RequestDeleteDrug requestDeleteDrug = new RequestDeleteDrug();
        // The request carries the row id as a string in ids and the row's freqId in reqid.
        requestDeleteDrug.ids = "" + id;
        requestDeleteDrug.reqid = rq;
        BaseProvider.request(new HttpRequest(requestDeleteDrug).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "delete =" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonArray = new JSONObject(data.toString());
                        // The reply is a JSON object with code and msg; only code 200 removes the
                        // row, and any other code shows msg as a toast.
                        int code = jsonArray.getInt("code");
                        String msg = jsonArray.getString("msg");
                        if (code == 200) {
                            for (int i = 0; i < medList.size(); i++) {
                                if (medList.get(i).getId() == id) {
                                    medList.remove(i);
                                    westernDrugAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                Log.d("data", "onError=" + msg);
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "onFailed=" + msg);
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.add, R.id.save, R.id.liner_chinese_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liner_chinese_more:
                if (NameDialog != null && !NameDialog.isShowing()) {
                    NameDialog.show();
                }
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                // Once the dialog is showing, its window width is set to 80% of the display width,
                // truncated to an int; for example, 1080 px becomes 864 px.
                WindowManager.LayoutParams lp = NameDialog.getWindow().getAttributes();
                lp.width = (int) (display.getWidth() * 0.8);
                NameDialog.getWindow().setAttributes(lp);
                break;
            case R.id.add:
                // A prescription holds at most five rows; at five, adding is refused.
                if (medList != null && medList.size() >= 5) {
                    showToast("同一处方笺最多可添加的药品数量不能超过5个！");
                    return;
                }
                String day = edt_jishu.getText().toString().trim();
                // Unlike the edit path, a day count of "0" is refused here as well as an empty
                // one.
                if (day.isEmpty()||day.equals("0")) {
                    showToast("请输入天数");
                    return;
                }
                // This local Intent hides the shared field, so every add starts with fresh extras.
                Intent intent = new Intent(this, WesternDrugaddActivity.class);
                intent.putExtra("zhongyao","zhongyao");
                intent.putExtra("groupName", groupName);
                intent.putExtra("boilId", boilId);
                intent.putExtra("day", day);
                intent.putExtra("freqId", freqId);
                intent.putExtra("goodsId", goodsId + "");
                intent.putExtra("groupUuid", groupUuid);
                intent.putExtra("id", id + "");
                intent.putExtra("memo", memo);
                intent.putExtra("ordDosage", ordDosage + "");
                intent.putExtra("storeId", storeId + "");
                intent.putExtra("usageId", usageId);
                intent.putExtra("groupUuid", groupUuid);
                // Sends only the current row count, not the rows themselves.
                intent.putExtra("medList", medList.size());
                startActivity(intent);
                break;
            case R.id.save:
                // Saving needs at least one row, because the second save step takes its uuid from
                // the first row.
                if (medList != null && medList.size() == 0) {
                    showToast("请新增药品保存");
                    return;
                }
                saveMoBanDate();
                break;
            default:
                break;
        }
    }

    /**
     * First step of saving: it posts boil, days, frequency, memo, uuid, store and usage as a JSON
     * string in ref. On code 200 it calls savegroup with groupId and the first row's uuid, so the
     * screen closes only when both requests succeed.
     */
    private void saveMoBanDate() {
        RequestUpdataChineseYao requestSave = new RequestUpdataChineseYao();
        JSONObject object = new JSONObject();
        try {
            String day = edt_jishu.getText().toString().trim();
            // An empty day count stops the save before any request is sent; because the text is
            // trimmed, a field holding only spaces counts as empty.
            if (day.isEmpty()) {
                showToast("请输入天数");
                return;
            }
            object.put("boilId", boilId);
            object.put("days", day);
            object.put("freqId", freqId);
            // The memo is read from the explain field at save time, not from the memo field that
            // GetdrugDate filled.
            object.put("memo", edt_explain.getText().toString().trim());
            object.put("groupUuid", groupUuid);
            object.put("storeId", storeId);
            object.put("usageId", usageId);
            object.put("status", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestSave.ref = object.toString();
        Log.d("data", "object ====" + object.toString());
        BaseProvider.request(new HttpRequest(requestSave).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "data ====" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            if (medList != null && medList.size() > 0) {
                                // Takes the uuid from the first row, which hides the groupUuid
                                // field inside this callback.
                                String groupUuid = medList.get(0).getGroupUuid();
                                savegroup(groupId + "", groupUuid);
                            }
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                Log.d("data", "onError=" + msg);
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "onFailed=" + msg);
                showToast(msg);
            }
        });
    }

    /**
     * 查询单个药品数据
     */
    private void GetdrugDate() {
        getDrugRequest request = new getDrugRequest();
        request.id = "" + groupId;
        BaseProvider.request(new HttpRequest(request).build(ChineseDrugActivity.this), new OnJsonCallBack<DrugBean.DataBean>() {
            @Override
            public void onResult(DrugBean.DataBean data) {
                if (data != null) {
                    // A non-empty uuid in the reply clears the rows and fetches the full list for
                    // that uuid.
                    groupUuid = data.getGroupUuid();
                    if (groupUuid != null && groupUuid.length() > 0) {
                        medList.clear();
                        GetdrugList(groupUuid);
                    }
                    List<DrugBean.DataBean.MedListBean> medListBeans = data.getMedList();
                    if (medListBeans != null && medListBeans.size() > 0) {
                        // Only the first row's values are read; they restore the spinners, the day
                        // count and the memo for the whole group.
                        freqId = medListBeans.get(0).getFreqId();
                        usageId = medListBeans.get(0).getUsageId();
                        String day = medListBeans.get(0).getDays() + "";
                        memo = medListBeans.get(0).getMemo();
                        boilId = medListBeans.get(0).getBoilId();
                        ordDosage = medListBeans.get(0).getOrdDosage();
                        id = medListBeans.get(0).getId();
                        goodsId = medListBeans.get(0).getGoodsId();
                        if (pinglvlist != null && pinglvlist.size() > 0) {
                            for (int i = 0; i < pinglvlist.size(); i++) {
                                // The loop does not break, so if ids repeat, the last matching
                                // position is the one selected.
                                if (pinglvlist.get(i).getFreqId().equals(freqId)) {
                                    if (pinglvsp != null) {
                                        pinglvsp.setSelection(i);
                                    }
                                }
                            }
                        }
                        if (yongfalist != null && yongfalist.size() > 0) {
                            for (int i = 0; i < yongfalist.size(); i++) {
                                if (yongfalist.get(i).getUsageId().equals(usageId)) {
                                    yongfasp.setSelection(i);
                                }
                            }
                        }
                        edt_jishu.setText(day);
                        if (jianfaList != null && jianfaList.size() > 0) {
                            for (int i = 0; i < jianfaList.size(); i++) {
                                if (jianfaList.get(i).equals(boilId)) {
                                    jianfasp.setSelection(i);
                                }
                            }
                        }
                        // The memo is written only when it is non-empty; otherwise the field keeps
                        // its current text.
                        if (memo != null && memo.length() > 0) {
                            edt_explain.setText(memo);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Errors here are only logged, so the screen stays empty without showing a
                // message.
                super.onError(msg);
                Log.d("data", "onError=" + msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "onFailed=" + msg);
            }
        });
    }

    /**
     * 查询进来所有的药品List
     *
     * @param groupUuid
     */
    private void GetdrugList(String groupUuid) {
        // Requests the group's rows with status "2" and an empty prescription uuid. A non-empty
        // reply is parsed with Gson and replaces the contents of medList in place.
        CaseRequest requestList = new CaseRequest();
        requestList.groupUuId = groupUuid;
        requestList.prescriptionUuid = "";
        requestList.status = "2";
        BaseProvider.request(new HttpRequest(requestList).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "药品List  onResult=" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    SaveWesternBean readerMessage = new Gson().fromJson(data.toString(), SaveWesternBean.class);
                    List<SaveWesternBean.DataBean> medlist = readerMessage.getData();
                    // Clearing and then adding keeps the same list instance that the adapter
                    // holds.
                    medList.clear();
                    medList.addAll(medlist);
                    westernDrugAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                Log.d("data", "onError=" + msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "onFailed=" + msg);
            }
        });
    }

    /**
     * 保存处方
     *
     * @param groupId
     */

    private void savegroup(String groupId, String groupUuid) {
        SavegroupRequest savehuanziRequest = new SavegroupRequest();
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", groupId);
            // The same precedence as the title: a non-empty addName is saved as the group name,
            // otherwise groupName is.
            if (addName!=null&&addName.length()>0){
                object.put("groupName", addName);
            }else {
                object.put("groupName", groupName);
            }
            object.put("groupUuid", groupUuid);
            object.put("storeId", storeId);
            // Fixed type label 中药 (Chinese medicine) for this group.
            object.put("type", "中药");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        savehuanziRequest.ref = object.toString();
        BaseProvider.request(new HttpRequest(savehuanziRequest).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "保存  data=" + data.toString());
                if (data != null) {
                    String sugintent = data.toString();
                    if (sugintent != null && sugintent.length() > 0) {
                        try {
                            JSONObject object = new JSONObject(data.toString());
                            int code = object.getInt("code");
                            if (code == 200) {
                                // Code 200 ends the two-step save by closing the screen; any other
                                // code shows the server's msg as a toast.
                                finish();
                            } else {
                                showToast(object.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                Log.d("data", "保存处方  onError=" + msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "保存处方  onError=" + msg);
            }
        });
    }

    /**
     * 创建处方药房
     */
    private void pharmacy() {
        PharmacylvRequest pharmacylvRequest = new PharmacylvRequest();
        // The request carries the storeId that arrived in the intent.
        pharmacylvRequest.storeId = storeId;
        BaseProvider.request(new HttpRequest(pharmacylvRequest).build(this), new OnJsonCallBack<List<PharmacyListBean>>() {
            @Override
            public void onResult(List<PharmacyListBean> data) {
                try {
                    // The store that the intent's storeId names is the current one when the list
                    // holds it; else the first.
                    PharmacyListBean store = data.get(0);
                    for (PharmacyListBean bean : data) {
                        if ((bean.getStoreId() + "").equals(storeId)) store = bean;
                    }
                    // storeId and storeName are normalised to the chosen store. For example, if
                    // the intent's storeId is "7" and no store in the list has id 7, the first
                    // store's id and name are used.
                    storeId = store.getStoreId() + "";
                    storeName = store.getStoreName();
                    String pharmacyImg = store.getStoreAvatar();
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.no_yaopin);     //设置图片加载成功之前占位图
                    options.error(R.drawable.no_yaopin);          //设置错误图片
                    Glide.with(context).setDefaultRequestOptions(options).load(pharmacyImg).into(pharmacyimg);
                    yaofangtext.setText(store.getStoreName());
                    categoryName = store.getStoreName();
                    if (storeName != null && storeName.length() > 0) {
                        yaofangtext.setText(storeName);
                    }
                    // The name and avatar lists are emptied before refilling, so the picker shows
                    // each store once.
                    stringList.clear();
                    imageList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        GetConfigReq.DatasBean bean = new GetConfigReq.DatasBean();
                        bean.setCategoryName(data.get(i).getStoreName());
                        bean.setID(data.get(i).getStoreId() + "");
                        bean.setState("1");
                        datasBeanList.add(bean);
                        stringList.add(data.get(i).getStoreName());
                        imageList.add(data.get(i).getStoreAvatar());
                    }
                    Log.e("databean", datasBeanList.toString());
                    // The badge counts the other stores: three stores show "2". With one store,
                    // the switch row and the badge are hidden.
                    if (data.size() > 1) {
                        number.setText(String.valueOf(data.size() - 1));
                        liner_chinese_num.setVisibility(View.VISIBLE);
                        liner_chinese_more.setVisibility(View.VISIBLE);
                    } else {
                        liner_chinese_num.setVisibility(View.GONE);
                        liner_chinese_more.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("databeans", e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    /**
     * 频率
     */
    private void frequencylist() {
        FrequencyRequest frequencyRequest = new FrequencyRequest();
        BaseProvider.request(new HttpRequest(frequencyRequest).build(this), new OnJsonCallBack<List<FrequencylistBean>>() {
            @Override
            public void onResult(List<FrequencylistBean> data) {
                List<String> pinlvItem = new ArrayList<>();
                // The list is replaced by the reply, and the spinner names are built from it in
                // the same order, so positions line up with pinglvlist.
                pinglvlist = data;
                for (int i = 0; i < data.size(); i++) {
                    pinlvItem.add(data.get(i).getFreqName());
                }
                // Setting the adapter lets the spinner report its initial selection to the
                // listener from initListner, which fills freqId.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, pinlvItem);
                pinglvsp.setAdapter(arrayAdapter);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    /**
     * 用法列表
     */
    private void usagelist() {
        UsageRequest usageRequest = new UsageRequest();
        // The usage list is requested with type "WM", while the decoction list sends "HM" with its
        // own request.
        usageRequest.usageType = "WM";
        BaseProvider.request(new HttpRequest(usageRequest).build(this), new OnJsonCallBack<List<UsagelistBean>>() {
            @Override
            public void onResult(List<UsagelistBean> data) {
                List<String> yongfaItem = new ArrayList<>();
                yongfalist = data;
                for (int i = 0; i < data.size(); i++) {
                    yongfaItem.add(data.get(i).getUsageName());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, yongfaItem);
                yongfasp.setAdapter(arrayAdapter);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    /**
     * 煎法
     */
    private void decoctionlist() {
        DecoctionlistRequest decoctionlistRequest = new DecoctionlistRequest();
        decoctionlistRequest.usageType = "HM";
        BaseProvider.request(new HttpRequest(decoctionlistRequest).build(this), new OnJsonCallBack<List<UsagelistBean>>() {
            @Override
            public void onResult(List<UsagelistBean> data) {
                // Ids and names are appended in step, keeping jianfaList aligned with the spinner
                // positions.
                jianfaList.clear();
                List<String> jianfaitem = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    jianfaitem.add(data.get(i).getUsageName());
                    jianfaList.add(data.get(i).getUsageId());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, jianfaitem);
                jianfasp.setAdapter(arrayAdapter);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAndData.
        EventBus.getDefault().unregister(this);
    }






    /**
     * Lists the activity's rows through the same List reference the activity edits, so the
     * activity's changes appear after notifyDataSetChanged. Edit and delete taps are passed back
     * by position through the two listener interfaces.
     */
    static class WesternDrugAdapter extends BaseAdapter {
        Context context;
        List<SaveWesternBean.DataBean> medList;
        /* 创建监听属性 */
        private onItemDeleteListener mOnItemDeleteListener;

        public void setmOnItemDeleteListener(onItemDeleteListener mOnItemDeleteListener) {
            this.mOnItemDeleteListener = mOnItemDeleteListener;
        }

        private onItemCompleListener mOnItemCompleListener;

        public void setmOnItemCompleListener(onItemCompleListener mOnItemCompleListener) {
            this.mOnItemCompleListener = mOnItemCompleListener;
        }

        public WesternDrugAdapter(Context context, List<SaveWesternBean.DataBean> medList) {
            this.context = context;
            this.medList = medList;
        }

        @Override
        public int getCount() {
            return medList.size();
        }

        @Override
        public Object getItem(int position) {
            return medList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row view on every call instead of reusing convertView.
            convertView = LayoutInflater.from(context).inflate(R.layout.xiyaolistlayout, parent, false);
            TextView ids = convertView.findViewById(R.id.ids);
            // Numbering is 1-based: position 0 shows "1.".
            ids.setText(position + 1 + ".");
            TextView drugname = convertView.findViewById(R.id.drugname);
            TextView guige = convertView.findViewById(R.id.guige);
            TextView yongfa = convertView.findViewById(R.id.yongfa);
            TextView zhutuo = convertView.findViewById(R.id.zhutuo);
            TextView compile = convertView.findViewById(R.id.compile);
            TextView delete = convertView.findViewById(R.id.delete);
            LinearLayout liner_zhutuo = convertView.findViewById(R.id.liner_zhutuo);
            LinearLayout liner_yongfa = convertView.findViewById(R.id.liner_yongfa);
            LinearLayout liner_guige = convertView.findViewById(R.id.liner_guige);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liner_guige.getLayoutParams();
            // The margins are in pixels; the instruction and usage sections are hidden, so a row
            // shows only the name and the specification.
            layoutParams.setMargins(50,18,30,60);
            liner_guige.setLayoutParams(layoutParams);
            liner_zhutuo.setVisibility(View.GONE);
            liner_yongfa.setVisibility(View.GONE);
            drugname.setText(medList.get(position).getItemName());
            guige.setText(medList.get(position).getSpecs());
            compile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners are expected to be set before any row is tapped; initListner
                    // sets them right after creating the adapter.
                    mOnItemCompleListener.onCompleClick(position);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
            return convertView;
        }

        public interface onItemDeleteListener {
            void onDeleteClick(int position);
        }

        public interface onItemCompleListener {
            void onCompleClick(int position);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_chinese_drug;
    }

}
