/*
 * Shows a landing grid with two fixed entries, My Notes and My Bookmarks, under a greeting made
 * from the stored user's first name. onCreate fills activitiesList before handing it to
 * ActivitiesContentAdapter, and the greeting reads the user object from preferences. Leaving the
 * screen takes two back presses within two seconds.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ActivitiesContentAdapter;
import com.britetor.models.OtherActivities;
import com.britetor.models.UserObject;
import com.britetor.utils.FontUtils;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStuffActivity extends BaseActivity {

    GridView activitiesGrdView;
    TextView greetingView;
    private ArrayList<OtherActivities> activitiesList = new ArrayList<>();
    /**
     * Set by the first back press and cleared by a runnable two seconds later; a second press
     * while it is set performs the real back action.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private List<String> instFeatures = new ArrayList<>();
    private boolean isTeacher = false;
    private MatomoApp matomoApp = new MatomoApp();
    CardView digital_resources, assessments, notifications, homework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_stuff);

        greetingView = (TextView) findViewById(R.id.homeGreeting);
        activitiesGrdView = (GridView)findViewById(R.id.activities_grid);

        getWindow().setStatusBarColor(this.getResources().getColor(R.color.gradientStart));


        // Sends the notes-screen labels to matomoApp once per creation, leaving the last two
        // values empty.
        matomoApp.setMatomoEvents("Notes Screen",
                "MyStuffActivity/Notes",
                "Notes Screen",
                "Notes Landing Page",
                "",
                "");

        // Added in onCreate to a list that starts empty, so the grid shows exactly these two
        // entries in this order.
        activitiesList.add(new OtherActivities("My Notes"));
        activitiesList.add(new OtherActivities("My Bookmarks"));

        ActivitiesContentAdapter adapter = new ActivitiesContentAdapter(this, activitiesList);
        activitiesGrdView.setAdapter(adapter);

        greetingView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        UserObject userObject = SharedPreferencesUtil.getUserObject();
        // Needs a stored user object that has a profile; the text is "Hello " plus the first name
        // plus "!".
        greetingView.setText("Hello "+userObject.getProfile().getFirstName()+"!");

    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce){
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce=true;
        Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        // new Handler() uses this thread's looper, which is the main thread here, so the flag is
        // reset on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        },2000);
    }
}
