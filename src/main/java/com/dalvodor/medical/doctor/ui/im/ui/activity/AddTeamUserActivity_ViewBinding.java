/*
 * Connects AddTeamUserActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on tt to onViewClicked. The constructor must run before those fields are used.
 * unbind reverses it exactly once, nulling every field and detaching the click listener.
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

public class AddTeamUserActivity_ViewBinding implements Unbinder {
    private AddTeamUserActivity target;

    /**
     * Kept so unbind can still remove the click listener after the target's fields are cleared.
     */
    private View ttView;

    public AddTeamUserActivity_ViewBinding(AddTeamUserActivity target) {
        // With no source given, lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddTeamUserActivity_ViewBinding(final AddTeamUserActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tt, "field 'tt' and method 'onViewClicked'");
        target.tt = Utils.castView(view, R.id.tt, "field 'tt'", TextView.class);
        ttView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recy_adduser = Utils.findRequiredViewAsType(source, R.id.recy_adduser, "field 'recy_adduser'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddTeamUserActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.finddoctor = null;
        target.tt = null;
        target.recy_adduser = null;

        ttView.setOnClickListener(null);
        ttView = null;
    }
}
