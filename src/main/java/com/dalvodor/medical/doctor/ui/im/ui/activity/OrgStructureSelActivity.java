/*
 * Lets the user walk a hospital and department tree and tick doctors, then adds the ticked doctors
 * to the group whose id comes in the "id" intent extra. `departmentIndexList` is the breadcrumb
 * path shown in `customHsv`. Drilling into a row appends a crumb, and tapping a crumb or pressing
 * back cuts the path and reloads by crumb type: 0 loads a department's subdepartments and doctors,
 * 2 loads the hospital list, and any other type loads a hospital's departments. Each load clears
 * `departmentList` and `departmentUserList` before the request, then fills them on the reply.
 * Ticked doctors live in `allUname`, keyed by IM user name, which the list adapter receives.
 * Departments ticked as a whole go into `allCache`, so they stay checked when their list is loaded
 * again.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.MyGroupsBean;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.dalvodor.medical.doctor.bean.SerializableOrgUserMap;
import com.dalvodor.medical.doctor.httputils.AddGroupChatRequest;
import com.dalvodor.medical.doctor.httputils.OrgDeptAndDoctor;
import com.dalvodor.medical.doctor.httputils.OrgGetDeptListRequest;
import com.dalvodor.medical.doctor.httputils.OrgHospitalRequest;
import com.dalvodor.medical.doctor.httputils.UnameBydeptOrHopId;
import com.dalvodor.medical.doctor.ui.im.bean.DepartmentAndHopBean;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.CustomListSelAdapter;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.DepartmentRefreshFooterSelAdapter;
import com.dalvodor.medical.doctor.widget.CustomHorizontalSelScrollview;
import com.dalvodor.medical.doctor.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择联系人创建群组
 **/
