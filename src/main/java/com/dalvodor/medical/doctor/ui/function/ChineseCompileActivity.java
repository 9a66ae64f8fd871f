/*
 * Fills the herb-line screen from the launch extras and asks for a dose and a note. On save it
 * posts the whole line as one JSON object in a SaveWesternRequest. Every extra is read through
 * text(), so a missing extra becomes "" in the JSON rather than null. A successful save finishes
 * the screen without setting a result; a failure shows its message and stays.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.network.SaveWesternRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One herb of a Chinese prescription or template: its dose and note. A new line (from
 * WesternDrugaddActivity) takes the group's days, frequency, usage and decoction; "bianji" edits an
 * existing line (id) with the editor's current days and frequency ("tianshu", "pinci"). With
 * type 3 the line belongs to the prescription prescriptionUuid. Saved with
 * groupDetailTemp/saveOrUpdate, like the Western line editor.
 */
public class ChineseCompileActivity extends BaseActivity {

    private EditText edtDosage;
    private EditText edtMemo;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_chinese_compile;
    }

    @Override
    protected void initViewAndData() {
        Intent intent = getIntent();
        // Edit mode is chosen only when the "bianji" extra equals "bianji". Any other value, or no
        // extra at all, means a new line.
        boolean edit = "bianji".equals(intent.getStringExtra("bianji"));
        setTitle(edit ? "编辑药品" : "新增药品");
        ((TextView) findViewById(R.id.tv_chinese_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_chinese_specs)).setText("规格: " + text("drugSpecs"));
        ((TextView) findViewById(R.id.tv_chinese_unit)).setText("单位：" + text("drugStdDosageUnit"));
        edtDosage = findViewById(R.id.edt_chinese_dosage);
        edtMemo = findViewById(R.id.edt_chinese_memo);
        // Only edit mode prefills the dose, but the memo is prefilled in both modes. A memo extra
        // passed with a new herb is therefore shown, and sent unless the doctor clears it.
        if (edit) {
            edtDosage.setText(text("ordDosage"));
        }
        edtMemo.setText(text("memo"));
        findViewById(R.id.tv_chinese_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty or all-space dose is refused; the text is not checked to be a
                // number before it is sent.
                if (edtDosage.getText().toString().trim().isEmpty()) {
                    showToast("请输入每次用量");
                    return;
                }
                save(edit);
            }
        });
    }

    /** An extra as text, whatever type the caller put it as; "" when absent. */
    private String text(String key) {
        // get returns the raw object, so an int extra 12 becomes "12" and a double 0.5 becomes
        // "0.5". getExtras() is null when the intent carries no extras, and every key then reads
        // as "".
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void save(boolean edit) {
        KeyboardUtil.hideKeyboard(edtDosage);
        // In edit mode a non-empty "tianshu" or "pinci" takes priority. For example, tianshu "7"
        // with day "5" sends days "7", while an empty tianshu falls back to "5". A new line always
        // uses day and freqId.
        String days = edit && !text("tianshu").isEmpty() ? text("tianshu") : text("day");
        String freqId = edit && !text("pinci").isEmpty() ? text("pinci") : text("freqId");
        JSONObject ob = new JSONObject();
        try {
            ob.put("days", days);
            ob.put("freqId", freqId);
            ob.put("goodsId", text("goodsId"));
            ob.put("groupUuid", text("groupUuid"));
            // A new line sends an empty id; in edit mode the line's own id from the extras is
            // sent.
            ob.put("id", edit ? text("id") : "");
            ob.put("memo", edtMemo.getText().toString().trim());
            ob.put("ordDosage", edtDosage.getText().toString().trim());
            ob.put("storeId", text("storeId"));
            ob.put("usageId", text("usageId"));
            ob.put("boilId", text("boilId"));
            // The prescription link is added only when type is 3. getIntExtra gives -1 when type
            // is absent or was stored as another type, so such callers send no prescriptionUuid.
            if (getIntent().getIntExtra("type", -1) == 3) {
                ob.put("prescriptionUuid", text("prescriptionUuid"));
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the request still goes out with whatever keys were
            // put before the error.
            e.printStackTrace();
        }
        SaveWesternRequest request = new SaveWesternRequest();
        request.str = ob.toString();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                finish();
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
}
