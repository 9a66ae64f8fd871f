// Stand-in for EasyPopup 1.x (not served): a PopupWindow built from a layout, shown next to an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Unlike EasyPopup, which can dim the background and report its dismissal to a listener, this
 * popup offers neither.
 */
public class EasyPopup {

    /** Vertical placement: centred on, above, below, or aligned with the anchor's top or bottom. */
    public static final int V_CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    /** Horizontal placement: centred on, left of, right of, or aligned with the anchor's left or right. */
    public static final int H_CENTER = 0, LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    private Context context;
    private int layoutId;
    private int animationStyle = -1;
    private OnViewListener onViewListener;
    private boolean focusAndOutsideEnable = true;
    private View contentView;
    private PopupWindow popupWindow;

    public interface OnViewListener {
        void initViews(View view);
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onViewListener != null) {
            onViewListener.initViews(contentView);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** Shows the popup placed against the anchor (see the constants), moved further by x, y. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // offsets are from the anchor's bottom-left corner, as showAsDropDown takes them
        int dy;
        switch (vertGravity) {
            case ABOVE: dy = -(ah + h); break;
            case ALIGN_TOP: dy = -ah; break;
            case ALIGN_BOTTOM: dy = -h; break;
            case V_CENTER: dy = -(ah + h) / 2; break;
            default: dy = 0; break;
        }
        int dx;
        switch (horizGravity) {
            case LEFT: dx = -w; break;
            case RIGHT: dx = aw; break;
            case ALIGN_RIGHT: dx = aw - w; break;
            case H_CENTER: dx = (aw - w) / 2; break;
            default: dx = 0; break;
        }
        popupWindow.showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
    }
}
