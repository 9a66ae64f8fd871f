// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): a chat message kept in memory, with its body, direction, status and attributes.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Type { TXT, IMAGE, FILE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<String, String>();
    EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    private static EMMessage send(Type type, String to, EMMessageBody body) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.body = body;
        return message;
    }

    /** Null for empty content, as the SDK does. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        if (content == null || content.length() == 0) {
            return null;
        }
        return send(Type.TXT, to, new EMTextMessageBody(content));
    }

    /** Null when the image file does not exist, as the SDK does. */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        return send(Type.IMAGE, to, new EMImageMessageBody(file));
    }

    public static EMMessage createFileSendMessage(Uri fileUri, String to) {
        return send(Type.FILE, to, new EMNormalFileMessageBody(fileUri));
    }

    /** A message from someone else; fill it with setFrom, setTo and addBody, then chatManager().saveMessage. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    /** A text message of the history the IM service keeps for this user: sent by the user, else received (and unread). */
    static EMMessage createHistoryMessage(String user, String msgId, long time, String from, String to, ChatType chatType, String text) {
        EMMessage message = new EMMessage(Type.TXT, from.equals(user) ? Direct.SEND : Direct.RECEIVE);
        message.msgId = msgId;
        message.msgTime = time;
        message.from = from;
        message.to = to;
        message.chatType = chatType;
        message.status = Status.SUCCESS;
        message.unread = message.direct == Direct.RECEIVE;
        message.body = new EMTextMessageBody(text);
        return message;
    }

    /** The conversation this message belongs to: the sender of a received one-to-one message, else the receiver. */
    String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public String getStringAttribute(String key, String defaultValue) {
        synchronized (attributes) {
            String value = attributes.get(key);
            return value != null ? value : defaultValue;
        }
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }
}
