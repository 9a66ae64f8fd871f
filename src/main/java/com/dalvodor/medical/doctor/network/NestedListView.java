/*
 * Makes a ListView act as a nested-scrolling child, so an enclosing nested-scrolling parent can
 * share its scroll and fling events, and makes it report its full content height. Every
 * NestedScrollingChild method forwards to one helper bound to this view, and that helper keeps the
 * enabled flag and the active parent. onMeasure replaces the incoming height constraint so the
 * list lays out all its rows at once.
 */
package com.dalvodor.medical.doctor.network;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * @Description: 支持嵌套滑动功能listview
 */

public class NestedListView extends ListView implements NestedScrollingChild {
    /**
     * Holds the enabled flag and the current parent. It is created in the constructor before
     * setNestedScrollingEnabled is called, because that override reads it.
     */
    private final NestedScrollingChildHelper mScrollingChildHelper;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollingChildHelper = new NestedScrollingChildHelper(this);

        // Nested scrolling is switched on only from API 21; on older versions the flag keeps the
        // helper's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }

    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    //高度按内容全部展开，避免在滚动父布局中只显示部分条目
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the size bits of a MeasureSpec
        // without touching the mode bits. With AT_MOST the ListView sums its row heights, and the
        // parent's own height spec is dropped.
        int measureHeight = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        heightMeasureSpec = measureHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
