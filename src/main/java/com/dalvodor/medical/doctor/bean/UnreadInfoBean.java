package com.dalvodor.medical.doctor.bean;

/** Unread counts; pendingEventsNum is the number of friend and group applications waiting. */
public class UnreadInfoBean {
    private int pendingEventsNum;

    public int getPendingEventsNum() {
        return pendingEventsNum;
    }

    public void setPendingEventsNum(int pendingEventsNum) {
        this.pendingEventsNum = pendingEventsNum;
    }
}
