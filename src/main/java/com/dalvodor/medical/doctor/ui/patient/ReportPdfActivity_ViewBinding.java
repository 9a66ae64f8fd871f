/*
 * Connects ReportPdfActivity's @BindView fields, including the PDFView, to its layout views and
 * clears them on unbind. Every lookup is required, so a missing id or a view of the wrong type
 * fails during binding instead of leaving a null field.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.joanzapata.pdfview.PDFView;

public class ReportPdfActivity_ViewBinding implements Unbinder {
  private ReportPdfActivity target;

  public ReportPdfActivity_ViewBinding(ReportPdfActivity target) {
    // When given only the activity, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportPdfActivity_ViewBinding(ReportPdfActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
  }

  @Override
  public void unbind() {
    ReportPdfActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.pdfview = null;
  }
}
