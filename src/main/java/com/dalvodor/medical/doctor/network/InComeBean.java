package com.dalvodor.medical.doctor.network;

/** The income of one month, day by day (hyj-inquiry/doctor/income/month/info), drawn as a line. */
public class InComeBean {

    public static class DataBean {
        /** Day of the month, 1-31. */
        private int day;
        private double money;

        public int getDay() {
            return day;
        }

        public double getMoney() {
            return money;
        }
    }
}
