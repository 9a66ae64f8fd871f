/*
 * Shows a selectable list in which every department row comes first and every doctor row follows,
 * both built from the same row layout with a checkbox. Tapping either the checkbox or the whole
 * row flips the bean's selected flag, restyles the row and reports the new state through
 * DepartmentItemCallback. Department labels are rebuilt on each bind by counting how many of the
 * department's comma-separated IM user names are keys of the shared allUname map. Adapter
 * positions below mList1.size() index departments; the rest index mList2 after subtracting that
 * size.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.OrgItemRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Map;

public class DepartmentRefreshFooterSelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DepartmentRefreshFooterAdapter";
    private LayoutInflater mInflater;
    /**
     * Departments, bound at adapter positions 0 to size minus one; the position passed to
     * callbacks equals the index here.
     */
    private List<OrgItemRequest.DataBean.DeptListBean> mList1;
    /**
     * Doctors, bound after all departments; the index is the adapter position minus mList1.size().
     */
    private List<OrgItemRequest.DataBean.DoctorListBean> mList2;
    private static final int TYPE_ITEM_DEPART = 0;
    private static final int TYPE_ITEM_USER = 1;
    private DepartmentItemCallback callback;
    private Context context;
    /**
     * Only its keys are read here: each department's comma-separated doctor_im_username parts are
     * matched against them to count selected members.
     */
    private Map<String, OrgItemRequest.DataBean.DoctorListBean> allUname;

    private int load_more_status = 0;

    // 自定义监听
    public interface DepartmentItemCallback {
        /**
         * Fired with the new checked state after the doctor bean's selected flag has already been
         * updated, from either the checkbox or a row tap.
         */
        void onUserPick(Boolean isPicked, OrgItemRequest.DataBean.DoctorListBean item);

        void onUserClick(String userName);

        /**
         * Fired after the department bean and its row have been restyled; position is the bound
         * adapter position, which is also the mList1 index.
         */
        void onDepartmentClick(int position, boolean isSelected, OrgItemRequest.DataBean.DeptListBean bean);

        /**
         * Fired by xiaji_tv with the bound position; that view is disabled and unclickable while
         * its department is selected.
         */
        void onXiajiClick(int position);
    }

    /**
     * The lists and map are stored by reference, so the caller's later changes show up only after
     * it calls one of the adapter's notify methods.
     */
    public DepartmentRefreshFooterSelAdapter(Context context, Map<String, OrgItemRequest.DataBean.DoctorListBean> allUname, List<OrgItemRequest.DataBean.DeptListBean> list1, List<OrgItemRequest.DataBean.DoctorListBean> list2, DepartmentItemCallback callback) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mList1 = list1;
        this.mList2 = list2;
        this.callback = callback;
        this.allUname = allUname;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; only the holder class tells onBindViewHolder
        // which branch to run, and getItemViewType returns only these two values.
        if (viewType == TYPE_ITEM_DEPART) {
            View view = mInflater.inflate(R.layout.item_node_third_sel, parent, false);
            return new DepartmentViewHolder(view);
        } else if (viewType == TYPE_ITEM_USER) {
            View view = mInflater.inflate(R.layout.item_node_third_sel, parent, false);
            return new DepartmentUserViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // 部门条目
        if (holder instanceof DepartmentViewHolder) {
            final DepartmentViewHolder contentHolder = (DepartmentViewHolder) holder;
            // Department rows sit at the start, so the adapter position is used directly as the
            // mList1 index.
            final OrgItemRequest.DataBean.DeptListBean dataBean = mList1.get(position);


            String doctor_im_username = dataBean.getDoctor_im_username();

            // Counts matches with a nested scan: for "a,b,c" and keys {a, c} the count is 2; a
            // name repeated in the string is counted each time it appears.
            if (!DataTool.isNullString(doctor_im_username)) {
                String[] ss = doctor_im_username.split(",");
                int selCount = 0;
                for (int i = 0; i < ss.length; i++) {
                    for (Map.Entry<String, OrgItemRequest.DataBean.DoctorListBean> entry : allUname.entrySet()) {
                        if (entry.getKey().equals(ss[i])) {
                            selCount++;
                        }
                    }
                }

                // With no matches the plain name-and-total label is used; otherwise the name is
                // followed by accent-coloured text formatted from the match count and the
                // department total.
                if (selCount == 0) {
                    String text = String.format(context.getResources().getString(R.string.org_name_number),
                            dataBean.getName(), dataBean.getDoctor_count());
                    ((DepartmentViewHolder) holder).tv_name.setText(text);
                } else {
                    Log.e("selCount", selCount + "");
                    String text = String.format(context.getResources().getString(R.string.org_name_number2), selCount, dataBean.getDoctor_count());
                    ((DepartmentViewHolder) holder).tv_name.setText(RxTextTool.getBuilder(dataBean.getName()).append(text).setForegroundColor(context.getResources().getColor(R.color.colorAccent)).create());
                }
            } else {
                String text = String.format(context.getResources().getString(R.string.org_name_number), dataBean.getName(), dataBean.getDoctor_count());
                ((DepartmentViewHolder) holder).tv_name.setText(text);
            }

            // Hidden for a null or empty avatar; the other branch sets it visible again because a
            // recycled holder may have been hidden by an earlier row.
            if (dataBean.getAvatar() == null || dataBean.getAvatar().isEmpty()) {
                ((DepartmentViewHolder) holder).iv_avatar.setVisibility(View.GONE);
            } else {
                contentHolder.iv_avatar.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(contentHolder.iv_avatar);
            }

            // Listeners are replaced on each bind, so each closure holds the position and bean of
            // the row currently bound.
            contentHolder.xiaji_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onXiajiClick(position);
                }
            });

            //如果当前节点为选中状态，则显示为亮色，并且无法跳转。
            if (dataBean.isSelected()) {
                // Both branches set checkbox, enabled, clickable and colour, so no state from a
                // recycled row carries over.
                contentHolder.pick.setChecked(true);
                contentHolder.xiaji_tv.setEnabled(false);
                contentHolder.xiaji_tv.setClickable(false);
                contentHolder.xiaji_tv.setTextColor(context.getResources().getColor(R.color.color_f5f5f5));
            } else {
                contentHolder.pick.setChecked(false);
                contentHolder.xiaji_tv.setEnabled(true);
                contentHolder.xiaji_tv.setClickable(true);
                contentHolder.xiaji_tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

            // A checkbox toggles itself before its click listener runs, so isChecked here already
            // reads the new state.
            contentHolder.pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contentHolder.pick.isChecked()) {//如果被选择
                        dataBean.setSelected(true);
                        contentHolder.xiaji_tv.setEnabled(false);
                        contentHolder.xiaji_tv.setClickable(false);
                        contentHolder.xiaji_tv.setTextColor(context.getResources().getColor(R.color.color_f5f5f5));

                        // Selecting the whole department passes doctor_count as both the selected
                        // and the total number, for example 8 and 8.
                        String text = String.format(context.getResources().getString(R.string.org_name_number2), dataBean.getDoctor_count(), dataBean.getDoctor_count());
                        contentHolder.tv_name.setText(
                                RxTextTool.getBuilder(dataBean.getName())
                                        .append(text)
                                        .setForegroundColor(context.getResources().getColor(R.color.colorAccent))
                                        .create());

                        callback.onDepartmentClick(position, true, dataBean);
                    } else {
                        dataBean.setSelected(false);
                        contentHolder.xiaji_tv.setEnabled(true);
                        contentHolder.xiaji_tv.setClickable(true);
                        contentHolder.xiaji_tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        // Unchecking goes back to the plain label without consulting allUname; the
                        // next bind recomputes the count from the map.
                        String text = String.format(context.getResources().getString(R.string.org_name_number), dataBean.getName(), dataBean.getDoctor_count());
                        contentHolder.tv_name.setText(text);

                        callback.onDepartmentClick(position, false, dataBean);
                    }
                }
            });
            // A row tap does not touch the checkbox, so this reads the old state and flips the
            // checkbox by hand, mirroring the checkbox listener with the branches swapped.
            contentHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentHolder.pick.isChecked()) {//如果被选择
                        dataBean.setSelected(false);
                        contentHolder.xiaji_tv.setEnabled(true);
                        contentHolder.xiaji_tv.setClickable(true);
                        contentHolder.xiaji_tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        contentHolder.pick.setChecked(false);
                        String text = String.format(context.getResources().getString(R.string.org_name_number), dataBean.getName(), dataBean.getDoctor_count());
                        contentHolder.tv_name.setText(text);
                        callback.onDepartmentClick(position, false, dataBean);
                    } else {
                        dataBean.setSelected(true);
                        contentHolder.xiaji_tv.setEnabled(false);
                        contentHolder.xiaji_tv.setClickable(false);
                        contentHolder.xiaji_tv.setTextColor(context.getResources().getColor(R.color.color_f5f5f5));
                        contentHolder.pick.setChecked(true);
                        String text = String.format(context.getResources().getString(R.string.org_name_number2), dataBean.getDoctor_count(), dataBean.getDoctor_count());
                        contentHolder.tv_name.setText(
                                RxTextTool.getBuilder(dataBean.getName())
                                        .append(text)
                                        .setForegroundColor(context.getResources().getColor(R.color.colorAccent))
                                        .create());
                        callback.onDepartmentClick(position, true, dataBean);
                    }
                }
            });

            holder.itemView.setTag(position);
        }
        // 人员条目，位置排在所有部门之后
        else if (holder instanceof DepartmentUserViewHolder) {
            final DepartmentUserViewHolder contentHolder = (DepartmentUserViewHolder) holder;
            // Doctor rows follow the departments, so with 3 departments adapter position 5 reads
            // mList2 index 2.
            final OrgItemRequest.DataBean.DoctorListBean entitiesBean = mList2.get(position - mList1.size());

            // The shared layout contains xiaji_tv, which doctor rows do not use.
            contentHolder.xiaji_tv.setVisibility(View.GONE);
            contentHolder.tv_name.setText(entitiesBean.getDoctor_name());
            // A null doctor_pic throws here. An empty one clears whatever image the recycled view
            // already showed.
            if (!entitiesBean.getDoctor_pic().isEmpty()) {
                Glide.with(context).load(entitiesBean.getDoctor_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(contentHolder.iv_avatar);
            } else {
                Glide.with(context).clear(contentHolder.iv_avatar);
            }
            // Restores the checkbox from the bean, since the holder may carry the state of another
            // row.
            if (entitiesBean.isSelected()) {
                contentHolder.pick.setChecked(true);
            } else {
                contentHolder.pick.setChecked(false);
            }

            // Same toggle-then-report rule as the department checkbox, without any label change.
            contentHolder.pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contentHolder.pick.isChecked()) {//如果被选择
                        entitiesBean.setSelected(true);
                        callback.onUserPick(true, entitiesBean);
                    } else {
                        entitiesBean.setSelected(false);
                        callback.onUserPick(false, entitiesBean);
                    }
                }
            });
            // Flips the checkbox by hand because a row tap leaves it unchanged.
            contentHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentHolder.pick.isChecked()) {//如果被选择
                        entitiesBean.setSelected(false);
                        contentHolder.pick.setChecked(false);
                        callback.onUserPick(false, entitiesBean);
                    } else {
                        entitiesBean.setSelected(true);
                        contentHolder.pick.setChecked(true);
                        callback.onUserPick(true, entitiesBean);
                    }
                }
            });

            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // True for positions below mList1.size(): with 3 departments, positions 0 to 2 are
        // departments and 3 onward are doctors.
        if (mList1.size() >= position + 1) {// 部门在前，人员在后
            return TYPE_ITEM_DEPART;
        }
        return TYPE_ITEM_USER;
    }

    @Override
    public int getItemCount() {
        // Departments and doctors share one position range.
        return mList1.size() + mList2.size();
    }

    /**
     * Caches the row's views once per holder so binding avoids repeated lookups.
     */
    private static class DepartmentViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView xiaji_tv;
        private ImageView iv_avatar;
        private AppCompatCheckBox pick;
        private RelativeLayout itemLayout;

        private DepartmentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_my_company);
            xiaji_tv = itemView.findViewById(R.id.xiaji_tv);
            iv_avatar = itemView.findViewById(R.id.icon_orgs);
            pick = itemView.findViewById(R.id.tv_select_checkbox);
            itemLayout = itemView.findViewById(R.id.rl_department);
        }
    }

    /**
     * Same view lookups as the department holder; the separate class only selects the doctor
     * branch when binding.
     */
    private static class DepartmentUserViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView xiaji_tv;
        private ImageView iv_avatar;
        private AppCompatCheckBox pick;
        private RelativeLayout itemLayout;

        private DepartmentUserViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_my_company);
            xiaji_tv = itemView.findViewById(R.id.xiaji_tv);
            iv_avatar = itemView.findViewById(R.id.icon_orgs);
            pick = itemView.findViewById(R.id.tv_select_checkbox);
            itemLayout = itemView.findViewById(R.id.rl_department);
        }
    }
}
