/*
 * Describes a patient waiting to be received as eight read-only text fields: the register id of
 * the visit, the creation time, name, sex, age, allergies, symptom and attachments. Age and sex
 * arrive as text, so any sums or comparisons need parsing first.
 */
package com.dalvodor.medical.doctor.bean;

/**
 * A patient waiting to be received (hyj-inquiry/inquiry/getWaitReceivePatient). attachment is a
 * JSON array of picture URLs, as text.
 */
public class JiezhenListBean {

    private String registerId;
    private String create_time;
    private String patient_name;
    private String patient_sex;
    private String age;
    private String allergy;
    private String symptom;
    /**
     * Parse it as a JSON array before use; it may be null or empty when no pictures were sent.
     */
    private String attachment;

    public String getRegisterId() {
        return registerId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    public String getAge() {
        return age;
    }

    public String getAllergy() {
        return allergy;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getAttachment() {
        return attachment;
    }
}
