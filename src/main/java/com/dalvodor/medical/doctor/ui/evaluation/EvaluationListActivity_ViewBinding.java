/*
 * Connects the activity's view fields to their views by id and later clears them. The constructor
 * looks up each of the eight ids in the source view and assigns the result to the matching field.
 * unbind sets them all to null and may run only once.
 */
package com.dalvodor.medical.doctor.ui.evaluation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationListActivity_ViewBinding implements Unbinder {
  private EvaluationListActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or belongs to a view of
    // another type.
    target.evaluation_recycler = Utils.findRequiredViewAsType(source, R.id.evaluation_recycler, "field 'evaluation_recycler'", RecyclerView.class);
    target.evaluation_radioGrp = Utils.findRequiredViewAsType(source, R.id.evaluation_radioGrp, "field 'evaluation_radioGrp'", RadioGroup.class);
    target.evaluation_refresh = Utils.findRequiredViewAsType(source, R.id.evaluation_refresh, "field 'evaluation_refresh'", SmartRefreshLayout.class);
    target.liner_not_data = Utils.findRequiredViewAsType(source, R.id.liner_not_data, "field 'liner_not_data'", LinearLayout.class);
    target.ev_radio_all = Utils.findRequiredViewAsType(source, R.id.ev_radio_all, "field 'ev_radio_all'", RadioButton.class);
    target.ev_radio_good = Utils.findRequiredViewAsType(source, R.id.ev_radio_good, "field 'ev_radio_good'", RadioButton.class);
    target.ev_radio_yiban = Utils.findRequiredViewAsType(source, R.id.ev_radio_yiban, "field 'ev_radio_yiban'", RadioButton.class);
    target.ev_radio_cha = Utils.findRequiredViewAsType(source, R.id.ev_radio_cha, "field 'ev_radio_cha'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EvaluationListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluation_recycler = null;
    target.evaluation_radioGrp = null;
    target.evaluation_refresh = null;
    target.liner_not_data = null;
    target.ev_radio_all = null;
    target.ev_radio_good = null;
    target.ev_radio_yiban = null;
    target.ev_radio_cha = null;
  }
}
