/*
 * Drives a multi-step sign-up screen that collects a user's name, an email or phone number and a
 * class, then saves the profile locally and sends it to the server before opening the home page.
 * The user is loaded from SharedPreferencesUtil in the constructor, and the text-change callbacks
 * write straight into it. currentFragment records which layout is on screen, and
 * loadPreviousFragment reads it to go back one step. The class step fetches the class list
 * asynchronously and builds one radio button per class. The chosen index is later used to look up
 * the class guid sent in the profile update.
 */
package com.britetor.viewmodels;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.britetor.R;
import com.britetor.activity.HomePageActivity;
import com.britetor.databinding.ActivityLoginClassSelectBinding;
import com.britetor.databinding.ActivityLoginStudentNameBinding;
import com.britetor.datasource.dto.ClassessDTO;
import com.britetor.models.UpdateProfile;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpViewModel extends BaseViewModel {

    /**
     * Values for currentFragment; each step swaps the activity's content view instead of using
     * real fragments.
     */
    public enum CurrentFragment {
        GET_USER_DETAILS,
        GET_USER_EMAIL,
        CLASS_SELECT
    }

    UserObject user;

    AppCompatActivity activity;

    @Bindable
    public String userMessageInEmailFragment;

    @Bindable
    public String userMessageInSelectClassFragment;

    @Bindable
    public boolean getEmailEnabled;

    @Bindable
    public boolean selectClassesEnabled;

    @Bindable
    public boolean showDashboardEnabled;

    public CurrentFragment currentFragment;

   /**
    * Chosen once in the constructor: 1 when there is no saved user or its phone number is empty,
    * otherwise 0. afterEmailChanged writes its input into the email field in mode 0 and into the
    * phone field in mode 1.
    */
   @Bindable
   public int signupMode;

    /**
     * Class names in the same order as classessDTOS, so position i in both refers to the same
     * class.
     */
    private String[] classes = {};

    private List<ClassessDTO> classessDTOS = new ArrayList<>();

    /**
     * -1 means no class picked yet; otherwise it is a position in classessDTOS, taken from the
     * radio button id.
     */
    private int selectedClassIndex = -1;

    public SignUpViewModel(AppCompatActivity context) {
        activity = context;
        user = SharedPreferencesUtil.getUserObject();
        currentFragment = CurrentFragment.GET_USER_DETAILS;
        signupMode = user == null || StringUtils.isEmpty(user.getPhoneNumber()) ? 1 : 0;
    }

    /**
     * In GET_USER_EMAIL, showSelectClassesFragment may itself move on to the dashboard, but
     * currentFragment is still set to CLASS_SELECT afterwards. From CLASS_SELECT, the name layout
     * is inflated again and bound to this same view model, so names already typed remain in user.
     * GET_USER_DETAILS is the first step and does nothing.
     */
    public void loadPreviousFragment() {
        switch (currentFragment) {
            case GET_USER_EMAIL:
                showSelectClassesFragment();
                currentFragment = CurrentFragment.CLASS_SELECT;
                break;
            case GET_USER_DETAILS:
                break;
            case CLASS_SELECT:
                ActivityLoginStudentNameBinding binding =
                        DataBindingUtil.setContentView(activity, R.layout.activity_login_student_name);
                binding.setViewModel(this);
                binding.executePendingBindings();
                currentFragment = CurrentFragment.GET_USER_DETAILS;
                break;
        }
    }

    public void showEmailFragment() {
        skipEmailAndShowDashboard();
    }

    /**
     * A user that already has a non-empty username skips class selection and goes on through
     * showEmailFragment. Otherwise the prompt is built from the select_your_class string plus the
     * first name, and the class list is requested.
     */
    public void showSelectClassesFragment() {
        if(user.getUsername() != null && !user.getUsername().isEmpty()) {
            showEmailFragment();
        } else {
            setUserMessageInSelectClassFragment(activity.getResources().getString(R.string.select_your_class) + " " + user.getProfile().getFirstName());
            currentFragment = CurrentFragment.CLASS_SELECT;
            loadClassesList();
        }


    }

    /**
     * Created as a field initializer, so it is ready before the constructor body runs.
     */
    private LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * Asynchronous request; the class screen is only built in setClassess once a successful
     * response with a non-null body arrives.
     */
    private void loadClassesList() {
        Call<List<ClassessDTO>> call = taskService.getClasses(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<ClassessDTO>>() {
            @Override
            public void onResponse(Call<List<ClassessDTO>> call,
                                   Response<List<ClassessDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful() && response.body() != null)
                    setClassess(response.body());

            }

            @Override
            public void onFailure(Call<List<ClassessDTO>> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the cached DTO list and rebuilds the names array. It then inflates the class-select
     * layout and fills the classesList RadioGroup.
     */
    private void setClassess(List<ClassessDTO> classess) {
        classessDTOS = classess;
        classes = new String[classess.size()];
        for (int i = 0; i < classess.size(); i++) {
            classes[i] = classess.get(i).getName();
        }

        ActivityLoginClassSelectBinding binding =
                DataBindingUtil.setContentView(activity, R.layout.activity_login_class_select);
        binding.setViewModel(this);
        binding.executePendingBindings();

        RadioGroup radioGroup = activity.findViewById(R.id.classesList);
        for (int i = 0; i < classes.length; i++) {
            String c = classes[i];
            RadioButton radioButton = new RadioButton(activity, null, R.attr.radioWithBorder);
            radioButton.setText(c);

            radioButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            // Using the loop index as the view id lets selectedClassChanged treat the checked id
            // as a position in classessDTOS.
            radioButton.setId(i);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Bottom margin of 12dp converted to pixels for the current screen, e.g. density 2.0
            // gives 24px.
            layoutParams.setMargins(0, 0, 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    12, radioButton.getResources().getDisplayMetrics())));

            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
        }
        // Restores an earlier choice when the screen is rebuilt, for example after going back and
        // returning.
        if (selectedClassIndex >= 0) {
            radioGroup.check(selectedClassIndex);
        }
    }

    /**
     * Clears the email field in mode 0 and the phone field in mode 1, then submits.
     */
    public void skipEmailAndShowDashboard() {
        if(signupMode == 0) {
            user.setEmail("");
        } else {
            user.setPhoneNumber("");
        }
        showDashboard();
    }

    public void showDashboard() {
        if(user.getId() == null) {
            if(!StringUtils.isEmpty(user.getPhoneNumber())) {
                // Drops the first character and parses the rest, so "+12345" gives 12345. The
                // remainder must be digits within int range (up to 2147483647), otherwise the id
                // falls back to the hash of the phone number.
                try {
                    user.setId(Integer.parseInt(user.getPhoneNumber().substring(1)));
                } catch (NumberFormatException e) {
                    user.setId(user.getPhoneNumber().hashCode());
                }
            } else {
                user.setId(user.getEmail().hashCode());
            }
        }

        // The user, now with an id, is stored locally before the network call, so the local copy
        // is saved even if the update fails.
        SharedPreferencesUtil.setUserObject(user);

        UpdateProfile updateProfile = new UpdateProfile();
        updateProfile.setEmail(user.getEmail());
        updateProfile.setProfile(user.getProfile());
        // The class guid is sent only when a class was picked and its index is within the loaded
        // list; otherwise the update carries just email and profile.
        if (selectedClassIndex >= 0 && classessDTOS.size() > selectedClassIndex) {
            updateProfile.setClasses(classessDTOS.get(selectedClassIndex).getGuid());
        }

        Call<UserObject> call = taskService.updateProfile(HelperUtil.getHeader(), updateProfile);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<UserObject>() {
            @Override
            public void onResponse(Call<UserObject> call,
                                   Response<UserObject> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    SubscriptionUtil.fetchAndSaveProfile(null);
                    Intent intent = new Intent(activity, HomePageActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the sign-up activity from the back stack,
                    // so Back cannot return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                } else {
                    // Both a non-2xx response and a network failure show the same short toast and
                    // leave the user on the current screen.
                    Toast.makeText(activity, "Error updating profile", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserObject> call, Throwable t) {
                Toast.makeText(activity, "Error updating profile", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void afterFirstNameChanged(CharSequence firstname) {
        user.getProfile().setFirstName(firstname.toString());
        checkNameValidity();
    }

    public void afterLastNameChanged(CharSequence lastname) {
        user.getProfile().setLastName(lastname.toString());
        checkNameValidity();
    }

    /**
     * The class step is enabled only when both isValidEmail and isValidPhoneNumber hold for the
     * user as updated here.
     */
    public void afterEmailChanged(CharSequence emailOrPhone) {
        if(signupMode == 0) {
            user.setEmail(emailOrPhone.toString());
        } else {
            user.setPhoneNumber(emailOrPhone.toString());
        }

        setSelectClassesEnabled(user.isValidEmail() && user.isValidPhoneNumber());
    }

    private void checkNameValidity() {
        if (user.isValidName()) {
            setGetEmailEnabled(true);
        } else {
            setGetEmailEnabled(false);
        }
    }

    public UserObject getUser() {
        return user;
    }

    /**
     * Matches the RadioGroup checked-change callback shape; index is the checked button id, which
     * setClassess set to the class position. Any selection enables the dashboard button.
     */
    public void selectedClassChanged(RadioGroup radioGroup, int index) {
        selectedClassIndex = index;
        setShowDashboardEnabled(true);
    }

    public boolean isGetEmailEnabled() {
        return getEmailEnabled;
    }

    public void setGetEmailEnabled(boolean getEmailEnabled) {
        this.getEmailEnabled = getEmailEnabled;
        notifyPropertyChanged(7);
    }

    public boolean isSelectClassesEnabled() {
        return selectClassesEnabled;
    }

    public void setSelectClassesEnabled(boolean selectClassesEnabled) {
        this.selectClassesEnabled = selectClassesEnabled;
        notifyPropertyChanged(9);
    }


    public boolean isShowDashboardEnabled() {
        return showDashboardEnabled;
    }

    public void setShowDashboardEnabled(boolean showDashboardEnabled) {
        this.showDashboardEnabled = showDashboardEnabled;
        notifyPropertyChanged(11);
    }

    public String getUserMessageInEmailFragment() {
        return userMessageInEmailFragment;
    }

    public void setUserMessageInEmailFragment(String userMessageInEmailFragment) {
        this.userMessageInEmailFragment = userMessageInEmailFragment;
        notifyPropertyChanged(13);
    }

    public String getUserMessageInSelectClassFragment() {
        return userMessageInSelectClassFragment;
    }

    public void setUserMessageInSelectClassFragment(String userMessageInSelectClassFragment) {
        this.userMessageInSelectClassFragment = userMessageInSelectClassFragment;
        notifyPropertyChanged(14);
    }


}
