/*
 * Looks up each view field of ChineseDrugActivity by id, checking its type, and attaches debounced
 * listeners to the three clickable views. Those three views are also kept in private fields.
 * unbind undoes both steps, and a second call throws.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.NestedListView;

/** Binds ChineseDrugActivity's views and routes the clicks of add, liner_chinese_more, save to onViewClicked(View). */
public class ChineseDrugActivity_ViewBinding implements Unbinder {
  private ChineseDrugActivity target;

  private View view_add;
  private View view_liner_chinese_more;
  private View view_save;

  /**
   * This form searches the activity's whole decor view, so it needs the content view to be set
   * already. Otherwise the required lookups find nothing and throw.
   */
  public ChineseDrugActivity_ViewBinding(ChineseDrugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseDrugActivity_ViewBinding(final ChineseDrugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, and the message names the field. A layout change to pharmacylv's type therefore fails
    // here at bind time.
    target.pharmacylv = Utils.findRequiredViewAsType(source, R.id.pharmacylv, "field 'pharmacylv'", NestedListView.class);
    // The description names both the field and the click method, so a missing save view is
    // reported as needed by both.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view_save = view;
    // All three clickable views call the same onViewClicked, which gets the tapped view and must
    // tell save, add and liner_chinese_more apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three spinners, the two edit boxes, the pharmacy row and its image are bound without any
    // listener from this class.
    target.pinglvsp = Utils.findRequiredViewAsType(source, R.id.pinglvsp, "field 'pinglvsp'", Spinner.class);
    target.yongfasp = Utils.findRequiredViewAsType(source, R.id.yongfasp, "field 'yongfasp'", Spinner.class);
    target.jianfasp = Utils.findRequiredViewAsType(source, R.id.jianfasp, "field 'jianfasp'", Spinner.class);
    target.edt_jishu = Utils.findRequiredViewAsType(source, R.id.edt_jishu, "field 'edt_jishu'", EditText.class);
    target.edt_explain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edt_explain'", EditText.class);
    target.pharmacy = Utils.findRequiredViewAsType(source, R.id.pharmacy, "field 'pharmacy'", RelativeLayout.class);
    target.pharmacyimg = Utils.findRequiredViewAsType(source, R.id.pharmacyimg, "field 'pharmacyimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liner_chinese_more, "field 'liner_chinese_more' and method 'onViewClicked'");
    target.liner_chinese_more = Utils.castView(view, R.id.liner_chinese_more, "field 'liner_chinese_more'", LinearLayout.class);
    view_liner_chinese_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, and the first missing required view throws, so the views after it are
    // never bound.
    target.liner_chinese_num = Utils.findRequiredViewAsType(source, R.id.liner_chinese_num, "field 'liner_chinese_num'", LinearLayout.class);
    target.yaofangtext = Utils.findRequiredViewAsType(source, R.id.yaofangtext, "field 'yaofangtext'", TextView.class);
  }

  @Override
  public void unbind() {
    ChineseDrugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the check above and throws
    // IllegalStateException instead of clearing fields twice.
    this.target = null;

    target.pharmacylv = null;
    target.save = null;
    target.pinglvsp = null;
    target.yongfasp = null;
    target.jianfasp = null;
    target.edt_jishu = null;
    target.edt_explain = null;
    target.pharmacy = null;
    target.pharmacyimg = null;
    target.add = null;
    target.number = null;
    target.liner_chinese_more = null;
    target.liner_chinese_num = null;
    target.yaofangtext = null;

    // Listeners are removed through the saved views, because the activity's own fields were set to
    // null just above.
    view_add.setOnClickListener(null);
    view_add = null;
    view_liner_chinese_more.setOnClickListener(null);
    view_liner_chinese_more = null;
    view_save.setOnClickListener(null);
    view_save = null;
  }
}
