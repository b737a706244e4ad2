/*
 * Serves as the app's entry screen: if preferences show a logged-in user with a complete profile,
 * it opens the home or tests screen, and in every case it then shows the login layout bound to a
 * LoginViewModel. On a logged-in start it enqueues a request for the institute's enabled features,
 * rewrites the server's feature names into display labels and saves them to preferences. For a
 * teacher a second request caches grade, section, subject and book data. Both requests answer
 * through Retrofit callbacks later, so the routing below reads the feature list saved by an
 * earlier response. Back presses are handled according to the view model's current fragment.
 */
package com.britetor.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.ActivityLoginBinding;
import com.britetor.models.GradesSectionSubjectsBooks;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.viewmodels.LoginViewModel;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    /**
     * Created in onCreate after the routing checks; onBackPressed reads its currentFragment, so it
     * must exist before any back press.
     */
    private LoginViewModel loginViewModel;
    /**
     * Set only from the first stored role; it decides whether grades data is fetched and whether
     * the feature list is consulted.
     */
    private boolean isTeacher = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for the permissions on every creation, before any routing happens.
        checkPermissions();
        SharedPreferencesUtil.setRequestForceUpdate(false);


        if (SharedPreferencesUtil.isLoggedIn()) {
            // Only enqueues the request, so its result is not yet saved when the feature list is
            // read a few lines below.
            getInstFeatures();
            if (SharedPreferencesUtil.isProfileComplete()) {
                // Only the first role counts: roles [teacher, student] make a teacher in any
                // letter case, while [student, teacher] do not.
                String userRole = SharedPreferencesUtil.getUserObject().getRoles().get(0) ;
                if(userRole.equalsIgnoreCase("teacher")){
                    isTeacher = true;
                }
                // The list saved by an earlier getInstFeatures response; get(0) below needs at
                // least one entry.
                List<String> instFeatures = SharedPreferencesUtil.getInstFeatures();
                if ( isTeacher ){
                    // Enqueued just before finishing; if the request succeeds, its callback still
                    // stores the list in preferences.
                    getGradesSectionsSubjectsBooks();
                    startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
                    // finish removes this screen from the back stack, so back from the home page
                    // does not come back here.
                    finish();
                } else {
                    // Only the first stored feature picks the screen: "tests" (stored renamed
                    // from "test_prep") leads to the tests page, anything else to the home page.
                    if ( instFeatures.get(0).equalsIgnoreCase("learn") ){
                        startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
                        finish();
                    } else if ( instFeatures.get(0).equalsIgnoreCase("tests") ) {
                        startActivity(new Intent(LoginActivity.this, TestsPageActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
                        finish();
                    }
                }
            }
        }

        // Built on every start, including the routed ones, so the binding below always receives a
        // view model.
        loginViewModel = new LoginViewModel(this);
        // Inflating through DataBindingUtil with no parent gives the binding object whose root
        // becomes the content view; setViewModel then connects the layout expressions to
        // loginViewModel.
        ActivityLoginBinding activityLoginBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.activity_login, null, false);
        setContentView(activityLoginBinding.getRoot());
        activityLoginBinding.setViewModel(loginViewModel);
        // Applies the bindings at once instead of on the next frame, so the first drawn layout
        // already reflects the view model.
        activityLoginBinding.executePendingBindings();
    }

    private void checkPermissions(){
        // Both permissions go into one request to the system.
        String[] appPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS};
        // This class does not override onRequestPermissionsResult, so it never reads the result of
        // this request.
        int requestCode = 0;
        ActivityCompat.requestPermissions(this, appPermissions, requestCode);
    }

    private void getInstFeatures() {
        // The body is read as raw text because the feature list is parsed by hand in the callback.
        Call<ResponseBody> call = RetrofitSingleton.getInstance()
                .getLearnflixEndPoints()
                .getInstituteFeaturesAPI(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        // call.request() builds the request without sending it, so the URL can be logged before
        // enqueue.
        Logger.i(call.request().url().toString());
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which lets the
        // callbacks show Toasts directly.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body, so it can be read only once.
                        JSONObject jb1 = new JSONObject(response.body().string());
                        // The array arrives as its JSON text, for example
                        // ["learn","test_prep","home_work"], and the replacements below edit that
                        // text as a plain string.
                        String featArr = jb1.getString("features_enabled");
                        featArr = featArr.replace("test_prep","tests");
                        featArr = featArr.replace("tests_testprep","tests");
                        // Brackets and quotes are removed last, after every rename; for example
                        // ["tests_k12","live_classes","notifications"] becomes assessments,live
                        // classes,teacher's desk.
                        featArr = featArr.replace("tests_k12","assessments")
                                .replace("live_classes","live classes")
                                .replace("home_work","homework")
                                .replace("notifications","teacher's desk")
                                .replace("[","").replace("]","").replaceAll("\"","");

                        // Splitting on commas gives one entry per feature; an empty array leaves
                        // an empty string, which splits into one empty entry, so get(0) in
                        // onCreate still finds an element.
                        List<String> iFeatures = new ArrayList<String>(Arrays.asList(featArr.split(",")));
                        // Read back by the routing in onCreate on the next start.
                        SharedPreferencesUtil.setInstFeatures(iFeatures);
                    } catch (IOException e) {
                        // Read and parse failures are only printed, and the feature list saved
                        // earlier stays as it was.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Every non-2xx reply shows the check-your-internet message, whatever its
                    // status code.
                    Toast.makeText(getBaseContext(), R.string.check_your_internet, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The text " - IFeatures" marks this request's failure so it can be told apart
                // from the grades request.
                Toast.makeText(getBaseContext(), t.getMessage() + " - IFeatures", Toast.LENGTH_LONG).show();
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Network Error: " + t.getMessage());
            }
        });
    }

    //api for getting the grades, sections, subjects and books
    public void getGradesSectionsSubjectsBooks() {
        // Typed as a list, so Retrofit's converter turns the JSON body into
        // GradesSectionSubjectsBooks objects.
        Call<List<GradesSectionSubjectsBooks>> call = RetrofitSingleton.getInstance()
                .getLearnflixEndPoints()
                .getGradesSectionsSubjectsBooks(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new retrofit2.Callback<List<GradesSectionSubjectsBooks>>() {
            @Override
            public void onResponse(Call<List<GradesSectionSubjectsBooks>> call, Response<List<GradesSectionSubjectsBooks>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {
                        List<GradesSectionSubjectsBooks> gradeSectionSubjectsList = response.body();
                        // The parsed list goes straight to preferences, and any exception while
                        // storing it is only printed.
                        SharedPreferencesUtil.setGradesSecSubejBooks(gradeSectionSubjectsList);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    try {
                        // Any exception from showing this Toast is swallowed.
                        Toast.makeText(LoginActivity.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {

                    }
                }
            }
            @Override
            public void onFailure(Call<List<GradesSectionSubjectsBooks>> call, Throwable t) {
                // Only logs the failure: no message is shown and nothing is cached.
                LogInstrumentation.d("Error",String.valueOf(t.getMessage()));
                Logger.d("Network Error: "+ t.getMessage());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // On LOGIN_SCREEN the default back action runs, and because that state is not
        // LOGIN_WITH_OTP, the else branch below also calls loadPreviousFragment.
        if (loginViewModel.currentFragment.equals(LoginViewModel.CurrentFragment.LOGIN_SCREEN))
            super.onBackPressed();
        // In LOGIN_WITH_OTP a back press does nothing; every other state calls
        // loadPreviousFragment.
        if ( loginViewModel.currentFragment.equals(LoginViewModel.CurrentFragment.LOGIN_WITH_OTP) ) { }
        else
            loginViewModel.loadPreviousFragment();
    }
}
