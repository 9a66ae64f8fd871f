package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** A horizontal strip (the breadcrumb of the organisation screens) that lays out one view per adapter item. */
public class CustomHorizontalScrollview extends HorizontalScrollView {

    private final LinearLayout container;

    public CustomHorizontalScrollview(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setAdapter(BaseAdapter adapter) {
        fillViewWithAdapter(adapter);
    }

    /** Rebuilds the strip from the adapter's current items. */
    public void fillViewWithAdapter(BaseAdapter adapter) {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            container.addView(adapter.getView(i, null, container));
        }
    }
}
