/*
 * Turns a list of organisation levels into breadcrumb rows, where every row shows its level's name
 * and the last row marks the current level. All earlier rows get a trailing " >" and the accent
 * colour, and the last row gets dark text. A tap on any row, the current one included, passes that
 * row's position to the callback, and the caller decides what the tap does.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.bean.DepartmentAndHopBean;

import java.util.List;

/**
 * The crumbs of the organisation breadcrumb ("通讯录 > 医院 > 科室"); the last one is the current
 * level, and tapping another reports its index.
 */
public class CustomListSelAdapter extends BaseAdapter {

    /**
     * Receives the tapped row's position, which is also its index in the adapter's list; the int
     * position is boxed to Integer on each call.
     */
    public interface DepartmentSelIndexCallback {
        void onIndexClick(Integer i);
    }

    private final Context context;
    private final int layoutRes;
    /**
     * Held by reference, not copied, so getCount, getItem and the current-crumb test all read the
     * caller's list live; a caller that adds or removes levels must then call notifyDataSetChanged
     * to redraw.
     */
    private final List<DepartmentAndHopBean> list;
    private final DepartmentSelIndexCallback callback;

    public CustomListSelAdapter(Context context, int layoutRes, List<DepartmentAndHopBean> list, DepartmentSelIndexCallback callback) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.list = list;
        this.callback = callback;
    }

    /** The index of the current (last) crumb. */
    public int getCurrentPosition() {
        // For an empty list this is -1, which no position matches, so no row is styled as current;
        // with three crumbs it is 2.
        return list.size() - 1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the ListView offers one; inflating with parent and false
        // applies the layout's params without attaching the row to the parent.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        TextView title = view.findViewById(R.id.tv_title);
        boolean current = position == getCurrentPosition();
        // With crumbs A, B and C, rows 0 and 1 read "A >" and "B >", and row 2 reads "C".
        title.setText(current ? list.get(position).getName() : list.get(position).getName() + " >");
        title.setTextColor(context.getResources().getColor(current ? R.color.color_222222 : R.color.colorAccent));
        // A new listener is set on every bind because it captures this call's position; a recycled
        // row would otherwise report the position it was first bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIndexClick(position);
            }
        });
        return view;
    }
}
