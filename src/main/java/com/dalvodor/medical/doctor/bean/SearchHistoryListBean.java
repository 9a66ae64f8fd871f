/*
 * Holds the messages of one conversation that match a keyword. Each row repeats the conversation's
 * name, id, uuid and avatar beside the message's own id and text fields. The list and every row
 * field stay null until a setter fills them.
 */
package com.dalvodor.medical.doctor.bean;

import java.util.List;

/** The messages of one conversation that match a keyword (search/searchContactsById). */
public class SearchHistoryListBean {
    /**
     * Null when the reply lacks the list, so a caller showing no hits must treat null like an
     * empty list.
     */
    private List<ChatRecordListBean> chatRecordList;

    public List<ChatRecordListBean> getChatRecordList() {
        return chatRecordList;
    }

    public void setChatRecordList(List<ChatRecordListBean> chatRecordList) {
        this.chatRecordList = chatRecordList;
    }

    /**
     * Unlike SearchAllBean.ChatRecordListBean, this row is not Serializable and carries message
     * fields (msgId, msg, chatMessage) instead of a match count.
     */
    public static class ChatRecordListBean {
        private String conversationName;
        private String conversationId;
        /**
         * Kept apart from conversationId; the two are separate strings and one cannot stand in for
         * the other here.
         */
        private String conversationUuid;
        private String conversationAvatar;
        private String msgId;
        private String msg;
        private String chatMessage;

        public String getConversationName() {
            return conversationName;
        }

        public void setConversationName(String conversationName) {
            this.conversationName = conversationName;
        }

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getConversationUuid() {
            return conversationUuid;
        }

        public void setConversationUuid(String conversationUuid) {
            this.conversationUuid = conversationUuid;
        }

        public String getConversationAvatar() {
            return conversationAvatar;
        }

        public void setConversationAvatar(String conversationAvatar) {
            this.conversationAvatar = conversationAvatar;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getChatMessage() {
            return chatMessage;
        }

        public void setChatMessage(String chatMessage) {
            this.chatMessage = chatMessage;
        }
    }
}
