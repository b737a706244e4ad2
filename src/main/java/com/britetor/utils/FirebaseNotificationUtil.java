/*
 * Turns a pushed message model into a system notification and decides what opens when the user
 * taps it. showNotification gets the app context and asks getNotificationIntent for a target
 * intent. It then registers the channel on Android O and later, picks title and body from either
 * the plain fields or the cd_ fields, and optionally swaps in a downloaded picture before posting.
 * getNotificationIntent routes on the click action, then on the cd module or a deep-link prefix,
 * and uses getQueryParams to pull product, coupon or url values out of a link. A null intent
 * leaves the notification with no tap action.
 */
package com.britetor.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.K12HomeWorkPageActivity;
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.activity.LiveClassesPageActivity;
import com.britetor.activity.NotificationActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.models.Notification;
import com.britetor.models.UserObject;
import com.britetor.service.NotificationActionService;
import com.britetor.utils.GlobalConstants.Keys;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FirebaseNotificationUtil {

    /**
     * When the message carries a body image, call this off the main thread: the Picasso get()
     * below loads synchronously, and Picasso refuses that call on the main thread.
     */
    public static void showNotification(Notification notification) {
        Context context = BritetorApp.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The intent is resolved before building so that a null result can simply skip
        // setContentIntent further down.
        Intent notificationIntent = getNotificationIntent(context, notification);
        //Build channel for notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This ID must stay equal to the channel ID given to the builder below, because on O
            // and later a notification posted to a channel that does not exist is not shown.
            // Creating an existing channel again does not reset the importance the user chose.
            String id = "mylestone_notification_01";
            String name = "mylestone_notification";
            String description = "This is my channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }

        String cdBody;
        String cdTitle;
        // A null title marks the alternate payload form, where title and body come from the cd_
        // fields; otherwise the plain title and body are used.
        if (notification.getTitle() == null) {
            cdBody = notification.getCd_body();
            cdTitle = notification.getCd_title();
        } else {
            cdBody = notification.getBody();
            cdTitle = notification.getTitle();
        }
        // The web URL is shown as its own paragraph after two line breaks, so body "New test" with
        // URL u displays as "New test", a blank line, then u.
        if(notification.getCd_web_url() != null) {
            cdBody += "\n" +
                    "\n" + notification.getCd_web_url();
        }
        //Notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "mylestone_notification_01")
                .setSmallIcon(R.drawable.app_logo)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.app_logo))
                .setColor(context.getResources().getColor(R.color.theme_color))
                .setContentTitle(cdTitle)
                .setContentText(cdBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(cdBody))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE);


        // The big-picture style replaces the big-text style set on the builder, so with an image
        // the expanded view shows the picture instead of the full body. An IOException from the
        // download is swallowed and the text-only notification is still posted.
        try {
            if (StringUtils.isNotEmpty(notification.getBodyImageUrl())) {
                // The image is cropped from its center to 200 by 100 pixels before it is attached.
                Bitmap bmImage = Picasso.get().load(notification.getBodyImageUrl()).resize(200, 100).centerCrop().get();
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmImage));
            }
        } catch (IOException unused) {
        }
        if (notificationIntent != null) {
            // Both candidate PendingIntents use request code 0 with FLAG_UPDATE_CURRENT. A later
            // notification whose intent matches an earlier one in action, data and component
            // therefore overwrites the extras the earlier tap delivers. FLAG_ONE_SHOT lets each be
            // sent once, and apps targeting API 31 or later must set a mutability flag such as
            // FLAG_IMMUTABLE.
            PendingIntent activity = PendingIntent.getActivity(context, 0, notificationIntent,  PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Only an intent whose explicit component class name contains "Service", as in the
            // launch_content route to NotificationActionService, is sent with getService. VIEW
            // intents have no component and, like every activity target, use the activity
            // PendingIntent.
            builder.setContentIntent(notificationIntent.getComponent() != null && notificationIntent.getComponent().getClassName().contains("Service") ? PendingIntent.getService(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            ) : activity);
        }

        // Auto-cancel removes the notification from the shade once it is tapped.
        builder.setAutoCancel(true);
        android.app.Notification mNotification = builder.build();
        mNotification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
        // The ID is whole seconds since the epoch, wrapped into int range; for example 1,234,567
        // ms gives ID 1234. Two notifications posted within the same second share an ID, so the
        // second replaces the first.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        notificationManager.notify(notificationId, builder.build());

    }

    /**
     * Returns the intent a tap should fire, or null for no tap action. Without a click action,
     * cd_module decides first, and known modules open their screen with the module name and an ID
     * as extras. Otherwise cd_web_url is matched by prefix in the order written, so a new prefix
     * must not be shadowed by an earlier, shorter one. With click action OPEN_URL, only the url
     * field is routed.
     */
    private static Intent getNotificationIntent(Context context, Notification notification) {
        Intent cartIntent;
        // Read once here but consulted only by the two cart routes.
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        if (notification.getClickAction() == null) {
            // Module names compare case-insensitively, so "Live_Classes" would also match
            // live_classes below.
            if (notification.getCd_module() != null &&
                    (notification.getCd_module().equalsIgnoreCase("assessments_online") || notification.getCd_module().equalsIgnoreCase("assessments_pen_and_paper"))) {
                cartIntent = new Intent(context, K12TestsPageActivity.class);
                cartIntent.putExtra("NOTIFICATION_LAUNCH_MODULE", notification.getCd_module());
                cartIntent.putExtra("NOTIFICATION_LAUNCH_PUB_ID", notification.getCd_metadata_published_id());
                return cartIntent;
            } else if (notification.getCd_module() != null && (notification.getCd_module().equalsIgnoreCase("homework_quiz") || notification.getCd_module().equalsIgnoreCase("homework_assignment"))) {
                cartIntent = new Intent(context, K12HomeWorkPageActivity.class);
                cartIntent.putExtra("NOTIFICATION_LAUNCH_MODULE", notification.getCd_module());
                cartIntent.putExtra("NOTIFICATION_LAUNCH_PUB_ID", notification.getCd_metadata_published_id());
                return cartIntent;
            } else if (notification.getCd_module() != null && notification.getCd_module().equalsIgnoreCase("live_classes")) {
                cartIntent = new Intent(context, LiveClassesPageActivity.class);
                cartIntent.putExtra("NOTIFICATION_LAUNCH_MODULE", notification.getCd_module());
                // Unlike the assessment and homework routes, this one sends the metadata ID, not
                // the published ID, under the same extra key.
                cartIntent.putExtra("NOTIFICATION_LAUNCH_PUB_ID", notification.getCd_metadata_id());
                return cartIntent;
            } else if (notification.getCd_module() != null && notification.getCd_module().equalsIgnoreCase("notifications")) {
                cartIntent = new Intent(context, NotificationActivity.class);
                cartIntent.putExtra("NOTIFICATION_LAUNCH_MODULE", notification.getCd_module());
                cartIntent.putExtra("NOTIFICATION_LAUNCH_PUB_ID", notification.getCd_metadata_id());
                return cartIntent;
            } else if (notification.getCd_module() !=null && notification.getCd_module().equalsIgnoreCase("buy_subscription")) {
                // The literal keys "product_id" and "coupon_code" equal Keys.PRODUCT_ID and
                // Keys.COUPON_CODE, so SubscribeActivity reads the same keys as from a cart link.
                cartIntent = new Intent(context, SubscribeActivity.class);
                cartIntent.putExtra("NOTIFICATION_LAUNCH_MODULE", notification.getCd_module());
                cartIntent.putExtra("CLASS_TAG_GUID", notification.getCd_metadata_grade_guid());
                cartIntent.putExtra("product_id", notification.getCd_metadata_subscription_id());
                cartIntent.putExtra("coupon_code",notification.getCd_metadata_coupon_code());
                return cartIntent;
            } else if (notification.getCd_web_url() == null) {
                cartIntent = new Intent(context, HomePageActivity.class);
                cartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return cartIntent;
            } else if (notification.getCd_web_url().startsWith("app://learn-app.example/bookshelf")) {
                cartIntent = new Intent(context, HomePageActivity.class);
            } else if (notification.getCd_web_url().startsWith("app://learn-app.example/launch_content")) {
                // Everything after the first "url=" is kept verbatim, including any further &
                // parameters; for example a link ending in launch_content?url=a/b.html yields
                // a/b.html.
                String contentUrl = notification.getCd_web_url().substring(notification.getCd_web_url().indexOf("url=") + 4);
                cartIntent = new Intent(context, NotificationActionService.class).setAction("app://learn-app.example/launch_content");
                cartIntent.putExtra(Keys.URL, contentUrl);
                return cartIntent;
            } else if (notification.getCd_web_url().startsWith("app://learn-app.example/store")) {
                cartIntent = new Intent(context, SubscribeActivity.class);
            } else if (notification.getCd_web_url().startsWith("app://learn-app.example/cart")) {
                Map<String, String> queryParams = getQueryParams(notification.getCd_web_url());
                // Cart links open only for a signed-in retail user; for anyone else no tap action
                // is attached.
                if (userObject == null || !userObject.isRetail()) {
                    return null;
                }
                cartIntent = new Intent(context, SubscribeActivity.class);
                cartIntent.putExtra(Keys.PRODUCT_ID, queryParams.get(Keys.PRODUCT_ID));
                cartIntent.putExtra(Keys.COUPON_CODE, queryParams.get(Keys.COUPON_CODE));
            } else if (notification.getCd_web_url().startsWith("app://learn-app.example/weblink")) {
                Map<String, String> queryParams = getQueryParams(notification.getCd_web_url());
                // The address opened is the url query value, not the link itself; a weblink
                // without that value gets no tap action.
                if (queryParams.get(Keys.URL) == null) {
                    return null;
                }
                cartIntent = new Intent("android.intent.action.VIEW");
                cartIntent.setData(Uri.parse(queryParams.get(Keys.URL)));
            } else if (!notification.getCd_web_url().equalsIgnoreCase("")) {
                cartIntent = new Intent("android.intent.action.VIEW");
                cartIntent.setData(Uri.parse(notification.getCd_web_url()));
                return cartIntent;
            } else {
                cartIntent = new Intent(context, HomePageActivity.class);
                cartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            return cartIntent;
        } else {
            // Only OPEN_URL is routed here. This path has no module routing, no empty-string
            // fallback and no generic VIEW for unknown links, so those all end in null.
            if (notification.getClickAction().equals("OPEN_URL")) {
                if (notification.getUrl().startsWith("app://learn-app.example/bookshelf")) {
                    cartIntent = new Intent(context, HomePageActivity.class);
                    return cartIntent;
                } else if (notification.getUrl().startsWith("app://learn-app.example/launch_content")) {
                    String contentUrl = notification.getUrl().substring(notification.getUrl().indexOf("url=") + 4);
                    cartIntent = new Intent(context, NotificationActionService.class).setAction("app://learn-app.example/launch_content");
                    cartIntent.putExtra(Keys.URL, contentUrl);
                    return cartIntent;
                } else if (notification.getUrl().startsWith("app://learn-app.example/store")) {
                    cartIntent = new Intent(context, SubscribeActivity.class);
                    return cartIntent;
                } else if (notification.getUrl().startsWith("app://learn-app.example/cart")) {
                    Map<String, String> queryParams3 = getQueryParams(notification.getUrl());
                    // Same retail-user rule as the cart route for cd_web_url.
                    if (userObject == null || !userObject.isRetail()) {
                        return null;
                    }
                    cartIntent = new Intent(context, SubscribeActivity.class);
                    cartIntent.putExtra(Keys.PRODUCT_ID, queryParams3.get(Keys.PRODUCT_ID));
                    cartIntent.putExtra(Keys.COUPON_CODE, queryParams3.get(Keys.COUPON_CODE));
                    return cartIntent;
                } else if (notification.getUrl().startsWith("app://learn-app.example/weblink")) {
                    Map<String, String> queryParams = getQueryParams(notification.getUrl());
                    if (queryParams.get(Keys.URL) == null) {
                        return null;
                    }
                    cartIntent = new Intent("android.intent.action.VIEW");
                    cartIntent.setData(Uri.parse(queryParams.get(Keys.URL)));
                    return cartIntent;
                }
            }
            // Reached for any click action other than OPEN_URL and for any url that matches none
            // of the prefixes.
            return null;
        }
    }


    /**
     * Splits the text after the first '?' into pairs on & and =; for example
     * cart?product_id=42&coupon_code=SAVE gives product_id 42 and coupon_code SAVE. Values are not
     * URL-decoded, a repeated name keeps its last value, and with no '?' the whole string is
     * parsed.
     */
    private static Map<String, String> getQueryParams(String url) {
        Map<String, String> map = new HashMap<>();
        try {
            for (String str : url.substring(url.indexOf('?') + 1).split("&")) {
                // Only the text between the first and second = is kept as the value. A pair with
                // no value, such as "x" or "x=", throws here; the catch ends parsing, and pairs
                // read before it stay in the map.
                map.put(str.split("=")[0], str.split("=")[1]);
            }
        } catch (Exception unused) {
        }
        return map;
    }
}
