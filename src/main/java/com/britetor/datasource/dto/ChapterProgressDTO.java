package com.britetor.datasource.dto;

/**
 * Progress of one chapter, as ProgressLocalDao sums it from the completed rows of progressLocal:
 * the weightages are percentages of the chapter, so their sum is the chapter's percentage.
 */
public class ChapterProgressDTO {

    private String chapterGuid;

    private double progressPercentage;

    public String getChapterGuid() {
        return chapterGuid;
    }

    public void setChapterGuid(String chapterGuid) {
        this.chapterGuid = chapterGuid;
    }

    public double getProgressPercentage() {
        return progressPercentage;
    }

    public void setProgressPercentage(double progressPercentage) {
        this.progressPercentage = progressPercentage;
    }
}
