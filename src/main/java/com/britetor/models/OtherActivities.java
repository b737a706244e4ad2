package com.britetor.models;

/**
 * A tile of the activities grid, known by its name.
 */
public class OtherActivities {
    private String name;

    public OtherActivities() {
    }

    public OtherActivities(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
