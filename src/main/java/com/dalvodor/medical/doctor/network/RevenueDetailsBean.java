package com.dalvodor.medical.doctor.network;

import java.util.List;

/** The whole reply of hyj-inquiry/doctor/income/list: a page of a month's income rows. */
public class RevenueDetailsBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** One income: its name, date, amount and kind ("test" text inquiry, "promote", "other"). */
        public static class RecordsBean {
            private String incomeName;
            private String strDate;
            private String money;
            private String type;

            public String getIncomeName() {
                return incomeName;
            }

            public String getStrDate() {
                return strDate;
            }

            public String getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }
        }
    }
}
