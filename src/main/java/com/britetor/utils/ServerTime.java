/*
 * Keeps an estimate of server time that survives clock changes on the device. One fetch stores the
 * server time in milliseconds together with the elapsedRealtime value at that moment. Later reads
 * add the time that has passed since then. When nothing valid is stored, getTimeMillis falls back
 * to the device clock.
 */
package com.britetor.utils;

import android.os.SystemClock;

import com.britetor.BritetorApp;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerTime {

    public static String KEY_CACHED_SERVER_TIME = "KEY_CACHED_SERVER_TIME";
    public static String KEY_CACHED_DEVICE_UP_TIME = "KEY_CACHED_DEVICE_UP_TIME";

    private static  String TAG = ServerTime.class.getSimpleName();

    /**
     * Skips the network call when a valid cache exists. The body must be a plain number of
     * seconds; a body that cannot be parsed is logged and nothing is cached.
     */
    public static void initialize() {
        if (isCached()) {
            Logger.d("ServerTime cached");
            return;
        }
        Call<ResponseBody> call = DownloadUtil.taskService.getServerTime(HelperUtil.getHeader());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful() && response.body()!= null) {
                    try {
                        String time = response.body().string();
                        cacheServerTime(Long.parseLong(time));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d(t.getMessage());
            }
        });
    }

    public static boolean isCached() {
        // elapsedRealtime restarts at boot, so after a reboot it is usually below the stored value
        // and the cache counts as stale.
        boolean deviceUpTime = SystemClock.elapsedRealtime() > getCachedDeviceUpTime();
        boolean serverTime = BritetorApp.getSharedPreferences().getLong(KEY_CACHED_SERVER_TIME, 0) != 0;

        return deviceUpTime && serverTime;
    }

    public static void clearCache(){
        LogInstrumentation.d(ServerTime.TAG, "clearCache: done");
        // Writing zero for both keys makes isCached false until the next successful fetch.
        cacheServerTime(0);
        cacheDeviceUpTime(0);
    }

    private static void cacheServerTime(long timeInSecond) {
        LogInstrumentation.d(ServerTime.TAG, "cacheServerTime: "+timeInSecond);
        // Stored in milliseconds, and the uptime is taken right after, so the two values describe
        // the same moment.
        BritetorApp.getSharedPreferences().edit().putLong(KEY_CACHED_SERVER_TIME, timeInSecond * 1000).apply();
        cacheDeviceUpTime(SystemClock.elapsedRealtime());
    }

    private static void cacheDeviceUpTime(long timeInMillis) {
        BritetorApp.getSharedPreferences().edit().putLong(KEY_CACHED_DEVICE_UP_TIME, timeInMillis).apply();
    }

    private static long getCachedServerTime() {
        return BritetorApp.getSharedPreferences().getLong(KEY_CACHED_SERVER_TIME, 0);
    }

    private static long getCachedDeviceUpTime() {
        return BritetorApp.getSharedPreferences().getLong(KEY_CACHED_DEVICE_UP_TIME, 0);
    }

    public static long getTimeMillis() {
        if (isCached()) {
            // With server time 1,000 s stored as 1,000,000 ms at uptime 50,000 ms, a read at
            // uptime 65,000 ms returns 1,015,000 ms.
            return getCachedServerTime() + SystemClock.elapsedRealtime() - getCachedDeviceUpTime();
        } else {
            Logger.e("Server time not available"); //This ensures to use current time in-case of anything going wrong, hence not affecting the flow.
            return System.currentTimeMillis();
        }
    }
}
