package com.britetor.models;

/**
 * A section content of a book can be shared with.
 */
public class SectionsForBook {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
