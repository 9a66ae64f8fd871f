/*
 * Lists doctor contacts that match a search and opens a contact's details on tap. The host pushes
 * results through refresh, which keeps the search text and, once the fragment is attached, passes
 * the list to setData. setData refills doctors, the list the adapter was built over, and switches
 * between the normal and no-data states.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ContactDetailsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SearchDoctorAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorFragmentV2 extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.recy_search_doctor)
    RecyclerView recySearchDoctor;

    private SearchDoctorAdapter adapter;
    private List<SearchAllBean.ContactsListBean> doctors = new ArrayList<>();
    private String searchText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    protected View getLoadingTargetView() {
        // getView() is dereferenced directly, so this needs the fragment's view to exist already.
        return getView().findViewById(R.id.recy_search_doctor);
    }

    @Override
    protected void initViewAndData() {
        recySearchDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchDoctorAdapter(R.layout.search_doctor_item, doctors);
        adapter.setOnItemClickListener(this);
        recySearchDoctor.setAdapter(adapter);
    }




    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's own data, so every item there must be a ContactsListBean.
        SearchAllBean.ContactsListBean listBean =  (SearchAllBean.ContactsListBean) adapter.getData().get(position);
        // Opens the details screen keyed by the contact's IM user name, with request code 200.
        startActivityForResult(new Intent(getContext(), ContactDetailsActivity.class)
                .putExtra("imUserId",listBean.getIm_user_name()),200);
    }

    /**
     * The text is kept even when the fragment is detached, but newDatas is dropped then, so the
     * caller must send the results again later.
     */
    public void refresh(String searchText, List<SearchAllBean.ContactsListBean> newDatas) {
        this.searchText = searchText;
        if (getActivity() == null)
            return;
        setData(newDatas);
    }

    private void setData(List<SearchAllBean.ContactsListBean> newDatas) {
        // Text that DataTool.isNullString flags changes nothing; an empty result shows the no-data
        // state but leaves the earlier rows in doctors.
        if (!DataTool.isNullString(searchText)) {
            if (!DataTool.isEmpty(newDatas)) {
                showNormal();
                doctors.clear();
                doctors.addAll(newDatas);
                adapter.setList(doctors);
            } else {
                showNoData();
            }
        }
    }

}
