/*
 * Connects DoctorChatDetailsActivity's fields to the views in its layout, and sends taps on the
 * user row, the sticky-chat switch and the clear-records text to the activity's single
 * onViewClicked method. The constructor finds each view by id and casts it to the field's type.
 * For each clickable view it also keeps its own reference, so that unbind can detach the listener
 * later. unbind nulls every bound field and removes those listeners, and it may run only once per
 * binding.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SwitchButton;

public class DoctorChatDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it stays set until unbind, and a null value means the bindings
     * were already cleared.
     */
    private DoctorChatDetailsActivity target;

    /**
     * The three click targets are kept here because the activity's own fields are nulled first in
     * unbind, yet the listeners still have to be removed afterwards.
     */
    private View rlUserView;
    private View sbStickyChatView;
    private View tvClearAllRecordsView;

    public DoctorChatDetailsActivity_ViewBinding(DoctorChatDetailsActivity target) {
        // Uses the window's decor view as the root, so any view in the whole window can be found
        // by id.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorChatDetailsActivity_ViewBinding(final DoctorChatDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested type, so a layout mismatch fails here rather than as a later
        // NullPointerException.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        // The description names both the field and the method, so a missing-view error points at
        // the click binding too.
        view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
        target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        rlUserView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding the click, so one
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All three click targets share onViewClicked, so the activity has to tell them apart by
        // the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.sb_sticky_chat, "field 'sbStickyChat' and method 'onViewClicked'");
        target.sbStickyChat = Utils.castView(view, R.id.sb_sticky_chat, "field 'sbStickyChat'", SwitchButton.class);
        sbStickyChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mute switch is bound as a field only, with no click listener, so any toggle handling
        // must be attached by the activity itself.
        target.sbMuteNotifications = Utils.findRequiredViewAsType(source, R.id.sb_mute_notifications, "field 'sbMuteNotifications'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_all_records, "field 'tvClearAllRecords' and method 'onViewClicked'");
        target.tvClearAllRecords = Utils.castView(view, R.id.tv_clear_all_records, "field 'tvClearAllRecords'", TextView.class);
        tvClearAllRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorChatDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any later unbind call hits the exception
        // above.
        this.target = null;

        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.ivRightArrow = null;
        target.rlUser = null;
        target.sbStickyChat = null;
        target.sbMuteNotifications = null;
        target.tvClearAllRecords = null;

        // Removing the listeners stops these views from holding anonymous listeners that still
        // reference the activity.
        rlUserView.setOnClickListener(null);
        rlUserView = null;
        sbStickyChatView.setOnClickListener(null);
        sbStickyChatView = null;
        tvClearAllRecordsView.setOnClickListener(null);
        tvClearAllRecordsView = null;
    }
}
