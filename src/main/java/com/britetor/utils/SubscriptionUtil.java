/*
 * Decides whether the current user may open content and, if not, shows a subscription dialog with
 * a status and message chosen from the stored user object and its per-tag validity windows. The
 * public checks (checkLicense, checkExpiry, checkBookAccess) either call the callback's
 * isSubscribed() directly or hand a status, message and expiry time to showSubscriptionDialog.
 * That method fills in whatever the caller left open and adds the dialog to the activity's
 * fragment manager. fetchAndSaveProfile separately downloads the profile, stores the retail flag
 * in preferences and writes a profile row to the database. All of these read or write shared state
 * through SharedPreferencesUtil.
 */
package com.britetor.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dto.SubscriptionValidityDTO;
import com.britetor.datasource.dto.UserSubscriptionsDTO;
import com.britetor.datasource.model.UserProfileEntity;
import com.britetor.datasource.repository.UserRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.StudentInformation;
import com.britetor.models.StudentProfileDto;
import com.britetor.models.StudentSubscriptionDTO;
import com.britetor.models.UserObject;
import com.britetor.retrofit.RetrofitSingleton;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionUtil {
    /**
     * Entry check for the whole licence. An active status can still end in the trial dialog for
     * retail users, and any other status always ends in showSubscriptionDialog with a null status,
     * so that method works out the final status from the expiry time.
     */
    public static void checkLicense(Context context, String subscriptionMessage, SubscriptionDialog.ICallback subscriptionDialogCallback) {
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        // With no stored user, the status falls back to expired, so a logged-out state reaches the
        // dialog path instead of failing on userObject.
        Constants.SubscriptionStatus subscriptionStatus = userObject != null ?
                userObject.getSubscriptionStatus() :
                Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED;
        Logger.i("----------------------------");
        Logger.i("Checking license for the current user....");
        Logger.i("Subscription status: " + subscriptionStatus);
        if (subscriptionStatus == Constants.SubscriptionStatus.SUBSCRIPTION_ACTIVE) {
            // The flag stays true only when no subscription's tag GUID list contains the user's
            // class tag GUID. The first match clears it and stops the loop.
            boolean isClassTagPurchased = true;
            for (UserSubscriptionsDTO userSubscriptionsDTO : userObject.getSubscriptions()) {
                if (userSubscriptionsDTO.getTagGuids().contains(userObject.getClassTagGuid())) {
                    isClassTagPurchased = false;
                    break;
                }
            }
            // A retail user whose class tag is covered by no subscription gets the NEW dialog with
            // an empty message, which showSubscriptionDialog replaces with the start-trial text.
            if (userObject.isRetail() && isClassTagPurchased) {
                Logger.i("Trail available.");
                showSubscriptionDialog(context, Constants.SubscriptionStatus.NEW, "",
                        subscriptionDialogCallback, 0);
            } else {
                Logger.i("Trail not available");
                Logger.i("Access granted. Pop up not shown.");
                Logger.i("----------------------------");
                subscriptionDialogCallback.isSubscribed();
            }
        } else {
            try {
                // The message is rebuilt per tag, and later tags overwrite earlier ones. Any
                // window that has already started sets the expired text. A tag whose windows all
                // start in the future sets the future text. With no tags at all, the caller's
                // message is kept.
                for (String tagGuid : SharedPreferencesUtil.getUserObject().getValidityList().keySet()) {
                    int futureSubscriptionCount = 0;
                    List<SubscriptionValidityDTO> subscriptionValidityDTOList = SharedPreferencesUtil.getUserObject().getValidityList().get(tagGuid);
                    for (SubscriptionValidityDTO subscriptionValidityDTO : subscriptionValidityDTOList) {
                        if (subscriptionValidityDTO.getStartsMillis() > SharedPreferencesUtil.getCurrentTime()) {
                            futureSubscriptionCount += 1;
                        } else {
                            subscriptionMessage = context.getString(R.string.subscription_expired_message);
                        }
                    }
                    // Example: a tag with two windows, both starting after the current time, gives
                    // a count of 2 equal to the size, so the future message wins. If either window
                    // has started, the count is 1 and the expired text set in the loop stays.
                    if (futureSubscriptionCount == subscriptionValidityDTOList.size()) {
                        subscriptionMessage = context.getString(R.string.subscription_future_message);
                    }
                }

            } catch (Exception e) {
                // Any exception here, for example a null user object or validity map, falls back
                // to the expired message.
                subscriptionMessage = context.getString(R.string.subscription_expired_message);
            }
            // For users who did not log in by mobile number, the message is the literal "school".
            // showSubscriptionDialog checks for it and returns without a dialog once the expiry
            // date has passed.
            showSubscriptionDialog(context, null, !SharedPreferencesUtil.isMobileNoLogin() ? "school": subscriptionMessage,
                    subscriptionDialogCallback, 0);
        }
    }

    /**
     * Coarser check than checkLicense. Only the expired status (or no user) leads to the dialog,
     * and every other status counts as access granted.
     */
    public static void checkExpiry(Context context, SubscriptionDialog.ICallback subscriptionDialogCallback) {
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        Constants.SubscriptionStatus subscriptionStatus = userObject != null ? userObject.getSubscriptionStatus() : Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED;
        Logger.i("----------------------------");
        Logger.i("Checking access for the current user at asset level....");
        Logger.i("Subscription status: " + subscriptionStatus);
        if (subscriptionStatus == Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED) {
            showSubscriptionDialog(context, null, "", subscriptionDialogCallback, 0);
        } else {
            Logger.i("Access granted");
            Logger.i("----------------------------");
            subscriptionDialogCallback.isSubscribed();
        }
    }


    /**
     * Grants access when any validity window stored under downloadId contains the current time,
     * inclusive at both ends. Otherwise it builds a message from the windows and shows the dialog.
     */
    public static void checkBookAccess(Context context, String downloadId,
                                       SubscriptionDialog.ICallback subscriptionDialogCallback) {

        UserObject userObject = SharedPreferencesUtil.getUserObject();
        Logger.i("----------------------------");
        Logger.i("Checking license for the current user on this book with downloadId:" + downloadId);
        Map<String, List<SubscriptionValidityDTO>> validityMap = null;
        if (userObject != null) {
            validityMap = userObject.getValidityList();
        }
        boolean isSubscribed = false;
        if (validityMap != null && validityMap.containsKey(downloadId)) {
            List<SubscriptionValidityDTO> subscriptionValidityDTOList = validityMap.get(downloadId);
            if (subscriptionValidityDTOList != null) {
                for (SubscriptionValidityDTO subscriptionValidityDTO : subscriptionValidityDTOList) {
                    long currentTime = SharedPreferencesUtil.getCurrentTime();
                    // Example: start 1000, end 2000 and current time 2000 pass both comparisons,
                    // so access is granted at the exact end instant.
                    if (currentTime >= subscriptionValidityDTO.getStartsMillis()
                            && currentTime <= subscriptionValidityDTO.getEndsMillis()) {
                        isSubscribed = true;
                        break;
                    }
                }
                if (isSubscribed) {
                    Logger.i("Access granted");
                    Logger.i("----------------------------");
                    subscriptionDialogCallback.isSubscribed();
                    return;
                }
            }
        }
        try {
            String subscriptionMessage = "";
            long expiryTime = 0;
            // When the map is null or has no entry for downloadId, this loop throws and the catch
            // below runs. Each window overwrites the message, so the last future or past window
            // decides it. A past window also records its end time as the expiry passed on.
            for (SubscriptionValidityDTO subscriptionValidityDTO : validityMap.get(downloadId)) {
                if (SharedPreferencesUtil.getCurrentTime() < subscriptionValidityDTO.getStartsMillis()) {
                    subscriptionMessage = "Access is available from "+
                            DateFormatUtils.format(subscriptionValidityDTO.getStartsMillis(), "dd-MMM-YYYY") + " to " +
                            DateFormatUtils.format(subscriptionValidityDTO.getEndsMillis(), "dd-MMM-YYYY");
                } else if (SharedPreferencesUtil.getCurrentTime() > subscriptionValidityDTO.getEndsMillis()) {
                    // The trial flag of the window only chooses the wording. Both cases use the
                    // same expiry handling.
                    subscriptionMessage = subscriptionValidityDTO.isTrial() ?  "Your trial has expired" : "Your subscription has expired";
                    expiryTime = subscriptionValidityDTO.getEndsMillis();
                }
            }
            showSubscriptionDialog(context, null, subscriptionMessage, subscriptionDialogCallback, expiryTime);
        } catch (Exception e) {
            // The expiry time of 1 is non-zero, so showSubscriptionDialog computes a negative
            // daysLeft and, with the empty message, shows the expired status and text. No callback
            // is passed to the dialog here.
            showSubscriptionDialog(context, null, "", null, 1);
        }
    }

    /**
     * The context must be a FragmentActivity or the cast throws. A null status means the status is
     * derived from the expiry time. Any non-null status is turned into NEW with the start-trial
     * message.
     */
    private static void showSubscriptionDialog(Context context, Constants.SubscriptionStatus subscriptionStatus,
                                               String subscriptionMessage, SubscriptionDialog.ICallback subscriptionDialogCallback, long expiryTimeinMillis) {
        FragmentActivity  activity = (FragmentActivity) context;

        UserObject userObject = SharedPreferencesUtil.getUserObject();
        // Without a stored user, nothing is shown and no callback is invoked.
        if (userObject == null) {
            return;
        }
        long expiryTime = expiryTimeinMillis;
        // Always true, so the B2B branch below is never taken.
        if (SharedPreferencesUtil.isMobileNoLogin() || !SharedPreferencesUtil.isMobileNoLogin()) {
            if (subscriptionStatus == null) {
                // A caller's expiry of 0 means not given, so the stored user expiry is used. If
                // that is also 0, the user is treated as never having started a trial.
                if (expiryTime == 0) {
                    expiryTime = userObject != null ? userObject.getExpiryTime() : 0;
                }
                if (expiryTime == 0) {
                    subscriptionStatus = Constants.SubscriptionStatus.NEW;
                    subscriptionMessage = context.getString(R.string.start_trial_welcome_message);
                } else {
                    // Days left is rounded up. Example: 36 hours remaining is 1.5 days and gives
                    // 2. Half a day past expiry gives -0.5, which ceil turns into 0 and therefore
                    // counts as expired.
                    int daysLeft = (int) Math.ceil((expiryTime -
                            SharedPreferencesUtil.getCurrentTime()) / (1000 * 60 * 60 * 24.0));
                    if (daysLeft <= 0) {
                        // The "school" marker from checkLicense stops the dialog here only for
                        // non-mobile logins whose expiry has passed.
                        if (!SharedPreferencesUtil.isMobileNoLogin() && subscriptionMessage.contains("school")) {
                            return;
                        }
                        if (subscriptionMessage.length() == 0) {
                            subscriptionStatus =  Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED;
                            subscriptionMessage = context.getString(R.string.subscription_expired_message);
                        } else {
                          // A caller message containing "available" (the start-date text built in
                          // checkBookAccess) selects the future-subscription status and keeps that
                          // message. Other non-empty messages are kept with the expired status.
                          if (subscriptionMessage.contains("available")) {
                              subscriptionStatus = Constants.SubscriptionStatus.FUTURE_SUBSCRIPTION;
                          } else {
                              subscriptionStatus =  Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED;
                          }
                        }
                    } else {
                        subscriptionStatus = Constants.SubscriptionStatus.TRIAL;
                        subscriptionMessage = String.format(context.getString(R.string.trial_welcome_message), daysLeft);
                        // The first-login flag is cleared and saved before the dialog opens, so
                        // the new-user trial wording appears only once.
                        if (userObject != null && userObject.isFirstTimeLogin()) {
                            userObject.setFirstTimeLogin(false);
                            SharedPreferencesUtil.setUserObject(userObject);
                            subscriptionMessage = String.format(context.getString(R.string.trial_new_user_message), daysLeft);
                        }
                    }
                }
            } else {
                subscriptionStatus = Constants.SubscriptionStatus.NEW;
                subscriptionMessage = context.getString(R.string.start_trial_welcome_message);
            }
            Logger.i("Access obstructed.");
            Logger.i("Opening subscriptipn pop up....");
            Logger.i("Computed subscription status for user is " + subscriptionStatus.toString());
            Logger.i("Expiry time milliseconds is " + expiryTime);
            Logger.i(subscriptionMessage);
            Logger.i("-------------------------");
        } else {
            if (!userObject.isFirstTimeLogin()) {
                subscriptionMessage = context.getString(R.string.b2b_second_time_login);
                return;
            } else {
                subscriptionMessage = context.getString(R.string.b2b_first_time_login);
            }
        }
        // The dialog is added under the tag "subscription_dialog". commitAllowingStateLoss lets
        // the add go through even after the activity has saved its state, at the cost of the
        // dialog possibly not being restored.
        SubscriptionDialog subscriptionDialog = SubscriptionDialog.newInstance(context, subscriptionStatus,
                subscriptionMessage, subscriptionDialogCallback);
        activity.getSupportFragmentManager().
                beginTransaction().add(subscriptionDialog, "subscription_dialog").
                commitAllowingStateLoss();
    }


    /**
     * Fetches the profile asynchronously and returns at once. commitCallback, if given, runs only
     * after a successful response with a body has been parsed and saved. It is not called on HTTP
     * errors, network failures or parse errors.
     */
    public static void fetchAndSaveProfile(MyDatabase.ICallback commitCallback) {
        Logger.i("-------------------------");
        Logger.i("Updating profile from server");
        Call<ResponseBody> callProfile = RetrofitSingleton.getInstance().getLearnflixEndPoints().getUserInformation(
                HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(callProfile.request().url().toString());
        callProfile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> callProfile, final Response<ResponseBody> response) {
                Logger.i("Data recieved with response code " + response.code());
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            // The response body can be read only once, so the string is kept and
                            // used for both logging and parsing.
                            String res = response.body().string();
                            LogInstrumentation.e("profile r", res);
                            LogInstrumentation.e("profile r", "------------");
                            Gson gson = new Gson();
                            StudentProfileDto studentProfileDto;
                            // gson is always a Gson, so parsing goes through
                            // GsonInstrumentation.fromJson.
                            if (!(gson instanceof Gson)) {
                                studentProfileDto = gson.fromJson(res, StudentProfileDto.class);
                            } else {
                                Gson typedGson = (Gson)gson;
                                studentProfileDto = GsonInstrumentation.fromJson(gson, res, StudentProfileDto.class );
                            }
                            SubscriptionUtil.saveUserProfileInfo(studentProfileDto);
                            if (commitCallback != null) {
                                commitCallback.onComplete();
                            }
                            Logger.i("Profile update complete");
                        }
                    } catch (Exception e) {
                        Logger.i("Error in updating profile.");
                        Logger.i("Error message " + e.getMessage());
                     }
                } else {
                    Logger.i("Error fetching data.");
                    ViewUtils.showToast(BritetorApp.getAppContext(), R.string.error_fetching_data_try_again);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> callProfile, Throwable t) {
                Logger.i("Error in network response. " + t.getMessage());
            }
        });
    }


    /**
     * Stores the retail flag as the mobile-number login flag, which showSubscriptionDialog and
     * checkLicense read later. It then merges the profile into an existing database row or a new
     * one.
     */
    private static void saveUserProfileInfo(StudentProfileDto studentProfileDto) {
        SharedPreferencesUtil.setIsMobileNoLogin(studentProfileDto.isRetail());
        Logger.i("Saving profile data into db");
        if (studentProfileDto != null) {

            StudentInformation studentInformation = studentProfileDto.getStudentInformation();
            UserProfileEntity loadedStudentProfile = null;
            // The existing row is looked up by the first non-empty of username, phone number and
            // email, in that order. If none matches, a new entity is created.
            if (!StringUtils.isEmpty(studentInformation.getUserName())) {
                loadedStudentProfile = UserRepository.getInstance().getStudentProfileByUsername(
                        studentInformation.getUserName());
            }  else if (!StringUtils.isEmpty(studentInformation.getPhoneNumber())) {
                loadedStudentProfile = UserRepository.getInstance().getStudentProfileByPhoneNumber(
                        studentInformation.getPhoneNumber());
            }  else if (!StringUtils.isEmpty(studentInformation.getStudentEmail())) {
                loadedStudentProfile = UserRepository.getInstance().getStudentProfileByEmail(
                        studentInformation.getStudentEmail());
            }
            if (loadedStudentProfile == null) {
                loadedStudentProfile = new UserProfileEntity();
            }

            loadedStudentProfile.setAcademicYear(studentProfileDto.getStudentInformation().getAcademicYear());
            LogInstrumentation.e("profile 1", studentProfileDto.getStudentInformation().getAcademicYear());
            loadedStudentProfile.setDisplayName(studentProfileDto.getStudentInformation().getDisplayName());
            loadedStudentProfile.setSchool(studentProfileDto.getStudentInformation().getStudentSchool());
            loadedStudentProfile.setUsername(studentProfileDto.getStudentInformation().getUserName());
            // The class string is split on single spaces into grade and section. Example: "10 A"
            // gives grade "10" and section "A". "10" sets only the grade. "10  A" with two spaces
            // yields a middle empty token, so the section becomes empty.
            if (studentProfileDto.getStudentInformation().getStudentClass() != null && StringUtils.isNotBlank(studentProfileDto.getStudentInformation().getStudentClass().trim())) {
                if (studentProfileDto.getStudentInformation().getStudentClass().trim().split(" ").length > 0)
                    loadedStudentProfile.setGrade(studentProfileDto.getStudentInformation().getStudentClass().trim().split(" ")[0]);
                if (studentProfileDto.getStudentInformation().getStudentClass().trim().split(" ").length > 1)
                    loadedStudentProfile.setSection(studentProfileDto.getStudentInformation().getStudentClass().trim().split(" ")[1]);
            }
            // The subscription list is stored as a JSON string in one column, serialized through
            // GsonInstrumentation.toJson because gson is a Gson.
            Gson gson = new Gson();
            String json;
            List<StudentSubscriptionDTO> list = studentProfileDto.getSubscriptions();
            if (!(gson instanceof Gson)) {
                json = gson.toJson(list);
            } else {
                Gson typedGson = (Gson)gson;
                json = GsonInstrumentation.toJson(gson, list);
            }
            loadedStudentProfile.setSubscriptionPackage(json);
            loadedStudentProfile.setDisplayPicUrl(studentProfileDto.getStudentInformation().getDisplayPicUrl());
            loadedStudentProfile.setEmail(studentProfileDto.getStudentInformation().getStudentEmail());
            loadedStudentProfile.setPhoneNumber(studentProfileDto.getStudentInformation().getPhoneNumber());
            loadedStudentProfile.setSubscriptionExpiry(studentProfileDto.getSubscriptionExpiryDate());
            loadedStudentProfile.setRetail(studentProfileDto.isRetail());
            // Saves the merged row, whether it was new or loaded. Fields not set above keep their
            // loaded values.
            UserRepository.getInstance().saveStudentProfile(loadedStudentProfile);
        }
    }
}
