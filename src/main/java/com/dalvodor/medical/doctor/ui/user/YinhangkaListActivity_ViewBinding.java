/*
 * Finds the list screen's views by id, assigns them to its fields and sends right_tv clicks to
 * onViewClicked; unbind clears all of this again. The one-argument constructor searches the
 * activity window's decor view. Unbind works once, and a second call throws.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class YinhangkaListActivity_ViewBinding implements Unbinder {
    private YinhangkaListActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's rightTv field has
     * been set to null.
     */
    private View rightTvView;

    public YinhangkaListActivity_ViewBinding(YinhangkaListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YinhangkaListActivity_ViewBinding(final YinhangkaListActivity target, View source) {
        this.target = target;

        View view;
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.lv_not_date = Utils.findRequiredView(source, R.id.lv_not_date, "field 'lv_not_date'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // A required lookup throws an error that names the field and the method if right_tv is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives in the same frame
        // as the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        YinhangkaListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.lv_not_date = null;
        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
