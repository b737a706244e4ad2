// Stand-in for the missing parts of the HTEpubReader library (not served here): what the reader found in a book.
package io.hamed.htepubreadr.entity;

import java.util.List;

/**
 * A book as the reader found it: made from its author, title, cover image path, the path of its
 * table of contents document, its pages in reading order (the spine) and the entries of its table
 * of contents; the screens read its pages. Paths are absolute within the book folder.
 */
public class BookEntity {

    private final List<String> pagePathList;

    public BookEntity(String author, String title, String coverImage, String tableOfContentsPath,
                      List<String> pagePathList, List<String> tableOfContents) {
        this.pagePathList = pagePathList;
    }

    /**
     * The pages in reading order. The list is the book's own, so a change to it is seen by the
     * component that made the book.
     */
    public List<String> getPagePathList() {
        return pagePathList;
    }
}
