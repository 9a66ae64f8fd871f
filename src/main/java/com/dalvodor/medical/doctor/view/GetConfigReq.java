/*
 * Holds only the nested DatasBean, a holder of three strings that are set through setters. ID is
 * the only field with a getter.
 */
package com.dalvodor.medical.doctor.view;

/** A configuration list entry (a pharmacy as a category): name, id and state. */
public class GetConfigReq {

    public static class DatasBean {
        private String categoryName;
        private String ID;
        private String state;

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            // toString is the only way the code here exposes categoryName and state; a field that
            // was never set prints as null.
            return "DatasBean{categoryName='" + categoryName + "', ID='" + ID + "', state='" + state + "'}";
        }
    }
}
