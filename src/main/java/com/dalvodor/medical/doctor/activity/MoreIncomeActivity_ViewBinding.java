/*
 * Binds MoreIncomeActivity's annotated view fields to the views with their resource ids, throwing
 * while binding if an id is missing or holds the wrong view class, and nulls those fields again in
 * unbind. Field names differ from ids in several places, for example rightTv comes from right_tv
 * and refreshLayout from income_refresh.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreIncomeActivity_ViewBinding implements Unbinder {
  private MoreIncomeActivity target;

  public MoreIncomeActivity_ViewBinding(MoreIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreIncomeActivity_ViewBinding(MoreIncomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // lineTitle is declared as a plain View, so it is looked up without a class check.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.recyMoreIncome = Utils.findRequiredViewAsType(source, R.id.recy_more_income, "field 'recyMoreIncome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.income_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreIncomeActivity target = this.target;
    // A second unbind throws; the target is cleared first so the binding stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.recyMoreIncome = null;
    target.refreshLayout = null;
  }
}
