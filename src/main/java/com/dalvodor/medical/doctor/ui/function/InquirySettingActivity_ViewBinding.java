/*
 * Connects the annotated fields and the save click handler of InquirySettingActivity to views in
 * its layout, and undoes that in unbind. The one-argument constructor searches the whole window
 * through its decor view, so it must run after the content view is set.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class InquirySettingActivity_ViewBinding implements Unbinder {
  private InquirySettingActivity target;

  private View saveView;

  public InquirySettingActivity_ViewBinding(InquirySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquirySettingActivity_ViewBinding(final InquirySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tuwenbt = Utils.findRequiredViewAsType(source, R.id.tuwenbt, "field 'tuwenbt'", ToggleButton.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    // The save view is kept so that unbind can detach its click listener.
    saveView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // double tap starts only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquirySettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuwenbt = null;
    target.money = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
