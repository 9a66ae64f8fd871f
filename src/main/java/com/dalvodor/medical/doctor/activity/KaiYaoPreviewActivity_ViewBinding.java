/*
 * Binds each view field of a KaiYaoPreviewActivity to the layout view with the matching resource
 * id, and clears those fields again in unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any root view it is given. Every lookup
 * goes through findRequiredViewAsType, so a layout that lacks one of these ids or gives it another
 * view class fails while binding, not later when the field is used. unbind nulls the same eighteen
 * fields and works only once per instance.
 */
package com.dalvodor.medical.doctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.utlis.MyListView;

public class KaiYaoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private KaiYaoPreviewActivity target;

  /**
   * Searches the whole window content, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public KaiYaoPreviewActivity_ViewBinding(KaiYaoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field name passed with each lookup appears in the exception message when that view
   * is missing or has the wrong class.
   */
  public KaiYaoPreviewActivity_ViewBinding(KaiYaoPreviewActivity target, View source) {
    this.target = target;

    target.kaiyao_lv = Utils.findRequiredViewAsType(source, R.id.kaiyao_lv, "field 'kaiyao_lv'", MyListView.class);
    target.liner_case_chinese = Utils.findRequiredViewAsType(source, R.id.liner_case_chinese, "field 'liner_case_chinese'", LinearLayout.class);
    target.case_chinese_pinci = Utils.findRequiredViewAsType(source, R.id.case_chinese_pinci, "field 'case_chinese_pinci'", TextView.class);
    target.case_chinese_yongfa = Utils.findRequiredViewAsType(source, R.id.case_chinese_yongfa, "field 'case_chinese_yongfa'", TextView.class);
    target.case_chinese_jishu = Utils.findRequiredViewAsType(source, R.id.case_chinese_jishu, "field 'case_chinese_jishu'", TextView.class);
    target.case_chinese_jianfa = Utils.findRequiredViewAsType(source, R.id.case_chinese_jianfa, "field 'case_chinese_jianfa'", TextView.class);
    target.case_chinese_shuoming = Utils.findRequiredViewAsType(source, R.id.case_chinese_shuoming, "field 'case_chinese_shuoming'", TextView.class);
    target.btn_amend = Utils.findRequiredViewAsType(source, R.id.btn_amend, "field 'btn_amend'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.ibt_kai_finish = Utils.findRequiredViewAsType(source, R.id.ibt_kai_finish, "field 'ibt_kai_finish'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.kai_tv_keshi = Utils.findRequiredViewAsType(source, R.id.kai_tv_keshi, "field 'kai_tv_keshi'", TextView.class);
    target.kai_tv_zhusu = Utils.findRequiredViewAsType(source, R.id.kai_tv_zhusu, "field 'kai_tv_zhusu'", TextView.class);
    target.kai_tv_zhenduan = Utils.findRequiredViewAsType(source, R.id.kai_tv_zhenduan, "field 'kai_tv_zhenduan'", TextView.class);
    target.kai_tv_guomin = Utils.findRequiredViewAsType(source, R.id.kai_tv_guomin, "field 'kai_tv_guomin'", TextView.class);
    target.kai_name = Utils.findRequiredViewAsType(source, R.id.kai_name, "field 'kai_name'", TextView.class);
    target.kai_sex = Utils.findRequiredViewAsType(source, R.id.kai_sex, "field 'kai_sex'", TextView.class);
    target.kai_age = Utils.findRequiredViewAsType(source, R.id.kai_age, "field 'kai_age'", TextView.class);
  }

  @Override
  public void unbind() {
    KaiYaoPreviewActivity target = this.target;
    // A repeated unbind throws instead of doing nothing, and the target reference is cleared
    // before the fields so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references its views, and any code in it that reads these
    // fields later gets null.
    target.kaiyao_lv = null;
    target.liner_case_chinese = null;
    target.case_chinese_pinci = null;
    target.case_chinese_yongfa = null;
    target.case_chinese_jishu = null;
    target.case_chinese_jianfa = null;
    target.case_chinese_shuoming = null;
    target.btn_amend = null;
    target.btn_next = null;
    target.ibt_kai_finish = null;
    target.tvTitle = null;
    target.kai_tv_keshi = null;
    target.kai_tv_zhusu = null;
    target.kai_tv_zhenduan = null;
    target.kai_tv_guomin = null;
    target.kai_name = null;
    target.kai_sex = null;
    target.kai_age = null;
  }
}
