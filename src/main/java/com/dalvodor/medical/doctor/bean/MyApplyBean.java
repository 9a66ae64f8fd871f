/*
 * Describes one pending application as a mutable record: a numeric id, a code naming its kind, an
 * avatar and name, and a content text.
 */
package com.dalvodor.medical.doctor.bean;

/** A pending application (chatgroups/getMyPendingEvents); code 1 friend, 2 group invitation, 3 sent by me, 4 group join request. */
public class MyApplyBean {
    /**
     * An int that reads 0 if the reply omitted it, unlike the text ids in most of these beans.
     */
    private int id;
    /**
     * Kept as text, so compare it with the strings "1" to "4", not with ints.
     */
    private String code;
    private String avatar;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
