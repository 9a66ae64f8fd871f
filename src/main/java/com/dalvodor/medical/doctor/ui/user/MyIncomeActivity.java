/*
 * Shows a doctor's income screen: the balance and running total, a line chart and a category pie
 * chart for one month, and the first five income records of that month. initViewAndData starts
 * with the current month, zero-pads it and sends separate requests. dangyueshouru feeds the line
 * chart and, only when that month has data, chains into showTypeData for the pie chart and the
 * three category values, while bottemPricedetail fills the record list. A month picker is built
 * once from the server's month list, and choosing a month reruns the same two loaders and retitles
 * the three sections. The year and month fields and realName, which is refreshed on every resume,
 * are read later by the click handler, and a scroll listener fades the toolbar in over a height
 * measured after the first layout.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.MoreIncomeActivity;
import com.dalvodor.medical.doctor.activity.withdrawActivity;
import com.dalvodor.medical.doctor.activity.withdrawHistoryActivity;
import com.dalvodor.medical.doctor.adapter.PriceDetailAdapter;
import com.dalvodor.medical.doctor.bean.GeneralincomeBean;
import com.dalvodor.medical.doctor.bean.MonthResponse;
import com.dalvodor.medical.doctor.bean.RevenueTypeBean;
import com.dalvodor.medical.doctor.httputils.DangyueShouruRequest;
import com.dalvodor.medical.doctor.httputils.DangyueShouruTypeRequest;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.httputils.ShouruRequest;
import com.dalvodor.medical.doctor.httputils.getMonthListRequest;
import com.dalvodor.medical.doctor.network.DoctorInfoBean;
import com.dalvodor.medical.doctor.network.InComeBean;
import com.dalvodor.medical.doctor.network.RevenueDetailsBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.RengzhengActivity;
import com.dalvodor.medical.doctor.utils.TimeUtils;
import com.dalvodor.medical.doctor.view.RevenueChartLineView;
import com.dalvodor.medical.doctor.view.RevenuePieChartView;
import com.dalvodor.medical.doctor.widget.DateTimeDialogOnlyYMD;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;
import com.dalvodor.medical.doctor.widget.TranslucentScrollView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收入
 */

