// Stand-in for the RadaeePDF SDK (not served here): a page as the reader view shows it.
package com.radaee.view;

/**
 * A page as the reader view shows it.
 */
public class VPage {
}
