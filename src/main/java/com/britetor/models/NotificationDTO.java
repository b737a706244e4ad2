/*
 * A mutable bean in which each field has a matching getter and setter, so it can be filled one
 * field at a time. The list fields are stored and returned by reference and never copied, so edits
 * made through a getter or to a list passed to a setter change this object.
 */
package com.britetor.models;

import com.britetor.datasource.dto.Attachment;
import com.britetor.datasource.dto.LaunchDataNotification;
import java.util.List;

/**
 * A notification card: who sent it to which sections and students, when (publishedOn, epoch
 * seconds), its text, attachments and what it launches. Kept locally as a NotificationEntity.
 */
public class NotificationDTO {
    private String id;
    private String subject;
    private String userId;
    private List<String> sections;
    private List<String> students;
    /**
     * Seconds, not milliseconds. Multiply by 1000L before building a Date: 1,700,000,000 read
     * directly as milliseconds lands only about 19.7 days after the epoch.
     */
    private long publishedOn;
    private String heading;
    private String message;
    private List<Attachment> attachments;
    private String fromUser;
    /**
     * Keeps the underscored name launch_data, unlike the camelCase fields, and its accessors
     * follow that name.
     */
    private LaunchDataNotification launch_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getSections() {
        return sections;
    }

    /**
     * Stores the caller's list itself; later changes to that list show up here.
     */
    public void setSections(List<String> sections) {
        this.sections = sections;
    }

    public List<String> getStudents() {
        return students;
    }

    public void setStudents(List<String> students) {
        this.students = students;
    }

    public long getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(long publishedOn) {
        this.publishedOn = publishedOn;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public LaunchDataNotification getLaunch_data() {
        return launch_data;
    }

    public void setLaunch_data(LaunchDataNotification launch_data) {
        this.launch_data = launch_data;
    }
}
