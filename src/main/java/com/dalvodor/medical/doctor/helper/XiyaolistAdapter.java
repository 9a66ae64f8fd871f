/*
 * Shows one list row per SaveshitiBean, with the drug name taken from its nested drug object. Each
 * row also has edit and delete text views. Tapping one of them passes the row's position to a
 * listener registered through the matching setter. Both listeners must be set before any row is
 * tapped, because a tap with no listener set throws a NullPointerException.
 */
package com.dalvodor.medical.doctor.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SaveshitiBean;
import com.dalvodor.medical.doctor.ui.function.WesternDrugActivity;

import java.util.List;

public class XiyaolistAdapter extends ArrayAdapter {


    /**
     * Set only through setOnItemCompleClickListener, and shared by every row the adapter builds.
     */
    private onItemCompleListener mOnItemCompleListener;
    /**
     * Set only through setOnItemDeleteClickListener, and shared by every row the adapter builds.
     */
    private onItemDeleteListener mOnItemDeleteListener;

    /**
     * The constructor accepts only a WesternDrugActivity as its context, so the adapter can only
     * be built from that screen.
     */
    public XiyaolistAdapter(WesternDrugActivity context, int resource, List<SaveshitiBean> strings) {
        super(context, resource, strings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each list entry is cast to SaveshitiBean and unwrapped to its DrugObjBean; an entry
        // whose getDrugObj returns null fails on the drug name lookup below.
        SaveshitiBean.DrugObjBean saveshitiBean = ((SaveshitiBean) getItem(position)).getDrugObj();
        // A fresh row is inflated on every call with no parent, and convertView is ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.xiyaolistlayout,
                null);
        TextView drugname = view.findViewById(R.id.drugname);
        TextView guige = view.findViewById(R.id.guige);
        TextView yongliang = view.findViewById(R.id.yongliang);
        TextView pinglv = view.findViewById(R.id.pinglv);
        TextView yongfa = view.findViewById(R.id.yongfa);
        TextView fushu = view.findViewById(R.id.fushu);
        TextView zhutuo = view.findViewById(R.id.zhutuo);
        TextView compile = view.findViewById(R.id.compile);
        TextView delete = view.findViewById(R.id.delete);
        // Only the drug name is filled in here, so the other text views keep whatever text the
        // layout gives them.
        drugname.setText(saveshitiBean.getDrugName());

        // The anonymous listeners capture this call's position, so a later tap reports the index
        // the row was built for, even if the list has changed since.
        compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemCompleListener.onCompleClick(position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });
        return view;
    }

    //删除
    public interface onItemDeleteListener {
        /**
         * Called with the position of the row whose delete view was tapped.
         */
        void onDeleteClick(int i);
    }

    /**
     * Replaces any earlier delete listener; rows that are already built read the field at tap
     * time, so they use the new listener too.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    //编辑
    public interface onItemCompleListener {
        /**
         * Called with the position of the row whose edit view was tapped.
         */
        void onCompleClick(int i);
    }

    /**
     * Replaces any earlier edit listener; existing rows see the new one, because they read the
     * field only when tapped.
     */
    public void setOnItemCompleClickListener(onItemCompleListener mOnItemCompleListener) {
        this.mOnItemCompleListener = mOnItemCompleListener;
    }

}
