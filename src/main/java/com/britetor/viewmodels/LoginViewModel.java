package com.britetor.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.britetor.BR;
import com.britetor.R;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.SignUpActivity;
import com.britetor.activity.TestsPageActivity;
import com.britetor.databinding.ActivityConfirmOtpBinding;
import com.britetor.databinding.ActivityLoginBinding;
import com.britetor.databinding.ActivityLoginUsingSchoolCredentialsBinding;
import com.britetor.databinding.ActivityLoginWithMobileNumberBinding;
import com.britetor.dialogs.FeedbackDialogTwo;
import com.britetor.models.FirebaseTokenRequestDTO;
import com.britetor.models.FirebaseTokenResponseDTO;
import com.britetor.models.GradesSectionSubjectsBooks;
import com.britetor.models.IsUserRegistered;
import com.britetor.models.OtpRequest;
import com.britetor.models.OtpResponse;
import com.britetor.models.User2;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drives the login screens of LoginActivity. Each screen is a data-binding layout set as the
 * activity's content, and currentFragment says which one shows: the user id or phone screen, the
 * school id and password screen, the mobile number or e-mail screen, and the one-time password
 * screen. A sign-in stores the token (the Authorization header of the reply), the user and the
 * institute features, then opens sign-up (profile without a first name), home or tests. The
 * constructor touches no resources, so it may run while the activity is being created.
 */
public class LoginViewModel extends BaseViewModel {

    public enum CurrentFragment {
        LOGIN_SCREEN,
        LOGIN_WITH_SCHOOL_ID,
        LOGIN_WITH_MOBILE,
        LOGIN_WITH_OTP
    }

    private static final String APP_NAME = "madhubun";

    private final AppCompatActivity activity;

    private final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    public CurrentFragment currentFragment = CurrentFragment.LOGIN_SCREEN;

    /**
     * The screen the one-time password screen goes back to.
     */
    private CurrentFragment otpReturnFragment = CurrentFragment.LOGIN_SCREEN;

    @Bindable
    public boolean continueButtonEnabled;

    @Bindable
    public boolean sendOtpButtonEnabled;

    @Bindable
    public boolean confirmOtpButtonEnabled;

    @Bindable
    public boolean resendOtpButtonEnabled;

    /**
     * Text pushed into the mobile or e-mail field when its screen opens.
     */
    @Bindable
    public String editTextMobileOrEmail;

    /**
     * The phone number or e-mail the one-time password goes to.
     */
    @Bindable
    public String userMobileOrEmail = "";

    /**
     * 0 for a mobile number, 1 for an e-mail; the positions of the mobileAndOther spinner.
     */
    @Bindable
    public int signupMode;

    private String editTextUserIDOrMobile = "";
    private String username = "";
    private String password = "";
    private boolean otpFeatureAvailable = true;
    private boolean passwordVisible;
    private final String[] otpDigits = {"", "", "", ""};

    private ActivityLoginUsingSchoolCredentialsBinding schoolCredentialsBinding;
    private ActivityConfirmOtpBinding confirmOtpBinding;

    public LoginViewModel(AppCompatActivity context) {
        activity = context;
    }

    /**
     * The one-time password screen goes back where it came from, the other screens to the first
     * one. The first screen stays put.
     */
    public void loadPreviousFragment() {
        switch (currentFragment) {
            case LOGIN_WITH_SCHOOL_ID:
            case LOGIN_WITH_MOBILE:
                showLoginScreen();
                break;
            case LOGIN_WITH_OTP:
                if (otpReturnFragment == CurrentFragment.LOGIN_WITH_MOBILE) {
                    showLoginAsMobile();
                } else if (otpReturnFragment == CurrentFragment.LOGIN_WITH_SCHOOL_ID) {
                    showLoginAsEmail();
                } else {
                    showLoginScreen();
                }
                break;
            case LOGIN_SCREEN:
                break;
        }
    }

    private void showLoginScreen() {
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        binding.setViewModel(this);
        binding.executePendingBindings();
        // Refills the id typed before, which also re-enables Continue through the text watcher.
        binding.userOrMobileText.setText(editTextUserIDOrMobile);
        currentFragment = CurrentFragment.LOGIN_SCREEN;
    }

