/*
 * A horizontal scroll strip that adds nothing to CustomHorizontalScrollview; both constructors
 * only pass the context and layout attributes on.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The breadcrumb strip of the picking screen (OrgStructureSelActivity). */
public class CustomHorizontalSelScrollview extends CustomHorizontalScrollview {

    public CustomHorizontalSelScrollview(Context context) {
        super(context);
    }

    public CustomHorizontalSelScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
