// Stand-in for EaseUI 3.x's EaseConversationListFragment as the app's maker changed it (not served): title bar, search row, status and error slots, and the conversation list, built in code over the in-memory IM.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {
    protected EaseTitleBar titleBar;
    protected View mRlSearch;
    /** A slot for a sign-in-elsewhere status bar; hidden. */
    protected View layoutPcStatus;
    /** Shown while the IM is not connected (not signed in). */
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView search = new TextView(context);
        search.setId(EaseCommonUtils.getViewId(context, "rl_search"));
        search.setText("搜索");
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        search.setPadding(pad, pad, pad, pad);
        mRlSearch = search;
        root.addView(mRlSearch);
        layoutPcStatus = new FrameLayout(context);
        layoutPcStatus.setVisibility(View.GONE);
        root.addView(layoutPcStatus);
        errorItemContainer = new FrameLayout(context);
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer);
        conversationListView = new EaseConversationList(context);
        conversationListView.setId(EaseCommonUtils.getViewId(context, "list"));
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    /** Title and the list's adapter; the subclass fills conversationList. */
    protected void setUpView() {
        titleBar.setTitle("会话");
        titleBar.setLeftLayoutVisibility(View.GONE);
        conversationListView.init(conversationList);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // The connection state is checked only here, on resume. EaseUI also adds a connection
        // listener, so its error slot follows connects and disconnects while the list is on
        // screen.
        if (EMClient.getInstance().isConnected()) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
    }

    /** The conversations that have messages, the latest first. */
    protected List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getLastMessage() != null) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        sortConversationByLastChatTime(sortList);
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> item : sortList) {
            list.add(item.second);
        }
        return list;
    }

    /** Latest first. */
    protected void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
                return b.first.compareTo(a.first);
            }
        });
    }
}