public class MyIncomeActivity extends BaseActivity implements TranslucentScrollView.OnObservableScrollViewListener , DateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.rlRevenue)
    RelativeLayout rlRevenue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenuBankCard)
    TextView tvMenuBankCard;
    @BindView(R.id.ivRevenueBack)
    ImageView ivRevenueBack;
    @BindView(R.id.chartLineView)
    RevenueChartLineView chartLineView;
    @BindView(R.id.tvRevenueType1Value)
    TextView tuwen;
    @BindView(R.id.tvRevenueType2Value)
    TextView shiping;
    @BindView(R.id.tvRevenueType5Value)
    TextView qitas;
    @BindView(R.id.rvRevenueList)
    RecyclerView rvRevenueList;
    @BindView(R.id.tvCheckMoreRevenue)
    TextView tvCheckMoreRevenue;
    @BindView(R.id.charPieView)
    RevenuePieChartView charPieView;
    @BindView(R.id.ns_view)
    TranslucentScrollView nsView;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.yuetv)
    TextView yuetv;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    @BindView(R.id.tv_income_withdraw)
    TextView tvIncomeWithdraw;
    @BindView(R.id.zongshourutv)
    TextView zongshourutv;
    /**
     * Scroll distance over which the toolbar fades in: header height minus toolbar height. It is
     * set once after the first layout and stays 0 before that, which is why the scroll listener is
     * attached only after it is measured.
     */
    private int mHeight;
    /**
     * Month picker, created at most once, when the month list first arrives. It stays null if that
     * request fails or returns no months, and then showYM does nothing.
     */
    private TimePickerView SelectTime;
    private PriceDetailAdapter detailAdapter;
    /**
     * List behind detailAdapter once the first non-empty detail response arrives; later loads
     * clear and refill this same instance rather than replace it. It is still null when
     * initAdapter hands it to the adapter.
     */
    private List<RevenueDetailsBean.DataBean.RecordsBean> records;
    /**
     * Selected year and 1-based month (1 to 12), kept unpadded; they are passed as ints to
     * MoreIncomeActivity.
     */
    private int year;
    private int month;
    private PieChart mPieChart;
    private HashMap dataMap;
    /**
     * Real name from the account info. It is null until DoctorData gets a response with a user,
     * and it decides where the bank card menu leads.
     */
    private String realName;
    private Context context=this;

    @BindView(R.id.tv_month_title)
     TextView tv_month_title;
    @BindView(R.id.tv_type_title)
     TextView tv_type_title;
    @BindView(R.id.details_title_tv)
     TextView tv_details_title;
    @BindView(R.id.tvShowCountHnit)
    TextView tvShowCountHnit;
    @BindView(R.id.liner_revenue)
    LinearLayout linerRevenue;

    /**
     * Paged POST for one month's income records, sent with the doctor Authorization header taken
     * from the base entity. All three fields are strings copied straight into the body;
     * bottemPricedetail sets current to 1, size to 5 and month to year-month.
     */
    class detailRequest extends BaseRequestEntity {
        String month;
        String size;
        String current;


        @Override
        public String getUrl() {
            return "hyj-inquiry/doctor/income/list";
        }

        @Override
        public LinkedHashMap<String, String> getHead() {
            LinkedHashMap<String, String> head = new LinkedHashMap<>();
            head.put("Authorization",super.DoctorAuthorization);
            return head;
        }


        @Override
        public HttpRequestMethod getMethod() {
            return HttpRequestMethod.POST;
        }


        @Override
        public Object getParams() {
            // LinkedHashMap keeps insertion order, so the body lists size, current and month in
            // that order.
            Map params = new LinkedHashMap<>();
            params.put("size", size);
            params.put("current", current);
            params.put("month", month);
            return params;
        }

        @Override
        public String getQuery() {
            // No query string; every parameter travels in the POST body built by getParams.
            return null;
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @Override
    protected void initViewAndData() {
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(this, top_ll);

        // The adapter must exist before bottemPricedetail's callback calls detailAdapter.setList.
        initAdapter();

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1. Months below 10 get a leading zero, so month 3
        // is requested as year-03 and not year-3.
        month = calendar.get(Calendar.MONTH) + 1;
        if(month>=10){
            dangyueshouru(year + "", month + "");
        }else {
            dangyueshouru(year + "", "0"+month + "");
        }

        // The picker setup and the balance request are separate calls from the chart and list
        // requests, so their callbacks can arrive in any order.
        initTimeSelecter();
        shouru();

        // Views report height 0 before layout, so mHeight is measured in a one-shot global layout
        // listener. The listener removes itself first so it does not rerun on every later layout,
        // and only then does the scroll view start reporting scrolls.
        top_ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                top_ll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = top_ll.getHeight() - toolbar.getHeight();
                nsView.setOnObservableScrollViewListener(MyIncomeActivity.this);
            }
        });

        // Titles use the unpadded month, so month 3 shows as 3 here while the requests used 03.
        tv_month_title.setText(month+"月收入情况");
        tv_type_title.setText(month+"月收入类别");
        tv_details_title.setText(month+"月收入明细");

        // Same zero-padding as the chart request, so the record list asks for the same year-month
        // string.
        if(month>=10){
            bottemPricedetail(year+"",month+"");
        }else {
            bottemPricedetail(year+"","0"+month+"");
        }



    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Three bands of the vertical offset t. At or above the top, the bar is fully transparent
        // with white text and icon. Between 0 and mHeight, alpha grows linearly. At mHeight or
        // beyond, the bar is opaque white with black text.
        if (t <= 0) {
            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            tvMenuBankCard.setTextColor(getResources().getColor(R.color.white));
            ivRevenueBack.setColorFilter(Color.WHITE);
        } else if (t > 0 && t < mHeight) {
            // Example with mHeight 400 and t 100: 100 / 400 * 255 = 63.75, truncated to alpha 63.
            int scale = (int) ((float) t / mHeight * 255);
            toolbar.setBackgroundColor(Color.argb(scale, 255, 255, 255));
            // In the middle band the text is black at the same low alpha as the background, so it
            // starts nearly invisible and darkens as the toolbar whitens.
            tvTitle.setTextColor(Color.argb(scale, 0, 0, 0));
            tvMenuBankCard.setTextColor(Color.argb(scale, 0, 0, 0));
            ivRevenueBack.setColorFilter(Color.argb(scale, 0, 0, 0));
        } else {
            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tvMenuBankCard.setTextColor(getResources().getColor(R.color.black));
            ivRevenueBack.setColorFilter(Color.BLACK);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a real name set on another screen is picked up here before the
        // next bank card tap.
        DoctorData();
    }

    /**
     * Fetches the account info and keeps only the user's real name. The raw string body is parsed
     * with Gson into DoctorInfoBean, and errors and failures are shown as toasts.
     */
    private void DoctorData() {//账号认证信息
        DoctorRequest request = new DoctorRequest();
        HttpRequest r = new HttpRequest(request);
        BaseProvider.request(r.build(context), new OnStringCallback() {
            @Override
            public void onResult(Object json) {

                if(json!=null&&json.toString().length()>0){
                    DoctorInfoBean infoBean=new Gson().fromJson(json.toString(),DoctorInfoBean.class);
                    // realName stays unchanged when the response has no data or no user.
                    if(infoBean.getData()!=null&&infoBean.getData().getUser()!=null)
                        realName=infoBean.getData().getUser().getRealName();
                }
            }
            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });

    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rvRevenueList);
    }

    private void initAdapter() {
        rvRevenueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRevenueList.addItemDecoration(new SimpleDividerItemDecoration(this));

        // records is still null at this point; the filled list reaches the adapter later through
        // setList.
        detailAdapter = new PriceDetailAdapter(this, R.layout.item_revenue_list, records);
        rvRevenueList.setAdapter(detailAdapter);
           }


    /**
     * Loads the line-chart data for year-month. The body arrives as a JSON string and is parsed
     * with a Gson TypeToken into a list of InComeBean.DataBean. Only a non-empty list updates the
     * chart and triggers showTypeData for the same month, so a month with no line data leaves both
     * charts and the category values showing the previous month.
     */
    private void dangyueshouru(String year, String month) {//获取折线图数据
        Log.d("Calendar", "year=" + year + "  month=" + month);
        DangyueShouruRequest request = new DangyueShouruRequest();
        request.yearMonth = year + "-" + month;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String json) {
                Log.d("data", "data dangyueshouru =" + json);
                if (json != null && json.length() > 0) {

                   {
                       List<InComeBean.DataBean>sr=new Gson().fromJson(json, new TypeToken<List<InComeBean.DataBean>>() {
                       }.getType());
                       if(!DataTool.isEmpty(sr)){
                           chartLineView.setData(sr);
                           showTypeData(year,month);
                       }

                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });
    }

    /**
     * Asks the server which months have data and builds the picker from them. The picker is
     * limited to the range from the oldest to the newest listed month, opens on today's date, and
     * setType shows only the year and month wheels.
     */
    private void initTimeSelecter() {
        getMonthListRequest request = new getMonthListRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<MonthResponse>>() {
            @Override
            public void onResult(List<MonthResponse> datas) {

                if (!DataTool.isEmpty(datas)) {
                    // The picker is built inside runOnUiThread, so the callback's thread does not
                    // matter for view work.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Calendar selectedDate = Calendar.getInstance();//系统当前时间
                            Calendar endDate = Calendar.getInstance();
                            Calendar startDate = Calendar.getInstance();
                            // The month list comes newest first, so start is the latest month and
                            // end the earliest; the picker's range runs from end to start.
                            // Each entry's text must be year and month separated by "-", or
                            // parseInt and the index [1] fail.
                            int endYear = Integer.parseInt(datas.get(datas.size() - 1).getText().split("-")[0]);
                            int endMonth = Integer.parseInt(datas.get(datas.size() - 1).getText().split("-")[1]);

                            int startYear = Integer.parseInt(datas.get(0).getText().split("-")[0]);
                            int startMonth = Integer.parseInt(datas.get(0).getText().split("-")[1]);

                            // day 0 resolves to the last day of the given month
                            endDate.set(endYear, endMonth, 0);
                            startDate.set(startYear, startMonth, 0);
                            // Built only once; later responses neither rebuild an existing picker
                            // nor change its range.
                            if (SelectTime == null) {
                                SelectTime = new TimePickerBuilder(MyIncomeActivity.this, new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        SelectTime.dismiss();
                                        // The output of TimeUtils.format is split on "-", and its
                                        // first two parts are read as year and month. The fields
                                        // are updated before the loaders run, so a later tap on
                                        // the more-revenue link passes this month.
                                        String ys = TimeUtils.format(date);
                                        if (ys != null && ys.length() > 0) {
                                            String[] parts = ys.split("-");
                                            String yearStr = parts[0];
                                            String monthStr = parts[1];
                                            year = Integer.parseInt(yearStr);
                                            month = Integer.parseInt(monthStr);
                                            dangyueshouru(yearStr + "", monthStr + "");
                                            bottemPricedetail(yearStr+"",monthStr+"");

                                            tv_month_title.setText(monthStr+"月收入情况");
                                            tv_type_title.setText(monthStr+"月收入类别");
                                            tv_details_title.setText(monthStr+"月收入明细");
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
                                        .setRangDate(endDate, startDate)//起始终止年月日设定
                                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                                        .isDialog(false)//是否显示为对话框样式
                                        .build();

                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }
        });

    }


    @OnClick({R.id.ivRevenueBack, R.id.tvChangeMonth, R.id.tvCheckMoreRevenue, R.id.tvMenuBankCard,
            R.id.tv_income_withdraw, R.id.tv_income_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRevenueBack:
                onBackPressed();
                break;
            case R.id.tvChangeMonth:
                showYM();
                break;
            // Passes the int fields year and month, not the padded strings used by the requests.
            case R.id.tvCheckMoreRevenue:
                Intent intent = new Intent();
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.setClass(context, MoreIncomeActivity.class);
                startActivity(intent);
                break;
            // With no real name the doctor is sent to RengzhengActivity, otherwise to
            // YinhangkaListActivity. realName comes from DoctorData, so a tap before that response
            // arrives takes the first path.
            case R.id.tvMenuBankCard:
                if(DataTool.isNullString(realName)) {
                        jumpTo(RengzhengActivity.class);
                }else {
                        jumpTo(YinhangkaListActivity.class);
                 }

                break;
            case R.id.tv_income_withdraw://提现
                jumpTo(withdrawActivity.class);
                break;
            case R.id.tv_income_details://明细
                jumpTo(withdrawHistoryActivity.class);
                break;
        }
    }


    /**
     * Loads the balance and the cumulative total into the header. The balance is shown as
     * returned; the total is wrapped in its label text with a currency suffix. Errors and failures
     * go only to the base callback, with no toast, unlike the other requests here.
     */
    private void shouru() {
        ShouruRequest request = new ShouruRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<GeneralincomeBean>() {
            @Override
            public void onResult(GeneralincomeBean json) {
                yuetv.setText(json.getBalance());
                zongshourutv.setText("累计总收入：" + json.getIncome() + "元");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });

    }

    /**
     * Fetches the three category amounts for the same year-month and shows them both as text and
     * as pie slices, in the order text_price, promote, other. Only the bean as a whole is checked
     * for emptiness before its values are used.
     */
    private void showTypeData(String year, String month){
        DangyueShouruTypeRequest request=new DangyueShouruTypeRequest();
        request.yearMonth=year+"-"+month;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<RevenueTypeBean>() {
            @Override
            public void onResult(RevenueTypeBean json) {
            if(!DataTool.isEmpty(json)){

                tuwen.setText(String.valueOf(json.getText_price()));
                shiping.setText(String.valueOf(json.getPromote()));
                qitas.setText(String.valueOf(json.getOther()));
                charPieView.setData(json.getText_price().floatValue(),json.getPromote().floatValue(),json.getOther().floatValue());
            }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });
    }

    /**
     * Requests page 1 with 5 rows of the month's records. The string body is logged and parsed
     * with Gson into RevenueDetailsBean.
     */
    private void bottemPricedetail(String year, String month){
        detailRequest request=new detailRequest();
        request.current="1";
        request.size="5";
        request.month=year+"-"+month;
        Log.d("data","bottemPricedetail   data=="+request.getParams().toString());
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object json) {
                // String.valueOf logs a null body as "null" before the null check below.
                Log.d("data","bottemPricedetail   data=="+String.valueOf(json));

                if(json!=null&&json.toString().length()>0){
                    RevenueDetailsBean revenueDetailsBean=new Gson().fromJson(json.toString(),RevenueDetailsBean.class);
                  if(revenueDetailsBean!=null){
                      // This braceless if guards the whole inner if/else, so the else below pairs
                      // with the records check. An empty data object skips everything and leaves
                      // the old list on screen, while data with no records calls showNoData.
                      if(!DataTool.isEmpty(revenueDetailsBean.getData()))
                      if(!DataTool.isEmpty(revenueDetailsBean.getData().getRecords())){
                          // Created on the first non-empty response and then reused, so the
                          // adapter keeps receiving the same list instance.
                          if (records == null) {
                              records = new ArrayList<>();
                          }
                          records.clear();
                          records.addAll(revenueDetailsBean.getData().getRecords());
                          reStoreView();
                          detailAdapter.setList(records);

                          // The count hint shows only with more than 5 records: 5 records hide it,
                          // 6 show it.
                          if(records.size()<=5){
                              tvShowCountHnit.setVisibility(View.GONE);
                          }else {
                              tvShowCountHnit.setVisibility(View.VISIBLE);
                          }


                      }else {
                          showNoData();
                      }
                  }

                }

            }
        });
    }


    /**
     * Does nothing until initTimeSelecter has built the picker, and does not reopen a picker that
     * is already showing.
     */
    private void showYM() {
        if (SelectTime != null){
            if(!SelectTime.isShowing())
                SelectTime.show();
        }
    }
    /**
     * Handles the DateTimeDialogOnlyYMD callback. The date is formatted as yyyy-MM-dd and split,
     * which gives a four-digit year and a two-digit month. indexType 1 only logs the year.
     * indexType 2 reloads the charts and records as the picker does, but leaves the year and month
     * fields unchanged.
     */
    @Override
    public void onDateSet(Date date, int indexType) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        String value=sdf.format(date);
        String dateStr[]=value.split("-");
        if(indexType==1){
            Log.e("xxx",dateStr[0]);
        }else if(indexType==2){//月份选择
            Log.e("xxx",dateStr[0]+"-"+dateStr[1]);

            dangyueshouru(dateStr[0],dateStr[1]);
            bottemPricedetail(dateStr[0],dateStr[1]);
            // dateStr[1] keeps its leading zero, so a May date titles the sections 05 rather than
            // the 5 that initViewAndData would show.
            tv_month_title.setText(dateStr[1]+"月收入情况");
            tv_type_title.setText(dateStr[1]+"月收入类别");
            tv_details_title.setText(dateStr[1]+"月收入明细");

        }

    }
}
