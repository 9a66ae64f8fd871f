/*
 * Holds one frequency as a read-only pair of text fields: an id and a display name.
 */
package com.dalvodor.medical.doctor.bean;

/** A frequency (hyj-inquiry/frequency/list). */
public class FrequencylistBean {
    private String freqId;
    public String getFreqId() {
        return freqId;
    }
    private String freqName;
    public String getFreqName() {
        return freqName;
    }
}
