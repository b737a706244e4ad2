/*
 * Holds the profile fields as plain strings, plus an id and a retail flag. They are filled and
 * read through getters and setters that apply no checks and no defaults. Until a setter runs,
 * every string is null, the flag is false and the id is zero. The repository reads a profile back
 * by username, phone number or email.
 */
package com.britetor.datasource.model;

/**
 * The student's profile as last fetched or edited: one row per username. subscriptionPackage
 * holds the subscription list as JSON.
 */
public class UserProfileEntity {

    /**
     * A new entity carries id zero. Whether saving it adds a row or replaces one is decided by the
     * insert behind UserRepository.saveStudentProfile, not here.
     */
    private int id;
    private String displayName;
    private String displayPicUrl;
    private String username;
    /**
     * Both subscription fields are Strings, so parsing the JSON list or reading an expiry out of
     * text is left to callers.
     */
    private String subscriptionPackage;
    private String subscriptionExpiry;
    private String school;
    private String grade;
    /**
     * Email and phone number are the keys of the repository's other two lookups. They are matched
     * as stored, so a value set here in a different form from the one searched for will not be
     * found.
     */
    private String email;
    private String section;
    private String phoneNumber;
    /**
     * Named isRetail, but its accessors are isRetail and setRetail, following the JavaBeans
     * pattern for booleans.
     */
    private boolean isRetail;
    /**
     * Kept as free text; this class imposes no format or range on it.
     */
    private String academicYear;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }

    public void setDisplayPicUrl(String displayPicUrl) {
        this.displayPicUrl = displayPicUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(String subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public String getSubscriptionExpiry() {
        return subscriptionExpiry;
    }

    public void setSubscriptionExpiry(String subscriptionExpiry) {
        this.subscriptionExpiry = subscriptionExpiry;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isRetail() {
        return isRetail;
    }

    public void setRetail(boolean retail) {
        isRetail = retail;
    }

    public String getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }
}
