/*
 * Nothing in the class assigns the fields, so each keeps its Java default (null, false or 0)
 * unless it is filled from outside.
 */
package com.britetor.models;

/**
 * A book's certificate and the progress towards it. issued_at is in epoch seconds.
 */
public class Certificates {
    private String book_name;
    private String book_icon_url;
    private String certificate_url;
    private boolean certificate_issued;
    private long issued_at;
    /**
     * This is a float while min_content_to_view is an int. Compare the two in float arithmetic: an
     * int cast truncates 4.9 to 4, and that can wrongly count as meeting a minimum of 5.
     */
    private float current_content_viewed;
    private int min_content_to_view;
    private int quizzes_passed;
    private int total_quizzes;
    private int quizzes_pass_percent;

    public String getBook_name() {
        return book_name;
    }

    public String getBook_icon_url() {
        return book_icon_url;
    }

    public String getCertificate_url() {
        return certificate_url;
    }

    public boolean isCertificate_issued() {
        return certificate_issued;
    }

    /**
     * Stays 0 when never set, so check certificate_issued before showing a date.
     */
    public long getIssued_at() {
        return issued_at;
    }

    public float getCurrent_content_viewed() {
        return current_content_viewed;
    }

    public int getMin_content_to_view() {
        return min_content_to_view;
    }

    public int getQuizzes_passed() {
        return quizzes_passed;
    }

    public int getTotal_quizzes() {
        return total_quizzes;
    }

    public int getQuizzes_pass_percent() {
        return quizzes_pass_percent;
    }
}
