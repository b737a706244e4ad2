/*
 * Holds one subject's learn, practice, test and practice-test times, tied to a book by bookGuid.
 * Gson maps the snake_case JSON keys onto the camelCase fields.
 */
package com.britetor.models;

import com.google.gson.annotations.SerializedName;

public class SubjectAnalytics {


    /**
     * Any field whose key is missing from the JSON stays null.
     */
    @SerializedName("book_guid")
    private String bookGuid;
    @SerializedName("name")
    private String name;
    /**
     * All times are kept as Strings exactly as received. Nothing here parses them, so the unit and
     * format are for the caller to interpret.
     */
    @SerializedName("learn_time")
    private String learnTime;
    @SerializedName("practice_time")
    private String practiceTime;
    /**
     * The JSON key test_time lands in testtime, whose accessors are getTesttime and setTesttime.
     */
    @SerializedName("test_time")
    private String testtime;
//Practice Test Time
    @SerializedName("practice_test_time")
    private String practiceTestTime;

    public String getPracticeTestTime() {
        return practiceTestTime;
    }

    public void setPracticeTestTime(String practiceTestTime) {
        this.practiceTestTime = practiceTestTime;
    }

    public String getBookGuid() {
        return bookGuid;
    }

    public void setBookGuid(String bookGuid) {
        this.bookGuid = bookGuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }

    public String getPracticeTime() {
        return practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    public String getTesttime() {
        return testtime;
    }

    public void setTesttime(String testtime) {
        this.testtime = testtime;
    }
}
