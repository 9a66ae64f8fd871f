// Stand-in for EaseUI 3.x (not served): the conversation list, a ListView with one text row per conversation (id, unread count, last message).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike EaseUI, whose rows show an avatar, a nickname, the time and an unread badge, each row
 * here is a plain TextView of the conversation id, the unread count in brackets when above zero,
 * and the last message's digest.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<EMConversation>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            EMConversation conversation = conversations.get(position);
            // convertView is ignored and a new TextView is built for every row, where EaseUI's
            // adapter reuses recycled rows.
            TextView row = new TextView(getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            int unread = conversation.getUnreadMsgCount();
            EMMessage last = conversation.getLastMessage();
            row.setText(conversation.conversationId() + (unread > 0 ? " (" + unread + ")" : "")
                    + (last != null ? "\n" + EaseCommonUtils.getMessageDigest(last) : ""));
            // A click on the row itself counts as an item click of the list.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, position);
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return getOnItemLongClickListener() != null
                            && getOnItemLongClickListener().onItemLongClick(EaseConversationList.this, v, position, position);
                }
            });
            return row;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
