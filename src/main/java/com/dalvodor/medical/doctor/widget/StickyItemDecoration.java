/*
 * On every list draw, onDraw finds the header at or above the first visible row. It passes that
 * header's position to the container and tells the listener either to hide the pinned copy or to
 * shift it by an offset. Nothing happens until a listener is set.
 */
package com.dalvodor.medical.doctor.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the section header (rows of the given view type) of the first visible row into a
 * StickyHeadContainer, and pushes it up when the next header reaches it.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public interface OnStickyChangeListener {
        void onScrollable(int offset);

        void onInVisible();
    }

    private final StickyHeadContainer container;
    private final int stickyViewType;
    private OnStickyChangeListener listener;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        this.container = container;
        this.stickyViewType = stickyViewType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0 || listener == null) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int header = -1;
        // Walks back from the first visible position to the nearest row of the sticky view type,
        // calling getItemViewType once per row passed.
        for (int p = first; p >= 0; p--) {
            if (adapter.getItemViewType(p) == stickyViewType) {
                header = p;
                break;
            }
        }
        View firstView = parent.getChildAt(0);
        // When no header lies above, or the header row itself is fully on screen at the top, the
        // real header is visible, so the pinned copy is hidden.
        if (header < 0 || (header == first && firstView.getTop() >= 0)) {
            listener.onInVisible();
            return;
        }
        // The container calls back only when the position differs from its last one, so repeated
        // draws do not rebind the header.
        container.notifyDataChange(header);
        int offset = 0;
        // Finds the next visible header below. If its top is within the container's height, the
        // pinned copy is pushed up by the overlap: with height 40, a top of 25 gives offset -15,
        // while a top of 40 or more leaves 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p != RecyclerView.NO_POSITION && adapter.getItemViewType(p) == stickyViewType) {
                if (child.getTop() < container.getHeight()) {
                    offset = child.getTop() - container.getHeight();
                }
                break;
            }
        }
        listener.onScrollable(offset);
    }
}
