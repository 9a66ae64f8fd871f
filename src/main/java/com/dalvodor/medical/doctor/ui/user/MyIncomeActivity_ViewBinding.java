/*
 * Looks up each required view by resource id in a root view, casts it to the field's declared type
 * and stores it on the target activity. Six of those views also get a click listener that forwards
 * to the target's one onViewClicked method. The binder keeps its own references to those six views
 * so that unbind can detach their listeners after it has cleared the target's fields. Build the
 * binder only after the activity's layout is in place, because a required id that is absent from
 * the root makes the lookup throw. The binder allows one unbind; a second call throws.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvodor.medical.doctor.view.RevenueChartLineView;
import com.dalvodor.medical.doctor.view.RevenuePieChartView;
import com.dalvodor.medical.doctor.widget.TranslucentScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

/**
 * Binds the income screen's annotated views and routes its six clickable views to onViewClicked; unbind releases them.
 */
public class MyIncomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private MyIncomeActivity target;

    /**
     * These view fields exist only so that unbind can remove the click listeners it attached; they
     * are not read anywhere else.
     */
    private View viewtvMenuBankCard;

    private View viewivRevenueBack;

    private View viewtvCheckMoreRevenue;

    private View viewtv_income_details;

    private View viewtv_income_withdraw;

    /**
     * tvChangeMonth has no field on the activity, so this is the only reference to that view, and
     * unbind relies on it to detach the listener.
     */
    private View viewtvChangeMonth;

    /**
     * Uses the whole window's decor view as the search root, so the activity's content view must
     * already be set when this runs.
     */
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the view up and casts it in one step. If the view is
        // missing or has the wrong type, it throws an exception whose message includes the quoted
        // description.
        target.rlRevenue = Utils.findRequiredViewAsType(source, R.id.rlRevenue, "field 'rlRevenue'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Lookup and cast are done separately here because the uncast view is also needed for the
        // listener and for unbind.
        view = Utils.findRequiredView(source, R.id.tvMenuBankCard, "field 'tvMenuBankCard' and method 'onViewClicked'");
        target.tvMenuBankCard = Utils.castView(view, R.id.tvMenuBankCard, "field 'tvMenuBankCard'", TextView.class);
        viewtvMenuBankCard = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives right after one it
        // has just handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six clickable views go to this single handler, which must tell them apart by
                // the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRevenueBack, "field 'ivRevenueBack' and method 'onViewClicked'");
        target.ivRevenueBack = Utils.castView(view, R.id.ivRevenueBack, "field 'ivRevenueBack'", ImageView.class);
        viewivRevenueBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.chartLineView = Utils.findRequiredViewAsType(source, R.id.chartLineView, "field 'chartLineView'", RevenueChartLineView.class);
        // The binding is by id, so tvRevenueType1Value fills the field tuwen. Renaming the field
        // in the activity requires the same change here.
        target.tuwen = Utils.findRequiredViewAsType(source, R.id.tvRevenueType1Value, "field 'tuwen'", TextView.class);
        target.shiping = Utils.findRequiredViewAsType(source, R.id.tvRevenueType2Value, "field 'shiping'", TextView.class);
        // Only revenue type values 1, 2 and 5 are bound to fields.
        target.qitas = Utils.findRequiredViewAsType(source, R.id.tvRevenueType5Value, "field 'qitas'", TextView.class);
        target.rvRevenueList = Utils.findRequiredViewAsType(source, R.id.rvRevenueList, "field 'rvRevenueList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvCheckMoreRevenue, "field 'tvCheckMoreRevenue' and method 'onViewClicked'");
        target.tvCheckMoreRevenue = Utils.castView(view, R.id.tvCheckMoreRevenue, "field 'tvCheckMoreRevenue'", TextView.class);
        viewtvCheckMoreRevenue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.charPieView = Utils.findRequiredViewAsType(source, R.id.charPieView, "field 'charPieView'", RevenuePieChartView.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", TranslucentScrollView.class);
        target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
        target.yuetv = Utils.findRequiredViewAsType(source, R.id.yuetv, "field 'yuetv'", TextView.class);
        // The error description uses the field name tvIncomeDetails, while the lookup uses the id
        // tv_income_details.
        view = Utils.findRequiredView(source, R.id.tv_income_details, "field 'tvIncomeDetails' and method 'onViewClicked'");
        target.tvIncomeDetails = Utils.castView(view, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
        viewtv_income_details = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_income_withdraw, "field 'tvIncomeWithdraw' and method 'onViewClicked'");
        target.tvIncomeWithdraw = Utils.castView(view, R.id.tv_income_withdraw, "field 'tvIncomeWithdraw'", TextView.class);
        viewtv_income_withdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.zongshourutv = Utils.findRequiredViewAsType(source, R.id.zongshourutv, "field 'zongshourutv'", TextView.class);
        target.tv_month_title = Utils.findRequiredViewAsType(source, R.id.tv_month_title, "field 'tv_month_title'", TextView.class);
        target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
        // The id details_title_tv fills the field tv_details_title.
        target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.details_title_tv, "field 'tv_details_title'", TextView.class);
        target.tvShowCountHnit = Utils.findRequiredViewAsType(source, R.id.tvShowCountHnit, "field 'tvShowCountHnit'", TextView.class);
        target.linerRevenue = Utils.findRequiredViewAsType(source, R.id.liner_revenue, "field 'linerRevenue'", LinearLayout.class);
        // This view is bound for clicks only, so its description names just the method.
        view = Utils.findRequiredView(source, R.id.tvChangeMonth, "method 'onViewClicked'");
        viewtvChangeMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any work, so a later
        // call sees null and throws.
        MyIncomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that touches these fields gets null instead of the
        // view.
        target.rlRevenue = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tvMenuBankCard = null;
        target.ivRevenueBack = null;
        target.chartLineView = null;
        target.tuwen = null;
        target.shiping = null;
        target.qitas = null;
        target.rvRevenueList = null;
        target.tvCheckMoreRevenue = null;
        target.charPieView = null;
        target.nsView = null;
        target.top_ll = null;
        target.yuetv = null;
        target.tvIncomeDetails = null;
        target.tvIncomeWithdraw = null;
        target.zongshourutv = null;
        target.tv_month_title = null;
        target.tv_type_title = null;
        target.tv_details_title = null;
        target.tvShowCountHnit = null;
        target.linerRevenue = null;

        // Removing each listener stops the view from holding the anonymous listener, which in turn
        // holds the activity.
        viewtvMenuBankCard.setOnClickListener(null);
        viewtvMenuBankCard = null;
        viewivRevenueBack.setOnClickListener(null);
        viewivRevenueBack = null;
        viewtvCheckMoreRevenue.setOnClickListener(null);
        viewtvCheckMoreRevenue = null;
        viewtv_income_details.setOnClickListener(null);
        viewtv_income_details = null;
        viewtv_income_withdraw.setOnClickListener(null);
        viewtv_income_withdraw = null;
        viewtvChangeMonth.setOnClickListener(null);
        viewtvChangeMonth = null;
    }
}
