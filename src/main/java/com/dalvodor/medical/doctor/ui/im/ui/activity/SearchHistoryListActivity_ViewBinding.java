/*
 * Binds SearchHistoryListActivity's three view fields to their views by id and clears them again
 * on unbind.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class SearchHistoryListActivity_ViewBinding implements Unbinder {
    private SearchHistoryListActivity target;

    /**
     * With no root given, the views are looked up under the activity window's decor view.
     */
    public SearchHistoryListActivity_ViewBinding(SearchHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchHistoryListActivity_ViewBinding(SearchHistoryListActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing view or a view of the wrong type fails here, with the
        // field name in the message.
        target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
        target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
        target.recyHistoryList = Utils.findRequiredViewAsType(source, R.id.recy_history_list, "field 'recyHistoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryListActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.finddoctor = null;
        target.tt = null;
        target.recyHistoryList = null;
    }
}
