/*
 * Binds Yinhangka2Activity's toggle, phone field, both spinners and the next view from a root
 * view, and forwards taps on next to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required and type-checked, so a missing id or a
 * wrong widget class fails at bind time. unbind may run only once; it clears the activity fields
 * and removes the click listener, and repeating it throws.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class Yinhangka2Activity_ViewBinding implements Unbinder {
  private Yinhangka2Activity target;

  private View nextView;

  public Yinhangka2Activity_ViewBinding(Yinhangka2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Yinhangka2Activity_ViewBinding(final Yinhangka2Activity target, View source) {
    this.target = target;

    View view;
    target.informedconsenttgb = Utils.findRequiredViewAsType(source, R.id.informedconsenttgb, "field 'informedconsenttgb'", ToggleButton.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yinhangsp = Utils.findRequiredViewAsType(source, R.id.yinhang, "field 'yinhangsp'", Spinner.class);
    target.leixingsp = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixingsp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    // The raw view is kept apart from the typed field so unbind can still detach its listener
    // after target.next has been cleared.
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Yinhangka2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informedconsenttgb = null;
    target.phone = null;
    target.yinhangsp = null;
    target.leixingsp = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
