/*
 * Holds a team's id, name, avatar and owner together with its member list. The owner is a plain IM
 * user name, so finding the owner's member row means matching it against UsersBean.im_user_name.
 * Fields stay null until set, and the member list can be null when the reply lacks it.
 */
package com.dalvodor.medical.doctor.bean;

import java.util.List;

/** A team with its members (imteam/getTeamInfo); owner is the owner's IM user name. */
public class TeamInfoBean {
    private String id;
    private String name;
    /**
     * Compare with each member's im_user_name; for example, owner "abc" marks the member whose
     * im_user_name is "abc".
     */
    private String owner;
    private String avatar;
    private List<UsersBean> users;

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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * One member; role is a free string that this class does not interpret.
     */
    public static class UsersBean {
        private String im_user_name;
        private String real_name;
        private String role;
        private String avatar;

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

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
