/*
 * Connects YanzhengmaActivity's fields to its layout views and routes clicks on the code button
 * and the next-step button to onViewClicked, which switches on the view id. Required lookups fail
 * during binding if an id is missing or has the wrong type. unbind nulls the fields and removes
 * both click listeners, so the detached views no longer call back into the activity.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;

public class YanzhengmaActivity_ViewBinding implements Unbinder {
  private YanzhengmaActivity target;

  /**
   * Kept so unbind can remove the click listener; the target's own field has already been nulled
   * by then.
   */
  private View findyanzhengView;

  private View nextstepView;

  public YanzhengmaActivity_ViewBinding(YanzhengmaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YanzhengmaActivity_ViewBinding(final YanzhengmaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.findyanzheng, "field 'findyanzheng' and method 'onViewClicked'");
    target.findyanzheng = Utils.castView(view, R.id.findyanzheng, "field 'findyanzheng'", CountDownButton.class);
    findyanzhengView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not send two code
    // or submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextstep, "field 'nextstep' and method 'onViewClicked'");
    target.nextstep = Utils.castView(view, R.id.nextstep, "field 'nextstep'", TextView.class);
    nextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
  }

  @Override
  public void unbind() {
    YanzhengmaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findyanzheng = null;
    target.yanzhengma = null;
    target.nextstep = null;
    target.phonenumber = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    findyanzhengView.setOnClickListener(null);
    findyanzhengView = null;
    nextstepView.setOnClickListener(null);
    nextstepView = null;
  }
}
