/*
 * A read-only holder of five strings. No setters or constructor are shown, and any field never
 * filled reads back as null.
 */
package com.dalvodor.medical.doctor.view;

/** One patient of the doctor (patient/doctor/getList). */
public class PatientItem {

    private String name;
    private String sex;
    private String age;
    private String phone;
    private String time;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }
}
