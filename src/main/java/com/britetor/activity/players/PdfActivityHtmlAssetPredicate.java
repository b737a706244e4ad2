/*
 * Predicate over Toc entries that defers to PdfActivity.isHtmlAsset. A non-Toc argument throws
 * ClassCastException.
 */
package com.britetor.activity.players;

import com.britetor.models.Toc;

import java.util.function.Predicate;

public final class PdfActivityHtmlAssetPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return PdfActivity.isHtmlAsset((Toc) obj);
    }
}
