// Stand-in for EaseUI 3.x (not served): makes the view of a custom chat row.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRowPresenter {
    public abstract View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
