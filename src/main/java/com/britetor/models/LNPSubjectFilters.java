package com.britetor.models;

/**
 * A subject the student's lists can be filtered by.
 */
public class LNPSubjectFilters {
    private String guid;
    private String name;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }
}
