/*
 * Holds a response envelope of an integer code, a message and a list of DataBean drug entries.
 * Each entry carries drug identity, type, pricing, packaging, dosage, fee type, stock references
 * and an optional nested UsageObjBean describing one usage. DataBean and UsageObjBean are static
 * nested classes, so either can be created without an enclosing instance. Both implement
 * Serializable, and all their fields are Strings, primitives or the Serializable UsageObjBean, so
 * a DataBean can be serialized with its usage attached. The outer DrugAddListBean is not
 * Serializable. Every accessor is a plain field read or write with no validation.
 */
package com.dalvodor.medical.doctor.network;

import java.io.Serializable;
import java.util.List;

public class DrugAddListBean {

    /**
     * Primitive int, so it reads 0 until set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called. The setter keeps the caller's list reference rather than a
     * copy.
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

    /**
     * Serializable without a declared serialVersionUID, so the JVM computes one from the class
     * shape. Adding, removing or retyping a field changes that id, and instances serialized before
     * the change then fail to deserialize.
     */
    public static class DataBean implements Serializable {

        private String drugId;
        private String drugNo;
        private String drugName;
        private String drugType;
        private String drugQuality;
        private String drugPriceForm;
        /**
         * Retail price as a double, so cent amounts are approximated in binary.
         */
        private double storageRetailPrice;
        private String drugSpecs;
        private String drugPackageUnit;
        /**
         * Package unit, package quantity and bulk unit are stored side by side, and no conversion
         * between them happens in this class.
         */
        private int drugPackageQty;
        private String drugBulkUnit;
        private String drugDosageForm;
        /**
         * Dosage amounts are doubles whose unit lives in a separate String (drugStdDosageUnit,
         * drugDosageUnit). Units are neither validated nor tied to the number.
         */
        private double drugStdDosage;
        private String drugStdDosageUnit;
        private String drugUsage;
        private double drugOnceDosage;
        private String drugDosageUnit;
        /**
         * Item system type and fee type are free Strings, and this class assigns no meaning to
         * particular values.
         */
        private String itemSysType;
        private String itemFeeType;
        /**
         * Kept as a String, so any text is accepted.
         */
        private String storageOpSplit;
        /**
         * Int ids read 0 when never set, which cannot be told apart from an id of 0.
         */
        private int goodsId;
        private String drugFactory;
        /**
         * An int rather than a boolean, so any integer is accepted. This class gives no meaning to
         * particular values.
         */
        private int isPreOrder;
        /**
         * An int here while storageRetailPrice is a double, so this field cannot hold fractional
         * amounts. MedicineBean declares the same field as a double, so copying from there needs
         * an explicit narrowing cast that drops the fraction: 12.8 becomes 12.
         */
        private int goodsPrice;
        private int chainId;
        /**
         * May be null. When set, it travels with the DataBean through Java serialization because
         * UsageObjBean is Serializable too.
         */
        private UsageObjBean usageObj;
        private int storeId;
        private String imageName;
        private String hrType;

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getDrugNo() {
            return drugNo;
        }

