/*
 * Holds one page of prescription templates: the records plus total, size and current counters.
 * Each record names a template group, its type and its store. checkState is the only field with a
 * setter, so it can be changed after parsing while the rest stays as received.
 */
package com.dalvodor.medical.doctor.network;

import java.util.List;

/** The data of the template list (RecipeMoBanRequest): a page of the doctor's prescription templates. */
public class PrescriptionBean {
    private List<RecordsBean> records;
    public List<RecordsBean> getRecords() {
        return records;
    }
    /**
     * Whether more pages remain can be judged from current * size against total: if current counts
     * from 1, page 2 of size 10 with total 25 has shown 20 of 25.
     */
    private int total;
    public int getTotal() {
        return total;
    }
    private int size;
    public int getSize() {
        return size;
    }
    private int current;
    public int getCurrent() {
        return current;
    }
    public static class RecordsBean {
        /**
         * id, groupId and groupUuid are separate values from the reply; none is derived from
         * another here.
         */
        private int id;
        public int getId() {
            return id;
        }
        private int groupId;
        public int getGroupId() {
            return groupId;
        }
        private String groupUuid;
        public String getGroupUuid() {
            return groupUuid;
        }
        private String groupName;
        public String getGroupName() {
            return groupName;
        }
        private String type;
        public String getType() {
            return type;
        }
        private int storeId;
        public int getStoreId() {
            return storeId;
        }
        private String storeName;
        public String getStoreName() {
            return storeName;
        }
        /**
         * A primitive int, 0 when absent, so every record starts at 0 unless the reply or
         * setCheckState sets it.
         */
        private int checkState;
        public int getCheckState() {
            return checkState;
        }
        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }
    }
}
