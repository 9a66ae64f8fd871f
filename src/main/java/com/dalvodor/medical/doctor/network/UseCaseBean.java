package com.dalvodor.medical.doctor.network;

import java.util.List;

/** Reply of getDrugRequest: one template with its drug lines. */
public class UseCaseBean {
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
        private String groupUuid;
        public String getGroupUuid() {
            return groupUuid;
        }
        private List<MedListBean> medList;
        public List<MedListBean> getMedList() {
            return medList;
        }
        public static class MedListBean {
            private int id;
            public int getId() {
                return id;
            }
            private String groupUuid;
            public String getGroupUuid() {
                return groupUuid;
            }
            private String prescriptionUuid;
            public String getPrescriptionUuid() {
                return prescriptionUuid;
            }
            private String itemSysType;
            public String getItemSysType() {
                return itemSysType;
            }
            private int goodsId;
            public int getGoodsId() {
                return goodsId;
            }
            private String itemName;
            public String getItemName() {
                return itemName;
            }
            private String specs;
            public String getSpecs() {
                return specs;
            }
            private String usageId;
            public String getUsageId() {
                return usageId;
            }
            private String usageName;
            public String getUsageName() {
                return usageName;
            }
            private String freqId;
            public String getFreqId() {
                return freqId;
            }
            private String freqName;
            public String getFreqName() {
                return freqName;
            }
            private String boilId;
            public String getBoilId() {
                return boilId;
            }
            private String boilName;
            public String getBoilName() {
                return boilName;
            }
            private double ordDosage;
            public double getOrdDosage() {
                return ordDosage;
            }
            private String ordDosageStr;
            public String getOrdDosageStr() {
                return ordDosageStr;
            }
            private int days;
            public int getDays() {
                return days;
            }
            private int qty;
            public int getQty() {
                return qty;
            }
            private double totCost;
            public double getTotCost() {
                return totCost;
            }
            private String memo;
            public String getMemo() {
                return memo;
            }
            private int storeId;
            public int getStoreId() {
                return storeId;
            }
            private String drugStdDosageUnit;
            public String getDrugStdDosageUnit() {
                return drugStdDosageUnit;
            }
            private String imageName;
            public String getImageName() {
                return imageName;
            }
            private DrugObjBean drugObj;
            public DrugObjBean getDrugObj() {
                return drugObj;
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
        }
    }
}
