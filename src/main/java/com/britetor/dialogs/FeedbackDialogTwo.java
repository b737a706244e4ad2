/*
 * Collects a user's name, school, email, optional phone number, a tapped rating and free-text
 * feedback in a dialog, then posts them with one Retrofit call. onCreate inflates the layout and
 * setup wires the views. The send button runs isValid, which checks the fields and copies them
 * into the shared sendFeedbackDTO; only after that does sendFeedback read the DTO to build the
 * request. A 401 response forces a logout, a success thanks the user and closes the dialog, and
 * any other result leaves the dialog open with an error toast.
 */
package com.britetor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.britetor.R;
import com.britetor.models.SendFeedbackDTO;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackDialogTwo extends Dialog {

    private EditText feebackName,feebackEmail,feebackPhoneNumber,feebackSchoolName, feedbackStatement;
    private ImageView feedbackClose;
    private Button btnFeedbackSend;
    /**
     * Kept in the order rating_1 to rating_5, because the click handler selects buttons by their
     * index compared against the chosen rating.
     */
    private ArrayList<Button> ratingButtons = new ArrayList<>();
    /**
     * Stays 0 until a rating button is tapped; isValid does not require a rating, so 0 can be
     * sent.
     */
    private int rating = 0;
    /**
     * isValid fills this object and sendFeedback reads it, so validation must run before each
     * send.
     */
    private SendFeedbackDTO sendFeedbackDTO = new SendFeedbackDTO();
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    private FeedbackDialogTwo(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static FeedbackDialogTwo newInstance(Context context) {
        return new FeedbackDialogTwo((Activity) context, R.style.FullscreenDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_feedback_two);
        setup();
    }

    private void setup() {
        TextView header = findViewById(R.id.feedbackHeader);
        header.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        feebackEmail = findViewById(R.id.feebackEmail);
        feebackName = findViewById(R.id.feebackName);
        feebackPhoneNumber = findViewById(R.id.feebackMobileNo);
        feebackSchoolName = findViewById(R.id.feebackSchoolName);
        feebackEmail.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_ROMAN));
        feedbackStatement = findViewById(R.id.feedbackStatement);
        feedbackStatement.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_ROMAN));
        feedbackClose = findViewById(R.id.feedbackClose);
        btnFeedbackSend = findViewById(R.id.btnFeedbackSend);
        Button rating1 = findViewById(R.id.rating_1);
        Button rating2 = findViewById(R.id.rating_2);
        Button rating3 = findViewById(R.id.rating_3);
        Button rating4 = findViewById(R.id.rating_4);
        Button rating5 = findViewById(R.id.rating_5);
        ratingButtons.add(rating1);
        ratingButtons.add(rating2);
        ratingButtons.add(rating3);
        ratingButtons.add(rating4);
        ratingButtons.add(rating5);
        for (Button ratingButton : ratingButtons) {
            ratingButton.setSelected(false);
            // All five buttons share this handler, and each button's tag must be a numeric string
            // or parseInt throws. For example, a tag of "3" sets rating to 3, selects buttons 0 to
            // 2 and deselects buttons 3 and 4.
            ratingButton.setOnClickListener(v -> {
                rating = Integer.parseInt(v.getTag().toString());
                for (int i = 0 ; i < 5; i++) {
                    ratingButtons.get(i).setSelected(i < rating);
                }
            });
        }
        feedbackClose.setOnClickListener(v -> {
            dismiss();
        });
        // isValid shows its own toast when a check fails, so nothing more is needed here on
        // failure.
        btnFeedbackSend.setOnClickListener(v -> {
            if (isValid()) {
                sendFeedback();
            }
        });
    }


    /**
     * Only the first failing check is reported, and the checks run in this order: name present,
     * school present, email present, email format, feedback present, feedback ASCII-only. Phone
     * and rating are never checked. Name, school and email are trimmed, but the feedback text is
     * checked and sent untrimmed.
     */
    private boolean isValid() {
        String email = "";
        String name = "";
        String schoolName = "";
        boolean isValid = true;
        String reason = "";
        if (feebackEmail.getText() != null) {
            email = feebackEmail.getText().toString().trim();
        }
        if (feebackName.getText() != null) {
            name = feebackName.getText().toString().trim();
        }
        if (feebackSchoolName.getText() != null) {
            schoolName = feebackSchoolName.getText().toString().trim();
        }
        if (TextUtils.isEmpty(name)) {
            isValid = false;
            reason = "Please fill in your name";
        }
        else if (TextUtils.isEmpty(schoolName)) {
            isValid = false;
            reason = "Please fill in your school name";
        }
        else if (TextUtils.isEmpty(email)) {
            isValid = false;
            reason = "Please fill in your email";
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = false;
            reason = "Please enter valid email id";
        }
        else if (feedbackStatement.getText() != null && TextUtils.isEmpty(feedbackStatement.getText().toString())) {
            isValid = false;
            reason = "Please enter your feedback";
        }
        else if (feedbackStatement.getText() != null && !feedbackStatement.getText().toString().matches("[\\x00-\\x7F]+")) {
            // Reject feedback containing non-ASCII characters
            isValid = false;
            reason = "Invalid content in feedback";
        }
        // On failure the four text fields of the DTO are blanked. Phone number and rating keep
        // their earlier values until the next valid pass overwrites them.
        if (!isValid) {
            sendFeedbackDTO.setFeedback("");
            sendFeedbackDTO.setName("");
            sendFeedbackDTO.setEmail("");
            sendFeedbackDTO.setSchool_name("");
            Toast.makeText(getContext(), reason, Toast.LENGTH_LONG).show();
        }
        else {
            sendFeedbackDTO.setEmail(email);
            sendFeedbackDTO.setFeedback(feedbackStatement.getText().toString());
            sendFeedbackDTO.setName(name);
            sendFeedbackDTO.setPhone_number(feebackPhoneNumber.getText().toString().trim());
            sendFeedbackDTO.setSchool_name(schoolName);
            sendFeedbackDTO.setRating(rating);
        }
        return isValid;
    }

    /**
     * Connectivity is checked first, so no call is built while offline. The call is then enqueued
     * asynchronously, and the dialog stays open until a result arrives.
     */
    private void sendFeedback() {
        if (HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> call;
            call = taskService.sendFeedbackTwo(HelperUtil.getHeader(), sendFeedbackDTO.getName(), sendFeedbackDTO.getSchool_name(),
                    sendFeedbackDTO.getPhone_number(), sendFeedbackDTO.getRating(), sendFeedbackDTO.getEmail(),
                    sendFeedbackDTO.getFeedback());
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 is handled before the general success test, and it logs the user out
                    // instead of showing an error.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getContext());
                    }
                    else if (response.isSuccessful()) {
                        Toast.makeText(getContext(), "Thank you for your feeback", Toast.LENGTH_SHORT).show();
                        // Only a successful post closes the dialog; on errors the filled form
                        // stays so the user can try again.
                        dismiss();
                    }
                    else {
                        Toast.makeText(getContext(), "Error posting feedback. Try after sometime", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Runs when the request fails without an HTTP response, such as on a
                    // connection error; the form stays open.
                    Toast.makeText(getContext(), "Error posting feedback. Try after sometime", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            Toast.makeText(getContext(), R.string.check_your_internet, Toast.LENGTH_SHORT).show();
        }
    }

}
