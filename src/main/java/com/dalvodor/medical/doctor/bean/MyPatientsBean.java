/*
 * Describes one patient as a mutable record with text fields only: the IM user name, nickname and
 * avatar for display and chat, the patient id, the server conversation (im_contact_id and uuid)
 * and the hospital name.
 */
package com.dalvodor.medical.doctor.bean;

/** A patient of the signed-in doctor with the conversation to open (doctor/getMyPatient). */
public class MyPatientsBean {
    private String im_user_name;
    private String nickname;
    private String avatar;
    /**
     * The patient's own id, unlike im_user_name, which names the IM account.
     */
    private String patient_id;
    /**
     * With uuid, names the server conversation to open. It is the same kind of id the conversation
     * list keeps in its id field.
     */
    private String im_contact_id;
    private String uuid;
    private String hospital_name;

    public String getIm_user_name() {
        return im_user_name;
    }

    public void setIm_user_name(String im_user_name) {
        this.im_user_name = im_user_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getIm_contact_id() {
        return im_contact_id;
    }

    public void setIm_contact_id(String im_contact_id) {
        this.im_contact_id = im_contact_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }
}
