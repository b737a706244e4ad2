// Stand-in for the Fetch2 downloader (not served here): queues requests and downloads them over OkHttp.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A download queue. Each queued Request is fetched on a background thread through the configured
 * OkHttpDownloader and written to its file; every listener hears of each download's progress,
 * completion or failure on the main thread. A download stays held under its id until it is
 * removed or deleted.
 */
public class Fetch {

    private static final String TAG = "Fetch";

    private final FetchConfiguration configuration;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();

    private Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(configuration.downloadConcurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static class Impl {

        /**
         * A new Fetch instance with the given settings.
         */
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    /**
     * Queues the request. If a download with the same id is held, DO_NOT_ENQUEUE_IF_EXISTING
     * refuses the request through onError; REPLACE_EXISTING drops the old download first.
     */
    public void enqueue(Request request, Func<Request> onEnqueued, Func<Error> onError) {
        Download existing = downloads.get(request.getId());
        if (existing != null) {
            if (request.getEnqueueAction() == EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING) {
                log("refused, already held: " + request.getUrl());
                mainHandler.post(() -> onError.call(Error.REQUEST_ALREADY_EXIST));
                return;
            }
            remove(request.getId());
        }
        Download download = new Download(request, configuration.namespace);
        downloads.put(request.getId(), download);
        log("queued " + request.getUrl());
        post(download, FetchListener::onAdded);
        post(download, (listener, d) -> listener.onQueued(d, false));
        mainHandler.post(() -> onEnqueued.call(request));
        executor.execute(() -> run(download));
    }

    /**
     * Stops a queued or running download; a finished one is left as it is.
     */
    public void cancel(int id) {
        Download download = downloads.get(id);
        if (download != null && stop(download, Status.CANCELLED)) {
            post(download, FetchListener::onCancelled);
        }
    }

    /**
     * Stops the download if it runs and forgets it; the file stays.
     */
    public void remove(int id) {
        Download download = downloads.remove(id);
        if (download != null) {
            stop(download, Status.REMOVED);
            download.status = Status.REMOVED;
            post(download, FetchListener::onRemoved);
        }
    }

    /**
     * Stops the download if it runs, forgets it and deletes its file.
     */
    public void delete(int id) {
        Download download = downloads.remove(id);
        if (download != null) {
            stop(download, Status.DELETED);
            download.status = Status.DELETED;
            new File(download.getFile()).delete();
            post(download, FetchListener::onDeleted);
        }
    }

    /**
     * Moves a queued or running download to the given state; false if it had already ended.
     */
    private static boolean stop(Download download, Status status) {
        synchronized (download) {
            if (download.status != Status.QUEUED && download.status != Status.DOWNLOADING) {
                return false;
            }
            download.status = status;
            return true;
        }
    }

    private void run(Download download) {
        synchronized (download) {
            if (download.status != Status.QUEUED) {
                return;
            }
            download.status = Status.DOWNLOADING;
        }
        Request request = download.getRequest();
        try (Response response = configuration.httpDownloader.execute(request)) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(download, Error.HTTP_NOT_SUCCESSFUL, new IOException("HTTP " + response.code() + " for " + request.getUrl()));
                return;
            }
            download.total = body.contentLength();
            post(download, (listener, d) -> listener.onStarted(d, Collections.emptyList(), 1));
            File file = new File(request.getFile());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long start = SystemClock.elapsedRealtime();
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    if (download.status != Status.DOWNLOADING) {
                        return;
                    }
                    out.write(buffer, 0, count);
                    download.downloaded += count;
                    if (download.getProgress() != lastProgress) {
                        lastProgress = download.getProgress();
                        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                        long bytesPerSecond = download.downloaded * 1000 / elapsed;
                        long eta = download.total > 0 && bytesPerSecond > 0
                                ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
                        post(download, (listener, d) -> listener.onProgress(d, eta, bytesPerSecond));
                    }
                }
            }
            synchronized (download) {
                if (download.status != Status.DOWNLOADING) {
                    return;
                }
                download.total = download.downloaded;
                download.status = Status.COMPLETED;
            }
            log("completed " + request.getUrl());
            post(download, FetchListener::onCompleted);
        } catch (Exception e) {
            fail(download, Error.IO_ERROR, e);
        }
    }

    private void fail(Download download, Error error, Throwable throwable) {
        synchronized (download) {
            if (download.status != Status.DOWNLOADING) {
                return;
            }
            download.status = Status.FAILED;
        }
        log("failed " + download.getUrl() + ": " + throwable);
        post(download, (listener, d) -> listener.onError(d, error, throwable));
    }

    /**
     * Hands a copy of the download, as it is now, to every listener on the main thread.
     */
    private void post(Download download, BiConsumer<FetchListener, Download> event) {
        Download snapshot = download.copy();
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                event.accept(listener, snapshot);
            }
        });
    }

    private void log(String message) {
        if (configuration.loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
