// Stand-in for EaseUI 3.x (not served): a user's nick and avatar in a view; with no user profiles set, the user name and the default avatar.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class EaseUserUtils {
    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            textView.setText(username);
        }
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }
}
