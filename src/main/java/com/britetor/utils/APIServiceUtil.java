/*
 * Starts asynchronous calls to the backend through the shared Retrofit endpoints and hands each
 * response to the caller's Callback. Every request carries the header from HelperUtil.getHeader().
 */
package com.britetor.utils;

import android.content.Context;

import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class APIServiceUtil {
    /**
     * Resolved once when the class is first loaded, so every call here goes through the same
     * endpoint instance from RetrofitSingleton.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    public static void downloadStudentWiseData(Context context, Callback<ResponseBody> callBack) {
        Call<ResponseBody> responseBodyCall;
        // The grade sent is the one last saved in SharedPreferencesUtil, turned into a string;
        // enqueue returns at once and the result arrives on the callback.
        responseBodyCall = APIServiceUtil.taskService.getStudentWiseAttendanceOverview(HelperUtil.getHeader(),
                String.valueOf(SharedPreferencesUtil.getSelectedAttendGrade()));
        responseBodyCall.enqueue(callBack);
    }

    public static void fetchCertificates(Context context, Callback<ResponseBody> callBack) {
        Call<ResponseBody> responseBodyCall;
        // With no network the callback's onFailure is invoked right away, without a request
        // being made.
        if (HelperUtil.isNetworkAvailable()) {
            responseBodyCall = APIServiceUtil.taskService.getCertificates(HelperUtil.getHeader());
            Logger.i("Making API request to portal....");
            Logger.i(responseBodyCall.request().url().toString());
            responseBodyCall.enqueue(callBack);
        } else {
            Logger.i("Internet not available.");
            callBack.onFailure(APIServiceUtil.taskService.getCertificates(HelperUtil.getHeader()),
                    new IOException("Internet not available."));
        }

    }

}
