/*
 * Adds no behaviour to AppCompatTextView: both constructors only forward the context and layout
 * attributes, so its look is set elsewhere.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A small red badge with a count. */
public class DragPointView extends AppCompatTextView {

    public DragPointView(Context context) {
        super(context);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
