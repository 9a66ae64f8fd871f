/*
 * Shows one case record and its prescription, identified by the "prescriptionUuid" intent extra.
 * On start it attaches an expandable list whose adapter shares the activity's group list. Group
 * clicks are swallowed and the default indicator is hidden. When the extra is non-empty, the
 * request is sent. A code-200 reply is parsed with Gson and fills the header text views and the
 * review-state label, then its groups are appended to the shared list and every group is expanded.
 * The adapter draws each group as a title row and each child as a western-medicine row or a herbal
 * row, chosen by the group's item_sys_type.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.CustomExpandableListView;
import com.dalvodor.medical.doctor.network.PreviewBean;
import com.dalvodor.medical.doctor.network.RequestPreviewInfo;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 处方预览
 */

public class RecipePreviewActivity extends BaseActivity {
    /**
     * Filled by RecipePreviewActivity_ViewBinding from the layout returned by
     * getContentViewLayoutId, and set back to null by its unbind.
     */
    @BindView(R.id.tv_pre_state)
    TextView tv_pre_state;
    @BindView(R.id.tv_pre_office)
    TextView tv_pre_office;
    @BindView(R.id.tv_pre_chief)
    TextView tv_pre_chief;
    @BindView(R.id.tv_pre_diagnose)
    TextView tv_pre_diagnose;
    @BindView(R.id.tv_pre_proposal)
    TextView tv_pre_proposal;
    @BindView(R.id.tv_pre_history)
    TextView tv_pre_history;
    @BindView(R.id.tv_pre_pharmacy)
    TextView tv_pre_pharmacy;

