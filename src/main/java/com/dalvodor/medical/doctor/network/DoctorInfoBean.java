/*
 * Holds the parsed doctor-detail reply. Callers reach everything through getData(): getUser()
 * gives the display name and avatar, getSelfDoctor() gives the internet-hospital record and its
 * review state, and the DataBean getters give the practice details. code and msg are stored but
 * have no getters here, so a caller cannot check the reply's status through this class.
 */
package com.dalvodor.medical.doctor.network;

/** The reply of hyj-inquiry/doctor/detail read as the doctor's account, profile and review state. */
public class DoctorInfoBean {

    private int code;
    private String msg;
    /**
     * Stays null when the reply carries no data, so callers must check before reading any nested
     * bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private SelfDoctorBean selfDoctor;
        /**
         * A doctorName also exists in SelfDoctorBean; the two are separate fields with separate
         * getters.
         */
        private String doctorName;
        private String practisingDeptName;
        private String practisingHospital;
        private String level;
        private String practisingPic;
        private String certificatePic;
        private String workState;

        public UserBean getUser() {
            return user;
        }

        public SelfDoctorBean getSelfDoctor() {
            return selfDoctor;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getPractisingDeptName() {
            return practisingDeptName;
        }

        public String getPractisingHospital() {
            return practisingHospital;
        }

        public String getLevel() {
            return level;
        }

        public String getPractisingPic() {
            return practisingPic;
        }

        public String getCertificatePic() {
            return certificatePic;
        }

        public String getWorkState() {
            return workState;
        }

        public static class UserBean {
            private String realName;
            private String avatar;

            public String getRealName() {
                return realName;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /** The doctor's internet-hospital record: 0 under review, 1 opened, 2 refused (auditMemo says why). */
        public static class SelfDoctorBean {
            private String doctorName;
            /**
             * If the reply leaves this unset, it keeps Java's int default of 0, which reads the
             * same as under review.
             */
            private int doctorStatus;
            /**
             * Left unset, this is 0.0, which cannot be told apart from a price of zero.
             */
            private double textPrice;
            private String business;
            private String auditMemo;

            public String getDoctorName() {
                return doctorName;
            }

            public int getDoctorStatus() {
                return doctorStatus;
            }

            public double getTextPrice() {
                return textPrice;
            }

            public String getBusiness() {
                return business;
            }

            public String getAuditMemo() {
                return auditMemo;
            }
        }
    }
}
