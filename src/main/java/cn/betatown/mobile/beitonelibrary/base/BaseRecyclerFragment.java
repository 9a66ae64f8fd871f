/*
 * Builds its view in code, a SmartRefreshLayout holding a RecyclerView, so the layout id from
 * getContentViewLayoutID is never inflated. initViewAndData attaches the subclass's adapter,
 * routes pull-to-refresh to onRefresh after resetting the page to 1, routes load-more to
 * onLoadMore, then starts a refresh. The subclass fetches mCurrentPage and passes the rows to
 * setData, which fills the adapter and ends the refresh or load animation.
 */
package cn.betatown.mobile.beitonelibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import cn.betatown.mobile.beitonelibrary.adapter.recyclerview.BaseRecyclerAdapter;

/**
 * A fragment that is one pull-to-refresh list, paged from 1: a refresh asks for page 1, each load
 * with rows moves {@link #mCurrentPage} on. A refresh runs each time the list's view is made.
 */
public abstract class BaseRecyclerFragment extends BaseFragment {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * The next page to ask for; it starts at 1 and grows only when a page brings rows.
     */
    protected int mCurrentPage = 1;
    private BaseRecyclerAdapter mAdapter;

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    protected abstract BaseRecyclerAdapter getAdapter();

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refreshLayout = new SmartRefreshLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        refreshLayout.addView(recyclerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshLayout;
    }

    @Override
    protected void initViewAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                mCurrentPage = 1;
                BaseRecyclerFragment.this.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                BaseRecyclerFragment.this.onLoadMore();
            }
        });
        // Fires the refresh listener, so page 1 is asked for each time the view is made.
        refreshLayout.autoRefresh();
    }

    /** The rows of the page just asked for: page 1 replaces the list, a later page is appended. */
    @SuppressWarnings("unchecked")
    protected void setData(List list) {
        if (mCurrentPage == 1) {
            mAdapter.setData(list);
        } else {
            mAdapter.addMoreData(list);
        }
        if (list != null && !list.isEmpty()) {
            // Example: page 1 brings 20 rows, so the next load asks for page 2; if page 2 is empty
            // the page stays 2 and is asked for again. If page 1 is empty the page stays 1, so a
            // later load-more result replaces the list.
            mCurrentPage++;
        }
        // Both are ended, whichever one is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
