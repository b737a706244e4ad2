/*
 * Receives push messages as work for a JobIntentService and acts on them by message type.
 * Depending on the type, it shows a notification, flags a forced update, starts, stops or runs
 * syncs, or logs the user out. onHandleWork pulls the RemoteMessage from the intent extra, and
 * executeMessage converts its data map to a Notification, picks the type and dispatches. The
 * nested enum and interfaces hold the click actions, app URL prefixes and type names that this
 * dispatch and NotificationActionService compare against. updateApp is a separate helper that
 * opens the app's store page.
 */
package com.britetor.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.activity.LoginActivity;
import com.britetor.models.Notification;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FirebaseNotificationUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.List;


public class NotificationService extends JobIntentService {

    /**
     * In updateApp, either of these package names counts as the Play Store being installed.
     */
    private static final String GooglePlayStorePackageNameOld = "com.google.market";
    private static final String GooglePlayStorePackageNameNew = "com.android.vending";

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        // Job id 1 identifies this service's work queue, and every enqueue for this class has to
        // use the same id.
        enqueueWork(context, NotificationService.class, 1, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Intents without the NOTIFICATION_MESSAGE extra are ignored.
        RemoteMessage message = intent.getParcelableExtra("NOTIFICATION_MESSAGE");
        if (message != null) {
            executeMessage(message);
        }
    }


    public enum ClickAction {
        OPEN_INBOX,
        LAUNCH_CONTENT_IF_AVAILABLE,
        OPEN_WEB_LINK,
        OPEN_HOMESCREEN_ACTIVITY;
    }

    /**
     * LAUNCH_CONTENT also serves as the intent action that NotificationActionService matches.
     * STORE and CART are the URL prefixes that the web-URL case filters by user type.
     */
    public interface NotificatonPathPrefixes {

        String BASE_URL = "app://learn-app.example/";

        String LAUNCH_CONTENT = BASE_URL + "launch_content";
        String STORE = BASE_URL + "store";
        String CART = BASE_URL + "cart";
        String BOOKSHELF = BASE_URL + "bookshelf";
        String WEBLINK = BASE_URL + "weblink";

    }

    public interface MessageType {

        String SIMPLE_MESSAGE = "SIMPLE_MESSAGE";
        String SIMPLE = "SIMPLE";
        String SYNC_INBOX = "SYNC_INBOX";
        String SYNC_USAGES = "SYNC_USAGES";
        String FORCE_APP_UPDATE = "FORCE_APP_UPDATE";

        String MESSAGE_RECALL = "MESSAGE_RECALL";
        String OPEN_WEB_URL = "OPEN_WEB_URL";

        String START_DATA_SYNC = "START_DATA_SYNC";
        String STOP_DATA_SYNC = "STOP_DATA_SYNC";
        String SYNC_ALL = "SYNC_ALL";

        String LOGOUT = "LOGOUT";
        String ACCEPT_POLICY_CHANGES = "ACCEPT_POLICY_CHANGES";
    }


    public void executeMessage(RemoteMessage message) {

        Gson gson = new Gson();
        // Round-trips the data map through JSON so that Gson can fill Notification's fields by
        // key. Keys with no matching field are dropped.
        Notification notification = gson.fromJson(gson.toJson(message.getData()), Notification.class);
        // messageType takes precedence over cd_notification_type, and when both are null nothing
        // happens.
        String messageType = notification.getMessageType() != null ? notification.getMessageType() :
                notification.getCd_notification_type();
        if (messageType != null)
            switch (messageType.toUpperCase()) {

                case MessageType.SIMPLE:
                case MessageType.SIMPLE_MESSAGE:
                    FirebaseNotificationUtil.showNotification(notification);
                    break;

                case MessageType.FORCE_APP_UPDATE:
                    // Only records the request in preferences; nothing in this method shows an
                    // update screen.
                    SharedPreferencesUtil.setRequestForceUpdate(true);
                    break;

                case MessageType.OPEN_WEB_URL: {

                    // Without a click action, the notification is always shown. With one, it can
                    // only be shown for "NONE", or for "OPEN_URL" with a URL present; any other
                    // value breaks out silently.
                    if (notification.getClickAction() != null) {

                        if((notification.getClickAction().equals("NONE") ||
                                (notification.getClickAction().equals("OPEN_URL") && notification.getUrl() != null))
                                ) {

                            // Store and cart links are only shown to retail users
                            if( notification.getUrl() != null &&
                                    ((notification.getUrl().startsWith(NotificatonPathPrefixes.STORE) ||
                                        notification.getUrl().startsWith(NotificatonPathPrefixes.CART)) &&
                                        (SharedPreferencesUtil.getUserObject() != null &&
                                                !SharedPreferencesUtil.getUserObject() .isRetail()) )) {
                                     // This break leaves the whole switch without showing
                                     // anything. When no user object is stored, the link is shown.
                                     // Example: click action "OPEN_URL" with a URL starting with
                                     // the store prefix shows nothing for a non-retail user, while
                                     // the same message for a retail user is shown.
                                     break;
                                }

                            FirebaseNotificationUtil.showNotification(notification);
                        }
                        else {
                            break;
                        }

                    }
                    else {
                        FirebaseNotificationUtil.showNotification(notification);
                    }

                    break;
                }
                case MessageType.SYNC_USAGES:
                    SyncUtils.performSyncUsagesOnDemand();

                    break;

                case MessageType.START_DATA_SYNC: {
                    LogInstrumentation.d("SYNC", "starting data sync");
                    BritetorApp app = BritetorApp.getInstance();
                    // Each start request reaches SyncService's onStart, which re-registers its
                    // pending-row observers.
                    app.startService(new Intent(BritetorApp.getInstance(), SyncService.class));
                    break;
                }
                case MessageType.STOP_DATA_SYNC: {
                    LogInstrumentation.d("SYNC", "stopping data sync");
                    BritetorApp app = BritetorApp.getInstance();
                    // Stopping destroys the service, which ends its lifecycle and so detaches the
                    // LiveData observers it owns.
                    app.stopService(new Intent(BritetorApp.getInstance(), SyncService.class));
                    break;
                }
                case MessageType.SYNC_ALL: {
                    SyncUtils.performSyncAll();
                    break;
                }

                case MessageType.LOGOUT: {
                    // Preferences are cleared whether or not the app is visible. LoginActivity
                    // replaces the task only when the app is in the foreground.
                    SharedPreferencesUtil.logout();
                    if(isAppOnForeground(BritetorApp.getAppContext())) {
                        ActivityUtil.openNewActivityAsOnlyActivity(BritetorApp.getAppContext(),
                                new Intent(this, LoginActivity.class));
                    }
                    Logger.d("SYNC", "logging out");
                    break;
                }
            }
    }

    /**
     * Returns true only when some running process has exactly the package name as its name and
     * foreground importance. A null process list counts as background, and a separately named
     * process of the app does not match.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public void updateApp() {

        String text = BritetorApp.getAppContext().getPackageName();
        List<PackageInfo> pkgInfoList = BritetorApp.getAppContext().getPackageManager()
                .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        boolean googlePlayStoreInstalled = false;
        Intent intent;

        for (PackageInfo info : pkgInfoList) {
            if (info.packageName.equals(GooglePlayStorePackageNameOld)
                    || (info.packageName.equals(GooglePlayStorePackageNameNew))) {
                googlePlayStoreInstalled = true;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + text));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BritetorApp.getInstance().startActivity(intent);
                break;
            }
        }

        if (!googlePlayStoreInstalled) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + text));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BritetorApp.getInstance().startActivity(intent);
        }
    }
}
