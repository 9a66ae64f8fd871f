/*
 * ExpandableListView that measures its height to fit every row instead of taking the height its
 * parent offers.
 */
package com.dalvodor.medical.doctor.network;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {
    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the bits MeasureSpec leaves free beside its
        // two mode bits.
        super.onMeasure(widthMeasureSpec,
                // 以极大的 AT_MOST 高度测量，使所有行都被展开测量
                MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
        );
    }
}
