/*
 * Connects DescriptionActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument one looks
 * up each id under source, casts it to the field's type and assigns it. The info text view also
 * gets a debounced click listener that calls onViewClicked, and its reference is kept so unbind
 * can detach that listener. unbind nulls every field and works once; a second call throws.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses this to detect a repeated call.
   */
  private DescriptionActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the info text.
   */
  private View tvInfoView;

  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // The decor view is the window's root, so the search covers the toolbar as well as the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // No cast is needed because the field is declared as a plain View.
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.ivDescriptionAvatar = Utils.findRequiredViewAsType(source, R.id.iv_description_avatar, "field 'ivDescriptionAvatar'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAgeSix = Utils.findRequiredViewAsType(source, R.id.tv_age_six, "field 'tvAgeSix'", TextView.class);
    target.headConetntLl = Utils.findRequiredViewAsType(source, R.id.head_conetnt_ll, "field 'headConetntLl'", LinearLayout.class);
    View view;
    // The view is found once and then cast separately, because the same view serves both the field
    // and the click binding; the description names both.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap opens the details page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument handler; the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.headCl = Utils.findRequiredViewAsType(source, R.id.head_cl, "field 'headCl'", ConstraintLayout.class);
    target.guominyuanTv = Utils.findRequiredViewAsType(source, R.id.guominyuan_tv, "field 'guominyuanTv'", TextView.class);
    target.guominLl = Utils.findRequiredViewAsType(source, R.id.guomin_ll, "field 'guominLl'", LinearLayout.class);
    target.jiuzhenqingkuangTv = Utils.findRequiredViewAsType(source, R.id.jiuzhenqingkuang_tv, "field 'jiuzhenqingkuangTv'", TextView.class);
    target.jiuzhenqingkuangLl = Utils.findRequiredViewAsType(source, R.id.jiuzhenqingkuang_ll, "field 'jiuzhenqingkuangLl'", LinearLayout.class);
    target.jiuzhenjigouTv = Utils.findRequiredViewAsType(source, R.id.jiuzhenjigou_tv, "field 'jiuzhenjigouTv'", TextView.class);
    target.jiuzhenjigouLl = Utils.findRequiredViewAsType(source, R.id.jiuzhenjigou_ll, "field 'jiuzhenjigouLl'", LinearLayout.class);
    target.bingqingmiaoshuTv = Utils.findRequiredViewAsType(source, R.id.bingqingmiaoshu_tv, "field 'bingqingmiaoshuTv'", TextView.class);
    target.bingqingmiaoshuLl = Utils.findRequiredViewAsType(source, R.id.bingqingmiaoshu_ll, "field 'bingqingmiaoshuLl'", LinearLayout.class);
    target.imgInfoTv = Utils.findRequiredViewAsType(source, R.id.img_info_tv, "field 'imgInfoTv'", TextView.class);
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyImg'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is detected as a repeat.
    this.target = null;

    target.tvTitle = null;
    target.rightTv = null;
    target.rightImg = null;
    target.commonToolbar = null;
    target.lineTitle = null;
    target.ivDescriptionAvatar = null;
    target.tvName = null;
    target.tvAgeSix = null;
    target.headConetntLl = null;
    target.tvInfo = null;
    target.headCl = null;
    target.guominyuanTv = null;
    target.guominLl = null;
    target.jiuzhenqingkuangTv = null;
    target.jiuzhenqingkuangLl = null;
    target.jiuzhenjigouTv = null;
    target.jiuzhenjigouLl = null;
    target.bingqingmiaoshuTv = null;
    target.bingqingmiaoshuLl = null;
    target.imgInfoTv = null;
    target.recyImg = null;
    target.cardView = null;

    // Removing the listener drops its link to the activity through the view.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
