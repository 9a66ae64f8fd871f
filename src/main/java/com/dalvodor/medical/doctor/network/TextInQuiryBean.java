/*
 * Holds the parsed inquiry-list reply. code, msg and data each have a getter, and data.records
 * holds one RecordsBean per inquiry. A record ties together the patient, the messaging contact and
 * user name, and the complaint, allergy, diagnosis and prescription link. All values are read
 * through getters only.
 */
package com.dalvodor.medical.doctor.network;

import java.util.List;

/** The whole reply of inquiry/doctor/patient/list: a page of text inquiries. */
public class TextInQuiryBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** One inquiry: the patient, the complaint, its pictures and its conversation. */
        public static class RecordsBean {
            /**
             * Every field keeps the reply's snake_case key, and each getter repeats it
             * (getRegister_id, getPatient_id). If a getter is renamed to camelCase, it no longer
             * matches the field it returns.
             */
            private String register_id;
            private String patient_id;
            private String im_contact_id;
            private String im_user_name;
            private String uuid;
            private String avatar;
            private String patient_name;
            private String patient_sex;
            /**
             * age is a string rather than a number, and service_times is the only int field, so
             * callers must convert age themselves if they need a number.
             */
            private String age;
            private int service_times;
            private String symptom;
            private String create_time;
            private String allergy;
            /**
             * attachment and prescription_url are plain strings; nothing in this class splits,
             * parses or checks them.
             */
            private String attachment;
            private String diagnosis;
            private String prescription_url;

            public String getRegister_id() {
                return register_id;
            }

            public String getPatient_id() {
                return patient_id;
            }

            public String getIm_contact_id() {
                return im_contact_id;
            }

            public String getIm_user_name() {
                return im_user_name;
            }

            public String getUuid() {
                return uuid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public String getPatient_sex() {
                return patient_sex;
            }

            public String getAge() {
                return age;
            }

            public int getService_times() {
                return service_times;
            }

            public String getSymptom() {
                return symptom;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAllergy() {
                return allergy;
            }

            public String getAttachment() {
                return attachment;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public String getPrescription_url() {
                return prescription_url;
            }
        }
    }
}
