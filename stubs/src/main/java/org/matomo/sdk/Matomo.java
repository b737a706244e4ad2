// Stand-in for the Matomo Android SDK (not served here): nothing is sent anywhere.
package org.matomo.sdk;

import android.content.Context;

/**
 * The process-wide Matomo instance that trackers are built on.
 */
public class Matomo {

    private static Matomo instance;
    private final Context context;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo(context.getApplicationContext());
        }
        return instance;
    }
}
