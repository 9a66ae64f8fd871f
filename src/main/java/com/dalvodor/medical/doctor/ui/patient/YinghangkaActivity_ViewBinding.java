/*
 * Connects YinghangkaActivity's annotated fields to views found under a root view, and routes taps
 * on the next view to onViewClicked. ButterKnife.bind(this) in the activity builds it with the
 * window's decor view as the root. Each lookup is required, so a layout lacking one of these ids
 * fails during binding. unbind reverses the wiring once: it nulls the fields and detaches the
 * click listener, and a second call throws IllegalStateException.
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

public class YinghangkaActivity_ViewBinding implements Unbinder {
  private YinghangkaActivity target;

  private View nextView;

  public YinghangkaActivity_ViewBinding(YinghangkaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinghangkaActivity_ViewBinding(final YinghangkaActivity target, View source) {
    this.target = target;

    View view;
    target.informedconsenttgb = Utils.findRequiredViewAsType(source, R.id.informedconsenttgb, "field 'informedconsenttgb'", ToggleButton.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yinhangsp = Utils.findRequiredViewAsType(source, R.id.yinhang, "field 'yinhangsp'", Spinner.class);
    target.leixingsp = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixingsp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener ignores clicks that arrive right after one has been handled, so a
    // rapid double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YinghangkaActivity target = this.target;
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