public class OrgStructureSelActivity extends BaseActivity {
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
    /**
     * The empty default means the completion button sends nothing unless the intent supplied an
     * id.
     */
    private String groupid = "";
    /**
     * The starting root crumb, with type 1; `initDataHospital` replaces it with a type 2 root once
     * hospitals arrive.
     */
    private DepartmentAndHopBean departmentBean1;
    @BindView(R.id.custom_hsv)
    CustomHorizontalSelScrollview customHsv;
    @BindView(R.id.rv)
    RecyclerView rv;
    //表示是否是最后一页
    private boolean isLastPage;
    private int lastVisibleItem;
    private CustomListSelAdapter customListAdapter;
    /**
     * Department id sent by `initData`; it is set whenever a department crumb or row is opened.
     */
    private String companyId = "0";
    private String companyHosId = "";
    //完成创建
    @BindView(R.id.complete_creation_tv)
    TextView completeCreationTv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.sel_tv)
    TextView selTv;

    /**
     * Breadcrumb path, in which index 0 is always the root and the last entry is the level on
     * screen.
     */
    private List<DepartmentAndHopBean> departmentIndexList = new ArrayList<>();
    /**
     * Rows of the current level; they are cleared before every reload so stale rows never show
     * while a request is pending.
     */
    private List<OrgItemRequest.DataBean.DeptListBean> departmentList = new ArrayList<>();
    private List<OrgItemRequest.DataBean.DoctorListBean> departmentUserList = new ArrayList<>();
    private DepartmentRefreshFooterSelAdapter refreshAdapter;
    /**
     * Keying by IM user name means a doctor ticked both alone and through a department is stored
     * once, and the later put wins.
     */
    private Map<String, OrgItemRequest.DataBean.DoctorListBean> allUname = new HashMap<>();
    //缓存选中科室/医院的列表
    private List<OrgItemRequest.DataBean.DeptListBean> allCache = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_org_structure_sel;
    }

    @Override
    protected void initViewAndData() {
        rightTv.setVisibility(View.VISIBLE);
        // The "关闭" text button closes the screen straight away, unlike the toolbar back arrow
        // below.
        rightTv.setText("关闭");
        tvTitle.setText("发起群聊");
        groupid = getIntent().getStringExtra("id");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back at the root crumb closes the screen; at any deeper crumb it moves one level
                // up, for example from index 2 to index 1.
                if (customListAdapter != null) {
                    if (customListAdapter.getCurrentPosition() == 0) {
                        finish();
                    } else {
                        refreshCustomListAdapter(customListAdapter.getCurrentPosition() - 1);
                    }
                }
            }
        });
        //初始化列表
        //线性布局
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        // The layout manager is the subclass that tolerates index errors during layout, since the
        // row lists are cleared and refilled around notifications.
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new SimpleDividerItemDecoration(OrgStructureSelActivity.this));
        //默认 通讯录
        departmentBean1 = new DepartmentAndHopBean("通讯录", " ", 1);
        departmentIndexList.add(departmentBean1);
        //自定义 标题
        customListAdapter = new CustomListSelAdapter(this, R.layout.item_contacts_list_title_custom, departmentIndexList, new CustomListSelAdapter.DepartmentSelIndexCallback() {
            @Override
            public void onIndexClick(Integer i) {
                // Tapping the crumb already shown does nothing, which avoids a needless reload.
                if (i != customListAdapter.getCurrentPosition()) {
                    refreshCustomListAdapter(i);
                }
            }
        });
        customHsv.setAdapter(customListAdapter);
        //选择联系人
        refreshAdapter = new DepartmentRefreshFooterSelAdapter(this, allUname, departmentList, departmentUserList, new DepartmentRefreshFooterSelAdapter.DepartmentItemCallback() {
            @Override
            public void onUserClick(String s) {
            }

            @Override
            public void onDepartmentClick(int position, boolean isChecked, OrgItemRequest.DataBean.DeptListBean departmentBean) {
                //科室下的医生
                getUnameBydeptOrHopid(departmentBean, isChecked);
            }

            @Override
            public void onXiajiClick(int position) {
                // The row's own drill-down control opens that hospital or department as a new
                // level.
                doDepartmentClick(position);
            }

            @Override
            public void onUserPick(Boolean status, OrgItemRequest.DataBean.DoctorListBean user) {
                // A single doctor pick changes only that doctor's key; the counter and button are
                // then refreshed.
                if (status) {
                    allUname.put(user.getIm_user_name(), user);
                } else {
                    allUname.remove(user.getIm_user_name());
                }
                showInfo(allUname);
            }
        });
        // The first load shows the hospital list at the root level.
        rv.setAdapter(refreshAdapter);
        //初始化数据
        initDataHospital();
    }

    private void showInfo(Map<String, OrgItemRequest.DataBean.DoctorListBean> allUname) {
        // With three doctors ticked, the format string receives "已选择:" and 3; the exact text
        // depends on the `org_name_number` resource.
        String nums = String.format(getResources().getString(R.string.org_name_number), "已选择:", Integer.valueOf(allUname.size()));
        selTv.setText(nums);
        // The enabled-looking background appears only when at least one doctor is ticked; the
        // click handler itself does not check the count.
        if (allUname.size() > 0) {
            completeCreationTv.setBackgroundResource(R.drawable.complete_creation_btn);
        } else {
            completeCreationTv.setBackgroundResource(R.drawable.uncomplete_creation_btn);
        }
    }

    //初始化医院数据
    private void initDataHospital() {
        // Fetches the hospital list as the root level. A null or empty reply leaves the rows
        // empty, since the callers have already cleared them.
        OrgHospitalRequest request = new OrgHospitalRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<OrgItemRequest.DataBean.DeptListBean>>() {
            @Override
            public void onResult(List<OrgItemRequest.DataBean.DeptListBean> deptListBeans) {
                if (deptListBeans != null && deptListBeans.size() > 0) {
                    departmentList.clear();
                    departmentList.addAll(deptListBeans);
                    // Cached whole-department selections are checked again before the list is
                    // shown.
                    selectDeptDateByDeptid(departmentList);
                    // A successful load also resets the breadcrumb to a single type 2 root, so
                    // tapping the root later reloads hospitals.
                    departmentIndexList.clear();
                    DepartmentAndHopBean rootBean = new DepartmentAndHopBean("通讯录", " ", 2);
                    departmentIndexList.add(rootBean);
                }
                // `notifyDataSetChanged` is sent through `runOnUiThread`, so the adapter is told
                // of the change on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLastPage = true;
                        refreshAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String result) {
                super.onFailed(result);
            }
        });

    }

    /**
     * Looks up the doctors under a department or hospital and adds or removes all of them at once.
     * When the reply is empty, nothing changes, including the row's selected flag. Unticking
     * removes every returned doctor, even one ticked alone before. For example, if A was picked
     * singly and then department {A, B} is ticked and unticked, neither A nor B remains.
     */
    private void getUnameBydeptOrHopid(OrgItemRequest.DataBean.DeptListBean departmentBean, Boolean status) {
        UnameBydeptOrHopId request = new UnameBydeptOrHopId();
        request.deptId = departmentBean.getDept_id();
        request.hospitalId = departmentBean.getHospital_id();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<List<OrgItemRequest.DataBean.DoctorListBean>>() {
            @Override
            public void onResult(List<OrgItemRequest.DataBean.DoctorListBean> itemListBeans) {
                if (itemListBeans.size() > 0) {
                    // The shared selection and cache are changed inside `runOnUiThread`, the same
                    // thread that handles the pick callbacks.
                    runOnUiThread(() -> {
                        if (status) {
                            for (int i = 0; i < itemListBeans.size(); i++) {
                                allUname.put(itemListBeans.get(i).getIm_user_name(), itemListBeans.get(i));
                            }
                            departmentBean.setSelected(status);
                            // Recorded only on tick, so `selectDeptDateByDeptid` can restore the
                            // check after the level is reloaded.
                            allCache.add(departmentBean);
                        } else {
                            for (int i = 0; i < itemListBeans.size(); i++) {
                                allUname.remove(itemListBeans.get(i).getIm_user_name());
                            }
                            departmentBean.setSelected(status);
                            // Both branches remove by dept_id; the index steps back after each
                            // removal so the entry that follows is checked too.
                            if (departmentBean.getType().equals("dept")) {//当为科室时，只需要把科室id删除就行了
                                for (int i = 0; i < allCache.size(); i++) {
                                    if (allCache.get(i).getDept_id().equals(departmentBean.getDept_id())) {
                                        allCache.remove(i--);
                                    }
                                }
                            } else {
                                for (int i = 0; i < allCache.size(); i++) {
                                    if (allCache.get(i).getDept_id().equals(departmentBean.getDept_id())) {
                                        allCache.remove(i--);
                                    }
                                }
                            }
                            allCache.remove(departmentBean);
                        }
                        // The counter updates only after the whole batch has been applied.
                        showInfo(allUname);
                    });
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String result) {
                super.onFailed(result);
            }
        });
    }

    private void initData() {
        //根据Deptid获取科室和医生
        OrgDeptAndDoctor request = new OrgDeptAndDoctor();
        // Loads the subdepartments and doctors of `companyId`. Each list is replaced only when the
        // reply holds entries for it, so a level with no doctors keeps the cleared, empty doctor
        // list.
        request.deptId = companyId;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<OrgItemRequest.DataBean>() {
            @Override
            public void onResult(OrgItemRequest.DataBean dataBeans) {
                if (dataBeans.getDeptList() != null && !dataBeans.getDeptList().isEmpty()) {
                    departmentList.clear();
                    departmentList.addAll(dataBeans.getDeptList());
                    selectDeptDateByDeptid(departmentList);
                }

                if (dataBeans.getDoctorList() != null && !dataBeans.getDoctorList().isEmpty()) {
                    departmentUserList.clear();
                    departmentUserList.addAll(dataBeans.getDoctorList());
                    //已经选择的用户  在医生列表中 过滤出来  更改选择状态
                    for (int i = 0; i < departmentUserList.size(); i++) {
                        for (Map.Entry<String, OrgItemRequest.DataBean.DoctorListBean> entry : allUname.entrySet()) {
                            if (departmentUserList.get(i).getIm_user_name().equals(entry.getKey())) {
                                departmentUserList.get(i).setSelected(true);
                            }
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLastPage = true;
                        refreshAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String result) {
                super.onFailed(result);
            }
        });
    }

    /**
     * 把医院列表的缓存中的式样选中  根据id
     */
    private void selectDeptDateByDeptid(List<OrgItemRequest.DataBean.DeptListBean> departmentList) {
        // Marks a row checked only when both `dept_id` and type match a cached entry, so a
        // hospital and a department that share an id do not check each other. It only ever sets
        // the flag to true.
        for (int i = 0; i < allCache.size(); i++) {
            for (int j = 0; j < departmentList.size(); j++) {
                if (departmentList.get(j).getDept_id().equals(allCache.get(i).getDept_id())
                        && departmentList.get(j).getType().equals(allCache.get(i).getType())) {
                    //更改选择状态
                    departmentList.get(j).setSelected(true);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and the `@OnClick` handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.complete_creation_tv, R.id.right_tv, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                finish();
                break;
            case R.id.complete_creation_tv:
                // Without a group id, the tap is ignored and no request is made.
                if (!groupid.isEmpty()) {
                    addGroupChat(allUname);
                }
                break;
            case R.id.rl_search://搜索
                // Request code 100 is the one `onActivityResult` accepts to merge the search
                // screen's picks.
                jumpToForResult(OrgUserSelActivity.class, 100);
                break;
            default:
                break;
        }
    }

    /**
     * 添加会话成员
     */
    private void addGroupChat(Map<String, OrgItemRequest.DataBean.DoctorListBean> map) {
        // Joins the IM names of all selected doctors with commas, cutting the trailing comma: {a,
        // b} becomes "a,b". The order follows HashMap iteration, not pick order. An empty map
        // sends an empty string. On success the screen shows a toast and closes.
        StringBuffer sb = new StringBuffer();
        AddGroupChatRequest request = new AddGroupChatRequest();
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            sb.append((((OrgItemRequest.DataBean.DoctorListBean) entry.getValue()).getIm_user_name() + ","));
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        request.id = groupid;
        request.usernames = sb.toString();
        // The current user's IM name is read from the "USERDATA" preferences under "userName".
        request.im_user_name = SharedPreferencesUtil.getString("USERDATA", "userName");
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<MyGroupsBean>() {
            @Override
            public void onResult(MyGroupsBean myGroupsBean) {
                showToast("添加成功");
                finish();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String result) {
                super.onFailed(result);
            }
        });
    }

    /**
     * 创建一个继承自LinearLayoutManager的子类然后 捕获异常
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        /**
         * Lays out rows like a plain vertical `LinearLayoutManager`.
         */
        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An `IndexOutOfBoundsException` during layout is logged and that layout pass is
            // dropped, instead of crashing the app when the lists changed before the adapter was
            // told.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("info", "meet a IOOBE in RecyclerView");
            }
        }
    }

    /**
     * 机构列表上部的切换
     **/
    private void refreshCustomListAdapter(Integer integer) {
        // Cuts the path back to the tapped crumb and reloads that level. For example, [root, H,
        // D1, D2] with index 1 tapped becomes [root, H]; H has type 1, so `initDataDeptByHos` is
        // called with H's id. Type 0 also sets `companyId`, and type 2 reloads hospitals.
        DepartmentAndHopBean bean = departmentIndexList.get(integer);
        if (bean.getType() == 0) {
            companyId = bean.getId();
            // `subList` is only a view over `departmentIndexList`, so it is copied before the
            // backing list is cleared; reading the view after `clear` would fail.
            List<DepartmentAndHopBean> subList = departmentIndexList.subList(0, integer + 1);
            List<DepartmentAndHopBean> arrList = new ArrayList<DepartmentAndHopBean>(subList);
            departmentIndexList.clear();
            departmentIndexList.addAll(arrList);
            customListAdapter.notifyDataSetChanged();
            // The scroll view is refilled from the adapter so the shorter path is redrawn as well
            // as notified.
            customHsv.fillViewWithAdapter(customListAdapter);
            //refresh current list
            departmentList.clear();
            departmentUserList.clear();
            refreshAdapter.notifyDataSetChanged();
            initData();
        } else if (bean.getType() == 2) {
            List<DepartmentAndHopBean> subList = departmentIndexList.subList(0, integer + 1);
            List<DepartmentAndHopBean> arrList = new ArrayList<DepartmentAndHopBean>(subList);
            departmentIndexList.clear();
            departmentIndexList.addAll(arrList);
            customListAdapter.notifyDataSetChanged();
            customHsv.fillViewWithAdapter(customListAdapter);
            //refresh current list
            departmentList.clear();
            departmentUserList.clear();
            refreshAdapter.notifyDataSetChanged();
            initDataHospital();
        } else {
            List<DepartmentAndHopBean> subList = departmentIndexList.subList(0, integer + 1);
            List<DepartmentAndHopBean> arrList = new ArrayList<DepartmentAndHopBean>(subList);
            departmentIndexList.clear();
            departmentIndexList.addAll(arrList);
            customListAdapter.notifyDataSetChanged();
            customHsv.fillViewWithAdapter(customListAdapter);
            //refresh current list
            departmentList.clear();
            departmentUserList.clear();
            refreshAdapter.notifyDataSetChanged();
            initDataDeptByHos(bean.getId());
        }

    }

    private void doDepartmentClick(int position) {
        // A "hospital" row opens a type 1 crumb keyed by `hospital_id`; any other row opens a type
        // 0 crumb keyed by `dept_id` and sets `companyId`.
        OrgItemRequest.DataBean.DeptListBean departmentBean = departmentList.get(position);
        if (departmentBean != null) {
            if (departmentBean.getType().equals("hospital")) {
                DepartmentAndHopBean customBean = new DepartmentAndHopBean(departmentBean.getName(), departmentBean.getHospital_id(), 1);
                departmentIndexList.add(customBean);
                customListAdapter.notifyDataSetChanged();
                customHsv.fillViewWithAdapter(customListAdapter);

                // After 100 ms the header scrolls to its right end so the new crumb is visible.
                // `post` brings the scroll back to the main thread, because `TimerTask` runs on
                // the timer's own thread.
                Timer timer = new Timer();
                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        customHsv.post(() -> customHsv.fullScroll(View.FOCUS_RIGHT));
                    }
                };
                timer.schedule(timerTask, 100);
                //refresh current list
                departmentList.clear();
                // Rows are cleared and notified before the request, so the old level disappears at
                // once.
                departmentUserList.clear();
                refreshAdapter.notifyDataSetChanged();
                initDataDeptByHos(departmentBean.getHospital_id());
            } else {
                companyId = departmentBean.getDept_id();
                DepartmentAndHopBean customBean = new DepartmentAndHopBean(departmentBean.getName(), departmentBean.getDept_id(), 0);
                departmentIndexList.add(customBean);
                customListAdapter.notifyDataSetChanged();
                customHsv.fillViewWithAdapter(customListAdapter);

                Timer timer = new Timer();
                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        customHsv.post(() -> customHsv.fullScroll(View.FOCUS_RIGHT));
                    }
                };
                timer.schedule(timerTask, 100);
                //refresh current list
                departmentList.clear();
                departmentUserList.clear();
                refreshAdapter.notifyDataSetChanged();
                initData();
            }
        }
    }

    private void initDataDeptByHos(String hosid) {
        // Loads a hospital's departments and doctors. It merges results the same way as
        // `initData`, but the request is keyed by hospital id, not `companyId`.
        OrgGetDeptListRequest request = new OrgGetDeptListRequest();
        request.hospitalId = hosid;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<OrgItemRequest.DataBean>() {

            @Override
            public void onResult(OrgItemRequest.DataBean dataBeans) {
                if (dataBeans.getDeptList() != null && !dataBeans.getDeptList().isEmpty()) {
                    departmentList.clear();
                    departmentList.addAll(dataBeans.getDeptList());
                    selectDeptDateByDeptid(departmentList);
                }
                if (dataBeans.getDoctorList() != null && !dataBeans.getDoctorList().isEmpty()) {
                    departmentUserList.clear();
                    departmentUserList.addAll(dataBeans.getDoctorList());
                    //已经选择的用户  在医生列表中 过滤出来  更改选择状态
                    for (int i = 0; i < departmentUserList.size(); i++) {
                        for (Map.Entry<String, OrgItemRequest.DataBean.DoctorListBean> entry : allUname.entrySet()) {
                            if (departmentUserList.get(i).getIm_user_name().equals(entry.getKey())) {
                                departmentUserList.get(i).setSelected(true);
                            }
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLastPage = true;
                        refreshAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String result) {
                super.onFailed(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result (code 100, OK) is handled. The returned picks are merged
        // with `putAll`, so nothing already selected is removed, and a returned bean replaces one
        // under the same IM name.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            SerializableOrgUserMap serializableMap = (SerializableOrgUserMap) bundle.getSerializable("allUname");
            if (serializableMap != null) {
                Map<String, OrgItemRequest.DataBean.DoctorListBean> allUname1 = serializableMap.getMap();
                if (allUname1 != null) {
                    allUname.putAll(allUname1);
                }
            }
            showInfo(allUname);
        }
    }
}