    @BindView(R.id.customLv)
    CustomExpandableListView customLv;
    /**
     * Set at construction to the activity itself; it is used as the adapter's inflation context.
     */
    private Context context = this;
    /**
     * This same list object is handed to the adapter, which reads it directly, so adding to it and
     * then calling notifyDataSetChanged is how server data reaches the screen.
     */
    private List<PreviewBean.DataBean.GroupListBean> orderList = new ArrayList<>();
    private String prescriptionUuid;
    MyExpandableAdapter myExpandableAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.recipe_preview_activity;
    }

    /**
     * The adapter is attached before any request is sent, so the response callback can notify and
     * expand groups on an adapter already bound to the list.
     */
    @Override
    protected void initViewAndData() {
        prescriptionUuid = getIntent().getStringExtra("prescriptionUuid");
        setTitle("病历与处方");
        myExpandableAdapter = new MyExpandableAdapter(context, orderList);
        customLv.setAdapter(myExpandableAdapter);
        // Returning true consumes the click, so a group can't be collapsed by tapping and stays as
        // the code expanded it.
        customLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //点击分组不会伸缩
                return true;
            }
        });
        //不显示列表的默认图标
        customLv.setGroupIndicator(null);
        // With a null or empty extra no request is made and the screen keeps its empty list and
        // blank header fields.
        if (prescriptionUuid != null && prescriptionUuid.length() > 0) {
            GetDate();
        }
    }

    /**
     * Builds the request from prescriptionUuid and hands it to BaseProvider; the UI changes only
     * inside the callbacks below.
     */
    private void GetDate() {
        RequestPreviewInfo requestPreviewInfo = new RequestPreviewInfo();
        requestPreviewInfo.prescriptionUuid = prescriptionUuid;
        BaseProvider.request(new HttpRequest(requestPreviewInfo).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "病例   data=" + data);
                // Empty or null replies are ignored; only a parsed body whose code is 200 updates
                // the views.
                if (data != null && data.toString().length() > 0) {
                    Gson gson = new Gson();
                    PreviewBean previewBean = gson.fromJson(data.toString(), PreviewBean.class);
                    if (previewBean.getCode() == 200) {
                        // Values 0, 1 and 2 each set their own colour and label on the state view;
                        // any other value leaves that view as the layout defined it.
                        int verified_type = previewBean.getData().getVerified_type();
                        if (verified_type == 0) {
                            tv_pre_state.setTextColor(Color.parseColor("#4086FF"));
                            tv_pre_state.setText("审核中");
                        }
                        if (verified_type == 1) {
                            tv_pre_state.setTextColor(Color.parseColor("#30BF60"));
                            tv_pre_state.setText("审核成功");
                        }
                        if (verified_type == 2) {
                            tv_pre_state.setTextColor(Color.parseColor("#FF4F37"));
                            tv_pre_state.setText("审核失败");
                        }
                        tv_pre_office.setText(previewBean.getData().getDept_name());
                        tv_pre_chief.setText(previewBean.getData().getSymptom());
                        tv_pre_diagnose.setText(previewBean.getData().getDiagnosis());
                        tv_pre_proposal.setText(previewBean.getData().getHandling_suggestion());
                        tv_pre_history.setText(previewBean.getData().getAllergies_history());
                        tv_pre_pharmacy.setText(previewBean.getData().getHospital_name());
                        // The groups are appended, not substituted, so a second successful reply
                        // would add its groups after the first set.
                        List<PreviewBean.DataBean.GroupListBean> groupList = previewBean.getData().getGroupList();
                        orderList.addAll(groupList);
                        myExpandableAdapter.notifyDataSetChanged();
                        // This runs after notifyDataSetChanged so getGroupCount already counts the
                        // new groups; with 3 groups, expandGroup is called for 0, 1 and 2.
                        for (int i = 0; i < myExpandableAdapter.getGroupCount(); i++) {
                            customLv.expandGroup(i);
                        }
                    }
                }
            }

            // Logs the message and shows it as a toast after the base class has handled it.
            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data", "onError=" + error);
                showToast(error);
            }

            // Same handling as onError: log, then toast the message.
            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("data", "onFailed=" + error);
                showToast(error);
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity; the list it draws is the one passed to the
     * constructor, shared by reference.
     */
    static class MyExpandableAdapter extends BaseExpandableListAdapter {
        Context context;
        List<PreviewBean.DataBean.GroupListBean> arrayList;
        private CaseRecipeActivity.MyExpandableAdapter.onItemCompleListener mOnItemCompleListener;
        private CaseRecipeActivity.MyExpandableAdapter.onItemDeleteListener mOnItemDeleteListener;

        public MyExpandableAdapter(Context context, List<PreviewBean.DataBean.GroupListBean> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        public int getGroupCount() {
            return arrayList.size();
        }

        /**
         * The child count is the size of that group's order list, so each order line is one child
         * row.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return arrayList.get(groupPosition).getOrderList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arrayList.get(groupPosition);
        }

        /**
         * The child views read their data straight from arrayList by position instead of through
         * this method.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        /**
         * Ids are just positions, which matches hasStableIds returning false.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Shares the title layout with other screens; the delete and update views are hidden on
         * every bind, including recycled views, so only the group name shows.
         */
        @Override
        public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.case_title_item, null);
            }
            TextView case_title = convertView.findViewById(R.id.case_title);
            TextView tv_delete_case = convertView.findViewById(R.id.tv_delete_case);
            TextView tv_update_case = convertView.findViewById(R.id.tv_update_case);
            tv_delete_case.setVisibility(View.GONE);
            tv_update_case.setVisibility(View.GONE);
            case_title.setText(arrayList.get(position).getGroup_name());
            return convertView;
        }

        /**
         * A fresh view is inflated in whichever branch runs, so the row layout always matches the
         * group type even when a recycled view of the other type is passed in.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.case_recipe_item, null);
            }
            // A null or empty type counts as "WM"; any other value falls through to the herbal
            // layout.
            String item_sys_type = arrayList.get(groupPosition).getItem_sys_type();
            if (item_sys_type == null || item_sys_type.length() == 0) {
                item_sys_type = "WM";
            }
            if (item_sys_type != null && item_sys_type.length() > 0) {
                if (item_sys_type.equals("WM")) {
                    convertView = View.inflate(context, R.layout.case_recipe_item, null);
                    TextView case_title = convertView.findViewById(R.id.case_title);
                    TextView guige = convertView.findViewById(R.id.guige);
                    TextView yongfa = convertView.findViewById(R.id.yongfa);
                    TextView zhutuo = convertView.findViewById(R.id.zhutuo);
                    TextView tv_price = convertView.findViewById(R.id.tv_price);
                    TextView tv_qty = convertView.findViewById(R.id.tv_qty);
                    tv_qty.setText("x" + arrayList.get(groupPosition).getOrderList().get(childPosition).getQty());
                    tv_price.setText("￥" + arrayList.get(groupPosition).getOrderList().get(childPosition).getTotCost());
                    case_title.setText((childPosition + 1) + "." + arrayList.get(groupPosition).getOrderList().get(childPosition).getItemName());
                    guige.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getSpecs());
                    String usageName = arrayList.get(groupPosition).getOrderList().get(childPosition).getUsageName();
                    String freqName = arrayList.get(groupPosition).getOrderList().get(childPosition).getFreqName();
                    String ordDosageStr = arrayList.get(groupPosition).getOrderList().get(childPosition).getOrdDosageStr();
                    int days = arrayList.get(groupPosition).getOrderList().get(childPosition).getDays();
                    // Builds the usage line from its parts, skipping empty ones: usage "oral",
                    // dose "1 tab", frequency "tid", 3 days gives "oral,每次1 tab,tid,用药3天"; with no
                    // usage name the line starts with a comma.
                    if (DataTool.isNullString(usageName)) {
                        usageName = "";
                    }
                    if (!DataTool.isNullString(ordDosageStr)) {
                        usageName = usageName + ",每次" + ordDosageStr;
                    }
                    if (!DataTool.isNullString(freqName)) {
                        usageName = usageName + "," + freqName;
                    }
                    // A day count of zero or below adds nothing to the line.
                    if (days > 0) {
                        usageName = usageName + ",用药" + days + "天";
                    }
                    yongfa.setText(usageName);
                    zhutuo.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getMemo());
                } else {
                    convertView = View.inflate(context, R.layout.case_recipr_item_chinese, null);
                    TextView case_chinese_title = convertView.findViewById(R.id.case_chinese_title);
                    LinearLayout liner_case_chinese = convertView.findViewById(R.id.liner_case_chinese);
                    TextView guige = convertView.findViewById(R.id.guige);
                    // The herbal footer block appears only under the group's last child: with 4
                    // items only position 3 shows it.
                    if (arrayList.get(groupPosition).getOrderList().size() - 1 == childPosition) {
                        liner_case_chinese.setVisibility(View.VISIBLE);
                    } else {
                        liner_case_chinese.setVisibility(View.GONE);
                    }
                    // Items are numbered from 1 within their group.
                    case_chinese_title.setText((childPosition + 1) + "." + arrayList.get(groupPosition).getOrderList().get(childPosition).getItemName());
                    guige.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getSpecs());
                    TextView case_chinese_pinci = convertView.findViewById(R.id.case_chinese_pinci);
                    TextView case_chinese_yongfa = convertView.findViewById(R.id.case_chinese_yongfa);
                    TextView case_chinese_jishu = convertView.findViewById(R.id.case_chinese_jishu);
                    TextView case_chinese_jianfa = convertView.findViewById(R.id.case_chinese_jianfa);
                    TextView case_chinese_shuoming = convertView.findViewById(R.id.case_chinese_shuoming);
                    TextView tv_price = convertView.findViewById(R.id.tv_price);
                    TextView tv_qty = convertView.findViewById(R.id.tv_qty);
                    tv_price.setText("￥" + arrayList.get(groupPosition).getOrderList().get(childPosition).getTotCost());
                    case_chinese_pinci.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getFreqName() + "");
                    case_chinese_yongfa.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getUsageName());
                    // The day count is shown with the 天 suffix whatever its value, unlike the
                    // western branch, which drops it at zero.
                    case_chinese_jishu.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getDays() + "天");
                    case_chinese_jianfa.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getBoilName());
                    case_chinese_shuoming.setText(arrayList.get(groupPosition).getOrderList().get(childPosition).getMemo());
                }
            }
            return convertView;
        }

        /**
         * No child row reacts to selection.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

}
