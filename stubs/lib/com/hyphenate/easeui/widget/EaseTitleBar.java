// Stand-in for EaseUI 3.x (not served): the title bar, built in code: "返回" on the left, the title, and a right layout holding the right_image.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Unlike EaseUI's title bar, which is inflated from its layout and also has the constructor used
 * when it is declared in XML, this stub is built only in code through its Context constructor, and
 * its left layout is a plain "返回" text instead of a layout holding a back-arrow image.
 */
public class EaseTitleBar extends RelativeLayout {
    private final TextView leftLayout;
    private final TextView titleView;
    private final RelativeLayout rightLayout;
    private final ImageView rightImage;

    public EaseTitleBar(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(4 * pad);

        leftLayout = new TextView(context);
        leftLayout.setId(EaseCommonUtils.getViewId(context, "left_layout"));
        leftLayout.setText("返回");
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(pad, 0, pad, 0);
        LayoutParams left = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, left);

        titleView = new TextView(context);
        titleView.setId(EaseCommonUtils.getViewId(context, "title"));
        titleView.setTextSize(17);
        LayoutParams title = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);

        rightLayout = new RelativeLayout(context);
        rightLayout.setId(EaseCommonUtils.getViewId(context, "right_layout"));
        rightLayout.setPadding(pad, 0, pad, 0);
        rightImage = new ImageView(context);
        rightImage.setId(EaseCommonUtils.getViewId(context, "right_image"));
        LayoutParams image = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.addRule(CENTER_IN_PARENT);
        rightLayout.addView(rightImage, image);
        LayoutParams right = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, right);
    }

    /** A bar of its minimum height (48dp) unless the parent fixes one; its side layouts fill that height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    /** Set on the right image too, so a click on either reaches it. */
    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }
}
