package com.dalvodor.medical.doctor.bean;

/** A usage or decoction (hyj-inquiry/usage/list by usageType WM or HM). */
public class UsagelistBean {
    private String usageId;
    public String getUsageId() {
        return usageId;
    }
    private String usageName;
    public String getUsageName() {
        return usageName;
    }
}
