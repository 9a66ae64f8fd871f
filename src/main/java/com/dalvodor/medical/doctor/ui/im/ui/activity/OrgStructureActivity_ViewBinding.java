/*
 * Wires the eight views that OrgStructureActivity reads as fields to their layout ids, and clears
 * them again on unbind. The constructor looks up each id under a root view, and `unbind` reverses
 * this, so the two must be called in that order and `unbind` only once.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.CustomHorizontalScrollview;

public class OrgStructureActivity_ViewBinding implements Unbinder {
  private OrgStructureActivity target;

  @UiThread
  public OrgStructureActivity_ViewBinding(OrgStructureActivity target) {
    // With no root view given, the lookups search the activity's whole window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgStructureActivity_ViewBinding(OrgStructureActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes Butter Knife throw, with the quoted field
    // description in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.customHsv = Utils.findRequiredViewAsType(source, R.id.custom_hsv, "field 'customHsv'", CustomHorizontalScrollview.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgStructureActivity target = this.target;
    // A second `unbind` call lands here, because the first one nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields, so it no longer holds the activity while the fields
    // are reset.
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.customHsv = null;
    target.rv = null;
    target.srl = null;
  }
}
