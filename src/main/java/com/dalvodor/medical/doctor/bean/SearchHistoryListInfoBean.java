/*
 * Describes the other side of a conversation in one flat holder shared by patients, doctors and
 * groups; which fields are filled depends on friend_type. Every value, friend_type included, is a
 * String, so its codes must be compared as text ("1", "2", "3"), not as numbers.
 */
package com.dalvodor.medical.doctor.bean;

/** The contact of a conversation (ImFriend/getImContactInfo); friend_type 1 patient, 2 doctor, 3 group (group_id the IM group, chatgroups_id the server's record). */
public class SearchHistoryListInfoBean {
    /**
     * A null or unknown value matches none of the three codes, so branching on it needs a fallback
     * case.
     */
    private String friend_type;
    private String nickname;
    private String avatar;
    private String patient_id;
    private String im_contact_id;
    private String uuid;
    private String im_user_name;
    /**
     * Filled for group contacts; for patient or doctor contacts it can stay null.
     */
    private String group_id;
    /**
     * A different value from group_id; pass whichever one the target call expects.
     */
    private String chatgroups_id;

    public String getFriend_type() {
        return friend_type;
    }

    public void setFriend_type(String friend_type) {
        this.friend_type = friend_type;
    }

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

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getChatgroups_id() {
        return chatgroups_id;
    }

    public void setChatgroups_id(String chatgroups_id) {
        this.chatgroups_id = chatgroups_id;
    }
}
