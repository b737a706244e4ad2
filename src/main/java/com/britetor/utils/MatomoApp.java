/*
 * Application class that sets up Matomo analytics and sends a fixed series of tracking calls for
 * each user action. At startup it turns on StrictMode VM checks with logging only, then records
 * the user ID and a one-off download event keyed by the APK checksum. getTracker builds one
 * tracker lazily and keeps it in mMatomoTracker, which setMatomoEvents also uses.
 */
package com.britetor.utils;

import android.os.StrictMode;

import com.britetor.BritetorApp;

import java.util.Date;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.DimensionQueue;
import org.matomo.sdk.extra.DownloadTracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

public class  MatomoApp extends MatomoApplication {

    private Tracker mMatomoTracker;
    private DimensionQueue mDimensionQueue;

    private static MatomoApp instance;


    @Override
    public void onCreate() {
        super.onCreate();

        // detectAll with penaltyLog only writes violations to the log and never stops the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

        onInitTracker();


    }

    private void onInitTracker() {
        getTracker().setUserId(SharedPreferencesUtil.getUserId());
        TrackHelper.track().download().identifier(new DownloadTracker.Extra.ApkChecksum(this)).with(getTracker());
        mDimensionQueue = new DimensionQueue(getTracker());
        // Custom dimension 0 is queued with a fixed value; the queue sends it along with later
        // tracking calls.
        mDimensionQueue.add(0, "test");
        getTracker().addTrackingCallback(new Tracker.TrackingCallback() {
            @Override
            public TrackMe onTrack(TrackMe trackMe) {
                return trackMe;
            }
        });


    }

    /**
     * Sends in order: a screen view, the role event, the category and action event, a parameters
     * event, an optional interaction and a download event. Logged-in students get a pipe-joined
     * string of user ID, an upper-cased label, the current date and "Android"; teachers get just
     * "Teacher".
     */
    public void setMatomoEvents(String activityName, String activityPath, String eventCategory,
                                String eventAction, String interactionName, String interactionContent) {
        mMatomoTracker = getTracker();
        TrackHelper.track().screen(activityPath).title(activityName).with(mMatomoTracker);

        if (SharedPreferencesUtil.getUserId() != null) {
            TrackHelper.track().event("Logged Person", SharedPreferencesUtil.isTeacherLogin() ? "Teacher" : "Student").with(mMatomoTracker);
        }
        TrackHelper.track().event(eventCategory, eventAction).with(mMatomoTracker);
        if (SharedPreferencesUtil.getUserId() != null) {
            TrackHelper.track().event("Parameters", !SharedPreferencesUtil.isTeacherLogin()
                    ? "Student|" + (SharedPreferencesUtil.getUserId() == null ? "Didn't Login" : SharedPreferencesUtil.getUserId())
                    + "|" + "acmebooks".toUpperCase() + "|" + new Date() + "|" + "Android"
                    : "Teacher").with(mMatomoTracker);
        }
        // Only an empty string skips the interaction; a null name is still sent.
        if (!"".equals(interactionName)) {
            TrackHelper.track().interaction(interactionName, interactionContent).with(mMatomoTracker);
        }
        TrackHelper.track().download().with(mMatomoTracker);


    }

    @Override
    public synchronized Tracker getTracker() {

        if (mMatomoTracker != null) return mMatomoTracker;
        if (mMatomoTracker == null) {
            mMatomoTracker = TrackerBuilder.createDefault("https://analytics.example/matomo.php", 7)
                    .build(Matomo.getInstance(BritetorApp.getAppContext()));
        }

        return mMatomoTracker;
    }


    @Override
    public TrackerBuilder onCreateTrackerConfig() {
        return TrackerBuilder.createDefault("https://analytics.example/matomo.php", 7);
    }
}
