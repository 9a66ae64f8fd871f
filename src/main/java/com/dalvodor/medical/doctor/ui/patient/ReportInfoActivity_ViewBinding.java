/*
 * Finds the lineTitle view and the rvCost RecyclerView in ReportInfoActivity's layout and stores
 * them in its fields. unbind sets both fields back to null and throws if called a second time.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
    private ReportInfoActivity target;

    public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportInfoActivity_ViewBinding(ReportInfoActivity target, View source) {
        this.target = target;

        // lineTitle is stored as a plain View with no type check, while rvCost must be a
        // RecyclerView or the lookup throws.
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.rvCost = Utils.findRequiredViewAsType(source, R.id.rvCost, "field 'rvCost'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportInfoActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineTitle = null;
        target.rvCost = null;
    }
}
