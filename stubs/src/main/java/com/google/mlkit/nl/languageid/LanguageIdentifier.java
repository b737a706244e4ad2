// Stand-in for ML Kit language identification (not served here): no model is available, so every text is "und" (undetermined).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Identifies the language of a text. Without a language model every answer is "und", the code
 * for an undetermined language, delivered through the task's listeners.
 */
public class LanguageIdentifier {

    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    private final LanguageIdentificationOptions options;

    LanguageIdentifier(LanguageIdentificationOptions options) {
        this.options = options;
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(UNDETERMINED_LANGUAGE_TAG);
    }
}
