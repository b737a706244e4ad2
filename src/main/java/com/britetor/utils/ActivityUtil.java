/*
 * Helpers for starting activities, forcing a logout back to the login screen, and checking storage
 * permission.
 */
package com.britetor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.britetor.R;
import com.britetor.activity.LoginActivity;
import com.orhanobut.logger.Logger;

public class ActivityUtil {

    public static void openNewActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void forceLogout(Context context) {
        Logger.i("Logging out user.");
        ViewUtils.showToast(context, R.string.session_expiry_log_out);
        SharedPreferencesUtil.logout();
        // context is typed as Context here, so this picks the overload that does not call finish()
        // on the caller.
        openNewActivityAsOnlyActivity(context, new Intent(context, LoginActivity.class));
    }

    public static void openNewActivityAsOnlyActivity(Activity context, Intent intent) {
        // NEW_TASK with CLEAR_TASK starts the activity as the root of a fresh task with earlier
        // activities removed; finish() then ends the caller as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
    }

    public static void openNewActivityAsOnlyActivity(Context context, Intent intent) {
        // Clears the task and starts the activity without finishing the caller
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean checkStoragePermission(final Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On API levels above 32 the method returns true without any check.
        if (currentapiVersion <= 32) {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                // requestPermissions is asynchronous, so this re-check reports the state before
                // the user answers; the answer reaches the Activity's onRequestPermissionsResult
                // with request code 0. The cast requires context to be an Activity.
                return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
