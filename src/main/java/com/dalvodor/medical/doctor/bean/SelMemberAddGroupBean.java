package com.dalvodor.medical.doctor.bean;

/** The reply of chatgroups/inviteToGroup: whether joining needs the owner's approval. */
public class SelMemberAddGroupBean {
    private Boolean membersonly;

    public Boolean getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(Boolean membersonly) {
        this.membersonly = membersonly;
    }
}
