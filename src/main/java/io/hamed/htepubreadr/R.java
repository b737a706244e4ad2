package io.hamed.htepubreadr;

public final class R {

    private R() {
    }

}
