/*
 * Holds one patient's visit details as plain fields with a getter and setter for each: identity,
 * phone, age, sex, avatar, hospital and department, symptom, allergy history, attachment and
 * several counts. No method does more than read or write its field. Implementing Serializable lets
 * the object be written and restored with Java serialization, which its String and int fields all
 * support.
 */
package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class's shape; adding, removing or
 * retyping a field makes copies serialized before the change fail to read back.
 */
public class DescriptionBean implements Serializable {

    private String patient_id;
    /**
     * This and the other int fields read 0 when never set, so a stored 0 cannot be told apart from
     * a missing value.
     */
    private int prescription_num;
    /**
     * Age is kept as a String, so any numeric comparison must parse it first.
     */
    private String patient_age;
    private int inquiry_times;
    private String hospital_name;
    private String dept_name;
    private int subsequent_visit;
    private String avatar;
    private String allergies_history;
    private String register_id;
    private String symptom;
    private String attachment;

    private String phone;
    /**
     * Sex is a bare int code; nothing here assigns meaning to its values.
     */
    private int patient_sex;
    private int usage_time;
    private String patient_name;

    public int getUsage_time() {
        return usage_time;
    }

    public void setUsage_time(int usage_time) {
        this.usage_time = usage_time;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public int getSubsequent_visit() {
        return subsequent_visit;
    }

    public void setSubsequent_visit(int subsequent_visit) {
        this.subsequent_visit = subsequent_visit;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAllergies_history() {
        return allergies_history;
    }

    public void setAllergies_history(String allergies_history) {
        this.allergies_history = allergies_history;
    }

    public String getRegister_id() {
        return register_id;
    }

    public void setRegister_id(String register_id) {
        this.register_id = register_id;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(int patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public int getPrescription_num() {
        return prescription_num;
    }

    public void setPrescription_num(int prescription_num) {
        this.prescription_num = prescription_num;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public int getInquiry_times() {
        return inquiry_times;
    }

    public void setInquiry_times(int inquiry_times) {
        this.inquiry_times = inquiry_times;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }
}
