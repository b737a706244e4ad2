package com.britetor.datasource.dto;

/**
 * A grade that can be subscribed to, as listed by the subscription grades endpoint.
 */
public class ClassessDTO {

    private String guid;

    private String name;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }
}
