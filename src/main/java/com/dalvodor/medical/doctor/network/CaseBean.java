/*
 * Holds a server response envelope made of an integer code, a message and a list of Data rows.
 * Each row is a flat record of one prescription item: its identifiers, usage, frequency and boil
 * codes with their names, dosage, quantity, cost, days and stock references. Every member is a
 * private field with a plain getter and setter, and nothing is computed, checked or converted.
 * Whatever a setter receives, null included, is exactly what the matching getter later returns.
 */
package com.dalvodor.medical.doctor.network;

import java.util.List;

public class CaseBean {

    /**
     * Primitive int, so it reads 0 until set, and a caller cannot tell a code that was never set
     * from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called. The setter stores the list reference itself, so later
     * changes made through the caller's list are visible through getData.
     */
    private List<Data> data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Non-static inner class, so creating one with new requires an enclosing CaseBean instance.
     */
    public class Data {

        private int id;
        /**
         * Three separate UUID strings are kept per row (group, prescription and the row's own),
         * and nothing here links them or checks them against each other.
         */
        private String groupUuid;
        private String prescriptionUuid;
        private String uuid;
        private String itemSysType;
        private String itemId;
        private String itemNo;
        private String itemName;
        /**
         * Ids and names come in pairs (usage, frequency, boil) that are set independently, so a
         * row can hold an id whose name is null or does not match.
         */
        private String usageId;
        private String usageName;
        private String freqId;
        private String freqName;
        /**
         * Whole-number dosage. ordDosageStr below is a separate String, and neither setter updates
         * the other, so the two can disagree.
         */
        private int ordDosage;
        private String ordDosageStr;
        private int qty;
        /**
         * Cost is a double and is not derived from qty here. Sums of many rows pick up binary
         * rounding, so 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double totCost;
        private String qtyUnit;
        private int days;
        private String memo;
        private String boilId;
        private String boilName;
        private String groupNo;
        private String specs;
        /**
         * Creation time is kept as an unparsed String, so no format is enforced.
         */
        private String createtime;
        /**
         * goodsId and storeId are ints that read 0 when never set.
         */
        private int goodsId;
        private int storeId;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setGroupUuid(String groupUuid) {
            this.groupUuid = groupUuid;
        }

        public String getGroupUuid() {
            return groupUuid;
        }

        public void setPrescriptionUuid(String prescriptionUuid) {
            this.prescriptionUuid = prescriptionUuid;
        }

        public String getPrescriptionUuid() {
            return prescriptionUuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setItemSysType(String itemSysType) {
            this.itemSysType = itemSysType;
        }

        public String getItemSysType() {
            return itemSysType;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setUsageId(String usageId) {
            this.usageId = usageId;
        }

        public String getUsageId() {
            return usageId;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setFreqId(String freqId) {
            this.freqId = freqId;
        }

        public String getFreqId() {
            return freqId;
        }

        public void setFreqName(String freqName) {
            this.freqName = freqName;
        }

        public String getFreqName() {
            return freqName;
        }

        public void setOrdDosage(int ordDosage) {
            this.ordDosage = ordDosage;
        }

        public int getOrdDosage() {
            return ordDosage;
        }

        public void setOrdDosageStr(String ordDosageStr) {
            this.ordDosageStr = ordDosageStr;
        }

        public String getOrdDosageStr() {
            return ordDosageStr;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getQty() {
            return qty;
        }

        /**
         * No range check, so negative, NaN or infinite values are stored as given.
         */
        public void setTotCost(double totCost) {
            this.totCost = totCost;
        }

        public double getTotCost() {
            return totCost;
        }

        public void setQtyUnit(String qtyUnit) {
            this.qtyUnit = qtyUnit;
        }

        public String getQtyUnit() {
            return qtyUnit;
        }

        /**
         * Accepted unchecked, including zero or negative counts.
         */
        public void setDays(int days) {
            this.days = days;
        }

        public int getDays() {
            return days;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMemo() {
            return memo;
        }

        public void setBoilId(String boilId) {
            this.boilId = boilId;
        }

        public String getBoilId() {
            return boilId;
        }

        public void setBoilName(String boilName) {
            this.boilName = boilName;
        }

        public String getBoilName() {
            return boilName;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getSpecs() {
            return specs;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        /**
         * Last setter of the row. Like the others it overwrites the field with no validation.
         */
        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getStoreId() {
            return storeId;
        }
    }
}
