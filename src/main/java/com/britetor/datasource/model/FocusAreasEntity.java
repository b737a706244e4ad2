package com.britetor.datasource.model;

/**
 * The focus areas (widget data) of one assessment download, kept for offline use.
 */
public class FocusAreasEntity {

    public int id;
    public String userId = "";
    public String downloadId = "";
    public String focusArea = "";
}
