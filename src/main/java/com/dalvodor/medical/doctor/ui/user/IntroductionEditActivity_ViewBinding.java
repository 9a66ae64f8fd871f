/*
 * Binds two text fields and three clickable views of IntroductionEditActivity. Clicks on btnSave,
 * back and yulan all go to the activity's single onViewClicked method, which receives the clicked
 * view to tell them apart. The constructor keeps its own reference to each clickable view so that
 * unbind can remove the listeners later. unbind nulls the activity's fields and detaches those
 * listeners.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

public class IntroductionEditActivity_ViewBinding implements Unbinder {
  private IntroductionEditActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those first and still needs these
   * views to remove their listeners.
   */
  private View btnSaveView;
  private View backView;
  private View yulanView;

  public IntroductionEditActivity_ViewBinding(IntroductionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionEditActivity_ViewBinding(final IntroductionEditActivity target, View source) {
    this.target = target;

    View view;
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.etSpecialty, "field 'etSpecialty'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.etIntroduction, "field 'etIntroduction'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks the class, so
    // btnSave must be an AppButton.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", AppButton.class);
    btnSaveView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yulan, "field 'yulan' and method 'onViewClicked'");
    target.yulan = Utils.castView(view, R.id.yulan, "field 'yulan'", TextView.class);
    yulanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionEditActivity target = this.target;
    // A second call throws; the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSpecialty = null;
    target.etIntroduction = null;
    target.btnSave = null;
    target.back = null;
    target.yulan = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it after release.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
    yulanView.setOnClickListener(null);
    yulanView = null;
  }
}
