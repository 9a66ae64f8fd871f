/*
 * Connects a SettingActivity to its view tree. The constructor finds each annotated view by id and
 * stores it into the activity's field. For the five setting rows, it also attaches a debouncing
 * click listener that forwards the click to onViewClicked. Each row view is kept in this object as
 * well, so unbind() can remove its listener after the activity's fields are set to null. unbind()
 * may run only once, and a second call throws IllegalStateException.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SettingBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind(), and unbind() checks it to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * These row views are kept separately because unbind() sets the activity's fields to null before
   * it removes the click listeners.
   */
  private View sbSettingNewsView;

  private View sbSettingNodisturbView;

  private View sbSettingCacheView;

  private View sbSettingCurrencyView;

  private View sbSettingExitView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout. The
   * content view must already be set, because a missing required view throws.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable row: the row is found as a plain View, cast to
    // SettingBar, kept in a field, and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    // The description string is used only in the error message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.sb_setting_news, "field 'sbSettingNews' and method 'onViewClicked'");
    target.sbSettingNews = Utils.castView(view, R.id.sb_setting_news, "field 'sbSettingNews'", SettingBar.class);
    sbSettingNewsView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled. This keeps a fast double tap from starting two screens or two logouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_nodisturb, "field 'sbSettingNodisturb' and method 'onViewClicked'");
    target.sbSettingNodisturb = Utils.castView(view, R.id.sb_setting_nodisturb, "field 'sbSettingNodisturb'", SettingBar.class);
    sbSettingNodisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache row follows the same pattern, and its clicks reach the onViewClicked case that
    // starts the delayed cleanup.
    view = Utils.findRequiredView(source, R.id.sb_setting_cache, "field 'sbSettingCache' and method 'onViewClicked'");
    target.sbSettingCache = Utils.castView(view, R.id.sb_setting_cache, "field 'sbSettingCache'", SettingBar.class);
    sbSettingCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_currency, "field 'sbSettingCurrency' and method 'onViewClicked'");
    target.sbSettingCurrency = Utils.castView(view, R.id.sb_setting_currency, "field 'sbSettingCurrency'", SettingBar.class);
    sbSettingCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Exit row: its click leads to the chat client logout in onViewClicked.
    view = Utils.findRequiredView(source, R.id.sb_setting_exit, "field 'sbSettingExit' and method 'onViewClicked'");
    target.sbSettingExit = Utils.castView(view, R.id.sb_setting_exit, "field 'sbSettingExit'", SettingBar.class);
    sbSettingExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's bound fields and detaches every row listener, so the views no longer
   * call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.sbSettingNews = null;
    target.sbSettingNodisturb = null;
    target.sbSettingCache = null;
    target.sbSettingCurrency = null;
    target.sbSettingExit = null;

    // The listeners are removed through the views stored in this object, because the activity's
    // fields were set to null just above.
    sbSettingNewsView.setOnClickListener(null);
    sbSettingNewsView = null;
    sbSettingNodisturbView.setOnClickListener(null);
    sbSettingNodisturbView = null;
    sbSettingCacheView.setOnClickListener(null);
    sbSettingCacheView = null;
    sbSettingCurrencyView.setOnClickListener(null);
    sbSettingCurrencyView = null;
    sbSettingExitView.setOnClickListener(null);
    sbSettingExitView = null;
  }
}
