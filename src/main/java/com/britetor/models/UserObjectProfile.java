package com.britetor.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Name part of the logged-in user, kept inside the stored UserObject.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserObjectProfile {
    private String firstName;
    private String lastName;
    private String displayName;
    private String schoolName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
