/*
 * Extends the chat library's conversation list with a network-error banner, a title-bar menu for
 * adding friends or starting groups, and a search entry. initView adds the banner and empties
 * conversationList; setUpView then fills it from loadConversationList, which keeps conversations
 * that have messages, ordered by last message time, and wires item clicks to open ChatActivity.
 * When ChatActivity returns with request code 203 and a conversation name, onActivityResult
 * deletes that conversation and refreshes the list.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.betatown.mobile.beitonelibrary.util.Utils;

import com.dalvodor.medical.doctor.R;
import com.hyphenate.easeui.EaseConstant;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImConversationSearchActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImFindUserActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.SelMemberActivity;
import com.dalvodor.medical.doctor.widget.TriangleDrawable;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话列表（首页）
 *
 */
public class ConversationFragment extends EaseConversationListFragment {
    private TextView errorText;
    /**
     * Rebuilt on each menu tap; kept so onDestroyView can dismiss a popup that is still showing.
     */
    private EasyPopup mEasyPopup;

    @Override
    protected void initView() {
        super.initView();

        View errorView = View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        // Kept so onConnectionDisconnected can change the banner's message.
        errorText = errorView.findViewById(R.id.tv_connect_errormsg);
        // Emptied here so setUpView's addAll starts from an empty list.
        conversationList.clear();
    }


    @Override
    protected void setUpView() {

        super.setUpView();
        titleBar.setRightImageResource(R.drawable.mp_ic_add_blue);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopWindow(titleBar.getRightLayout());
            }
        });
        mRlSearch.setOnClickListener(view -> startActivity(new Intent(getActivity(), ImConversationSearchActivity.class)));

        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);

        // Returning true consumes long clicks, so they trigger nothing else.
        conversationListView.setOnItemLongClickListener((adapterView, view, i, l) -> true);

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();
                // A conversation whose id equals the current user's name only shows a toast.
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Only group conversations get a chatType extra, chat room or group by type;
                    // one-to-one chats are sent without it.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // chat room
                            intent.putExtra("chatType", EaseConstant.CHATTYPE_CHATROOM);
                        } else {
                            // group chat
                            intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
                        }

                    }
                    intent.putExtra("userId", username);
                    // 203 is the code onActivityResult checks to delete a conversation named in
                    // the result.
                    startActivityForResult(intent, 203);
                }
            }
        });

        getConversation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds a fresh popup anchored to the title bar's right image. Only the add-friend and
     * start-group entries are active; both dismiss the popup before starting their activity, while
     * the team and file-transfer entries and the arrow are hidden.
     */
    private void showMorePopWindow(RelativeLayout rl_right_menu) {

        ImageView iv_title = rl_right_menu.findViewById(R.id.right_image);

        mEasyPopup = EasyPopup.create()
                .setContext(getContext())
                .setContentView(R.layout.popup_more_conversation_list)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        final View contentView = view.findViewById(R.id.v_arrow);
                        contentView.setBackground(new TriangleDrawable(TriangleDrawable.TOP, Color.WHITE));
                        contentView.setVisibility(View.GONE);
                    }
                })
                // 是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        TextView tv_add_friend = mEasyPopup.findViewById(R.id.tv_add_friend);
        tv_add_friend.setOnClickListener(view -> {
            mEasyPopup.dismiss();
            startActivity(new Intent(getActivity(), ImFindUserActivity.class));
        });
        TextView tv_start_group = mEasyPopup.findViewById(R.id.tv_start_group);
        tv_start_group.setOnClickListener(view -> {
            mEasyPopup.dismiss();
            startActivity(new Intent(getActivity(), SelMemberActivity.class).putExtra("type", "newgroup"));
        });
        TextView tv_start_team = mEasyPopup.findViewById(R.id.tv_start_team);
        TextView tv_file_transfer = mEasyPopup.findViewById(R.id.tv_file_transfer);

        tv_start_team.setVisibility(View.GONE);
        tv_file_transfer.setVisibility(View.GONE);
        // Offsets are measured from the icon. If 20dp converts to 60px and the icon is 48px wide,
        // xoff = 60 - 24 = 36; with a 144px title bar, a 48px tall icon and 2dp as 6px, yoff =
        // (144 - 48) / 2 - 6 = 42.
        int xoff = Utils.dp2px(getContext(), 20) - iv_title.getWidth() / 2;
        int yoff = (titleBar.getHeight() - iv_title.getHeight()) / 2 - Utils.dp2px(getContext(), 2);
        mEasyPopup.showAtAnchorView(iv_title, 2, 4, xoff, yoff);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; of the OK results, 200 does nothing and 202
        // hides layoutPcStatus.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                return;
            } else if (requestCode == 202) {
                layoutPcStatus.setVisibility(View.GONE);
                return;
            } else if (requestCode == 203) {
                //获取环信传过来的cname
                String cname = data.getExtras().getString("tochatname", null);
                if (null != cname) {
                    // Returning right after the removal keeps the loop from continuing over the
                    // list it just changed; an unknown name leaves everything unchanged.
                    for (EMConversation conversation : conversationList) {
                        if (conversation.conversationId().equals(cname)) {
                            conversationList.remove(conversation);
                            // The conversation is removed from the chat manager as well as from
                            // the displayed list, and refresh redraws it.
                            EMClient.getInstance().chatManager().deleteConversation(cname, true);
                            refresh();
                            return;
                        }
                    }
                    return;
                } else {
                    return;
                }
            }
        }

    }


    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The banner tells apart a device with no network from one whose network works but cannot
        // reach the chat server.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);

        }
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are left out, since they have no last message
                // time to sort by.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the trace is printed and the pairs stay in the map's iteration order.
        // For example A with its last message at 300, an empty B and C at 500 yield only A and C,
        // ordered by that helper.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so a showing popup does not outlive the view it is anchored to.
        if (mEasyPopup != null && mEasyPopup.isShowing()) {
            mEasyPopup.dismiss();
        }
    }

    private void getConversation() {
    }


}
