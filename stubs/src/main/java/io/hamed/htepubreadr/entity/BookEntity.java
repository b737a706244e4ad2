// Stand-in for the missing parts of the HTEpubReader library (not served here): what the reader found in a book.
package io.hamed.htepubreadr.entity;

import java.util.List;

/**
 * A book as the reader found it: author, title, cover image path, the path of its table of
 * contents document, its pages in reading order (the spine) and the entries of its table of
 * contents. Paths are absolute within the book folder.
 */
public class BookEntity {

    private final String author;
    private final String title;
    private final String coverImage;
    private final String tableOfContentsPath;
    private final List<String> pagePathList;
    private final List<String> tableOfContents;

    public BookEntity(String author, String title, String coverImage, String tableOfContentsPath,
                      List<String> pagePathList, List<String> tableOfContents) {
        this.author = author;
        this.title = title;
        this.coverImage = coverImage;
        this.tableOfContentsPath = tableOfContentsPath;
        this.pagePathList = pagePathList;
        this.tableOfContents = tableOfContents;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTableOfContentsPath() {
        return tableOfContentsPath;
    }

    /**
     * The pages in reading order. The list is the book's own, so a change to it is seen by the
     * component that made the book.
     */
    public List<String> getPagePathList() {
        return pagePathList;
    }

    public List<String> getTableOfContents() {
        return tableOfContents;
    }
}
