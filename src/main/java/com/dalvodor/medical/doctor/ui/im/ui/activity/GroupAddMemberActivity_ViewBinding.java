/*
 * Connects GroupAddMemberActivity's title bar, search field and layout views to its fields, and
 * sends taps on the left and right title texts to onViewClicked. The constructor looks up each
 * view by id and casts it. It keeps the two clickable views so that unbind can remove their
 * listeners after the activity's fields are nulled. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class GroupAddMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value marks the bindings as already cleared.
     */
    private GroupAddMemberActivity target;

    /**
     * Kept separately because the activity's leftTv and rightTv fields are nulled in unbind before
     * the listeners are removed.
     */
    private View leftTvView;
    private View rightTvView;

    public GroupAddMemberActivity_ViewBinding(GroupAddMemberActivity target) {
        // Delegates to the two-argument constructor, using the decor view so lookups cover the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public GroupAddMemberActivity_ViewBinding(final GroupAddMemberActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // The view is found once and then used both for the field and for the click listener. The
        // message names the method so a missing view reports that click binding too.
        view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
        target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
        leftTvView = view;
        // Each tap is debounced and then forwarded with the tapped view, so onViewClicked tells
        // left from right by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are bound as fields only and get no listeners.
        target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", RelativeLayout.class);
        target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
        target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.main_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupAddMemberActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.leftTv = null;
        target.rightTv = null;
        target.layoutTitlebar = null;
        target.finddoctor = null;
        target.tt = null;
        target.relativeLayout = null;

        // Detaching the listeners stops the views from keeping a reference to the activity through
        // their click handlers.
        leftTvView.setOnClickListener(null);
        leftTvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
