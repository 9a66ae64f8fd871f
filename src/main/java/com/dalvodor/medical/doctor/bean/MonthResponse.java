package com.dalvodor.medical.doctor.bean;

/** A month that has income, as "yyyy-MM". */
public class MonthResponse {

    private String text;

    public String getText() {
        return text;
    }
}
