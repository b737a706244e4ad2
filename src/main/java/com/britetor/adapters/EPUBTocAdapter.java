package com.britetor.adapters;

/**
 * Contents of an EPUB book inside its reader. The reader (EpubActivity) is told through
 * MyEpubInterface which chapter was picked.
 */
public class EPUBTocAdapter {

    /**
     * Implemented by the reader: loads the chapter at the given index of the book's TOC.
     */
    public interface MyEpubInterface {
        void callCHapter(int chapter);
    }
}
