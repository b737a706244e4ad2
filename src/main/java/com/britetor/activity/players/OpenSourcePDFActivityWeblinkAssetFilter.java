package com.britetor.activity.players;

import com.britetor.models.Toc;


import java.util.function.Predicate;

// Toc filter used in OpenSourcePDFActivity.onCreate.
public final class OpenSourcePDFActivityWeblinkAssetFilter implements Predicate {



    /**
     * Every element must be a Toc, or the cast throws ClassCastException. The result comes only
     * from isWeblinkAsset.
     */
    @Override
    public final boolean test(Object obj) {
        return OpenSourcePDFActivity.isWeblinkAsset((Toc) obj);
    }

    /**
     * The combinators use the Predicate defaults, which still call test here.
     */
    @Override
    public /* synthetic */ Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public /* synthetic */ Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public /* synthetic */ Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
