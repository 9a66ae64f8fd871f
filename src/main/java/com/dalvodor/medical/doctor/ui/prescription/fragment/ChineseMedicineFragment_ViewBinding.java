/*
 * Finds the sixteen views that ChineseMedicineFragment's layout must contain, stores them in the
 * fragment's fields, and clears those fields again when the binding is released. The two-argument
 * constructor does every lookup against a given root view, and the one-argument form uses the
 * target's window decor view as that root. unbind may run only once: it nulls its own reference
 * first, so a second call fails at once instead of running again.
 */
package com.dalvodor.medical.doctor.ui.prescription.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.utlis.MyListView;

public class ChineseMedicineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the binding as
   * released.
   */
  private ChineseMedicineFragment target;

  public ChineseMedicineFragment_ViewBinding(ChineseMedicineFragment target) {
    // With no explicit root, every lookup searches the window's decor view, so the views must
    // already be in that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ChineseMedicineFragment_ViewBinding(ChineseMedicineFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view is of another class. A layout change that drops or retypes one of these ids
    // therefore fails here, at bind time, rather than later as a null field.
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);
    target.chinese_add = Utils.findRequiredViewAsType(source, R.id.chinese_add, "field 'chinese_add'", TextView.class);
    target.ibt_ch_finish = Utils.findRequiredViewAsType(source, R.id.ibt_ch_finish, "field 'ibt_ch_finish'", ImageButton.class);
    target.ch_edt_explain = Utils.findRequiredViewAsType(source, R.id.ch_edt_explain, "field 'ch_edt_explain'", EditText.class);
    target.ch_edt_jishu = Utils.findRequiredViewAsType(source, R.id.ch_edt_jishu, "field 'ch_edt_jishu'", EditText.class);
    target.chinese_lv = Utils.findRequiredViewAsType(source, R.id.chinese_lv, "field 'chinese_lv'", MyListView.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", Button.class);
    target.tv_addCh_board = Utils.findRequiredViewAsType(source, R.id.tv_addCh_board, "field 'tv_addCh_board'", TextView.class);
    target.tvWaistTemplate = Utils.findRequiredViewAsType(source, R.id.tvWaistTemplate, "field 'tvWaistTemplate'", TextView.class);
    target.ch_pinglvsp = Utils.findRequiredViewAsType(source, R.id.ch_pinglvsp, "field 'ch_pinglvsp'", Spinner.class);
    target.ch_yongfasp = Utils.findRequiredViewAsType(source, R.id.ch_yongfasp, "field 'ch_yongfasp'", Spinner.class);
    target.ch_jianfasp = Utils.findRequiredViewAsType(source, R.id.ch_jianfasp, "field 'ch_jianfasp'", Spinner.class);
    target.liner_chinese_pop = Utils.findRequiredViewAsType(source, R.id.liner_chinese_pop, "field 'liner_chinese_pop'", LinearLayout.class);
    target.store_iv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'store_iv'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.liner_store = Utils.findRequiredViewAsType(source, R.id.liner_store, "field 'liner_store'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before clearing. The rest of the
    // method can still use the fragment, while any later call sees null and throws.
    ChineseMedicineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that was filled above, so the fragment keeps no reference to these views
    // after release.
    target.tv_storeName = null;
    target.chinese_add = null;
    target.ibt_ch_finish = null;
    target.ch_edt_explain = null;
    target.ch_edt_jishu = null;
    target.chinese_lv = null;
    target.btn_select = null;
    target.tv_addCh_board = null;
    target.tvWaistTemplate = null;
    target.ch_pinglvsp = null;
    target.ch_yongfasp = null;
    target.ch_jianfasp = null;
    target.liner_chinese_pop = null;
    target.store_iv = null;
    target.tv_store_name = null;
    target.liner_store = null;
  }
}
