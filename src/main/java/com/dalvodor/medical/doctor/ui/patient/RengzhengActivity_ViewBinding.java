/*
 * Connects RengzhengActivity's view fields to views found under a root view, and routes clicks on
 * the next view to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * every field and the listener. A second unbind throws because target has already been cleared.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;

public class RengzhengActivity_ViewBinding implements Unbinder {
    private RengzhengActivity target;

    /**
     * Kept only so unbind can detach the click listener it installed.
     */
    private View nextView;

    public RengzhengActivity_ViewBinding(RengzhengActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RengzhengActivity_ViewBinding(final RengzhengActivity target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.next is missing; the description names both the field and the click
        // method for that error.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        nextView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, which keeps a
        // double tap from sending the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each lookup throws if the id is missing or the view is not of the given class.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
        target.idnumber = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", EditText.class);
        target.yinhangsp = Utils.findRequiredViewAsType(source, R.id.yinhang, "field 'yinhangsp'", Spinner.class);
        target.yinhang_type = Utils.findRequiredViewAsType(source, R.id.yinhang_type, "field 'yinhang_type'", Spinner.class);
        target.findyanzheng = Utils.findRequiredViewAsType(source, R.id.findyanzheng, "field 'findyanzheng'", CountDownButton.class);
        target.edt_bank_phone = Utils.findRequiredViewAsType(source, R.id.edt_bank_phone, "field 'edt_bank_phone'", EditText.class);
        target.edt_phoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phoneCode, "field 'edt_phoneCode'", EditText.class);
        target.liner_shenfen = Utils.findRequiredViewAsType(source, R.id.liner_shenfen, "field 'liner_shenfen'", LinearLayout.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.tv_renzheng_line = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_line, "field 'tv_renzheng_line'", TextView.class);
        target.zhihang_tv = Utils.findRequiredViewAsType(source, R.id.zhihang_tv, "field 'zhihang_tv'", EditText.class);
    }

    @Override
    public void unbind() {
        RengzhengActivity target = this.target;
        // Clearing target first marks the binding as used, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.next = null;
        target.name = null;
        target.card = null;
        target.idnumber = null;
        target.yinhangsp = null;
        target.yinhang_type = null;
        target.findyanzheng = null;
        target.edt_bank_phone = null;
        target.edt_phoneCode = null;
        target.liner_shenfen = null;
        target.tv_line = null;
        target.tv_renzheng_line = null;
        target.zhihang_tv = null;

        // Detaching the listener releases its reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
