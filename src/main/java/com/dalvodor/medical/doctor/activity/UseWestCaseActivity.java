/*
 * Lets the user pick one prescription template group from a paged server list and apply it to a
 * prescription. The prescription uuid, a group uuid, a store id and a type arrive as intent
 * extras. loadingDate fetches pages of ten groups into GroupRecordsBeans and adds one empty drug
 * list per group to ChildMedList; both lists are shared by reference with useCaseAdapter and must
 * stay index-aligned. Tapping a group fetches its drugs through GetGroupData and only then expands
 * it. The check boxes keep a single selection in SelectGroupId, which the confirm button sends
 * through submitMoBanData.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.getDrugRequest;
import com.dalvodor.medical.doctor.network.CustomExpandableListView;
import com.dalvodor.medical.doctor.network.RecipeMoBanRequest;
import com.dalvodor.medical.doctor.network.RequestCaseList;
import com.dalvodor.medical.doctor.network.UserWestBean;
import com.dalvodor.medical.doctor.network.UserWestChildBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four bound view fields are filled by UseWestCaseActivity_ViewBinding, so they stay
 * non-private and must keep these ids.
 */
public class UseWestCaseActivity extends BaseActivity {
    @BindView(R.id.use_lv)
    CustomExpandableListView use_lv;
    @BindView(R.id.use_case_refresh)
    SmartRefreshLayout use_case_refresh;
    @BindView(R.id.btn_use_select)
    Button btn_use_select;
    @BindView(R.id.ibt_use_finish)
    ImageButton ibt_use_finish;
    private String type;
    private String storeId;
    private String prescriptionUuid;
    private String groupUuid;

