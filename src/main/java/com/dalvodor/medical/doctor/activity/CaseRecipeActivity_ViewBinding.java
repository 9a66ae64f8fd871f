/*
 * Binds nine views of the case screen to the activity's fields by id at construction, and nulls
 * those fields again in unbind. The one-argument constructor searches the window's decor view, so
 * construct it only after the layout is set. unbind may run only once.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.CustomExpandableListView;

/**
 * Binds the case screen's views; its clicks are set up by the activity itself (initListner).
 */
public class CaseRecipeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private CaseRecipeActivity target;

  public CaseRecipeActivity_ViewBinding(CaseRecipeActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CaseRecipeActivity_ViewBinding(CaseRecipeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name appears in the message.
    target.ibt_recipe_finish = Utils.findRequiredViewAsType(source, R.id.ibt_recipe_finish, "field 'ibt_recipe_finish'", ImageButton.class);
    target.customLv = Utils.findRequiredViewAsType(source, R.id.customLv, "field 'customLv'", CustomExpandableListView.class);
    target.tv_add_recipe = Utils.findRequiredViewAsType(source, R.id.tv_add_recipe, "field 'tv_add_recipe'", TextView.class);
    target.tv_recipe_submit = Utils.findRequiredViewAsType(source, R.id.tv_recipe_submit, "field 'tv_recipe_submit'", TextView.class);
    target.tv_case_keshi = Utils.findRequiredViewAsType(source, R.id.tv_case_keshi, "field 'tv_case_keshi'", TextView.class);
    target.tv_case_zhusu = Utils.findRequiredViewAsType(source, R.id.tv_case_zhusu, "field 'tv_case_zhusu'", EditText.class);
    target.tv_case_zhenduan = Utils.findRequiredViewAsType(source, R.id.tv_case_zhenduan, "field 'tv_case_zhenduan'", TextView.class);
    target.edt_case_guomin = Utils.findRequiredViewAsType(source, R.id.edt_case_guomin, "field 'edt_case_guomin'", EditText.class);
    target.edt_case_jianyi = Utils.findRequiredViewAsType(source, R.id.edt_case_jianyi, "field 'edt_case_jianyi'", EditText.class);
  }

  @Override
  public void unbind() {
    CaseRecipeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected together with the activity's window.
    target.ibt_recipe_finish = null;
    target.customLv = null;
    target.tv_add_recipe = null;
    target.tv_recipe_submit = null;
    target.tv_case_keshi = null;
    target.tv_case_zhusu = null;
    target.tv_case_zhenduan = null;
    target.edt_case_guomin = null;
    target.edt_case_jianyi = null;
  }
}
