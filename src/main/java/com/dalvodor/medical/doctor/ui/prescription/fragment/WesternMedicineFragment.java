/*
 * Drives a screen for writing the Western-medicine part of a prescription: it loads the pharmacy
 * list, then that pharmacy's Western templates, and shows the drugs of the current group in a
 * list. Drug rows come from the server by group and prescription uuid on every resume, and are
 * edited or added in other activities. The list is deleted through the server and then updated
 * locally. A bottom dialog saves the current drugs as a new template, appends them to one, or
 * replaces one. Switching pharmacy clears the group on the server, then reloads both the drugs and
 * the templates. Saving posts the group uuid on EventBus and closes the screen.
 */
package com.dalvodor.medical.doctor.ui.prescription.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.UseWestCaseActivity;
import com.dalvodor.medical.doctor.bean.PharmacyListBean;
import com.dalvodor.medical.doctor.httputils.CaseRequest;
import com.dalvodor.medical.doctor.httputils.DeteleCaseRequest;
import com.dalvodor.medical.doctor.httputils.NewgroupRequest;
import com.dalvodor.medical.doctor.httputils.PharmacylvRequest;
import com.dalvodor.medical.doctor.httputils.SavegroupRequest;
import com.dalvodor.medical.doctor.network.PrescriptionBean;
import com.dalvodor.medical.doctor.network.RecipeMoBanRequest;
import com.dalvodor.medical.doctor.network.RequestDeleteDrug;
import com.dalvodor.medical.doctor.network.RequestSaveRecipeCode;
import com.dalvodor.medical.doctor.network.SaveWesternBean;
import com.dalvodor.medical.doctor.ui.function.WesternCompileActivity;
import com.dalvodor.medical.doctor.ui.function.WesternDrugaddActivity;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.im.utlis.MyListView;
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
 * An activity despite its name: BaseActivity calls getContentViewLayoutId for the layout and
 * initViewAndData once the views are bound.
 */
public  class WesternMedicineFragment extends BaseActivity implements View.OnClickListener {


    /**
     * Prescription and drug-group uuids come from the launching intent. With onResume, both must
     * be non-empty before any drug list is fetched.
     */
    private String prescriptionUuid;
    private String groupUuid;
    /**
     * Bottom pharmacy picker, built anew each time BottomSelecterDialog runs.
     */
    private Dialog mdialog;

    @BindView(R.id.ibt_wes_finish)
    ImageButton ibt_wes_finish;
    @BindView(R.id.wes_add)
    TextView wes_add;

    @BindView(R.id.tvWaistTemplate)
    TextView tvWaistTemplate;
    @BindView(R.id.btn_westSave)
    Button btn_westSave;
    @BindView(R.id.western_lv)
    MyListView western_lv;
    /**
     * Shares the same medList object, so medList must be changed in place (clear/addAll/remove)
     * and never reassigned, or the list view would stop tracking it.
     */
    private WesternDrugAdapter westernDrugAdapter;
    @BindView(R.id.tv_wes_storeName)
    TextView tv_wes_storeName;
    @BindView(R.id.western_store_iv)
    ImageView western_store_iv;
    @BindView(R.id.liner_store)
    LinearLayout liner_store;
    @BindView(R.id.store_num)
    TextView store_num;
    @BindView(R.id.liner_popup)
    LinearLayout liner_popup;

    private List<SaveWesternBean.DataBean> medList = new ArrayList<>();
    private Context context = this;
    /**
     * Spinner labels for the template dialog, kept index-aligned with mubanRecords: loadingDate
     * fills both from one response in the same order.
     */
    private List cates = new ArrayList<>();
    private List<PrescriptionBean.RecordsBean> mubanRecords = new ArrayList<>();
    /**
     * Id of the template chosen in the spinner; -1 means none chosen, and addMoBanData is only
     * reached when it is above -1.
     */
    private int groupId;
    /**
     * Kept as a string; both pharmacy() and the picker build it by concatenating the bean's store
     * id onto "".
     */
    private String storeId;
    /**
     * Store names in the same order as dataList, so one picker index selects the matching bean in
     * both lists.
     */
    private List<String> stringList = new ArrayList<>();
    private String storeName;
    LoopView loopView;
    /**
     * Confirmation dialog shown before the pharmacy picker; built once in initDialog and reused.
     */
    private AlertDialog NameDialog;
    @BindView(R.id.tv_western_add)
    TextView tv_western_add;

