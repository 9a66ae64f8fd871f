// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): the signed-in user's conversations, in memory, starting from the history the IM service (the replacement server) keeps; sending stores the message and reports it sent.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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

    /** Loads the user's message history from the IM service: im/history of the server that the setting medical.server names. */
    void loadHistory(String user) throws Exception {
        HttpUrl url = HttpUrl.get(System.getProperty("medical.server", "http://localhost:8090") + "/im/history")
                .newBuilder().addQueryParameter("username", user).build();
        JSONObject reply = new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        if (reply.getInt("code") != 200) {
            throw new Exception(reply.getString("msg"));
        }
        JSONArray list = reply.getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.getJSONObject(i);
            EMMessage message = EMMessage.createHistoryMessage(user, m.getString("msgId"), m.getLong("time"), m.getString("from"),
                    m.getString("to"), EMMessage.ChatType.valueOf(m.getString("chatType")), m.getString("text"));
            JSONObject ext = m.getJSONObject("ext");
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                message.setAttribute(key, ext.getString(key));
            }
            saveMessage(message);
        }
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
