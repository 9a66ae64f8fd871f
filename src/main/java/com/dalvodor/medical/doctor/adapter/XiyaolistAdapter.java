/*
 * Turns a list of SaveshitiBean entries into list rows, each showing the drug name and specs, the
 * per-dose amount, frequency, usage, days value and memo, plus an edit and a delete button.
 * getView inflates a new row per call and fills it from the entry at that position. Both buttons
 * pass only the row position to callbacks that the owner registers through the two setters, so
 * those setters must run before any button is tapped.
 */
package com.dalvodor.medical.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.SaveshitiBean;

import java.util.List;

/**
 * 西药列表
 */
public class XiyaolistAdapter extends ArrayAdapter {

    /**
     * Stays null until setOnItemDeleteClickListener runs; the delete click handler invokes it
     * directly.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    private onItemCompleListener mOnItemCompleListener;
    public XiyaolistAdapter(Context context, int resource, List<SaveshitiBean> listDatas) {
        super(context, resource, listDatas);
    }

    /**
     * A fresh row is inflated on every call and convertView is not reused; inflating with a null
     * parent means the layout root's own layout params are not applied.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SaveshitiBean Obj = (SaveshitiBean) getItem(position);
        // 获取列表布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.xiyaolistlayout, null);
        //获取列表布局控件
        TextView drugname= view.findViewById(R.id.drugname);//药品名称
        TextView guige= view.findViewById(R.id.guige);//规格
        TextView yongliang= view.findViewById(R.id.yongliang);//每次用量
        TextView pinglv= view.findViewById(R.id.pinglv);//频率
        TextView yongfa= view.findViewById(R.id.yongfa);//用法
        TextView fushu= view.findViewById(R.id.fushu);//几付
        TextView zhutuo= view.findViewById(R.id.zhutuo);//备注
        TextView compile= view.findViewById(R.id.compile);//编辑
        TextView delete= view.findViewById(R.id.delete);//删除
        //赋值
        drugname.setText(Obj.getDrugObj().getDrugName());
        // These chains read through the entry's drug, frequency and usage objects, so each must be
        // present on every item shown.
        guige.setText(Obj.getDrugObj().getDrugSpecs());
        yongliang.setText(Obj.getDrugstdDosage());
        pinglv.setText(Obj.getFreqObj().getFreqName());
        yongfa.setText(Obj.getUsageObj().getUsageName());
        fushu.setText(Obj.getDays());
        zhutuo.setText(Obj.getMemo());
        //点击事件

        compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // position is final so each listener keeps the index of the row it was built
                    // for; the callback gets that index, not the item itself.
                    mOnItemCompleListener.onCompleClick(position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });

        return view;
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    public void setOnItemCompleClickListener(onItemCompleListener mOnItemCompleListener){
        this.mOnItemCompleListener = mOnItemCompleListener;
    }
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
    public interface onItemCompleListener {
        void onCompleClick(int i);
    }
}
