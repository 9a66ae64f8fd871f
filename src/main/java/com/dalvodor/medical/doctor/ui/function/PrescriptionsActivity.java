/*
 * Shows a paged list of prescription templates fetched ten at a time and lets the doctor add, edit
 * or delete them. initViewAndData builds the adapter over the shared records list, loads page 1,
 * wires pull-to-refresh and load-more, and prepares the delete dialog. Successful deletes and
 * returns from the add editor call autoRefresh, which runs the refresh listener: it clears records
 * and reloads from page 1. The adapter only reports row positions through two callbacks, and the
 * activity uses them to index records for the groupId to delete or the groupUuid to edit. The page
 * field holds the last page asked for and is rolled back when a later page fails to load.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.BinjiRequest;
import com.dalvodor.medical.doctor.httputils.DeteleMoBanRequest;
import com.dalvodor.medical.doctor.network.PrescriptionBean;
import com.dalvodor.medical.doctor.network.RecipeMoBanRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PrescriptionsActivity extends BaseActivity {
    @BindView(R.id.prescription_refresh)
    SmartRefreshLayout prescription_refresh;
    @BindView(R.id.prescription_recycler)
    RecyclerView prescription_recycler;
    @BindView(R.id.liner_presrc)
    LinearLayout liner_presrc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    private PrescriptionAdapter preAdapter;
    /**
     * Add-template dialog; showDialog builds a new one on every call and stores it here.
     */
    private AlertDialog dialog;
    /**
     * The same list instance is handed to the adapter in initData, so adapter positions index this
     * list directly; each loaded page is appended and a refresh clears it.
     */
    List<PrescriptionBean.RecordsBean> records = new ArrayList<>();
    private Context context = this;
    /**
     * Last page requested: 1 at start and after each refresh, raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Holds the groupId of the row whose delete button was last tapped; -1 means no row has been
     * picked, and confirming then sends no request.
     */
    private int groupId = -1;//  最初给个无意义的值

    @Override
    protected void initViewAndData() {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("新增模板");
        rightTv.setTextColor(getResources().getColor(R.color.base_color));
        tvTitle.setText("处方模板");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        loadingDate(page);
        onRefreshDate();
        initDeleteDialog();
    }

    /**
     * Built once and reused for every row; which template it removes is carried by groupId, not by
     * the dialog.
     */
    private AlertDialog deleteDialog;

    /**
     * Confirming dismisses the dialog and, if a row was picked, sends DeteleMoBanRequest with
     * groupId as a string; on success autoRefresh reloads the list from page 1 so the removed
     * template disappears, while errors are logged and shown as a toast.
     */
    private void initDeleteDialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.delete_dialog, null, false);
        deleteDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .create();
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.setCanceledOnTouchOutside(false);
        TextView deleteCall = inflate.findViewById(R.id.deleteCall);
        TextView deleteSure = inflate.findViewById(R.id.deleteSure);
        deleteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });
        deleteSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                // -1 is the starting value, so nothing is sent until a row's delete button has set
                // a real groupId.
                if (groupId == -1) {
                    //  作无效处理
                } else {
                    DeteleMoBanRequest request = new DeteleMoBanRequest();
                    request.id = groupId + "";
                    BaseProvider.request(new HttpRequest(request).build(context),
                            new OnJsonCallBack<String>() {
                                @Override
                                public void onResult(String data) {
                                    Log.d("data", "onResult=" + data);
                                    prescription_refresh.autoRefresh();/*自动刷新*/
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    super.onError(errorMsg);
                                    Log.d("data", "onError=" + errorMsg);
                                    showToast(errorMsg);
                                }

                                @Override
                                public void onFailed(String errorMsg) {
                                    super.onFailed(errorMsg);
                                    Log.d("data", "onFailed=" + errorMsg);
                                    showToast(errorMsg);
                                }
                            });
                }

            }
        });
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // A 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels.
        p.width = (int) (d.getWidth() * 0.8);   //宽度设置为屏幕的0.8
        deleteDialog.getWindow().setAttributes(p);//设置生效
    }

    private void onRefreshDate() {
        prescription_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared and the adapter notified before the request, so the old entries
                // are gone even if page 1 then fails to load.
                records.clear();
                preAdapter.notifyDataSetChanged();
                page = 1;
                loadingDate(page);
            }
        });
        prescription_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request and lowered again on failure, so the next
                // load-more asks for the same page.
                page++;
                loadingDate(page);
            }
        });
    }

    /**
     * Positions passed to both callbacks are indexes into records, which is the list the adapter
     * displays.
     */
    private void initData() {
        preAdapter = new PrescriptionAdapter(context, records);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        prescription_recycler.setLayoutManager(manager);
        prescription_recycler.setAdapter(preAdapter);
        preAdapter.setItemClickDelete(new PrescriptionAdapter.ItemClickDelete() {
            @Override
            public void onItemClick(int pos) {
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    // The width is applied again after show() each time the dialog opens.
                    Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                    WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                    p.width = (int) (d.getWidth() * 0.8);   //宽度设置为屏幕的0.8
                    deleteDialog.getWindow().setAttributes(p);//设置生效
                }
                // Records which template the confirm button will delete.
                groupId = records.get(pos).getGroupId();
            }
        });

        /*编辑*/
        preAdapter.setItemClickedt(new PrescriptionAdapter.ItemClickedt() {
            @Override
            public void onItemClick(int pos) {
                String groupUuid = records.get(pos).getGroupUuid();
                // The edit request is sent only when DataTool.isNullString does not flag the row's
                // groupUuid.
                if (!DataTool.isNullString(groupUuid)) {
                    BianjiYaoPin(pos, groupUuid);
                }
            }
        });
    }

    /*编辑  药品*/
    private void BianjiYaoPin(int pos, String group_uuid) {
        BinjiRequest request = new BinjiRequest();
        request.group_uuid = group_uuid;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                Log.d("data", "onResult=" + data);
                String type = records.get(pos).getType();//  类型
                String storeId = records.get(pos).getStoreId() + "";//  storeId
                String groupName = records.get(pos).getGroupName();//  组名称
                int groupId = records.get(pos).getGroupId();//  组id
                int id = records.get(pos).getId();//  id
                Intent intent;
                // A type of "西药" opens WesternDrugActivity; any other value, null included, opens
                // ChineseDrugActivity.
                if (type != null && type.equals("西药")) {
                    intent = new Intent(PrescriptionsActivity.this, WesternDrugActivity.class);
                } else {
                    intent = new Intent(PrescriptionsActivity.this, ChineseDrugActivity.class);
                }
                intent.putExtra("groupName", groupName);
                intent.putExtra("storeId", storeId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("id", id);
                // Opened with startActivity rather than for a result, so returning from an edit
                // does not trigger the request-code-100 reload in onActivityResult.
                startActivity(intent);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                Log.d("data", "onError=" + errorMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                Log.d("data", "onFailed=" + errorMsg);
            }
        });
    }

    /**
     * Holds the activity's own records list rather than a copy, so the activity's clear, addAll
     * and notifyDataSetChanged calls are what change the rows shown.
     */
    static class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.myHolder> {
        Context context;
        List<PrescriptionBean.RecordsBean> records;

        public void setItemClickedt(ItemClickedt itemClickedt) {
            this.itemClickedt = itemClickedt;
        }

        private ItemClickedt itemClickedt;

        public void setItemClickDelete(ItemClickDelete itemClickDelete) {
            this.itemClickDelete = itemClickDelete;
        }

        private ItemClickDelete itemClickDelete;

        public PrescriptionAdapter(Context context, List<PrescriptionBean.RecordsBean> records) {
            this.context = context;
            this.records = records;
        }

        @NonNull
        @Override
        public PrescriptionAdapter.myHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.prescription_item, viewGroup, false);
            return new myHolder(inflate);
        }

        /**
         * Each listener captures the position i passed to this bind and reports it back; listeners
         * are attached only if the callbacks were set before binding, which initData does right
         * after creating the adapter.
         */
        @Override
        public void onBindViewHolder(@NonNull PrescriptionAdapter.myHolder myHolder, int i) {
            myHolder.tv_drugName.setText(records.get(i).getGroupName());
            String type = records.get(i).getType();
            // Type "中药" gets one label colour; any other value, null included, gets the other.
            if (type != null && type.equals("中药")) {
                myHolder.tv_drug_Type.setTextColor(Color.parseColor("#FF803F"));
            } else {
                myHolder.tv_drug_Type.setTextColor(Color.parseColor("#15D2C3"));
            }
            myHolder.tv_drug_Type.setText(type);
            myHolder.hospital_name.setText("药房：" + records.get(i).getStoreName());
            //点击事件
            // 编辑按钮
            if (itemClickedt != null) {
                myHolder.tv_drug_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickedt.onItemClick(i);
                    }
                });
            }

            //删除处方模板
            if (itemClickDelete != null) {
                myHolder.tv_drug_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickDelete.onItemClick(i);
                    }
                });
            }
        }

        /**
         * Called with the bound position of the row whose delete button was tapped.
         */
        public interface ItemClickDelete {
            void onItemClick(int i);
        }

        /**
         * Called with the bound position of the row whose edit button was tapped.
         */
        public interface ItemClickedt {
            void onItemClick(int i);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class myHolder extends RecyclerView.ViewHolder {
            TextView hospital_name, tv_drugName, tv_drug_Type, tv_drug_edt, tv_drug_delete;

            public myHolder(@NonNull View itemView) {
                super(itemView);
                hospital_name = itemView.findViewById(R.id.hospital_name);/*药房 非固定*/
                tv_drugName = itemView.findViewById(R.id.tv_drugName);/*模板名称*/
                tv_drug_Type = itemView.findViewById(R.id.tv_drug_Type);/*模板类型*/
                tv_drug_edt = itemView.findViewById(R.id.tv_drug_edt);/*编辑*/
                tv_drug_delete = itemView.findViewById(R.id.tv_drug_delete);/*删除模板*/
            }
        }
    }

    /*获取处方模板列表*/
    private void loadingDate(int current) {
        RecipeMoBanRequest request = new RecipeMoBanRequest();
        request.current = current + "";
        request.size = 10 + "";
        request.type = "";
        request.storeId = "";
        BaseProvider.request(new HttpRequest(request).build(this),
                new OnJsonCallBack<String>() {
                    @Override
                    public void onResult(String data) {
                        Log.d("data", "onResult=" + data);
                        // A null or empty body is skipped: nothing is parsed or appended.
                        if (data != null && data.length() > 0) {
                            //  数据解析
                            PrescriptionBean prescriptionBean = new Gson().fromJson(data, PrescriptionBean.class);
                            // Appends rather than replaces: a refresh has already emptied records
                            // before page 1 is asked for, so later pages extend it.
                            records.addAll(prescriptionBean.getRecords());
                            // liner_presrc is shown only when the whole list, not just this page,
                            // is empty.
                            if (records.size() == 0) {
                                liner_presrc.setVisibility(View.VISIBLE);
                            } else {
                                liner_presrc.setVisibility(View.GONE);
                            }
                            prescription_refresh.finishLoadMore();
                            prescription_refresh.finishRefresh();
                            preAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        Log.d("data", "onError=" + errorMsg);
                        // Rolls back only when this is still the latest page asked for and not
                        // page 1. For example, load-more from page 2 sets page to 3; if that
                        // fails, page returns to 2 and the next load-more asks for 3 again.
                        if (current > 1 && current == page) {
                            page = current - 1;
                        }
                        // Both indicators are stopped here too, so a failed refresh or load-more
                        // does not leave its spinner running.
                        if (prescription_refresh != null) {
                            prescription_refresh.finishLoadMore();
                            prescription_refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        Log.d("data", "onFailed=" + errorMsg);
                        if (current > 1 && current == page) {
                            page = current - 1;
                        }
                        if (prescription_refresh != null) {
                            prescription_refresh.finishLoadMore();
                            prescription_refresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.prescription_refresh);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_prescriptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and connects the right_tv click to
        // onViewClicked, after super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The right-hand toolbar text ("新增模板") opens the add-template dialog.
     */
    @OnClick(R.id.right_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_tv) {
            showDialog();
        }
    }


    /*对话框*/
    private void showDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.newlylayout, null, false);
        dialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioButton xiyao = inflate.findViewById(R.id.xiyao);
        EditText moban = inflate.findViewById(R.id.moban);
        TextView back = inflate.findViewById(R.id.back);
        TextView more = inflate.findViewById(R.id.more);
        dialog.setCanceledOnTouchOutside(false);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moban.getText().toString().length() == 0) {
                    showToast("请输入模板名称");
                } else {
                    if (xiyao.isChecked()) {
                        //进入西药详情
                        Intent intent = new Intent(PrescriptionsActivity.this, WesternDrugActivity.class);
                        intent.putExtra("name", moban.getText().toString());
                        intent.putExtra("groupUuid", UUID.randomUUID().toString());
                        startActivityForResult(intent,100);
                        dialog.dismiss();
                    } else {
                        //进入中药详情
                        Intent intent = new Intent(PrescriptionsActivity.this, ChineseDrugActivity.class);
                        intent.putExtra("name", moban.getText().toString());
                        intent.putExtra("groupUuid", UUID.randomUUID().toString());
                        startActivityForResult(intent,100);
                        dialog.dismiss();
                    }
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);   //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);//设置生效
    }

    /**
     * Any return with request code 100, whatever resultCode is, triggers autoRefresh so a newly
     * saved template shows up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            prescription_refresh.autoRefresh();/*自动刷新*/
        }
    }
}
