// Stand-in for the missing parts of the HTEpubReader library (not served here): hears link taps in the book view.
package io.hamed.htepubreadr.ui.view;

/**
 * Hears a tap on a link in the book view, with the link's address.
 */
public interface OnHrefClickListener {

    void onClick(String href);
}
