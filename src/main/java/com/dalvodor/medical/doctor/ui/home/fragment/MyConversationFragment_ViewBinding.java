/*
 * Connects MyConversationFragment to its inflated layout: the constructor finds each required view
 * by id, casts it, stores it in the fragment's field, and routes taps on the search bar to
 * onViewClicked. unbind undoes this by clearing the fields and the click listener, and it may be
 * called only once.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyConversationFragment_ViewBinding implements Unbinder {
    private MyConversationFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View rlSearchView;

    public MyConversationFragment_ViewBinding(final MyConversationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, and the error message
        // names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        View searchView = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(searchView, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = searchView;
        // The debouncing listener drops repeat taps that come in quick succession.
        rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyConversation = Utils.findRequiredViewAsType(source, R.id.recy_conversation, "field 'recyConversation'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyConversationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.rlSearch = null;
        target.recyConversation = null;

        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
