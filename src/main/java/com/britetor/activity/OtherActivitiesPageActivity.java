/*
 * Shows the activities landing page: a greeting with the user's first name and a grid of feature
 * tiles built from the institution's feature list kept in shared preferences. For users who are
 * not teachers it also starts a background request for their subject filters, and stores the
 * result back into shared preferences. Leaving by back needs two presses within two seconds.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ActivitiesContentAdapter;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.models.OtherActivities;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherActivitiesPageActivity extends BaseActivity {
    CardView assessments;
    CardView notifications;
    CardView homework;
    CardView digital_resources;
    TextView greetingView;
    GridView activitiesGrdView;

    /**
     * One endpoints object shared by every instance of this activity, taken from the Retrofit
     * singleton when the class loads.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    private List<LNPSubjectFilters> subjectFiltersList;
    private ArrayList<OtherActivities> activitiesList = new ArrayList<>();
    /**
     * True for two seconds after a first back press; a second press within that window really goes
     * back.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private List<String> instFeatures = new ArrayList<>();
    private boolean isTeacher = false;
    private MatomoApp matomoApp = new MatomoApp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_activities_page);
        greetingView = findViewById(R.id.homeGreeting);
        activitiesGrdView = findViewById(R.id.activities_grid);
        getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));
        matomoApp.setMatomoEvents("Activities Screen", "OtherActivitiesPageActivity", "Activities Screen", "Activities Landing Page", "", "");

        // Both app-wide flags are reset each time this page is created.
        BritetorApp.isQuizTestsCalled = false;
        BritetorApp.isLiveClassesCalled = false;

        // Keeps the empty list when nothing is stored, so the loop below adds no tiles.
        if (SharedPreferencesUtil.getInstFeatures() != null)
            instFeatures = SharedPreferencesUtil.getInstFeatures();

        // Only the first role is compared, ignoring case; a stored user whose first role is
        // teacher skips the subject filter fetch.
        if (SharedPreferencesUtil.getUserObject() != null && SharedPreferencesUtil.getUserObject().getRoles().get(0).equalsIgnoreCase("teacher")) {
            isTeacher = true;
        }

        if (isTeacher == false) {
            fetchSubjectFilterList();
        }

        // Maps each known feature name, ignoring case, to a tile label: teacher's desk becomes
        // Messages, digital-resources becomes Resources, and unknown names are skipped. Tiles
        // follow the stored order, and a repeated feature gives a repeated tile.
        for (int i = 0; i < instFeatures.size(); i++) {
            if (instFeatures.get(i).equalsIgnoreCase("digital-resources")) {
                activitiesList.add(new OtherActivities("Resources"));
            } else if (instFeatures.get(i).equalsIgnoreCase("teacher's desk")) {
                activitiesList.add(new OtherActivities("Messages"));
            } else if (instFeatures.get(i).equalsIgnoreCase("live classes") || instFeatures.get(i).equalsIgnoreCase("homework") || instFeatures.get(i).equalsIgnoreCase("assessments")) {
                activitiesList.add(new OtherActivities(instFeatures.get(i)));
            } else if (instFeatures.get(i).equalsIgnoreCase("attendance")) {
                activitiesList.add(new OtherActivities("attendance"));
            }
        }

        ActivitiesContentAdapter adapter = new ActivitiesContentAdapter(this, activitiesList);
        activitiesGrdView.setAdapter(adapter);
        greetingView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        UserObject user = SharedPreferencesUtil.getUserObject();
        greetingView.setText("Hello " + user.getProfile().getFirstName() + "!");
    }

    private void fetchSubjectFilterList() {
        // Resets the stored subject filter guid to an empty string before asking for the list.
        SharedPreferencesUtil.setSubjectFilterGuid("");
        final Call<List<LNPSubjectFilters>> mService = taskService.getStudentSubjectFilterList(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        Logger.i(mService.request().url().toString());
        mService.enqueue(new Callback<List<LNPSubjectFilters>>() {
            @Override
            public void onResponse(Call<List<LNPSubjectFilters>> call, Response<List<LNPSubjectFilters>> response) {
                Logger.i("Data received with response code: " + response.code());
                // Only a successful response is stored; an error code leaves whatever list was
                // stored before unchanged.
                if (response.isSuccessful()) {
                    subjectFiltersList = response.body();
                    SharedPreferencesUtil.setSubjectFiltersListStudent(subjectFiltersList);
                }
            }

            @Override
            public void onFailure(Call<List<LNPSubjectFilters>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so a later single press starts the two-press sequence
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
