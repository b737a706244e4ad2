package com.britetor.models;

/**
 * A book of the student, as listed for the analytics request.
 */
public class BookListForAnalytics {
    private String book_id;

    public String getBook_id() {
        return book_id;
    }
}
