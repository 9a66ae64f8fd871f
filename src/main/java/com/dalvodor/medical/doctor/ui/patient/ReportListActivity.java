/*
 * Shows a paged list of reports for one patient and opens the tapped report in ReportPdfActivity.
 * A pull to refresh or the first load calls refresh(), which resets the page and bumps a request
 * counter; scrolling to the end calls loadMore(); both send one ReportListRequest through
 * request(). Each reply first checks that it belongs to the latest refresh, then stops the
 * spinner, re-enables load-more, and either replaces or appends rows. pageInfo advances only after
 * a non-empty page arrives, so a failed request retries the same page.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.ReportListAdapter;
import com.dalvodor.medical.doctor.bean.PageInfo;
import com.dalvodor.medical.doctor.bean.ReportListBean;
import com.dalvodor.medical.doctor.httputils.ReportListRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class ReportListActivity extends BaseActivity implements OnItemClickListener {

    /**
     * 默认加载数据的条数
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.right_img)
    ImageView rightImg;

    @BindView(R.id.lineTitle)
    View lineTitle;

    @BindView(R.id.recy_report)
    RecyclerView recyReport;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ReportListAdapter adapter;

    private PageInfo pageInfo = new PageInfo();
    /**
     * Counts refreshes; each callback compares it with the value captured when its request was
     * sent, so replies from before the latest refresh are dropped.
     */
    private int requestSeq;
    private String patientId;
    private String registerid;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewAndData() {

        Intent intent = getIntent();
        // Both values are sent unchanged as request parameters; the caller must supply them under
        // these exact keys.
        patientId = intent.getStringExtra("patientid");
        registerid = intent.getStringExtra("registerid");
        setTitle("查看报告");
        recyReport.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // Setting the spinner by hand does not fire the refresh listener, so refresh() is also
        // called directly for the first load.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    private void initAdapter() {
        adapter = new ReportListAdapter();
        adapter.setAnimationEnable(true);
        // 添加事件
        adapter.setOnItemClickListener(this);
        recyReport.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void initLoadMore() {

        // 上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // 开启自动加载
        adapter.getLoadMoreModule().setAutoLoadMore(true);

        // 未满一页时不触发加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Load-more is switched off while a first-page request is in flight, so an end-of-list trigger
     * cannot fetch a later page before the list has been replaced.
     */
    private void refresh() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestSeq++;
        pageInfo.reset();
        request();
    }

    /**
     * Unlike refresh(), this leaves requestSeq alone, so its reply is still accepted unless a
     * refresh starts before it returns.
     */
    private void loadMore() {
        request();
    }

    /**
     * The page number is read from pageInfo at send time, and the page size is always PAGE_SIZE.
     */
    private void request() {
        ReportListRequest request = new ReportListRequest();
        request.patientId = patientId;
        request.registerId = registerid;
        request.current = String.valueOf(pageInfo.page);
        request.size = String.valueOf(PAGE_SIZE);
        // Captured per request so the anonymous callback compares against the value current when
        // this request was sent, not when it returns.
        final int seq = requestSeq;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<ReportListBean>() {
            @Override
            public void onResult(ReportListBean result) {
                // Example: a load-more goes out with seq 3, the user then pulls to refresh
                // (requestSeq becomes 4); the late page-2 reply carries 3 and is ignored, so it is
                // not appended to the fresh list.
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // An empty or null record list clears the list on the first page, pageInfo does
                // not advance and the load-more footer is ended.
                if (result.getRecords() != null && result.getRecords().size() > 0) {
                    // The first page replaces the whole list; later pages are appended after the
                    // rows already shown. With PAGE_SIZE 10, a reply of 10 rows leaves load-more
                    // open, while a reply of 7 ends it.
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(result.getRecords());
                    } else {
                        adapter.addData(result.getRecords());
                    }
                    // 不足一页说明没有更多数据
                    if (result.getRecords().size() < PAGE_SIZE) {
                        // 加载完成
                        adapter.getLoadMoreModule().loadMoreEnd();
                        showToast("没有更多的数据加载");
                    } else {
                        // 本页加载成功
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // 准备下一页请求
                    pageInfo.nextPage();
                } else {
                    if (pageInfo.isFirstPage()) {
                        adapter.setList(null);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // pageInfo is not advanced on failure, so the retry from the load-more footer asks
                // for the same page again.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                if (seq != requestSeq) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The cast relies on the adapter holding ReportListBean.RecordsBean items; a row without a
        // URL does not respond to taps.
        ReportListBean.RecordsBean item = (ReportListBean.RecordsBean) baseQuickAdapter.getData().get(position);
        if(DataTool.isNullString(item.getUrl())){
            return;
        }

        // These keys must match the ones ReportPdfActivity reads from its extras.
        Bundle bundle = new Bundle();
        bundle.putString("url",item.getUrl());
        bundle.putString("title",item.getReportName());
        jumpTo(ReportPdfActivity.class, bundle);


    }
}
