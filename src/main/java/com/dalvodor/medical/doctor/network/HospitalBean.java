/*
 * Holds one hospital's id, name and avatar as strings. Plain getters and setters let it be built
 * by hand as well as filled from a reply.
 */
package com.dalvodor.medical.doctor.network;

/** One of the doctor's hospitals (doctor/detail's hospitalList). */
public class HospitalBean {

    /**
     * The id is text, not a number, so compare it with equals, not ==.
     */
    private String hospital_id;
    private String hospital_name;
    private String avatar;

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
