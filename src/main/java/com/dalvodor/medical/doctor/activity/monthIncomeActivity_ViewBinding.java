/*
 * Binds the activity's annotated view fields by looking each id up under a root view, and sets
 * those fields back to null on unbind. Each lookup is required, so a layout missing one of these
 * ids fails when the binding is constructed rather than later.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class monthIncomeActivity_ViewBinding implements Unbinder {
  private monthIncomeActivity target;

  public monthIncomeActivity_ViewBinding(monthIncomeActivity target) {
    // Without an explicit root, the window's decor view is used, so every id is searched for in
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public monthIncomeActivity_ViewBinding(monthIncomeActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is absent or the view
    // has another type.
    target.tv_selectMonth = Utils.findRequiredViewAsType(source, R.id.tv_selectMonth, "field 'tv_selectMonth'", TextView.class);
    target.ibt_income_finish = Utils.findRequiredViewAsType(source, R.id.ibt_income_finish, "field 'ibt_income_finish'", ImageButton.class);
    target.income_recycler = Utils.findRequiredViewAsType(source, R.id.income_recycler, "field 'income_recycler'", RecyclerView.class);
    target.income_refresh = Utils.findRequiredViewAsType(source, R.id.income_refresh, "field 'income_refresh'", SmartRefreshLayout.class);
    // income_lay is declared as a plain View, so only presence is checked, not type.
    target.income_lay = Utils.findRequiredView(source, R.id.income_lay, "field 'income_lay'");
    target.tv_title_income = Utils.findRequiredViewAsType(source, R.id.tv_title_income, "field 'tv_title_income'", TextView.class);
  }

  @Override
  public void unbind() {
    monthIncomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.tv_selectMonth = null;
    target.ibt_income_finish = null;
    target.income_recycler = null;
    target.income_refresh = null;
    target.income_lay = null;
    target.tv_title_income = null;
  }
}
