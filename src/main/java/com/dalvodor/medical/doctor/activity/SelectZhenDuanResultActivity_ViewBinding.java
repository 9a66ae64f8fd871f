/*
 * Looks up the five views SelectZhenDuanResultActivity uses, by id, from a given root or the
 * window's decor view, and stores them in its fields; unbind nulls those fields. A binding can be
 * cleared only once, since the first unbind sets target to null and a second then throws.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.MyRadioGroup;

public class SelectZhenDuanResultActivity_ViewBinding implements Unbinder {
  private SelectZhenDuanResultActivity target;

  @UiThread
  public SelectZhenDuanResultActivity_ViewBinding(SelectZhenDuanResultActivity target) {
    // With no root given, searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectZhenDuanResultActivity_ViewBinding(SelectZhenDuanResultActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type; otherwise it fails with an error naming the
    // quoted field.
    target.ibt_zhenduan_finish = Utils.findRequiredViewAsType(source, R.id.ibt_zhenduan_finish, "field 'ibt_zhenduan_finish'", ImageButton.class);
    target.tv_zhenduan_save = Utils.findRequiredViewAsType(source, R.id.tv_zhenduan_save, "field 'tv_zhenduan_save'", TextView.class);
    target.edt_zhenduan = Utils.findRequiredViewAsType(source, R.id.edt_zhenduan, "field 'edt_zhenduan'", EditText.class);
    target.lv_zhenduan = Utils.findRequiredViewAsType(source, R.id.lv_zhenduan, "field 'lv_zhenduan'", RecyclerView.class);
    target.myRadio = Utils.findRequiredViewAsType(source, R.id.myRadio, "field 'myRadio'", MyRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectZhenDuanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibt_zhenduan_finish = null;
    target.tv_zhenduan_save = null;
    target.edt_zhenduan = null;
    target.lv_zhenduan = null;
    target.myRadio = null;
  }
}
