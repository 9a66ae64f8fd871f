/*
 * Holds a parsed preview reply: a code, a message and one data object with the case fields, review
 * state, hospital name and a list of prescription groups. Each group carries a name, an item type
 * and its order lines. Those lines match CaseRecBean's and DrugBean's line fields, except that
 * there is no drugObj. There are no setters and nothing is Serializable, so values come only from
 * parsing and stay as received.
 */
package com.dalvodor.medical.doctor.network;

import java.util.List;

/** Reply of hyj-inquiry/medorder/app/get/rp/list2: a submitted prescription with its review state and groups. */
public class PreviewBean {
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
        /**
         * A primitive int, so a missing value reads as 0; its codes are not interpreted in this
         * class.
         */
        private int verified_type;
        public int getVerified_type() {
            return verified_type;
        }
        private String dept_name;
        public String getDept_name() {
            return dept_name;
        }
        /**
         * The same case fields as BiliBean, taken from this reply and not merged with it.
         */
        private String symptom;
        public String getSymptom() {
            return symptom;
        }
        private String diagnosis;
        public String getDiagnosis() {
            return diagnosis;
        }
        private String handling_suggestion;
        public String getHandling_suggestion() {
            return handling_suggestion;
        }
        private String allergies_history;
        public String getAllergies_history() {
            return allergies_history;
        }
        /**
         * Only this reply has hospital_name; BiliBean has store_id instead.
         */
        private String hospital_name;
        public String getHospital_name() {
            return hospital_name;
        }
        /**
         * groupList is null when the reply omits it; its order is the reply's order.
         */
        private List<GroupListBean> groupList;
        public List<GroupListBean> getGroupList() {
            return groupList;
        }
        /**
         * Unlike CaseRecBean's group, this one has no group_uuid; the uuid is on each order line
         * instead.
         */
        public static class GroupListBean {
            private String group_name;
            public String getGroup_name() {
                return group_name;
            }
            private String item_sys_type;
            public String getItem_sys_type() {
                return item_sys_type;
            }
            private List<OrderListBean> orderList;
            public List<OrderListBean> getOrderList() {
                return orderList;
            }
            /**
             * These line fields repeat CaseRecBean's and DrugBean's, so a change to the line
             * format has to be made in all three.
             */
            public static class OrderListBean {
                private int id;
                public int getId() {
                    return id;
                }
                /**
                 * groupUuid and prescriptionUuid tie each line back to its group and prescription
                 * without needing the parent object.
                 */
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
                /**
                 * Usage, frequency and boiling each come as an id with a matching name; the two
                 * are filled separately and not checked against each other.
                 */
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
                /**
                 * ordDosage is numeric and ordDosageStr text; they are separate fields and nothing
                 * here keeps them in agreement.
                 */
                private double ordDosage;
                public double getOrdDosage() {
                    return ordDosage;
                }
                private String ordDosageStr;
                public String getOrdDosageStr() {
                    return ordDosageStr;
                }
                /**
                 * days and qty default to 0 when absent; no product or total is computed from
                 * them.
                 */
                private int days;
                public int getDays() {
                    return days;
                }
                private int qty;
                public int getQty() {
                    return qty;
                }
                /**
                 * totCost is a double taken as given. Summing lines can drift, since 0.1 + 0.2
                 * gives 0.30000000000000004, so round before display.
                 */
                private double totCost;
                public double getTotCost() {
                    return totCost;
                }
                private String memo;
                public String getMemo() {
                    return memo;
                }
                /**
                 * A primitive int: 0 when absent, and can't be told apart from a real store 0.
                 */
                private int storeId;
                public int getStoreId() {
                    return storeId;
                }
                /**
                 * The unit is its own string; ordDosage carries no unit.
                 */
                private String drugStdDosageUnit;
                public String getDrugStdDosageUnit() {
                    return drugStdDosageUnit;
                }
                private String imageName;
                public String getImageName() {
                    return imageName;
                }
            }
        }
    }
}
