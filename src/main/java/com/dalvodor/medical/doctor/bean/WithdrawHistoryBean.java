package com.dalvodor.medical.doctor.bean;

import java.util.List;

/** A page of the doctor's withdrawals (data of hyj-inquiry/doctor/income/withdraw/list). */
public class WithdrawHistoryBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** One withdrawal: amount, the card it went to, when it was asked for and its state. */
    public static class RecordsBean {
        private String amount;
        private String bank;
        private String cardNum;
        private String createTime;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getBank() {
            return bank;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
