/*
 * Maps the whole conversation-list reply: a status code and message, and data holding the
 * conversation rows. Each row carries the server conversation id and uuid, a user name, nickname
 * and avatar, its kind in friend_type, a patient id, a group id, an unread count and the last
 * message text. All fields are read-only, so a changed row, such as one with a cleared unread
 * count, needs a new reply.
 */
package com.dalvodor.medical.doctor.bean;

import java.util.List;

/**
 * The whole reply of the conversation list (hyj-inquiry/ImFriend/doctor/friend/list):
 * {code, msg, data: {conversation: [...]}}.
 */
public class MyConversationBean {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * data may be null when the reply carries none, so check code and data before reading rows.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply had no conversations; check it before iterating.
         */
        private List<ConversationBean> conversation;

        public List<ConversationBean> getConversation() {
            return conversation;
        }

        /**
         * One conversation row. friend_type: "0" system, "1" patient, "2" doctor, "3" group,
         * "11" patients waiting to be received. id is the server's conversation (im_contact_id).
         */
        public static class ConversationBean {
            private String id;
            private String uuid;
            private String username;
            private String nickname;
            private String avatar;
            /**
             * Text, so compare it with quoted codes such as "3", not with the int 3.
             */
            private String friend_type;
            private String patient_id;
            private String chatgroups_id;
            /**
             * An int that reads 0 when absent, so a missing count shows as no unread messages.
             */
            private int unread_number;
            private String last_msg;

            public String getId() {
                return id;
            }

            public String getUuid() {
                return uuid;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFriend_type() {
                return friend_type;
            }

            public String getPatient_id() {
                return patient_id;
            }

            public String getChatgroups_id() {
                return chatgroups_id;
            }

            public int getUnread_number() {
                return unread_number;
            }

            public String getLast_msg() {
                return last_msg;
            }
        }
    }
}
