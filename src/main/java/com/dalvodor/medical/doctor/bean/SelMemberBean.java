/*
 * Holds one friend offered for selection, with a status code and display fields. Status is an int,
 * so a reply without it reads as 0, which counts as selectable.
 */
package com.dalvodor.medical.doctor.bean;

/** A friend offered for a new group or team; status 0/3 selectable, 1 waiting, 2 already a member. */
public class SelMemberBean {
    /**
     * Codes 0 and 3 both mean selectable, so a check for 0 alone misses rows with 3.
     */
    private int status;
    private String im_user_name;
    private String real_name;
    private String avatar;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIm_user_name() {
        return im_user_name;
    }

    public void setIm_user_name(String im_user_name) {
        this.im_user_name = im_user_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
