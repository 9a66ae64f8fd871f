package com.dalvodor.medical.doctor.bean;

/**
 * A quick reply (hyj-inquiry/favorites/list): json_data is its text.
 */
public class QuickReplyBean {

    private String id;
    private String type;
    private String json_data;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getJson_data() {
        return json_data;
    }
}
