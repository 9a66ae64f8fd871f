/*
 * Adds nothing to ListView: both constructors only forward the context and layout attributes, so
 * all behaviour is ListView's.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list of tree rows. */
public class TreeListView extends ListView {

    public TreeListView(Context context) {
        super(context);
    }

    public TreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
