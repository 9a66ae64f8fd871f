/*
 * Connects SelMemberActivity's annotated fields to the views in its layout. It also routes clicks
 * on the delete icon and the submit button to the activity's onViewClicked. The constructor does
 * all the lookups, and unbind clears the fields and detaches both listeners.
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

public class SelMemberActivity_ViewBinding implements Unbinder {
    private SelMemberActivity target;

    private View ivDeleteTextView;
    private View completeCreationView;

    public SelMemberActivity_ViewBinding(SelMemberActivity target) {
        // The window's decor view serves as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SelMemberActivity_ViewBinding(SelMemberActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws. The quoted description names the field
        // in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
        // This view is bound both to a field and to the click handler. It is kept in
        // ivDeleteTextView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText' and method 'onViewClicked'");
        target.ivDeleteText = Utils.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'", ImageView.class);
        ivDeleteTextView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recySearchSel = Utils.findRequiredViewAsType(source, R.id.recy_search_sel, "field 'recySearchSel'", RecyclerView.class);
        target.selTv = Utils.findRequiredViewAsType(source, R.id.sel_tv, "field 'selTv'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.complete_creation_tv, "field 'completeCreationTv' and method 'onViewClicked'");
        target.completeCreationTv = Utils.castView(view1, R.id.complete_creation_tv, "field 'completeCreationTv'", TextView.class);
        completeCreationView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelMemberActivity target = this.target;
        // Calling unbind a second time throws. target is nulled right after the check, so later
        // calls fail it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.finddoctor = null;
        target.ivDeleteText = null;
        target.recySearchSel = null;
        target.selTv = null;
        target.completeCreationTv = null;

        // Removing the listeners stops the views from holding a reference to the activity through
        // the anonymous classes.
        ivDeleteTextView.setOnClickListener(null);
        ivDeleteTextView = null;
        completeCreationView.setOnClickListener(null);
        completeCreationView = null;
    }
}
