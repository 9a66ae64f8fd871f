package com.dalvodor.medical.doctor.bean;

/** The data of register/check: is_created is "true" when the phone has an account. */
public class IsRegisPhoneBean {

    private String is_created;

    public String getIs_created() {
        return is_created;
    }
}
