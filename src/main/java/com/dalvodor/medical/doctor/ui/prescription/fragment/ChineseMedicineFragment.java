/*
 * Edits the drug list of one herbal prescription group, identified by groupUuid and
 * prescriptionUuid from the launching Intent, and lets the doctor pick a pharmacy, frequency,
 * usage, decoction method and day count that the whole group shares. On start it fires independent
 * requests for the pharmacy, frequency, usage, decoction and template lists. Their callbacks fill
 * index-aligned lists that back spinners and wheels, and set default ids in fields. onResume
 * reloads the group's drugs and, when the option lists have already arrived, moves each spinner to
 * the first drug's values. Adding and editing drugs are handed to other activities, while
 * deleting, switching pharmacy, saving templates and the final save run as server requests here;
 * the final save ends by posting groupUuid on EventBus and closing the screen.
 */
package com.dalvodor.medical.doctor.ui.prescription.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.UseCaseActivity;
import com.dalvodor.medical.doctor.bean.FrequencylistBean;
import com.dalvodor.medical.doctor.bean.PharmacyListBean;
import com.dalvodor.medical.doctor.bean.UsagelistBean;
import com.dalvodor.medical.doctor.httputils.CaseRequest;
import com.dalvodor.medical.doctor.httputils.DecoctionlistRequest;
import com.dalvodor.medical.doctor.httputils.DeteleCaseRequest;
import com.dalvodor.medical.doctor.httputils.FrequencyRequest;
import com.dalvodor.medical.doctor.httputils.NewgroupRequest;
import com.dalvodor.medical.doctor.httputils.PharmacylvRequest;
import com.dalvodor.medical.doctor.httputils.UsageRequest;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.network.PrescriptionBean;
import com.dalvodor.medical.doctor.network.RecipeMoBanRequest;
import com.dalvodor.medical.doctor.network.RequestDeleteDrug;
import com.dalvodor.medical.doctor.network.RequestSaveRecipeCode;
import com.dalvodor.medical.doctor.network.RequestUpdataChineseYao;
import com.dalvodor.medical.doctor.network.SaveWesternBean;
import com.dalvodor.medical.doctor.ui.function.ChineseCompileActivity;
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
 * Runs as a BaseActivity screen that supplies its layout through getContentViewLayoutId and its
 * setup through initViewAndData. It is also the click listener for the finish, add, save, template
 * and save-as-template views.
 */
public class ChineseMedicineFragment extends BaseActivity implements View.OnClickListener {
    /**
     * Drugs of the current group. The adapter holds this same list object, so the list is only
     * changed in place (clear, addAll, remove) and each change is followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<SaveWesternBean.DataBean> medList = new ArrayList<>();
    private WesternDrugAdapter westernDrugAdapter;
    @BindView(R.id.chinese_lv)
    MyListView chinese_lv;

    @BindView(R.id.chinese_add)
    TextView chinese_add;

    @BindView(R.id.ch_pinglvsp)
    Spinner ch_pinglvsp;

    @BindView(R.id.ch_yongfasp)
    Spinner ch_yongfasp;

    @BindView(R.id.ch_jianfasp)
    Spinner ch_jianfasp;

    @BindView(R.id.ibt_ch_finish)
    ImageButton ibt_ch_finish;

    @BindView(R.id.btn_select)
    Button btn_select;

    @BindView(R.id.tv_addCh_board)
    TextView tv_addCh_board;

    @BindView(R.id.ch_edt_jishu)
    EditText ch_edt_jishu;

    @BindView(R.id.ch_edt_explain)
    EditText ch_edt_explain;

    @BindView(R.id.tvWaistTemplate)
    TextView tvWaistTemplate;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.liner_store)
    LinearLayout liner_store;
    @BindView(R.id.store_iv)
    ImageView store_iv;
    @BindView(R.id.tv_storeName)
    TextView tv_storeName;
    @BindView(R.id.liner_chinese_pop)
    LinearLayout liner_chinese_pop;

    /**
     * Set when the activity object is constructed, so it is the activity itself; it is used for
     * requests, Glide and the dialogs.
     */
    private Context context = this;
    /**
     * Ids of the current frequency, usage and decoction choices. Each starts as the first item of
     * its server list, then follows its spinner, and is overwritten from the first drug whenever
     * the group reloads. operId is sent to the server as boilId.
     */
    private String freqId;
    private String usageId;
    private String operId;
    private String prescriptionUuid;
    private String groupUuid;
    /**
     * Server option lists kept in the same order as the names shown in the frequency, usage and
     * decoction spinners, so a spinner position is also an index into these lists.
     */
    private List<FrequencylistBean> pinList = new ArrayList<>();
    private List<UsagelistBean> yongfaList = new ArrayList<>();
    private List<UsagelistBean> jianfaList = new ArrayList<>();
    /**
     * Templates from the latest load. cates holds their display names, with a herbal suffix, in
     * the same order as mubanRecords, and it is the very list the template spinner's adapter
     * shows.
     */
    private List<PrescriptionBean.RecordsBean> mubanRecords = new ArrayList<>();
    private List cates = new ArrayList<>();
    /**
     * Current pharmacy. It is taken from the first entry of the pharmacy list and later from the
     * wheel; storeId is kept as text.
     */
    private String storeId;
    private String storeName;
    /**
     * Confirmation shown before a pharmacy switch, built once in initDialog.
     */
    private AlertDialog NameDialog;
    /**
     * Save-as-template dialog, created on the first template load and reused afterwards. mdialog
     * is the pharmacy wheel, which is rebuilt on each switch.
     */
    private Dialog dialog;
    private Dialog mdialog;
    LoopView loopView;
    /**
     * Pharmacy names and records from the same response, in the same order, so a wheel index picks
     * the matching record in dataList.
     */
    private List<String> stringList = new ArrayList<>();
    private List<PharmacyListBean> dataList = new ArrayList<>();

