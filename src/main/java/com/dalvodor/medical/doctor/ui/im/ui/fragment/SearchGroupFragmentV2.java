/*
 * Lists group chats that match a search and opens the group's chat screen on tap. refresh keeps
 * the search text and, when the fragment has an activity, hands results to setData. setData
 * refills groupList, the list the adapter was built over, and picks the normal or no-data state.
 * It reuses the doctor search layout and its recycler id.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;

import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.bean.SearchAllBean;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.SearchGroupAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupFragmentV2 extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.recy_search_doctor)
    RecyclerView recySearchDoctor;

    private SearchGroupAdapter adapter;
    private List<SearchAllBean.GroupListBean> groupList = new ArrayList<>();
    private String searchText;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    protected View getLoadingTargetView() {
        // Needs the fragment's view to exist, as getView() is used without a check.
        return getView().findViewById(R.id.recy_search_doctor);
    }

    @Override
    protected void initViewAndData() {
        recySearchDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchGroupAdapter(R.layout.search_doctor_item, groupList);
        adapter.setOnItemClickListener(this);
        recySearchDoctor.setAdapter(adapter);
    }




    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //群聊列表
        SearchAllBean.GroupListBean listBean=(SearchAllBean.GroupListBean) adapter.getData().get(position);
        // Builds a group chat intent from the tapped GroupListBean: the group id goes in as userId
        // and the record's own id as groupid, along with the name and the conversation ids;
        // usertype is 3 here.
        Intent intent=new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatType",EaseConstant.CHATTYPE_GROUP);
        intent.putExtra("userId",listBean.getGroup_id());
        intent.putExtra("nickName", listBean.getName());
        intent.putExtra("groupid", listBean.getId());
        intent.putExtra("conversationid",listBean.getIm_contact_id());
        intent.putExtra("conversationUuid",listBean.getUuid());
        intent.putExtra("usertype", 3);
        startActivity(intent);
    }

    public void refresh(String searchText, List<SearchAllBean.GroupListBean> newDatas) {
        // The text is saved even while detached, but the results from that call are discarded, so
        // they must be sent again later.
        this.searchText = searchText;
        if (getActivity() == null)
            return;
        setData(newDatas);
    }

    private void setData(List<SearchAllBean.GroupListBean> newDatas) {
        // Nothing changes for text that DataTool.isNullString flags; an empty result shows no-data
        // without clearing groupList.
        if (!DataTool.isNullString(searchText)) {
            if (!DataTool.isEmpty(newDatas)) {
                showNormal();
                groupList.clear();
                groupList.addAll(newDatas);
                adapter.setList(groupList);
            } else {
                showNoData();
            }
        }
    }

}
