/*
 * Binds ImFindUserActivity's eight view fields by id and routes clicks on ivDeleteText to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, and a missing id or a wrong view type throws with the field name in the message.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class ImFindUserActivity_ViewBinding implements Unbinder {
  private ImFindUserActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View ivDeleteTextView;

  public ImFindUserActivity_ViewBinding(ImFindUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImFindUserActivity_ViewBinding(final ImFindUserActivity target, View source) {
    this.target = target;

    View view;
    target.recyMygp = Utils.findRequiredViewAsType(source, R.id.recy_mygp, "field 'recyMygp'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
    // Found once as a plain View, so the same reference can be cast to the field's type and also
    // given the click listener; the message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText' and method 'onViewClicked'");
    target.ivDeleteText = Utils.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'", ImageView.class);
    ivDeleteTextView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the reset posted
    // after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImFindUserActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMygp = null;
    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.finddoctor = null;
    target.ivDeleteText = null;

    // Detaching the listener drops the view's reference to the activity, which it held through
    // target.
    ivDeleteTextView.setOnClickListener(null);
    ivDeleteTextView = null;
  }
}
