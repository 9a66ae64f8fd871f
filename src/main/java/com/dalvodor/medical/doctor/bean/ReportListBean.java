/*
 * Holds one page of reports as a read-only list. Each entry gives the report type as an int, plus
 * its name, hospital, technician, check time and file address as text.
 */
package com.dalvodor.medical.doctor.bean;

import java.util.List;

/** A page of a patient's reports (report/list). */
public class ReportListBean {

    /**
     * Stays null when the page has no records array, so check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** One report; url is its PDF. */
    public static class RecordsBean {
        /**
         * An int that reads 0 when absent; all the other fields are text.
         */
        private int reportType;
        private String reportName;
        private String hospitalName;
        private String technicianName;
        private String checkTime;
        private String url;

        public int getReportType() {
            return reportType;
        }

        public String getReportName() {
            return reportName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getTechnicianName() {
            return technicianName;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
