// Stand-in for ML Kit translation (not served here): no model can translate here, so a text comes back unchanged.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

/**
 * Translates between the languages of its options. There is no translation model, so the model
 * "download" completes at once and a translation gives the text back unchanged, both through the
 * task's listeners.
 */
public class Translator {

    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }

    /** Releases the translator; without a model it holds nothing. */
    public void close() {
    }
}
