/*
 * Edits one Western-medicine drug entry in a prescription group. It reads the drug details, and
 * for type 1 the saved values, from the launching Intent. It fills two spinners with frequency and
 * usage options fetched from the server. Whenever dosage and days are both positive, jisuan asks
 * the server for total quantity and cost. The save buttons send the entry through saveData; the
 * newly button also opens WesternDrugaddActivity for the next drug. The freqId and usageId fields
 * come from the spinners and are read by jisuan and saveData, while newlyType is set on click and
 * read later in the async callbacks.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalvodor.medical.doctor.bean.DrugsBean;
import com.dalvodor.medical.doctor.bean.FrequencylistBean;
import com.dalvodor.medical.doctor.bean.UsagelistBean;
import com.dalvodor.medical.doctor.httputils.CaseRequest;
import com.dalvodor.medical.doctor.httputils.FrequencyRequest;
import com.dalvodor.medical.doctor.httputils.JisuanRequest;
import com.dalvodor.medical.doctor.httputils.UsageRequest;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.network.SaveWesternRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.im.utlis.EditTextUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WesternCompileActivity extends BaseActivity {
    @BindView(R.id.drugimg)
    ImageView drugimg;
    @BindView(R.id.drugname)
    TextView drugname;
    @BindView(R.id.yaofang)
    TextView yaofang;
    @BindView(R.id.drugguige)
    TextView drugguige;
    @BindView(R.id.yongliang)
    EditText yongliang;
    @BindView(R.id.pinglvsp)
    Spinner pinglvsp;
    @BindView(R.id.fushu)
    EditText fushu;
    @BindView(R.id.yongfasp)
    Spinner yongfasp;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.zongliang)
    TextView zongliang;
    @BindView(R.id.tv_western_danwei)
    TextView tv_western_danwei;
    @BindView(R.id.zhutuo)
    EditText zhutuo;
    @BindView(R.id.newly)
    TextView newly;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.reset)
    TextView reset;
    /**
     * Replaced by the server list in frequencylist; spinner positions index straight into it, so
     * it must stay in the same order as the adapter's names.
     */
    public List<FrequencylistBean> pinglvlist = new ArrayList<>();
    public List<UsagelistBean> yongfalist = new ArrayList<>();
    /**
     * Read from the Intent only when type is 1 and sent as the entry id in saveData; otherwise an
     * empty string goes in its place.
     */
    private int id;
    /**
     * Null until the frequency list arrives, then the first entry's id, then whichever entry is
     * matched or selected; jisuan and saveData send it as is.
     */
    private String freqId;
    /**
     * Not defaulted on load; only set when a saved usage name matches or the usage spinner reports
     * a selection.
     */
    private String usageId;
    @BindView(R.id.liner_price)
    LinearLayout liner_price;

    private String freqName;
    private String usageName;
    /**
     * Taken from the "size" extra with default -1; above 3 it changes which buttons show, and size
     * + 1 is passed on as "medList".
     */
    private int size;
    private String storeId;
    /**
     * A value of 1 means an existing entry is being edited: fields are prefilled, the spinners are
     * matched by name and the id is sent on save.
     */
    private int type;
    private String groupUuid;
    private int goodsId;
    private String drugStdDosageUnit;
    private String title;
    /**
     * A value of 3 turns on the prescription flow: the price row shows, and prescriptionUuid is
     * carried into the save, the drug list request and the next add screen.
     */
    private int inputType;
    private String imageName;
    private String prescriptionUuid;
    private String name;
    private String drugSpecs;
    private String categoryName;
    /**
     * Written by the background thread in returnBitMap and read on the UI thread when the image is
     * set.
     */
    Bitmap bitmap = null;

    public DrugsBean yaopinglist;

    @Override
    protected int getContentViewLayoutId() {
        // Set before the layout id is returned, so the keyboard pans the window instead of
        // resizing it over the input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_western_compile;
    }

    @Override
    protected void initViewAndData() {
        // Must run before any bound view is touched; every @BindView field stays null until this
        // call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        imageName = intent.getStringExtra("imageName");
        title = intent.getStringExtra("title");
        // The -1 default makes a missing extra match neither the type 1 nor the inputType 3
        // branch.
        inputType = intent.getIntExtra("inputType", -1);
        drugStdDosageUnit = intent.getStringExtra("drugStdDosageUnit");
        type = intent.getIntExtra("type", -1);
        storeId = intent.getStringExtra("storeId");
        groupUuid = intent.getStringExtra("groupUuid");
        name = intent.getStringExtra("name");
        drugSpecs = intent.getStringExtra("drugSpecs");
        goodsId = intent.getIntExtra("goodsId", -1);
        categoryName = intent.getStringExtra("categoryName");
        // With a group id, back does not close at once: GetdrugList finishes only after a response
        // with code 200. Without one it finishes immediately.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupUuid != null && groupUuid.length() > 0) {
                    GetdrugList(groupUuid);
                } else {
                    finish();
                }
            }
        });

        // The same no_yaopin drawable shows while loading and when the load fails, e.g. for a null
        // imageName.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.no_yaopin);
        requestOptions.placeholder(R.drawable.no_yaopin);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(imageName)
                .into(drugimg);
        tv_western_danwei.setText("单位：" + drugStdDosageUnit);
        // Only the prescription flow keeps prescriptionUuid; other flows leave it null.
        if (inputType == 3) {
            prescriptionUuid = intent.getStringExtra("prescriptionUuid");
            liner_price.setVisibility(View.VISIBLE);
        } else {
            liner_price.setVisibility(View.GONE);
        }

        if (title != null && title.length() > 0) {
            setTitle(title);
        }
        drugname.setText(name);
        yaofang.setText(categoryName);
        drugguige.setText("规格: " + drugSpecs);
        size = getIntent().getIntExtra("size", -1);
        // For example, size 4 hides newly and save and shows save_tv. Both save ids run the same
        // branch in onViewClicked, so only the add-next path is lost.
        if (size > 3) {
            save_tv.setVisibility(View.VISIBLE);
            newly.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
        }
        // The text watchers are added below, so these setText calls neither start jisuan nor clear
        // a zero day count. A days value of 0 shows as "0" here.
        if (type == 1) {
            id = intent.getIntExtra("id", -1);
            int qty = getIntent().getIntExtra("qty", -1);
            double ordDosage = getIntent().getDoubleExtra("ordDosage", 0);
            int days = getIntent().getIntExtra("days", 0);
            String memo = getIntent().getStringExtra("memo");
            goodsId = getIntent().getIntExtra("goodsId", -1);
            freqName = getIntent().getStringExtra("freqName");
            usageName = getIntent().getStringExtra("usageName");
            yongliang.setText(ordDosage + "");
            fushu.setText(days + "");
            zhutuo.setText(memo);
            // A qty of -1 means the extra was missing, so the total field keeps its layout text.
            if (qty != -1)
                zongliang.setText(qty + "");
        }

        //过滤小数点
        yongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(yongliang, 5);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("222222", "进入1");
                // Recalculates only when both fields are positive numbers. For example, "1.5" with
                // "3" calls jisuan, while "0" or an empty days field does not. Days are parsed as
                // an int.
                if (DataTool.isNumber(s.toString()) && Double.parseDouble(s.toString()) > 0 && DataTool.isNumber(fushu.getText().toString()) && Integer.parseInt(fushu.getText().toString()) > 0) {
                    Log.e("222222", "进入2");
                    jisuan();
                }
            }
        });
        yongliang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the field, a zero dosage such as "0" or "0.00" is cleared. The empty
                // field then fails the length check in onViewClicked.
                if (!hasFocus) {
                    if (DataTool.isNumber(yongliang.getText().toString()) && Double.parseDouble(yongliang.getText().toString()) == 0) {
                        yongliang.setText("");
                    }
                }
            }
        });

        fushu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // substring(0) leaves the text unchanged. A trimmed "0" is cleared, so days can
                // never be zero; the setText re-enters this watcher with empty text, which fails
                // the number check.
                String str = s.toString().trim().substring(0);
                if (str.equals("0")) {
                    fushu.setText("");
                }
                if (DataTool.isNumber(s.toString()) && Integer.parseInt(s.toString()) > 0 && DataTool.isNumber(yongliang.getText().toString()) && Double.parseDouble(yongliang.getText().toString()) > 0) {
                    jisuan();
                }
            }
        });
        fushu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // An empty days field becomes "1" on blur. That setText fires the watcher
                    // above, which runs jisuan if the dosage is positive.
                    if (DataTool.isNullString(fushu.getText().toString())) {
                        fushu.setText("1");
                    }
                }
            }
        });
        // Both lists are requested at once, and their callbacks may arrive in either order.
        frequencylist();
        usagelist();

    }

    private void frequencylist() {
        FrequencyRequest request = new FrequencyRequest();
        HttpRequest httpRequest = new HttpRequest(request);
        BaseProvider.request(httpRequest.build(this), new OnJsonCallBack<List<FrequencylistBean>>() {
            @Override
            public void onResult(List<FrequencylistBean> pinglvlists) {
                List<String> namelist = new ArrayList<String>();
                pinglvlist = pinglvlists;
                // The first frequency is the default, so jisuan has a freqId even if the user
                // never touches the spinner.
                freqId = pinglvlist.get(0).getFreqId();
                for (int i = 0; i < pinglvlists.size(); i++) {
                    namelist.add(pinglvlists.get(i).getFreqName());
                }
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, namelist);
                pinglvsp.setAdapter(adapter1);
                // In edit mode the saved name picks the spinner position. The loop does not break,
                // so if names repeat the last match wins.
                if (type > 0) {
                    if (freqName != null && freqName.length() > 0) {
                        for (int i = 0; i < namelist.size(); i++) {
                            String strs = pinglvlist.get(i).getFreqName();
                            if (freqName.equals(strs)) {
                                pinglvsp.setSelection(i);
                                freqId = pinglvlist.get(i).getFreqId();
                            }

                        }
                    }
                }
                // The listener is attached after the programmatic selection. From then on each
                // selection updates freqId and may recalculate.
                pinglvsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        freqId = pinglvlist.get(position).getFreqId();
                        // Only checks that the text is non-empty, unlike the watchers, which also
                        // require positive numbers.
                        if (yongliang.getText().toString().length() > 0 && fushu.getText().toString().length() > 0) {
                            jisuan();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onError(String error) {
                super.onError(error);

            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);

            }
        });
    }

    /**
     * Mirrors frequencylist for the usage spinner, but leaves usageId unset on load unless a saved
     * name matches.
     */
    private void usagelist() {
        UsageRequest request = new UsageRequest();
        request.usageType = "WM";
        HttpRequest httpRequest = new HttpRequest(request);
        BaseProvider.request(httpRequest.build(this), new OnJsonCallBack<List<UsagelistBean>>() {
            @Override
            public void onResult(List<UsagelistBean> yongfalists) {
                List<String> namelist = new ArrayList<String>();
                yongfalist = yongfalists;
                for (int i = 0; i < yongfalists.size(); i++) {
                    namelist.add(yongfalists.get(i).getUsageName());
                }
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinneritemlayout, namelist);
                yongfasp.setAdapter(adapter1);
                if (type > 0) {
                    if (usageName != null && usageName.length() > 0) {
                        for (int i = 0; i < namelist.size(); i++) {
                            String strs = yongfalist.get(i).getUsageName();
                            if (usageName.equals(strs)) {
                                yongfasp.setSelection(i);
                                usageId = yongfalist.get(i).getUsageId();
                            }
                        }
                    }
                }
                yongfasp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        usageId = yongfalist.get(position).getUsageId();
                        if (yongliang.getText().toString().length() > 0 && fushu.getText().toString().length() > 0) {
                            jisuan();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onError(String error) {
                super.onError(error);

            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);

            }
        });
    }

    /**
     * Sends goodsId, days, dosage and freqId as strings. It expects JSON with qty and totCost,
     * which fill zongliang and zongjia.
     */
    private void jisuan() {
        JisuanRequest request = new JisuanRequest();
        // A goodsId missing from the Intent is sent as "-1".
        request.goodsId = goodsId + "";
        request.days = fushu.getText().toString() + "";
        request.ordDosage = yongliang.getText().toString() + "";
        request.freqId = freqId;
        Log.d("data", "计算金额总量  id==" + goodsId + "  freqId= " + freqId);
        HttpRequest httpRequest = new HttpRequest(request);
        BaseProvider.request(httpRequest.build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                Log.d("data", "计算金额总量  data==" + data);
                // A null or empty response leaves both totals unchanged.
                if (data != null && data.length() > 0) {
                    try {
                        JSONObject object1 = new JSONObject(data);
                        int qty = object1.getInt("qty");
                        Log.d("data", " qty==" + qty);
                        zongliang.setText(qty + "");
                        // The unit is read but not kept. If the key is missing, the exception
                        // skips the cost line, though qty has already been shown.
                        object1.getString("qtyUnit");
                        double totCost = object1.getDouble("totCost");
                        zongjia.setText(totCost + "");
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
            public void onFailed(String message) {
                super.onFailed(message);

            }
        });

    }

    /**
     * Set in onViewClicked before saveData and read in the saveData and GetdrugList callbacks; it
     * stays 0 if no button was pressed.
     */
    private int newlyType = 0;//1：新增，2：保存

    /**
     * Validation only checks that dosage and days are non-empty; the watchers and blur handlers
     * keep them positive.
     */
    @OnClick({R.id.newly, R.id.save_tv, R.id.save, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newly:
                // newlyType is set before validation, so it keeps its value even when a toast
                // stops the save.
                newlyType = 1;
                if (yongliang.getText().toString().length() == 0) {
                    showToast("请输入每次用量");
                } else {
                    if (fushu.getText().toString().length() == 0) {
                        showToast("请输入天数");
                    } else {
                        saveData();
                    }
                }
                break;
            case R.id.save_tv:
            case R.id.save:
                newlyType = 2;
                if (yongliang.getText().toString().length() == 0) {
                    showToast("请输入每次用量");
                } else {
                    if (fushu.getText().toString().length() == 0) {
                        showToast("请输入天数");
                    } else {
                        saveData();
                    }
                }
                break;
            // Clearing the fields also fires the watchers, but the empty text fails their checks,
            // so jisuan does not run. The totals are reset to "0" by hand.
            case R.id.reset:
                yongliang.setText("");
                fushu.setText("");
                zhutuo.setText("");
                pinglvsp.setSelection(0);
                yongfasp.setSelection(0);
                zongjia.setText("0");
                zongliang.setText("0");
                break;
        }
    }

    /**
     * Builds the entry as a JSON object and sends its string form through request.str. On success,
     * newlyType picks between opening the next add screen and closing.
     */
    private void saveData() {
        // The reset view is only used to find the window whose keyboard is hidden.
        KeyboardUtil.hideKeyboard(reset);
        SaveWesternRequest request = new SaveWesternRequest();
        JSONObject ob = new JSONObject();
        try {
            ob.put("days", fushu.getText().toString().trim());
            ob.put("freqId", freqId);
            ob.put("goodsId", goodsId);
            ob.put("groupUuid", groupUuid);
            // An edited entry sends its int id; a new one sends an empty string under the same
            // key.
            if (type == 1) {
                ob.put("id", id);
            } else {
                ob.put("id", "");
            }
            ob.put("memo", zhutuo.getText().toString().trim());
            ob.put("ordDosage", yongliang.getText().toString().trim());
            ob.put("storeId", storeId);
            ob.put("usageId", usageId);
            if (inputType == 3) {
                ob.put("prescriptionUuid", prescriptionUuid);
            }
        } catch (JSONException e) {
            // If a put fails, the keys already added are still logged and sent below.
            e.printStackTrace();
        }
        Log.d("data", "save object=" + ob.toString());
        request.str = ob.toString();
        HttpRequest httpRequest = new HttpRequest(request);
        BaseProvider.request(httpRequest.build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "save onResult=" + data.toString() + "  newlyType>=" + newlyType);
                // After a successful newly save, the add screen opens with medList set to size + 1
                // (for example, size 2 gives 3), and this screen closes. The type 3 extra is added
                // only in the prescription flow.
                if (newlyType == 1) {
                    Intent intent = new Intent().setClass(WesternCompileActivity.this, WesternDrugaddActivity.class);
                    intent.putExtra("title", "新增药品");
                    intent.putExtra("categoryName", categoryName);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("groupUuid", groupUuid);
                    intent.putExtra("medList", size + 1);
                    if (inputType == 3) {
                        intent.putExtra("prescriptionUuid", prescriptionUuid);
                        intent.putExtra("type", 3);
                    }

                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }

            @Override
            public void onError(String error) {
                // Server errors and failures are shown as a toast, and the screen stays open so
                // the user can retry.
                super.onError(error);
                Log.d("data", "onError=" + error);
                showToast(error);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                Log.d("data", "onFailed=" + message);
                showToast(message);
            }
        });
    }

    /**
     * 已开药品信息
     */
    private void GetdrugList(String groupUuid) {
        // Asks for the group's drug entries with status "1", scoped to the prescription only in
        // flow 3. On code 200 it closes the screen. When newlyType is not 1, it first posts the
        // raw response string on the default EventBus. Any other code shows the server's msg.
        CaseRequest request = new CaseRequest();
        request.groupUuId = groupUuid;
        request.status = "1";
        if (inputType == 3) {
            request.prescriptionUuid = prescriptionUuid;
        } else {
            request.prescriptionUuid = "";
        }
        HttpRequest httpRequest = new HttpRequest(request);
        BaseProvider.request(httpRequest.build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "药品List  onResult=" + data.toString());
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // A missing code or msg key raises JSONException, which is caught, so the
                        // screen simply stays open.
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            // After a newly save, the flag is moved to 2 and the screen closes
                            // without posting the list.
                            if (newlyType == 1) {
                                newlyType = 2;
                                finish();
                            } else {
                                EventBus.getDefault().post(data.toString());
                                finish();
                            }
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg != null && msg.length() > 0) {
                                showToast(msg);
                            }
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
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                Log.d("data", "onFailed=" + message);
            }
        });
    }

    /**
     * Set when the activity is constructed, so it already holds this activity when Glide uses it
     * in initViewAndData.
     */
    private Context context = this;

    /**
     * Downloads and decodes the image on a new thread, then sets it on drugimg from the UI thread.
     * The method does not wait for the thread, so it returns whatever bitmap held when it was
     * called.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imgUrl = null;
                try {
                    imgUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL ends the thread here without touching the image view.
                if (imgUrl == null) {
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    // The posted Runnable reads the bitmap field rather than a local copy, so it
                    // shows whatever the field holds when it runs on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drugimg.setImageBitmap(bitmap);
                        }
                    });
                    // The stream is closed after the UI update is posted; decoding has already
                    // finished by this point.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }
}
