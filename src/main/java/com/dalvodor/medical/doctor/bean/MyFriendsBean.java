/*
 * Holds one friend as three mutable text fields: the IM user name that identifies the friend in
 * chat, the nickname and the avatar address. The same shape serves both the full friend list and
 * the starred list.
 */
package com.dalvodor.medical.doctor.bean;

/** A friend of the signed-in doctor (doctor/getFriendList, doctor/getStarFriendList). */
public class MyFriendsBean {
    private String im_user_name;
    private String nickname;
    private String avatar;

    public String getIm_user_name() {
        return im_user_name;
    }

    public void setIm_user_name(String im_user_name) {
        this.im_user_name = im_user_name;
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
}
