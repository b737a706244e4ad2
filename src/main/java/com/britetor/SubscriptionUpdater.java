/*
 * Fetches the user's subscription status in the background and stores it in preferences.
 * updateSubscriptionStatus builds the call with the shared request header, logs the URL and
 * enqueues it. A 401 forces a logout, and a successful response with a body is saved through
 * SharedPreferencesUtil. Other statuses, an empty body and network failures change nothing.
 */
package com.britetor;

import android.content.Context;

import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionUpdater {

  /**
   * Taken once from RetrofitSingleton when the class initializes, then shared by every call.
   */
  private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

  public static void updateSubscriptionStatus(Context context) {

    Call<SubscriptionStatusResponseDTO> call =
      taskService.getSubscriptionStatus(HelperUtil.getHeader());
    Logger.i("Making api request to portal....");
    Logger.i(call.request().url().toString());
    call.enqueue(new Callback<SubscriptionStatusResponseDTO>() {
      @Override
      public void onResponse(Call<SubscriptionStatusResponseDTO> call,
                             Response<SubscriptionStatusResponseDTO> response) {

        Logger.i("Data received with response code: " + response.code());
        // 401 is checked first, so an expired session logs the user out instead of being silently
        // ignored as a non-success status.
        if (response.code() == 401) {
          ActivityUtil.forceLogout(context);
          return;
        }

        if (response.isSuccessful()) {
          if (response.body() == null) return;
          SubscriptionStatusResponseDTO responseDTO = response.body();
          SharedPreferencesUtil.setSubscriptionStatus(responseDTO);
        }
      }

      @Override
      public void onFailure(Call<SubscriptionStatusResponseDTO> call, Throwable t) {
      }
    });
  }
}
