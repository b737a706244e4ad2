/*
 * Full-screen dialog that lets the user change the phone number or email on their profile after
 * proving ownership with a four-digit one-time code. The user types the new value, and the send
 * button first asks the server whether the value is free and then requests a code, after which the
 * send button is swapped for four single-digit boxes. Edits in those boxes move focus and rebuild
 * otpValue, and the confirm button sends the value plus code to a profile update endpoint. On
 * success the caller's ICallbackListener receives the new value and the dialog closes, while a 401
 * reply on any call forces a logout instead. The types field, set before the dialog is shown,
 * picks the keyboard, texts, validator and endpoints throughout.
 */
package com.britetor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.britetor.R;
import com.britetor.datasource.dto.UpdateEmailDTO;
import com.britetor.datasource.dto.UpdatePhoneNumberDTO;
import com.britetor.datasource.dto.UpdateProfileResponseDTO;
import com.britetor.models.OtpRequest;
import com.britetor.models.OtpResponse;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOTPDialog extends Dialog {

    /**
     * Set by newInstance and told the new value only after the server confirms the update.
     */
    ICallbackListener mListener;
    private Activity activity;
    private ImageView backButton;
    private TextView changeValueText;
    private TextView sendOtpButton;
    private Button confirmOTP;
    private EditText fieldValueEditText;
    private View enterOtpLayout;
    private TextView resendButton;
    private EditText otp3;
    private EditText otp2;
    private EditText otp1;
    private EditText otp4;
    /**
     * The four code boxes joined in order, rebuilt by otpEdited on every box edit; it stays null
     * until the first edit, which the confirm handler checks for.
     */
    private String otpValue;
    private TextView informationTextView;
    private TextView noOtpTextView;
    /**
     * Chooses phone or email behaviour everywhere; assigned in newInstance, so it is already set
     * when onCreate reads it.
     */
    private OTPConfirmationTypes types;

    /**
     * Private so that callers go through newInstance, which fills activity, types and listener.
     */
    private ConfirmOTPDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds the dialog with the fullscreen theme and stores the host activity, mode and listener;
     * these must be set before show() triggers onCreate, which reads types immediately.
     */
    public static ConfirmOTPDialog newInstance(Activity context, OTPConfirmationTypes types, String value, ICallbackListener callbackListener) {
        ConfirmOTPDialog dialog = new ConfirmOTPDialog(context, R.style.FullscreenDialogTheme);
        dialog.activity = context;
        dialog.types = types;
        dialog.mListener = callbackListener;
        return dialog;
    }

    /**
     * Shared Retrofit endpoint interface used for every request this dialog makes.
     */
    protected final LearnflixEndpoints taskService =
            RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * Last text read from fieldValueEditText, refreshed by the text watcher and again at the start
     * of each network action so requests use what is on screen; starting empty makes isValid fail
     * on an untouched field rather than throw.
     */
    String fieldValue = "";

    /**
     * Binds views, sets fonts and the phone or email variant, then wires listeners; the dialog
     * opens in value-entry mode with the code boxes hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_confirm_otp);
        confirmOTP = findViewById(R.id.confirmOtpButton);
        confirmOTP.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        fieldValueEditText = findViewById(R.id.fieldValue);
        // Phone mode gets the phone keypad, email mode a text keyboard with the email-address
        // variation.
        if (types == OTPConfirmationTypes.PHONE_NUMBER) {
            fieldValueEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            fieldValueEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        fieldValueEditText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_ROMAN));
        changeValueText = findViewById(R.id.header);
        changeValueText.setText(types == OTPConfirmationTypes.PHONE_NUMBER ? R.string.update_mobile_number : R.string.update_email);
        changeValueText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        backButton = findViewById(R.id.backButton);
        // Closing this way never calls the listener, so the caller sees no change.
        backButton.setOnClickListener(view1 -> dismiss());
        sendOtpButton = findViewById(R.id.sendOtpButton);
        sendOtpButton.setOnClickListener(view12 -> {
            fieldValueEditText.clearFocus();
            checkAvailibilityAndSendOTP();
        });
        enterOtpLayout = findViewById(R.id.enterOtpLayout);
        resendButton = findViewById(R.id.resendButton);
        resendButton.setOnClickListener(view13 -> resendOtp());
        sendOtpButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        resendButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        otp1 = findViewById(R.id.otp1);
        otp2 = findViewById(R.id.otp2);
        otp3 = findViewById(R.id.otp3);
        otp4 = findViewById(R.id.otp4);

        // Safe to call here because switchToConfirmOTP(false) only touches enterOtpLayout and
        // sendOtpButton, both already bound.
        switchToConfirmOTP(false);
        informationTextView = findViewById(R.id.informationTextView);
        informationTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        // The information text appears only in phone mode.
        informationTextView.setVisibility(types == OTPConfirmationTypes.EMAIL ?
                View.GONE :
                View.VISIBLE
        );
        noOtpTextView = findViewById(R.id.noOtpTextView);
        noOtpTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));

        // listener to field input
        fieldValueEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the code boxes and shows the send button again, so a changed
                // value needs a fresh code before it can be confirmed.
                switchToConfirmOTP(false);
                if(fieldValueEditText.getText()!=null) {
                    fieldValue = fieldValueEditText.getText().toString();
                }

                if (types == OTPConfirmationTypes.PHONE_NUMBER) {
                    // Length alone decides when to hide the keyboard; the digit rules live in
                    // isValid.
                    if (fieldValue.length() == 10) {
                        // hide keyboard once ten digits are entered
                        ViewUtils.hide_keyboard_from(activity, fieldValueEditText);
                    }
                }
                // Orange means the value passes isValid, gray that it does not; the button stays
                // clickable either way, and checkAvailibilityAndSendOTP repeats the check.
                sendOtpButton.setBackground(activity.getResources().getDrawable(isValid() ? R.drawable.rounded_button_with_orange_bg_padded : R.drawable.rounded_button_with_gray_bg_padded));
            }
        });

        // Each box passes its text and its 1-based position to otpEdited, which moves focus and
        // rebuilds otpValue.
        otp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                otpEdited(editable.toString(), 1);
            }
        });
        otp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                otpEdited(editable.toString(), 2);
            }
        });
        otp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                otpEdited(editable.toString(), 3);
            }
        });
        otp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                otpEdited(editable.toString(), 4);
            }
        });
        // Only a full four-character code is sent; a partial or never-edited code gets a toast
        // instead.
        confirmOTP.setOnClickListener(view -> {
            // check validity of OTP
            if(otpValue!=null && otpValue.length() == 4) {
                verifyOTP();
            } else {
                Toast.makeText(activity, "Please enter valid OTP", Toast.LENGTH_SHORT).show();
            }
        });
        otp1.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        otp2.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        otp3.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        otp4.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
    }

    /**
     * Phone mode needs exactly ten digits with a non-zero first digit, so 9876543210 passes while
     * 0876543210 and 987654321 fail; email mode uses the Android EMAIL_ADDRESS pattern. It reads
     * fieldValue, so callers refresh that first.
     */
    private boolean isValid() {
        if(types == OTPConfirmationTypes.PHONE_NUMBER) {
            return Pattern.compile("[1-9][0-9]{9}").matcher(fieldValue).matches();
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(fieldValue).matches();
        }
    }

    /**
     * Asks for another code for the current value, skipping the availability check that the first
     * send goes through.
     */
    private void resendOtp() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        fieldValueEditText.clearFocus();
        if(fieldValueEditText.getText()!=null) {
            fieldValue = fieldValueEditText.getText().toString();
        }
        Call<OtpResponse> call;
        if(types==OTPConfirmationTypes.PHONE_NUMBER) {
            call = taskService.resendProfilePhoneOtp(fieldValue, "madhubun");
        } else {
            call = taskService.resendProfileEmailOtp(fieldValue, "madhubun");
        }
        // Shows the OTP boxes, cleared, before the reply arrives. A network failure or an error
        // status hides them again.
        switchToConfirmOTP(true);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 logs the user out and skips every other branch.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);
                    return;
                }
                if (!response.isSuccessful()) {
                    ViewUtils.showToast(activity, "Could not resend OTP");
                    switchToConfirmOTP(false);
                    return;
                }
                // clear previous entered value
                ViewUtils.showToast(activity, "OTP resent");
                // Opening the boxes again empties them, and focusing the first lets the new code
                // be typed from the start.
                switchToConfirmOTP(true);
                otp1.requestFocus();
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                ViewUtils.showToast(activity, "Could not resend OTP");
                switchToConfirmOTP(false);
            }
        });
    }

    /**
     * First step of the flow: network check, refresh fieldValue, format check, then ask the server
     * whether the value is free; only a successful reply whose body is true goes on to sendOTP.
     */
    private void checkAvailibilityAndSendOTP() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }

        if(fieldValueEditText.getText()!=null) {
            fieldValue = fieldValueEditText.getText().toString();
        }

        // check if field is available to be used. If not, then show toast stating the same.
        Call<Boolean> call = taskService.checkIfEmailIsAvailable(HelperUtil.getHeader(), fieldValue);
        if (types == OTPConfirmationTypes.PHONE_NUMBER) {
            call = taskService.checkIfPhoneNumberIsAvailable(HelperUtil.getHeader(), fieldValue);
        }

        if(!isValid()) {
            // show toast and return
            String message = types == OTPConfirmationTypes.PHONE_NUMBER ? "Please enter valid phone number" :
                    "Please enter valid email";
            ViewUtils.showToast(activity, message);
            return;
        }
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);
                    return;
                }
                // A non-2xx status and a false body both end in the already-registered message.
                if(response.isSuccessful() && response.body()) {
                    sendOTP();
                } else {
                    // show toast here
                    String message = types == OTPConfirmationTypes.PHONE_NUMBER ? "Phone number already registered" :
                            "Email already registered";
                    ViewUtils.showToast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // A network failure leaves the dialog in entry mode with only a toast.
                LogInstrumentation.d("ConfirmOTP", "Server error");
                ViewUtils.showToast(activity, "Server error");
            }
        });

    }

    /**
     * Reached only from the availability callback. Phone mode posts an OtpRequest body, email mode
     * passes the address directly.
     */
    private void sendOTP() {
        fieldValueEditText.clearFocus();
        if(fieldValueEditText.getText()!=null) {
            fieldValue = fieldValueEditText.getText().toString();
        }
        Call<OtpResponse> call;
        if(types==OTPConfirmationTypes.PHONE_NUMBER) {
            call = taskService.sendOtp(new OtpRequest(fieldValue), "madhubun");
        } else {
            call = taskService.sendEmailOtp(fieldValue, "madhubun");
        }
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);
                    return;
                }
                // Any reply other than 401 opens and empties the code boxes and focuses the first
                // one; only a network failure keeps entry mode.
                switchToConfirmOTP(true);
                otp1.requestFocus();
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                switchToConfirmOTP(false);
            }
        });
    }

    /**
     * true shows the code boxes, hides the send button and empties all four boxes; false only
     * hides the boxes and leaves their text. Emptying the boxes fires their watchers, so otpValue
     * ends shorter than four and the confirm button turns gray.
     */
    private void switchToConfirmOTP(boolean switchTo) {
        // switch field input to OTP input
        enterOtpLayout.setVisibility(switchTo ? View.VISIBLE : View.GONE);
        sendOtpButton.setVisibility(switchTo ? View.GONE : View.VISIBLE);
        if(switchTo) {
            otp1.setText("");
            otp2.setText("");
            otp3.setText("");
            otp4.setText("");
        }
    }


    /**
     * Sends the value with the code to the update endpoint for the mode. Email mode has two
     * endpoints: the first when the session is a mobile-number login or the stored user is retail,
     * the B2B one otherwise.
     */
    private void verifyOTP() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        fieldValueEditText.clearFocus();
        if(fieldValueEditText.getText()!=null) {
            fieldValue = fieldValueEditText.getText().toString();
        }
        Call<UpdateProfileResponseDTO> call;
        if(types == OTPConfirmationTypes.PHONE_NUMBER) {
            UpdatePhoneNumberDTO dto = new UpdatePhoneNumberDTO();
            dto.setPhoneNumber(fieldValue);
            dto.setOtp(otpValue);
            call = taskService.updateProfilePhoneNumber(HelperUtil.getHeader(), dto, "madhubun");
        } else {
            UpdateEmailDTO dto = new UpdateEmailDTO();
            dto.setEmail(fieldValue);
            dto.setOtp(otpValue);
            if(SharedPreferencesUtil.isMobileNoLogin() || SharedPreferencesUtil.getUserObject().isRetail()) {
                call = taskService.updateProfileEmail(HelperUtil.getHeader(), dto, "madhubun");
            } else {
                call = taskService.updateProfileEmailB2B(HelperUtil.getHeader(), dto, "madhubun");
            }
        }
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<UpdateProfileResponseDTO>() {
            @Override
            public void onResponse(Call<UpdateProfileResponseDTO> call, Response<UpdateProfileResponseDTO> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);
                    return;
                }
                // A 2xx reply still carries its own success flag; only when that is true does the
                // listener get fieldValue and the dialog close, otherwise the first server error
                // text is shown, or a generic one when the list is null or empty.
                if(response.isSuccessful()) {
                    UpdateProfileResponseDTO dto = response.body();
                    if(dto.isSuccess()) {
                        mListener.isSuccess(fieldValue);
                        dismiss();
                    } else {
                        String message = dto.getErrors()!=null && dto.getErrors().size() > 0 ? dto.getErrors().get(0) : "Cannot update";
                        ViewUtils.showToast(activity, message);
                    }
                } else {
                    ViewUtils.showToast(activity, types == OTPConfirmationTypes.PHONE_NUMBER ?
                            "Phone number could not be updated. Please try later." :
                            "Email could not be updated. Please try later.");
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResponseDTO> call, Throwable t) {
                ViewUtils.showToast(activity, "Server error");
            }
        });
    }

    /**
     * Implemented by the caller to receive the confirmed new phone number or email.
     */
    public interface ICallbackListener {
        void isSuccess(String string);
    }

    /**
     * Moves focus between the four boxes and recomputes otpValue. Emptying box 4 or 3 steps back
     * one box and emptying box 1 or 2 goes to box 1; typing in boxes 1 to 3 moves forward, while
     * typing in box 4 hides the keyboard. Example: typing 7 into box 2 focuses box 3.
     */
    private void otpEdited(CharSequence text, int fieldNumber) {
        // Default target for cases that assign nothing, such as a digit typed in box 4; it is
        // looked up among the activity's views, and the null check below covers a lookup that
        // finds none.
        View nextView = activity.findViewById(R.id.otp1);
        if (text.length() == 0) {
            switch (fieldNumber) {
                case 4:
                    nextView = otp3;
                    break;
                case 3:
                    nextView = otp2;
                    break;
                case 1:
                case 2:
                    nextView = otp1;
            }
        } else {
            switch (fieldNumber) {
                case 1:
                    nextView = otp2;
                    break;
                case 2:
                    nextView = otp3;
                    break;
                case 3:
                    nextView = otp4;
                    break;
                case 4:
                    ViewUtils.hide_keyboard_from(activity, otp4);
            }
        }
        if (nextView != null) {
            nextView.requestFocus();
        }
        // Joins the boxes in order, so 1, 2, empty, 4 gives 124, three characters, and confirm
        // stays gray; any exception leaves an empty code.
        try {
            otpValue = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() + otp4.getText().toString();
        } catch (Exception e) {
            otpValue = "";
        }
        // With all four digits present the confirm button turns orange and focus leaves every box.
        if (otpValue.length() == 4) {
            confirmOTP.setBackground(activity.getResources().getDrawable(R.drawable.rounded_button_with_orange_bg_padded));
            otp1.clearFocus();
            otp2.clearFocus();
            otp3.clearFocus();
            otp4.clearFocus();
        } else {
            confirmOTP.setBackground(activity.getResources().getDrawable(R.drawable.rounded_button_with_gray_bg_padded));
        }
    }

    /**
     * Mode chosen by the caller; every branch in the dialog tests for PHONE_NUMBER and treats
     * anything else as email.
     */
    public enum OTPConfirmationTypes {
        PHONE_NUMBER,
        EMAIL;
    }
}
