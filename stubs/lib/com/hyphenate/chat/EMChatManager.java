// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): the signed-in user's conversations, in memory; sending stores the message and reports it sent.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    /** Error code of the SDK for a call made while nobody is signed in. */
    static final int USER_NOT_LOGIN = 201;

    private final Map<String, EMConversation> conversations =
            Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());

    EMChatManager() {
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** The live map; hold its lock while iterating. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(id);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    /** Stores a message (sent or received) in its conversation, creating the conversation if needed. */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true).appendMessage(message);
    }

    /** Stores the message, then on a worker thread marks it sent and tells its status callback (fails when nobody is signed in). */
    public void sendMessage(final EMMessage message) {
        saveMessage(message);
        message.setStatus(EMMessage.Status.INPROGRESS);
        final boolean signedIn = EMClient.getInstance().getCurrentUser() != null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.callback;
                if (signedIn) {
                    message.setStatus(EMMessage.Status.SUCCESS);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    message.setStatus(EMMessage.Status.FAIL);
                    if (callback != null) {
                        callback.onError(USER_NOT_LOGIN, "User is not logged in");
                    }
                }
            }
        }).start();
    }
}
