/*
 * Shows the doctor's withdrawals in a paged list. A pull, or the automatic refresh on open, resets
 * pageInfo and requests a page; scrolling to the end requests the next page, and each answer
 * either replaces or extends the adapter's list. requestSeq makes only the answer to the latest
 * request count, and pageInfo advances only after a page has been shown.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.PageInfo;
import com.dalvodor.medical.doctor.bean.WithdrawHistoryBean;
import com.dalvodor.medical.doctor.httputils.WithdrawHistoryRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** 明细: the doctor's withdrawals, newest first, with pull-to-refresh and paging. */
public class withdrawHistoryActivity extends BaseActivity {

    /**
     * Sent as size; a page with fewer records than this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout refreshLayout;
    private WithdrawAdapter adapter;
    private final PageInfo pageInfo = new PageInfo();
    /**
     * Counts the requests sent; each callback compares its own number with this value.
     */
    private int requestSeq;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.withdraw_refresh);
    }

    @Override
    protected void initViewAndData() {
        setTitle("提现明细");
        refreshLayout = findViewById(R.id.withdraw_refresh);
        RecyclerView recyclerView = findViewById(R.id.recy_withdraw);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawAdapter();
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                request();
            }
        });
        // A library option: no load-more is triggered while the rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // pageInfo is reset before the request it feeds, so the request and the first-page
                // checks in its answer start from the reset page.
                pageInfo.reset();
                request();
            }
        });
        // Runs the refresh listener above, so the list loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    private void request() {
        // E.g. load-more sends request 3, then a pull sends request 4; the answer to 3 arrives
        // when requestSeq is 4 and is dropped, so old page data cannot mix into the refreshed
        // list.
        final int seq = ++requestSeq;
        WithdrawHistoryRequest request = new WithdrawHistoryRequest();
        request.current = String.valueOf(pageInfo.page);
        request.size = String.valueOf(PAGE_SIZE);
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<WithdrawHistoryBean>() {
            @Override
            public void onResult(WithdrawHistoryBean data) {
                if (seq != requestSeq) return;
                refreshLayout.finishRefresh();
                // A null body only ends the refresh; the page does not advance.
                if (data == null) {
                    return;
                }
                // Only an empty first page shows the no-data state; an empty later page falls
                // through and ends paging below.
                if (DataTool.isEmpty(data.getRecords()) && pageInfo.isFirstPage()) {
                    showNoData();
                    return;
                }
                // Undoes a no-data state that an earlier empty answer may have left.
                reStoreView();
                if (pageInfo.isFirstPage()) {
                    adapter.setList(data.getRecords());
                } else {
                    adapter.addData(data.getRecords());
                }
                // E.g. 10 records keep load-more open, while 7 records end it.
                if (data.getRecords().size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // Advances only after a page is shown, so a failed request is retried with the
                // same page.
                pageInfo.nextPage();
            }

            @Override
            public void onError(String msg) {
                if (seq != requestSeq) return;
                refreshLayout.finishRefresh();
                // Puts the load-more footer into its failed state for this page.
                adapter.getLoadMoreModule().loadMoreFail();
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                if (seq != requestSeq) return;
                refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                showToast(msg);
            }
        });
    }

    /** A withdrawal row: "提现到 bank(**** 1234)", the time, "-amount" and the state. */
    static class WithdrawAdapter extends BaseQuickAdapter<WithdrawHistoryBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

        WithdrawAdapter() {
            super(R.layout.item_withdraw_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawHistoryBean.RecordsBean item) {
            String num = item.getCardNum() == null ? "" : item.getCardNum();
            // Shows only the card's last four digits: "6222021234567890" gives "(**** 7890)", a
            // number of four or fewer digits is shown whole, and null is shown as empty.
            helper.setText(R.id.tv_withdraw_card, "提现到" + item.getBank() + "(**** " + (num.length() > 4 ? num.substring(num.length() - 4) : num) + ")");
            helper.setText(R.id.tv_withdraw_time, item.getCreateTime());
            helper.setText(R.id.tv_withdraw_money, "-" + item.getAmount());
            helper.setText(R.id.tv_withdraw_status, item.getStatus());
        }
    }
}
