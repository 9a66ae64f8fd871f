/*
 * Finds WesternCompileActivity's image, text, edit-box, spinner and price views by id, checking
 * the class of each. It wires four clickable views to one click method. The four clickable views
 * are also stored here, so unbind can clear the activity's fields and still detach every listener.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvodor.medical.doctor.R;

/** Binds WesternCompileActivity's views and routes the clicks of newly, reset, save, save_tv to onViewClicked(View). */
public class WesternCompileActivity_ViewBinding implements Unbinder {
  private WesternCompileActivity target;

  private View view_newly;
  private View view_reset;
  private View view_save;
  private View view_save_tv;

  /**
   * Binding against the decor view searches the whole window, so the activity's content view must
   * already be set or the required lookups throw.
   */
  public WesternCompileActivity_ViewBinding(WesternCompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WesternCompileActivity_ViewBinding(final WesternCompileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent or its view has another class, with the
    // field named in the message. That makes a mismatched layout fail here rather than later.
    target.drugimg = Utils.findRequiredViewAsType(source, R.id.drugimg, "field 'drugimg'", ImageView.class);
    target.drugname = Utils.findRequiredViewAsType(source, R.id.drugname, "field 'drugname'", TextView.class);
    target.yaofang = Utils.findRequiredViewAsType(source, R.id.yaofang, "field 'yaofang'", TextView.class);
    target.drugguige = Utils.findRequiredViewAsType(source, R.id.drugguige, "field 'drugguige'", TextView.class);
    // yongliang, fushu and zhutuo are edit boxes and pinglvsp and yongfasp are spinners. This
    // class attaches no listener to any of them, so their input is read only where the activity
    // reads these fields.
    target.yongliang = Utils.findRequiredViewAsType(source, R.id.yongliang, "field 'yongliang'", EditText.class);
    target.pinglvsp = Utils.findRequiredViewAsType(source, R.id.pinglvsp, "field 'pinglvsp'", Spinner.class);
    target.fushu = Utils.findRequiredViewAsType(source, R.id.fushu, "field 'fushu'", EditText.class);
    target.yongfasp = Utils.findRequiredViewAsType(source, R.id.yongfasp, "field 'yongfasp'", Spinner.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
    target.zongliang = Utils.findRequiredViewAsType(source, R.id.zongliang, "field 'zongliang'", TextView.class);
    target.tv_western_danwei = Utils.findRequiredViewAsType(source, R.id.tv_western_danwei, "field 'tv_western_danwei'", TextView.class);
    target.zhutuo = Utils.findRequiredViewAsType(source, R.id.zhutuo, "field 'zhutuo'", EditText.class);
    // newly, save, save_tv and reset are each found, cast to TextView, stored in a private field
    // and given a debounced listener. All four reach the same onViewClicked, which receives the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.newly, "field 'newly' and method 'onViewClicked'");
    target.newly = Utils.castView(view, R.id.newly, "field 'newly'", TextView.class);
    view_newly = view;
    // A debouncing listener drops a tap that arrives before the previous one is handled, so a fast
    // double tap on one of these views runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onViewClicked'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    view_save_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // liner_price is the last lookup and gets no listener; a missing id before it leaves it
    // unbound.
    target.liner_price = Utils.findRequiredViewAsType(source, R.id.liner_price, "field 'liner_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WesternCompileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws instead of
    // touching a released activity.
    this.target = null;

    target.drugimg = null;
    target.drugname = null;
    target.yaofang = null;
    target.drugguige = null;
    target.yongliang = null;
    target.pinglvsp = null;
    target.fushu = null;
    target.yongfasp = null;
    target.zongjia = null;
    target.zongliang = null;
    target.tv_western_danwei = null;
    target.zhutuo = null;
    target.newly = null;
    target.save = null;
    target.save_tv = null;
    target.reset = null;
    target.liner_price = null;

    // Each listener is removed through its saved view, because the activity fields for these views
    // have just been nulled.
    view_newly.setOnClickListener(null);
    view_newly = null;
    view_reset.setOnClickListener(null);
    view_reset = null;
    view_save.setOnClickListener(null);
    view_save = null;
    view_save_tv.setOnClickListener(null);
    view_save_tv = null;
  }
}
