/*
 * Lists the cost lines of one prescription group. Both uuids come from the intent extras, the
 * request is sent with status "2", and Gson parses the string response. On code 200 the data list
 * goes to the quick adapter, which binds each line's name, quantity with unit and total cost. On
 * any other code the server's msg is shown.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.CaseRequest;
import com.dalvodor.medical.doctor.network.CaseBean;
import com.google.gson.Gson;

/**
 * 费用明细: the cost rows of one prescription group (extras groupUuid, prescriptionUuid), each line's
 * name, quantity and total cost, from groupDetailTemp/getByGroupUuId read as a CaseBean.
 */
public class ReportInfoActivity extends BaseActivity {

    View lineTitle;
    RecyclerView rvCost;

    /**
     * Created with the activity and attached before the request is sent, so the list shows empty
     * until setList supplies the rows.
     */
    private final BaseQuickAdapter<CaseBean.Data, BaseViewHolder> adapter = new BaseQuickAdapter<CaseBean.Data, BaseViewHolder>(R.layout.item_report_cost) {
        @Override
        protected void convert(BaseViewHolder holder, CaseBean.Data item) {
            holder.setText(R.id.tvCostName, item.getItemName());
            // A null unit is dropped rather than printed as "null": qty 2 with unit 盒 shows "2盒",
            // and with no unit just "2".
            holder.setText(R.id.tvCostQty, item.getQty() + (item.getQtyUnit() == null ? "" : item.getQtyUnit()));
            // The total is shown as the server sends it, with a yuan sign in front and no
            // reformatting; for example 12.5 shows "￥12.5".
            holder.setText(R.id.tvCostPrice, "￥" + item.getTotCost());
        }
    };

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_report_info;
    }

    @Override
    protected void initViewAndData() {
        setTitle("费用明细");
        rvCost.setLayoutManager(new LinearLayoutManager(this));
        rvCost.setAdapter(adapter);
        CaseRequest request = new CaseRequest();
        // A missing extra leaves the field null, and the request is still sent.
        request.groupUuId = getIntent().getStringExtra("groupUuid");
        request.prescriptionUuid = getIntent().getStringExtra("prescriptionUuid");
        request.status = "2";
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                CaseBean caseBean = new Gson().fromJson(o.toString(), CaseBean.class);
                if (caseBean.getCode() == 200) {
                    // setList replaces the rows rather than appending to them.
                    adapter.setList(caseBean.getData());
                } else {
                    showToast(caseBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onFailed(String error) {
                showToast(error);
            }
        });
    }
}
