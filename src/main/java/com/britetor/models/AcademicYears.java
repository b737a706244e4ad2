package com.britetor.models;

/**
 * One academic year the user can switch to.
 */
public class AcademicYears {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
