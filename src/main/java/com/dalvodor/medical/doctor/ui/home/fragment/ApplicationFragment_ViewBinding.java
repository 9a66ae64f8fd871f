/*
 * Binds ApplicationFragment's views from a source view and sends clicks on two of them to the
 * fragment's onViewClicked; unbind reverses this. The constructor looks up each view, stores it on
 * the target or in a field of its own, and attaches a debouncing click listener. unbind clears
 * those references and listeners and can run only once.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment's own field is cleared separately.
   */
  private View layoutInquiryTextView;

  private View applicationIbtView;

  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    this.target = target;

    View view;
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutInquiryText, "field 'layoutInquiryText' and method 'onViewClicked'");
    target.layoutInquiryText = Utils.castView(view, R.id.layoutInquiryText, "field 'layoutInquiryText'", LinearLayout.class);
    layoutInquiryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hospital_iv = Utils.findRequiredViewAsType(source, R.id.hospital_iv, "field 'hospital_iv'", ImageView.class);
    // This view is only clicked, not stored on the fragment, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.appliccation_ibt, "method 'onViewClicked'");
    applicationIbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    // A second call finds target null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
    target.layoutInquiryText = null;
    target.hospital_iv = null;

    layoutInquiryTextView.setOnClickListener(null);
    layoutInquiryTextView = null;
    applicationIbtView.setOnClickListener(null);
    applicationIbtView = null;
  }
}
