/*
 * Holds one team as three mutable text fields: its id, name and avatar address.
 */
package com.dalvodor.medical.doctor.bean;

/** A team the signed-in doctor belongs to (imteam/getTeamList). */
public class MyTeamsBean {
    private String id;
    private String name;
    private String avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
