/*
 * Lets the doctor pick up to ten diagnoses. Text typed into edt_zhenduan goes through GetListData,
 * and its reply fills arrayList and the RecyclerView via ZhenDuanAdapter. Tapping a result appends
 * it to list and a removable tag to the end of myRadio, so both stay in the same order; tapping a
 * tag drops the entry at the matching index from both. Selections passed in under the "list" extra
 * are pre-loaded as tags the same way, and saving returns list under "list" with result code 100.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.MyRadioGroup;
import com.dalvodor.medical.doctor.network.RequestDrugList;
import com.dalvodor.medical.doctor.network.ZhenDuanListBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectZhenDuanResultActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.ibt_zhenduan_finish)
    ImageButton ibt_zhenduan_finish;
    @BindView(R.id.tv_zhenduan_save)
    TextView tv_zhenduan_save;
    @BindView(R.id.edt_zhenduan)
    EditText edt_zhenduan;
    @BindView(R.id.lv_zhenduan)
    RecyclerView lv_zhenduan;
    @BindView(R.id.myRadio)
    MyRadioGroup myRadio;
    private ZhenDuanAdapter adapter;
    /**
     * Search results currently shown. The same instance is handed to ZhenDuanAdapter, so it is
     * only changed in place (clear/addAll) followed by notifyDataSetChanged, never reassigned.
     */
    private List<ZhenDuanListBean.DataBean> arrayList = new ArrayList<>();
    /**
     * Chosen diagnoses in tag order: entry i belongs to child view i of myRadio, which the tag
     * handlers rely on when they remove both at one index. Capped at 10 and sent back on save.
     */
    private List<ZhenDuanListBean.DataBean> list = new ArrayList<>();
    /**
     * Name of the most recent search request; replies to any other name are dropped.
     */
    private String latestQuery = "";


    /**
     * Requests the unfiltered list, rebuilds tags from any passed selection, then wires the
     * adapter and listeners. GetListData's reply calls adapter.notifyDataSetChanged, so adapter
     * must be assigned before a reply is delivered.
     */
    @Override
    protected void initViewAndData() {

        //初始化数据
        GetListData("");
        // A missing extra gives null and an empty list is skipped, so no tags are built in either
        // case.
        List<ZhenDuanListBean.DataBean> slList = (List<ZhenDuanListBean.DataBean>) getIntent().getSerializableExtra("list");

        if (slList != null && slList.size() > 0) {
            Log.d("slList", "slList==" + slList.get(0).getDiagId());
            list.clear();
            list.addAll(slList);

            // Drops any tags already in the layout so myRadio's children match list index for
            // index.
            myRadio.removeAllViews();
            for (int i = 0; i < slList.size(); i++) {

                final TextView tv = new TextView(context);
                tv.setText(slList.get(i).getDiagName());
                tv.setTextSize(12);
                tv.setTextColor(Color.WHITE);
                tv.setTag(i);
                tv.setBackgroundResource(R.drawable.zhen_duan_tv_shap);

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                // LayoutParams margins are in pixels, giving a 6px gap around each tag;
                // setTextSize(12) is in sp.
                params.leftMargin = 6;
                params.rightMargin = 6;
                params.topMargin = 6;
                params.bottomMargin = 6;
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.CENTER);
                // setCompoundDrawables only draws a drawable whose bounds are set, so they are set
                // to its minimum size first; the icon sits right of the text.
                Drawable drawable = getResources().getDrawable(R.mipmap.xx);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, drawable, null);

                //设置图片和文字间距
                tv.setCompoundDrawablePadding(10);

                //点击标签时移除对应的诊断结果
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Finds the entry by the tag's displayed name and removes that index from
                        // list and myRadio together, keeping their indexes aligned.
                        String s = tv.getText().toString();
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            if (s.equals(list.get(i1).getDiagName())) {
                                list.remove(i1);
                                myRadio.removeViewAt(i1);
                            }
                        }
                    }
                });

                myRadio.addView(tv);
            }
        }

        // arrayList is passed by reference, so later clear/addAll on the field change what the
        // RecyclerView shows once notified.
        adapter = new ZhenDuanAdapter(context, arrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lv_zhenduan.setLayoutManager(layoutManager);
        lv_zhenduan.setAdapter(adapter);


        initListner();
    }

    private void initListner() {
        ibt_zhenduan_finish.setOnClickListener(this);
        tv_zhenduan_save.setOnClickListener(this);


        //给编辑框添加输入文本监听器
        edt_zhenduan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String s1 = s.toString();

                if (s1 != null) {

                    // Empties the visible results at once so rows from the previous query are gone
                    // while the new request is pending.
                    arrayList.clear();
                    adapter.notifyDataSetChanged();
                    // Requests are not cancelled; only the reply to the latest query is shown.
                    GetListData(s1);
                }


            }
        });

        // Checks in order: the 10-item cap first, so at 10 even an already-chosen name only shows
        // the toast; then empty names are ignored; then a name already in list returns silently.
        adapter.setOnItemClickListener(new ZhenDuanAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {


                // Example: with 9 selections a tap adds the tenth; the next tap sees size 10 and
                // stops here.
                if (list != null && list.size() == 10) {
                    showToast("最多可选10个");
                    return;
                }

                String diagName = arrayList.get(position).getDiagName();
                Log.d("list", "size==" + list.size());

                if (diagName != null && diagName.length() > 0) {

                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).getDiagName().equals(diagName)) {
                            return;
                        }
                    }

                    // Appended here and the tag appended to myRadio below, so both keep the same
                    // order.
                    list.add(arrayList.get(position));

                    final TextView tv = new TextView(context);
                    tv.setText(diagName);
                    tv.setTextSize(12);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.zhen_duan_tv_shap);

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 6;
                    params.rightMargin = 6;
                    params.topMargin = 6;
                    params.bottomMargin = 6;
                    tv.setLayoutParams(params);
                    tv.setGravity(Gravity.CENTER);
                    Drawable drawable = getResources().getDrawable(R.mipmap.xx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, drawable, null);

                    //设置图片和文字间距
                    tv.setCompoundDrawablePadding(10);

                    //点击标签时移除对应的诊断结果
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String s = tv.getText().toString();
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                if (s.equals(list.get(i1).getDiagName())) {
                                    list.remove(i1);
                                    myRadio.removeViewAt(i1);
                                }
                            }
                        }
                    });


                    myRadio.addView(tv);
                }

            }
        });


    }

    /**
     * Fetches diagnoses whose name matches dignName; an empty string asks for the unfiltered list.
     * Results replace arrayList; replies to superseded queries are dropped.
     */
    private void GetListData(final String dignName) {

        // Set before sending so the callback can compare its own dignName with the newest query.
        // Example: typing "a" then "ab" leaves latestQuery as "ab"; a late reply for "a" fails the
        // equals check and is ignored.
        latestQuery = dignName;
        RequestDrugList request = new RequestDrugList();
        request.diagName = dignName;
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {

                // A null or empty reply is ignored as well.
                if (dignName.equals(latestQuery) && data != null && data.toString().length() > 0) {

                    ZhenDuanListBean zhenDuanListBean = new Gson().fromJson(data.toString(), ZhenDuanListBean.class);
                    // Any other code leaves arrayList as it was, which is empty if the text
                    // watcher just cleared it.
                    if (zhenDuanListBean.getCode() == 200) {

                        List<ZhenDuanListBean.DataBean> data1 = zhenDuanListBean.getData();

                        // Replaces the current contents with this reply.
                        arrayList.clear();
                        arrayList.addAll(data1);

                        adapter.notifyDataSetChanged();
                    }
                }
                Log.d("data", "  data =" + data);
            }

            @Override
            public void onError(String exception) {
                // Error and failure messages are toasted whatever query they belong to.
                super.onError(exception);
                Log.d("data", "onError=" + exception);
                showToast(exception);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                Log.d("data", "onFailed=" + errorMessage);
                showToast(errorMessage);
            }
        });
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.zhen_duan_activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ibt_zhenduan_finish:
                finish();
                break;

            case R.id.tv_zhenduan_save:

                // An empty selection is refused with a toast and the screen stays open.
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, CaseRecipeActivity.class);

                    Bundle data = new Bundle();
                    // The cast holds because list is the ArrayList created with the field.
                    data.putSerializable("list", (Serializable) list);

                    intent.putExtras(data);

                    // The selection comes back to the starting activity under "list" with result
                    // code 100.
                    setResult(100, intent);
                    finish();
                } else {

                    showToast("请选择诊断结果");
                }

                break;
        }


    }

    /**
     * Shows each diagnosis name as a row, reading directly from the list it was given.
     */
    static class ZhenDuanAdapter extends RecyclerView.Adapter<ZhenDuanAdapter.myHolder> {

        List<ZhenDuanListBean.DataBean> arrayList;
        Context context;

        public ZhenDuanAdapter(Context context, List<ZhenDuanListBean.DataBean> arrayList) {
            this.arrayList = arrayList;
            this.context = context;
        }


        public interface OnItemClickListener {
            void onClick(int position);
        }

        public OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }


        @NonNull
        @Override
        public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.zhenduan_item, parent, false);
            return new myHolder(view);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * The listener sits on the title view and passes the position captured when the row was
         * bound; with no listener set, taps do nothing.
         */
        @Override
        public void onBindViewHolder(@NonNull ZhenDuanAdapter.myHolder holder, final int position) {

            holder.tv_zhenduan_title.setText(arrayList.get(position).getDiagName());
            holder.tv_zhenduan_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }

        /**
         * Looks up the title view once per inflated row.
         */
        class myHolder extends RecyclerView.ViewHolder {

            TextView tv_zhenduan_title;

            public myHolder(@NonNull View itemView) {
                super(itemView);
                tv_zhenduan_title = itemView.findViewById(R.id.tv_zhenduan_title);
            }
        }
    }
}
