/*
 * Describes one group chat as a mutable record: the IM group id, the server record id, the name,
 * the server conversation (im_contact_id and uuid), the avatar and a member count. Three separate
 * identifiers live here, so each request must be given the one it expects.
 */
package com.dalvodor.medical.doctor.bean;

/** A group chat: group_id is the IM group, id the server's record (chatgroups/getGroupList, createGroupNew). */
public class MyGroupsBean {
    private String group_id;
    private String id;
    private String name;
    /**
     * With uuid, names the server conversation for this group, separate from both id and group_id.
     */
    private String im_contact_id;
    private String uuid;
    private String avatar;
    /**
     * An int that reads 0 when the reply omitted it.
     */
    private int affiliations_count;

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

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }
}
