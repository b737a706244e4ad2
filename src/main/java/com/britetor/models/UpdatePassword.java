package com.britetor.models;

import java.util.List;

/**
 * Request and reply of update_password. success is "true" or "false"; errors says why it
 * failed.
 */
public class UpdatePassword {
    private String old_password;
    private String new_password;
    private String confirm_password;
    private String success;
    private List<String> errors;

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public String getSuccess() {
        return success;
    }

    public List<String> getErrors() {
        return errors;
    }
}
