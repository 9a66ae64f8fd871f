/*
 * Edits one western-drug prescription template: it loads the list of pharmacies, resolves the
 * template's group uuid, shows the group's drugs in a list and saves the group to the server. When
 * the intent carries a positive groupId, the group is fetched to learn its groupUuid, and that
 * response triggers the first drug load; otherwise the uuid comes from the intent and onResume
 * loads the drugs. medList is shared by reference with the adapter, so each change to it is
 * followed by notifyDataSetChanged. Switching pharmacy runs in a fixed order: confirm dialog, then
 * the bottom picker, then a server-side clear of the drugs when the chosen name differs.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.CaseRequest;
import com.dalvodor.medical.doctor.httputils.ClearSingleDrugRequest;
import com.dalvodor.medical.doctor.httputils.PharmacylvRequest;
import com.dalvodor.medical.doctor.httputils.SavegroupRequest;
import com.dalvodor.medical.doctor.httputils.getDrugRequest;
import com.dalvodor.medical.doctor.network.NestedListView;
import com.dalvodor.medical.doctor.network.RequestDeleteDrug;
import com.dalvodor.medical.doctor.network.SaveWesternBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建模板-西药
 */
public class WesternDrugActivity extends BaseActivity {

    /**
     * Held as the activity itself; the adapter inflates rows with it and Glide loads the pharmacy
     * image with it.
     */
    private Context context = this;
    /**
     * groupName comes from the intent key "groupName" and addName from "name"; when both are set,
     * addName wins both in the title and in the saved group name.
     */
    private String groupName,addName;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.pharmacyimg)
    ImageView pharmacyimg;
    @BindView(R.id.yaofangtext)
    TextView yaofangtext;
    @BindView(R.id.pharmacy)
    RelativeLayout pharmacy;
    @BindView(R.id.pharmacylv)
    NestedListView pharmacylv;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.liner_more)
    LinearLayout liner_more;
    @BindView(R.id.liner_west_num)
    LinearLayout liner_west_num;

    /**
     * Confirm dialog shown before switching pharmacy; initDialog builds it once, and it is reused
     * on every click of liner_more.
     */
    private AlertDialog NameDialog;

    /**
     * The pharmacy names, avatar urls and ids are parallel lists: pharmacy() clears and fills all
     * three in one loop, so index i in each describes the same pharmacy.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private List<String> storeIdList = new ArrayList<>();
    /**
     * The bottom pharmacy picker; BottomDialog builds a new one on every call.
     */
    private Dialog dialog;
    LoopView loopView;
    /**
     * storeId starts as the intent extra and is replaced by pharmacy() and by the picker;
     * groupUuid names the drug group that GetdrugList, clearDrugs and the add button work on.
     */
    private String storeId,groupUuid;
    private String storeName;
    /**
     * Set to -1 when the intent has no "groupId"; only a value above zero makes initViewAndData
     * fetch the group by id.
     */
    private int groupId;
    /**
     * One Intent is reused for every edit click; each click puts all of its keys again, so no
     * value from a previous row survives.
     */
    private Intent intent=new Intent();
    /**
     * The same list instance is handed to WesternDrugAdapter, so clearing or filling it here
     * changes what the list view shows once notified.
     */
    private List<SaveWesternBean.DataBean> medList = new ArrayList<>();
    private WesternDrugAdapter  westernDrugAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_western_drug;
    }

    @Override
    protected void initViewAndData() {
        // Views must be bound first, because the pharmacy() callback and initListener write into
        // them.
        ButterKnife.bind(this);
        groupName = getIntent().getStringExtra("groupName");
        storeId=getIntent().getStringExtra("storeId");
        groupId=getIntent().getIntExtra("groupId",-1);
        Log.d("groupId", "groupId=" + groupId);
        if (groupName != null && groupName.length() > 0) {
            setTitle(groupName);
        }
        addName=getIntent().getStringExtra("name");
        // Runs after the groupName title, so a non-empty "name" extra replaces it.
        if (addName != null && addName.length() > 0) {
            setTitle(addName);
        }
        // The check avoids registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The request is asynchronous, so storeName and the pharmacy lists stay empty until its
        // response arrives.
        pharmacy();
        initDialog();
        initListener();
        // With a positive id the uuid is still unknown here and is filled in by GetdrugDate's
        // response; otherwise it is read from the intent now, before the first onResume uses it.
        if(groupId>0){
            GetdrugDate();
        }else {
            groupUuid = getIntent().getStringExtra("groupUuid");
        }
    }

    @Override
    protected void onResume() {
        // Reloads the drugs each time the screen comes back to the front, which is how drugs added
        // or edited in the other screens show up. On the first resume of a template opened by id,
        // groupUuid is still null and nothing is loaded here.
        super.onResume();
        if(groupUuid!=null&&groupUuid.length()>0){
            GetdrugList(groupUuid);
        }
    }

    private void initListener() {
        // Must run before any drug load, because the load callbacks call notifyDataSetChanged on
        // this adapter.
        westernDrugAdapter = new WesternDrugAdapter(context, medList);
        pharmacylv.setAdapter(westernDrugAdapter);

        westernDrugAdapter.setmOnItemCompleListener(new WesternDrugAdapter.onItemCompleListener() {
            @Override
            public void onCompleClick(int position) {
                // Everything the edit screen needs is passed as extras taken from the tapped row;
                // categoryName is the name of the pharmacy currently selected here.
                intent.putExtra("type",1);
                intent.putExtra("title","编辑药品");
                intent.putExtra("drugSpecs",medList.get(position).getSpecs());
                intent.putExtra("storeId",medList.get(position).getStoreId());
                intent.putExtra("id",medList.get(position).getId());
                intent.putExtra("categoryName",storeName);
                intent.putExtra("name",medList.get(position).getItemName());
                intent.putExtra("ordDosage",medList.get(position).getOrdDosage());
                intent.putExtra("freqName", medList.get(position).getFreqName());
                intent.putExtra("days", medList.get(position).getDays());
                intent.putExtra("memo", medList.get(position).getMemo());
                intent.putExtra("usageName", medList.get(position).getUsageName());
                intent.putExtra("goodsId", medList.get(position).getGoodsId());
                // This second put replaces the drug's own storeId from a few lines above, so the
                // edit screen receives the storeId held by this activity.
                intent.putExtra("storeId",storeId);
                intent.putExtra("groupUuid",medList.get(position).getGroupUuid());
                intent.putExtra("qty",medList.get(position).getQty());
                intent.putExtra("drugStdDosageUnit",medList.get(position).getDrugStdDosageUnit());
                intent.putExtra("imageName",medList.get(position).getImageName());
                // The current number of drugs is passed under "size".
                intent.putExtra("size",medList.size());
                intent.setClass(WesternDrugActivity.this,WesternCompileActivity.class);
                startActivity(intent);

            }
        });
        westernDrugAdapter.setmOnItemDeleteListener(new WesternDrugAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // Only the iteration with i equal to position acts, so at most one delete request
                // is sent; a position outside the list sends none.
                for (int i=0;i<medList.size();i++){
                    if(i==position){
                        String freqId=medList.get(position).getFreqId();
                        int id=medList.get(position).getId();
                        removeList(id,freqId,position);
                    }
                }
            }
        });
    }
    /**
     * Asks the server to delete one drug and, on code 200, drops it from medList; any other code
     * shows the server's msg, and network errors and failures show their text. A body that is not
     * JSON is only logged.
     */
    private void removeList(int id,String reqid,int postion){
        RequestDeleteDrug requestDeleteDrug=new RequestDeleteDrug();
        // The int id is sent as text, for example 42 becomes "42".
        requestDeleteDrug.ids=""+id;
        requestDeleteDrug.reqid=reqid;
        BaseProvider.request(new HttpRequest(requestDeleteDrug)
                        .build(context),
                new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "delete ="+data.toString());
                if(data!=null&&data.toString().length()>0){
                    try {
                        JSONObject jsonObject=new JSONObject(data.toString());
                        int code=jsonObject.getInt("code");
                        String msg=jsonObject.getString("msg");
                        if(code==200){
                            // The entry is looked up by its id, since a reload in between may
                            // have moved it.
                            for (int i=0;i<medList.size();i++){
                                if(medList.get(i).getId()==id){
                                    medList.remove(i);
                                    westernDrugAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }else {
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
                Log.d("data", "onError="+error);
                showToast(error);

            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                Log.d("data", "onFailed="+errMsg);
                showToast(errMsg);

            }
        });
    }



    /**
     * Fetches the template by groupId and keeps its groupUuid in the field, so onResume, the add
     * button and clearDrugs can use it later, then loads that group's drugs. A response without
     * "groupUuid" throws in getString and is caught, which leaves the list empty.
     */
    private void GetdrugDate() {
        getDrugRequest  getDrugRequest =new getDrugRequest();
        getDrugRequest.id=""+groupId;
        BaseProvider.request(new HttpRequest(getDrugRequest)
                        .build(this),
                new OnJsonCallBack<String>() {

                    @Override
                    public void onResult(String data) {
                        if(data!=null&&data.length()>0){
                            Log.d("data", "药品  onResult="+data);
                            try {
                                JSONObject jsonObject=new JSONObject(data);
                                // Stored in the field rather than in a local, so the next onResume
                                // also reloads this group.
                                groupUuid=jsonObject.getString("groupUuid");
                                if(groupUuid!=null&&groupUuid.length()>0){
                                    GetdrugList(groupUuid);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        Log.d("data", "onError="+error);

                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        Log.d("data", "onFailed="+errMsg);
                    }
                });
    }

    /**
     * Loads the drugs of one group with status "2" and an empty prescription uuid, parses the body
     * with Gson into SaveWesternBean and replaces the contents of medList. Errors and failures are
     * only logged and leave the list unchanged.
     */
    private void GetdrugList(String groupUuid) {
        CaseRequest  caseRequest =new CaseRequest();
        // The parameter shadows the field, so the request uses the uuid passed in.
        caseRequest.groupUuId=groupUuid;
        caseRequest.prescriptionUuid="";
        caseRequest.status="2";
        BaseProvider.request(new HttpRequest(caseRequest)
                        .build(this),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object data) {
                        Log.d("data", "药品List  onResult="+data.toString());
                        if(data!=null&&data.toString().length()>0){
                            SaveWesternBean saveWesternBean=new Gson().fromJson(data.toString(),SaveWesternBean.class);
                            List<SaveWesternBean.DataBean> medListdata=saveWesternBean.getData();
                            // The list is cleared before the null check, so a response with no
                            // data empties the local list.
                            medList.clear();
                            if(medListdata!=null&&medListdata.size()>0){
                                medList.addAll(medListdata);
                            }
                            westernDrugAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        Log.d("data", "onError="+error);

                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        Log.d("data", "onFailed="+errMsg);
                    }
                });
    }

    /**
     * Builds the pharmacy-switch confirm dialog once. The transparent window background lets the
     * layout's own shape show, and outside touches do not close it, so the user has to pick one of
     * the two buttons.
     */
    private void initDialog() {
        View deleteView = LayoutInflater.from(this).inflate(R.layout.delete_dialog, null, false);
        NameDialog = new AlertDialog.Builder(this)
                .setView(deleteView)
                .create();
        NameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        NameDialog.setCanceledOnTouchOutside(false);
        TextView deleteCall = deleteView.findViewById(R.id.deleteCall);
        TextView deleteSure = (TextView)deleteView. findViewById(R.id.deleteSure);

        TextView tv_dialog_content= (TextView)deleteView. findViewById(R.id.tv_dialog_content);
        // The message warns that switching pharmacy clears the prescription being edited; the
        // confirm button then opens the picker.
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
        deleteSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NameDialog != null && NameDialog.isShowing()) {
                    NameDialog.dismiss();
                }
                // The dialog is dismissed first so the bottom picker is not stacked under it.
                BottomDialog( WesternDrugActivity.this);

            }
        });

    }

    @OnClick({R.id.add,  R.id.liner_more,R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liner_more:
                if(NameDialog!=null&&!NameDialog.isShowing()){
                    NameDialog.show();
                }
                // The size is applied after show, so the dialog's window already exists; the width
                // is 80% of the display, for example 1080 px gives 864.
                Display display=this.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams  lp =NameDialog.getWindow().getAttributes();

                lp.width=(int) (display.getWidth() * 0.8);
                NameDialog.getWindow().setAttributes(lp);

                break;
            case R.id.add:
                //添加药品
                if(medList!=null&&medList.size()>=5){
                    showToast("同一处方笺最多可添加的药品数量不能超过5个！");
                    return;
                }
                // The add screen needs the group uuid to attach the new drug; it stays null while
                // GetdrugDate is pending or if it failed.
                if(groupUuid==null||groupUuid.isEmpty()){
                    showToast("模板数据异常");
                    return;
                }
                Intent intent=new Intent(this,WesternDrugaddActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("categoryName",storeName);
                intent.putExtra("groupUuid",groupUuid);
                // Passes the current drug count under the key "medList".
                intent.putExtra("medList", medList.size());
                startActivity(intent);
                break;
            case R.id.save:
                //保存
                saveMoBanDate();
                break;
        }
    }

    /**
     * Saving needs at least one drug, because the group uuid sent is read from the first drug, not
     * from the field.
     */
    private void saveMoBanDate() {
        Log.d("medList", "size=" + medList.size());
        if(medList!=null&&medList.size()>0){
            String groupUuid=medList.get(0).getGroupUuid();
            // groupId is sent as text, so a new template sends "-1".
            savegroup(""+groupId,groupUuid);
        }else {
            showToast("请添加药品");
        }
    }

    /**
     * Opens the bottom pharmacy picker over the parallel lists that pharmacy() filled. It returns
     * at once when no pharmacies are loaded yet. On confirm, the selected index looks up name,
     * avatar and id in those lists; when the chosen name differs from storeName, the group's drugs
     * are cleared on the server, and then the selection becomes the current pharmacy.
     */
    public void BottomDialog(Context c) {
        if(stringList!=null&&stringList.size()==0){
            return;
        }
        dialog = new Dialog(c, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(c, R.layout.dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//从底部弹出
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);//弹出动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, so the picker spans the bottom of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        dialog.show();

        loopView = dialog.findViewById(R.id.loop_view);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index read from the wheel is used for all three lists, which holds only
                // because pharmacy() adds to them together.
                int postion = loopView.getSelectedItem();
                // Relies on imageList, stringList and storeIdList having the same order and length,
                // as filled in pharmacy().
                String imageUrl = imageList.get(postion);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.no_yaopin);
                options.error(R.drawable.no_yaopin);
                Glide.with(c)
                        .setDefaultRequestOptions(options).load(imageUrl).into(pharmacyimg);
                String data = stringList.get(postion);
                // Choosing the pharmacy that is already selected keeps the drugs; clearDrugs sends
                // groupUuid, not storeId, so updating storeId after it does not change that
                // request.
                if(!data.equals(storeName)){
                    clearDrugs();
                }
                if (data != null && data.length() > 0) {
                    storeName = data;
                    storeId = storeIdList.get(postion);
                    yaofangtext.setText(data);
                }


            }
        });

        loopView.setItems(stringList);
        loopView.setTextSize(16);
        loopView.setCenterTextColor(getResources().getColor(R.color.base_color));//设置中间字体颜色
        // The wheel opens on the pharmacy currently shown.
        loopView.setCurrentPosition(stringList.indexOf(storeName));//初始化选中位置
        loopView.setNotLoop();//设置不循环滚动
    }
    /**
     * Asks the server to clear the drugs of the current group with status "2". Any result response
     * empties medList locally without reading the body; errors and failures show their text and
     * keep the list.
     */
    private void clearDrugs(){
        ClearSingleDrugRequest singleDrugRequest=new ClearSingleDrugRequest();
        singleDrugRequest.groupUuid=groupUuid;
        singleDrugRequest.status="2";
        BaseProvider.request(new HttpRequest(singleDrugRequest)
                        .build(this),
                new OnJsonCallBack<String>() {

                    @Override
                    public void onResult(String data) {
                        medList.clear();
                        westernDrugAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        showToast(error);

                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        showToast(errMsg);
                    }
                });

    }

    /**
     * Saves the template as one JSON string in the request's ref field: groupId, groupName
     * (addName if set, else groupName), the given uuid, the current storeId and the type "西药". On
     * code 200 the activity finishes; other codes show the server's msg, and errors and failures
     * are only logged.
     */
    private void savegroup(String groupId, String moban) {
        SavegroupRequest savegroupRequest = new SavegroupRequest();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("groupId",groupId);
            if(addName!=null&&addName.length()>0){
                jsonObject.put("groupName",addName);
            }else {
                jsonObject.put("groupName",groupName);
            }
            jsonObject.put("groupUuid",moban);
            jsonObject.put("storeId",storeId);
            jsonObject.put("type","西药");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        savegroupRequest.ref = jsonObject.toString();

        BaseProvider.request(new HttpRequest(savegroupRequest)
                        .build(this),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object data) {
                        Log.d("data", "保存  data="+data.toString());
                        if (data != null) {
                            String jsonData = data.toString();
                            if (jsonData != null && jsonData.length() > 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data.toString());
                                    int code=jsonObject.getInt("code");
                                    if(code==200){
                                        finish();
                                    }else {
                                        showToast(jsonObject.getString("msg"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        Log.d("data", "保存处方  onError="+error);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        Log.d("data", "保存处方  onError="+errMsg);
                    }
                });
    }

    /**
     * Loads the pharmacies for the current storeId. The response is a JSON array of objects with
     * storeName, storeAvatar and storeId; the three parallel lists are cleared first, so repeated
     * calls do not duplicate entries. It then chooses the current pharmacy and shows its name and
     * avatar.
     */
    private void pharmacy() {
        PharmacylvRequest httpRequest = new PharmacylvRequest();
        httpRequest.storeId=storeId;
        BaseProvider.request(new HttpRequest(httpRequest)
                        .build(this),
                new OnJsonCallBack<String>() {
                    @Override
                    public void onResult(String data) {
                        Log.d("data", "药房 data=="+data);
                        if(data!=null&&data.length()>0){
                            try {
                                JSONArray jsonArray=new JSONArray(data);
                                stringList.clear();
                                imageList.clear();
                                storeIdList.clear();
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    String storeName=jsonObject.getString("storeName");
                                    String storeAvatar=jsonObject.getString("storeAvatar");
                                    stringList.add(storeName);
                                    imageList.add(storeAvatar);
                                    storeIdList.add(jsonObject.getInt("storeId")+"");
                                }
                                // The badge shows how many other pharmacies can be chosen, for
                                // example three pharmacies give "2"; with one or none, the switch
                                // section is hidden.
                                if(stringList.size()>1){
                                    number.setText(String.valueOf(stringList.size()-1));
                                    liner_west_num.setVisibility(View.VISIBLE);
                                    liner_more.setVisibility(View.VISIBLE);
                                }else {
                                    liner_west_num.setVisibility(View.GONE);
                                    liner_more.setVisibility(View.GONE);
                                }

                                // Runs even when the array is empty, in which case
                                // getJSONObject(0) throws and is caught below, leaving storeId and
                                // storeName unchanged. The pharmacy that the intent's storeId
                                // names is the current one when the list holds it; else the first.
                                JSONObject jsonObject=jsonArray.getJSONObject(Math.max(0,storeIdList.indexOf(storeId)));
                                // The int id is kept as text, for example 7 becomes "7", to match
                                // storeIdList and the intent extras.
                                storeId=jsonObject.getInt("storeId")+"";
                                storeName=jsonObject.getString("storeName");
                                String storeAvatar=jsonObject.getString("storeAvatar");
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.drawable.no_yaopin);
                                options.error(R.drawable.no_yaopin);
                                Glide.with(context)
                                        .setDefaultRequestOptions(options).load(storeAvatar).into(pharmacyimg);
                                if(storeName!=null&&storeName.length()>0){
                                    yaofangtext.setText(storeName);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);

                    }

                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 自定义  西药- 药品Adapter
     */
    static class WesternDrugAdapter extends BaseAdapter {
        List<SaveWesternBean.DataBean> medList;
        Context context;
        public WesternDrugAdapter(Context context, List<SaveWesternBean.DataBean> medList) {
            this.context = context;
            this.medList = medList;

        }
        
        @Override
        public int getCount() {
            return medList.size();
        }

        @Override
        public Object getItem(int i) {
            return medList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated for each position, and every view in it is set again.
            View itemView = LayoutInflater.from(context).inflate(R.layout.xiyaolistlayout, viewGroup, false);
            TextView ids = itemView.findViewById(R.id.ids);
            // Rows are numbered from 1, so position 0 shows "1.".
            ids.setText(i + 1 + ".");
            TextView drugname = itemView.findViewById(R.id.drugname);
            TextView guige = itemView.findViewById(R.id.guige);
            TextView yongfa = itemView.findViewById(R.id.yongfa);
            TextView zhutuo = itemView.findViewById(R.id.zhutuo);
            TextView compile = itemView.findViewById(R.id.compile);
            TextView delete = itemView.findViewById(R.id.delete);

            // The text is the item name followed by "x" and the quantity, for example quantity 2
            // ends in "x2"; the grey colour and the 0.5 horizontal scale are set after the
            // quantity is appended.
            drugname.setText(RxTextTool.getBuilder(medList.get(i).getItemName())
                    .append(String.valueOf("x" + medList.get(i).getQty()))
                    .setForegroundColor(context.getResources().getColor(R.color.color_858585))
                    .setXProportion(0.5f)
                    .create());
            guige.setText(medList.get(i).getSpecs());
            String usageName=medList.get(i).getUsageName();
            String freqName=medList.get(i).getFreqName();
            String ordDosagestr=medList.get(i).getOrdDosageStr();
            int days=medList.get(i).getDays();
            // Builds the usage line from up to four parts joined by commas; for example usage "U",
            // dosage "D", frequency "F" and 7 days give "U,每次D,F,用药7天", and an empty usage makes
            // the text start with a comma.
            if (DataTool.isNullString(usageName)) {
                usageName="";
            }
            if(!DataTool.isNullString(ordDosagestr)){
                usageName= usageName+",每次"+ordDosagestr;
            }
            if(!DataTool.isNullString(freqName)){
                usageName= usageName+","+freqName;
            }
            // A day count of zero or less leaves the days part out.
            if(days>0){
                usageName= usageName+",用药"+days+"天";
            }
            yongfa.setText(usageName);
            zhutuo.setText(medList.get(i).getMemo());
            compile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // The listener is called with the row position; initListener sets both
                        // listeners before the list is shown.
                        mOnItemCompleListener.onCompleClick(i);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemDeleteListener.onDeleteClick(i);

                }
            });
            return itemView;
        }

        /**
         * Implemented by the activity to delete the drug at the given row position.
         */
        public interface onItemDeleteListener {
            void onDeleteClick(int i);
        }

        public void setmOnItemDeleteListener(onItemDeleteListener mOnItemDeleteListener) {
            this.mOnItemDeleteListener = mOnItemDeleteListener;
        }

        private onItemDeleteListener mOnItemDeleteListener;

        /**
         * Implemented by the activity to open the edit screen for the drug at the given row
         * position.
         */
        public interface onItemCompleListener {
            void onCompleClick(int i);
        }

        public void setmOnItemCompleListener(onItemCompleListener mOnItemCompleListener) {
            this.mOnItemCompleListener = mOnItemCompleListener;
        }

        private onItemCompleListener mOnItemCompleListener;
    }

}
