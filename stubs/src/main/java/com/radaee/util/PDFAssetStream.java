// Stand-in for the RadaeePDF SDK (not served here): a PDF read from the app's assets.
package com.radaee.util;

/**
 * A PDF read from the app's assets. The screens declare a field of this type and never use it.
 */
public class PDFAssetStream {
}