    public void afterUserIdOrPhoneTextChanged(Editable text) {
        editTextUserIDOrMobile = text.toString().trim();
        setContinueButtonEnabled(!editTextUserIDOrMobile.isEmpty());
    }

    /**
     * Asks the server whether the id is known. A phone number gets a one-time password at once
     * when the feature is available; any other id goes on to the password screen.
     */
    public void checkUserIDOrPhoneContinue() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        final String userId = editTextUserIDOrMobile;
        Call<IsUserRegistered> call = taskService.getIsUserRegistered(userId, APP_NAME);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<IsUserRegistered>() {
            @Override
            public void onResponse(Call<IsUserRegistered> call, Response<IsUserRegistered> response) {
                Logger.i("Data received with response code: " + response.code());
                IsUserRegistered registered = response.body();
                if (!response.isSuccessful() || registered == null) {
                    ViewUtils.showToast(activity, errorMessage(response, R.string.something_went_wrong));
                    return;
                }
                if (!registered.getValid_username()) {
                    ViewUtils.showToast(activity, registered.getMessage() != null ? registered.getMessage()
                            : activity.getString(R.string.trouble_signing_in));
                    return;
                }
                otpFeatureAvailable = registered.getOtp_feature_available();
                if (registered.getIs_phone_number() && otpFeatureAvailable) {
                    requestOtp(0, userId, CurrentFragment.LOGIN_SCREEN);
                } else {
                    username = userId;
                    showLoginAsEmail();
                }
            }

            @Override
            public void onFailure(Call<IsUserRegistered> call, Throwable t) {
                ViewUtils.showToast(activity, t.getMessage());
            }
        });
    }

    /**
     * The school id and password screen, with the id filled in.
     */
    public void showLoginAsEmail() {
        String prefill = username.isEmpty() ? editTextUserIDOrMobile : username;
        password = "";
        passwordVisible = false;
        setContinueButtonEnabled(false);
        schoolCredentialsBinding = DataBindingUtil.setContentView(activity, R.layout.activity_login_using_school_credentials);
        schoolCredentialsBinding.setViewModel(this);
        schoolCredentialsBinding.executePendingBindings();
        int otpVisibility = otpFeatureAvailable ? View.VISIBLE : View.GONE;
        schoolCredentialsBinding.orOtpGenerate.setVisibility(otpVisibility);
        schoolCredentialsBinding.generateOtpBtn.setVisibility(otpVisibility);
        schoolCredentialsBinding.usernameText.setText(prefill);
        currentFragment = CurrentFragment.LOGIN_WITH_SCHOOL_ID;
    }

    /**
     * The mobile number or e-mail screen, filled with the last contact an OTP was asked for.
     */
    public void showLoginAsMobile() {
        editTextMobileOrEmail = userMobileOrEmail;
        setSendOtpButtonEnabled(isValidContact(signupMode, userMobileOrEmail));
        ActivityLoginWithMobileNumberBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login_with_mobile_number);
        binding.setViewModel(this);
        binding.executePendingBindings();
        currentFragment = CurrentFragment.LOGIN_WITH_MOBILE;
    }

    public void afterEmailTextChanged(Editable text) {
        username = text.toString().trim();
        setContinueButtonEnabled(!username.isEmpty() && !password.isEmpty());
    }

    public void afterPasswordTextChanged(Editable text) {
        password = text.toString();
        setContinueButtonEnabled(!username.isEmpty() && !password.isEmpty());
    }

    /**
     * Toggles the password between hidden and shown, keeping the cursor at the end.
     */
    public void showPassword() {
        passwordVisible = !passwordVisible;
        EditText passwordText = schoolCredentialsBinding.passwordText;
        passwordText.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        passwordText.setSelection(passwordText.getText().length());
        schoolCredentialsBinding.showPassEyeIcon.setImageResource(passwordVisible ? R.drawable.ic_hide_password
                : R.drawable.ic_show_password);
    }

    /**
     * Opens the contact form for users who cannot sign in.
     */
    public void reachOutToUsClicked() {
        FeedbackDialogTwo.newInstance(activity).show();
    }

    /**
     * Signs in with the school id (or username) and password.
     */
    public void loginUsingEmail() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        setContinueButtonEnabled(false);
        Call<UserObject> call = taskService.login(new User2(username, password), APP_NAME);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<UserObject>() {
            @Override
            public void onResponse(Call<UserObject> call, Response<UserObject> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful() && response.body() != null) {
                    onSignedIn(response.headers().get("Authorization"), response.body(), false);
                } else {
                    ViewUtils.showToast(activity, errorMessage(response, R.string.enter_the_username_amp_password));
                    setContinueButtonEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<UserObject> call, Throwable t) {
                ViewUtils.showToast(activity, t.getMessage());
                setContinueButtonEnabled(true);
            }
        });
    }

    /**
     * "Or generate OTP": a username that is a phone number or an e-mail gets the password at
     * once; otherwise the mobile number screen asks for one.
     */
    public void generateOTPForNewLoginFlow() {
        if (isValidContact(0, username)) {
            requestOtp(0, username, CurrentFragment.LOGIN_WITH_SCHOOL_ID);
        } else if (isValidContact(1, username)) {
            requestOtp(1, username, CurrentFragment.LOGIN_WITH_SCHOOL_ID);
        } else {
            showLoginAsMobile();
        }
    }

    /**
     * The spinner's position is the mode, so picking "e-mail" switches the field to e-mail input.
     */
    public void onSelectItem(AdapterView<?> parent, View view, int position, long id) {
        if (signupMode != position) {
            signupMode = position;
            notifyPropertyChanged(BR.signupMode);
            setSendOtpButtonEnabled(isValidContact(signupMode, userMobileOrEmail));
        }
    }

    public void afterMobileOrEmailTextChanged(Editable text) {
        userMobileOrEmail = text.toString().trim();
        setSendOtpButtonEnabled(isValidContact(signupMode, userMobileOrEmail));
    }

    public void sendOtp() {
        requestOtp(signupMode, userMobileOrEmail, CurrentFragment.LOGIN_WITH_MOBILE);
    }

    /**
     * Sends a one-time password to a phone number (mode 0) or an e-mail (mode 1) and, once the
     * server has sent it, shows the screen that asks for it.
     */
    private void requestOtp(int mode, String contact, CurrentFragment returnTo) {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        signupMode = mode;
        userMobileOrEmail = contact;
        otpReturnFragment = returnTo;
        setSendOtpButtonEnabled(false);
        Call<OtpResponse> call = mode == 0 ? taskService.sendOtp(new OtpRequest(contact), APP_NAME)
                : taskService.sendEmailOtp(contact, APP_NAME);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                Logger.i("Data received with response code: " + response.code());
                setSendOtpButtonEnabled(true);
                if (response.isSuccessful()) {
                    showConfirmOtp();
                } else {
                    ViewUtils.showToast(activity, errorMessage(response, R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                setSendOtpButtonEnabled(true);
                ViewUtils.showToast(activity, t.getMessage());
            }
        });
    }

    private void showConfirmOtp() {
        Arrays.fill(otpDigits, "");
        confirmOtpButtonEnabled = false;
        resendOtpButtonEnabled = true;
        confirmOtpBinding = DataBindingUtil.setContentView(activity, R.layout.activity_confirm_otp);
        confirmOtpBinding.setViewModel(this);
        confirmOtpBinding.executePendingBindings();
        confirmOtpBinding.otp1.requestFocus();
        currentFragment = CurrentFragment.LOGIN_WITH_OTP;
    }

    /**
     * One digit per box: a filled box moves focus to the next one, an emptied box back to the one
     * before. Confirm is enabled once all four are filled.
     */
    public void afterOtpTextChanged(Editable text, int box) {
        otpDigits[box - 1] = text.toString().trim();
        EditText[] boxes = {confirmOtpBinding.otp1, confirmOtpBinding.otp2, confirmOtpBinding.otp3, confirmOtpBinding.otp4};
        if (text.length() > 0 && box < boxes.length) {
            boxes[box].requestFocus();
        } else if (text.length() > 0) {
            ViewUtils.hide_keyboard_from(activity, boxes[box - 1]);
        } else if (box > 1) {
            boxes[box - 2].requestFocus();
        }
        setConfirmOtpButtonEnabled(String.join("", otpDigits).length() == boxes.length);
    }

    /**
     * Checks the password with the server; its reply is the user, and the token comes in the
     * Authorization header.
     */
    public void verifyOtp() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        String otp = String.join("", otpDigits);
        setConfirmOtpButtonEnabled(false);
        Call<ResponseBody> call = signupMode == 0 ? taskService.verifyOtp(userMobileOrEmail, otp, APP_NAME)
                : taskService.verifyEmailOtp(userMobileOrEmail, otp, APP_NAME);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                UserObject user = null;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        user = new Gson().fromJson(response.body().string(), UserObject.class);
                    } catch (Exception e) {
                        Logger.e("Error reading user. " + e.getMessage());
                    }
                }
                if (user != null) {
                    onSignedIn(response.headers().get("Authorization"), user, true);
                } else {
                    ViewUtils.showToast(activity, errorMessage(response, R.string.something_went_wrong));
                    setConfirmOtpButtonEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.showToast(activity, t.getMessage());
                setConfirmOtpButtonEnabled(true);
            }
        });
    }

    /**
     * Resend is off while the request is on its way.
     */
    public void resendOtp() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        setResendOtpButtonEnabled(false);
        Call<OtpResponse> call = signupMode == 0 ? taskService.resendOtp(new OtpRequest(userMobileOrEmail), APP_NAME)
                : taskService.sendEmailOtp(userMobileOrEmail, APP_NAME);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                Logger.i("Data received with response code: " + response.code());
                setResendOtpButtonEnabled(true);
                ViewUtils.showToast(activity, response.isSuccessful() ? "OTP resent"
                        : errorMessage(response, R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                setResendOtpButtonEnabled(true);
                ViewUtils.showToast(activity, "Could not resend OTP");
            }
        });
    }

    /**
     * Stores the session, refreshes the profile and registers the push token in the background,
     * then fetches the institute features, which every later screen reads.
     */
    private void onSignedIn(String authorization, UserObject user, boolean isOtpLogin) {
        if (authorization == null || authorization.isEmpty()) {
            ViewUtils.showToast(activity, R.string.something_went_wrong);
            return;
        }
        SharedPreferencesUtil.setAuthorization(authorization);
        SharedPreferencesUtil.setUserObject(user);
        List<String> roles = user.getRoles();
        boolean isTeacher = roles != null && !roles.isEmpty() && roles.get(0).equalsIgnoreCase("teacher");
        SharedPreferencesUtil.setIsTeacherLogin(isTeacher);
        SharedPreferencesUtil.setIsMobileNoLogin(isOtpLogin);
        SubscriptionUtil.fetchAndSaveProfile(null);
        sendFirebaseToken();

        Call<ResponseBody> call = taskService.getInstituteFeaturesAPI(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (!response.isSuccessful() || response.body() == null) {
                    ViewUtils.showToast(activity, errorMessage(response, R.string.something_went_wrong));
                    setContinueButtonEnabled(true);
                    setConfirmOtpButtonEnabled(true);
                    return;
                }
                try {
                    List<String> features = featureLabels(new JSONObject(response.body().string()).getString("features_enabled"));
                    SharedPreferencesUtil.setInstFeatures(features);
                    openFirstScreen(isTeacher, features);
                } catch (Exception e) {
                    Logger.e("Error reading institute features. " + e.getMessage());
                    ViewUtils.showToast(activity, R.string.something_went_wrong);
                    setContinueButtonEnabled(true);
                    setConfirmOtpButtonEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.showToast(activity, t.getMessage());
            }
        });
    }

    /**
     * Registers the push token that FCMService stored, if there is one yet, with the signed-in user.
     */
    private void sendFirebaseToken() {
        String token = SharedPreferencesUtil.getFirebaseToken();
        if (token == null) {
            return;
        }
        Call<FirebaseTokenResponseDTO> call = taskService.sendFirebaseToken(HelperUtil.getHeader(), new FirebaseTokenRequestDTO(token));
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<FirebaseTokenResponseDTO>() {
            @Override
            public void onResponse(Call<FirebaseTokenResponseDTO> call, Response<FirebaseTokenResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());
            }

            @Override
            public void onFailure(Call<FirebaseTokenResponseDTO> call, Throwable t) {
                Logger.d("Network Error: " + t.getMessage());
            }
        });
    }

    /**
     * The display labels LoginActivity stores, renamed the same way, e.g. ["test_prep","notifications"]
     * becomes [tests, teacher's desk].
     */
    private static List<String> featureLabels(String featuresJson) {
        String labels = featuresJson.replace("test_prep", "tests")
                .replace("tests_testprep", "tests")
                .replace("tests_k12", "assessments")
                .replace("live_classes", "live classes")
                .replace("home_work", "homework")
                .replace("notifications", "teacher's desk")
                .replace("[", "").replace("]", "").replaceAll("\"", "");
        return new ArrayList<>(Arrays.asList(labels.split(",")));
    }

    /**
     * A profile without a first name is completed first. Teachers land on home, students on the
     * screen of their first feature, tests or home.
     */
    private void openFirstScreen(boolean isTeacher, List<String> features) {
        UserObject user = SharedPreferencesUtil.getUserObject();
        Class<?> screen;
        if (user == null || user.getProfile() == null || !SharedPreferencesUtil.isProfileComplete()) {
            screen = SignUpActivity.class;
        } else if (isTeacher) {
            getGradesSectionsSubjectsBooks(activity);
            screen = HomePageActivity.class;
        } else if (features.get(0).equalsIgnoreCase("tests")) {
            screen = TestsPageActivity.class;
        } else {
            screen = HomePageActivity.class;
        }
        ActivityUtil.openNewActivityAsOnlyActivity(activity, new Intent(activity, screen));
    }

    /**
     * Fetches the grades, sections, subjects and books a teacher teaches and stores them for the
     * filters. Network failures are only logged.
     */
    public void getGradesSectionsSubjectsBooks(Context context) {
        Call<List<GradesSectionSubjectsBooks>> call = taskService.getGradesSectionsSubjectsBooks(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<GradesSectionSubjectsBooks>>() {
            @Override
            public void onResponse(Call<List<GradesSectionSubjectsBooks>> call, Response<List<GradesSectionSubjectsBooks>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(context);
                } else if (response.isSuccessful()) {
                    SharedPreferencesUtil.setGradesSecSubejBooks(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<GradesSectionSubjectsBooks>> call, Throwable t) {
                Logger.d("Network Error: " + t.getMessage());
            }
        });
    }

    /**
     * A phone number is 10 digits, an e-mail must look like one.
     */
    private static boolean isValidContact(int mode, String contact) {
        if (contact == null) {
            return false;
        }
        return mode == 0 ? contact.matches("\\d{10}") : Patterns.EMAIL_ADDRESS.matcher(contact).matches();
    }

    /**
     * The "message" of the server's error reply, or the given text.
     */
    private String errorMessage(Response<?> response, int fallback) {
        try {
            return new JSONObject(response.errorBody().string()).getString("message");
        } catch (Exception e) {
            return activity.getString(fallback);
        }
    }

    public boolean isContinueButtonEnabled() {
        return continueButtonEnabled;
    }

    public void setContinueButtonEnabled(boolean continueButtonEnabled) {
        this.continueButtonEnabled = continueButtonEnabled;
        notifyPropertyChanged(BR.continueButtonEnabled);
    }

    public boolean isSendOtpButtonEnabled() {
        return sendOtpButtonEnabled;
    }

    public void setSendOtpButtonEnabled(boolean sendOtpButtonEnabled) {
        this.sendOtpButtonEnabled = sendOtpButtonEnabled;
        notifyPropertyChanged(BR.sendOtpButtonEnabled);
    }

    public boolean isConfirmOtpButtonEnabled() {
        return confirmOtpButtonEnabled;
    }

    public void setConfirmOtpButtonEnabled(boolean confirmOtpButtonEnabled) {
        this.confirmOtpButtonEnabled = confirmOtpButtonEnabled;
        notifyPropertyChanged(BR.confirmOtpButtonEnabled);
    }

    public boolean isResendOtpButtonEnabled() {
        return resendOtpButtonEnabled;
    }

    public void setResendOtpButtonEnabled(boolean resendOtpButtonEnabled) {
        this.resendOtpButtonEnabled = resendOtpButtonEnabled;
        notifyPropertyChanged(BR.resendOtpButtonEnabled);
    }

    public String getUserMobileOrEmail() {
        return userMobileOrEmail;
    }
}
