/*
 * Binds a UserCarteActivity's avatar, four text fields, card image and share button by id under a
 * root view. Clicks on the share button go through a debouncing listener to the activity's
 * onViewClicked. The button view is also kept here, so unbind() can detach its listener after the
 * activity's fields are set to null. unbind() works once and throws IllegalStateException on any
 * later call.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.AppButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCarteActivity_ViewBinding implements Unbinder {
  private UserCarteActivity target;

  /**
   * This is kept because unbind() sets target.btnShare to null before it removes the listener.
   */
  private View btnShareView;

  @UiThread
  public UserCarteActivity_ViewBinding(UserCarteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a wrong view type throws while binding.
   */
  @UiThread
  public UserCarteActivity_ViewBinding(final UserCarteActivity target, View source) {
    this.target = target;

    View view;
    target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civUserAvatar, "field 'civUserAvatar'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorLevel = Utils.findRequiredViewAsType(source, R.id.tvDoctorLevel, "field 'tvDoctorLevel'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.tvDoctorNumber, "field 'tvDoctorNumber'", TextView.class);
    // This element is looked up and cast as ImageView, so in the layout it must be an ImageView or
    // a subclass.
    target.tvUserCarte = Utils.findRequiredViewAsType(source, R.id.tvUserCarte, "field 'tvUserCarte'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", AppButton.class);
    btnShareView = view;
    // Debouncing drops a tap that arrives before the previous tap has been handled, so one quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCarteActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserAvatar = null;
    target.tvDoctorName = null;
    target.tvDoctorLevel = null;
    target.tvHospitalName = null;
    target.tvDoctorNumber = null;
    target.tvUserCarte = null;
    target.btnShare = null;

    // The listener is detached through the stored view, because the activity's button field was
    // set to null above.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
