/*
 * Detects the language of a text with ML Kit language identification. The asynchronous Task result
 * is bridged into a CompletableFuture, and getLanguageCode blocks on that future for a plain
 * string.
 */
package com.britetor.utils;

import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class LanguageUtils {

    /**
     * A new identifier client is made on each call and closed once the task finishes, whether it
     * succeeded or failed. ML Kit reports "und" when it cannot decide, and that value is passed on
     * as is.
     */
    public CompletableFuture<String> detectAndSetLanguage(String text) {
        CompletableFuture<String> future = new CompletableFuture<>();
        LanguageIdentifier languageIdentifier = LanguageIdentification.getClient();

        languageIdentifier.identifyLanguage(text)
                .addOnSuccessListener(languageCode -> {
                    if (!languageCode.equals("und")) {
                        future.complete(languageCode);
                    } else {
                        future.complete("und");
                    }
                })
                .addOnFailureListener(e -> {
                    future.completeExceptionally(e);
                })
                .addOnCompleteListener(task -> languageIdentifier.close());

        return future;
    }

    /**
     * Blocks the calling thread until identification ends. Because Task listeners added without an
     * executor run on the main thread, this must not be called from the main thread. On
     * interruption or failure it returns "und".
     */
    public String getLanguageCode(String text) {
        try {
            return detectAndSetLanguage(text).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return "und";
        }
    }
}
