package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Pages read of one e-book asset, as the e-book progress endpoint returns them for a book.
 */
public class EbookProgressDTO {

    @SerializedName("book_guid")
    private String bookGuid;

    @SerializedName("chapter_guid")
    private String chapterGuid;

    @SerializedName("asset_guid")
    private String assetGuid;

    @SerializedName("pages_read")
    private int pagesRead;

    @SerializedName("total_pages")
    private int totalPages;

    public String getBookGuid() {
        return bookGuid;
    }

    public String getChapterGuid() {
        return chapterGuid;
    }

    public String getAssetGuid() {
        return assetGuid;
    }

    public int getPagesRead() {
        return pagesRead;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
