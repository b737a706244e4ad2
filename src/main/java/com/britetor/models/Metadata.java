package com.britetor.models;

import java.io.Serializable;

/**
 * Descriptive data of a book or TOC node: title and author, and the number of concepts,
 * questions and videos it holds.
 */
public class Metadata implements Serializable {
    private String title;
    private String author;
    private int concepts;
    private int questions;
    private int videos;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public int getConcepts() {
        return concepts;
    }

    public int getQuestions() {
        return questions;
    }

    public int getVideos() {
        return videos;
    }
}
