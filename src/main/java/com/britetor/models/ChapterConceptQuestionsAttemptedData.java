package com.britetor.models;

/**
 * A concept of a chapter with the share of its questions answered correctly, incorrectly,
 * skipped and unattempted.
 */
public class ChapterConceptQuestionsAttemptedData {
    private String guid;
    private String name;
    private String correctQuestions;
    private String incorrectQuestions;
    private String skippedQuestions;
    private String unattemptedQuestions;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getCorrectQuestions() {
        return correctQuestions;
    }

    public String getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public String getSkippedQuestions() {
        return skippedQuestions;
    }

    public String getUnattemptedQuestions() {
        return unattemptedQuestions;
    }
}
