/*
 * Shows a full-screen dialog for changing the signed-in user's password, with a forced mode taken
 * from the stored user object in which the current-password row is hidden. onCreate wires three
 * text watchers that turn the save button orange once all fields hold text, and a save handler
 * that validates the fields in order before calling updatePassword. updatePassword posts the
 * request asynchronously. On a successful reply whose success field is not false, it closes the
 * dialog and, in forced mode, may send a teacher on to class and subject editing before clearing
 * and saving the forced flag.
 */
package com.britetor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.britetor.EditClasssAndSubjectActivity;
import com.britetor.R;
import com.britetor.models.UpdatePassword;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialog extends Dialog {
    private EditText currentPwd, newPassword, confirm_pwd;
    private EditText fieldValueEditText;
    private LinearLayout current_pwd_layout;
    private ImageView backButton;
    private Button saveChanges;
    private Activity activity;
    /**
     * Loaded in onCreate; updatePassword and its callback read the same reference, and the
     * callback writes it back after clearing the forced flag.
     */
    UserObject userObject;
    ICallbackListener mListener;
    String fieldValue = "";

    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    public interface ICallbackListener {
        void isSuccess(String value);
    }

    /**
     * Private so instances come from newInstance, which sets the activity used for toasts,
     * resources and navigation.
     */
    private ChangePasswordDialog(Activity context, int themeId) {
        super(context, themeId);
    }

    /**
     * Get new instance of Dialog.
     *
     * @return New instance ChangePasswordDialog.
     */
    public static ChangePasswordDialog newInstance(Activity activity) {
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(activity, R.style.FullscreenDialogTheme);
        changePasswordDialog.activity = activity;
        return changePasswordDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_change_password);
        saveChanges = findViewById(R.id.UpdatePwdButton);
        current_pwd_layout = findViewById(R.id.current_pwd_layout);
        saveChanges.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        userObject = SharedPreferencesUtil.getUserObject();

        backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(view -> {
            dismiss();
        });

        currentPwd = findViewById(R.id.current_pwd);
        newPassword = findViewById(R.id.new_pwd);
        confirm_pwd = findViewById(R.id.confirm_pwd);

        // In forced mode the current field is hidden but filled with fixed text, so the empty
        // check in the save handler passes; that text is never sent, since updatePassword omits
        // old_password in this mode.
        if (userObject.isForceUpdatePassword()) {
            current_pwd_layout.setVisibility(View.GONE);
            currentPwd.setText("password");
        }

        // Each of the three watchers forwards to enteredValue after every edit, so the button
        // style is rechecked whichever field changes.
        currentPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredValue(s.toString());
            }
        });

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredValue(s.toString());
            }
        });

        confirm_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredValue(s.toString());
            }
        });

        // Checks run in this order and show only the first failing message. The current/new
        // comparison ignores letter case, so "Abc1" and "abc1" count as the same password; the
        // confirmation must match the new password exactly.
        saveChanges.setOnClickListener(view -> {
            // Emptiness is tested with equalsIgnoreCase(""), which matches only the empty string,
            // so a field holding just spaces passes this check.
            if (newPassword.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(activity, "Please enter new Password", Toast.LENGTH_SHORT).show();
            } else if (currentPwd.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(activity, "Please enter Current Password", Toast.LENGTH_SHORT).show();
            } else if (currentPwd.getText().toString().equalsIgnoreCase(newPassword.getText().toString())) {
                Toast.makeText(activity, "Current and New Password cannot not be same", Toast.LENGTH_SHORT).show();
            } else if (!newPassword.getText().toString().equals(confirm_pwd.getText().toString())) {
                Toast.makeText(activity, "New password and confirm password are not same.", Toast.LENGTH_SHORT).show();
            } else {
                updatePassword();
            }
        });

        currentPwd.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        newPassword.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
    }

    /**
     * Sets the orange background once all three fields hold at least one character, and no branch
     * here restores the earlier background. The save handler checks the fields itself, so the
     * style does not gate saving.
     */
    private void enteredValue(CharSequence licenseKey) {
        if (currentPwd.getText().toString().length() > 0 && newPassword.getText().toString().length() > 0 && confirm_pwd.getText().toString().length() > 0) {
            saveChanges.setBackground(activity.getResources().getDrawable(R.drawable.rounded_button_with_orange_bg_padded));
        }
    }

    private void updatePassword() {

        // Offline saves stop here with a toast, and the dialog stays open with the typed values.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        UpdatePassword updatePassword = new UpdatePassword();
        // In force mode the body carries confirm_password, taken from the new-password field, in
        // place of old_password. new_password always comes from the confirmation field, which the
        // save handler has matched exactly to the new field.
        if (userObject.isForceUpdatePassword()) {
            updatePassword.setConfirm_password(newPassword.getText().toString());
        } else {
            updatePassword.setOld_password(currentPwd.getText().toString());
        }
        updatePassword.setNew_password(confirm_pwd.getText().toString());
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
        // where the toasts and dismiss run.
        Call<UpdatePassword> call = taskService.updatePassword(HelperUtil.getHeader(), updatePassword, "madhubun");
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());

        call.enqueue(new Callback<UpdatePassword>() {
            @Override
            public void onResponse(Call<UpdatePassword> call, Response<UpdatePassword> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 forces logout and returns before the body is examined.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);
                    return;
                }
                if (response.isSuccessful()) {
                    UpdatePassword updatePassword = response.body();
                    // A reply whose success reads "false" in any letter case shows only the first
                    // server error message and keeps the dialog open; any other success value is
                    // treated as success.
                    if (updatePassword.getSuccess().equalsIgnoreCase("false")) {
                        ViewUtils.showToast(activity, updatePassword.getErrors().get(0));
                    } else {
                        ViewUtils.showToast(activity, "Password successfully updated.");
                        // Dismiss runs first; the stored activity is still used afterwards to
                        // launch the next screen.
                        dismiss();
                        if (userObject.isForceUpdatePassword()) {
                            // Navigation happens only for a teacher login whose sections are not
                            // yet mapped and whose feature list contains edit_class_subject;
                            // otherwise the user stays on the current screen.
                            if (SharedPreferencesUtil.isTeacherLogin() && !SharedPreferencesUtil.getIsTeacherSectionMapped()
                                    && SharedPreferencesUtil.getInstFeatures().contains("edit_class_subject")) {
                                Intent intent = new Intent(activity, EditClasssAndSubjectActivity.class);
                                // NEW_TASK with CLEAR_TASK makes the started activity the root of
                                // a fresh task, removing the existing back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ActivityUtil.openNewActivity(activity, intent);
                            }
                            // The flag is cleared and the user object saved whether or not
                            // navigation occurred, so later reads of the stored object report
                            // normal mode.
                            userObject.setForceUpdatePassword(false);
                            SharedPreferencesUtil.setUserObject(userObject);
                        }
                    }
                } else {
                    // Non-2xx replies other than 401, and transport failures below, show the same
                    // message, and neither path dismisses the dialog.
                    ViewUtils.showToast(activity, "Password could not be updated. Please try later.");
                }
            }

            @Override
            public void onFailure(Call<UpdatePassword> call, Throwable t) {
                ViewUtils.showToast(activity, "Password could not be updated. Please try later.");
            }
        });
    }
}
