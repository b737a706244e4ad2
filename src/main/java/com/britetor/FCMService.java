/*
 * Handles Firebase Cloud Messaging callbacks. A new token is logged and saved through
 * SharedPreferencesUtil. Each incoming message is put into an intent under NOTIFICATION_MESSAGE
 * and queued to NotificationService.
 */
package com.britetor;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.service.NotificationService;
import com.britetor.utils.SharedPreferencesUtil;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class FCMService extends FirebaseMessagingService {
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @Override
    public void onNewToken(String token) {
        LogInstrumentation.d("FCM Token", token);
        SharedPreferencesUtil.setFirebaseToken(token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        LogInstrumentation.d("Notification", "Notification recieved");
        Intent intent = new Intent(BritetorApp.getAppContext(), NotificationService.class);
        // RemoteMessage is Parcelable, so the whole message travels in the intent extra.
        intent.putExtra("NOTIFICATION_MESSAGE", remoteMessage);
        NotificationService.enqueueWork(BritetorApp.getAppContext(), intent);

    }
}
