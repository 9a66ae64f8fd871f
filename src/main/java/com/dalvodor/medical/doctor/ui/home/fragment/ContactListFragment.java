/*
 * Shows the contacts tab: entries that open the search, friend, request, group, starred, patient
 * and team screens, a badge with the pending count, and a two-level list of hospitals and their
 * departments. initViewAndData finds the views, wires each entry to onClick and attaches an empty
 * EaseOrganizeAdapter. The first time the fragment becomes visible, addCompanyListViewContent
 * fetches organisation data, getEntity turns it into nodes and the adapter receives them with a
 * header. Events with code 165 update the badge.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.bean.EventData;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrganizeInfoRequest;
import com.dalvodor.medical.doctor.bean.UnreadInfoBean;
import com.dalvodor.medical.doctor.httputils.GetOrganizeRequest;
import com.dalvodor.medical.doctor.ui.im.bean.node.FirstNode;
import com.dalvodor.medical.doctor.ui.im.bean.node.SecondNode;
import com.dalvodor.medical.doctor.ui.im.ui.activity.FriendApplyActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyFriendsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyGroupsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyPatientFriendsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyStarFriendsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.MyTeamsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SearchActivity;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.EaseOrganizeAdapter;
import com.dalvodor.medical.doctor.widget.DragPointView;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表页
 *
 */
public class ContactListFragment extends BaseFragment implements View.OnClickListener {



    /**
     * Badge for the pending count; hidden at zero and capped at "99+" by onEventComming.
     */
    private DragPointView seal_num;
    private ImageView notifyPrompt;

    private RelativeLayout rlSearch, mRlMyFriends, mRlNotify, mRlGroups, mRlStarFriends, mRlPatientFriends, mRlTeams;
    private RecyclerView rv_list;
    /**
     * Created empty in initViewAndData and filled only after the organisation request succeeds.
     */
    private EaseOrganizeAdapter adapter;

    private TextView tv_title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initViewAndData() {

        // getView() must already return the inflated layout here, since every lookup goes through
        // it.
        seal_num = (DragPointView) getView().findViewById(R.id.seal_num);
        rlSearch = (RelativeLayout) getView().findViewById(R.id.rl_search);
        mRlMyFriends = (RelativeLayout) getView().findViewById(R.id.rl_my_friends);
        mRlNotify = (RelativeLayout) getView().findViewById(R.id.rl_notify);
        mRlGroups = (RelativeLayout) getView().findViewById(R.id.rl_groups);
        mRlStarFriends = (RelativeLayout) getView().findViewById(R.id.rl_star_friends);
        mRlPatientFriends = (RelativeLayout) getView().findViewById(R.id.rl_patient_friends);
        mRlTeams = (RelativeLayout) getView().findViewById(R.id.rl_my_teams);

        rv_list = (RecyclerView) getView().findViewById(R.id.rv_list);


        tv_title = (TextView) getView().findViewById(R.id.tvTitle);


        tv_title.setText("通讯录");

        // All seven entries share this fragment as listener; onClick tells them apart by view id.
        rlSearch.setOnClickListener(this);

        mRlMyFriends.setOnClickListener(this);
        mRlNotify.setOnClickListener(this);
        mRlGroups.setOnClickListener(this);
        mRlStarFriends.setOnClickListener(this);
        mRlPatientFriends.setOnClickListener(this);
        mRlTeams.setOnClickListener(this);
        // Vertical list for the hospital and department tree.
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new EaseOrganizeAdapter();


        rv_list.setAdapter(adapter);


    }

