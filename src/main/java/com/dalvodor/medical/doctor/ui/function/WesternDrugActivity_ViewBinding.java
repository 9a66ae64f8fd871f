/*
 * Looks up WesternDrugActivity's views under a root view, stores each one in the activity's field
 * of the same name, and attaches debounced click listeners to add, save and liner_more that
 * forward the tapped view to the activity's onViewClicked. Those three views are also held here so
 * that unbind can detach their listeners after the activity's fields are cleared. unbind nulls
 * every bound field and listener, and it can run only once per binding.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.NestedListView;

/** Binds WesternDrugActivity's views and routes the clicks of add, liner_more, save to onViewClicked(View). */
public class WesternDrugActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WesternDrugActivity target;

  /**
   * The clickable views are held here because unbind needs them after it has nulled the activity's
   * fields.
   */
  private View view_add;
  private View view_liner_more;
  private View view_save;

  public WesternDrugActivity_ViewBinding(WesternDrugActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public WesternDrugActivity_ViewBinding(final WesternDrugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view_add = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.pharmacyimg = Utils.findRequiredViewAsType(source, R.id.pharmacyimg, "field 'pharmacyimg'", ImageView.class);
    target.yaofangtext = Utils.findRequiredViewAsType(source, R.id.yaofangtext, "field 'yaofangtext'", TextView.class);
    target.pharmacy = Utils.findRequiredViewAsType(source, R.id.pharmacy, "field 'pharmacy'", RelativeLayout.class);
    target.pharmacylv = Utils.findRequiredViewAsType(source, R.id.pharmacylv, "field 'pharmacylv'", NestedListView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_more, "field 'liner_more' and method 'onViewClicked'");
    target.liner_more = Utils.castView(view, R.id.liner_more, "field 'liner_more'", LinearLayout.class);
    view_liner_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liner_west_num = Utils.findRequiredViewAsType(source, R.id.liner_west_num, "field 'liner_west_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WesternDrugActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.number = null;
    target.pharmacyimg = null;
    target.yaofangtext = null;
    target.pharmacy = null;
    target.pharmacylv = null;
    target.save = null;
    target.liner_more = null;
    target.liner_west_num = null;

    // The listeners are detached through the references kept here, since the activity's fields are
    // already null at this point.
    view_add.setOnClickListener(null);
    view_add = null;
    view_liner_more.setOnClickListener(null);
    view_liner_more = null;
    view_save.setOnClickListener(null);
    view_save = null;
  }
}
