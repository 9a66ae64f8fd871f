/*
 * Maps the whole department-tree reply: a status code, a message and a list of hospitals, each
 * with an id, name, avatar and departments given as id and name pairs. Every field has a setter,
 * so the tree can be built or trimmed in code as well as read from a reply. Unlike OrgItemRequest,
 * these department entries have no selected flag and no doctor data.
 */
package com.dalvodor.medical.doctor.bean;

import java.util.List;

/** The reply of doctor/getDeptTree, whole: the hospitals of the signed-in doctor with their departments. */
public class OrganizeInfoRequest {
    private int code;
    private String msg;
    /**
     * Null if the reply carried no data; each entry is one hospital.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String hospital_id;
        private String hospital_name;
        private String avatar;
        /**
         * Holds only this hospital's departments; it may be null or empty for a hospital with
         * none.
         */
        private List<DeptListBean> deptList;

        public String getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(String hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<DeptListBean> getDeptList() {
            return deptList;
        }

        public void setDeptList(List<DeptListBean> deptList) {
            this.deptList = deptList;
        }

        public static class DeptListBean {
            private String dept_id;
            /**
             * Called dept_name here but name in OrgItemRequest's department entries, so code
             * moving between the two must map the field.
             */
            private String dept_name;

            public String getDept_id() {
                return dept_id;
            }

            public void setDept_id(String dept_id) {
                this.dept_id = dept_id;
            }

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }
        }
    }
}
