/*
 * Holds a response of the form shown in the sample comment: an integer code, a message text and a
 * list of DataBean entries, each a flat record of thirty fields with a getter and setter pair. The
 * outer class only carries these three values and does not implement Serializable, while each
 * DataBean does, so single entries can be written by Java serialization but the wrapper cannot. No
 * method checks code or copies the list.
 */
package com.dalvodor.medical.doctor.network;

import java.io.Serializable;
import java.util.List;

public class ZhenDuanListBean {


    /**
     * code : 0
     * msg : success
     * data : [{"seqId":"","diagId":"","diagName":"","spellCode":"","fivestrokeCode":"","customDiagName":"","customSpellCode":"","customFivestrokeCode":"","diagSysType":"","directoryId":"","tcmDiagId":"","tcmDiagName":"","criticalFlag":"","singlediagFlag":"","pathwayFlag":"","infectFlag":"","tumorFlag":"","deathFlag":"","memo":"","suspectedFlag":"","crowdFlag":"","sortNo":0,"createdOperId":"","operId":"","validFlag":"","cancelOperId":"","operLevel":"","operTime":"","createdTime":"","cancelTime":""}]
     */

    private int code;
    private String msg;
    /**
     * Null until setData runs; getData hands out this same list, so adding to or removing from it
     * changes the bean.
     */
    private List<DataBean> data;

    /**
     * code is a primitive int, so it reads 0 until set; in the sample 0 goes with msg success, so
     * an unset code cannot be told apart from that value here.
     */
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
        // Stores the passed list itself, not a copy; passing null makes getData return null.
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an outer ZhenDuanListBean; every
     * field but sortNo is a String and starts as null.
     */
    public static class DataBean implements Serializable{
        /**
         * seqId :
         * diagId :
         * diagName :
         * spellCode :
         * fivestrokeCode :
         * customDiagName :
         * customSpellCode :
         * customFivestrokeCode :
         * diagSysType :
         * directoryId :
         * tcmDiagId :
         * tcmDiagName :
         * criticalFlag :
         * singlediagFlag :
         * pathwayFlag :
         * infectFlag :
         * tumorFlag :
         * deathFlag :
         * memo :
         * suspectedFlag :
         * crowdFlag :
         * sortNo : 0
         * createdOperId :
         * operId :
         * validFlag :
         * cancelOperId :
         * operLevel :
         * operTime :
         * createdTime :
         * cancelTime :
         */

        private String seqId;
        /**
         * diagId is text like every other id here, so an id such as 12 is held and compared as
         * "12".
         */
        private String diagId;
        /**
         * diagName, spellCode and fivestrokeCode have a parallel custom trio below; each getter
         * returns its own field unchanged, with no fallback from one set to the other.
         */
        private String diagName;
        private String spellCode;
        private String fivestrokeCode;
        /**
         * The custom fields are separate values: setting customDiagName leaves diagName as it was,
         * and neither getter reads the other.
         */
        private String customDiagName;
        private String customSpellCode;
        private String customFivestrokeCode;
        private String diagSysType;
        private String directoryId;
        /**
         * tcmDiagId and tcmDiagName are two independent fields; nothing keeps the name in step
         * with the id.
         */
        private String tcmDiagId;
        private String tcmDiagName;
        /**
         * The Flag fields, from criticalFlag to crowdFlag and validFlag further down, are Strings,
         * not booleans, so checks must compare text and handle null before calling equals on them.
         */
        private String criticalFlag;
        private String singlediagFlag;
        private String pathwayFlag;
        private String infectFlag;
        private String tumorFlag;
        private String deathFlag;
        private String memo;
        private String suspectedFlag;
        private String crowdFlag;
        /**
         * The only int field in the class: it starts at 0 rather than null, matching the sample's
         * sortNo : 0, so code that orders entries by it sees unset entries as 0.
         */
        private int sortNo;
        private String createdOperId;
        /**
         * operId, createdOperId and cancelOperId are three separate Strings with no link between
         * them.
         */
        private String operId;
        /**
         * validFlag is another String flag, set independently of cancelTime and cancelOperId; no
         * code ties them together.
         */
        private String validFlag;
        private String cancelOperId;
        private String operLevel;
        /**
         * The time fields are raw Strings; nothing here parses or formats them, so ordering two
         * entries by time needs parsing first.
         */
        private String operTime;
        private String createdTime;
        private String cancelTime;

