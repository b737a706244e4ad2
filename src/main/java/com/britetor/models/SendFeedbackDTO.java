/*
 * Mutable holder with a getter and a setter for every field. The setters fill it from what the
 * user enters, and the getters read it back when the request is built.
 */
package com.britetor.models;

/**
 * The feedback the user enters, sent as query parameters of create_user_feedback.
 */
public class SendFeedbackDTO {
    private String name;
    private String school_name;
    /**
     * phone_number and email are plain strings with no format check in this class.
     */
    private String phone_number;
    private String email;
    /**
     * A primitive int, so an unset rating reads as 0 rather than null; no range is enforced here.
     */
    private int rating;
    private String feedback;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