    /**
     * Builds one FirstNode per hospital whose children are SecondNodes, one per department, each
     * carrying the department, its name and the hospital's name and id. A null or empty department
     * list yields a hospital node with no children. For example two hospitals, the first with
     * three departments and the second with none, give two FirstNodes holding three and zero
     * children.
     */
    private List<BaseNode> getEntity(List<OrganizeInfoRequest.DataBean> list) {
        List<BaseNode> entity = new ArrayList<>();


        for (int i = 0; i < list.size(); i++) {
            List<BaseNode> second = new ArrayList<>();
            if (list.get(i).getDeptList() != null && !list.get(i).getDeptList().isEmpty()) {
                for (int j = 0; j < list.get(i).getDeptList().size(); j++) {
                    second.add(new SecondNode(list.get(i).getDeptList().get(j), list.get(i).getDeptList().get(j).getDept_name(), list.get(i).getHospital_name(), list.get(i).getHospital_id()));

                }
            }

            entity.add(new FirstNode(second, list.get(i).getHospital_name(), list.get(i).getAvatar()));

        }

        return entity;
    }

    /**
     * Requests the organisation data and shows it in the list when it is non-empty. A null
     * response returns silently, a response without data shows a failure toast, and an empty data
     * list changes nothing.
     */
    private void addCompanyListViewContent() {

        GetOrganizeRequest request = new GetOrganizeRequest();
        BaseProvider.request(new HttpRequest(request).build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                if (o == null) {
                    return;
                }
                OrganizeInfoRequest result = GsonUtil.GsonToBean(o.toString(), OrganizeInfoRequest.class);

                if (result.getData() == null) {
                    Toast.makeText(getActivity(), "获取数据失败!", Toast.LENGTH_SHORT).show();

                } else {
                    if (result.getData().size() > 0) {
                        // Nodes are built on the callback's thread; only the adapter changes are
                        // posted to the UI thread below.
                        List<BaseNode> entity = getEntity(result.getData());
                        Activity activity = getActivity();
                        // No activity means the fragment is detached, so there is nothing to post
                        // to.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View headView = getHeaderView();

                                // Each successful run adds a further header above the nodes.
                                adapter.addHeaderView(headView);
                                adapter.setList(entity);
                            }
                        });


                    }
                }

            }
        });


    }

    private View getHeaderView() {
        // Passing rv_list as parent gives the header its layout params, while false leaves
        // attaching it to the adapter.
        return getLayoutInflater().inflate(R.layout.contactlist_head_view, rv_list, false);
    }


    @Override
    public void onClick(View v) {
        // Each case opens one activity; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.rl_search:

                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.rl_my_friends:

                startActivity(new Intent(getActivity(), MyFriendsActivity.class));
                break;

            case R.id.rl_notify:
                startActivity(new Intent(getActivity(), FriendApplyActivity.class));
                break;

            case R.id.rl_groups:
                startActivity(new Intent(getActivity(), MyGroupsActivity.class));
                break;

            case R.id.rl_star_friends:
                startActivity(new Intent(getActivity(), MyStarFriendsActivity.class));
                break;

            case R.id.rl_patient_friends:
                startActivity(new Intent(getActivity(), MyPatientFriendsActivity.class));
                break;


            case R.id.rl_my_teams:
                startActivity(new Intent(getActivity(), MyTeamsActivity.class));
                break;


        }
    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The list is fetched on first visibility rather than in initViewAndData.
        addCompanyListViewContent();
    }


    @Override
    protected void onEventComming(EventData eventData) {
        // 165: unread info update event
        if (eventData.CODE == 165) {
            // The cast assumes every event with this code carries an UnreadInfoBean.
            UnreadInfoBean unreadInfoBean = (UnreadInfoBean) eventData.DATA;
            // A count of 0 hides the badge, 1 to 99 is shown as is (42 shows "42"), and anything
            // else, such as 150, shows "99+".
            if (unreadInfoBean.getPendingEventsNum()==0){
                seal_num.setVisibility(View.GONE);
            }else if (unreadInfoBean.getPendingEventsNum() > 0 && unreadInfoBean.getPendingEventsNum() < 100) {
                seal_num.setVisibility(View.VISIBLE);
                seal_num.setText(String.valueOf(unreadInfoBean.getPendingEventsNum()));
            } else {
                seal_num.setVisibility(View.VISIBLE);
                seal_num.setText("99+");
            }
        }

    }


}
