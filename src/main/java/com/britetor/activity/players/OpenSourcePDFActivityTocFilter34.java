package com.britetor.activity.players;

import com.britetor.models.Toc;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

// Toc filter used in OpenSourcePDFActivity.onCreate.
public final class OpenSourcePDFActivityTocFilter34 implements Predicate {



    /**
     * Every element must be a Toc, or the cast throws ClassCastException. The result comes only
     * from _lambda$onCreate$34.
     */
    @Override
    public final boolean test(Object obj) {
        return OpenSourcePDFActivity._lambda$onCreate$34((Toc) obj);
    }

    /**
     * The combinators use the j$ defaults, which still call test here.
     */
    @Override
    public /* synthetic */ Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public /* synthetic */ Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public /* synthetic */ Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
