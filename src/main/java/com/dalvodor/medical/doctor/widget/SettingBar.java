/*
 * Builds a two-text row in code. The constructor turns android:text into a left TextView and adds
 * an empty right TextView. The chainable setters then fill the right one with a value or a hint.
 * Both views are vertically centred in the FrameLayout, at its start and end.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A settings row: the label (android:text) on the left, a hint or a value on the right; views
 * declared inside it in a layout (a switch) sit at its right end.
 */
public class SettingBar extends FrameLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp converted to pixels, for example 48px at density 3, used as the side padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        // Three times the padding, so the minimum height is 48dp.
        setMinimumHeight(pad * 3);
        setClickable(true);
        // Reads only android:text. With no attributes or no text the label is null, and the left
        // view stays empty.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        leftView = new TextView(context);
        leftView.setText(label);
        leftView.setTextColor(Color.BLACK);
        leftView.setTextSize(15);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightView = new TextView(context);
        rightView.setTextColor(0xFF858585);
        rightView.setTextSize(14);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Returns this so calls chain. A hint set with setRightHint shows only while the right text is
     * empty.
     */
    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public SettingBar setRightHint(CharSequence hint) {
        rightView.setHint(hint);
        return this;
    }
}
