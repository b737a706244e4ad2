/*
 * Mutable bean of profile fields, all strings, each with a getter and a setter. It is Serializable
 * because StudentProfileDto, also Serializable, holds it, and Java serialization of the profile
 * would fail if this type were not serializable.
 */
package com.britetor.models;

import java.io.Serializable;

/**
 * The student part of the profile.
 */
public class StudentInformation implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape. Adding,
     * removing or retyping a field changes it, and objects written before the change can then no
     * longer be read back.
     */
    private String displayName;
    /**
     * Stored as given, with no check that it is a valid URL.
     */
    private String displayPicUrl;
    private String userName;
    private String studentEmail;
    private String phoneNumber;
    /**
     * schoolID, academicYear and studentClass are held as text; nothing here parses or validates
     * them.
     */
    private String schoolID;
    private String academicYear;
    private String studentClass;
    private String studentSchool;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(String studentClass) {
        this.studentClass = studentClass;
    }

    public String getStudentSchool() {
        return studentSchool;
    }

    public void setStudentSchool(String studentSchool) {
        this.studentSchool = studentSchool;
    }
}
