// Stand-in for ML Kit translation (not served here): hands out translators that return the text unchanged.
package com.google.mlkit.nl.translate;

/**
 * Entry point for translators.
 */
public final class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
