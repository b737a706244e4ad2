/*
 * Shows dialogs that send the user to the device's wireless settings, and reacts to airplane-mode
 * broadcasts by showing one of them when the mode turns on. The two static dialog builders follow
 * the same steps: inflate a layout chosen by isModeOn, wire the OK button to openWifiSettings,
 * give the window a transparent background, and show it unless the activity is finishing.
 * toDisableAirplaneModeDialog also keeps its dialog in a static field, so a newer prompt replaces
 * an older one.
 */
package com.britetor.reciever;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.britetor.R;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.logging.Logger;

public class AeroPlaneModeConnectivityReceiver extends BroadcastReceiver {

    private Logger logger = Logger.getLogger(AeroPlaneModeConnectivityReceiver.class.toString());

    /**
     * Holds the dialog from the most recent toDisableAirplaneModeDialog call, so the next call can
     * dismiss it before building another, and its OK listener dismisses through this field.
     */
    public static AlertDialog create;

    /**
     * Inflates enable_airplane_mode_dialog when isModeOn is true and aeroplane_mode_dialog
     * otherwise, which is the opposite pairing to toDisableAirplaneModeDialog. It keeps no
     * reference, so each call shows its own dialog regardless of earlier ones.
     */
    public static AlertDialog disableWifiDialog( Context context, boolean isModeOn) {
        final Context contex = context;
        View promptsView = null;
        if(isModeOn){
            promptsView = LayoutInflater.from(contex).inflate(R.layout.enable_airplane_mode_dialog, null);
        } else {
            promptsView  = LayoutInflater.from(contex).inflate(R.layout.aeroplane_mode_dialog, null);
        }


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contex);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(true);

        final AlertDialog alertDialog = alertDialogBuilder.create();


        // OK opens the wireless settings screen with the context passed in, then closes this
        // dialog.
        promptsView.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWifiSettings(contex);
                alertDialog.dismiss();
            }
        });


        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The context is cast to Activity, so callers must pass one. When the activity is
        // finishing, the dialog is still built and returned but not shown.
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    public static AlertDialog toDisableAirplaneModeDialog(Context context, boolean isModeOn) {
        final Context contex = context;

        // Dismissing the previous prompt before the static reference is overwritten keeps only the
        // newest one on screen.
        if(create != null) {
            create.dismiss();
        }

        View promptsView = null;
        if(isModeOn){
            promptsView  = LayoutInflater.from(contex).inflate(R.layout.aeroplane_mode_dialog, null);
        } else {
            promptsView = LayoutInflater.from(contex).inflate(R.layout.enable_airplane_mode_dialog, null);
        }


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contex);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(true);

        create = alertDialogBuilder.create();


        promptsView.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWifiSettings(contex);
                create.dismiss();
            }
        });


        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (!((Activity) context).isFinishing()) {
            create.show();
        }
        return  create;
    }

    /**
     * Falls back from the wireless settings screen to the top-level settings screen when no
     * activity handles the first intent. If neither resolves, both failures are logged and nothing
     * opens.
     */
    public static void openWifiSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException ex) {
            LogInstrumentation.e("aero", "Exception", ex);
            try {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException e) {
                LogInstrumentation.e("aero", "Exception", e);
            }
        }
    }

    /**
     * Reads the global AIRPLANE_MODE_ON flag and treats a missing value as 0, so any nonzero value
     * means on.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        logger.info("Aeroplane mode change detected");
        try {
            String action = intent.getAction();

            // Only the turn-on transition produces a prompt. A broadcast where the mode is now off
            // does nothing.
            if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
                // Turned on during a test: the prompt asks to turn it off again.
                if (isAirplaneModeOn(context)) {
                    toDisableAirplaneModeDialog(context, true);
                }
            }
            else if( action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){

            }

        }catch (Exception e){
            // Any exception while handling the broadcast, such as a null action, is logged and
            // swallowed, so onReceive returns normally.
            LogInstrumentation.e("Aeroplane", "Failed to handle broadcast", e);
        }

    }
}
