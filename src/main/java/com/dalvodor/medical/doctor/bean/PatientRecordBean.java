/*
 * Holds one visit as read-only fields: the register id, time, symptom, diagnosis, a report count
 * and the prescription address.
 */
package com.dalvodor.medical.doctor.bean;

/** One visit of a patient (inquiry/patient/recordList). */
public class PatientRecordBean {

    private String registerId;
    private String createTime;
    private String symptom;
    private String diagnosis;
    /**
     * An int that reads 0 when absent, so a missing count shows as no reports.
     */
    private int reportNum;
    private String prescriptionUrl;

    public String getRegisterId() {
        return registerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public int getReportNum() {
        return reportNum;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }
}
