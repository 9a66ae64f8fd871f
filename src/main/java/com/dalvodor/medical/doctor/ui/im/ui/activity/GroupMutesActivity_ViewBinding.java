/*
 * Binds GroupMutesActivity's view fields to views found by id under a source view, and routes
 * clicks on R.id.tt to onViewClicked through a debouncing listener. Calling unbind reverses the
 * bindings and may run only once.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

/**
 * The constructors must run after the content view is set, since every lookup is required and
 * fails when an id is absent.
 */
public class GroupMutesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private GroupMutesActivity target;

    /**
     * Holds the tt view so that unbind can detach its click listener.
     */
    private View ttView;

    public GroupMutesActivity_ViewBinding(GroupMutesActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMutesActivity_ViewBinding(final GroupMutesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tt, "field 'tt' and method 'onViewClicked'");
        target.tt = Utils.castView(view, R.id.tt, "field 'tt'", TextView.class);
        ttView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupMutesActivity target = this.target;
        // A second unbind call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.finddoctor = null;
        target.tt = null;
        target.rv = null;

        // Detaching the listener stops the view from calling back into the released activity.
        ttView.setOnClickListener(null);
        ttView = null;
    }
}
