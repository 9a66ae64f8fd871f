package com.hyphenate.easeui.model;

/**
 * The server's answer to whether a prescription may be written: register_id is the patient's open
 * registration ("" when there is none), canReCreate is "true" when a prescription may be written
 * again.
 */
public class CaseRecipeBean {
    private String register_id;
    private String canReCreate;

    public String getRegister_id() {
        return register_id;
    }

    public String getCanReCreate() {
        return canReCreate;
    }
}
