package com.britetor.activity.players;

import com.britetor.models.Toc;

import java.util.function.Predicate;

/**
 * Raw Predicate; a non-Toc element throws ClassCastException on cast.
 */
public final class PdfActivityTocPredicate48 implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return PdfActivity.isVideoAsset((Toc) obj);
    }
}
