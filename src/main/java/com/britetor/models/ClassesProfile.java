package com.britetor.models;

/**
 * A section the teacher teaches, as listed on the profile.
 */
public class ClassesProfile {
    private int id;
    private String full_name;

    public int getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }
}
