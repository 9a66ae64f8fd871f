/*
 * Fills PrescriptionsActivity's view fields from views found by id in a source view, which is the
 * window's decor view when only the activity is given. It also sends right_tv clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and removes that
 * listener; target doubles as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrescriptionsActivity_ViewBinding implements Unbinder {
    private PrescriptionsActivity target;

    /**
     * Kept apart from the target's fields so unbind can still detach the click listener after
     * rightTv has been nulled.
     */
    private View rightTvView;

    @UiThread
    public PrescriptionsActivity_ViewBinding(PrescriptionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrescriptionsActivity_ViewBinding(final PrescriptionsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source, and the quoted text
        // names the field being filled in that error.
        target.prescription_refresh = Utils.findRequiredViewAsType(source, R.id.prescription_refresh, "field 'prescription_refresh'", SmartRefreshLayout.class);
        target.prescription_recycler = Utils.findRequiredViewAsType(source, R.id.prescription_recycler, "field 'prescription_recycler'", RecyclerView.class);
        target.liner_presrc = Utils.findRequiredViewAsType(source, R.id.liner_presrc, "field 'liner_presrc'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // right_tv is looked up once and used for both the rightTv field and the click binding.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        // DebouncingOnClickListener lets only the first of several rapid taps through, so one
        // burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    }

    @Override
    public void unbind() {
        PrescriptionsActivity target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prescription_refresh = null;
        target.prescription_recycler = null;
        target.liner_presrc = null;
        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
