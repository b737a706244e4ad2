// Stand-in for ML Kit language identification (not served here): hands out identifiers that go by a text's script.
package com.google.mlkit.nl.languageid;

/**
 * Entry point for language identifiers.
 */
public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return getClient(new LanguageIdentificationOptions.Builder().build());
    }

    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        return new LanguageIdentifier(options);
    }
}
