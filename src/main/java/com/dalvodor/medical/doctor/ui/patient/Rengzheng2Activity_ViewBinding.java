/*
 * Binds Rengzheng2Activity's name, card and next fields to their views and routes clicks on the
 * next view to onViewClicked. The view that gets the listener is kept in nextView, so unbind can
 * detach the listener as well as null the fields.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class Rengzheng2Activity_ViewBinding implements Unbinder {
  private Rengzheng2Activity target;

  private View nextView;

  @UiThread
  public Rengzheng2Activity_ViewBinding(Rengzheng2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Rengzheng2Activity_ViewBinding(final Rengzheng2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current one has
    // been handled, so a quick double tap on next normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rengzheng2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.name = null;
    target.card = null;

    // Removing the listener stops a late click from calling onViewClicked on the activity after
    // its fields were nulled.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
