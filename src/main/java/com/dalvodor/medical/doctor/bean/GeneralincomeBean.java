package com.dalvodor.medical.doctor.bean;

/** The doctor's money: balance, income so far and the amount that can be withdrawn. */
public class GeneralincomeBean {

    private String balance;
    private String income;
    private String withdraw;

    public String getBalance() {
        return balance;
    }

    public String getIncome() {
        return income;
    }

    public String getWithdraw() {
        return withdraw;
    }
}
