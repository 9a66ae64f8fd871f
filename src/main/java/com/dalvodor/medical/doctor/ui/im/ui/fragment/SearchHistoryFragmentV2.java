/*
 * Lists chat records that match a search and, on tap, opens a history screen for the chosen record
 * with the same search text. refresh records the text and, when attached, hands results to
 * setData. setData refills historyList, passes the text to the adapter and picks the normal or
 * no-data state.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SearchHistoryListActivity;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SearchHistoryAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragmentV2 extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.recy_search_doctor)
    RecyclerView recySearchDoctor;

    private SearchHistoryAdapter adapter;
    private List<SearchAllBean.ChatRecordListBean> historyList = new ArrayList<>();
    private String searchText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    protected View getLoadingTargetView() {
        // getView() must be non-null here, so call this only after the view exists.
        return getView().findViewById(R.id.recy_search_doctor);
    }

    @Override
    protected void initViewAndData() {
        recySearchDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchHistoryAdapter(R.layout.search_history_item, historyList);
        adapter.setOnItemClickListener(this);
        recySearchDoctor.setAdapter(adapter);
    }




    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position is read from the adapter's data, whose items must be ChatRecordListBean.
        SearchAllBean.ChatRecordListBean bean =  (SearchAllBean.ChatRecordListBean) adapter.getData().get(position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("historyBean",bean);
        // searchText is the latest value from refresh, which is saved even when that refresh
        // arrived while detached.
        bundle.putString("searchText",searchText);
        jumpTo(SearchHistoryListActivity.class,bundle);
    }

    public void refresh(String searchText, List<SearchAllBean.ChatRecordListBean> newDatas) {
        // Stored before the attach check, so onItemClick still sees the new text even if newDatas
        // was dropped.
        this.searchText = searchText;
        if (getActivity() == null)
            return;
        setData(newDatas);
    }

    private void setData(List<SearchAllBean.ChatRecordListBean> newDatas) {
        // Flagged text is ignored; an empty result shows no-data but keeps the old rows.
        if (!DataTool.isNullString(searchText)) {
            if (!DataTool.isEmpty(newDatas)) {
                showNormal();
                historyList.clear();
                historyList.addAll(newDatas);
                // The text is handed to the adapter first, so it is in place before setList
                // refreshes the rows.
                adapter.setSearchText(searchText);
                adapter.setList(historyList);
            } else {
                showNoData();
            }
        }
    }

}
