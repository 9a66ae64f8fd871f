/*
 * Wraps either a section title or one hit from SearchAllBean into a row for a multi-type list. The
 * row kind is fixed at construction and returned by getItemType, so the adapter picks the row
 * layout from it. The title, the lastItem flag and the four bean slots are set separately
 * afterwards, and nothing here checks that the slot filled matches the row kind.
 */
package com.dalvodor.medical.doctor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the "all" search tab: a section title (type 1) or one hit of a section (type 0). */
public class SearchAllModel implements MultiItemEntity {

    /**
     * Final, so a row cannot switch between title and hit after construction; build a new model
     * instead.
     */
    private final int type;
    private String title;
    /**
     * Starts false and changes only when a caller marks a row as the end of its section.
     */
    private boolean lastItem;
    private SearchAllBean.ContactsListBean contactsListBean;
    private SearchAllBean.PatientListBean patientListBean;
    private SearchAllBean.GroupListBean groupListBean;
    private SearchAllBean.ChatRecordListBean chatRecordListBean;

    public SearchAllModel(int type) {
        this.type = type;
    }

    /**
     * Read by the multi-item adapter of BaseRecyclerViewAdapterHelper to choose the view type, so
     * it must return the values the adapter registers layouts for: 1 for a title, 0 for a hit.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public SearchAllBean.ContactsListBean getContactsListBean() {
        return contactsListBean;
    }

    public void setContactsListBean(SearchAllBean.ContactsListBean contactsListBean) {
        this.contactsListBean = contactsListBean;
    }

    public SearchAllBean.PatientListBean getPatientListBean() {
        return patientListBean;
    }

    public void setPatientListBean(SearchAllBean.PatientListBean patientListBean) {
        this.patientListBean = patientListBean;
    }

    public SearchAllBean.GroupListBean getGroupListBean() {
        return groupListBean;
    }

    public void setGroupListBean(SearchAllBean.GroupListBean groupListBean) {
        this.groupListBean = groupListBean;
    }

    public SearchAllBean.ChatRecordListBean getChatRecordListBean() {
        return chatRecordListBean;
    }

    public void setChatRecordListBean(SearchAllBean.ChatRecordListBean chatRecordListBean) {
        this.chatRecordListBean = chatRecordListBean;
    }
}
