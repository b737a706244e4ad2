package com.britetor.utils;

import android.os.AsyncTask;

/**
 * Runs a piece of work off the main thread and hands its result back on the main thread. Tasks
 * run in parallel on the shared pool, so a long download does not hold up a database write.
 */
public class AsyncTaskUtil extends AsyncTask<String, Void, String> {

    private final IAsyncCallbacks callbacks;

    private AsyncTaskUtil(IAsyncCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Starts the task at once; params are passed to doInBackground.
     */
    public static AsyncTaskUtil newInstance(IAsyncCallbacks callbacks, String... params) {
        AsyncTaskUtil task = new AsyncTaskUtil(callbacks);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        return task;
    }

    @Override
    protected String doInBackground(String... params) {
        return callbacks.doInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        callbacks.onPostExecute(result);
    }

    /**
     * doInBackground runs on a pool thread; onPostExecute gets its result on the main thread.
     */
    public interface IAsyncCallbacks {
        String doInBackground(String... params);

        void onPostExecute(String result);
    }
}
