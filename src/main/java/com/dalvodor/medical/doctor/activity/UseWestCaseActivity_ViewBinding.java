/*
 * Looks up the four required views of UseWestCaseActivity by id, assigns them to its fields, and
 * clears them again on unbind.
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

public class UseWestCaseActivity_ViewBinding implements Unbinder {
  private UseWestCaseActivity target;

  /**
   * Without an explicit root, views are searched for in the activity window's decor view.
   */
  public UseWestCaseActivity_ViewBinding(UseWestCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseWestCaseActivity_ViewBinding(UseWestCaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.ibt_use_finish = Utils.findRequiredViewAsType(source, R.id.ibt_use_finish, "field 'ibt_use_finish'", ImageButton.class);
    target.use_lv = Utils.findRequiredViewAsType(source, R.id.use_lv, "field 'use_lv'", CustomExpandableListView.class);
    target.use_case_refresh = Utils.findRequiredViewAsType(source, R.id.use_case_refresh, "field 'use_case_refresh'", SmartRefreshLayout.class);
    target.btn_use_select = Utils.findRequiredViewAsType(source, R.id.btn_use_select, "field 'btn_use_select'", Button.class);
  }

  @Override
  public void unbind() {
    UseWestCaseActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibt_use_finish = null;
    target.use_lv = null;
    target.use_case_refresh = null;
    target.btn_use_select = null;
  }
}
