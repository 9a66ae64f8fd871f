/*
 * Holds one level of an organisation browser. The outer class only scopes DataBean, which lists
 * the departments (or hospitals) and doctors at that level. Every department and doctor entry has
 * a mutable selected flag, false by default, so rows can be marked as chosen in place. Doctor
 * entries are Serializable and department entries are not, so chosen doctors can be passed on by
 * themselves.
 */
package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;
import java.util.List;

/** One level of the organisation: departments (or hospitals) and doctors. */
public class OrgItemRequest {

    /**
     * Either list may be null when a level has no departments or no doctors; check each before
     * iterating.
     */
    public static class DataBean {
        private List<DeptListBean> deptList;
        private List<DoctorListBean> doctorList;

        public List<DeptListBean> getDeptList() {
            return deptList;
        }

        public void setDeptList(List<DeptListBean> deptList) {
            this.deptList = deptList;
        }

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        public static class DeptListBean {
            /**
             * Each entry carries both a department id and its hospital id as text; they are
             * separate values, not one combined key.
             */
            private String dept_id;
            private String hospital_id;
            private String name;
            private String type;
            private String doctor_im_username;
            private String avatar;
            /**
             * An int that reads 0 when absent.
             */
            private int doctor_count;
            /**
             * False for every entry read from a reply; setSelected changes only this copy and
             * never the server.
             */
            private boolean selected;

            public String getDept_id() {
                return dept_id;
            }

            public void setDept_id(String dept_id) {
                this.dept_id = dept_id;
            }

            public String getHospital_id() {
                return hospital_id;
            }

            public void setHospital_id(String hospital_id) {
                this.hospital_id = hospital_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDoctor_im_username() {
                return doctor_im_username;
            }

            public void setDoctor_im_username(String doctor_im_username) {
                this.doctor_im_username = doctor_im_username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getDoctor_count() {
                return doctor_count;
            }

            public void setDoctor_count(int doctor_count) {
                this.doctor_count = doctor_count;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Serializable, unlike DeptListBean, so a set of these can be passed wherever Java
         * serialization is needed.
         */
        public static class DoctorListBean implements Serializable {
            /**
             * The IM account name of the doctor; doctor entries carry no other id.
             */
            private String im_user_name;
            private String doctor_name;
            private String doctor_pic;
            private String dept_name;
            private String status;
            /**
             * False by default. The field is not transient, so the flag travels with the entry
             * when it is serialized.
             */
            private boolean selected;

            public String getIm_user_name() {
                return im_user_name;
            }

            public void setIm_user_name(String im_user_name) {
                this.im_user_name = im_user_name;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getDoctor_pic() {
                return doctor_pic;
            }

            public void setDoctor_pic(String doctor_pic) {
                this.doctor_pic = doctor_pic;
            }

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
