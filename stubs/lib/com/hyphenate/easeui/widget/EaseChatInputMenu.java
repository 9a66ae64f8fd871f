// Stand-in for EaseUI 3.x (not served): the chat input menu, built in code: an input box with "+" and "发送", and an extend menu (a row of buttons from the registered items) that "+" shows.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseChatInputMenu extends LinearLayout {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    /** The input row: the text box, "+" and "发送". */
    public static class EaseChatPrimaryMenu extends LinearLayout {
        private final EditText editText;

        EaseChatPrimaryMenu(Context context) {
            super(context);
            editText = new EditText(context);
            editText.setId(EaseCommonUtils.getViewId(context, "et_sendmessage"));
            addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        public EditText getEditText() {
            return editText;
        }
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final HorizontalScrollView extendMenuContainer;
    private final LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        Button more = new Button(context);
        more.setId(EaseCommonUtils.getViewId(context, "btn_more"));
        more.setText("+");
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only toggles the row. EaseUI's input menu also hides the soft keyboard
                // before it shows the extend menu.
                extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        primaryMenu.addView(more);
        Button send = new Button(context);
        send.setId(EaseCommonUtils.getViewId(context, "btn_send"));
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sends nothing (the kit shows the send button only when there is text).
                String content = primaryMenu.getEditText().getText().toString();
                if (content.length() == 0) {
                    return;
                }
                primaryMenu.getEditText().setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
        primaryMenu.addView(send);
        addView(primaryMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        extendMenuContainer = new HorizontalScrollView(context);
        extendMenu = new LinearLayout(context);
        extendMenuContainer.addView(extendMenu);
        extendMenuContainer.setVisibility(GONE);
        addView(extendMenuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerExtendMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(String name, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        Button item = new Button(getContext());
        item.setText(name);
        if (drawableRes != 0) {
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        }
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item);
    }

    /** False when it closed the open extend menu (the back step is used up), true when there was nothing to close. */
    public boolean onBackPressed() {
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            extendMenuContainer.setVisibility(GONE);
            return false;
        }
        return true;
    }
}
