/*
 * Shows one scrolling list in which departments come first, then doctors, then, when there are at
 * least 20 doctors, a footer row showing load-more status. getItemCount and getItemViewType map
 * each flat position to one of the two lists or to the footer. onCreateViewHolder builds a holder
 * for that type and onBindViewHolder fills it, passing taps to the callback. Callers update the
 * footer through changeMoreStatus, which rebinds every row.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The three type codes below are what getItemViewType returns and onCreateViewHolder switches on.
 */
public class DepartmentRefreshFooterAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private static final String TAG = "DepartmentRefreshFooterAdapter";
    private static final int TYPE_ITEM_DEPART = 0;  //部门Item View部分
    private static final int TYPE_ITEM_USER = 1;  //成员Item View部分
    private static final int TYPE_FOOTER = 2;  //底部FootView部分
    private LayoutInflater mInflater;
    /**
     * Departments, kept by reference, so a caller's later changes to this list show up after a
     * notify call.
     */
    private List<OrgItemRequest.DataBean.DeptListBean> mList1;
    /**
     * Doctors; whether the footer row exists depends only on this list's size.
     */
    private List<OrgItemRequest.DataBean.DoctorListBean> mList2;
    private Context context;
    /**
     * Called from click listeners without a null check, so it must be non-null before any row is
     * tapped.
     */
    private DepartmentRefreshFooterAdapter.DepartmentItemCallback callback;

    //上拉加载更多
    public static final int PULLUP_LOAD_MORE=0;
    /**
     * Footer states read by onBindViewHolder; load_more_status starts at PULLUP_LOAD_MORE.
     */
    public static final int LOADING_MORE=1;
    public static final int LOADING_END=2;
    private int load_more_status=0;

    /**
     * onUserClick gets the doctor's IM user name, and is skipped when that name is empty;
     * onDepartmentClick gets an adapter position, which equals the department's index in mList1.
     */
    public interface DepartmentItemCallback {
        void onUserClick(String im_user_name);

        void onDepartmentClick(int postion);

    }

    /**
     * Both lists must be non-null, since their sizes are read on every count and type lookup.
     */
    public DepartmentRefreshFooterAdapter(Context context, List<OrgItemRequest.DataBean.DeptListBean> list1
            , List<OrgItemRequest.DataBean.DoctorListBean> list2, DepartmentRefreshFooterAdapter.DepartmentItemCallback callback) {
        this.context = context;
        this.mInflater =  LayoutInflater.from(context);
        this.mList1 = list1;
        this.mList2 = list2;
        this.callback = callback;
    }

    /**
     * Each of the three type codes gets its own layout and holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == TYPE_ITEM_DEPART){ //如果是部门Item部分,则将item_department_list_catalog布局文件填充到ViewHolder展示
            View view=mInflater.inflate(R.layout.item_department_list_catalog,parent,false);
            return new DepartmentViewHolder(view);
        }
        if(viewType == TYPE_ITEM_USER){ //如果是成员Item部分,则将item_department_list_user_item布局文件填充到ViewHolder展示
            View view=mInflater.inflate(R.layout.item_department_list_user_item,parent,false);
            return new DepartmentUserViewHolder(view);
        }
        if(viewType == TYPE_FOOTER){  //如果viewType等于底部类型，则将底部加载图标+文字进度控件填充到viewHolder展示
            View view=mInflater.inflate(R.layout.recycler_load_more_layout,parent,false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderfoot, int position) {

        if (holderfoot instanceof DepartmentViewHolder) {
            DepartmentViewHolder holder = (DepartmentViewHolder)holderfoot;
            // Departments fill positions 0 to mList1.size() - 1, so the position indexes mList1
            // directly.
            OrgItemRequest.DataBean.DeptListBean entity = mList1.get(position);
            holder.tv_department.setText(String.format(context.getResources().getString(R.string.org_name_number), entity.getName(), entity.getDoctor_count()));

            // Only the last department shows a divider, and only when doctors follow. With 3
            // departments and 2 doctors, only position 2 shows it.
            if(position == (mList1.size() - 1) && mList2.size() > 0){
                holder.depart_divider.setVisibility(View.VISIBLE);
            }else {
                holder.depart_divider.setVisibility(View.GONE);
            }
            holder.rl_department.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the row is bound and passed unchanged to the
                    // callback.
                    callback.onDepartmentClick(position);
                }
            });
            holder.rl_department.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }

            });

            // Stores the bound position on the row view.
            holderfoot.itemView.setTag(position);

        }else if (holderfoot instanceof DepartmentUserViewHolder) {
            DepartmentUserViewHolder holder = (DepartmentUserViewHolder)holderfoot;
            // Doctors start right after the departments. With 3 departments, position 5 maps to
            // mList2 index 2.
            OrgItemRequest.DataBean.DoctorListBean entitiesBean = mList2.get(position - mList1.size());
            // The owner label is always hidden on doctor rows.
            holder.tv_owner.setVisibility(View.GONE);

            // Glide loads the avatar and crops it to a circle.
            Glide.with(context).load(entitiesBean.getDoctor_pic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_avatar);
            holder.tv_name.setText(entitiesBean.getDoctor_name());
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty IM name makes the tap do nothing.
                    if (TextUtils.isEmpty(entitiesBean.getIm_user_name())){
                        return;
                    }
                    callback.onUserClick(entitiesBean.getIm_user_name());
                }
            });
            holderfoot.itemView.setTag(position);
        }else  if(holderfoot instanceof FootViewHolder) {  //如果是底部item项，则按加载状态展示底部view
            FootViewHolder holder  = (FootViewHolder) holderfoot;
            // Any other status value matches no case, so the footer keeps whatever it showed
            // before.
            switch (load_more_status) {
                case PULLUP_LOAD_MORE:   //上拉加载更多状态
                    holder.pb_more.setVisibility(View.GONE);
                    holder.foot_view_item_tv.setText(context.getResources().getString(R.string.pull_to_load));
                    break;
                case LOADING_MORE:
                    holder.pb_more.setVisibility(View.VISIBLE);
                    holder.foot_view_item_tv.setText(context.getResources().getString(R.string.load_more));
                    break;
                case LOADING_END:

                    //没有数据加载时，隐藏进度栏.显示数据加载完成;
                    holder.pb_more.setVisibility(View.GONE);
                    holder.foot_view_item_tv.setText(context.getResources().getString(R.string.load_end));
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Logs on every call, which happens for each position during layout.
        Log.i("info","position:" + position + "---mList1:" + mList1.size() + "---mList2:" +  mList2.size());
        // Checked before the department test. With 3 departments and 20 doctors, getItemCount is
        // 24, so position 23 is the footer and position 22 is the last doctor.
        if(mList2.size() >= 20 && position + 1 == getItemCount()){  //成员数量不少于20且是最后一项时，这个item是加载更多的FootView
            return TYPE_FOOTER;
        }
        // Same as position < mList1.size().
        if(position + 1 <= mList1.size()){  //当是部门item的显示时
            return TYPE_ITEM_DEPART;
        }
        //当是成员item的显示时
        return TYPE_ITEM_USER;
    }
    @Override
    public int getItemCount() {

        //成员数量不少于20时，底部多一个FootView
        if(mList2.size() < 20){
            // Fewer than 20 doctors means no footer row.
            return mList1.size() + mList2.size();
        }
        // The extra 1 is the footer row.
        return mList1.size() + mList2.size() + 1;
    }

    //改变加载更多的状态
   public void changeMoreStatus(int status){
        // notifyDataSetChanged rebinds every row, not just the footer. With fewer than 20 doctors
        // there is no footer, so the new status has no visible effect.
        load_more_status=status;
        notifyDataSetChanged();
    }
    public int getLoadMoreStatus(){
        // Returns the last value passed to changeMoreStatus.
        return load_more_status;
    }

    /**
     * Holds the footer's text and progress bar, which are switched by load_more_status.
     */
    private static class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView foot_view_item_tv;
        private ProgressBar pb_more;

        private FootViewHolder(View view) {
            super(view);
            foot_view_item_tv = view.findViewById(R.id.foot_view_item_tv);
            pb_more = view.findViewById(R.id.pb_more);
        }
    }

    /**
     * Holds the views of a doctor row; itemLayout takes the click listener.
     */
    private static class DepartmentUserViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_owner;
        private ImageView iv_avatar;
        private CheckBox pick;
        private LinearLayout layoutPickAll;
        private CheckBox pickAll;
        private RelativeLayout itemLayout;

        private DepartmentUserViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_owner = view.findViewById(R.id.tv_owner);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            pick = view.findViewById(R.id.cb_pick);
            layoutPickAll = view.findViewById(R.id.ll_check_all);
            pickAll = view.findViewById(R.id.cb_all);
            itemLayout = view.findViewById(R.id.rl_department_user);
        }
    }

    /**
     * Holds the views of a department row; rl_department takes the click and long-click listeners.
     */
    private static class DepartmentViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_department;
        private TextView tv_department;
        private View depart_divider;
        private CheckBox checkOrg;
        private ImageView rightIcon;

        private DepartmentViewHolder(View view) {
            super(view);
            rl_department = view.findViewById(R.id.rl_department);
            tv_department = view.findViewById(R.id.tv_department);
            depart_divider = view.findViewById(R.id.depart_divider);
            checkOrg = view.findViewById(R.id.cb_all);
            rightIcon = view.findViewById(R.id.iv_right);
        }
    }
}