        /**
         * Each getter returns its field directly and each setter replaces it, with no null checks,
         * trimming or copying.
         */
        public String getSeqId() {
            return seqId;
        }

        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        public String getDiagId() {
            return diagId;
        }

        public void setDiagId(String diagId) {
            this.diagId = diagId;
        }

        public String getDiagName() {
            return diagName;
        }

        public void setDiagName(String diagName) {
            this.diagName = diagName;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }

        public String getFivestrokeCode() {
            return fivestrokeCode;
        }

        public void setFivestrokeCode(String fivestrokeCode) {
            this.fivestrokeCode = fivestrokeCode;
        }

        public String getCustomDiagName() {
            return customDiagName;
        }

        public void setCustomDiagName(String customDiagName) {
            this.customDiagName = customDiagName;
        }

        public String getCustomSpellCode() {
            return customSpellCode;
        }

        public void setCustomSpellCode(String customSpellCode) {
            this.customSpellCode = customSpellCode;
        }

        public String getCustomFivestrokeCode() {
            return customFivestrokeCode;
        }

        public void setCustomFivestrokeCode(String customFivestrokeCode) {
            this.customFivestrokeCode = customFivestrokeCode;
        }

        public String getDiagSysType() {
            return diagSysType;
        }

        public void setDiagSysType(String diagSysType) {
            this.diagSysType = diagSysType;
        }

        public String getDirectoryId() {
            return directoryId;
        }

        public void setDirectoryId(String directoryId) {
            this.directoryId = directoryId;
        }

        public String getTcmDiagId() {
            return tcmDiagId;
        }

        public void setTcmDiagId(String tcmDiagId) {
            this.tcmDiagId = tcmDiagId;
        }

        public String getTcmDiagName() {
            return tcmDiagName;
        }

        public void setTcmDiagName(String tcmDiagName) {
            this.tcmDiagName = tcmDiagName;
        }

        public String getCriticalFlag() {
            return criticalFlag;
        }

        public void setCriticalFlag(String criticalFlag) {
            this.criticalFlag = criticalFlag;
        }

        public String getSinglediagFlag() {
            return singlediagFlag;
        }

        public void setSinglediagFlag(String singlediagFlag) {
            this.singlediagFlag = singlediagFlag;
        }

        public String getPathwayFlag() {
            return pathwayFlag;
        }

        public void setPathwayFlag(String pathwayFlag) {
            this.pathwayFlag = pathwayFlag;
        }

        public String getInfectFlag() {
            return infectFlag;
        }

        public void setInfectFlag(String infectFlag) {
            this.infectFlag = infectFlag;
        }

        public String getTumorFlag() {
            return tumorFlag;
        }

        public void setTumorFlag(String tumorFlag) {
            this.tumorFlag = tumorFlag;
        }

        public String getDeathFlag() {
            return deathFlag;
        }

        public void setDeathFlag(String deathFlag) {
            this.deathFlag = deathFlag;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getSuspectedFlag() {
            return suspectedFlag;
        }

        public void setSuspectedFlag(String suspectedFlag) {
            this.suspectedFlag = suspectedFlag;
        }

        public String getCrowdFlag() {
            return crowdFlag;
        }

        public void setCrowdFlag(String crowdFlag) {
            this.crowdFlag = crowdFlag;
        }

        /**
         * Returns the primitive, so an entry never yields null here; an absent sortNo reads as 0.
         */
        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getCreatedOperId() {
            return createdOperId;
        }

        public void setCreatedOperId(String createdOperId) {
            this.createdOperId = createdOperId;
        }

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }

        public String getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(String validFlag) {
            this.validFlag = validFlag;
        }

        public String getCancelOperId() {
            return cancelOperId;
        }

        public void setCancelOperId(String cancelOperId) {
            this.cancelOperId = cancelOperId;
        }

        public String getOperLevel() {
            return operLevel;
        }

        public void setOperLevel(String operLevel) {
            this.operLevel = operLevel;
        }

        public String getOperTime() {
            return operTime;
        }

        public void setOperTime(String operTime) {
            this.operTime = operTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }
    }
}
