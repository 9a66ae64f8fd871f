/*
 * Holds the parsed doctor-detail reply. data carries the doctor's name, department, level,
 * hospital, grade, specialty and resume, a nested user object whose only field is the avatar, and
 * a list of practice points. code and msg have no getters, so callers can read only data.
 */
package com.dalvodor.medical.doctor.network;

import java.util.List;

/** The reply of hyj-inquiry/doctor/detail read as the doctor's introduction. */
public class SummarBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The avatar is held on the nested user object rather than on DataBean, so callers reach
         * it through getUser().getAvatar().
         */
        private UserBean user;
        private String doctorName;
        private String practisingDeptName;
        private String level;
        private String practisingHospital;
        private String practisingGrade;
        private String specialty;
        private String resume;
        /**
         * Each entry of this list is one PracticePointListBean with a hospital, a department and a
         * grade.
         */
        private List<PracticePointListBean> practicePointList;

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

        public String getPractisingHospital() {
            return practisingHospital;
        }

        public String getPractisingGrade() {
            return practisingGrade;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getResume() {
            return resume;
        }

        public List<PracticePointListBean> getPracticePointList() {
            return practicePointList;
        }

        public static class UserBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        /** A place where the doctor practises. */
        public static class PracticePointListBean {
            /**
             * These fields keep the reply's snake_case keys, and their getters keep the
             * underscores too (getHospital_name, getDept_name). DataBean uses camelCase instead.
             */
            private String hospital_name;
            private String dept_name;
            private String grade;

            public String getHospital_name() {
                return hospital_name;
            }

            public String getDept_name() {
                return dept_name;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
