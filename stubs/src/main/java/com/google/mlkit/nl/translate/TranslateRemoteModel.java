// Stand-in for ML Kit translation (not served here): the downloadable model of one language.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

/**
 * The translation model of one language, as RemoteModelManager lists downloaded models.
 */
public class TranslateRemoteModel extends RemoteModel {

    private final String language;

    private TranslateRemoteModel(String language) {
        super(language, null, ModelType.TRANSLATE);
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
