// Stand-in for EaseUI 3.x's EaseChatFragment as the app's maker changed it (not served): a chat screen built in code (title bar, message list of text rows, input menu), over the in-memory IM.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.helper.ReportMessageHelper;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** A tap on a message that carries a REPORT_ACTION. */
        void onSysInfoClick(EMMessage message);
    }

    protected Bundle fragmentArgs;
    /** 1 one-to-one, 2 group, 3 chat room ("chatType", 1 when absent). */
    protected int chatType;
    /** The other side's IM name or the group's IM id ("userId"). */
    protected String toChatUsername;
    /** "usertype": 0 read-only/system, 1 patient, 2 doctor, 3 group; 10 when absent, as ChatActivity reads it. */
    protected int userType;
    /** The other arguments the app sends; "" when absent. */
    protected String pos;
    protected String groupid;
    protected String conversationid;
    protected String conversationUuid;
    protected String patientid;
    protected String head_img;
    protected String nickName;

    protected EaseTitleBar titleBar;
    protected ListView listView;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected EaseChatFragmentHelper chatFragmentHelper;
    /** Extend-menu clicks go to the helper; the kit itself takes no action for any item. */
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener =
            new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (chatFragmentHelper != null) {
                        // The helper's boolean result is dropped here. In EaseUI, a true result
                        // stops the kit's own camera and album handling for that item.
                        chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                    }
                }
            };

    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private EaseCustomChatRowProvider rowProvider;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = messages.get(position);
            EaseChatRowPresenter presenter = rowProvider == null ? null : rowProvider.getCustomChatRow(message, position, this);
            if (presenter != null) {
                return presenter.createChatRow(getContext(), message, position, this);
            }
            // Rows here have no avatar, so onAvatarClick and onAvatarLongClick are never called.
            // In EaseUI, taps on a row's avatar reach those helper methods.
            TextView row = new TextView(getContext());
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setText(EaseCommonUtils.getMessageDigest(message));
            row.setGravity(!message.getStringAttribute(ReportMessageHelper.SYSTEM, "").isEmpty() ? Gravity.CENTER
                    : message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            if (message.getBody() instanceof EMImageMessageBody) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(((EMImageMessageBody) message.getBody()).getLocalUrl(), options);
                if (bitmap != null) {
                    row.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
                }
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper == null) {
                        return;
                    }
                    if (!message.getStringAttribute(ReportMessageHelper.REPORT_ACTION, "").isEmpty()) {
                        chatFragmentHelper.onSysInfoClick(message);
                    } else {
                        chatFragmentHelper.onMessageBubbleClick(message);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            });
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setId(EaseCommonUtils.getViewId(context, "list"));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Reads the arguments, then initView() (which registers the extend-menu items) and setUpView(). */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        userType = fragmentArgs.getInt("usertype", 10);
        pos = fragmentArgs.getString("pos", "");
        groupid = fragmentArgs.getString("groupid", "");
        conversationid = fragmentArgs.getString("conversationid", "");
        conversationUuid = fragmentArgs.getString("conversationUuid", "");
        patientid = fragmentArgs.getString("patientid", "");
        head_img = fragmentArgs.getString("head_img", "");
        nickName = fragmentArgs.getString("nickName", "");
        initView();
        setUpView();
    }

    protected void initView() {
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    /** The kit's own items: camera (1) and album (2). */
    protected void registerExtendMenuItem() {
        // EaseUI also registers a location item (id 3) and gives each item an icon. Here there are
        // only these two items, and with drawable 0 they get no icon.
        inputMenu.registerExtendMenuItem("拍照", 0, 1, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("相册", 0, 2, extendMenuItemClickListener);
    }

    /** Title, back, and the message list. It sets no right-layout listener: the app sets its own before calling this. */
    protected void setUpView() {
        titleBar.setTitle(TextUtils.isEmpty(nickName) ? toChatUsername : nickName);
        int more = getResources().getIdentifier("ease_right_more_ic", "drawable", requireContext().getPackageName());
        if (more != 0) {
            titleBar.setRightImageResource(more);
        }
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (chatFragmentHelper != null) {
            rowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }
        listView.setAdapter(adapter);
        String selectedMsgId = fragmentArgs.getString("selectedMsgId");
        if (selectedMsgId != null) {
            refreshToMessage(selectedMsgId);
        } else {
            refreshSelectLast();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This stub registers no message listener. Incoming messages appear only after a resume or
        // a send, whereas EaseUI refreshes the list as messages arrive.
        if (conversation != null) {
            refreshMessages();
        }
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Reloads the conversation's messages (marking them read); returns them. */
    private List<EMMessage> refreshMessages() {
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        messages.clear();
        // All of the conversation's messages are loaded at once. EaseUI loads one page from the
        // database and fetches more when the user pulls the list down.
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        return messages;
    }

    private void refreshSelectLast() {
        listView.setSelection(refreshMessages().size() - 1);
    }

    /** Shows the list at the message with that id, when the conversation has it. */
    public void refreshToMessage(String msgId) {
        List<EMMessage> list = refreshMessages();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMsgId().equals(msgId)) {
                listView.setSelection(i);
                return;
            }
        }
    }

    /** Leaves the chat unless the input menu used the back step to close its extend menu. */
    public void onBackPressed() {
        if (inputMenu.onBackPressed()) {
            getActivity().finish();
            if (chatType == EaseConstant.CHATTYPE_GROUP) {
                EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
                EaseAtMessageHelper.get().cleanToAtUserList();
            }
            if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
                EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
            }
        }
    }

    protected void toGroupDetails() {
        if (chatType != EaseConstant.CHATTYPE_SINGLE && chatFragmentHelper != null) {
            chatFragmentHelper.onEnterToChatDetails();
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /**
     * The Uri goes straight into the message with no check that the file exists. EaseUI resolves
     * it to a path and shows a notice instead of sending when the file is missing.
     */
    protected void sendFileByUri(Uri uri) {
        sendMessage(EMMessage.createFileSendMessage(uri, toChatUsername));
    }

    /** A prescription card: a text message of the title, with the order's fields as attributes (tapping it opens the order by PRESCRIPTIONUUID). */
    protected void sendPrescritionMessage(String title, String registerId, String prescriptionUuid, String createtime,
                                          String diagnosis, String role, String template) {
        EMMessage message = EMMessage.createTxtSendMessage(title, toChatUsername);
        if (message == null) {
            return;
        }
        message.setAttribute(ReportMessageHelper.REPORT_TITLE, title);
        message.setAttribute(ReportMessageHelper.REGISTERID, registerId);
        message.setAttribute(ReportMessageHelper.PRESCRIPTIONUUID, prescriptionUuid);
        message.setAttribute(ReportMessageHelper.CREATETIME, createtime);
        message.setAttribute(ReportMessageHelper.DIAGNOSIS, diagnosis);
        message.setAttribute(ReportMessageHelper.REPORT_ROLE, role);
        message.setAttribute(ReportMessageHelper.REPORT_TEMPLATE, template);
        sendMessage(message);
    }

    /** Null (nothing to send, e.g. empty text) does nothing. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshSelectLast();
    }
}
