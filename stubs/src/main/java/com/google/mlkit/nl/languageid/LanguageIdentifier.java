// Stand-in for ML Kit language identification (not served here): no model is available, so a text's language is told by the script of its letters.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Identifies the language of a text, delivered through the task's listeners. Without a language
 * model it goes by the script of the first letter: Latin is taken as English, Devanagari as Hindi,
 * and the scripts of one Indian language as that language; anything else is "und", the code for
 * an undetermined language.
 */
public class LanguageIdentifier {

    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    private final LanguageIdentificationOptions options;

    LanguageIdentifier(LanguageIdentificationOptions options) {
        this.options = options;
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(text.codePoints().filter(Character::isLetter).mapToObj(LanguageIdentifier::language)
                .findFirst().orElse(UNDETERMINED_LANGUAGE_TAG));
    }

    /** Releases the identifier; without a model it holds nothing. */
    public void close() {
    }

    private static String language(int letter) {
        switch (Character.UnicodeScript.of(letter)) {
            case LATIN: return "en";
            case DEVANAGARI: return "hi";
            case BENGALI: return "bn";
            case GUJARATI: return "gu";
            case TAMIL: return "ta";
            case TELUGU: return "te";
            case KANNADA: return "kn";
            default: return UNDETERMINED_LANGUAGE_TAG;
        }
    }
}
