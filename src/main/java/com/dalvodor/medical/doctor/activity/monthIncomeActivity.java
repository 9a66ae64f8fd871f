/*
 * Shows one month's income records for a doctor as a paged list with pull-to-refresh and
 * load-more. initViewAndData builds the month string from the intent's "year" and "month" extras,
 * requests page 1 and then wires the list and listeners. bottemPricedetail posts a request for ten
 * records per page and appends the parsed records to beanList, which the adapter shares by
 * reference. The month string ctTime and the page counter current are shared state: the refresh
 * listener resets current to 1, load-more increments it, and each request sends both values.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.KeyboardUtil;
import com.dalvodor.medical.doctor.network.RevenueDetailsBean;
import com.dalvodor.medical.doctor.utils.TimeUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class monthIncomeActivity extends BaseActivity {
    /**
     * Holds the activity itself; the adapter inflates item views with it and each HTTP request is
     * built with it.
     */
    private Context context = this;

    /**
     * Created once, lazily, by initTimeSelecter; the month label's click listener shows it only
     * when it exists and is not already showing.
     */
    private TimePickerView SelectTime;
    /**
     * Month sent as the "month" request parameter and shown in the title; the start intent sets
     * it, and the picker overwrites it.
     */
    private String ctTime;
    @BindView(R.id.tv_selectMonth)
    TextView tv_selectMonth;
    @BindView(R.id.ibt_income_finish)
    ImageButton ibt_income_finish;
    @BindView(R.id.income_recycler)
    RecyclerView income_recycler;
    @BindView(R.id.income_refresh)
    SmartRefreshLayout income_refresh;
    private IncomeAdapter incomeAdapter;
    /**
     * The same list instance is handed to IncomeAdapter, so addAll and clear here change what the
     * adapter renders after notifyDataSetChanged.
     */
    private List<RevenueDetailsBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    @BindView(R.id.income_lay)
    View income_lay;
    @BindView(R.id.tv_title_income)
    TextView tv_title_income;
    /**
     * One-based page number of the next request.
     */
    private int current = 1;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.month_income_activity;
    }

    @Override
    protected void initViewAndData() {
        // A missing extra yields -1, so the month string then becomes "-1-0-1" through the padding
        // branch below.
        int year = getIntent().getIntExtra("year", -1);
        int month = getIntent().getIntExtra("month", -1);
        // Zero-pads one-digit months: month 7 gives the suffix "-07", while month 11 gives "-11".
        if (month >= 10) {
            ctTime = year + "-" + month;
        } else {
            ctTime = year + "-0" + month;
        }
        tv_title_income.setText(ctTime + " 收入明细");
        // Loads the first page right away; current is still 1 here.
        bottemPricedetail(ctTime, current);
        initDate();
        initListner();
    }

    private void initTimeSelecter() {
        //时间选择器

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the calendar month used in the
        // string.
        int month = selectedDate.get(Calendar.MONTH) + 1;
        if (month >= 10) {
            ctTime = year + "-" + month;
        } else {
            ctTime = year + "-0" + month;
        }
        // Calendar is lenient: the one-based month read as a zero-based index with day 0 rolls
        // back to the last day of the current month. For March this is set(year-5, 3, 0), which is
        // day 0 of April, so March 31 five years earlier.
        startDate.set(year - 5, month, 0);
        // Month index 12 is January of the next year; day 0 rolls back to December 31 of the
        // current year, the latest month the picker allows.
        endDate.set(year, 12, 0);
        if (SelectTime == null) {
            SelectTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    ctTime = TimeUtils.format(date);
                    SelectTime.dismiss();
                    if (ctTime != null && ctTime.length() > 0) {


                        tv_title_income.setText(ctTime + " 收入明细");
                        // autoRefresh runs the refresh listener, which clears the list, resets the
                        // page to 1 and reloads with the newly chosen ctTime.
                        income_refresh.autoRefresh();
                    }

                }


            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, false, false, false, false})

                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(16)//滚轮文字大小
                    .setTitleSize(16)//标题文字大小
                    .setTitleText("请选择时间")//标题文字
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.dialog_color))//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();

        }
    }

    private void initListner() {
        income_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1; the list is cleared and the adapter notified
                // before the request so old rows are not shown beside the new ones.
                current = 1;
                beanList.clear();
                incomeAdapter.notifyDataSetChanged();
                bottemPricedetail(ctTime, current);

            }
        });
        income_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so the request asks for the next
                // unread page.
                current++;
                bottemPricedetail(ctTime, current);
            }
        });
        tv_selectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hideKeyboard(view);
                if (SelectTime != null && !SelectTime.isShowing()) SelectTime.show();
            }
        });
        ibt_income_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initDate() {

        incomeAdapter = new IncomeAdapter(context, beanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        income_recycler.setLayoutManager(linearLayoutManager);
        income_recycler.setAdapter(incomeAdapter);


    }


    /**
     * Request for one page of income records: a POST to a relative path with an Authorization
     * header, and the paging fields as string parameters.
     */
    class detailRequest extends BaseRequestEntity {

       String size;
        String current;
        String month;

        @Override
        public String getUrl() {
            return "hyj-inquiry/doctor/income/list";
        }

        @Override
        public HttpRequestMethod getMethod() {
            return HttpRequestMethod.POST;
        }

        @Override
        public LinkedHashMap<String, String> getHead() {
            LinkedHashMap<String, String> headMap = new LinkedHashMap<>();

            headMap.put("Authorization", DoctorAuthorization);
            return headMap;
        }

        @Override
        public String getQuery() {
            // Returns null, so the request carries no query string; all values go through
            // getParams.
            return null;
        }

        @Override
        public Object getParams() {
            // LinkedHashMap keeps the parameters in insertion order: size, current, month.
            Map map = new LinkedHashMap<>();
            map.put("size", size);
            map.put("current", current);
            map.put("month", month);
            return map;
        }
    }

    /**
     * 列表展示数据
     */
    private void bottemPricedetail(String month, final int currents) {
        final detailRequest request = new detailRequest();
        request.current = "" + currents;
        // Page size is fixed at ten records.
        request.size = "10";
        request.month = month;
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "bottemPricedetail   data==" + data);


                // A null or empty response is ignored and leaves the list and the refresh
                // indicators unchanged.
                if (data != null && data.toString().length() > 0) {
                    RevenueDetailsBean detailsBean = new Gson().fromJson(data.toString(), RevenueDetailsBean.class);
                    if (detailsBean.getData() != null &&  detailsBean.getData().getRecords() != null) {
                        List<RevenueDetailsBean.DataBean.RecordsBean> records = detailsBean.getData().getRecords();

                        // Records are appended, not replaced; refresh clears the list beforehand,
                        // so pages build up only through load-more.
                        beanList.addAll(records);

                        incomeAdapter.notifyDataSetChanged();
                        if (beanList != null && beanList.size() > 0) {
                            income_recycler.setVisibility(View.VISIBLE);
                            income_lay.setVisibility(View.GONE);

                        } else {
                            // The empty view replaces the list only when page 1 comes back empty.
                            if (currents == 1) {
                                income_recycler.setVisibility(View.GONE);
                                income_lay.setVisibility(View.VISIBLE);
                            }

                        }

                        // Both indicators are ended here whichever gesture started the request.
                        income_refresh.finishLoadMore();
                        income_refresh.finishRefresh();
                    }


                }
            }
        });
    }

    /**
     * Renders each income record as one row showing name, amount, date and a type icon.
     */
    class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.myHolder> {
        Context context;
        List<RevenueDetailsBean.DataBean.RecordsBean> beanList;

        public IncomeAdapter(Context context, List<RevenueDetailsBean.DataBean.RecordsBean> beanList) {
            this.context = context;
            this.beanList = beanList;
        }

        @NonNull
        @Override
        public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.income_item, parent, false);

            return new myHolder(inflate);
        }

        @Override
        public void onBindViewHolder(myHolder holder, int position) {
            holder.income_tv_type.setText(beanList.get(position).getIncomeName());
            // The amount is always shown with a leading "+".
            holder.tv_income_money.setText("+" + beanList.get(position).getMoney());
            holder.tv_income_time.setText(beanList.get(position).getStrDate());
            String type = beanList.get(position).getType();
            // The switch throws a NullPointerException if type is null. Any type other than these
            // three clears the icon, so a recycled holder does not keep the previous one.
            switch (type) {
                case "test":
                    holder.ivInquiryType.setImageResource(R.mipmap.tuwen_ic);
                    break;
                case "promote":
                    holder.ivInquiryType.setImageResource(R.mipmap.yongjin_ic);
                    break;
                case "other":
                    holder.ivInquiryType.setImageResource(R.mipmap.other_ic);
                    break;
                default:
                    holder.ivInquiryType.setImageDrawable(null);
                    break;
            }
        }

        @Override
        public int getItemCount() {

            return beanList.size();
        }

        /**
         * Looks up the row's four views once per holder so binding does not search the layout
         * again.
         */
        class myHolder extends RecyclerView.ViewHolder {
            TextView income_tv_type;
            TextView tv_income_money;
            TextView tv_income_time;
            ImageView ivInquiryType;

            public myHolder(@NonNull View itemView) {
                super(itemView);
                income_tv_type = itemView.findViewById(R.id.income_tv_type);
                tv_income_money = itemView.findViewById(R.id.tv_income_money);
                tv_income_time = itemView.findViewById(R.id.tv_income_time);

                ivInquiryType = itemView.findViewById(R.id.ivInquiryType);
            }
        }
    }

}
