package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A class section offered as a notification search keyword; its id is the group id searched for.
 */
public class NotificationSearchSectionDTO {

    private int id;

    @SerializedName("full_name")
    private String fullName;

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