    @Override
    protected void initViewAndData() {
        // Both extras may be absent; the screen then shows no drug rows until onResume finds both
        // uuids set.
        prescriptionUuid = getIntent().getStringExtra("prescriptionUuid");
        groupUuid = getIntent().getStringExtra("groupUuid");
        // Registration here is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Starts the load chain: pharmacy() sets storeId and then calls loadingDate, which needs
        // that store id.
        pharmacy();
        initListner();
        // Runs after initListner, but liner_popup's listener only reads NameDialog when clicked,
        // so that order does no harm.
        initDialog();
    }

    /**
     * 处方模板
     */
    private void loadingDate() {
        // Asks for page "1" with size "1000", so the dialog can list at most the first 1000
        // Western templates of the current store.
        RecipeMoBanRequest request = new RecipeMoBanRequest();
        request.current = "1";
        request.size = "1000";
        request.storeId=""+storeId;
         request.type = "西药";
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                Log.d("loadingDate", "onResult=" + data);
                // An empty or null body leaves both the old templates and the dialog unchanged.
                if (data != null && data.length() > 0) {
                    List<PrescriptionBean.RecordsBean> records = new Gson().fromJson(data, PrescriptionBean.class).getRecords();
                    mubanRecords.clear();
                    mubanRecords.addAll(records);
                    // Each label is the group name followed by the type in brackets, e.g. a group
                    // named 感冒 shows as 感冒(西药).
                    cates.clear();
                    for (int i = 0; i < records.size(); i++) {
                        cates.add(records.get(i).getGroupName() + "(" + "西药" + ")");
                    }
                    // Only rebuilds the template dialog's content with the new labels; it is shown
                    // later by the tv_western_add click.
                    BottomDialog(context);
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
     * Builds the pharmacy-switch confirmation once: cancel only closes it, confirm closes it and
     * opens the picker.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.delete_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        NameDialog = builder.setView(view).create();
        NameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only the two buttons can close it, so a tap outside cannot skip the choice.
        NameDialog.setCanceledOnTouchOutside(false);
        TextView deleteCall = view.findViewById(R.id.deleteCall);
        TextView deleteSure = view.findViewById(R.id.deleteSure);
        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(" 切换药房后，您目前已编辑的处方内容将会被清空，是否切换？");
        deleteSure.setText("确认切换");
        deleteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NameDialog != null && NameDialog.isShowing()) {
                    NameDialog.dismiss();
                }
            }
        });
        // Confirming does not clear anything itself; the clearing happens in the picker's confirm
        // via deletemoBan.
        deleteSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NameDialog != null && NameDialog.isShowing()) {
                    NameDialog.dismiss();
                }
                BottomSelecterDialog(WesternMedicineFragment.this);

            }
        });
    }


    /**
     * 选择药房
     *
     * @param context
     */
    private void BottomSelecterDialog(Context context) {

        // Without any loaded store names there is nothing to pick, so no dialog is built.
        if (stringList != null && stringList.size() == 0) {
            return;
        }

        // A new Dialog and view are made each call, so listeners never carry state from an earlier
        // picker.
        mdialog = new Dialog(context, R.style.DialogTheme);
        View dialog = View.inflate(context, R.layout.dialog, null);
        mdialog.setContentView(dialog);
        Window window = mdialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Spans the full screen width at the bottom, with its height set by the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mdialog.show();


        loopView = mdialog.findViewById(R.id.loop_view);
        TextView tv_cancel = mdialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();

            }
        });
        TextView tv_sure = mdialog.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
                // Read after dismiss, which is fine: the LoopView keeps its selection after the
                // dialog closes.
                int selectedItem = loopView.getSelectedItem();
                // Uses the same index in dataList and stringList, which pharmacy() fills from one
                // response in the same order.
                storeId=""+dataList.get(selectedItem).getStoreId();
                String storeAvatar = dataList.get(selectedItem).getStoreAvatar();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.no_yaopin);
                options.error(R.drawable.no_yaopin);
                // The placeholder and error image both fall back to the no-drug picture when the
                // avatar is missing or fails to load.
                Glide.with(context).setDefaultRequestOptions(options).load(storeAvatar).into(western_store_iv);
                String model = stringList.get(selectedItem);
                // An empty name leaves the old storeName and label in place, although storeId and
                // the avatar have already changed.
                if (model != null && model.length() > 0) {
                    storeName=model;
                    tv_wes_storeName.setText(model);
                }
                // Clears the current group on the server; its success handler reloads the drug
                // list, so the rows show the emptied group.
                deletemoBan(groupUuid);
                // Runs at once and does not wait for the delete, reloading the templates of the
                // newly chosen store.
                loadingDate();

            }
        });

        loopView.setItems(stringList);
        loopView.setTextSize(16);
        loopView.setCenterTextColor(Color.RED);
        // Puts the wheel on the pharmacy in use now, found by name in stringList.
        loopView.setCurrentPosition(stringList.indexOf(storeName));
        // setNotLoop stops the wheel from wrapping past the first or last pharmacy.
        loopView.setNotLoop();

    }

    /**
     * 删除模板
     * @param model
     */
    private void deletemoBan(String model) {
        DeteleCaseRequest request = new DeteleCaseRequest();
        request.groupUuid = model;
        request.status = "1";
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "delete=>>" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            ListGroupBy(groupUuid, prescriptionUuid);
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


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that rows added or edited in WesternDrugaddActivity or
        // WesternCompileActivity show up when the user returns.
        if (prescriptionUuid != null && prescriptionUuid.length() > 0) {
            if (groupUuid != null && groupUuid.length() > 0) {
                ListGroupBy(groupUuid, prescriptionUuid);//查询模板数据
            }
        }
    }

    /**
     * Template dialog, created on the first BottomDialog call and then reused; its content view is
     * replaced on each call.
     */
    private Dialog dialog;

    //dialog添加处方模板
    private void BottomDialog(Context context) {

        // Resets the choice so that "add to" needs a fresh spinner selection after each template
        // reload.
        groupId = -1;
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogTheme);
        }
        // A fresh layout each call, so the radio choice, title text and spinner start empty every
        // time the templates reload.
        View inflate = View.inflate(context, R.layout.case_add_dialog, null);
        dialog.setContentView(inflate);
        RadioGroup radio_grp = inflate.findViewById(R.id.radio_grp);
        RadioButton radio_btn_add = inflate.findViewById(R.id.radio_btn_add);
        RadioButton radio_btn_addto = inflate.findViewById(R.id.radio_btn_addto);
        RadioButton radio_btn_replace = inflate.findViewById(R.id.radio_btn_replace);
        EditText edt_title = inflate.findViewById(R.id.edt_title);
        final Spinner select_spinner = inflate.findViewById(R.id.select_spinner);
        LinearLayout liner_add = inflate.findViewById(R.id.liner_add);
        ArrayAdapter<String> moBanDater = new ArrayAdapter<String>(this, R.layout.spinneritemlayout, cates);
        select_spinner.setAdapter(moBanDater);
        select_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner index maps into mubanRecords because cates was filled in the same
                // order.
                groupId = mubanRecords.get(i).getGroupId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        radio_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // "New" shows the name input and hides the spinner; "add to" and "replace" both
                // need an existing template, so they show the spinner instead.
                switch (i) {
                    case R.id.radio_btn_add:
                        liner_add.setVisibility(View.VISIBLE);
                        select_spinner.setVisibility(View.GONE);
                        break;
                    case R.id.radio_btn_addto:
                    case R.id.radio_btn_replace:
                        liner_add.setVisibility(View.GONE);
                        select_spinner.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        Button save_sure = inflate.findViewById(R.id.save_sure);
        save_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three actions send the current group, so an empty drug list is refused
                // first.
                if (medList != null && medList.size() == 0) {
                    showToast("请添加药品");
                    return;
                }
                if (radio_btn_add.isChecked()) {
                    String groupName = edt_title.getText().toString().trim();
                    if (groupName.isEmpty()) {
                        showToast("请输入模板名称");
                        return;
                    }
                    addChuFangData(groupName);

                } else if (radio_btn_addto.isChecked()) {
                    // Only "add to" checks the selection; "replace" sends whatever groupId holds,
                    // which may be -1.
                    if (groupId > -1) {
                        addMoBanData();
                    } else {
                        showToast("请选择模板");
                    }

                } else if (radio_btn_replace.isChecked()) {
                    // With no radio button checked the click does nothing.
                    replaceTemplate();
                }
            }


            //替换当前模板
            private void replaceTemplate() {
                // Same request as addMoBanData but with opt_type 3; the group name stays empty
                // because an existing template id is sent.
                NewgroupRequest request = new NewgroupRequest();
                request.groupName = "";
                request.groupId = ""+groupId;
                request.storeId=storeId;
                 request.groupUuid = groupUuid;
                request.type = "西药";
                request.opt_type = 3;
                request.status = "1";
                BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
                    @Override
                    public void onResult(Object data) {
                        Log.d("data", "save data ====" + data.toString());

                        if (data != null && data.toString().length() > 0) {
                            try {
                                JSONObject jsonObject = new JSONObject(data.toString());
                                int codes = jsonObject.getInt("code");
                                String msgs = jsonObject.getString("msg");
                                // On success the dialog closes, and loadingDate refetches the list
                                // so that its labels match the server.
                                if (codes == 200) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    showToast("成功");
                                    loadingDate();

                                } else {
                                    showToast(msgs);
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

            //处方新增模板
            private void addChuFangData(String groupName) {

                // Creates a template from the current group: the name is given, groupId stays
                // empty and opt_type is left at its default.
                NewgroupRequest request = new NewgroupRequest();
                request.groupName = groupName;
                request.groupId = "";
                request.storeId=storeId;

                request.groupUuid = groupUuid;
                request.type = "西药";
                request.status = "1";
                BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
                    @Override
                    public void onResult(Object data) {
                        Log.d("data", "save data ====" + data.toString());

                        if (data != null && data.toString().length() > 0) {
                            try {
                                JSONObject jsonObject = new JSONObject(data.toString());
                                int codes = jsonObject.getInt("code");
                                String msgs = jsonObject.getString("msg");
                                if (codes == 200) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    showToast("成功");
                                    loadingDate();

                                } else {
                                    showToast(msgs);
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

        });
    }

    //处方数据添加到模板
    private void addMoBanData() {
        NewgroupRequest request = new NewgroupRequest();
        request.groupName = "";
        request.groupId = ""+groupId;
        request.storeId=storeId;
        request.groupUuid = groupUuid;
        request.type = "西药";
        request.opt_type = 2;
        request.status = "1";
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "save data ====" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int codes = jsonObject.getInt("code");
                        String msgs = jsonObject.getString("msg");
                        if (codes == 200) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            showToast("成功");
                            loadingDate();
                        } else {
                            showToast(msgs);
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

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.western_medicine_fragment;
    }


    /**
     * Wires the buttons to onClick and connects the adapter's row callbacks. It must run before
     * the list draws, since the adapter calls its listeners without a null check.
     */
    private void initListner() {
        ibt_wes_finish.setOnClickListener(this);
        wes_add.setOnClickListener(this);
        btn_westSave.setOnClickListener(this);
        tvWaistTemplate.setOnClickListener(this);
        tv_western_add.setOnClickListener(this);
        // The adapter is handed medList itself, not a copy, and later updates rely on that.
        westernDrugAdapter = new WesternDrugAdapter(context, medList);
        western_lv.setAdapter(westernDrugAdapter);
        westernDrugAdapter.setmOnItemCompleListener(new WesternDrugAdapter.onItemCompleListener() {
            @Override
            public void onCompleClick(int i) {

                // Sends the row's fields to the editor. Since "storeId" is put twice, the later
                // value (the screen's current storeId) is the one the editor gets.
                Intent intent = new Intent();
                intent.putExtra("type",1);
                intent.putExtra("title","编辑药品");
                intent.putExtra("drugSpecs",medList.get(i).getSpecs());
                intent.putExtra("storeId",medList.get(i).getStoreId());
                intent.putExtra("id",medList.get(i).getId());
                intent.putExtra("categoryName",storeName);
                intent.putExtra("name",medList.get(i).getItemName());
                intent.putExtra("ordDosage",medList.get(i).getOrdDosage());
                intent.putExtra("freqName",medList.get(i).getFreqName());
                intent.putExtra("days",medList.get(i).getDays());
                intent.putExtra("memo",medList.get(i).getMemo());
                intent.putExtra("usageName",medList.get(i).getUsageName());
                intent.putExtra("goodsId",medList.get(i).getGoodsId());
                intent.putExtra("storeId",storeId);
                intent.putExtra("groupUuid", medList.get(i).getGroupUuid());
                intent.putExtra("qty",medList.get(i).getQty());
                intent.putExtra("prescriptionUuid",prescriptionUuid);
                intent.putExtra("inputType",3);
                intent.putExtra("drugStdDosageUnit",medList.get(i).getDrugStdDosageUnit());
                intent.putExtra("imageName",medList.get(i).getImageName());
                // The editor also gets the current drug count.
                intent.putExtra("size", medList.size());
                intent.setClass(context, WesternCompileActivity.class);
                startActivity(intent);

            }
        });

        westernDrugAdapter.setmOnItemDeleteListener(new WesternDrugAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // The loop acts only when j equals i, so it makes at most one removeList call, for
                // the tapped row, and none if i is no longer in range.
                for (int j = 0; j < medList.size(); j++) {
                    if (j == i) {
                        String reqid = medList.get(i).getFreqId();
                        int ids = medList.get(i).getId();
                        removeList(ids, reqid, i);

                    }

                }
            }
        });
        liner_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the confirmation first; the width can only be set after show, as the
                // inline comment notes.
                if (NameDialog != null && !NameDialog.isShowing()) {
                    NameDialog.show();
                }
                //动态设置dialog的宽高，上面两句话必须放在获取宽高之前
                Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = NameDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // Sets the dialog to 80% of the screen width, e.g. 864 px on a 1080 px wide
                // display; the height is left as it was.
                p.width = (int) (d.getWidth() * 0.8);   //宽度设置为屏幕的0.8

                NameDialog.getWindow().setAttributes(p);   //设置生效

            }
        });

    }


    /**
     * 删除药品
     *
     * @param ids
     */
    private void removeList(int ids, String reqId, int position) {
        RequestDeleteDrug request = new RequestDeleteDrug();
        request.ids = ids + "";
        request.reqid = reqId;
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "delete =" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            // The row is removed locally only after the server confirms, looked up
                            // by its id, since a reload from onResume in between could change
                            // the positions.
                            for (int k = 0; k < medList.size(); k++) {
                                if (medList.get(k).getId() == ids) {
                                    medList.remove(k);
                                    break;
                                }
                            }
                            westernDrugAdapter.notifyDataSetChanged();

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
     * Pharmacy beans in server order; stringList mirrors it by index.
     */
    private List<PharmacyListBean> dataList = new ArrayList<>();

    /**
     * 药房
     */
    private void pharmacy() {
        PharmacylvRequest request = new PharmacylvRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<PharmacyListBean>>() {
            @Override
            public void onResult(List<PharmacyListBean> data) {
                // Replaces the list in place, so the picker always indexes the newest response.
                dataList.clear();
                dataList.addAll(data);
                int size = data.size();
                // The count shown is one less than the number of pharmacies returned, e.g. 3
                // pharmacies show "2".
                store_num.setText("" + (size - 1));
                // The switch controls are shown only when that count is above 1, so at least three
                // pharmacies must be returned. With two or fewer they are hidden.
                if (size - 1 > 1) {
                    liner_popup.setVisibility(View.VISIBLE);
                    liner_store.setVisibility(View.VISIBLE);

                } else {
                    liner_popup.setVisibility(View.GONE);
                    liner_store.setVisibility(View.GONE);

                }
                // Returns after the visibility update, so with no pharmacies storeId stays unset
                // and the templates are not loaded.
                if (size == 0) {
                    return;
                }
                // The first pharmacy in the response becomes the default store.
                storeName = data.get(0).getStoreName();
                storeId=""+data.get(0).getStoreId();
                String storeAvatar = data.get(0).getStoreAvatar();
                if (!DataTool.isNullString(storeName)) {
                    tv_wes_storeName.setText(storeName);
                }
                // Names are rebuilt from the same response so that index i matches
                // dataList.get(i).
                stringList.clear();
                for (int i = 0; i < size; i++) {
                    stringList.add(data.get(i).getStoreName());
                }
                // With no avatar URL the image view keeps whatever it showed before.
                if (!DataTool.isNullString(storeAvatar)) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.no_yaopin);
                    options.error(R.drawable.no_yaopin);
                    Glide.with(context).setDefaultRequestOptions(options).load(storeAvatar).into(western_store_iv);

                }
                // Loads templates only now, once storeId holds the default pharmacy.
                loadingDate();
            }

            @Override
            public void onError(String error) {
                super.onError(error);

            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_westSave:

                //保存
                loadingDate();
                // Takes the group uuid from the first row, which may differ from the groupUuid
                // extra; saving needs at least one drug.
                if(medList!=null&&medList.size()>0) {
                    String groupUuid = medList.get(0).getGroupUuid();
                    // A null uuid quietly skips the save, with no message.
                    if (prescriptionUuid != null && groupUuid != null) {
                        saveChuFangDate(prescriptionUuid, groupUuid);
                    }
                }else{
                    showToast("请添加药品");
                }
                break;

            case  R.id.ibt_wes_finish:
                finish();
                break;

            case R.id.tvWaistTemplate:
                //使用模板
                Intent intent = new Intent(this, UseWestCaseActivity.class);
                intent.putExtra("prescriptionUuid", prescriptionUuid);
                intent.putExtra("type", "西药");
                intent.putExtra("storeId",storeId);
               intent.putExtra("groupUuid",groupUuid);
                // Uses request code 100, though onActivityResult only calls through to the
                // superclass.
                startActivityForResult(intent,100);
                break;

            case R.id.tv_western_add:
                //处方模板
                if (medList != null && medList.size() == 0) {
                    showToast("请添加药品");
                    return;
                }
                // Before the first template load has finished, dialog is still null, so this click
                // does nothing.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.wes_add:
                //添加药品
                if (medList != null && medList.size() >= 5) {
                    showToast("同一处方笺最多可添加的药品数量不能超过5个！");
                    return;
                }
                Intent intentdrug = new Intent(this, WesternDrugaddActivity.class);
                intentdrug.putExtra("storeId",storeId);
                intentdrug.putExtra("zhongyao","");
                intentdrug.putExtra("type",3);
                intentdrug.putExtra("prescriptionUuid",prescriptionUuid);
                intentdrug.putExtra("groupUuid",groupUuid);
                intentdrug.putExtra("categoryName", storeName);
                // The current drug count is passed as the "medList" extra.
                intentdrug.putExtra("medList",medList.size());
                startActivity(intentdrug);
                break;
        }

    }

    /**
     * 保存处方
     *
     * @param prescriptionUuid
     * @param groupUuid
     */
    private void saveChuFangDate(final String prescriptionUuid, final String groupUuid) {
        RequestSaveRecipeCode request = new RequestSaveRecipeCode();
        request.group_uuid = groupUuid;
        request.prescriptionUuid = prescriptionUuid;
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "success>>=" + data.toString());
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    if (jsonObject.getInt("code") != 200) {
                        showToast(jsonObject.getString("msg"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Posts the group uuid as a plain String event and closes, but only when the uuid
                // is non-empty; otherwise a successful save leaves the screen open.
                if (groupUuid != null && groupUuid.length() > 0) {
                    EventBus.getDefault().post(groupUuid);
                    finish();
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
                Log.d("data", "onError=" + error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
                Log.d("data", "onFailed=" + error);
            }
        });


    }

    private void saveMoBanDate(String modeluuid) {

        SavegroupRequest request = new SavegroupRequest();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupUuid", modeluuid);
            jsonObject.put("storeId",storeId);
            jsonObject.put("type", "西药");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.ref = jsonObject.toString();
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "保存  data=" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String modeluuid = jsonObject1.getString("groupUuid");
                            EventBus.getDefault().post(modeluuid);
                            finish();

                        } else {
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "保存处方  onError=" + error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("data", "保存处方  onError=" + error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据模板uuid查询模板数据
     *
     * @param groupUuId
     * @param prescriptionUuid
     */
    private void ListGroupBy(String groupUuId, String prescriptionUuid) {
        CaseRequest request = new CaseRequest();
        request.groupUuId = groupUuId;
        request.prescriptionUuid = prescriptionUuid;
        request.status = "1";
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "success=" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    // Parsed with Gson into SaveWesternBean; getData is expected to return the
                    // list of rows.
                    SaveWesternBean bean = new Gson().fromJson(data.toString(), SaveWesternBean.class);
                    List<SaveWesternBean.DataBean> dataBeans = bean.getData();
                    medList.clear();
                    medList.addAll(dataBeans);
                    // Guarded because ListGroupBy could in principle run before initListner has
                    // created the adapter.
                    if (westernDrugAdapter != null) {
                        westernDrugAdapter.notifyDataSetChanged();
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone, matching the register call in
        // initViewAndData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders each drug row and passes edit and delete taps back to the activity by position.
     */
    static class WesternDrugAdapter extends BaseAdapter {
        Context context;
        List<SaveWesternBean.DataBean> medList;
        private onItemDeleteListener mOnItemDeleteListener;
        private onItemCompleListener mOnItemCompleListener;

        public void setmOnItemDeleteListener(onItemDeleteListener mOnItemDeleteListener) {
            this.mOnItemDeleteListener = mOnItemDeleteListener;
        }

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
            // The position doubles as the row id, so ids shift when a row is removed.
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view is ignored, so each row
            // gets fresh listeners for its own index.
            View inflate = LayoutInflater.from(context).inflate(R.layout.xiyaolistlayout, viewGroup, false);
            TextView ids = inflate.findViewById(R.id.ids);
            // The row number is one-based, e.g. position 0 shows "1.".
            ids.setText((i + 1) + ".");
            TextView drug_name = inflate.findViewById(R.id.drugname);
            TextView guige_tv = inflate.findViewById(R.id.guige);
            TextView yongfa = inflate.findViewById(R.id.yongfa);
            TextView zhutuo = inflate.findViewById(R.id.zhutuo);
            TextView compile = inflate.findViewById(R.id.compile);
            TextView delete = inflate.findViewById(R.id.delete);
            // The name is followed by the quantity as "x" plus qty, in grey at half horizontal
            // scale, e.g. a quantity of 2 gives "x2".
            drug_name.setText(RxTextTool.getBuilder(medList.get(i).getItemName())
                    .append(String.valueOf("x" + medList.get(i).getQty()))
                    .setForegroundColor(context.getResources().getColor(R.color.color_858585))
                    .setXProportion(0.5f).create());

            guige_tv.setText(medList.get(i).getSpecs());
            String usageName = medList.get(i).getUsageName();
            String freqName = medList.get(i).getFreqName();
            String ordDosageStr = medList.get(i).getOrdDosageStr();
            int days = medList.get(i).getDays();
            // Joins only the non-empty parts with commas, e.g. usage 口服, dose 1片, frequency 每日三次
            // and 7 days give 口服,每次1片,每日三次,用药7天. If usage is empty the text starts with the comma.
            String dayUse = "";
            if (!DataTool.isNullString(usageName)) {
                dayUse = usageName;
            }
            if (!DataTool.isNullString(ordDosageStr)) {
                dayUse = dayUse + ",每次" + ordDosageStr;
            }
            if (!DataTool.isNullString(freqName)) {
                dayUse = dayUse + "," + freqName;
            }
            // A day count of zero or less leaves the days part out.
            if (days > 0) {
                dayUse = dayUse + "," + "用药" + days + "天";
            }
            yongfa.setText(dayUse);
            zhutuo.setText(medList.get(i).getMemo());
            compile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener directly, so setmOnItemCompleListener must have been
                    // called before any row is tapped.
                    mOnItemCompleListener.onCompleClick(i);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(i);
                }
            });

            return inflate;
        }

        /**
         * Gets the tapped row's position when its delete control is clicked.
         */
        public interface onItemDeleteListener {
            void onDeleteClick(int i);
        }

        /**
         * Gets the tapped row's position when its edit control is clicked.
         */
        public interface onItemCompleListener {
            void onCompleClick(int i);
        }
    }


}
