package com.britetor.datasource.dto;

import java.util.List;

/**
 * Answer of an e-mail or phone number update: success, or the errors that prevented it.
 */
public class UpdateProfileResponseDTO {

    private boolean success;

    private List<String> errors;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getErrors() {
        return errors;
    }
}
