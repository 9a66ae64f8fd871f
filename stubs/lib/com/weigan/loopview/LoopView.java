// Stand-in for LoopView (not served): a scrollable list of items in place of the wheel; tapping an item selects it, the selected one is drawn in the centre colour.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a plain vertical list of all items. Scrolling never changes the selection; only a
 * tap does. LoopView differs: it shows a fixed number of rows on a wheel, draws divider lines, and
 * selects whichever item settles in the centre band.
 */
public class LoopView extends ScrollView {

    private final LinearLayout list;
    private List<String> items = new ArrayList<>();
    private float textSize = 16;
    private int centerTextColor = Color.BLACK;
    private int outerTextColor = Color.GRAY;
    private int selectedItem;
    private boolean loop = true;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> items) {
        this.items = items != null ? items : new ArrayList<String>();
        if (selectedItem >= this.items.size()) {
            selectedItem = 0;
        }
        rebuild();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
        rebuild();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        rebuild();
    }

    /** Selects the item at position; a position outside the items is ignored. */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selectedItem = position;
            rebuild();
        }
    }

    /** Kept for the callers; the list here never wraps around. */
    public void setNotLoop() {
        loop = false;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    private void rebuild() {
        list.removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setTextColor(i == selectedItem ? centerTextColor : outerTextColor);
            tv.setPadding(0, pad, 0, pad);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = index;
                    rebuild();
                }
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final View selected = selectedItem < list.getChildCount() ? list.getChildAt(selectedItem) : null;
        if (selected != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, Math.max(0, selected.getTop() - (getHeight() - selected.getHeight()) / 2));
                }
            });
        }
    }
}
