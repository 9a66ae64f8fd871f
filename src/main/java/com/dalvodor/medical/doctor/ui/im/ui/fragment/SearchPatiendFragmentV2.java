/*
 * Lists patients that match a search and opens a one-to-one chat with the tapped patient. refresh
 * keeps the search text and, when the fragment has an activity, passes results to setData. setData
 * refills patients, the list behind the adapter, and shows either the rows or the no-data state.
 * The screen reuses the doctor search layout and item layout.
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
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SearchPatiendAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchPatiendFragmentV2 extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.recy_search_doctor)
    RecyclerView recySearchDoctor;

    private SearchPatiendAdapter adapter;
    private List<SearchAllBean.PatientListBean> patients = new ArrayList<>();
    private String searchText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    protected View getLoadingTargetView() {
        // Dereferences getView() directly, so the view must already exist.
        return getView().findViewById(R.id.recy_search_doctor);
    }

    @Override
    protected void initViewAndData() {
        recySearchDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchPatiendAdapter(R.layout.search_doctor_item, patients);
        adapter.setOnItemClickListener(this);
        recySearchDoctor.setAdapter(adapter);
    }




    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //患者列表
        SearchAllBean.PatientListBean listBean=(SearchAllBean.PatientListBean) adapter.getData().get(position);
        // The tapped PatientListBean, read from the adapter's data at position, supplies the chat
        // extras; userId is the IM user name, and usertype is 1 where the group search passes 3.
        startActivity(new Intent(getContext(), ChatActivity.class)
                .putExtra("nickName",listBean.getNickname())
                .putExtra("usertype",1)
                .putExtra("head_img",listBean.getAvatar())
                .putExtra("patientid",listBean.getPatient_id())
                .putExtra("conversationid",listBean.getIm_contact_id())
                .putExtra("conversationUuid",listBean.getUuid())
                .putExtra("userId", listBean.getIm_user_name()));
    }

    public void refresh(String searchText, List<SearchAllBean.PatientListBean> newDatas) {
        // Saved first so the text survives a detached call, though newDatas is then lost and must
        // be sent again.
        this.searchText = searchText;
        if (getActivity() == null)
            return;
        setData(newDatas);
    }

    private void setData(List<SearchAllBean.PatientListBean> newDatas) {
        // Text flagged by DataTool.isNullString leaves the list untouched; an empty result shows
        // no-data and keeps the previous patients.
        if (!DataTool.isNullString(searchText)) {
            if (!DataTool.isEmpty(newDatas)) {
                showNormal();
                patients.clear();
                patients.addAll(newDatas);
                adapter.setList(patients);
            } else {
                showNoData();
            }
        }
    }

}
