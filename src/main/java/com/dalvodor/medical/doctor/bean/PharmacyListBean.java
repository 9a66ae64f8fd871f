/*
 * Holds one pharmacy as a read-only int id, a name and an avatar address.
 */
package com.dalvodor.medical.doctor.bean;

/** A pharmacy (hyj-drug/store/thirdParty). */
public class PharmacyListBean {
    /**
     * An int, unlike most ids in these beans; it reads 0 if absent.
     */
    private int storeId;
    public int getStoreId() {
        return storeId;
    }
    private String storeName;
    public String getStoreName() {
        return storeName;
    }
    private String storeAvatar;
    public String getStoreAvatar() {
        return storeAvatar;
    }
}
