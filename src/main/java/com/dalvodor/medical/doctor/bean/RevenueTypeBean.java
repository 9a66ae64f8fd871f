package com.dalvodor.medical.doctor.bean;

/** A month's income by kind: text inquiries, promotion and other. */
public class RevenueTypeBean {

    private Double text_price;
    private Double promote;
    private Double other;

    public Double getText_price() {
        return text_price;
    }

    public Double getPromote() {
        return promote;
    }

    public Double getOther() {
        return other;
    }
}
