/*
 * Gives every item of a RecyclerView the offsets of itemRect, except the adapter's last position,
 * which gets lastItemRect.
 */
package cn.betatown.mobile.beitonelibrary.Itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces the items of a horizontal list: one rect for every item, another for the last one. */
public class HorizontalSpacesDecoration extends RecyclerView.ItemDecoration {

    private final Rect itemRect;
    private final Rect lastItemRect;

    public HorizontalSpacesDecoration(Rect itemRect, Rect lastItemRect) {
        this.itemRect = itemRect;
        this.lastItemRect = lastItemRect;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // outRect.set copies the chosen rect's values, so the shared rects stay unchanged. With no
        // adapter the count is 0, so a view without a position (-1) also takes lastItemRect.
        outRect.set(position == count - 1 ? lastItemRect : itemRect);
    }
}
