/*
 * Carries one drug entry as plain fields, each with a getter and setter: identifiers, name, type,
 * quality, specification, package and bulk units, dosage form, standard and single dosage with
 * units, usage, fee and system types, factory, prices, store, image name and a message. Every
 * field is a String except usageObj, which is an Object, and no accessor does more than read or
 * write its field. Compared with DrugListBean it has no int id, keeps goodsId as a String and adds
 * imageName.
 */
package com.dalvodor.medical.doctor.bean;

/**
 * It does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException as it stands.
 */
public class DrugsBean {

    /**
     * drugId is the first identifier and a String; unlike DrugListBean there is no int id, so an
     * unset id reads null, not 0.
     */
    private String drugId;
    private String drugName;
    private String drugNo;
    private String drugType;
    private String drugQuality;
    private String drugPriceForm;
    /**
     * Prices are text, so totals need parsing, e.g. a goodsPrice of "8.00" for 3 units gives 24.00
     * only after both are numbers; an empty or non-numeric string must be handled before parsing.
     */
    private String storageRetailPrice;
    private String drugSpecs;
    private String drugPackageUnit;
    /**
     * The package quantity is text as well, so count arithmetic must parse it first.
     */
    private String drugPackageQty;
    private String drugBulkUnit;
    private String drugDosageForm;
    private String drugStdDosage;
    private String drugStdDosageUnit;
    private String drugUsage;
    private String drugOnceDosage;
    private String drugDosageUnit;
    private String itemSysType;
    private String itemFeeType;
    private String storageOpSplit;
    /**
     * goodsId is a String here while DrugListBean holds it as an int, so moving a value between
     * them needs a conversion.
     */
    private String goodsId;
    private String drugFactory;
    /**
     * isPreOrder is a String rather than a boolean, so checks on it compare text.
     */
    private String isPreOrder;
    private String goodsPrice;
    private String chainId;
    /**
     * usageObj is typed Object, so it holds whatever was assigned and any caller must check the
     * runtime type before casting.
     */
    private Object usageObj;
    private String storeId;
    private String imageName;
    private String msg;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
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

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    /**
     * Returns the stored Object as is, or null when never set; the caller casts it to the type it
     * expects.
     */
    public Object getUsageObj() {
        return usageObj;
    }

    public void setUsageObj(Object usageObj) {
        this.usageObj = usageObj;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * imageName holds only a name string; nothing in the class resolves it to an image.
     */
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
