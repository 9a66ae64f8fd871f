/*
 * Swaps a target view and a lazily made, centered message TextView in the same parent slot, so the
 * message stands in the target's place and restore brings the target back.
 */
package cn.betatown.mobile.beitonelibrary.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Puts a loading, empty or error message in the place of a target view, and brings the view back. */
class VaryViewHelper {

    static final String LOADING = "加载中...";
    static final String NO_DATA = "暂无数据";
    static final String ERROR = "加载失败，点击重试";
    static final String NET_ERROR = "网络连接失败，点击重试";

    private final View target;
    private final Runnable reload;
    private TextView stateView;

    VaryViewHelper(View target, Runnable reload) {
        this.target = target;
        this.reload = reload;
    }

    void show(final String state) {
        if (target == null) {
            return;
        }
        if (stateView == null) {
            stateView = new TextView(target.getContext());
            stateView.setGravity(Gravity.CENTER);
        }
        stateView.setText(state);
        // Only the ERROR and NET_ERROR constants make the message clickable; a click restores the
        // target and then runs reload.
        stateView.setOnClickListener(state == ERROR || state == NET_ERROR ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore();
                reload.run();
            }
        } : null);
        // When a message already shows, the target has no parent, so swap does nothing and only
        // the text and click change in place.
        swap(target, stateView);
    }

    void restore() {
        if (stateView != null) {
            swap(stateView, target);
        }
    }

    private static void swap(View out, View in) {
        // Views without a ViewGroup parent are left as they are, which makes restore a no-op when
        // no message is attached.
        if (!(out.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) out.getParent();
        int index = parent.indexOfChild(out);
        parent.removeViewAt(index);
        if (in.getParent() != null) {
            ((ViewGroup) in.getParent()).removeView(in);
        }
        parent.addView(in, index, out.getLayoutParams());
    }
}
