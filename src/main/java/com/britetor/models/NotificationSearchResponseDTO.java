/*
 * Holds one search hit with six fields and only getters, no setters. Its values can only be set by
 * something that writes fields directly, such as a JSON reader.
 */
package com.britetor.models;

import java.util.List;

/**
 * A notification found by search_notifications.
 */
public class NotificationSearchResponseDTO {
    /**
     * No renaming annotations are present, so a JSON reader maps these fields by their own names.
     */
    private String id;
    private String heading;
    private String message;
    private String subject;
    private List<String> sections;
    private List<String> students;

    public String getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getSections() {
        return sections;
    }

    public List<String> getStudents() {
        return students;
    }
}
