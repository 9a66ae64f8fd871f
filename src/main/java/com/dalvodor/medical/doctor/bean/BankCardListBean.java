/*
 * Models the bank-card list reply as a status (code and msg) wrapping a list of cards, each with
 * an id, bank name, card number and card type as text. Only the card list and the card fields have
 * getters, so the status cannot be read through this class.
 */
package com.dalvodor.medical.doctor.bean;

import java.util.List;

/** The whole reply of hyj-inquiry/bankcard/list: the doctor's bank cards. */
public class BankCardListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * Stays null if the reply carried no data, so check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bank;
        private String cardNum;
        private String cardType;

        public String getId() {
            return id;
        }

        public String getBank() {
            return bank;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
