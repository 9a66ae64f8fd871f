/*
 * Describes one contact's profile as a plain mutable record: two int flags (friend status and
 * star), the contact's display fields, the IM user name used in chat, the doctor id and a top flag
 * kept as text. Every field has a getter and a setter, so a screen can change a flag such as star
 * on its own copy after a server call without fetching the profile again.
 */
package com.dalvodor.medical.doctor.bean;

/** A contact's profile as seen by the signed-in doctor (doctor/getFriendInfo); friend_status 3 is a friend, star 1 starred. */
public class DirectoriesItemBean {
    /**
     * An absent value reads as 0, which is not the friend value 3, so a missing status never shows
     * as a friend.
     */
    private int friend_status;
    /**
     * An int like friend_status, so a missing value reads as 0 and the contact shows as not
     * starred.
     */
    private int star;
    private String doctor_pic;
    private String doctor_name;
    private String nickname;
    private String phone;
    private String email;
    private String dept_name;
    private String level;
    /**
     * The contact's IM account name, kept apart from doctor_id, which is the server's doctor
     * record.
     */
    private String im_user_name;
    private String doctor_id;
    /**
     * Kept as text, unlike friend_status and star, so compare it as a string and not as a number.
     */
    private String is_top;

    public int getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(int friend_status) {
        this.friend_status = friend_status;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getDoctor_pic() {
        return doctor_pic;
    }

    public void setDoctor_pic(String doctor_pic) {
        this.doctor_pic = doctor_pic;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIm_user_name() {
        return im_user_name;
    }

    public void setIm_user_name(String im_user_name) {
        this.im_user_name = im_user_name;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
}
