package com.hyphenate.easeui.helper;

/**
 * Attribute keys and values of the chat messages that carry a report, a prescription or a system
 * notice. The sender sets them with EMMessage.setAttribute and the chat screen reads them back with
 * getStringAttribute to decide what a tap on the message opens.
 */
public class ReportMessageHelper {
    /** Which card the message is: PRESCRIPTION, REPORT or SYSNOACTIONHTML. */
    public static final String REPORT_TEMPLATE = "template";
    public static final String PRESCRIPTION = "prescription";
    public static final String REPORT = "report";
    /** A system notice with nothing to act on. */
    public static final String SYSNOACTIONHTML = "sysNoActionHtml";

    /** The report's PDF address and title. */
    public static final String REPORT_URL = "url";
    public static final String REPORT_TITLE = "title";

    /** The prescription order the message stands for. */
    public static final String PRESCRIPTIONUUID = "prescriptionUuid";
    public static final String REGISTERID = "registerId";
    public static final String CREATETIME = "createtime";
    public static final String DIAGNOSIS = "diagnosis";
    public static final String PATIENTID = "patientId";

    /** What a tap on a system notice does: "rePrescribing" or "reAuth". */
    public static final String REPORT_ACTION = "action";

    /** Who sent the message; ROLETYPE1 is the system. */
    public static final String REPORT_ROLE = "role";
    public static final String ROLETYPE1 = "1";

    /** Marks a system notice; SYSTEMTYPE1 is a notice shown in the chat. */
    public static final String SYSTEM = "system";
    public static final String SYSTEMTYPE1 = "1";
}
