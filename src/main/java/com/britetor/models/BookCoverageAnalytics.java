package com.britetor.models;

/**
 * One card of the book coverage grid: a name with the user's and the class's progress in
 * percent.
 */
public class BookCoverageAnalytics {
    private String name;
    private int progress;
    private long group_progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getGroup_progress() {
        return group_progress;
    }

    public void setGroup_progress(long group_progress) {
        this.group_progress = group_progress;
    }
}
