/*
 * Connects each view field of the activity to its view in the layout and clears those fields
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * resolves each id under source, casting it to the field's type. findRequiredViewAsType throws if
 * a view is missing or of the wrong type. unbind may be called only once per binding.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.CustomExpandableListView;

public class RecipePreviewActivity_ViewBinding implements Unbinder {
    private RecipePreviewActivity target;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set.
     */
    public RecipePreviewActivity_ViewBinding(RecipePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecipePreviewActivity_ViewBinding(RecipePreviewActivity target, View source) {
        this.target = target;

        target.tv_pre_state = Utils.findRequiredViewAsType(source, R.id.tv_pre_state, "field 'tv_pre_state'", TextView.class);
        target.tv_pre_office = Utils.findRequiredViewAsType(source, R.id.tv_pre_office, "field 'tv_pre_office'", TextView.class);
        target.tv_pre_chief = Utils.findRequiredViewAsType(source, R.id.tv_pre_chief, "field 'tv_pre_chief'", TextView.class);
        target.tv_pre_diagnose = Utils.findRequiredViewAsType(source, R.id.tv_pre_diagnose, "field 'tv_pre_diagnose'", TextView.class);
        target.tv_pre_proposal = Utils.findRequiredViewAsType(source, R.id.tv_pre_proposal, "field 'tv_pre_proposal'", TextView.class);
        target.tv_pre_history = Utils.findRequiredViewAsType(source, R.id.tv_pre_history, "field 'tv_pre_history'", TextView.class);
        target.tv_pre_pharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pre_pharmacy, "field 'tv_pre_pharmacy'", TextView.class);
        target.customLv = Utils.findRequiredViewAsType(source, R.id.customLv, "field 'customLv'", CustomExpandableListView.class);
    }

    @Override
    public void unbind() {
        RecipePreviewActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first so this binding no longer refers to the activity, then each
        // field is cleared.
        this.target = null;

        target.tv_pre_state = null;
        target.tv_pre_office = null;
        target.tv_pre_chief = null;
        target.tv_pre_diagnose = null;
        target.tv_pre_proposal = null;
        target.tv_pre_history = null;
        target.tv_pre_pharmacy = null;
        target.customLv = null;
    }
}
