/*
 * Clears and re-initializes ServerTime in background work each time this receiver gets a
 * broadcast, and keeps the broadcast open until that work ends.
 */
package com.britetor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.ServerTime;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class BootCompleteReceiver extends BroadcastReceiver {

    private static final String TAG = "BootCompleteReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogInstrumentation.d(TAG, "onReceive: BootCompleteReceiver");
        // goAsync lets onReceive return while the work runs; the broadcast stays open until
        // pendingResult.finish is called.
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... extraData) {
                LogInstrumentation.d(TAG, "onReceive: clearingCache");
                // The cache is cleared first, so initialize runs against an empty cache.
                ServerTime.clearCache();
                LogInstrumentation.d(TAG, "onReceive: ServerTime.initialize ");
                ServerTime.initialize();
                return null;
            }

            @Override
            public void onPostExecute(String param) {
                // Ends the broadcast only after the background step has returned.
                pendingResult.finish();
            }
        });
    }
}
