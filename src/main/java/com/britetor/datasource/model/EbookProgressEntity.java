/*
 * Holds one user's page counts for one asset, together with its book and chapter. It is a plain
 * bean filled through its setters.
 */
package com.britetor.datasource.model;

/**
 * Pages read of one e-book asset by a user.
 */
public class EbookProgressEntity {

    private int id;
    private String userId = "";
    private String bookGuid = "";
    /**
     * Unlike the other string fields, it has no empty default, so it stays null until set.
     */
    private String chapterGuid;
    private String assetGuid = "";
    /**
     * Plain counts with no stored ratio. A caller dividing them must handle totalPages of zero;
     * for example, 30 of 120 pages gives 0.25.
     */
    private int pagesRead;
    private int totalPages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookGuid() {
        return bookGuid;
    }

    public void setBookGuid(String bookGuid) {
        this.bookGuid = bookGuid;
    }

    public String getChapterGuid() {
        return chapterGuid;
    }

    public void setChapterGuid(String chapterGuid) {
        this.chapterGuid = chapterGuid;
    }

    public String getAssetGuid() {
        return assetGuid;
    }

    public void setAssetGuid(String assetGuid) {
        this.assetGuid = assetGuid;
    }

    public int getPagesRead() {
        return pagesRead;
    }

    public void setPagesRead(int pagesRead) {
        this.pagesRead = pagesRead;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
