/*
 * Wraps the signed-in doctor's details. The outer reply exposes only data, which holds the
 * doctor's name, department, level, two phone fields and email, plus a nested user with the IM
 * user name, real name and avatar. Setters exist only for the phones, email, real name and avatar,
 * so only those can be changed on a stored copy; a changed copy must be saved again to last.
 */
package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;

/** The reply of doctor/detail: the signed-in doctor with the IM account; data is kept as USERDATA/user_info. */
public class LoginEaseInfoRequest {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable along with UserBean, while the outer reply is not, so store this object rather
     * than the whole reply.
     */
    public static class DataBean implements Serializable {
        private UserBean user;
        private String doctorName;
        private String practisingDeptName;
        private String level;
        private String contactPhone;
        /**
         * A second phone field, kept separately from contactPhone; each has its own setter, so
         * changing one leaves the other as it was.
         */
        private String telephone;
        private String email;

        public UserBean getUser() {
            return user;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getPractisingDeptName() {
            return practisingDeptName;
        }

        public String getLevel() {
            return level;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public static class UserBean implements Serializable {
            /**
             * Has no setter, so the IM account on a copy can only be replaced by reading a fresh
             * reply.
             */
            private String imUserName;
            private String realName;
            private String avatar;

            public String getImUserName() {
                return imUserName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
