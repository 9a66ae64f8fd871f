/*
 * Carries one search reply as four independent lists, one per result section, each with its own
 * nested row type. SearchAllModel wraps single rows of these lists, plus section titles, into one
 * flat list for a multi-type list view. Fields start null and only setters fill them, so a section
 * absent from the reply leaves its list null rather than empty, and callers must check each list
 * before iterating.
 */
package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;
import java.util.List;

/** The reply of search/searchContacts: doctors, patients, groups and conversations matching a keyword. */
public class SearchAllBean {
    /**
     * Matching doctor contacts; each row carries only an IM user name, a display name and an
     * avatar.
     */
    private List<ContactsListBean> contactsList;
    /**
     * Matching patients; unlike contacts, each row carries a patient_id and IM identifiers side by
     * side.
     */
    private List<PatientListBean> patientList;
    /**
     * Matching groups; group_id and id are two separate strings on each row, so use the one the
     * next call expects.
     */
    private List<GroupListBean> groupList;
    /**
     * Conversations with matching messages; each row reports a match count rather than the
     * messages themselves.
     */
    private List<ChatRecordListBean> chatRecordList;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<ContactsListBean> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<ContactsListBean> contactsList) {
        this.contactsList = contactsList;
    }

    public List<PatientListBean> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<PatientListBean> patientList) {
        this.patientList = patientList;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public List<ChatRecordListBean> getChatRecordList() {
        return chatRecordList;
    }

    public void setChatRecordList(List<ChatRecordListBean> chatRecordList) {
        this.chatRecordList = chatRecordList;
    }

    /**
     * Row of a matched contact; the same three display fields as a patient row, without patient or
     * uuid values.
     */
    public static class ContactsListBean {
        private String im_user_name;
        private String name;
        private String avatar;

        public String getIm_user_name() {
            return im_user_name;
        }

        public void setIm_user_name(String im_user_name) {
            this.im_user_name = im_user_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Row of a matched patient; nickname is the display name here, where contacts use name.
     */
    public static class PatientListBean {
        private String nickname;
        private String avatar;
        private String patient_id;
        private String im_contact_id;
        private String uuid;
        private String im_user_name;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public String getIm_contact_id() {
            return im_contact_id;
        }

        public void setIm_contact_id(String im_contact_id) {
            this.im_contact_id = im_contact_id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getIm_user_name() {
            return im_user_name;
        }

        public void setIm_user_name(String im_user_name) {
            this.im_user_name = im_user_name;
        }
    }

    /**
     * Row of a matched group; carries its own avatar and uuid beside the two ids.
     */
    public static class GroupListBean {
        private String group_id;
        private String id;
        private String name;
        private String im_contact_id;
        private String uuid;
        private String avatar;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIm_contact_id() {
            return im_contact_id;
        }

        public void setIm_contact_id(String im_contact_id) {
            this.im_contact_id = im_contact_id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * The only nested type that implements Serializable, so it alone can be written with Java
     * serialization; its fields are Strings and an int, which serialize as they are.
     */
    public static class ChatRecordListBean implements Serializable {
        private String conversationId;
        private String conversationName;
        private String conversationAvatar;
        /**
         * A primitive int, so a reply without it reads as 0, never null.
         */
        private int count;

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getConversationName() {
            return conversationName;
        }

        public void setConversationName(String conversationName) {
            this.conversationName = conversationName;
        }

        public String getConversationAvatar() {
            return conversationAvatar;
        }

        public void setConversationAvatar(String conversationAvatar) {
            this.conversationAvatar = conversationAvatar;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
