/*
 * Full-screen dialog that collects a one-to-five rating, an email address and a free-text comment
 * and posts them to the feedback endpoint. setup binds the views and wires the rating, close and
 * send buttons. Pressing send runs isValid, which copies the inputs into the shared
 * sendFeedbackDTO only when every check passes, and sendFeedback then reads that DTO to build the
 * request. The dialog closes on a successful reply, stays open with a toast on failure, and a 401
 * forces a logout.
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

public class FeedbackDialog extends Dialog {

    private EditText feebackEmail;
    private EditText feedbackStatement;
    private ImageView feedbackClose;
    private Button btnFeedbackSend;
    /**
     * Kept in order, so index i is star i+1; the click handler relies on that ordering.
     */
    private ArrayList<Button> ratingButtons = new ArrayList<>();
    /**
     * 0 means no rating chosen, which isValid rejects; otherwise the clicked button's tag value.
     */
    private int rating = 0;
    /**
     * Filled by isValid and read by sendFeedback, so isValid must run first.
     */
    private SendFeedbackDTO sendFeedbackDTO = new SendFeedbackDTO();
    protected final LearnflixEndpoints taskService =
            RetrofitSingleton.getInstance().getLearnflixEndPoints();

    private FeedbackDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context is cast to Activity, so it must be one.
     */
    public static FeedbackDialog newInstance(Context context) {
        FeedbackDialog dialog = new FeedbackDialog((Activity) context, R.style.FullscreenDialogTheme);
        return dialog;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_feedback);
        setup();
    }

    private void setup() {
        TextView header = findViewById(R.id.feedbackHeader);
        header.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        feebackEmail = findViewById(R.id.feebackEmail);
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

        for (final Button button : ratingButtons) {
            button.setSelected(false);
            button.setOnClickListener(view -> {
                // The tag holds the star number and every button up to it is selected; tag 3
                // selects indices 0, 1 and 2 and clears 3 and 4.
                rating = Integer.parseInt(view.getTag().toString());
                for (int i = 0; i < 5; i++) {
                    ratingButtons.get(i).setSelected(i < rating);
                }
            });
        }

        feedbackClose.setOnClickListener(view -> {
            dismiss();
        });

        btnFeedbackSend.setOnClickListener(view -> {
            if (isValid()) {
                sendFeedback();
            }
        });
    }

    // display any error
    private boolean isValid() {
        // The email is trimmed before it is checked and sent.
        String emailValue = feebackEmail.getText() != null ? feebackEmail.getText().toString().trim() : "";
        boolean valid = true;
        String message = "";
        // Checks stop at the first failure in this order: rating, empty email, email format, empty
        // feedback, non-ASCII feedback; only that one message is shown.
        if (rating == 0) {
            valid = false;
            message = "Please give us a rating";
        } else if (TextUtils.isEmpty(emailValue)) {
            valid = false;
            message = "Please fill in your email";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
            valid = false;
            message = "Please enter valid email id";
        } else if (feedbackStatement.getText() != null &&
                TextUtils.isEmpty(feedbackStatement.getText().toString())) {
            valid = false;
            message = "Please enter your feedback";
        } else if (feedbackStatement.getText() != null &&
                !feedbackStatement.getText().toString().matches("[\\x00-\\x7F]+")) {
            valid = false;
            message = "Invalid content in feedback";
        }

        // On failure the DTO is reset to empty values so an earlier valid entry cannot be sent.
        if (!valid) {
            sendFeedbackDTO.setRating(0);
            sendFeedbackDTO.setFeedback("");
            sendFeedbackDTO.setEmail("");
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } else {
            sendFeedbackDTO.setEmail(emailValue);
            sendFeedbackDTO.setFeedback(feedbackStatement.getText().toString());
            sendFeedbackDTO.setRating(rating);
        }
        return valid;
    }

    /**
     * Network check first; rating, email and text go as separate arguments along with the session
     * header.
     */
    private void sendFeedback() {
        if (!HelperUtil.isNetworkAvailable()) {
            Toast.makeText(getContext(), R.string.check_your_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        Call<ResponseBody> call = taskService.sendFeedback(HelperUtil.getHeader(), sendFeedbackDTO.getRating(),
                sendFeedbackDTO.getEmail(), sendFeedbackDTO.getFeedback());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getContext());
                    return;
                }
                // Any 2xx status counts as success; the body is not read.
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Thank you for your feeback", Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "Error posting feedback. Try after sometime", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getContext(), "Error posting feedback. Try after sometime", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
