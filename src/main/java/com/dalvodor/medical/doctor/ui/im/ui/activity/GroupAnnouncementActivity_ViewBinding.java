/*
 * Finds the announcement screen's title bar views and its announcement text box in a view tree,
 * stores each in the matching activity field, and clears those fields again on unbind. The
 * constructor must run after the activity's layout is set, and unbind may run only once.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
    private GroupAnnouncementActivity target;

    /**
     * Searches the window's decor view, so the views are found only after the activity has set its
     * content view; before that, the first required lookup throws.
     */
    public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        // lineTitle is bound as a plain View, so no type check is made for it.
        target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
        target.etAnnouncement = Utils.findRequiredViewAsType(source, R.id.et_announcement, "field 'etAnnouncement'", EditText.class);
    }

    @Override
    public void unbind() {
        GroupAnnouncementActivity target = this.target;
        // A second unbind fails here, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rightTv = null;
        target.rightImg = null;
        target.commonToolbar = null;
        target.lineTitle = null;
        target.etAnnouncement = null;
    }
}
