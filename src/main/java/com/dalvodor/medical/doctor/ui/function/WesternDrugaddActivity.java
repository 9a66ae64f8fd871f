/*
 * Reads its mode and the prescription context from the starting intent once, then loads the
 * pharmacy's drug list for that mode into drugs. Every edit of the search box rebuilds shown, the
 * name-filtered subset that the adapter draws and the item click indexes. Choosing a drug checks
 * the per-sheet limit, copies the drug and context extras into an intent for the matching editor
 * screen, starts it and closes this screen.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DruglistRequest;
import com.dalvodor.medical.doctor.network.DrugAddListBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * "新增药品": the pharmacy's drugs (Chinese herbs for the "zhongyao" flow, Western drugs
 * otherwise), searched by name. A tapped drug opens the line editor for it: ChineseCompileActivity
 * with the group's days, frequency, usage, decoction and note, or WesternCompileActivity. With
 * type 3 the line belongs to the prescription prescriptionUuid, otherwise to a template.
 */
public class WesternDrugaddActivity extends BaseActivity {

    /**
     * The full list from the last successful load, replaced as a whole on each 200 response.
     */
    private final List<DrugAddListBean.DataBean> drugs = new ArrayList<>();
    /**
     * The subset matching the search text. The adapter and the click handler both index it, so it
     * must change only together with notifyDataSetChanged, as filter does.
     */
    private final List<DrugAddListBean.DataBean> shown = new ArrayList<>();
    private DrugAdapter adapter;
    private EditText edtSearch;
    private boolean zhongyao;
    /**
     * It is -1 when the extra is absent, and only the value 3 changes what select sends.
     */
    private int type;
    /**
     * The number of drugs already on the sheet, 0 if absent. select refuses once it reaches 5.
     */
    private int medList;
    private String storeId;
    private String groupUuid;
    private String categoryName;
    private String prescriptionUuid;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_western_drugadd;
    }

    @Override
    protected void initViewAndData() {
        Intent intent = getIntent();
        // The flag is true only for the exact string "zhongyao". A null or any other value selects
        // the Western flow.
        zhongyao = "zhongyao".equals(intent.getStringExtra("zhongyao"));
        type = intent.getIntExtra("type", -1);
        medList = intent.getIntExtra("medList", 0);
        storeId = intent.getStringExtra("storeId");
        groupUuid = intent.getStringExtra("groupUuid");
        categoryName = intent.getStringExtra("categoryName");
        prescriptionUuid = intent.getStringExtra("prescriptionUuid");
        String title = intent.getStringExtra("title");
        // A missing or empty title falls back to the default heading.
        setTitle(title == null || title.isEmpty() ? "新增药品" : title);

        edtSearch = findViewById(R.id.edt_drug_search);
        ListView listView = findViewById(R.id.lv_drug_add);
        adapter = new DrugAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shown, not drugs, because the list displays the filtered
                // subset.
                select(shown.get(position));
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered again on every edit, so clearing the box shows all drugs
                // again.
                filter();
            }
        });
        loadDrugs();
    }

    private void loadDrugs() {
        DruglistRequest request = new DruglistRequest();
        request.storeId = storeId;
        // "HM" is requested for the herb flow and "WM" otherwise.
        request.hrType = zhongyao ? "HM" : "WM";
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                DrugAddListBean bean = new Gson().fromJson(o.toString(), DrugAddListBean.class);
                // A non-200 code shows the server message and keeps the previous list untouched.
                if (bean.getCode() != 200) {
                    showToast(bean.getMsg());
                    return;
                }
                drugs.clear();
                if (bean.getData() != null) {
                    drugs.addAll(bean.getData());
                }
                // Filtering after the load applies any text typed before the response arrived.
                filter();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }
        });
    }

    private void filter() {
        // The key is trimmed and matched as a case-sensitive substring, so "mox" matches
        // "Amoxicillin" but "MOX" does not. A drug with a null name appears only when the key is
        // empty.
        String key = edtSearch.getText().toString().trim();
        shown.clear();
        for (DrugAddListBean.DataBean drug : drugs) {
            if (key.isEmpty() || (drug.getDrugName() != null && drug.getDrugName().contains(key))) {
                shown.add(drug);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void select(DrugAddListBean.DataBean drug) {
        // For example, medList 4 lets the drug through, while 5 or more only shows the toast and
        // stays on this screen.
        if (medList >= 5) {
            showToast("同一处方笺最多可添加的药品数量不能超过5个！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", drug.getDrugName());
        intent.putExtra("drugSpecs", drug.getDrugSpecs());
        intent.putExtra("goodsId", drug.getGoodsId());
        intent.putExtra("imageName", drug.getImageName());
        intent.putExtra("drugStdDosageUnit", drug.getDrugStdDosageUnit());
        intent.putExtra("storeId", storeId);
        intent.putExtra("groupUuid", groupUuid);
        intent.putExtra("categoryName", categoryName);
        // The editor receives the current count under the key "size".
        intent.putExtra("size", medList);
        if (zhongyao) {
            intent.setClass(this, ChineseCompileActivity.class);
            // The herb editor gets the group's day, frequency, usage, decoction and memo values
            // copied unchanged from this screen's own intent. Each is null when it was not passed
            // in.
            intent.putExtra("day", getIntent().getStringExtra("day"));
            intent.putExtra("freqId", getIntent().getStringExtra("freqId"));
            intent.putExtra("usageId", getIntent().getStringExtra("usageId"));
            intent.putExtra("boilId", getIntent().getStringExtra("boilId"));
            intent.putExtra("memo", getIntent().getStringExtra("memo"));
            // The prescription flag goes to the herb editor as "type" and to the Western editor as
            // "inputType".
            if (type == 3) {
                intent.putExtra("type", 3);
                intent.putExtra("prescriptionUuid", prescriptionUuid);
            }
        } else {
            intent.setClass(this, WesternCompileActivity.class);
            intent.putExtra("title", "新增药品");
            if (type == 3) {
                intent.putExtra("inputType", 3);
                intent.putExtra("prescriptionUuid", prescriptionUuid);
            }
        }
        startActivity(intent);
        // Finishing here means that going back from the editor skips this picker.
        finish();
    }

    private class DrugAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused, and a new row is inflated only when none is given.
                convertView = View.inflate(WesternDrugaddActivity.this, R.layout.item_drug_add, null);
            }
            DrugAddListBean.DataBean drug = shown.get(position);
            ((TextView) convertView.findViewById(R.id.tv_drug_name)).setText(drug.getDrugName());
            ((TextView) convertView.findViewById(R.id.tv_drug_specs)).setText(drug.getDrugSpecs());
            return convertView;
        }
    }
}
