/*
 * Holds the parameters of a Toc node as plain fields with accessors: orientation, grouping, link
 * tag, page range, caption, role and asset pages. The class is Java-serializable and carries both
 * Jackson and Gson annotations.
 */
package com.britetor.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TocParams implements Serializable {
    private String orientation;
    @SerializedName("section")
    private String groupBy;
    @SerializedName("a_tag")
    private String hrefTag;
    private String assetPages;
    /**
     * start_page and end_page read 0 when absent. Gson uses these field names as the keys, while
     * the accessors are named StartPage and EndPage.
     */
    private int start_page;
    private int end_page;
    private String caption;
    private String role;
    @SerializedName("assetPagesPdf")
    private String assetPagesPdfDwnlID;

    public String getHrefTag() {
        return hrefTag;
    }

    public void setHrefTag(String hrefTag) {
        this.hrefTag = hrefTag;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAssetPages() {
        return assetPages;
    }

    public void setAssetPages(String assetPages) {
        this.assetPages = assetPages;
    }

    public String getAssetPagesPdfDwnlID() {
        return assetPagesPdfDwnlID;
    }

    public void setAssetPagesPdfDwnlID(String assetPagesPdfDwnlID) {
        this.assetPagesPdfDwnlID = assetPagesPdfDwnlID;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getStartPage() {
        return start_page;
    }

    public void setStartPage(int startPage) {
        this.start_page = startPage;
    }

    public int getEndPage() {
        return end_page;
    }

    public void setEndPage(int endPage) {
        this.end_page = endPage;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Interface fields are implicitly public static final. The orientation field is a free String
     * and is not limited to these two values.
     */
    public interface Orientation {
        String PORTRAIT = "portrait";
        String LANDSCAPE = "landscape";
    }
}
