/*
 * Holds one saved drug row of a template as nested holders for the drug (name and specs), the
 * frequency name and the usage name, beside plain strings for dosage, days and memo. The class has
 * only getters and no constructor logic, so every field is filled from outside this code and stays
 * null when the source leaves it out.
 */
package com.dalvodor.medical.doctor.bean;

/** A saved drug line of a template as the drug-row adapter (adapter.XiyaolistAdapter) shows it. */
public class SaveshitiBean {
    /**
     * May be null, as may freqObj and usageObj, so check each holder before calling its getter.
     */
    private DrugObjBean drugObj;
    public DrugObjBean getDrugObj() {
        return drugObj;
    }
    private String drugstdDosage;
    public String getDrugstdDosage() {
        return drugstdDosage;
    }
    private FreqObjBean freqObj;
    public FreqObjBean getFreqObj() {
        return freqObj;
    }
    private UsageObjBean usageObj;
    public UsageObjBean getUsageObj() {
        return usageObj;
    }
    /**
     * Kept as a string, not a number, so any arithmetic on it needs a parse first.
     */
    private String days;
    public String getDays() {
        return days;
    }
    private String memo;
    public String getMemo() {
        return memo;
    }
    public static class DrugObjBean {
        private String drugName;
        public String getDrugName() {
            return drugName;
        }
        private String drugSpecs;
        public String getDrugSpecs() {
            return drugSpecs;
        }
    }

    public static class FreqObjBean {
        private String freqName;
        public String getFreqName() {
            return freqName;
        }
    }

    public static class UsageObjBean {
        private String usageName;
        public String getUsageName() {
            return usageName;
        }
    }
}
