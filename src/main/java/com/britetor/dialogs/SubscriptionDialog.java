/*
 * Builds the licence pop-up from values handed to newInstance, which are kept in plain fields
 * rather than fragment arguments, so an instance rebuilt by the system has no context and closes
 * itself in onCreate. onCreateView wires two buttons: continue closes the dialog and, for TRIAL
 * only, grants access through the callback; the second button either starts the trial or opens
 * SubscribeActivity. The trial path is a chain of two Retrofit calls, startTrial then
 * refreshSubscriptionStatus, and the second writes the new status into SharedPreferencesUtil
 * before deciding on isSubscribed. The optional callback is null-checked at each use.
 */
package com.britetor.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.britetor.R;
import com.britetor.activity.SubscribeActivity;
import com.britetor.databinding.FragmentSubscriptionDialogBinding;
import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Licence pop-up shown by SubscriptionUtil when access is not granted. It shows the computed
 * message; a retail user can start the free trial (NEW) or go to the subscribe screen. Access is
 * passed on (isSubscribed) only for a running trial, or once the server reports the new trial.
 */
public class SubscriptionDialog extends DialogFragment {

    /**
     * isSubscribed is called when access is granted; onOpenDialog and onDismiss follow the
     * dialog's showing and closing.
     */
    public interface ICallback {
        void isSubscribed();

        void onDismiss();

        void onOpenDialog();
    }

    /**
     * Held directly, not in the arguments Bundle; it is used for toasts, starting
     * SubscribeActivity and forced logout, and stays null after a system recreation.
     */
    private Context context;
    private Constants.SubscriptionStatus subscriptionStatus;
    private String subscriptionMessage;
    /**
     * May be null: SubscriptionUtil.checkBookAccess shows the dialog without a callback.
     */
    private ICallback callback;
    /**
     * Taken once per dialog from the shared Retrofit instance; both server calls of the trial path
     * go through it.
     */
    private final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * The four values are set straight on the new instance, so they live only as long as this
     * object; onCreate relies on context being null to spot an instance rebuilt without them.
     */
    public static SubscriptionDialog newInstance(Context context, Constants.SubscriptionStatus subscriptionStatus,
                                                 String subscriptionMessage, ICallback callback) {
        SubscriptionDialog dialog = new SubscriptionDialog();
        dialog.context = context;
        dialog.subscriptionStatus = subscriptionStatus;
        dialog.subscriptionMessage = subscriptionMessage;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment's style must be chosen before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
        if (context == null) {
            // Recreated by the system without its arguments: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSubscriptionDialogBinding binding = FragmentSubscriptionDialogBinding.inflate(inflater, container, false);
        binding.messageText.setText(subscriptionMessage);
        binding.messageText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        binding.continueButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        binding.subscriptionButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        // Computed once and captured by both click listeners, so the status given to newInstance
        // fixes the buttons for the dialog's life; e.g. NEW gives an ok button that grants nothing
        // and a start free trial button.
        boolean isTrial = subscriptionStatus == Constants.SubscriptionStatus.TRIAL;
        boolean isNew = subscriptionStatus == Constants.SubscriptionStatus.NEW;
        binding.continueButton.setText(isTrial ? R.string.continue_with_trial : R.string.ok);
        binding.continueButton.setOnClickListener(v -> {
            dismiss();
            // Only a trial with days left goes on to the content.
            if (isTrial && callback != null) {
                callback.isSubscribed();
            }
        });
        // Trials and purchases are for retail (mobile number) users only.
        binding.subscriptionButton.setVisibility(SharedPreferencesUtil.isMobileNoLogin() ? View.VISIBLE : View.GONE);
        binding.subscriptionButton.setText(isNew ? R.string.yes_start_free_trail : R.string.subscribe);
        binding.subscriptionButton.setOnClickListener(v -> {
            // Checked before either branch, so offline neither the trial request nor the subscribe
            // screen starts, and the dialog stays open.
            if (!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(context, R.string.check_your_internet);
            } else if (isNew) {
                // Disabled so further taps cannot send a second trial request while the first is
                // running.
                binding.subscriptionButton.setEnabled(false);
                startTrial();
            } else {
                // Closes before opening the subscribe screen; no access is passed on from this
                // branch.
                dismiss();
                ActivityUtil.openNewActivity(context, new Intent(context, SubscribeActivity.class));
            }
        });
        // Fired each time the view is built, which pairs it with the onDismiss call when the
        // dialog closes.
        if (callback != null) {
            callback.onOpenDialog();
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for closes from a button, a back press or the dismissAllowingStateLoss calls in the
        // network callbacks alike.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Asks the server for the free trial, then reloads the subscription status: access follows
     * only when the stored status is then a trial or an active subscription.
     */
    private void startTrial() {
        Call<ResponseBody> call = taskService.subscribeToTrial(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // HTTP 401 means the session is no longer accepted, so the user is logged out
                // instead of being shown an error; dismissAllowingStateLoss is used because the
                // reply can arrive after the host saved its state.
                if (response.code() == 401) {
                    dismissAllowingStateLoss();
                    ActivityUtil.forceLogout(context);
                } else if (response.isSuccessful()) {
                    ViewUtils.showToast(context, R.string.great_your_free_trial_is_now_active);
                    // The dialog stays open until the status call returns; access is decided from
                    // the refreshed status, not from this response.
                    refreshSubscriptionStatus();
                } else {
                    ViewUtils.showToast(context, R.string.something_went_wrong);
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("Error starting trial. " + t.getMessage());
                ViewUtils.showToast(context, R.string.something_went_wrong);
                dismissAllowingStateLoss();
            }
        });
    }

    private void refreshSubscriptionStatus() {
        Call<SubscriptionStatusResponseDTO> call = taskService.getSubscriptionStatus(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<SubscriptionStatusResponseDTO>() {
            @Override
            public void onResponse(Call<SubscriptionStatusResponseDTO> call, Response<SubscriptionStatusResponseDTO> response) {
                // Closed first whatever the outcome, so a failed or empty reply just closes
                // without granting access.
                dismissAllowingStateLoss();
                if (response.isSuccessful() && response.body() != null) {
                    // The reply is stored, then the status is read back from the stored user
                    // object, so the decision uses the status as SharedPreferencesUtil derives it.
                    SharedPreferencesUtil.setSubscriptionStatus(response.body());
                    Constants.SubscriptionStatus status = SharedPreferencesUtil.getUserObject().getSubscriptionStatus();
                    // E.g. a stored TRIAL or SUBSCRIPTION_ACTIVE passes on access; NEW or any
                    // other value closes silently.
                    if (callback != null && (status == Constants.SubscriptionStatus.TRIAL
                            || status == Constants.SubscriptionStatus.SUBSCRIPTION_ACTIVE)) {
                        callback.isSubscribed();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscriptionStatusResponseDTO> call, Throwable t) {
                dismissAllowingStateLoss();
            }
        });
    }
}