        public void setDrugNo(String drugNo) {
            this.drugNo = drugNo;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugType() {
            return drugType;
        }

        public void setDrugType(String drugType) {
            this.drugType = drugType;
        }

        public String getDrugQuality() {
            return drugQuality;
        }

        public void setDrugQuality(String drugQuality) {
            this.drugQuality = drugQuality;
        }

        public String getDrugPriceForm() {
            return drugPriceForm;
        }

        public void setDrugPriceForm(String drugPriceForm) {
            this.drugPriceForm = drugPriceForm;
        }

        public double getStorageRetailPrice() {
            return storageRetailPrice;
        }

        /**
         * Stored unchecked, including negative or NaN values.
         */
        public void setStorageRetailPrice(double storageRetailPrice) {
            this.storageRetailPrice = storageRetailPrice;
        }

        public String getDrugSpecs() {
            return drugSpecs;
        }

        public void setDrugSpecs(String drugSpecs) {
            this.drugSpecs = drugSpecs;
        }

        public String getDrugPackageUnit() {
            return drugPackageUnit;
        }

        public void setDrugPackageUnit(String drugPackageUnit) {
            this.drugPackageUnit = drugPackageUnit;
        }

        public int getDrugPackageQty() {
            return drugPackageQty;
        }

        public void setDrugPackageQty(int drugPackageQty) {
            this.drugPackageQty = drugPackageQty;
        }

        public String getDrugBulkUnit() {
            return drugBulkUnit;
        }

        public void setDrugBulkUnit(String drugBulkUnit) {
            this.drugBulkUnit = drugBulkUnit;
        }

        public String getDrugDosageForm() {
            return drugDosageForm;
        }

        public void setDrugDosageForm(String drugDosageForm) {
            this.drugDosageForm = drugDosageForm;
        }

        public double getDrugStdDosage() {
            return drugStdDosage;
        }

        public void setDrugStdDosage(double drugStdDosage) {
            this.drugStdDosage = drugStdDosage;
        }

        public String getDrugStdDosageUnit() {
            return drugStdDosageUnit;
        }

        public void setDrugStdDosageUnit(String drugStdDosageUnit) {
            this.drugStdDosageUnit = drugStdDosageUnit;
        }

        public String getDrugUsage() {
            return drugUsage;
        }

        public void setDrugUsage(String drugUsage) {
            this.drugUsage = drugUsage;
        }

        public double getDrugOnceDosage() {
            return drugOnceDosage;
        }

        public void setDrugOnceDosage(double drugOnceDosage) {
            this.drugOnceDosage = drugOnceDosage;
        }

        public String getDrugDosageUnit() {
            return drugDosageUnit;
        }

        public void setDrugDosageUnit(String drugDosageUnit) {
            this.drugDosageUnit = drugDosageUnit;
        }

        public String getItemSysType() {
            return itemSysType;
        }

        public void setItemSysType(String itemSysType) {
            this.itemSysType = itemSysType;
        }

        public String getItemFeeType() {
            return itemFeeType;
        }

        public void setItemFeeType(String itemFeeType) {
            this.itemFeeType = itemFeeType;
        }

        public String getStorageOpSplit() {
            return storageOpSplit;
        }

        public void setStorageOpSplit(String storageOpSplit) {
            this.storageOpSplit = storageOpSplit;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getDrugFactory() {
            return drugFactory;
        }

        public void setDrugFactory(String drugFactory) {
            this.drugFactory = drugFactory;
        }

        public int getIsPreOrder() {
            return isPreOrder;
        }

        /**
         * Any int is stored, with no restriction to particular flag values.
         */
        public void setIsPreOrder(int isPreOrder) {
            this.isPreOrder = isPreOrder;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        /**
         * Takes an int, so a caller holding a price with a fraction must convert it first.
         */
        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getChainId() {
            return chainId;
        }

        public void setChainId(int chainId) {
            this.chainId = chainId;
        }

        public UsageObjBean getUsageObj() {
            return usageObj;
        }

        /**
         * Stores the reference as given, so the caller and this DataBean share one UsageObjBean
         * and a change through either side is seen by both.
         */
        public void setUsageObj(UsageObjBean usageObj) {
            this.usageObj = usageObj;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getHrType() {
            return hrType;
        }

        /**
         * Last DataBean setter. Like the rest it overwrites the field directly.
         */
        public void setHrType(String hrType) {
            this.hrType = hrType;
        }

        /**
         * Static nested and Serializable, without a declared serialVersionUID, so changing its
         * fields changes the computed id just as for DataBean.
         */
        public static class UsageObjBean implements Serializable {

            /**
             * Id and display name are set independently and are not checked against each other.
             */
            private String usageId;
            private String usageName;
            /**
             * Three code strings kept beside usageName. None of them is derived from the name or
             * from each other in this class.
             */
            private String spellCode;
            private String fivestrokeCode;
            private String customCode;
            /**
             * Each flag is a String, not a boolean, so any text is accepted and callers must
             * compare strings. Null means the flag was never set.
             */
            private String freqRelateFlag;
            private String poFlag;
            private String injectFlag;
            private String usageType;
            private String outUseFlag;
            private String inUseFlag;
            private String kindCode;
            /**
             * Primitive int, so a missing value reads as 0.
             */
            private int sortNo;
            private String validFlag;
            private String createdOperId;
            /**
             * Operator ids are stored as plain Strings with no format rule.
             */
            private String operId;
            private String transfuseFlag;
            /**
             * Both timestamps are unparsed Strings, so ordering or comparing them depends on
             * whatever text format the values arrive in.
             */
            private String operTime;
            private String createdTime;

            public String getUsageId() {
                return usageId;
            }

            public void setUsageId(String usageId) {
                this.usageId = usageId;
            }

            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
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

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            public String getFreqRelateFlag() {
                return freqRelateFlag;
            }

            public void setFreqRelateFlag(String freqRelateFlag) {
                this.freqRelateFlag = freqRelateFlag;
            }

            public String getPoFlag() {
                return poFlag;
            }

            public void setPoFlag(String poFlag) {
                this.poFlag = poFlag;
            }

            public String getInjectFlag() {
                return injectFlag;
            }

            public void setInjectFlag(String injectFlag) {
                this.injectFlag = injectFlag;
            }

            public String getUsageType() {
                return usageType;
            }

            public void setUsageType(String usageType) {
                this.usageType = usageType;
            }

            public String getOutUseFlag() {
                return outUseFlag;
            }

            public void setOutUseFlag(String outUseFlag) {
                this.outUseFlag = outUseFlag;
            }

            public String getInUseFlag() {
                return inUseFlag;
            }

            public void setInUseFlag(String inUseFlag) {
                this.inUseFlag = inUseFlag;
            }

            public String getKindCode() {
                return kindCode;
            }

            public void setKindCode(String kindCode) {
                this.kindCode = kindCode;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public String getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(String validFlag) {
                this.validFlag = validFlag;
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

            public String getTransfuseFlag() {
                return transfuseFlag;
            }

            public void setTransfuseFlag(String transfuseFlag) {
                this.transfuseFlag = transfuseFlag;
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

            /**
             * Last UsageObjBean setter, storing the value as given.
             */
            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