    /**
     * Number of the last requested page, starting at 1; load-more raises it before requesting, and
     * a failed request lowers it again.
     */
    private int page = 1;
    private Context context = this;
    private useCaseAdapter caseAdapter;
    /**
     * Drug lists per group, index-aligned with GroupRecordsBeans: entry i holds the drugs of group
     * i and stays empty until that group is first opened.
     */
    private List<List<UserWestChildBean.DataBean.MedListBean>> ChildMedList = new ArrayList<>();
    private List<UserWestBean.RecordsBean> GroupRecordsBeans = new ArrayList<>();
    /**
     * Group id of the checked template; the empty string means nothing is checked and blocks the
     * confirm button.
     */
    private String SelectGroupId = "";//选中的模板id

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.use_case_activity;
    }

    @Override
    protected void initViewAndData() {
        // Any of the four extras may be absent and then stays null; they are passed unchanged into
        // the list and submit requests.
        prescriptionUuid = getIntent().getStringExtra("prescriptionUuid");
        type = getIntent().getStringExtra("type");
        storeId = getIntent().getStringExtra("storeId");
        groupUuid = getIntent().getStringExtra("groupUuid");

        // The adapter keeps references to these two lists, so each later clear or addAll here is
        // what the list view shows after notifyDataSetChanged.
        caseAdapter = new useCaseAdapter(context, GroupRecordsBeans, ChildMedList);
        use_lv.setAdapter(caseAdapter);
        // The first page is requested before the listeners are attached; its reply arrives
        // asynchronously.
        loadingDate(page);
        initListner();
    }

    private void initListner() {
        // 设置去除默认图标
        use_lv.setGroupIndicator(null);
        // 设置去除默认分割线
        use_lv.setDivider(null);

        use_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true below consumes the click, so the view never expands a group by
                // itself; expansion happens only in GetGroupData once the drugs have arrived.
                if (use_lv.isGroupExpanded(groupPosition)) {
                    //收起分组
                    use_lv.collapseGroup(groupPosition);
                } else {
                    //展开分组前先加载该组的药品
                    String StoreId = "" + ((UserWestBean.RecordsBean) caseAdapter.getGroup(groupPosition)).getStoreId();
                    if (!TextUtils.isEmpty(StoreId)) {
                        // The id is read from the activity's list at the tapped position; it is
                        // sent with the request and compared again when the reply arrives.
                        String groupId = GroupRecordsBeans.get(groupPosition).getGroupId();
                        GetGroupData(groupId, groupPosition);
                    }
                }
                return true;
            }
        });

        caseAdapter.setCheckListener(new useCaseAdapter.onItemCheckListener() {
            @Override
            public void onCheckClick(int position) {
                // Single selection: every group is cleared first and only the tapped one is set to
                // 1, e.g. tapping group 2 after group 0 leaves only index 2 checked.
                for (int i = 0; i < GroupRecordsBeans.size(); i++) {
                    GroupRecordsBeans.get(i).setCheckState(0);
                }
                GroupRecordsBeans.get(position).setCheckState(1);
                SelectGroupId = GroupRecordsBeans.get(position).getGroupId();
                caseAdapter.notifyDataSetChanged();
            }
        });

        btn_use_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty SelectGroupId means no template was checked, so a toast is shown
                // instead of a request.
                if (SelectGroupId.length() == 0) {
                    showToast("请选择处方模板");
                } else {
                    submitMoBanData();
                }
            }
        });

        ibt_use_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        use_case_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Both lists and the selection are cleared together to keep them aligned, and the
                // adapter is notified before the new page-1 request so no old rows stay on screen.
                GroupRecordsBeans.clear();
                ChildMedList.clear();
                SelectGroupId = "";
                caseAdapter.notifyDataSetChanged();
                loadingDate(page);
            }
        });
        use_case_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it; page is reverted if the
                // request fails.
                page = page + 1;
                loadingDate(page);
            }
        });

    }

    /**
     * Sends the checked group id with the prescription and group uuids; only a JSON reply with
     * code 200 closes the screen, and other codes show the reply's msg if it is non-empty.
     */
    private void submitMoBanData() {

        RequestCaseList request = new RequestCaseList();
        request.group_id = "" + SelectGroupId;
        request.prescriptionUuid = prescriptionUuid;
        request.group_uuid = groupUuid;

        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "确认选择  data =" + data);
                if (data != null && data.toString().length() > 0) {
                    try {
                        JSONObject datas = new JSONObject(data.toString());
                        if (datas.getInt("code") == 200) {
                            // Result code 100 tells the caller that the template was applied.
                            setResult(100);
                            finish();
                        } else {
                            String msg = datas.getString("msg");
                            if (null != msg && msg.length() > 0) {
                                showToast(msg);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or that lacks code or msg, is only logged, and
                        // the screen stays open.
                        e.printStackTrace();
                    }
                }
            }

            // Error and failure messages from the request layer are logged and shown as toasts.
            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
                showToast(error);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                Log.d("data", "onFailed=" + errorMsg);
                showToast(errorMsg);
            }
        });
    }

    /**
     * Requests one page of template groups, ten per page, for the store and type extras, and
     * appends the records. The parameter shadows the page field, and the error callbacks compare
     * the two.
     */
    private void loadingDate(int page) {
        RecipeMoBanRequest request = new RecipeMoBanRequest();
        request.current = "" + page;
        request.size = "10";
        request.storeId = storeId;
        request.type = type;

        BaseProvider.request(new HttpRequest(request).build(UseWestCaseActivity.this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                Log.d("data", "onResult=" + data);
                // An empty reply body adds nothing but still stops the spinners below.
                if (data != null && data.length() > 0) {
                    Gson gson = new Gson();
                    UserWestBean userWestBean = gson.fromJson(data, UserWestBean.class);
                    List<UserWestBean.RecordsBean> records = userWestBean.getRecords();
                    if (records != null && records.size() > 0) {
                        GroupRecordsBeans.addAll(records);
                        // One empty child list is added per new group, so drugs loaded earlier
                        // and earlier check states are kept; only new groups start unchecked.
                        // For example, after page 2 with 10 more rows there are 20 child lists.
                        for (int i = ChildMedList.size(); i < GroupRecordsBeans.size(); i++) {
                            List<UserWestChildBean.DataBean.MedListBean> medListBeans = new ArrayList<>();
                            ChildMedList.add(medListBeans);
                            GroupRecordsBeans.get(i).setCheckState(0);
                        }
                        caseAdapter.notifyDataSetChanged();
                    }
                    // The empty placeholder is shown only when no group has been loaded at all, so
                    // an empty later page leaves the list as it is.
                    if (GroupRecordsBeans.size() == 0) {
                        showNoData();
                    }
                }
                // The refresh and load-more spinners are stopped for every reply body.
                use_case_refresh.finishRefresh();
                use_case_refresh.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The field is lowered only when it is above 1 and still equals the failed page.
                // For example, a failed page-3 load-more sets it back to 2, so the next pull asks
                // for page 3 again; if a refresh has already reset it to 1, it is left alone.
                if (page > 1 && UseWestCaseActivity.this.page == page) {
                    UseWestCaseActivity.this.page = page - 1;
                }
                use_case_refresh.finishRefresh();
                use_case_refresh.finishLoadMore();
                Log.d("data", "onError=" + error);
            }

            // Same page rollback and spinner stop as in onError.
            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                if (page > 1 && UseWestCaseActivity.this.page == page) {
                    UseWestCaseActivity.this.page = page - 1;
                }
                use_case_refresh.finishRefresh();
                use_case_refresh.finishLoadMore();
                Log.d("data", "onFailed=" + errorMsg);
            }
        });
    }

    /**
     * Hands the refresh layout to the base class as its loading target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.use_case_refresh);
    }

    /**
     * Loads the drugs of one group and, if the reply still matches that group, replaces its child
     * list and expands it with animation.
     */
    private void GetGroupData(String groupId, int groupPosition) {
        getDrugRequest request = new getDrugRequest();
        request.id = groupId;
        BaseProvider.request(new HttpRequest(request).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "Object  data =" + data);
                if (data != null && data.toString().length() > 0) {
                    Gson gson = new Gson();
                    UserWestChildBean westChildBean = gson.fromJson(data.toString(), UserWestChildBean.class);
                    // The reply is dropped when any part is missing or the position no longer
                    // holds the same group, e.g. a refresh cleared the lists while the request was
                    // in flight; this keeps drugs from landing in the wrong row or past the end of
                    // the list.
                    if (westChildBean == null || westChildBean.getData() == null
                            || westChildBean.getData().getMedList() == null
                            || groupPosition >= GroupRecordsBeans.size()
                            || groupPosition >= ChildMedList.size()
                            || !TextUtils.equals(groupId, GroupRecordsBeans.get(groupPosition).getGroupId())) {
                        return;
                    }
                    List<UserWestChildBean.DataBean.MedListBean> medList = westChildBean.getData().getMedList();
                    // Clearing first means reopening a group replaces its drugs instead of
                    // appending duplicates.
                    ChildMedList.get(groupPosition).clear();
                    ChildMedList.get(groupPosition).addAll(medList);
                    use_lv.expandGroup(groupPosition, true);
                }
            }

            // On error or failure the group stays collapsed and the message is shown as a toast.
            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
                showToast(error);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                Log.d("data", "onFailed=" + errorMsg);
                showToast(errorMsg);
            }
        });
    }

    /**
     * Two-level adapter: groups are template records and children are their drugs, both read by
     * index from the lists the activity passes in.
     */
    static class useCaseAdapter extends BaseExpandableListAdapter {

        Context context;
        List<UserWestBean.RecordsBean> groupRecordsBeans;
        List<List<UserWestChildBean.DataBean.MedListBean>> childMedList;
        onItemCheckListener checkListener;

        public void setCheckListener(onItemCheckListener checkListener) {
            this.checkListener = checkListener;
        }

        public useCaseAdapter(Context context, List<UserWestBean.RecordsBean> groupRecordsBeans, List<List<UserWestChildBean.DataBean.MedListBean>> childMedList) {
            this.context = context;
            this.groupRecordsBeans = groupRecordsBeans;
            this.childMedList = childMedList;
        }

        @Override
        public int getGroupCount() {
            return groupRecordsBeans.size();
        }

        /**
         * Relies on childMedList having an entry for every group position.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return childMedList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupRecordsBeans.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childMedList.get(groupPosition).get(childPosition);
        }

        /**
         * Group and child ids are simply their positions.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.use_case_item, null);
            }
            TextView case_title = convertView.findViewById(R.id.case_title);
            CheckBox case_check = convertView.findViewById(R.id.case_check);

            // The listener is set on every bind because convertView is reused, so a recycled row
            // reports its current group position.
            case_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkListener != null) {
                        checkListener.onCheckClick(groupPosition);
                    }
                }
            });

            // The check box mirrors the record's checkState; only the value 1 counts as checked.
            if (groupRecordsBeans != null && groupRecordsBeans.size() > 0) {
                case_title.setText(groupRecordsBeans.get(groupPosition).getGroupName());
                if (groupRecordsBeans.get(groupPosition).getCheckState() == 1) {
                    case_check.setChecked(true);
                } else {
                    case_check.setChecked(false);
                }
            }

            return convertView;
        }

        /**
         * Builds one drug row: the spec, a comma-joined usage line, the memo, a numbered name and
         * a quantity.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.case_recipe_item, null);
            }
            TextView guige = convertView.findViewById(R.id.guige);
            TextView yongfa = convertView.findViewById(R.id.yongfa);
            TextView zhutuo = convertView.findViewById(R.id.zhutuo);
            TextView case_title = convertView.findViewById(R.id.case_title);
            TextView tv_qty = convertView.findViewById(R.id.tv_qty);

            guige.setText(childMedList.get(groupPosition).get(childPosition).getSpecs());
            String usageName = childMedList.get(groupPosition).get(childPosition).getUsageName();
            String freqName = childMedList.get(groupPosition).get(childPosition).getFreqName();
            String ordDosageStr = childMedList.get(groupPosition).get(childPosition).getOrdDosageStr();
            int days = childMedList.get(groupPosition).get(childPosition).getDays();
            // Parts are appended only when present. For example, usage U, dosage D, frequency F
            // and 3 days give U,每次D,F,用药3天, while days of 0 or less are left out.
            if (DataTool.isNullString(usageName)) {
                usageName = "";
            }
            if (DataTool.isNullString(ordDosageStr)) {

            } else {
                usageName = usageName + ",每次" + ordDosageStr;
            }

            if (DataTool.isNullString(freqName)) {

            } else {
                usageName = usageName + "," + freqName;
            }
            if (days <= 0) {

            } else {
                usageName = usageName + ",用药" + days + "天";
            }

            yongfa.setText(usageName);
            zhutuo.setText(childMedList.get(groupPosition).get(childPosition).getMemo());
            // Numbering starts at 1, so the first drug shows as 1.name.
            case_title.setText((childPosition + 1) + "." + childMedList.get(groupPosition).get(childPosition).getItemName());
            tv_qty.setText("x" + childMedList.get(groupPosition).get(childPosition).getQty());

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Called with the position of the group whose check box was tapped.
         */
        public interface onItemCheckListener {
            void onCheckClick(int position);
        }
    }

}
