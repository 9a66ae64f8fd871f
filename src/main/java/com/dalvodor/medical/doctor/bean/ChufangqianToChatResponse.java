/*
 * Wraps a single prescription order in an outer object that holds nothing else. The order's six
 * text fields (register id, prescription uuid, creation time, diagnosis, role and template) are
 * read-only.
 */
package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;

/**
 * The data of a submitted prescription (hyj-inquiry/medorder/submit): the order the chat sends on
 * as a "处方订单" message.
 */
public class ChufangqianToChatResponse {

    private PrescriptionOrderExtBean prescription_order_ext;

    public PrescriptionOrderExtBean getPrescription_order_ext() {
        return prescription_order_ext;
    }

    /**
     * Serializable, unlike the outer wrapper, so this order alone can be passed or stored wherever
     * Java serialization is needed.
     */
    public static class PrescriptionOrderExtBean implements Serializable {
        /**
         * Identifies the visit this prescription belongs to, separate from prescriptionUuid, which
         * identifies the prescription itself.
         */
        private String registerId;
        private String prescriptionUuid;
        private String createtime;
        private String diagnosis;
        private String role;
        private String template;

        public String getRegisterId() {
            return registerId;
        }

        public String getPrescriptionUuid() {
            return prescriptionUuid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getRole() {
            return role;
        }

        public String getTemplate() {
            return template;
        }
    }
}
