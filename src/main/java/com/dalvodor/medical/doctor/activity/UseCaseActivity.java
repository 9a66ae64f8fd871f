/*
 * Shows prescription templates as groups of an expandable list, loaded ten at a time, lets the
 * user tick one, and submits that choice for a prescription. initViewAndData reads the
 * prescription, type, store and group identifiers from the launching intent. loadingDate then
 * appends each page to GroupRecordsBeans. The adapter shares that list, and ChildMedList, by
 * reference; ChildMedList holds a medicine list for each group index. Tapping a group header
 * fetches that group's medicines through GetGroupData and expands it only when they arrive.
 * Ticking a check box stores the group id in SelectGroupId, and the select button sends it; a
 * server code of 200 sets result 100 and closes the screen.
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
import android.widget.LinearLayout;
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
import com.dalvodor.medical.doctor.network.PrescriptionBean;
import com.dalvodor.medical.doctor.network.RecipeMoBanRequest;
import com.dalvodor.medical.doctor.network.RequestCaseList;
import com.dalvodor.medical.doctor.network.UseCaseBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCaseActivity extends BaseActivity {
    @BindView(R.id.ibt_use_finish)
    ImageButton ibt_use_finish;
    @BindView(R.id.use_lv)
    CustomExpandableListView use_lv;
    @BindView(R.id.use_case_refresh)
    SmartRefreshLayout use_case_refresh;
    @BindView(R.id.btn_use_select)
    Button btn_use_select;
    /**
     * Page number of the latest page asked for. Load-more increments it before requesting, a
     * failed request may roll it back, and refresh resets it to 1.
     */
    private int page = 1;
    private Context context=this;
    private useCaseAdapter caseAdapter;
    private String prescriptionUuid;
    private String type;
    private String storeId;
    private String groupUuid;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.use_case_activity;
    }

    /**
     * Index k holds the medicines of the group at index k in GroupRecordsBeans. The adapter reads
     * it by group position, so a child list must exist for every group before the list is drawn.
     * Each list starts empty and is filled when its group is expanded.
     */
    private List<List<UseCaseBean.DataBean.MedListBean>> ChildMedList=new ArrayList<>();   //二级列表
    private List<PrescriptionBean.RecordsBean>  GroupRecordsBeans;
    /**
     * Group id of the ticked template, or -1 when none is ticked; the select button refuses to
     * submit while it is -1.
     */
    private int SelectGroupId=-1;
    @Override
    protected void initViewAndData() {
        GroupRecordsBeans=new ArrayList<>();
        prescriptionUuid=getIntent().getStringExtra("prescriptionUuid");
        type=getIntent().getStringExtra("type");
        storeId=getIntent().getStringExtra("storeId");//处方配置的门店
        groupUuid=getIntent().getStringExtra("groupUuid");//处方要选择的组


        // The adapter stores these two list objects themselves, so later changes made here show
        // after notifyDataSetChanged.
        caseAdapter=new useCaseAdapter(context,GroupRecordsBeans,ChildMedList);
        use_lv.setAdapter(caseAdapter);

        //直接加载数据
        loadingDate(page);
        initListner();
    }

    /**
     * 初始化监听
     */
    private void initListner() {
        use_lv.setGroupIndicator(null);//设置默认图标不显示


        //展开监听
        use_lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                Log.d("onGroupExpand","onGroupExpand=="+groupPosition);
            }
        });

        //group点击监听
        use_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if(use_lv.isGroupExpanded(groupPosition)){
                    //收起
                    use_lv.collapseGroup(groupPosition);
                }else{
                    //展开
                    if(!TextUtils.isEmpty(""+((PrescriptionBean.RecordsBean)caseAdapter.getGroup(groupPosition)).getStoreId())){
                        // The tapped position is passed along so the response can check that the
                        // same group still sits there.
                        int groupId=GroupRecordsBeans.get(groupPosition).getGroupId();
                        GetGroupData(""+groupId,groupPosition);
                    }
                }
                // Returning true stops the list expanding on tap by itself. A closed group opens
                // only when GetGroupData's response calls expandGroup, so a failed or discarded
                // request leaves it closed.
                return true;
            }
        });

        //点击回调
        caseAdapter.setCheckListener(new useCaseAdapter.onItemCheckListener() {
            @Override
            public void onCheckClick(int position) {
                // Single choice: every group is unticked first, then only the tapped one is
                // ticked, so tapping an already ticked box leaves it ticked after the rebind.
                for(int k=0;k<GroupRecordsBeans.size();k++){
                    GroupRecordsBeans.get(k).setCheckState(0);
                }
                GroupRecordsBeans.get(position).setCheckState(1);
                SelectGroupId=GroupRecordsBeans.get(position).getGroupId();
                caseAdapter.notifyDataSetChanged();
            }
        });
        //选择模板
        btn_use_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SelectGroupId==-1){
                    showToast("请选择处方模板");
                    return;
                }
                //先确认选择模板
                submitMoBanData();
            }
        });
        //关闭页面
        ibt_use_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //刷新
        use_case_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the groups here, and clearing the children on page 1 in loadingDate,
                // keeps both lists rebuilt from empty. SelectGroupId is reset with them, so no
                // choice outlives its check mark.
                page=1;
                //需要清空list
                GroupRecordsBeans.clear();
                SelectGroupId=-1;
                caseAdapter.notifyDataSetChanged();
                loadingDate(page);

            }
        });
        //加载
        use_case_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadingDate(page);
            }
        });
    }

    private void submitMoBanData() {
        // Sends the ticked group id together with the prescriptionUuid and groupUuid received from
        // the intent.
        RequestCaseList chooseRequest = new RequestCaseList();
        chooseRequest.group_id = ""+SelectGroupId;
        chooseRequest.prescriptionUuid = prescriptionUuid;
        chooseRequest.group_uuid = groupUuid;
        BaseProvider.request(new HttpRequest(chooseRequest).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                Log.d("data","确认选择  data ="+o.toString());
                if(o!=null&&o.toString().length()>0){
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // Code 200 hands result code 100 to the caller and closes; any other code
                        // shows the server's msg when it is non-empty. A body without these keys,
                        // or one that is not a JSON object, only prints the JSONException.
                        if(jsonObject.getInt("code")==200){
                            setResult(100);
                            finish();
                        }else{
                            String msg = jsonObject.getString("msg");
                            if(msg!=null&&msg.length()>0){
                                showToast(msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data","onError="+error);
                showToast(error);
            }

            @Override
            public void onFailed(String failedMsg) {
                super.onFailed(failedMsg);
                Log.d("data","onFailed="+failedMsg);
                showToast(failedMsg);
            }
        });
    }

    /**
     * 加载数据，处方模板
     */
    private void loadingDate(int page) {
        // Requests this page with a page size of 10, filtered by the store and type from the
        // intent. The callbacks read this parameter, not the field, so each one knows which page
        // it answers.
        RecipeMoBanRequest recipeMoBanRequest = new RecipeMoBanRequest();
        recipeMoBanRequest.current = ""+page;
        recipeMoBanRequest.size = ""+10;
        recipeMoBanRequest.storeId = storeId;
        recipeMoBanRequest.type = type;
        BaseProvider.request(new HttpRequest(recipeMoBanRequest).build(UseCaseActivity.this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String jsonResult) {
                Log.d("data","onResult="+jsonResult);
                if(jsonResult!=null&&jsonResult.length()>0){
                    List<PrescriptionBean.RecordsBean> recordsBeans = new Gson().fromJson(jsonResult, PrescriptionBean.class).getRecords();
                    if(recordsBeans!=null&&recordsBeans.size()>0){
                        //添加数据，一级标签
                        GroupRecordsBeans.addAll(recordsBeans);
                        if(page==1){
                            // Runs only when page 1 has records, so an empty first page keeps the
                            // old child lists.
                            ChildMedList.clear();//记得清空数据
                        }
                        //需要遍历添加二级标签
                        for(int k=0;k<GroupRecordsBeans.size();k++){
                            List<UseCaseBean.DataBean.MedListBean> childTemp=new ArrayList<>();
                            ChildMedList.add(childTemp);
                            GroupRecordsBeans.get(k).setCheckState(GroupRecordsBeans.get(k).getGroupId()==SelectGroupId?1:0);
                        }
                        caseAdapter.notifyDataSetChanged();
                    }
                    // The empty state appears only when no group is held at all, so an empty later
                    // page leaves earlier pages on screen.
                    if(GroupRecordsBeans.size()==0){
                        showNoData();
                    }
                }
                // Both finish calls are made whichever gesture started the request, also when
                // jsonResult is empty.
                use_case_refresh.finishRefresh();
                use_case_refresh.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data","onError="+error);
                // Rolls the field back only when this request is still the latest page asked for,
                // so the next load-more asks for the same page again. For example, if the field is
                // 3 and page 3 fails, it drops to 2, and the next load-more requests 3. Page 1 is
                // never rolled back.
                if(page>1&&UseCaseActivity.this.page==page){
                    UseCaseActivity.this.page=page-1;
                }
                use_case_refresh.finishRefresh();
                use_case_refresh.finishLoadMore();
            }

            @Override
            public void onFailed(String failedMsg) {
                super.onFailed(failedMsg);
                Log.d("data","onFailed="+failedMsg);
                // Same rollback as in onError.
                if(page>1&&UseCaseActivity.this.page==page){
                    UseCaseActivity.this.page=page-1;
                }
                use_case_refresh.finishRefresh();
                use_case_refresh.finishLoadMore();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.use_case_refresh);
    }

    /**
     * 加载二级列表数据
     * @param id
     * @param mClickIndex
     */
    private void GetGroupData(String id, final int mClickIndex) {
        getDrugRequest getRequest = new getDrugRequest();
        getRequest.id = id;
        BaseProvider.request(new HttpRequest(getRequest).build(context), new OnStringCallback() {
            @Override
            public void onResult(Object o) {
                Log.d("data","Object  data ="+o.toString());
                if(o!=null&&o.toString().length()>0){
                    UseCaseBean useCaseBean = new Gson().fromJson(o.toString(), UseCaseBean.class);
                    // Drops the response if the body, its data or its medicine list is null, or if
                    // the list changed since the tap. A refresh may have shortened the list or
                    // moved another group to mClickIndex, so the group id there must still equal
                    // id.
                    if(useCaseBean==null||useCaseBean.getData()==null||useCaseBean.getData().getMedList()==null
                            ||mClickIndex>=GroupRecordsBeans.size()||!id.equals(""+GroupRecordsBeans.get(mClickIndex).getGroupId())){
                        return;
                    }
                    List<UseCaseBean.DataBean.MedListBean> medList = useCaseBean.getData().getMedList();
                    // Replaces rather than appends, so opening the same group again doesn't
                    // duplicate its medicines.
                    ChildMedList.get(mClickIndex).clear();
                    ChildMedList.get(mClickIndex).addAll(medList);
                    //展开一级
                    use_lv.expandGroup(mClickIndex,true);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.d("data","onError="+error);
                showToast(error);
            }

            @Override
            public void onFailed(String failedMsg) {
                super.onFailed(failedMsg);
                Log.d("data","onFailed="+failedMsg);
                showToast(failedMsg);
            }
        });
    }

    /**
     * Group rows show a template name with a check box; child rows show one medicine each, read
     * from the list at the same group index.
     */
    static class useCaseAdapter extends BaseExpandableListAdapter {
        // 定义接口
        public interface onItemCheckListener{
            // 定义方法 参数自定
            void onCheckClick(int position);
        }

        onItemCheckListener checkListener;
        public void setCheckListener(onItemCheckListener checkListener){
            this.checkListener=checkListener;
        }

        Context context;
        List<PrescriptionBean.RecordsBean> groupRecordsBeans;//一级标签数据
        List<List<UseCaseBean.DataBean.MedListBean>> childMedList;//二级数据

        public useCaseAdapter(Context context, List<PrescriptionBean.RecordsBean> groupRecordsBeans, List<List<UseCaseBean.DataBean.MedListBean>> childMedList) {
            this.context = context;
            this.groupRecordsBeans = groupRecordsBeans;
            this.childMedList = childMedList;
        }

        @Override
        public int getGroupCount() {
            return groupRecordsBeans.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Needs a child list at every group position; a missing one makes ArrayList.get throw
            // IndexOutOfBoundsException.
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
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.use_case_item, null);
            }
            TextView case_title = convertView.findViewById(R.id.case_title);
            CheckBox case_check = convertView.findViewById(R.id.case_check);
            // Set on every bind because rows are reused; it captures this call's groupPosition, so
            // a recycled row reports the group it now shows.
            case_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkListener!=null){
                        checkListener.onCheckClick(groupPosition);
                    }
                }
            });
            // The tick is set from the bean on each bind. This overwrites both a reused row's old
            // state and the toggle the CheckBox makes on its own when clicked.
            if(groupRecordsBeans!=null&&groupRecordsBeans.size()>0){
                case_title.setText(groupRecordsBeans.get(groupPosition).getGroupName());
                if(groupRecordsBeans.get(groupPosition).getCheckState()==1){
                    case_check.setChecked(true);
                }else{
                    case_check.setChecked(false);
                }
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.case_recipr_item_chinese, null);
            }
            TextView case_chinese_title = convertView.findViewById(R.id.case_chinese_title);
            // Items are numbered from 1, so childPosition 0 is shown as 1 followed by a dot and
            // the item name.
            case_chinese_title.setText((childPosition+1) + "."+childMedList.get(groupPosition).get(childPosition).getItemName());

            TextView tv_guige = convertView.findViewById(R.id.guige);
            tv_guige.setText(childMedList.get(groupPosition).get(childPosition).getSpecs());

            TextView case_chinese_pinci = convertView.findViewById(R.id.case_chinese_pinci);
            TextView case_chinese_yongfa = convertView.findViewById(R.id.case_chinese_yongfa);
            TextView case_chinese_jishu = convertView.findViewById(R.id.case_chinese_jishu);
            TextView case_chinese_jianfa = convertView.findViewById(R.id.case_chinese_jianfa);
            TextView case_chinese_shuoming = convertView.findViewById(R.id.case_chinese_shuoming);
            TextView tv_qty = convertView.findViewById(R.id.tv_qty);

            case_chinese_pinci.setText("" + childMedList.get(groupPosition).get(childPosition).getFreqName());
            case_chinese_yongfa.setText(childMedList.get(groupPosition).get(childPosition).getUsageName());
            case_chinese_jishu.setText(childMedList.get(groupPosition).get(childPosition).getDays()+"剂");
            case_chinese_jianfa.setText(childMedList.get(groupPosition).get(childPosition).getBoilName());
            case_chinese_shuoming.setText(childMedList.get(groupPosition).get(childPosition).getMemo());

            LinearLayout liner_case_chinese = convertView.findViewById(R.id.liner_case_chinese);
            //判断是否是最后一个
            if ((childMedList.get(groupPosition).size() - 1) == childPosition) {
                liner_case_chinese.setVisibility(View.VISIBLE);
            } else {
                liner_case_chinese.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true; //配置子列表可选
        }

    }
}
