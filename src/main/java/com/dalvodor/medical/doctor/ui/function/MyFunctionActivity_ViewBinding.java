/*
 * Connects the three clickable rows and tv_state of MyFunctionActivity to views in its layout,
 * sends each row's click to onViewClicked, and releases them in unbind. The one-argument
 * constructor searches from the window's decor view, so the layout must already be set.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class MyFunctionActivity_ViewBinding implements Unbinder {
  private MyFunctionActivity target;

  /**
   * Each clickable row is held in its own field so that unbind can remove the listener it
   * attached.
   */
  private View hulianwangyiyuanView;

  private View wenzhenshezhiView;

  private View chufangmobanView;

  public MyFunctionActivity_ViewBinding(MyFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFunctionActivity_ViewBinding(final MyFunctionActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception thrown when the id is missing from the
    // layout or castView finds the wrong type.
    view = Utils.findRequiredView(source, R.id.hulianwangyiyuan, "field 'hulianwangyiyuan' and method 'onViewClicked'");
    target.hulianwangyiyuan = Utils.castView(view, R.id.hulianwangyiyuan, "field 'hulianwangyiyuan'", RelativeLayout.class);
    hulianwangyiyuanView = view;
    // All three rows share one handler through DebouncingOnClickListener. It drops clicks that
    // arrive before the previous one is handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenzhenshezhi, "field 'wenzhenshezhi' and method 'onViewClicked'");
    target.wenzhenshezhi = Utils.castView(view, R.id.wenzhenshezhi, "field 'wenzhenshezhi'", RelativeLayout.class);
    wenzhenshezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chufangmoban, "field 'chufangmoban' and method 'onViewClicked'");
    target.chufangmoban = Utils.castView(view, R.id.chufangmoban, "field 'chufangmoban'", RelativeLayout.class);
    chufangmobanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_state gets no listener, so unbind only has to clear the field.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFunctionActivity target = this.target;
    // Unbinding twice throws, and the first call clears the target reference before it touches the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hulianwangyiyuan = null;
    target.wenzhenshezhi = null;
    target.chufangmoban = null;
    target.tv_state = null;

    // Removing the listeners drops the views' references to the click handlers that capture
    // target, so the activity can no longer be reached through its views after unbind.
    hulianwangyiyuanView.setOnClickListener(null);
    hulianwangyiyuanView = null;
    wenzhenshezhiView.setOnClickListener(null);
    wenzhenshezhiView = null;
    chufangmobanView.setOnClickListener(null);
    chufangmobanView = null;
  }
}
