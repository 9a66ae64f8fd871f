/*
 * Carries one drug entry as plain fields with getter and setter pairs: identifiers, name, type,
 * quality, specification, package and bulk units, dosage form, standard and single dosage with
 * their units, usage, fee and system types, factory, prices and store. Nothing is computed or
 * converted; each setter stores its argument as given. It mirrors DrugsBean closely, but here id
 * and goodsId are ints, there is no imageName, and the remaining values apart from usageObj,
 * prices and quantities included, are Strings.
 */
package com.dalvodor.medical.doctor.bean;

/**
 * It does not implement Serializable, unlike DescriptionBean, so it cannot go through Java
 * serialization as it stands.
 */
public class DrugListBean {

    /**
     * An int id reads 0 when never set, so 0 doubles as the missing value; the String drugId
     * further down is a separate field that nothing here ties to this one.
     */
    private int id;
    private String chainId;
    private String drugName;
    private String drugNo;
    private String drugType;
    private String drugQuality;
    private String drugPriceForm;
    /**
     * Prices are text, so arithmetic needs parsing first, e.g. a storageRetailPrice of "12.50"
     * times a quantity of 2 gives 25.00 only after both are converted to numbers.
     */
    private String storageRetailPrice;
    private String drugSpecs;
    private String drugPackageUnit;
    /**
     * The package quantity is also text, so any count arithmetic must parse it and handle a value
     * that is not a number.
     */
    private String drugPackageQty;
    private String drugBulkUnit;
    private String drugDosageForm;
    /**
     * Values and units sit in separate fields, so each dosage value reads correctly only together
     * with its unit field.
     */
    private String drugStdDosage;
    private String drugStdDosageUnit;
    private String drugUsage;
    private String drugOnceDosage;
    private String drugDosageUnit;
    private String itemSysType;
    private String itemFeeType;
    private String storageOpSplit;
    /**
     * goodsId is an int here but a String in DrugsBean, so copying between the two needs a
     * conversion, and an unset value here reads 0 rather than null.
     */
    private int goodsId;
    private String drugFactory;
    /**
     * isPreOrder is a String, not a boolean, so tests on it compare text.
     */
    private String isPreOrder;
    private String goodsPrice;
    private String drugId;
    private String storeId;
    private Object usageObj;
    private String msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugNo() {
        return drugNo;
    }

    public void setDrugNo(String drugNo) {
        this.drugNo = drugNo;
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

    public String getStorageRetailPrice() {
        return storageRetailPrice;
    }

    public void setStorageRetailPrice(String storageRetailPrice) {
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

    public String getDrugPackageQty() {
        return drugPackageQty;
    }

    public void setDrugPackageQty(String drugPackageQty) {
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

    public String getDrugStdDosage() {
        return drugStdDosage;
    }

    public void setDrugStdDosage(String drugStdDosage) {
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

    public String getDrugOnceDosage() {
        return drugOnceDosage;
    }

    public void setDrugOnceDosage(String drugOnceDosage) {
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

    public String getIsPreOrder() {
        return isPreOrder;
    }

    public void setIsPreOrder(String isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
