/*
 * Holds one parsed reply: a numeric code, a message and a single data object describing a case,
 * its patient and the prescription uuid. There are no setters or constructors, so values can only
 * be filled by reflection when the reply is parsed. A missing key leaves a string field null and
 * an int field 0.
 */
package com.dalvodor.medical.doctor.network;

/** Reply of hyj-inquiry/medorder/app/get/rp/list: the case of a registration and the prescription being written for it. */
public class BiliBean {
    private int code;
    public int getCode() {
        return code;
    }
    private String msg;
    public String getMsg() {
        return msg;
    }
    private DataBean data;
    public DataBean getData() {
        return data;
    }
    public static class DataBean {
        private String diagnosis;
        public String getDiagnosis() {
            return diagnosis;
        }
        private String diag_id;
        public String getDiag_id() {
            return diag_id;
        }
        /**
         * store_id is a primitive int, so an absent value reads as 0 and can't be told apart from
         * a real 0.
         */
        private int store_id;
        public int getStore_id() {
            return store_id;
        }
        private String symptom;
        public String getSymptom() {
            return symptom;
        }
        private String dept_name;
        public String getDept_name() {
            return dept_name;
        }
        private String handling_suggestion;
        public String getHandling_suggestion() {
            return handling_suggestion;
        }
        private String allergies_history;
        public String getAllergies_history() {
            return allergies_history;
        }
        private String patient_name;
        public String getPatient_name() {
            return patient_name;
        }
        /**
         * The age is text, not a number; any comparison or arithmetic needs parsing first.
         */
        private String patient_age;
        public String getPatient_age() {
            return patient_age;
        }
        private String patient_sex;
        public String getPatient_sex() {
            return patient_sex;
        }
        /**
         * prescriptionUuid is camel case among snake-case fields; the same key appears on the
         * order lines of CaseRecBean and PreviewBean.
         */
        private String prescriptionUuid;
        public String getPrescriptionUuid() {
            return prescriptionUuid;
        }
    }
}
