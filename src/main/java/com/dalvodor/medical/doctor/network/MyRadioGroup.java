/*
 * Lays out children like wrapped text: they go left to right, and a new row starts when the next
 * child would pass the right padding. onMeasure and onLayout run the same row-breaking walk over
 * visible children, margins included. The two walks must stay in step, or children would be placed
 * outside the measured size. The height is the sum of each row's tallest child plus the vertical
 * padding.
 */
package com.dalvodor.medical.doctor.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** A RadioGroup that lays its children out in rows, wrapping to a new line when a row is full (tags). */
public class MyRadioGroup extends RadioGroup {

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // measureChildren uses the parent's specs and ignores margins; the margins are added only
        // in the row walk below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space in either walk, so measure and layout skip the same
            // ones.
            if (child.getVisibility() == GONE) continue;
            // Inside RadioGroup, LayoutParams is RadioGroup.LayoutParams, a MarginLayoutParams,
            // which is where the margins come from.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when the width is bounded, the child would cross the right padding
            // and the row already holds something. The last test puts an over-wide child alone on
            // its own row. Example: width 300, padding 10 on each side, children 120 wide: x goes
            // 10, 130, 250. The third child needs 250+120=370 > 290, so it starts row two at x=10.
            if (widthMode != MeasureSpec.UNSPECIFIED && x + w > maxWidth - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            // usedWidth is the right edge of the widest row, with left padding but not right
            // padding, which is added below.
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // EXACTLY keeps the given width; otherwise the width is the widest row plus right padding.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth : usedWidth + getPaddingRight();
        // The content height goes through resolveSize, so an AT_MOST bound caps it and EXACTLY
        // replaces it.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are broken against r - l with the onMeasure test minus its UNSPECIFIED check.
        int maxWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxWidth - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Each child sits inside its margins at its measured size; nothing is remeasured here,
            // so this relies on onMeasure having run.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
