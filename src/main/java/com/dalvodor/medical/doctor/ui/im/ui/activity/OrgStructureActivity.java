/*
 * Keeps the breadcrumb in departmentIndexList, which is given to CustomListSelAdapter, and the
 * page content in departmentList and departmentUserList, which are given to
 * DepartmentRefreshFooterAdapter. All three lists are final, so they are only ever edited in
 * place. initData always loads the crumb at customListAdapter.getCurrentPosition(), so every
 * navigation step edits the breadcrumb first and then calls initData. Entering a sub-department
 * appends a crumb, while a crumb click or back truncates the breadcrumb. A result replaces both
 * content lists and then sets the footer to LOADING_END.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.dalvodor.medical.doctor.httputils.OrgDeptAndDoctor;
import com.dalvodor.medical.doctor.ui.im.bean.DepartmentAndHopBean;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.CustomListSelAdapter;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.DepartmentRefreshFooterAdapter;
import com.dalvodor.medical.doctor.widget.CustomHorizontalScrollview;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;

/**
 * Browses one department of the organisation (opened from a department of the contacts tab):
 * its sub-departments and doctors, a breadcrumb of the departments entered, pull to refresh. A
 * sub-department is entered, a doctor opens the contact details, a crumb or back goes up.
 */
public class OrgStructureActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.custom_hsv)
    CustomHorizontalScrollview customHsv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Breadcrumb of entered departments; index 0 is the department the screen was opened for.
     */
    private final List<DepartmentAndHopBean> departmentIndexList = new ArrayList<>();
    /**
     * Sub-departments of the current crumb, refilled in place on every load.
     */
    private final List<OrgItemRequest.DataBean.DeptListBean> departmentList = new ArrayList<>();
    private final List<OrgItemRequest.DataBean.DoctorListBean> departmentUserList = new ArrayList<>();
    private CustomListSelAdapter customListAdapter;
    private DepartmentRefreshFooterAdapter refreshAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_org_structure;
    }

    @Override
    protected void initViewAndData() {
        String orgName = getIntent().getStringExtra("orgName");
        String companyName = getIntent().getStringExtra("companyName");
        String companyId = getIntent().getStringExtra("companyId");
        tvTitle.setText(orgName);
        rightTv.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        // mToolbar comes from BaseActivity. Its navigation icon goes through onBackPressed, so it
        // climbs one crumb instead of closing straight away.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first crumb uses companyName and companyId with type 0; orgName is only shown as the
        // title.
        departmentIndexList.add(new DepartmentAndHopBean(companyName, companyId, 0));
        customListAdapter = new CustomListSelAdapter(this, R.layout.item_contacts_list_title_custom, departmentIndexList, new CustomListSelAdapter.DepartmentSelIndexCallback() {
            @Override
            public void onIndexClick(Integer i) {
                // Clicking the crumb already in view does nothing, so it causes no reload.
                if (i != customListAdapter.getCurrentPosition()) {
                    refreshCustomListAdapter(i);
                }
            }
        });
        customHsv.setAdapter(customListAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));
        refreshAdapter = new DepartmentRefreshFooterAdapter(this, departmentList, departmentUserList, new DepartmentRefreshFooterAdapter.DepartmentItemCallback() {
            @Override
            public void onUserClick(String im_user_name) {
                // The doctor is passed to ContactDetailsActivity by IM user name alone.
                startActivity(new Intent(OrgStructureActivity.this, ContactDetailsActivity.class).putExtra("imUserId", im_user_name));
            }

            @Override
            public void onDepartmentClick(int postion) {
                // The clicked position is used as an index into departmentList.
                OrgItemRequest.DataBean.DeptListBean dept = departmentList.get(postion);
                // The entered sub-department becomes a new last crumb, also of type 0.
                departmentIndexList.add(new DepartmentAndHopBean(dept.getName(), dept.getDept_id(), 0));
                customListAdapter.notifyDataSetChanged();
                // Rebuilds the crumb row in customHsv from the adapter's updated data.
                customHsv.fillViewWithAdapter(customListAdapter);
                // Posted so the scroll to the far right runs after layout, once the row's width
                // includes the new crumb.
                customHsv.post(new Runnable() {
                    @Override
                    public void run() {
                        customHsv.fullScroll(View.FOCUS_RIGHT);
                    }
                });
                // Loads the crumb the adapter now reports as current.
                initData();
            }
        });
        rv.setAdapter(refreshAdapter);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    @Override
    public void onBackPressed() {
        // At the first crumb, back closes the screen. Deeper down it truncates to the parent:
        // current position 2 of [A, B, C] gives index 1, which keeps [A, B].
        if (customListAdapter.getCurrentPosition() == 0) {
            finish();
        } else {
            refreshCustomListAdapter(customListAdapter.getCurrentPosition() - 1);
        }
    }

    /** Cuts the breadcrumb back to the crumb at this index and loads that department. */
    private void refreshCustomListAdapter(int index) {
        // subList is a view backed by departmentIndexList, so it is copied before clear();
        // clearing first would empty the kept crumbs too. For example, index 1 of [A, B, C] keeps
        // [A, B].
        List<DepartmentAndHopBean> kept = new ArrayList<>(departmentIndexList.subList(0, index + 1));
        // Cleared and refilled rather than replaced, because the adapter was given this list
        // object.
        departmentIndexList.clear();
        departmentIndexList.addAll(kept);
        customListAdapter.notifyDataSetChanged();
        customHsv.fillViewWithAdapter(customListAdapter);
        initData();
    }

    /** Loads the sub-departments and doctors of the current crumb's department. */
    private void initData() {
        OrgDeptAndDoctor request = new OrgDeptAndDoctor();
        // The request targets whichever crumb the adapter reports as current.
        request.deptId = departmentIndexList.get(customListAdapter.getCurrentPosition()).getId();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<OrgItemRequest.DataBean>() {
            @Override
            public void onResult(OrgItemRequest.DataBean dataBean) {
                // The refresh spinner is stopped on every outcome, even for loads that no pull
                // started.
                srl.setRefreshing(false);
                // Both lists are cleared even when the response carries neither, so an empty
                // department shows no rows left over from the previous one.
                departmentList.clear();
                departmentUserList.clear();
                if (dataBean.getDeptList() != null) {
                    departmentList.addAll(dataBean.getDeptList());
                }
                if (dataBean.getDoctorList() != null) {
                    departmentUserList.addAll(dataBean.getDoctorList());
                }
                // The only adapter call made after the lists change.
                refreshAdapter.changeMoreStatus(DepartmentRefreshFooterAdapter.LOADING_END);
            }

            @Override
            public void onError(String msg) {
                srl.setRefreshing(false);
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                srl.setRefreshing(false);
                showToast(msg);
            }
        });
    }
}
