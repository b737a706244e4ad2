// Stand-in for the device (screen and touch) under Robolectric: starts the manifest's launcher activity,
// starts each activity and service the app asks for, runs its queued work, answers the system's screens (pickers,
// camera, scanner), delivers pushes, taps, types, swipes, prints the screen and saves PNGs.
package stubs.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.server.StandInServer;

/**
 * The host's part of a run: the activity stack, the services and queued work that the app starts, the
 * windows on the screen, touch and keys, the system's own screens (pickers, camera, scanner), push
 * messages and notifications, web pages, media and the clock.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Thread, ServiceController<? extends Service>> work = new LinkedHashMap<>();
    private final Map<Intent, ShadowActivity.IntentForResult> forResults = new IdentityHashMap<>();
    private final Map<WebView, String> loadedPages = new WeakHashMap<>();
    private final Map<WebView, String> pageTexts = new WeakHashMap<>();
    private final List<String> outside = new ArrayList<>();
    private final List<Notification> notified = new ArrayList<>();
    private final Map<String, Long> files = new HashMap<>();
    /** The app's request to a screen of the system (file chooser, gallery, camera) that waits for its answer. */
    private ShadowActivity.IntentForResult request;
    private Activity requester;
    private final File shots;
    private final long realStart = System.currentTimeMillis();
    private final long appStart = SystemClock.uptimeMillis();
    private int toastsSeen;
    /** The network that airplane mode took down. */
    private android.net.NetworkInfo network;
    private int startId;
    private int step;

    /**
     * The device comes with its id, before any app runs on it, free storage, and animations off (the
     * developer option), so that an endless animation such as a loading shimmer does not keep it from
     * being idle. Its media player plays any source.
     */
    public Device(File shots) {
        this.shots = shots;
        android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "5a1e0f3c9b7d2e41");
        android.animation.ValueAnimator.setDurationScale(0f);
        // 1 GiB free on the data partition (4 KiB blocks)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        synchronized (Jobs.queued) {
            Jobs.queued.clear();
        }
    }

    /**
     * Starts the activity the manifest names as MAIN/LAUNCHER, as the host's launcher does. The app's
     * process starts with it: its content providers are created and its messaging service gets its push token.
     */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        messaging().onNewToken("fcm-" + android.provider.Settings.Secure.getString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID));
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    /** The user closes the app's task and opens the app again from the launcher. */
    public Activity relaunch() {
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
        requestCodes.clear();
        request = null;
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    /** The device shuts down: the app's screens and services end. */
    public void shutDown() {
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device restarts: the app's screens and services end, and the host tells the app that the boot completed. */
    public void reboot() {
        shutDown();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        idle();
    }

    /** Creates the content providers the manifest declares, as the host does when the app's process starts. */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application app) {
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers) {
                Class<? extends android.content.ContentProvider> cls =
                        (Class<? extends android.content.ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(cls).create(provider);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts an activity by its intent, as the host does when the app calls startActivity: a new task
     * that clears the old one closes its activities; CLEAR_TOP, REORDER_TO_FRONT and SINGLE_TOP reuse
     * the activity already in the task; an activity started with NO_HISTORY goes once another covers it.
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent, Integer requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                while (!stack.isEmpty()) {
                    close(stack.remove(stack.size() - 1));
                }
            }
            int at = -1;
            for (int i = 0; i < stack.size(); i++) {
                at = stack.get(i).get().getClass() == cls ? i : at;
            }
            boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            if (at >= 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                while (stack.size() > at + 1) {
                    close(stack.remove(stack.size() - 1));
                }
                if (!singleTop) {
                    close(stack.remove(at));
                    at = -1;
                }
            }
            if (at >= 0 && (at == stack.size() - 1 ? singleTop : (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                ActivityController<? extends Activity> reused = stack.remove(at);
                if (at == stack.size()) {
                    reused.pause().newIntent(intent).resume();
                } else {
                    top().pause().stop();
                    reused.newIntent(intent).restart().start().resume();
                }
                stack.add(reused);
                idle();
                return reused.get();
            }
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : top();
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            if (controller.get().isFinishing()) {
                // as on a device, a screen that finishes in onCreate is destroyed without being started or shown
                controller.destroy();
                if (below != null) {
                    below.resume();
                }
                idle();
                return controller.get();
            }
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            if (below != null) {
                below.stop();
            }
            stack.add(controller);
            if (below != null && (below.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
                stack.remove(below);
                below.destroy();
                removeWindows(below.get());
            }
            if (requestCode != null) {
                requestCodes.put(controller.get(), requestCode);
            }
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    /**
     * Waits until the app is idle: runs the main looper while background work (network, downloads,
     * queued jobs) still posts to it, then follows activity and service starts, finishes and page loads.
     */
    public void idle() {
        for (int round = 0; round < 20; round++) {
            settle();
            boolean changed = runServices() | runJobs() | loadPages();
            Application app = RuntimeEnvironment.getApplication();
            Activity current = current();
            if (current != null) {
                for (ShadowActivity.IntentForResult f = shadowOf(current).getNextStartedActivityForResult(); f != null;
                        f = shadowOf(current).getNextStartedActivityForResult()) {
                    forResults.put(f.intent, f);
                }
            }
            // Robolectric hands back the latest start first: the host starts them in the order asked
            List<Intent> started = new ArrayList<>();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(0, next);
            }
            for (Intent next : started) {
                ShadowActivity.IntentForResult f = forResults.remove(next);
                if (next.getComponent() != null && isActivity(next)) {
                    start(next, f != null && f.requestCode >= 0 ? f.requestCode : null);
                } else if (f == null || f.requestCode < 0) {
                    // a chooser ("Open with") offers the intent that it holds
                    Intent offered = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                    outside.add("opened outside the app: " + (offered == next ? "" : "chooser for ") + offered.getAction() + " " + offered.getDataString() + " " + offered.getType());
                } else if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // the host's permission prompt: left unanswered, the permission stays denied
                } else {
                    // a screen of the system (picker, camera): it waits for the user's answer
                    request = f;
                    requester = current;
                    outside.add("waiting for an answer: " + next.getAction());
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            sync();
            draw();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            boolean working = false;
            for (Map.Entry<Thread, ServiceController<? extends Service>> w : new ArrayList<>(work.entrySet())) {
                if (w.getKey().isAlive()) {
                    working = true;
                } else {
                    work.remove(w.getKey()).destroy();
                }
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !working ? quiet + 1 : 0;
        }
    }

    /** Draws the windows, as the host does each frame: a view that scrolls (a pager turning its page) moves on as it draws. */
    private void draw() {
        for (View root : windows()) {
            android.graphics.Picture frame = new android.graphics.Picture();
            root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
            frame.endRecording();
        }
    }

    /** The app's clock keeps up with the real one, as a device's does while the app works. */
    private void sync() {
        long lag = (System.currentTimeMillis() - realStart) - (SystemClock.uptimeMillis() - appStart);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, lag)));
    }

    /** Lets the given seconds pass, the app's clock with them (delayed tasks and background work run), then waits until idle. */
    public void waitSeconds(long seconds) {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            sync();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle();
    }

    private boolean isActivity(Intent intent) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        Activity finished = c.get();
        boolean wasTop = index == stack.size();
        close(c);
        Integer code = requestCodes.remove(finished);
        if (wasTop && !stack.isEmpty()) {
            Activity below = top().get();
            if (code != null) {
                shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            top().restart().start().resume();
        }
    }

    /** Ends an activity; the host removes the windows it left open. */
    private void close(ActivityController<? extends Activity> c) {
        c.pause().stop().destroy();
        removeWindows(c.get());
    }

    private void removeWindows(Activity activity) {
        for (View root : allWindows()) {
            if (owner(root) == activity) {
                android.view.WindowManagerGlobal.getInstance().removeView(root, true);
            }
        }
    }

    /** Runs the services that the app started, as the host does, and ends those that are stopped. */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() == null) {
                continue; // another app's service (Google Play services), which this device does not have
            }
            ServiceController<? extends Service> running = services.get(i.getComponent().getClassName());
            if (running == null) {
                try {
                    running = Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("no service " + i.getComponent(), e);
                }
                services.put(i.getComponent().getClassName(), running);
            }
            running.withIntent(i).startCommand(0, ++startId);
            changed = true;
        }
        for (Intent i = shadowOf(app).getNextStoppedService(); i != null; i = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> stopped = services.remove(i.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
        return changed;
    }

    /**
     * Runs the work that the app queued with the job scheduler (JobIntentService): the host creates the
     * job's service and hands it each piece of work off the main thread, then destroys it.
     */
    @SuppressWarnings("unchecked")
    private boolean runJobs() {
        List<Object[]> due;
        synchronized (Jobs.queued) {
            due = new ArrayList<>(Jobs.queued);
            Jobs.queued.clear();
        }
        for (Object[] job : due) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(((JobInfo) job[0]).getService().getClassName());
                ServiceController<? extends Service> controller = Robolectric.buildService(cls).create();
                Method handle = cls.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                Intent intent = ((JobWorkItem) job[1]).getIntent();
                Thread thread = new Thread(() -> {
                    try {
                        handle.invoke(controller.get(), intent);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }, "job " + cls.getSimpleName());
                work.put(thread, controller);
                thread.start();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return !due.isEmpty();
    }

    /** The job scheduler of the host, which keeps each piece of work that the app queues for the device to run. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Object[]> queued = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            synchronized (queued) {
                queued.add(new Object[]{job, work});
            }
            return super.enqueue(job, work);
        }
    }

    /** The device's microphone: what it hears is recorded into the recorder's output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static final byte[] HEARD = "voice".getBytes(StandardCharsets.UTF_8);

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), HEARD);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(getOutputPath()),
                    MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), HEARD);
        }
    }

    /** Tells the app's WebViewClient that each newly loaded page on the screen, shown or still hidden, started and finished loading. */
    private boolean loadPages() {
        boolean changed = false;
        for (View root : windows()) {
            for (View v : all(root)) {
                if (v instanceof WebView) {
                    WebView page = (WebView) v;
                    org.robolectric.shadows.ShadowWebView shadow = shadowOf(page);
                    String loaded = shadow.getLastLoadedUrl() + shadow.getLastLoadData() + shadow.getLastLoadDataWithBaseURL();
                    // a page loaded from data gets its base url, or a blank one
                    String url = shadow.getLastLoadedUrl() != null ? shadow.getLastLoadedUrl()
                            : shadow.getLastLoadDataWithBaseURL() != null && shadow.getLastLoadDataWithBaseURL().baseUrl != null
                            ? shadow.getLastLoadDataWithBaseURL().baseUrl : "about:blank";
                    if (!loaded.equals(loadedPages.put(page, loaded)) && shadow.getWebViewClient() != null
                            && !loaded.equals("nullnullnull")) {
                        shadow.getWebViewClient().onPageStarted(page, url, null);
                        pageTexts.put(page, served(page, url));
                        if (shadow.getWebChromeClient() != null) {
                            shadow.getWebChromeClient().onProgressChanged(page, 100);
                        }
                        shadow.getWebViewClient().onPageFinished(page, url);
                        changed = true;
                    }
                }
            }
        }
        return changed;
    }

    /** The text of the page at the url as the app's WebViewClient serves it to the WebView; null when the client leaves it to the network. */
    private static String served(WebView page, String url) {
        if (url == null) {
            return null;
        }
        // the WebView's URL parser makes "file:a/b" hierarchical: file:///a/b
        Uri uri = Uri.parse(url).isOpaque() ? Uri.parse(url.replaceFirst(":", ":///")) : Uri.parse(url);
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        android.webkit.WebResourceResponse served = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request);
        try {
            return served == null || served.getData() == null ? null
                    : android.text.Html.fromHtml(new String(served.getData().readAllBytes(), StandardCharsets.UTF_8), 0).toString().trim();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The root views of every window, the topmost last. */
    @SuppressWarnings("unchecked")
    private static List<View> allWindows() {
        try {
            Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(android.view.WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity whose window this is, or that opened it (a dialog, popup or bottom sheet); null for others. */
    private static Activity owner(View root) {
        Context context = root.getContext();
        for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field window = c.getDeclaredField("mWindow");
                window.setAccessible(true);
                context = ((android.view.Window) window.get(root)).getContext();
                break;
            } catch (ReflectiveOperationException | ClassCastException e) {
                // not a window's decor view: its own context
            }
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The windows on the screen: the top activity's and those above it, the topmost last. */
    public List<View> windows() {
        Activity top = current();
        List<View> shown = new ArrayList<>();
        for (View root : allWindows()) {
            Activity owner = owner(root);
            if (root.isShown() && (owner == null || owner == top)) {
                shown.add(root);
            }
        }
        // the activity's own window lies under its dialogs, even those it showed before its window was added
        shown.sort(java.util.Comparator.comparing(root -> top == null || root != top.getWindow().getDecorView()));
        return shown;
    }

    /** A window that takes every touch while it is shown (a dialog, a bottom sheet, a focusable popup). */
    private static boolean modal(View root) {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        return params instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) params).flags
                & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
    }

    /** Whether some of the view is on the screen: shown, with an area inside its window. */
    private static boolean seen(View view) {
        Rect area = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(area) && !area.isEmpty();
    }

    /** Finds a view on the screen by id name or by its visible text, in the topmost window that has it and that a touch reaches. */
    public View find(String idOrText) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), idOrText);
            if (v != null) {
                return v;
            }
            if (modal(roots.get(i))) {
                break;
            }
        }
        throw new IllegalStateException("nothing shown is '" + idOrText + "'\n" + screen());
    }

    private View find(View view, String idOrText) {
        if (!view.isShown()) {
            return null;
        }
        if ((idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) && seen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id in the list row or card that shows the text. */
    private View inRow(String row, String id) {
        View v = find(row);
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View found = find(v, id);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("no " + id + " shown by '" + row + "'\n" + screen());
    }

    /** Taps the view (ID_OR_TEXT, or ROW&gt;ID for the view ID in the row that shows ROW) as a finger does. */
    public void tap(String target) {
        int row = target.indexOf('>');
        View v = row > 0 ? inRow(target.substring(0, row), target.substring(row + 1)) : find(target);
        Rect area = new Rect();
        v.getGlobalVisibleRect(area);
        long down = SystemClock.uptimeMillis();
        touch(v.getRootView(), down, down, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY());
        touch(v.getRootView(), down, down + 60, MotionEvent.ACTION_UP, area.exactCenterX(), area.exactCenterY());
        idle();
    }

    /** A finger drags across the view: left, right, up or down. */
    public void swipe(String id, String direction) {
        View v = find(id);
        Rect area = new Rect();
        v.getGlobalVisibleRect(area);
        float x = area.exactCenterX();
        float y = area.exactCenterY();
        float dx = direction.equals("left") ? -0.4f * area.width() : direction.equals("right") ? 0.4f * area.width() : 0;
        float dy = direction.equals("up") ? -0.4f * area.height() : direction.equals("down") ? 0.4f * area.height() : 0;
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(root, down, down + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        }
        touch(root, down, down + 110, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    private static void touch(View root, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Scrolls the list or scroll view ID, or the one that holds the view ID, down (or along), then up, until a view that shows the text is on the screen. */
    public void scroll(String id, String text) {
        View list = find(id);
        while (!list.canScrollVertically(1) && !list.canScrollVertically(-1) && !list.canScrollHorizontally(1)
                && list.getParent() instanceof View) {
            list = (View) list.getParent();
        }
        int back = 1; // down (or along) first, then up when the end is reached
        for (int i = 0; i < 50 && find(list, text) == null; i++) {
            if (back == 1 && !list.canScrollVertically(1) && !list.canScrollHorizontally(1)) {
                back = -1;
            }
            boolean down = list.canScrollVertically(back);
            if (!down && (back < 0 || !list.canScrollHorizontally(1))) {
                throw new IllegalStateException("'" + text + "' is not in " + id + "\n" + screen());
            }
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(back * list.getHeight() / 2);
            } else {
                list.scrollBy(down ? 0 : list.getWidth() / 2, down ? back * list.getHeight() / 2 : 0);
            }
            idle();
        }
    }

    public void type(String id, String text) {
        View v = find(id);
        ((EditText) v).setText(text);
        idle();
    }

    /**
     * Types the one-time password that the server sent to the contact (a phone number or e-mail), as the
     * user reads it there: a key at a time, starting in the field ID, into whichever field has the focus.
     */
    public void otp(String id, String contact) {
        String otp = StandInServer.otpFor(contact);
        if (otp == null) {
            throw new IllegalStateException("no one-time password was sent to " + contact);
        }
        View field = find(id);
        field.requestFocus();
        for (char key : otp.toCharArray()) {
            View focused = field.getRootView().findFocus();
            ((EditText) (focused instanceof EditText ? focused : field)).append(String.valueOf(key));
        }
        idle();
    }

    /** Chooses an item of a spinner or list by its position or text, or a day (YYYY-MM-DD) in a date picker. */
    public void choose(String id, String item) {
        if (find(id) instanceof android.widget.DatePicker) {
            java.time.LocalDate day = java.time.LocalDate.parse(item);
            ((android.widget.DatePicker) find(id)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            idle();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) find(id);
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).equalsIgnoreCase(item)) {
                position = i;
            }
        }
        if (position < 0) {
            position = Integer.parseInt(item);
        }
        if (list instanceof android.widget.Spinner) {
            list.setSelection(position);
        } else {
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        }
        idle();
    }

    /**
     * The user picks a file in the screen of the system that the app opened for a result: the file
     * chooser, gallery or document picker hand back its uri, the camera writes it where the app asked.
     */
    public void pick(String path) {
        if (request == null) {
            throw new IllegalStateException("no screen of the system waits for a file\n" + screen());
        }
        File file = new File(path);
        Intent asked = request.intent;
        if (Intent.ACTION_CHOOSER.equals(asked.getAction())) {
            asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        Intent answer = new Intent();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (InputStream in = new java.io.FileInputStream(file);
                 OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            answer.setData(Uri.fromFile(file));
        }
        Activity asking = requester;
        Intent requested = request.intent;
        request = null;
        shadowOf(asking).receiveResult(requested, Activity.RESULT_OK, answer);
        idle();
    }

    /** The QR scanner on the screen reads a code that holds the text. */
    public void scan(String text) {
        Activity scanner = current();
        if (scanner == null || !com.google.zxing.client.android.Intents.Scan.ACTION.equals(scanner.getIntent().getAction())) {
            throw new IllegalStateException("no scanner is on the screen\n" + screen());
        }
        scanner.setResult(Activity.RESULT_OK, new Intent(com.google.zxing.client.android.Intents.Scan.ACTION)
                .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, text)
                .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        scanner.finish();
        idle();
    }

    /** The web page on the screen, the topmost (shown: the host's WebView measures no size of its own). */
    private WebView page() {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View v : all(roots.get(i))) {
                if (v instanceof WebView && v.isShown()) {
                    return (WebView) v;
                }
            }
        }
        throw new IllegalStateException("no web page is on the screen\n" + screen());
    }

    /** The page's script calls METHOD of the JavaScript interface that the app added as "Android", with ARG if given. */
    public void page(String method, String arg) {
        Object bridge = shadowOf(page()).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == (arg == null ? 0 : 1)) {
                try {
                    if (arg == null) {
                        m.invoke(bridge);
                    } else {
                        m.invoke(bridge, arg);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                idle();
                return;
            }
        }
        throw new IllegalStateException("the page's interface has no " + method);
    }

    /** The page on the screen goes to the url (a link or its script), which the app's WebViewClient may take over. */
    public void link(String url) {
        WebView page = page();
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url)) {
            page.loadUrl(url);
        }
        idle();
    }

    /** The app's messaging service, as the manifest declares it for Firebase's messaging events. */
    private FirebaseMessagingService messaging() {
        Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ResolveInfo info : app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0)) {
            if (!info.serviceInfo.name.equals(FirebaseMessagingService.class.getName())) {
                try {
                    return (FirebaseMessagingService) Robolectric.buildService(Class.forName(info.serviceInfo.name)
                            .asSubclass(Service.class)).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("the app has no messaging service");
    }

    /** A data message (KEY=VALUE&amp;KEY=VALUE) reaches the app's messaging service, as the host delivers a push. */
    public void push(String data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder(RuntimeEnvironment.getApplication().getPackageName() + "@fcm.googleapis.com");
        for (String pair : data.split("&")) {
            String[] kv = pair.split("=", 2);
            message.addData(kv[0], kv.length > 1 ? kv[1] : "");
        }
        messaging().onMessageReceived(message.build());
        idle();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** Taps the notification with this title: its intent is sent, and it goes if it cancels itself. */
    public void notification(String title) {
        for (android.service.notification.StatusBarNotification shown : shadowOf(notificationManager()).getActiveNotifications()) {
            Notification n = shown.getNotification();
            if (title.equals(title(n))) {
                try {
                    n.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                ShadowActivity below = current() == null ? null : shadowOf(current());
                while (below != null && below.getNextStartedActivityForResult() != null) {
                    // the host starts the notification's intent: no screen waits for its result
                }
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    notificationManager().cancel(shown.getTag(), shown.getId());
                }
                idle();
                return;
            }
        }
        throw new IllegalStateException("no notification '" + title + "'");
    }

    /**
     * The user switches airplane mode on or off: the network goes down (or comes back), and the host
     * tells the receivers that listen, each with the context that registered it, as a phone does.
     */
    public void airplane(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (on && connectivity.getActiveNetworkInfo() != null) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(on ? null : network);
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", on);
        for (org.robolectric.shadows.ShadowApplication.Wrapper r : shadowOf(app).getRegisteredReceivers()) {
            if (r.intentFilter.hasAction(intent.getAction())) {
                Context context = app;
                for (ActivityController<? extends Activity> c : stack) {
                    context = holds(c.get(), r.broadcastReceiver) || holds(r.broadcastReceiver, c.get()) ? c.get() : context;
                }
                r.broadcastReceiver.onReceive(context, intent);
            }
        }
        idle();
    }

    /**
     * Whether one of the app's objects keeps another in a field. The activities of this host share the
     * application's base context, so the activity that registered a receiver is told by the receiver
     * that it keeps (or the activity that an inner receiver belongs to).
     */
    private static boolean holds(Object owner, Object kept) {
        for (Class<?> c = owner.getClass(); c.getName().startsWith(RuntimeEnvironment.getApplication().getPackageName()); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.get(owner) == kept) {
                        return true;
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    /** The back key: the topmost dialog or popup that can take focus gets it first, else the activity. */
    public void back() {
        View topWindow = null;
        for (View root : windows()) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (!(params instanceof WindowManager.LayoutParams)
                    || (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                topWindow = root;
            }
        }
        Activity activity = current();
        if (topWindow != null && activity != null && topWindow != activity.getWindow().getDecorView()) {
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (activity != null) {
            activity.onBackPressed();
        }
        idle();
    }

    /** The user turns the device: an activity that does not handle the change is made anew, with its saved state. */
    public void rotate() {
        Configuration config = new Configuration(current().getResources().getConfiguration());
        config.orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        top().configurationChange(config);
        if (!current().getWindow().getDecorView().isAttachedToWindow()) {
            top().visible(); // the screen made anew is shown as the old one was
        }
        idle();
    }

    /** The current activity and the visible texts with their view ids. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("activity: ").append(a == null ? "(none)" : a.getClass().getName()).append('\n');
        for (View root : windows()) {
            out.append("window: ").append(root.getClass().getSimpleName()).append('\n');
            texts(root, out);
        }
        return out.toString();
    }

    /**
     * What else the user has seen since the last call: toasts, notifications posted, screens of other
     * apps that the app opened, and the files that the app wrote (path and size).
     */
    public String news() {
        StringBuilder out = new StringBuilder();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
            try {
                Field text = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                Object shown = text.get(Shadow.extract(toast));
                // a toast made with its own view shows the texts of that view
                out.append("toast: ").append(shown != null || toast.getView() == null ? shown : viewTexts(toast.getView())).append('\n');
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        toastsSeen = toasts.size();
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            if (!notified.contains(n)) {
                notified.add(n);
                out.append("notification: ").append(title(n)).append(": ")
                        .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
        }
        for (String opened : outside) {
            out.append(opened).append('\n');
        }
        outside.clear();
        Application app = RuntimeEnvironment.getApplication();
        // the app's own external files lie under the external storage on a device, apart from it in this host
        List<File> written = written(Environment.getExternalStorageDirectory());
        written.addAll(written(app.getExternalFilesDir(null)));
        for (File f : written) {
            Long size = f.length();
            if (!size.equals(files.put(f.getPath(), size))) {
                out.append("file: ").append(f.getPath()).append(" (").append(size).append(" bytes)\n");
            }
        }
        return out.toString();
    }

    private static List<File> written(File dir) {
        List<File> out = new ArrayList<>();
        File[] children = dir.listFiles();
        for (File f : children == null ? new File[0] : children) {
            if (f.isDirectory()) {
                out.addAll(written(f));
            } else {
                out.add(f);
            }
        }
        return out;
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView && pageTexts.get(view) != null) {
            out.append("  ").append(idName(view) == null ? "-" : idName(view)).append(": ").append(pageTexts.get(view).replace('\n', ' ')).append('\n');
        }
        if (view instanceof TextView && seen(view)) {
            String text = ((TextView) view).getText().toString().trim();
            CharSequence hint = ((TextView) view).getHint();
            if (!text.isEmpty() || hint != null) {
                out.append("  ").append(idName(view) == null ? "-" : idName(view)).append(": ")
                        .append(text.isEmpty() ? "[" + hint + "]" : text.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static String viewTexts(View view) {
        StringBuilder texts = new StringBuilder();
        for (View v : all(view)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.append(texts.length() > 0 ? " " : "").append(((TextView) v).getText());
            }
        }
        return texts.toString();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws every window at its place on the screen into target/&lt;folder&gt;/NN-name.png. */
    public File screenshot(String name) {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            return null;
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] at = new int[2];
        for (View root : roots) {
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        shots.mkdirs();
        File out = new File(shots, String.format("%02d-%s.png", ++step, name.replaceAll("[^A-Za-z0-9_-]", "_")));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /**
     * Runs one step: tap:ID_OR_TEXT, tap:ROW&gt;ID, type:ID=TEXT, choose:ID=ITEM, scroll:ID=TEXT,
     * swipe:ID=DIRECTION, pick:FILE, scan:TEXT, otp:ID=CONTACT, page:METHOD=ARG, link:URL,
     * push:KEY=VALUE&amp;..., notification:TITLE, airplane:on|off, back, relaunch, reboot, idle, wait:SECONDS.
     */
    public void perform(String step) {
        sync();
        String s = step.trim();
        int colon = s.indexOf(':');
        String verb = colon < 0 ? s : s.substring(0, colon);
        String arg = colon < 0 ? "" : s.substring(colon + 1);
        String[] kv = arg.split("=", 2);
        switch (verb) {
            case "tap": tap(arg); break;
            case "type": type(kv[0], kv[1]); break;
            case "choose": choose(kv[0], kv[1]); break;
            case "scroll": scroll(kv[0], kv[1]); break;
            case "swipe": swipe(kv[0], kv[1]); break;
            case "pick": pick(arg); break;
            case "scan": scan(arg); break;
            case "otp": otp(kv[0], kv[1]); break;
            case "page": page(kv[0], kv.length > 1 ? kv[1] : null); break;
            case "link": link(arg); break;
            case "push": push(arg); break;
            case "notification": notification(arg); break;
            case "back": back(); break;
            case "airplane": airplane(arg.equals("on")); break;
            case "rotate": rotate(); break;
            case "relaunch": relaunch(); break;
            case "reboot": reboot(); break;
            case "idle": idle(); break;
            case "wait": waitSeconds(Long.parseLong(arg)); break;
            default: throw new IllegalArgumentException("unknown step " + s);
        }
    }
}
