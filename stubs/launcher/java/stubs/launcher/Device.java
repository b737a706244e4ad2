// Stand-in for the device (screen and touch) under Robolectric: starts the manifest's launcher activity,
// starts each activity the app asks for, taps, types, chooses, presses back, prints the screen and saves PNGs.
package stubs.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's part of a run: the activity stack, the windows on the screen, touch and keys. */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final File shots;
    private int step;

    /**
     * The device comes with its id, before any app runs on it, free storage, and animations off (the
     * developer option), so that an endless animation such as a loading shimmer does not keep it from
     * being idle.
     */
    public Device(File shots) {
        this.shots = shots;
        android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "5a1e0f3c9b7d2e41");
        android.animation.ValueAnimator.setDurationScale(0f);
        // 1 GiB free on the data partition (4 KiB blocks)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as the host's launcher does. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent, null);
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

    /** Starts an activity by its intent, as the host does when the app calls startActivity. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent, Integer requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                top().pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (stack.size() > 0) {
                top().stop();
            }
            stack.add(controller);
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
     * Waits until the app is idle: runs the main looper while background work (network, downloads)
     * still posts to it, then follows activity starts and finishes.
     */
    public void idle() {
        for (int round = 0; round < 20; round++) {
            settle();
            boolean changed = false;
            Application app = RuntimeEnvironment.getApplication();
            Activity current = current();
            ShadowActivity.IntentForResult forResult = current == null ? null : shadowOf(current).peekNextStartedActivityForResult();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && isActivity(next)) {
                Integer code = forResult != null && forResult.intent == next && forResult.requestCode >= 0 ? forResult.requestCode : null;
                start(next, code);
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
            // the app's clock moves with the real one, so short delays run as they would on a device
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /** Lets the given seconds pass on the app's clock (delayed tasks run), then waits until idle. */
    public void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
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
        c.pause().stop().destroy();
        Integer code = requestCodes.remove(finished);
        if (wasTop && !stack.isEmpty()) {
            Activity below = top().get();
            if (code != null) {
                shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            top().restart().start().resume();
        }
    }

    /** The root views of every window on the screen, the topmost last. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            all.removeIf(v -> !v.isShown());
            return all;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finds a shown view by id name or by its visible text, in the topmost window that has it. */
    public View find(String idOrText) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), idOrText);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalStateException("nothing shown is '" + idOrText + "'\n" + screen());
    }

    private View find(View view, String idOrText) {
        if (!view.isShown()) {
            return null;
        }
        if (idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) {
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

    /** Taps the view, or the nearest clickable view that holds it. */
    public void tap(String idOrText) {
        View v = find(idOrText);
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            target = (View) target.getParent();
        }
        // a touch reaches only a clickable, enabled view
        if (target != null && target.isClickable() && target.isEnabled()) {
            target.performClick();
        }
        idle();
    }

    public void type(String id, String text) {
        View v = find(id);
        ((EditText) v).setText(text);
        idle();
    }

    /** Chooses an item of a spinner or list by its position or text. */
    public void choose(String id, String item) {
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

    /** The back key: the topmost dialog or popup gets it first, else the activity. */
    public void back() {
        List<View> roots = windows();
        View topWindow = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        Activity activity = current();
        if (topWindow != null && activity != null && topWindow != activity.getWindow().getDecorView()) {
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (activity != null) {
            activity.onBackPressed();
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

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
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

    /** Runs one step: tap:ID_OR_TEXT, type:ID=TEXT, choose:ID=ITEM, back, idle, wait:SECONDS. */
    public void perform(String step) {
        String s = step.trim();
        if (s.startsWith("tap:")) {
            tap(s.substring(4));
        } else if (s.startsWith("type:")) {
            String[] kv = s.substring(5).split("=", 2);
            type(kv[0], kv[1]);
        } else if (s.startsWith("choose:")) {
            String[] kv = s.substring(7).split("=", 2);
            choose(kv[0], kv[1]);
        } else if (s.equals("back")) {
            back();
        } else if (s.equals("idle")) {
            idle();
        } else if (s.startsWith("wait:")) {
            waitSeconds(Long.parseLong(s.substring(5)));
        } else {
            throw new IllegalArgumentException("unknown step " + s);
        }
    }
}
