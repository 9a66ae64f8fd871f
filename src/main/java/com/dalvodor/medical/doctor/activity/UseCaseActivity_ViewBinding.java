/*
 * Finds four views by id in a source view and stores them in the matching fields of a
 * UseCaseActivity; the required-view lookup throws when a view is missing or of another type. The
 * one-argument constructor uses the activity window's decor view as the source. unbind nulls the
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseCaseActivity_ViewBinding implements Unbinder {
  private UseCaseActivity target;

  public UseCaseActivity_ViewBinding(UseCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseCaseActivity_ViewBinding(UseCaseActivity target, View source) {
    this.target = target;

    target.ibt_use_finish = Utils.findRequiredViewAsType(source, R.id.ibt_use_finish, "field 'ibt_use_finish'", ImageButton.class);
    target.use_lv = Utils.findRequiredViewAsType(source, R.id.use_lv, "field 'use_lv'", CustomExpandableListView.class);
    target.use_case_refresh = Utils.findRequiredViewAsType(source, R.id.use_case_refresh, "field 'use_case_refresh'", SmartRefreshLayout.class);
    target.btn_use_select = Utils.findRequiredViewAsType(source, R.id.btn_use_select, "field 'btn_use_select'", Button.class);
  }

  @Override
  public void unbind() {
    UseCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibt_use_finish = null;
    target.use_lv = null;
    target.use_case_refresh = null;
    target.btn_use_select = null;
  }
}
