package com.britetor;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.britetor.models.FirebaseTokenRequestDTO;
import com.britetor.models.FirebaseTokenResponseDTO;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.service.NotificationService;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives push token updates and incoming messages.
 */
public class FCMService extends FirebaseMessagingService {
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @Override
    public void onNewToken(String token) {
        LogInstrumentation.d("FCM Token", token);
        SharedPreferencesUtil.setFirebaseToken(token);
        // A signed-in user's device is registered with the server under the new token.
        if (SharedPreferencesUtil.getUserId() != null) {
            taskService.sendFirebaseToken(HelperUtil.getHeader(), new FirebaseTokenRequestDTO(token)).enqueue(new Callback<FirebaseTokenResponseDTO>() {
                @Override
                public void onResponse(Call<FirebaseTokenResponseDTO> call, Response<FirebaseTokenResponseDTO> response) {
                    LogInstrumentation.d("FCM Token", "registered: " + response.code());
                }

                @Override
                public void onFailure(Call<FirebaseTokenResponseDTO> call, Throwable t) {
                    LogInstrumentation.d("FCM Token", "not registered: " + t.getMessage());
                }
            });
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        LogInstrumentation.d("Notification", "Notification recieved");
        Intent intent = new Intent(BritetorApp.getAppContext(), NotificationService.class);
        // RemoteMessage is Parcelable, so it can travel in the intent. The message is handled in
        // NotificationService's queued work, not in this callback.
        intent.putExtra("NOTIFICATION_MESSAGE", remoteMessage);
        NotificationService.enqueueWork(BritetorApp.getAppContext(), intent);

    }
}
