/*
 * Flat drug record with a getter and setter for each field and no computed values. Its field list
 * matches DrugAddListBean.DataBean in name and order, with two differences: goodsPrice is a
 * double, and usageObj uses the inner type UsageObj. Unlike DataBean, it does not implement
 * Serializable. Setters store exactly what they receive, null included, with no validation or
 * conversion.
 */
package com.dalvodor.medical.doctor.network;

public class MedicineBean {

    private String drugId;
    private String drugNo;
    private String drugName;
    private String drugType;
    private String drugQuality;
    private String drugPriceForm;
    /**
     * Retail price as a double, so decimal amounts are approximated in binary.
     */
    private double storageRetailPrice;
    private String drugSpecs;
    private String drugPackageUnit;
    /**
     * Package quantity is an int and reads 0 when unset. No conversion to the bulk unit is made
     * here.
     */
    private int drugPackageQty;
    private String drugBulkUnit;
    private String drugDosageForm;
    /**
     * Standard dosage is a double whose unit is a separate String. Nothing checks that the unit
     * matches the number.
     */
    private double drugStdDosage;
    private String drugStdDosageUnit;
    private String drugUsage;
    /**
     * Dosage per administration as a double, with drugDosageUnit holding its unit independently.
     */
    private double drugOnceDosage;
    private String drugDosageUnit;
    /**
     * Type and fee codes are free Strings with no fixed set of values enforced.
     */
    private String itemSysType;
    private String itemFeeType;
    /**
     * Kept as a String, so any text is accepted.
     */
    private String storageOpSplit;
    private int goodsId;
    private String drugFactory;
    /**
     * An int used where a yes/no might be expected, so any integer is stored.
     */
    private int isPreOrder;
    /**
     * A double here, unlike the int field of the same name in DrugAddListBean.DataBean. Assigning
     * this value there needs a narrowing cast, for example (int) 12.8 = 12.
     */
    private double goodsPrice;
    private int chainId;
    /**
     * Null until setUsageObj is called.
     */
    private UsageObj usageObj;
    /**
     * storeId, goodsId and chainId read 0 when never set.
     */
    private int storeId;
    private String imageName;
    private String hrType;

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugNo(String drugNo) {
        this.drugNo = drugNo;
    }

    public String getDrugNo() {
        return drugNo;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugQuality(String drugQuality) {
        this.drugQuality = drugQuality;
    }

    public String getDrugQuality() {
        return drugQuality;
    }

    public void setDrugPriceForm(String drugPriceForm) {
        this.drugPriceForm = drugPriceForm;
    }

    public String getDrugPriceForm() {
        return drugPriceForm;
    }

    /**
     * Stored unchecked, including negative or NaN values.
     */
    public void setStorageRetailPrice(double storageRetailPrice) {
        this.storageRetailPrice = storageRetailPrice;
    }

    public double getStorageRetailPrice() {
        return storageRetailPrice;
    }

    public void setDrugSpecs(String drugSpecs) {
        this.drugSpecs = drugSpecs;
    }

    public String getDrugSpecs() {
        return drugSpecs;
    }

    public void setDrugPackageUnit(String drugPackageUnit) {
        this.drugPackageUnit = drugPackageUnit;
    }

    public String getDrugPackageUnit() {
        return drugPackageUnit;
    }

    public void setDrugPackageQty(int drugPackageQty) {
        this.drugPackageQty = drugPackageQty;
    }

    public int getDrugPackageQty() {
        return drugPackageQty;
    }

    public void setDrugBulkUnit(String drugBulkUnit) {
        this.drugBulkUnit = drugBulkUnit;
    }

    public String getDrugBulkUnit() {
        return drugBulkUnit;
    }

    public void setDrugDosageForm(String drugDosageForm) {
        this.drugDosageForm = drugDosageForm;
    }

    public String getDrugDosageForm() {
        return drugDosageForm;
    }

    public void setDrugStdDosage(double drugStdDosage) {
        this.drugStdDosage = drugStdDosage;
    }

    public double getDrugStdDosage() {
        return drugStdDosage;
    }

    public void setDrugStdDosageUnit(String drugStdDosageUnit) {
        this.drugStdDosageUnit = drugStdDosageUnit;
    }

    public String getDrugStdDosageUnit() {
        return drugStdDosageUnit;
    }

    public void setDrugUsage(String drugUsage) {
        this.drugUsage = drugUsage;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public void setDrugOnceDosage(double drugOnceDosage) {
        this.drugOnceDosage = drugOnceDosage;
    }

    public double getDrugOnceDosage() {
        return drugOnceDosage;
    }

    public void setDrugDosageUnit(String drugDosageUnit) {
        this.drugDosageUnit = drugDosageUnit;
    }

    public String getDrugDosageUnit() {
        return drugDosageUnit;
    }

    public void setItemSysType(String itemSysType) {
        this.itemSysType = itemSysType;
    }

    public String getItemSysType() {
        return itemSysType;
    }

    public void setItemFeeType(String itemFeeType) {
        this.itemFeeType = itemFeeType;
    }

    public String getItemFeeType() {
        return itemFeeType;
    }

    public void setStorageOpSplit(String storageOpSplit) {
        this.storageOpSplit = storageOpSplit;
    }

    public String getStorageOpSplit() {
        return storageOpSplit;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setDrugFactory(String drugFactory) {
        this.drugFactory = drugFactory;
    }

    public String getDrugFactory() {
        return drugFactory;
    }

    public void setIsPreOrder(int isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    public int getIsPreOrder() {
        return isPreOrder;
    }

    /**
     * Accepts any double, including fractional, negative or NaN values.
     */
    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public int getChainId() {
        return chainId;
    }

    /**
     * Stores the given reference itself, shared with the caller.
     */
    public void setUsageObj(UsageObj usageObj) {
        this.usageObj = usageObj;
    }

    public UsageObj getUsageObj() {
        return usageObj;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Last setter, overwriting hrType with no check.
     */
    public void setHrType(String hrType) {
        this.hrType = hrType;
    }

    public String getHrType() {
        return hrType;
    }

    /**
     * Non-static inner class, so creating one with new requires an enclosing MedicineBean
     * instance.
     */
    public class UsageObj {
    }
}
