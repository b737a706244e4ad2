/*
 * Predicate over Toc entries that defers to PdfActivity.isAssessmentAsset. A non-Toc argument
 * throws ClassCastException at the cast.
 */
package com.britetor.activity.players;

import com.britetor.models.Toc;

import java.util.function.Predicate;

public final class PdfActivityAssessmentAssetPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return PdfActivity.isAssessmentAsset((Toc) obj);
    }
}