    /**
     * Reads the two ids and registers with EventBus once; the isRegistered check avoids a second
     * registration, which EventBus rejects. It then starts the independent list requests, wires
     * the listeners and builds the confirmation dialog. The requests finish in any order, so no
     * callback may rely on another's result. loadingDate in particular reads storeId before the
     * pharmacy response can set it.
     */
    @Override
    protected void initViewAndData() {
        prescriptionUuid = getIntent().getStringExtra("prescriptionUuid");
        groupUuid = getIntent().getStringExtra("groupUuid");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pharmacy();
        frequencylist();
        usagelist();
        decoctionlist();
        initListner();
        loadingDate();
        initDialog();
    }

    /**
     * Builds the switch-pharmacy confirmation once, with a transparent window background and no
     * dismissal by an outside touch. Cancel only closes it. Confirm closes it and opens the
     * pharmacy wheel, so the wheel is reached only after the warning that the edited prescription
     * will be emptied.
     */
    private void initDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.delete_dialog, null, false);
        NameDialog = new AlertDialog.Builder(this).setView(view).create();
        NameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        NameDialog.setCanceledOnTouchOutside(false);

        TextView deleteCall = view.findViewById(R.id.deleteCall);
        TextView deleteSure = view.findViewById(R.id.deleteSure);
        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(" 切换药房后，您目前已编辑的处方内容将会被清空，是否切换？");
        deleteSure.setText("确认切换");
        deleteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NameDialog != null && NameDialog.isShowing())
                    NameDialog.dismiss();

            }
        });
        deleteSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NameDialog != null && NameDialog.isShowing())
                    NameDialog.dismiss();
                BottomSelecterDialog(ChineseMedicineFragment.this);

            }
        });
    }

    /**
     * Shows a bottom-sheet wheel of pharmacy names. With an empty stringList it returns without
     * showing anything, so a switch requested before the pharmacy list arrives, or after an empty
     * response, does nothing.
     */
    private void BottomSelecterDialog(Context context) {

        if (stringList != null && stringList.size() == 0) {
            return;
        }
        // A new Dialog is created on every call; the previous mdialog is not reused.
        mdialog = new Dialog(context, R.style.DialogTheme);
        // 获取Dialog布局
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog, null);
        mdialog.setContentView(view);

        // The window is anchored to the bottom, animated, and widened to the full screen width
        // while keeping the height of its content.
        Window window = mdialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setLayout(wl.width, wl.height);

        mdialog.show();

        loopView = mdialog.findViewById(R.id.loop_view);
        TextView tv_cancel = mdialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = mdialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        // Applies the pick. The wheel's selected index reads storeId and the avatar from dataList
        // and the name from stringList; these line up because both come from one pharmacy
        // response. The avatar loads with a placeholder and error image, and the name is applied
        // only when non-empty. deletemoBan then runs for the group, as the confirmation warned.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();

                int currentItem = loopView.getSelectedItem();
                storeId = dataList.get(currentItem).getStoreId() + "";

                String storeAvatar = dataList.get(currentItem).getStoreAvatar();

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.no_yaopin);
                requestOptions.error(R.drawable.no_yaopin);
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(storeAvatar).into(store_iv);

                String storeName_string = stringList.get(currentItem);
                if (storeName_string != null && storeName_string.length() > 0) {
                    storeName = storeName_string;
                    tv_storeName.setText(storeName);
                }
                deletemoBan(groupUuid);
            }
        });

        // Wheel items come from stringList, and the red centre text marks the selection.
        // indexOf(storeName) yields -1 when the current name is not in the list.
        loopView.setItems(stringList);
        loopView.setTextSize(16);
        loopView.setCenterTextColor(Color.RED);
        // 设置原始数据选中位置
        loopView.setCurrentPosition(stringList.indexOf(storeName));
        // 设置是否循环播放
        loopView.setNotLoop();

    }

    /**
     * Reloads the group each time the screen comes to the front. This is how drugs added in
     * WesternDrugaddActivity or edited in ChineseCompileActivity appear here. A null or empty
     * groupUuid skips the load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (groupUuid != null && groupUuid.length() > 0) {
            ListGroupBy(groupUuid, prescriptionUuid);
        }
    }

    /**
     * Wires the click targets, binds the adapter to medList and connects the row edit and delete
     * callbacks. The adapter's listeners are set right after it is created, before any row can be
     * tapped, because its rows call them without a null check.
     */
    private void initListner() {

        ibt_ch_finish.setOnClickListener(this);
        chinese_add.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        tv_addCh_board.setOnClickListener(this);
        // this::onClick routes to the same handler as the other views.
        tvWaistTemplate.setOnClickListener(this::onClick);
        westernDrugAdapter = new WesternDrugAdapter(context, medList);
        chinese_lv.setAdapter(westernDrugAdapter);

        // Opens the edit screen for one row. It passes that drug's stored values, the screen's
        // current day count and freqId as tianshu and pinci, the bianji flag, type 3, and the row
        // count as size. The values are read at tap time, so an unsaved edit to the day field
        // travels with them.
        westernDrugAdapter.setmOnItemCompleListener(new WesternDrugAdapter.onItemCompleListener() {
            @Override
            public void onCompleClick(int position) {
                Intent intent_compil = new Intent();
                intent_compil.putExtra("name", medList.get(position).getItemName());
                intent_compil.putExtra("boilId", medList.get(position).getBoilId());
                intent_compil.putExtra("day", medList.get(position).getDays() + "");
                intent_compil.putExtra("freqId", medList.get(position).getFreqId());
                intent_compil.putExtra("goodsId", medList.get(position).getGoodsId());
                intent_compil.putExtra("groupUuid", medList.get(position).getGroupUuid());
                intent_compil.putExtra("id", medList.get(position).getId() + "");
                intent_compil.putExtra("memo", medList.get(position).getMemo());
                intent_compil.putExtra("ordDosage", medList.get(position).getOrdDosage() + "");
                intent_compil.putExtra("storeId", medList.get(position).getStoreId() + "");
                intent_compil.putExtra("usageId", medList.get(position).getUsageId());
                intent_compil.putExtra("drugSpecs", medList.get(position).getSpecs());
                intent_compil.putExtra("qty", medList.get(position).getQty());
                intent_compil.putExtra("bianji", "bianji");
                intent_compil.putExtra("prescriptionUuid", prescriptionUuid);
                intent_compil.putExtra("type", 3);
                intent_compil.putExtra("drugStdDosageUnit", medList.get(position).getDrugStdDosageUnit());
                intent_compil.putExtra("imageName", medList.get(position).getImageName());
                intent_compil.putExtra("totCost", medList.get(position).getTotCost());
                intent_compil.putExtra("tianshu", ch_edt_jishu.getText().toString());
                intent_compil.putExtra("pinci", freqId);
                intent_compil.putExtra("size", medList.size());
                intent_compil.setClass(ChineseMedicineFragment.this, ChineseCompileActivity.class);
                startActivity(intent_compil);
            }

        });

        westernDrugAdapter.setmOnItemDeleteListener(new WesternDrugAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // removeList is called at most once, for the tapped position, and only while that
                // position is still a valid index. The drug's freqId and id are read before the
                // request so the response can be checked against the same row.
                for (int i = 0; i < medList.size(); i++) {
                    if (i == position) {
                        String reqid = medList.get(position).getFreqId();
                        int ids = medList.get(position).getId();
                        removeList(ids, reqid, position);
                    }
                }
            }

        });

        // Opens the switch confirmation and then sizes it to 80% of the display width, setting the
        // width after show(). Example: a display 1080 pixels wide gives (int) (1080 * 0.80) = 864
        // pixels.
        liner_chinese_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NameDialog != null && !NameDialog.isShowing())
                    NameDialog.show();

                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams dm = NameDialog.getWindow().getAttributes();
                dm.width = (int) (display.getWidth() * 0.80);
                NameDialog.getWindow().setAttributes(dm);
            }
        });


        // Clears the day field when its trimmed text is exactly 0, so a zero day count cannot be
        // typed; 00 or 10 stay. The setText call re-enters this watcher with empty text, which
        // does not match, so the watcher does not run again.
        ch_edt_jishu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String time = s.toString().trim();
                if (time.substring(0).equals("0")) {
                    ch_edt_jishu.setText("");
                }
            }
        });

        // When the day field loses focus and DataTool.isNullString returns true for its text, the
        // field is refilled with 1, so leaving it blank yields one day.
        ch_edt_jishu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && DataTool.isNullString(ch_edt_jishu.getText().toString())) {
                    ch_edt_jishu.setText("1");
                }
            }
        });
    }

    /**
     * Deletes one drug on the server and, only on code 200, removes index pos from medList. The
     * index is captured at click time, so the row is removed only while it still holds that id.
     */
    private void removeList(int ids, String reqid, int pos) {

        // The drug id goes out as text, and the drug's freqId is sent as reqid.
        RequestDeleteDrug requestDeleteDrug = new RequestDeleteDrug();
        requestDeleteDrug.ids = ids + "";
        requestDeleteDrug.reqid = reqid;
        BaseProvider.request(new HttpRequest(requestDeleteDrug).build(context),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object string) {
                        Log.d("data", "delete =" + string.toString());

                        // Only a non-empty body is parsed. A code other than 200 shows the
                        // server's msg and leaves the list as it is, and a body that is not valid
                        // JSON is only printed.
                        if (string != null && string.toString().length() > 0) {
                            try {
                                JSONObject object = new JSONObject(string.toString());
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 200) {

                                    // The index and id check keeps remove() from acting on a list
                                    // that a reload changed before this response arrived.
                                    if (pos < medList.size() && medList.get(pos).getId() == ids) {
                                        medList.remove(pos);
                                        westernDrugAdapter.notifyDataSetChanged();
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
                    public void onError(String error) {
                        super.onError(error);
                        Log.d("data", "onError=" + error);
                        showToast(error);
                    }

                    @Override
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        Log.d("data", "onFailed=" + failed);
                        showToast(failed);
                    }
                });

    }

    /**
     * Loads decoction methods (usageType HM) into jianfaList and the decoction spinner, and makes
     * the first entry the default operId. Spinner position i maps to data.get(i) because the names
     * are added in the same order. An empty response leaves the spinner without an adapter and
     * operId unchanged.
     */
    private void decoctionlist() {

        DecoctionlistRequest decoctionlistRequest = new DecoctionlistRequest();
        decoctionlistRequest.usageType = "HM";
        BaseProvider.request(new HttpRequest(decoctionlistRequest).build(this), new OnJsonCallBack<List<UsagelistBean>>() {
            @Override
            public void onResult(List<UsagelistBean> data) {
                Log.d("onResult", "onResult==" + data.toString());
                jianfaList.clear();
                jianfaList.addAll(data);
                if (data.size() > 0) {
                    operId = data.get(0).getUsageId();
                }
                List list = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getUsageName());
                }

                if (list.size() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, list);
                    if (ch_jianfasp != null) {
                        ch_jianfasp.setAdapter(adapter);
                        ch_jianfasp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                operId = data.get(position).getUsageId();
                                ch_jianfasp.setSelection(position, true);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // Selecting item 0 keeps the visible choice in step with the default
                        // operId set above.
                        ch_jianfasp.setSelection(0, true);
                    }
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String failed) {
                super.onFailed(failed);
            }
        });

    }

    /**
     * Follows the same pattern as decoctionlist, for usages requested with usageType WM. It fills
     * yongfaList, takes the first usage as usageId and maps spinner positions to data indices.
     * data.get(0) is read before any size check, so this callback needs at least one usage in the
     * response.
     */
    private void usagelist() {

        UsageRequest usageRequest = new UsageRequest();
        usageRequest.usageType = "WM";
        BaseProvider.request(new HttpRequest(usageRequest).build(this), new OnJsonCallBack<List<UsagelistBean>>() {
            @Override
            public void onResult(List<UsagelistBean> data) {

                yongfaList.clear();
                yongfaList.addAll(data);

                usageId = data.get(0).getUsageId();
                List list = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getUsageName());
                }

                if (list.size() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, list);
                    ch_yongfasp.setAdapter(adapter);
                    ch_yongfasp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            usageId = data.get(position).getUsageId();
                            ch_yongfasp.setSelection(position, true);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    ch_yongfasp.setSelection(0, true);
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String failed) {
                super.onFailed(failed);
            }
        });


    }

    /**
     * Returns the explanation field for BaseActivity's loading-target hook.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ch_edt_explain);
    }

    /**
     * Loads frequencies into pinList and the frequency spinner, with the first freqId as the
     * default and positions mapping to data indices. Like usagelist, it reads data.get(0) before
     * any size check, so it needs a non-empty response.
     */
    private void frequencylist() {

        FrequencyRequest frequencyRequest = new FrequencyRequest();
        BaseProvider.request(new HttpRequest(frequencyRequest).build(this), new OnJsonCallBack<List<FrequencylistBean>>() {
            @Override
            public void onResult(List<FrequencylistBean> data) {
                pinList.clear();
                pinList.addAll(data);

                freqId = data.get(0).getFreqId();

                List list = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getFreqName());
                }
                if (list.size() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, list);
                    ch_pinglvsp.setAdapter(adapter);
                    ch_pinglvsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            freqId = data.get(position).getFreqId();
                            ch_pinglvsp.setSelection(position, true);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    ch_pinglvsp.setSelection(0, true);
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);

            }

            @Override
            public void onFailed(String failed) {
                super.onFailed(failed);
            }
        });

    }

    /**
     * Loads pharmacies into dataList and stringList and makes the first one current, putting its
     * name, id and avatar in the header. The count label shows size minus one, and the switch row
     * appears only when that number is above 1. Example: 3 pharmacies show 2 and reveal the
     * switch; 2 pharmacies show 1 and hide it.
     */
    private void pharmacy() {
        PharmacylvRequest pharmacylvRequest = new PharmacylvRequest();
        BaseProvider.request(new HttpRequest(pharmacylvRequest).build(this), new OnJsonCallBack<List<PharmacyListBean>>() {
            @Override
            public void onResult(List<PharmacyListBean> list) {
                dataList.clear();
                dataList.addAll(list);
                int size = list.size();
                tv_store_name.setText((size - 1) + "");

                if ((size - 1) > 1) {
                    liner_store.setVisibility(View.VISIBLE);
                    liner_chinese_pop.setVisibility(View.VISIBLE);
                } else {
                    liner_store.setVisibility(View.GONE);
                    liner_chinese_pop.setVisibility(View.GONE);
                }


                // An empty response clears stringList and returns before item 0 is read. The
                // previous storeName and storeId stay as they were, while dataList is already
                // empty.
                if (size == 0) {
                    stringList.clear();
                    return;
                }
                storeName = list.get(0).getStoreName();
                storeId = list.get(0).getStoreId() + "";
                String storeAvatar = list.get(0).getStoreAvatar();

                // The name and avatar are applied only when DataTool.isNullString returns false
                // for them, so a blank value leaves the previous text and image in place.
                if (!DataTool.isNullString(storeName)) {
                    tv_storeName.setText(storeName);
                }

                stringList.clear();
                for (int i = 0; i < size; i++) {
                    stringList.add(list.get(i).getStoreName());
                }

                if (!DataTool.isNullString(storeAvatar)) {

                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.no_yaopin);
                    requestOptions.error(R.drawable.no_yaopin);
                    Glide.with(context).setDefaultRequestOptions(requestOptions).load(storeAvatar).into(store_iv);

                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String failed) {
                super.onFailed(failed);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ibt_ch_finish:
                finish();
                break;

            // Adding is refused at 5 or more drugs, and when the day field is empty or 0. The add
            // screen receives the current pharmacy, day count, frequency, usage, decoction id and
            // memo as defaults; the medList extra carries the number of drugs already present, not
            // the list. Example: with 4 drugs and day 7 the screen opens with medList 4 and day 7.
            case R.id.chinese_add:

                if (medList != null && medList.size() >= 5) {
                    showToast("同一处方笺最多可添加的药品数量不能超过5个！");
                    return;
                }

                String time = ch_edt_jishu.getText().toString().trim();

                if ((time.isEmpty()) || time.equals("0")) {
                    showToast("请输入天数");
                    return;
                }
                Intent intent = new Intent(this, WesternDrugaddActivity.class);
                String explain = ch_edt_explain.getText().toString().trim();
                intent.putExtra("type", 3);
                intent.putExtra("storeId", storeId);
                intent.putExtra("zhongyao", "zhongyao");
                intent.putExtra("day", time);
                intent.putExtra("freqId", freqId);
                intent.putExtra("groupUuid", groupUuid);
                intent.putExtra("memo", explain);
                intent.putExtra("prescriptionUuid", prescriptionUuid);
                intent.putExtra("usageId", usageId);
                intent.putExtra("boilId", operId);
                intent.putExtra("medList", medList.size());
                Log.d("boilId", "boilId=" + operId);
                startActivity(intent);

                break;

            // The final save needs at least one drug. saveMoBanDate then chains to
            // saveChuFangDate, which posts on EventBus and closes the screen.
            case R.id.btn_select:
                if (medList != null && medList.size() == 0) {
                    showToast("请添加药品");
                    return;
                }

                saveMoBanDate();
                break;

            // Opens the template-use screen with request code 100. onActivityResult only calls
            // super, so nothing is read from the result. Whatever the server then holds for the
            // group is picked up by the reload in onResume.
            case R.id.tvWaistTemplate:
                Intent sd_intent = new Intent(this, UseCaseActivity.class);
                sd_intent.putExtra("prescriptionUuid", prescriptionUuid);
                sd_intent.putExtra("type", "中药");
                sd_intent.putExtra("storeId", storeId);
                sd_intent.putExtra("groupUuid", groupUuid);
                startActivityForResult(sd_intent, 100);

                break;

            // The template list is reloaded first so the save dialog offers up-to-date templates.
            // That load runs asynchronously; when it returns while the dialog is shown, only the
            // spinner's list is updated.
            case R.id.tv_addCh_board:

                loadingDate();

                if (medList != null && medList.size() == 0) {
                    showToast("请添加药品");
                    return;
                }

                // The dialog exists only after a template load has reached BottomDialog; before
                // that, this tap shows nothing.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;

        }
    }

    /**
     * Sends groupUuid with status 1 through DeteleCaseRequest. On code 200 it reloads the group
     * using the field groupUuid, which the parameter shadows; both hold the same value when called
     * from the wheel. The list then shows what the server now holds. Any other code shows msg.
     */
    private void deletemoBan(String groupUuid) {
        DeteleCaseRequest deteleCaseRequest = new DeteleCaseRequest();
        deteleCaseRequest.groupUuid = groupUuid;
        deteleCaseRequest.status = "1";
        BaseProvider.request(new HttpRequest(deteleCaseRequest).build(context),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object string) {
                        Log.d("data", "delete=>>" + string.toString());

                        if (string != null && string.toString().length() > 0) {
                            try {
                                JSONObject object = new JSONObject(string.toString());
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 200) {
                                    ListGroupBy(ChineseMedicineFragment.this.groupUuid, prescriptionUuid);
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
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        Log.d("data", "onFailed=" + failed);
                        showToast(failed);
                    }
                });

    }

    /**
     * Requests the first page of up to 1000 herbal templates for the pharmacy in storeId. storeId
     * is read when the request is built, so a load started before the pharmacy response carries
     * whatever storeId holds at that moment.
     */
    private void loadingDate() {
        RecipeMoBanRequest recipeMoBanRequest = new RecipeMoBanRequest();
        recipeMoBanRequest.current = "1";
        recipeMoBanRequest.size = "1000";
        recipeMoBanRequest.storeId = storeId + "";
        recipeMoBanRequest.type = "中药";
        BaseProvider.request(new HttpRequest(recipeMoBanRequest).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                Log.d("loadingDate", "onResult=" + data);

                if (data != null && data.length() > 0) {
                    // The body is parsed with Gson into PrescriptionBean. mubanRecords and cates
                    // are rebuilt together, so index i in both describes the same template.
                    // Example: a record whose group name is X is listed as X(中药).
                    final PrescriptionBean bean = new Gson().fromJson(data, PrescriptionBean.class);
                    List<PrescriptionBean.RecordsBean> records = bean.getRecords();
                    mubanRecords.clear();
                    mubanRecords.addAll(records);
                    cates.clear();
                    for (int i = 0; i < records.size(); i++) {
                        cates.add(records.get(i).getGroupName() + "" + "(中药)");
                    }

                    // While the dialog is open, only the shared cates list is refreshed, so the
                    // user's radio choice and typed name survive. Otherwise BottomDialog gives the
                    // dialog new content, which also resets groupId to -1.
                    if (dialog != null && dialog.isShowing()) {
                        Spinner select_spinner = dialog.findViewById(R.id.select_spinner);
                        ((ArrayAdapter) select_spinner.getAdapter()).notifyDataSetChanged();
                        // The spinner keeps its position, so groupId is read again from the new list.
                        int position = select_spinner.getSelectedItemPosition();
                        groupId = position >= 0 && position < mubanRecords.size() ? mubanRecords.get(position).getGroupId() : -1;
                    } else {
                        BottomDialog(context);
                    }

                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
            }

            @Override
            public void onFailed(String failed) {
                super.onFailed(failed);
                Log.d("data", "onFailed=" + failed);
            }
        });

    }

    /**
     * Id of the template picked in the save dialog, or -1 while none is picked. It is reset on
     * each BottomDialog call and sent as text by the add-to and replace requests.
     */
    private int groupId = -1;

    /**
     * Creates the save-as-template Dialog once and gives it fresh content on each call, so its
     * listeners always refer to the newest views. The spinner's adapter is bound to cates itself,
     * which is why loadingDate can refresh it with notifyDataSetChanged. The dialog is not shown
     * here; the tv_addCh_board tap shows it.
     */
    private void BottomDialog(Context context) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogTheme);
        }

        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.case_add_dialog, null);
        // 将布局设置给Dialog
        dialog.setContentView(view);
        groupId = -1;
        RadioGroup radio_grp = view.findViewById(R.id.radio_grp);
        RadioButton radio_btn_add = view.findViewById(R.id.radio_btn_add);
        RadioButton radio_btn_addto = view.findViewById(R.id.radio_btn_addto);
        RadioButton radio_btn_replace = view.findViewById(R.id.radio_btn_replace);
        EditText edt_title = view.findViewById(R.id.edt_title);
        Spinner select_spinner = view.findViewById(R.id.select_spinner);
        LinearLayout liner_add = view.findViewById(R.id.liner_add);

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinneritemlayout, cates);
        /**
         * 适配器
         */
        select_spinner.setAdapter(arrayAdapter);

        select_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // groupId follows the spinner selection. It keeps its last value, starting at -1,
                // until a template is picked.
                groupId = mubanRecords.get(position).getGroupId();
                Log.d("groupId", "groupId=" + groupId + "   position=" + position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Add shows the name field and hides the spinner; add-to and replace hide the field and
        // show the spinner. Any other id leaves the views unchanged.
        radio_grp.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // 变更后的选中项的ID
                        switch (checkedId) {
                            case R.id.radio_btn_add:
                                liner_add.setVisibility(View.VISIBLE);
                                select_spinner.setVisibility(View.GONE);
                                break;

                            case R.id.radio_btn_addto:
                            case R.id.radio_btn_replace:
                                liner_add.setVisibility(View.GONE);
                                select_spinner.setVisibility(View.VISIBLE);
                                break;

                            default:
                                break;
                        }
                    }
                });


        Button save_sure = view.findViewById(R.id.save_sure);
        // Saving first requires at least one drug, then acts on whichever radio is checked. Add
        // requires a non-blank trimmed name, add-to requires a groupId above -1, and replace is
        // sent with groupId as it stands. With no radio checked the tap does nothing further.
        save_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medList != null && medList.size() == 0) {
                    showToast("请添加药品");
                    return;
                }

                if (radio_btn_add.isChecked()) {
                    String title = edt_title.getText().toString().trim();
                    if (title.isEmpty()) {
                        showToast("请输入模板名称");
                        return;
                    }
                    addChuFangData(title, edt_title);

                } else if (radio_btn_addto.isChecked()) {

                    // Adding to an existing template needs a groupId above -1. The field starts at
                    // -1, so this check fails until a template is selected.
                    if (groupId > -1) {
                        addMoBanData();
                    } else {
                        showToast("请选择模板");
                    }

                } else if (radio_btn_replace.isChecked()) {
                    replaceTemplate();
                }

            }
        });


    }

    /**
     * Sends NewgroupRequest with opt_type 3, the picked groupId and an empty name, for the current
     * group and pharmacy. On code 200 it closes the open dialog, shows a success toast and reloads
     * the templates. Because the dialog is hidden by then, that reload gives it new content
     * through BottomDialog.
     */
    private void replaceTemplate() {
        NewgroupRequest newgroupRequest = new NewgroupRequest();
        newgroupRequest.groupName = "";
        newgroupRequest.groupId = groupId + "";
        newgroupRequest.storeId = storeId;
        newgroupRequest.groupUuid = groupUuid;
        newgroupRequest.type = "中药";
        newgroupRequest.opt_type = 3;
        newgroupRequest.status = "1";
        BaseProvider.request(new HttpRequest(newgroupRequest).build(context),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object string) {
                        Log.d("data", "save data ====" + string.toString());

                        if (string != null && string.toString().length() > 0) {
                            try {
                                JSONObject object = new JSONObject(string.toString());
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 200) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();

                                    }
                                    showToast("成功");
                                    loadingDate();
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
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        Log.d("data", "onFailed=" + failed);
                        showToast(failed);

                    }
                });
    }

    /**
     * Creates a template from the current group, using the name from the dialog and an empty
     * groupId; no opt_type is set here. On code 200 it hides the name field's keyboard. Then,
     * through runOnUiThread, it closes the dialog, shows success and reloads the templates, which
     * gives the dialog new views.
     */
    private void addChuFangData(String title, EditText edt_title) {
        NewgroupRequest newgroupRequest = new NewgroupRequest();
        newgroupRequest.groupName = title;
        newgroupRequest.groupId = "";
        newgroupRequest.storeId = storeId;
        newgroupRequest.groupUuid = groupUuid;
        newgroupRequest.type = "中药";
        newgroupRequest.status = "1";
        BaseProvider.request(new HttpRequest(newgroupRequest).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object string) {
                Log.d("data", "save data ====" + string.toString());

                if (string != null && string.toString().length() > 0) {
                    try {
                        JSONObject object = new JSONObject(string.toString());
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 200) {
                            KeyboardUtil.hideKeyboard(edt_title);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    showToast("成功");
                                    loadingDate();
                                }
                            });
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
            public void onFailed(String failed) {
                super.onFailed(failed);
                Log.d("data", "onFailed=" + failed);
                showToast(failed);

            }
        });
    }

    /**
     * Adds the current group to the picked template with opt_type 2. Success and error handling
     * match replaceTemplate.
     */
    private void addMoBanData() {
        NewgroupRequest newgroupRequest = new NewgroupRequest();

        newgroupRequest.groupName = "";
        newgroupRequest.groupId = groupId + "";
        newgroupRequest.storeId = storeId;
        newgroupRequest.groupUuid = groupUuid;
        newgroupRequest.type = "中药";
        newgroupRequest.opt_type = 2;
        newgroupRequest.status = "1";
        BaseProvider.request(new HttpRequest(newgroupRequest).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object string) {
                Log.d("data", "save data ====" + string.toString());

                if (string != null && string.toString().length() > 0) {
                    try {
                        JSONObject object = new JSONObject(string.toString());
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 200) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            showToast("成功");
                            loadingDate();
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
            public void onFailed(String failed) {
                super.onFailed(failed);
                Log.d("data", "onFailed=" + failed);
                showToast(failed);
            }
        });

    }

    /**
     * First step of the final save. It packs the shared settings (boilId from operId, days,
     * freqId, memo, groupUuid, storeId, usageId, status 1) into one JSON string sent as ref, and
     * an empty day field stops it before any request. On code 200 it continues to saveChuFangDate
     * only when both prescriptionUuid and groupUuid are non-null; otherwise the chain ends there
     * without a message.
     */
    private void saveMoBanDate(

    ) {
        RequestUpdataChineseYao updataChineseYaoRequest = new RequestUpdataChineseYao();

        JSONObject object = new JSONObject();
        try {
            String time = ch_edt_jishu.getText().toString().trim();

            if (time.isEmpty()) {
                showToast("请输入天数");
                return;
            }

            object.put("boilId", operId);
            object.put("days", time);
            object.put("freqId", freqId);
            object.put("memo", ch_edt_explain.getText().toString().trim());
            object.put("groupUuid", groupUuid);
            object.put("storeId", storeId);
            object.put("usageId", usageId);
            object.put("status", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSONObject.put removes the key when its value is null, so any id that is still unset is
        // simply absent from ref.
        updataChineseYaoRequest.ref = object.toString();

        Log.d("data", "object ====" + object.toString());

        BaseProvider.request(new HttpRequest(updataChineseYaoRequest).build(context),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object string) {
                        Log.d("data", "修改 data ====" + string.toString());

                        if (string != null && string.toString().length() > 0) {
                            try {
                                JSONObject object = new JSONObject(string.toString());
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 200) {
                                    if (prescriptionUuid != null && groupUuid != null) {
                                        saveChuFangDate(prescriptionUuid, groupUuid);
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
                    public void onError(String error) {
                        super.onError(error);
                        Log.d("data", "onError=" + error);
                        showToast(error);

                    }

                    @Override
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        Log.d("data", "onFailed=" + failed);
                        showToast(failed);
                    }
                });
    }

    /**
     * Second step of the final save; it sends group_uuid and prescriptionUuid, and its parameters
     * shadow the fields of the same names. On any result, when groupUuid is non-empty, it posts
     * that string on the default EventBus for subscribers and then finishes. An empty groupUuid
     * leaves the screen open.
     */
    private void saveChuFangDate(String prescriptionUuid, String groupUuid) {

        RequestSaveRecipeCode requestSaveRecipeSizeCode = new RequestSaveRecipeCode();
        requestSaveRecipeSizeCode.group_uuid = groupUuid;
        requestSaveRecipeSizeCode.prescriptionUuid = prescriptionUuid;
        BaseProvider.request(new HttpRequest(requestSaveRecipeSizeCode).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "success>>=" + data.toString());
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
            public void onFailed(String failed) {
                super.onFailed(failed);
                showToast(failed);
                Log.d("data", "onFailed=" + failed);
            }
        });
    }

    /**
     * Undoes the registration made in initViewAndData, so EventBus keeps no reference to the
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Loads the group's drugs into medList in place. The first drug is taken as the source of the
     * group's shared settings: its frequency, usage and decoction ids select the matching spinner
     * rows, and its days and memo fill the text fields. Matching needs the option lists, so before
     * those responses arrive the spinners keep their defaults. Example: pinList ids [a, b, c] and
     * a first drug with b move the frequency spinner to row 1.
     */
    private void ListGroupBy(String groupUuId, String prescriptionUuid) {

        CaseRequest caseRequest = new CaseRequest();
        caseRequest.groupUuId = groupUuId;
        caseRequest.prescriptionUuid = prescriptionUuid;
        caseRequest.status = "1";
        BaseProvider.request(new HttpRequest(caseRequest).build(this),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object string) {
                        Log.d("data", "success>>>>>>>>>>=" + string.toString());

                        if (string != null && string.toString().length() > 0) {
                            Gson gson = new Gson();
                            SaveWesternBean saveWesternBean = gson.fromJson(string.toString(), SaveWesternBean.class);
                            List<SaveWesternBean.DataBean> data = saveWesternBean.getData();

                            // An empty data list still clears the screen's list, as happens after
                            // a pharmacy switch; the shared controls then keep their current
                            // values.
                            medList.clear();
                            medList.addAll(data);
                            if (medList != null && medList.size() > 0) {
                                String freqId = medList.get(0).getFreqId();
                                String usageId = medList.get(0).getUsageId();
                                String boilId = medList.get(0).getBoilId();

                                for (int m = 0; m < pinList.size(); m++) {
                                    if (pinList.get(m).getFreqId().equals(freqId)) {
                                        ChineseMedicineFragment.this.freqId = freqId;
                                        ch_pinglvsp.setSelection(m, true);
                                    }
                                }

                                for (int m = 0; m < yongfaList.size(); m++) {
                                    if (yongfaList.get(m).getUsageId().equals(usageId)) {
                                        ChineseMedicineFragment.this.usageId = usageId;
                                        ch_yongfasp.setSelection(m, true);
                                    }
                                }

                                for (int m = 0; m < jianfaList.size(); m++) {
                                    if (jianfaList.get(m).getUsageId().equals(boilId)) {
                                        operId = boilId;
                                        ch_jianfasp.setSelection(m, true);
                                    }
                                }
                                int days = medList.get(0).getDays();
                                // This setText also passes through the day watcher, so a stored 0
                                // days shows as an empty field.
                                ch_edt_jishu.setText(days + "");

                                String memo = medList.get(0).getMemo();

                                ch_edt_explain.setText(memo);


                            }
                            // The adapter is notified for an empty list too, so rows that no
                            // longer exist disappear.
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
                    public void onFailed(String failed) {
                        super.onFailed(failed);
                        Log.d("data", "onFailed=" + failed);
                    }
                });

    }

    /**
     * Returns the layout id that BaseActivity uses for this screen.
     */
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.chinese_medicine_fragment;
    }

    /**
     * Lists the group's drugs with a 1-based number, name and spec, with the instruction and usage
     * blocks hidden. Taps on a row's edit and delete views are forwarded, with that row's
     * position, to the two listener interfaces.
     */
    static class WesternDrugAdapter extends BaseAdapter {

        Context context;
        /**
         * The activity's own medList, shared by reference, so changes made there show after
         * notifyDataSetChanged.
         */
        List<SaveWesternBean.DataBean> medList;

        private onItemDeleteListener mOnItemDeleteListener;

        private onItemCompleListener mOnItemCompleListener;

        public void setmOnItemDeleteListener(onItemDeleteListener onItemDeleteListener) {
            this.mOnItemDeleteListener = onItemDeleteListener;
        }

        public void setmOnItemCompleListener(onItemCompleListener onItemCompleListener) {
            this.mOnItemCompleListener = onItemCompleListener;
        }

        public interface onItemDeleteListener {
            void onDeleteClick(int i);
        }

        public interface onItemCompleListener {
            void onCompleClick(int i);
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

        /**
         * Ids are positions, so they shift when rows above are removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call without reusing convertView, sets fixed margins of 50,
         * 18, 30 and 60 pixels on the spec block, and hides the instruction and usage blocks. The
         * click listeners capture the position at bind time; removeList therefore checks the drug
         * id again before removing at that index.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = LayoutInflater.from(context).inflate(R.layout.xiyaolistlayout, parent, false);
            TextView ids = convertView.findViewById(R.id.ids);
            // Rows are numbered from 1; for example, position 0 shows "1.".
            ids.setText((position + 1) + ".");
            TextView name = convertView.findViewById(R.id.drugname);
            TextView bigPack = convertView.findViewById(R.id.guige);
            TextView tvDrugMethod = convertView.findViewById(R.id.yongfa);
            TextView zhutuo = convertView.findViewById(R.id.zhutuo);
            TextView compile = convertView.findViewById(R.id.compile);
            TextView delete = convertView.findViewById(R.id.delete);
            LinearLayout liner_zhutuo = convertView.findViewById(R.id.liner_zhutuo);
            LinearLayout liner_yongfa = convertView.findViewById(R.id.liner_yongfa);
            LinearLayout liner_guige = convertView.findViewById(R.id.liner_guige);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) liner_guige.getLayoutParams();
            layoutParams3.setMargins(50, 18, 30, 60);
            liner_guige.setLayoutParams(layoutParams3);

            liner_zhutuo.setVisibility(View.GONE);
            liner_yongfa.setVisibility(View.GONE);

            name.setText(medList.get(position).getItemName());
            bigPack.setText(medList.get(position).getSpecs());

            // Both listeners must be set before a row is tapped, because the clicks call them
            // without a null check.
            compile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
    }
}
