/*
 * Binds the views of a fragment's layout to fields on a UserFragment using ButterKnife helpers,
 * and undoes that binding later. The constructor looks up each view by resource id in the given
 * root view, casts it, and stores it on the fragment. Most of these views also get a click
 * listener that forwards to the fragment's single onViewClicked handler. Each clickable view is
 * also kept in a private field here, so that unbind can clear the fragment's fields, detach every
 * listener and drop all references. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fragment receives the views, and this object keeps what it needs to reverse the binding; the
 * Unbinder interface is how a caller triggers that reversal.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private UserFragment target;

  /**
   * The View fields below hold each view that got a listener, separately from the fragment's own
   * fields, so listeners can still be detached after the fragment's fields are nulled.
   */
  private View viewLayoutMinePatient;

  private View viewLayoutMineInCome;

  private View viewLayoutMineFunction;

  private View viewLayoutMineEvaluation;

  private View viewLayoutMineSetting;

  private View viewCivDoctorAvatar;

  private View viewTvDoctorName;

  private View viewLayoutDoctorStatus;

  private View viewTvDoctorHospital;

  private View viewRengzheng;

  private View viewLinerMyState;

  private View viewLayoutUserCode;

  /**
   * Precondition: source must contain every id used below with a compatible type, or a Utils call
   * throws IllegalStateException and binding stops partway.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent, naming
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.layoutMinePatient, "field 'layoutMinePatient' and method 'onViewClicked'");
    // castView checks the view against LinearLayout and fails with a message built from this
    // description when the type does not match.
    target.layoutMinePatient = Utils.castView(view, R.id.layoutMinePatient, "field 'layoutMinePatient'", LinearLayout.class);
    viewLayoutMinePatient = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // released, so a quick double tap reaches the fragment once. Every listener here calls the
    // same onViewClicked, so the fragment must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineInCome, "field 'layoutMineInCome' and method 'onViewClicked'");
    target.layoutMineInCome = Utils.castView(view, R.id.layoutMineInCome, "field 'layoutMineInCome'", LinearLayout.class);
    viewLayoutMineInCome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineFunction, "field 'layoutMineFunction' and method 'onViewClicked'");
    target.layoutMineFunction = Utils.castView(view, R.id.layoutMineFunction, "field 'layoutMineFunction'", LinearLayout.class);
    viewLayoutMineFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineEvaluation, "field 'layoutMineEvaluation' and method 'onViewClicked'");
    target.layoutMineEvaluation = Utils.castView(view, R.id.layoutMineEvaluation, "field 'layoutMineEvaluation'", LinearLayout.class);
    viewLayoutMineEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineSetting, "field 'layoutMineSetting' and method 'onViewClicked'");
    target.layoutMineSetting = Utils.castView(view, R.id.layoutMineSetting, "field 'layoutMineSetting'", LinearLayout.class);
    viewLayoutMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civDoctorAvatar, "field 'civDoctorAvatar' and method 'onViewClicked'");
    target.civDoctorAvatar = Utils.castView(view, R.id.civDoctorAvatar, "field 'civDoctorAvatar'", CircleImageView.class);
    viewCivDoctorAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDoctorName, "field 'tvDoctorName' and method 'onViewClicked'");
    target.tvDoctorName = Utils.castView(view, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    viewTvDoctorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDoctorStatus, "field 'layoutDoctorStatus' and method 'onViewClicked'");
    target.layoutDoctorStatus = Utils.castView(view, R.id.layoutDoctorStatus, "field 'layoutDoctorStatus'", LinearLayout.class);
    viewLayoutDoctorStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDoctorHospital, "field 'tvDoctorHospital' and method 'onViewClicked'");
    target.tvDoctorHospital = Utils.castView(view, R.id.tvDoctorHospital, "field 'tvDoctorHospital'", TextView.class);
    viewTvDoctorHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rengzheng, "field 'rengzheng' and method 'onViewClicked'");
    target.rengzheng = Utils.castView(view, R.id.rengzheng, "field 'rengzheng'", LinearLayout.class);
    viewRengzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only displayed, not clicked, so it is found and cast in a single step and no
    // listener reference is kept.
    target.tv_renzheng_state = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_state, "field 'tv_renzheng_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liner_my_state, "field 'liner_my_state' and method 'onViewClicked'");
    target.liner_my_state = Utils.castView(view, R.id.liner_my_state, "field 'liner_my_state'", LinearLayout.class);
    viewLinerMyState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are display-only and are bound the same way, with no listener.
    target.my_ll = Utils.findRequiredViewAsType(source, R.id.my_ll, "field 'my_ll'", LinearLayout.class);
    target.my_tv_state = Utils.findRequiredViewAsType(source, R.id.my_tv_state, "field 'my_tv_state'", TextView.class);
    target.tv_mine_ke = Utils.findRequiredViewAsType(source, R.id.tv_mine_ke, "field 'tv_mine_ke'", TextView.class);
    // This view has a listener but no field on the fragment, so the description names only the
    // method, and viewLayoutUserCode is its only reference.
    view = Utils.findRequiredView(source, R.id.layoutUserCode, "method 'onViewClicked'");
    viewLayoutUserCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind, or one after the state was cleared, fails here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a failure later in this method still marks the
    // bindings as released.
    this.target = null;

    target.layoutMinePatient = null;
    target.layoutMineInCome = null;
    target.layoutMineFunction = null;
    target.layoutMineEvaluation = null;
    target.layoutMineSetting = null;
    target.civDoctorAvatar = null;
    target.tvDoctorName = null;
    target.layoutDoctorStatus = null;
    target.tvDoctorHospital = null;
    target.rengzheng = null;
    target.tv_renzheng_state = null;
    target.liner_my_state = null;
    target.my_ll = null;
    target.my_tv_state = null;
    target.tv_mine_ke = null;

    // Each listener is an anonymous class that captures the fragment, so a view left with its
    // listener would keep the fragment reachable after unbind.
    viewLayoutMinePatient.setOnClickListener(null);
    viewLayoutMinePatient = null;
    viewLayoutMineInCome.setOnClickListener(null);
    viewLayoutMineInCome = null;
    viewLayoutMineFunction.setOnClickListener(null);
    viewLayoutMineFunction = null;
    viewLayoutMineEvaluation.setOnClickListener(null);
    viewLayoutMineEvaluation = null;
    viewLayoutMineSetting.setOnClickListener(null);
    viewLayoutMineSetting = null;
    viewCivDoctorAvatar.setOnClickListener(null);
    viewCivDoctorAvatar = null;
    viewTvDoctorName.setOnClickListener(null);
    viewTvDoctorName = null;
    viewLayoutDoctorStatus.setOnClickListener(null);
    viewLayoutDoctorStatus = null;
    viewTvDoctorHospital.setOnClickListener(null);
    viewTvDoctorHospital = null;
    viewRengzheng.setOnClickListener(null);
    viewRengzheng = null;
    viewLinerMyState.setOnClickListener(null);
    viewLinerMyState = null;
    // The view that was bound only for its click handler is released last, like the others:
    // listener first, then the reference.
    viewLayoutUserCode.setOnClickListener(null);
    viewLayoutUserCode = null;
  }
}
