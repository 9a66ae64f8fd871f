/*
 * Connects eleven layout views of WesternMedicineFragment to its fields and detaches them again.
 * All lookups run once in the constructor against a root view, and unbind nulls the same fields.
 * tvWaistTemplate and liner_store use the same ids as in the Chinese medicine binding, so each
 * fragment's layout must define its own views with those ids.
 */
package com.dalvodor.medical.doctor.ui.prescription.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.utlis.MyListView;

public class WesternMedicineFragment_ViewBinding implements Unbinder {
  private WesternMedicineFragment target;

  public WesternMedicineFragment_ViewBinding(WesternMedicineFragment target) {
    // Without an explicit root, lookups search the target's window decor view, so the views must
    // already be attached to that window.
    this(target, target.getWindow().getDecorView());
  }

  public WesternMedicineFragment_ViewBinding(WesternMedicineFragment target, View source) {
    this.target = target;

    // None of these lookups is optional. A missing id or a view of the wrong class throws, with
    // the quoted field name in the message.
    target.tv_wes_storeName = Utils.findRequiredViewAsType(source, R.id.tv_wes_storeName, "field 'tv_wes_storeName'", TextView.class);
    target.wes_add = Utils.findRequiredViewAsType(source, R.id.wes_add, "field 'wes_add'", TextView.class);
    target.ibt_wes_finish = Utils.findRequiredViewAsType(source, R.id.ibt_wes_finish, "field 'ibt_wes_finish'", ImageButton.class);
    target.western_lv = Utils.findRequiredViewAsType(source, R.id.western_lv, "field 'western_lv'", MyListView.class);
    target.btn_westSave = Utils.findRequiredViewAsType(source, R.id.btn_westSave, "field 'btn_westSave'", Button.class);
    target.tvWaistTemplate = Utils.findRequiredViewAsType(source, R.id.tvWaistTemplate, "field 'tvWaistTemplate'", TextView.class);
    target.tv_western_add = Utils.findRequiredViewAsType(source, R.id.tv_western_add, "field 'tv_western_add'", TextView.class);
    target.liner_popup = Utils.findRequiredViewAsType(source, R.id.liner_popup, "field 'liner_popup'", LinearLayout.class);
    target.western_store_iv = Utils.findRequiredViewAsType(source, R.id.western_store_iv, "field 'western_store_iv'", ImageView.class);
    target.store_num = Utils.findRequiredViewAsType(source, R.id.store_num, "field 'store_num'", TextView.class);
    target.liner_store = Utils.findRequiredViewAsType(source, R.id.liner_store, "field 'liner_store'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WesternMedicineFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; adding a bound field means adding it in
    // both places.
    target.tv_wes_storeName = null;
    target.wes_add = null;
    target.ibt_wes_finish = null;
    target.western_lv = null;
    target.btn_westSave = null;
    target.tvWaistTemplate = null;
    target.tv_western_add = null;
    target.liner_popup = null;
    target.western_store_iv = null;
    target.store_num = null;
    target.liner_store = null;
  }
}
