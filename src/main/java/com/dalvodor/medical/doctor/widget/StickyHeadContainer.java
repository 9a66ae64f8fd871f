package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the pinned copy of a list's section header; it is pushed up as the next header arrives. */
public class StickyHeadContainer extends FrameLayout {

    /** Told which adapter position's header to show. */
    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback dataCallback;
    private int lastPos = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** Shows the header of the row at this adapter position. */
    void notifyDataChange(int pos) {
        if (dataCallback != null && pos != lastPos) {
            lastPos = pos;
            dataCallback.onDataChange(pos);
        }
    }

    /** Moves the pinned header by the offset (zero or negative while the next header pushes it). */
    public void scrollChild(int offset) {
        setTranslationY(offset);
    }

    public void reset() {
        setTranslationY(0);
        lastPos = -1;
    }
}
