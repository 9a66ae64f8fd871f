/*
 * Finds each view the group detail activity uses in a view tree and stores it in the matching
 * activity field. Twelve clickable rows, switches and the show-all layout are hooked through
 * debouncing listeners to the activity's single onViewClicked handler. Each clickable view is also
 * kept in a private field of this class, so unbind can still remove its listener after the
 * activity's own fields are nulled. The constructors must run after the activity's layout is set,
 * and unbind may run only once.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a repeated unbind detects that null
     * and throws.
     */
    private GroupDetailInfoActivity target;

    /**
     * One private reference per listener set in the constructor, twelve in all. After the
     * constructor completes, none of them is null, since each required lookup throws instead of
     * returning null. unbind depends on these references because it clears the activity's fields
     * before it removes the listeners.
     */
    private View rlGroupAvatarClick;
    private View rlGroupNameClick;
    private View rlGroupAnnouncementClick;
    private View rlGroupSearchClick;
    private View switchBtnDisturbClick;
    private View switchBtnStickyClick;
    private View switchBtnValidationClick;
    private View rlGroupMuteClick;
    private View rlGroupClearClick;
    private View rlGroupDeleteClick;
    private View rlGroupExitClick;
    private View showAllUserLlClick;

    /**
     * Uses the window's decor view as the search root, so it must be called after the activity's
     * content view is set; otherwise the first required lookup throws.
     */
    public GroupDetailInfoActivity_ViewBinding(GroupDetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures this parameter. Those
     * listeners keep calling the same activity after this.target is cleared, until unbind removes
     * them from their views.
     */
    public GroupDetailInfoActivity_ViewBinding(final GroupDetailInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable element: it holds the raw lookup result, which is cast into
        // the activity field, saved in a private field and given a listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.tvLableAvatar = Utils.findRequiredViewAsType(source, R.id.tv_lable_avatar, "field 'tvLableAvatar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        // The lookup message names both the field and the method, so a missing view reports which
        // binding needed it; castView then checks that the found view is a RelativeLayout and
        // throws if it is not.
        view = Utils.findRequiredView(source, R.id.rl_group_avatar, "field 'rlGroupAvatar' and method 'onViewClicked'");
        target.rlGroupAvatar = Utils.castView(view, R.id.rl_group_avatar, "field 'rlGroupAvatar'", RelativeLayout.class);
        rlGroupAvatarClick = view;
        // Every listener passes the clicked view itself, so onViewClicked must tell the twelve
        // sources apart from that argument alone. DebouncingOnClickListener drops rapid repeat
        // clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qunchengyuanTv = Utils.findRequiredViewAsType(source, R.id.qunchengyuan_tv, "field 'qunchengyuanTv'", TextView.class);
        target.tvMembersSize = Utils.findRequiredViewAsType(source, R.id.tv_members_size, "field 'tvMembersSize'", TextView.class);
        // rlGroupMembers, like the other container rows bound with findRequiredViewAsType, is only
        // looked up and gets no listener here.
        target.rlGroupMembers = Utils.findRequiredViewAsType(source, R.id.rl_group_members, "field 'rlGroupMembers'", RelativeLayout.class);
        // Only the RecyclerView itself is bound; this code sets no adapter or layout manager on
        // it.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
        target.tvLableName = Utils.findRequiredViewAsType(source, R.id.tv_lable_name, "field 'tvLableName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivChevronName = Utils.findRequiredViewAsType(source, R.id.iv_chevron_name, "field 'ivChevronName'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_group_name, "field 'rlGroupName' and method 'onViewClicked'");
        target.rlGroupName = Utils.castView(view, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
        rlGroupNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLableOwner = Utils.findRequiredViewAsType(source, R.id.tv_lable_owner, "field 'tvLableOwner'", TextView.class);
        target.tvGroupOwner = Utils.findRequiredViewAsType(source, R.id.tv_group_owner, "field 'tvGroupOwner'", TextView.class);
        target.ivOwnerChevron = Utils.findRequiredViewAsType(source, R.id.iv_owner_chevron, "field 'ivOwnerChevron'", ImageView.class);
        target.rlGroupOwner = Utils.findRequiredViewAsType(source, R.id.rl_group_owner, "field 'rlGroupOwner'", RelativeLayout.class);
        target.tvLableAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_lable_announcement, "field 'tvLableAnnouncement'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvGroupAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_group_announcement, "field 'tvGroupAnnouncement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_group_announcement, "field 'rlGroupAnnouncement' and method 'onViewClicked'");
        target.rlGroupAnnouncement = Utils.castView(view, R.id.rl_group_announcement, "field 'rlGroupAnnouncement'", RelativeLayout.class);
        rlGroupAnnouncementClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLableSearch = Utils.findRequiredViewAsType(source, R.id.tv_lable_search, "field 'tvLableSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_group_search, "field 'rlGroupSearch' and method 'onViewClicked'");
        target.rlGroupSearch = Utils.castView(view, R.id.rl_group_search, "field 'rlGroupSearch'", RelativeLayout.class);
        rlGroupSearchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLableDisturb = Utils.findRequiredViewAsType(source, R.id.tv_lable_disturb, "field 'tvLableDisturb'", TextView.class);
        // The switch is wired through its click listener just like the rows, so onViewClicked
        // learns only that it was tapped and has to read any on or off state from switchBtnDisturb
        // itself. castView requires the found view to be a SwitchButton.
        view = Utils.findRequiredView(source, R.id.switch_btn_disturb, "field 'switchBtnDisturb' and method 'onViewClicked'");
        target.switchBtnDisturb = Utils.castView(view, R.id.switch_btn_disturb, "field 'switchBtnDisturb'", SwitchButton.class);
        switchBtnDisturbClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGroupDisturb = Utils.findRequiredViewAsType(source, R.id.rl_group_disturb, "field 'rlGroupDisturb'", RelativeLayout.class);
        target.tvLableSticky = Utils.findRequiredViewAsType(source, R.id.tv_lable_sticky, "field 'tvLableSticky'", TextView.class);
        // Same pattern as the disturb switch: the sticky and validation switches below also report
        // taps only, and both must be SwitchButton instances or castView throws.
        view = Utils.findRequiredView(source, R.id.switch_btn_sticky, "field 'switchBtnSticky' and method 'onViewClicked'");
        target.switchBtnSticky = Utils.castView(view, R.id.switch_btn_sticky, "field 'switchBtnSticky'", SwitchButton.class);
        switchBtnStickyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGroupSticky = Utils.findRequiredViewAsType(source, R.id.rl_group_sticky, "field 'rlGroupSticky'", RelativeLayout.class);
        target.tvLableValidation = Utils.findRequiredViewAsType(source, R.id.tv_lable_validation, "field 'tvLableValidation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_btn_validation, "field 'switchBtnValidation' and method 'onViewClicked'");
        target.switchBtnValidation = Utils.castView(view, R.id.switch_btn_validation, "field 'switchBtnValidation'", SwitchButton.class);
        switchBtnValidationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGroupValidation = Utils.findRequiredViewAsType(source, R.id.rl_group_validation, "field 'rlGroupValidation'", RelativeLayout.class);
        target.tvLableMute = Utils.findRequiredViewAsType(source, R.id.tv_lable_mute, "field 'tvLableMute'", TextView.class);
        // The mute row has a label and a clickable row but no icon field bound, unlike the owner
        // and announcement rows above.
        view = Utils.findRequiredView(source, R.id.rl_group_mute, "field 'rlGroupMute' and method 'onViewClicked'");
        target.rlGroupMute = Utils.castView(view, R.id.rl_group_mute, "field 'rlGroupMute'", RelativeLayout.class);
        rlGroupMuteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The clear, delete and exit rows are bound with no label or icon fields, only the row
        // itself and its listener.
        view = Utils.findRequiredView(source, R.id.rl_group_clear, "field 'rlGroupClear' and method 'onViewClicked'");
        target.rlGroupClear = Utils.castView(view, R.id.rl_group_clear, "field 'rlGroupClear'", RelativeLayout.class);
        rlGroupClearClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_group_delete, "field 'rlGroupDelete' and method 'onViewClicked'");
        target.rlGroupDelete = Utils.castView(view, R.id.rl_group_delete, "field 'rlGroupDelete'", RelativeLayout.class);
        rlGroupDeleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_group_exit, "field 'rlGroupExit' and method 'onViewClicked'");
        target.rlGroupExit = Utils.castView(view, R.id.rl_group_exit, "field 'rlGroupExit'", RelativeLayout.class);
        rlGroupExitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.showAllUserTv = Utils.findRequiredViewAsType(source, R.id.show_all_user_tv, "field 'showAllUserTv'", TextView.class);
        // The show-all entry is a LinearLayout rather than one of the RelativeLayout rows, so
        // castView checks it against that type.
        view = Utils.findRequiredView(source, R.id.show_all_user_ll, "field 'showAllUserLl' and method 'onViewClicked'");
        target.showAllUserLl = Utils.castView(view, R.id.show_all_user_ll, "field 'showAllUserLl'", LinearLayout.class);
        showAllUserLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first it nulls the activity's view fields, then it
     * removes the listeners from the twelve clickable views.
     */
    @Override
    public void unbind() {
        // The activity is read into a local before this.target is cleared, so the rest of unbind
        // can still null its fields.
        GroupDetailInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity holds no references into the old view tree, and any later
        // use of these fields in the activity sees null.
        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.tvLableAvatar = null;
        target.ivRight = null;
        target.ivAvatar = null;
        target.rlGroupAvatar = null;
        target.qunchengyuanTv = null;
        target.tvMembersSize = null;
        target.rlGroupMembers = null;
        target.gridview = null;
        target.tvLableName = null;
        target.tvName = null;
        target.ivChevronName = null;
        target.rlGroupName = null;
        target.tvLableOwner = null;
        target.tvGroupOwner = null;
        target.ivOwnerChevron = null;
        target.rlGroupOwner = null;
        target.tvLableAnnouncement = null;
        target.ivArrow = null;
        target.tvGroupAnnouncement = null;
        target.rlGroupAnnouncement = null;
        target.tvLableSearch = null;
        target.rlGroupSearch = null;
        target.tvLableDisturb = null;
        target.switchBtnDisturb = null;
        target.rlGroupDisturb = null;
        target.tvLableSticky = null;
        target.switchBtnSticky = null;
        target.rlGroupSticky = null;
        target.tvLableValidation = null;
        target.switchBtnValidation = null;
        target.rlGroupValidation = null;
        target.tvLableMute = null;
        target.rlGroupMute = null;
        target.rlGroupClear = null;
        target.rlGroupDelete = null;
        target.rlGroupExit = null;
        target.showAllUserTv = null;
        target.showAllUserLl = null;

        // The listeners must be removed explicitly because they reach the activity through the
        // captured constructor parameter, not through this.target. Each private reference is then
        // cleared so this object also drops the views.
        rlGroupAvatarClick.setOnClickListener(null);
        rlGroupAvatarClick = null;
        rlGroupNameClick.setOnClickListener(null);
        rlGroupNameClick = null;
        rlGroupAnnouncementClick.setOnClickListener(null);
        rlGroupAnnouncementClick = null;
        rlGroupSearchClick.setOnClickListener(null);
        rlGroupSearchClick = null;
        switchBtnDisturbClick.setOnClickListener(null);
        switchBtnDisturbClick = null;
        switchBtnStickyClick.setOnClickListener(null);
        switchBtnStickyClick = null;
        switchBtnValidationClick.setOnClickListener(null);
        switchBtnValidationClick = null;
        rlGroupMuteClick.setOnClickListener(null);
        rlGroupMuteClick = null;
        rlGroupClearClick.setOnClickListener(null);
        rlGroupClearClick = null;
        rlGroupDeleteClick.setOnClickListener(null);
        rlGroupDeleteClick = null;
        rlGroupExitClick.setOnClickListener(null);
        rlGroupExitClick = null;
        showAllUserLlClick.setOnClickListener(null);
        showAllUserLlClick = null;
    }
}
