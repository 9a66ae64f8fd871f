/*
 * Holds one group's details: the server record id and the IM group id, the owner, name,
 * announcement and avatar, two flags kept as text, what the signed-in doctor sees (currUser), the
 * owner's real name (ownerUser) and the member list. All fields are mutable, so a screen can
 * update its own copy after a change. Only the member entries are Serializable. The group and its
 * two nested user holders are not, so only the members can be passed where Java serialization is
 * needed.
 */
package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;
import java.util.List;

/** A group as seen by the signed-in doctor (chatgroups/getGroupInfo); owner is the owner's IM user name, groupId the IM group. */
public class GroupDetailsBean {
    /**
     * The server's record of the group, not the IM group held in groupId; keep the two apart when
     * building later requests.
     */
    private String id;
    private String groupId;
    private String owner;
    private String name;
    private String announcement;
    private String avatar;
    /**
     * Text flags, like notDisturb in currUser, so compare them as strings and not as ints.
     */
    private String isTop;
    private String membersonly;
    /**
     * Null if the reply lacked it; it carries only the signed-in doctor's do-not-disturb setting
     * for this group.
     */
    private CurrUserBean currUser;
    /**
     * Only the owner's display name; the owner's IM user name is in owner, not here.
     */
    private OwnerUserBean ownerUser;
    /**
     * Null when unset; each entry is one member with that member's IM name, display name, avatar
     * and mute flag.
     */
    private List<UsersBean> users;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(String membersonly) {
        this.membersonly = membersonly;
    }

    public CurrUserBean getCurrUser() {
        return currUser;
    }

    public void setCurrUser(CurrUserBean currUser) {
        this.currUser = currUser;
    }

    public OwnerUserBean getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(OwnerUserBean ownerUser) {
        this.ownerUser = ownerUser;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class CurrUserBean {
        private String notDisturb;

        public String getNotDisturb() {
            return notDisturb;
        }

        public void setNotDisturb(String notDisturb) {
            this.notDisturb = notDisturb;
        }
    }

    public static class OwnerUserBean {
        private String real_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    /**
     * One group member; its three int fields read 0 when the reply omits them, while the other
     * fields are text.
     */
    public static class UsersBean implements Serializable {
        private int type;
        /**
         * An int, unlike avatar, which is text; it reads 0 when never set.
         */
        private int drawableImg;
        private String im_user_name;
        private String real_name;
        private String avatar;
        /**
         * An int flag that reads 0 when absent, unlike the text flags on the group, so each flag
         * must be compared in its own type.
         */
        private int isMute;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDrawableImg() {
            return drawableImg;
        }

        public void setDrawableImg(int drawableImg) {
            this.drawableImg = drawableImg;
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

        public int getIsMute() {
            return isMute;
        }

        public void setIsMute(int isMute) {
            this.isMute = isMute;
        }
    }
}
