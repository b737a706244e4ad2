package com.britetor.models;

/**
 * A student of a section or class, as listed from the teacher's profile.
 */
public class GroupStudents {
    private String name;

    public String getName() {
        return name;
    }
}
