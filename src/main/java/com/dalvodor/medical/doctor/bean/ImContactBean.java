package com.dalvodor.medical.doctor.bean;

/** The conversation record of two IM users (ImFriend/addFriend). */
public class ImContactBean {
    private String id;
    private String uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
