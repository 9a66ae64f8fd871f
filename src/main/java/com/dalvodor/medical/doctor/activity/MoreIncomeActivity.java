/*
 * Shows one month's income records as a paged list, where pull-to-refresh reloads page one and
 * scrolling to the end appends the next page. The year and month come from the launching extras
 * and are turned into a padded string used both in the title and as the request's month filter.
 * Refresh and load-more both call request(), which sends the shared pageInfo's current page with a
 * fixed page size; only a successful reply advances pageInfo, and requestSeq lets only the reply
 * to the newest request touch the list. initViewAndData creates the adapter before wiring the
 * refresh and load-more listeners that use it, then starts a refresh.
 */
package com.dalvodor.medical.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.IncomeAdapter;
import com.dalvodor.medical.doctor.bean.PageInfo;
import com.dalvodor.medical.doctor.httputils.IncomeDetailRequest;
import com.dalvodor.medical.doctor.network.MoreIncomeBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MoreIncomeActivity extends BaseActivity {
    @BindView(R.id.recy_more_income)
    RecyclerView recyMoreIncome;
    @BindView(R.id.income_refresh)
    SmartRefreshLayout refreshLayout;
    private int year;
    private int month;
    /**
     * Month filter sent with every request and shown in the title; set once in initViewAndData and
     * never changed.
     */
    private String ctTime = "";
    private IncomeAdapter incomeAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    private PageInfo pageInfo = new PageInfo();

    /**
     * Incremented for each request sent; a callback whose captured number no longer matches is
     * stale and does nothing.
     */
    private int requestSeq;

    /**
     * Records requested per page, and also the threshold below which a reply is treated as the
     * last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        year = extras.getInt("year",-1);
        month = extras.getInt("month",-1);

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.income_refresh);
    }

    @Override
    protected void initViewAndData() {
        // Pads single-digit months with a zero, so month 3 of year y gives "y-03" while month 11
        // gives "y-11".
        if (month>=10){
            ctTime = year+"-"+month;
        }else {
            ctTime = year+"-0"+month;
        }
        setTitle();
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        refreshLayout.autoRefresh();
    }

    private void initLoadMore() {
        // Load-more goes straight to request without resetting pageInfo, so it fetches whichever
        // page the last successful reply advanced to.
        incomeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        incomeAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, load-more does not fire when the loaded rows don't fill the screen.
        incomeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void loadMore() {
        request();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Turns off load-more while page one is being fetched so a scroll can't request another
        // page at the same time. The reply to the latest request turns it back on.
        incomeAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Paging is reset before request reads pageInfo.page, so both the page sent and the
        // isFirstPage checks in the reply refer to the first page.
        pageInfo.reset();
        request();
    }

    private void request() {
        // Example: a load-more sends seq 4, then a pull-to-refresh sends seq 5; when the seq-4
        // reply arrives it is dropped, so it can't append old rows or advance the page.
        final int seq = ++requestSeq;
        IncomeDetailRequest incomeDetailRequest = new IncomeDetailRequest();
        incomeDetailRequest.current = String.valueOf(pageInfo.page);
        incomeDetailRequest.size = String.valueOf(PAGE_SIZE);
        incomeDetailRequest.month = ctTime;
        BaseProvider.request(new HttpRequest(incomeDetailRequest).build(this), new OnJsonCallBack<MoreIncomeBean>() {
            @Override
            public void onResult(MoreIncomeBean data) {
                if (seq != requestSeq) return;
                refreshLayout.finishRefresh();
                // Runs before the empty check, so load-more switched off by refresh comes back on
                // even when the reply carries no data.
                incomeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // On an empty reply nothing else changes: the list, page number and load-more
                // status stay as they were.
                if (DataTool.isEmpty(data)) return;
                // An empty first page shows the no-data state; an empty later page keeps the rows
                // already listed and ends load-more below.
                if (DataTool.isEmpty(data.getRecords()) && pageInfo.isFirstPage()){
                    showNoData();
                    return;
                }
                reStoreView();
                if (pageInfo.isFirstPage()) {
                    //第一页
                    incomeAdapter.setList(data.getRecords());
                } else {
                    incomeAdapter.addData(data.getRecords());
                }
                // Example: 7 records out of 10 ends load-more. Exactly 10 keeps it on, so a total
                // that is a multiple of 10 needs one more request, and its empty later page
                // reaches here with size 0.
                if (data.getRecords().size() < PAGE_SIZE) {
                    // 不足一页
                    incomeAdapter.getLoadMoreModule().loadMoreEnd();
                    showToast("没有更多数据");
                } else {
                    incomeAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Advances only after a reply that got this far, so a failed or stale request
                // leaves the next load-more asking for the same page.
                pageInfo.nextPage();
            }

            @Override
            public void onError(String data) {
                // The base callback runs even for a stale reply; only the screen updates after the
                // sequence check are skipped.
                super.onError(data);
                if (seq != requestSeq) return;
                showError();
                showToast(data);
                refreshLayout.finishRefresh();
                incomeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Marks load-more as failed, so the user can retry; pageInfo was not advanced, so
                // the retry requests the same page.
                incomeAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFailed(String data) {
                super.onFailed(data);
                if (seq != requestSeq) return;
                // Same handling as onError, except that the network-error state is shown instead
                // of the general error state.
                showNetError();
                showToast(data);
                refreshLayout.finishRefresh();
                incomeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                incomeAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void initAdapter() {
        recyMoreIncome.setLayoutManager(new LinearLayoutManager(this));
        incomeAdapter = new IncomeAdapter();
        incomeAdapter.setAnimationEnable(true);
        recyMoreIncome.setAdapter(incomeAdapter);
    }
    private void setTitle() {
        tvTitle.setText(ctTime+" 收入明细");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MoreIncomeActivity_ViewBinding, looking views up in
        // the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_more_income;
    }
}
