/*
 * Finds the text inquiry home screen's tab strip and view pager by id and stores them into a
 * TextInquiryHomeActivity's fields; unbind nulls them and may run only once.
 */
package com.dalvodor.medical.doctor.ui.inquiry;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.google.android.material.tabs.TabLayout;

public class TextInquiryHomeActivity_ViewBinding implements Unbinder {
  private TextInquiryHomeActivity target;

  public TextInquiryHomeActivity_ViewBinding(TextInquiryHomeActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TextInquiryHomeActivity_ViewBinding(TextInquiryHomeActivity target, View source) {
    this.target = target;

    target.tabInquiryHome = Utils.findRequiredViewAsType(source, R.id.tabInquiryHome, "field 'tabInquiryHome'", TabLayout.class);
    target.vpInquiry = Utils.findRequiredViewAsType(source, R.id.vpInquiry, "field 'vpInquiry'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TextInquiryHomeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInquiryHome = null;
    target.vpInquiry = null;
  }
}
