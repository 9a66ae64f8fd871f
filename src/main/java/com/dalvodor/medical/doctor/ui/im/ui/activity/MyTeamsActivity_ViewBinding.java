/*
 * Connects MyTeamsActivity's view fields to the views with matching ids and sends right_tv clicks
 * to onViewClicked through a debouncing listener. Unbind clears the fields and detaches that
 * listener.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class MyTeamsActivity_ViewBinding implements Unbinder {
  private MyTeamsActivity target;

  /**
   * Kept so unbind can remove the click listener even after the target's rightTv field has been
   * nulled.
   */
  private View rightTvView;

  public MyTeamsActivity_ViewBinding(MyTeamsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamsActivity_ViewBinding(final MyTeamsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup serves both the field and the click binding, so a missing right_tv reports
    // both in its message.
    target.rightTv = Utils.castView(view =Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'"),R.id.right_tv,"field 'rightTv'",TextView.class);
    rightTvView = view;
    // The debouncing listener ignores taps that follow too quickly after one it has already
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // lineTitle is bound as a plain View, so no cast is needed.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.recyTeams = Utils.findRequiredViewAsType(source, R.id.recy_teams, "field 'recyTeams'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTeamsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.recyTeams = null;

    // Detaching the listener drops the anonymous class's reference to the activity once it is
    // unbound.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
