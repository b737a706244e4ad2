/*
 * Shows each OtherActivities entry as a tile whose icon is picked by a case-insensitive match on
 * its name, and opens a screen when the tile is tapped. The user's role is read once in the
 * constructor and decides the tap routing. For teachers, most modules open
 * TeacherWebPlayerActivity with a MODULE_NAME extra, and notes, bookmarks and attendance open
 * their own screens. For everyone else, each known name maps to its own screen and unknown names
 * open nothing. Most taps also log a Matomo event first.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetor.AttendanceActivity;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.TeacherAttendanceActivity;
import com.britetor.activity.AllBookmarksActivity;
import com.britetor.activity.AllNotesActivity;
import com.britetor.activity.AnalyticsActivity;
import com.britetor.activity.K12HomeWorkPageActivity;
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.activity.LiveClassesPageActivity;
import com.britetor.activity.NotificationActivity;
import com.britetor.activity.ResourcesActivity;
import com.britetor.activity.players.TeacherWebPlayerActivity;
import com.britetor.models.OtherActivities;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;

public class ActivitiesContentAdapter extends ArrayAdapter<OtherActivities> {
    private Context mContext;
    private boolean isTeacher = false;
    /**
     * One tracker instance per adapter, shared by every tile's click listener.
     */
    private MatomoApp matomoApp = new MatomoApp();


    /**
     * The role is fixed for the adapter's lifetime, so a role change only takes effect in a new
     * adapter.
     */
    public ActivitiesContentAdapter(Context context, ArrayList<OtherActivities> dataModalArrayList) {
        super(context, 0, dataModalArrayList);
        mContext = context;
        // A mobile-number login or a missing user object leaves isTeacher false, so those users
        // get the student routing.
        if (!SharedPreferencesUtil.isMobileNoLogin() && SharedPreferencesUtil.getUserObject() != null){
            // Only the first role counts: a user whose roles list starts with "Teacher" in any
            // case is a teacher even if later roles differ.
            if(SharedPreferencesUtil.getUserObject().getRoles().get(0).equalsIgnoreCase("teacher")) {
                isTeacher = true;
            }
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses a recycled tile view when one is given and inflates the layout only for a new
        // one.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.pallet_activities, parent, false);
        }

        // Declared final so the click listener below can capture the item for this position.
        final OtherActivities activity = getItem(position);

        TextView activity_name = (TextView) convertView.findViewById(R.id.activity_name);
        ImageView activity_logo = (ImageView) convertView.findViewById(R.id.activity_logo);

        // getName() must be non-null: it is displayed here and then compared many times below.
        activity_name.setText(activity.getName());

        // Each comparison ignores case, so "Live Classes" and "live classes" both get the
        // live-classes icon. A name that matches none, such as "Quizzes", falls through to the
        // generic active icon.
        if (activity.getName().equalsIgnoreCase("homework")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_homework));
        } else if (activity.getName().equalsIgnoreCase("live classes")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_live_classes));
        }
         else if (activity.getName().equalsIgnoreCase("assessments")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_assessments));
        }
         else if (activity.getName().equalsIgnoreCase("resources")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_digital_res));
        }
        else if (activity.getName().equalsIgnoreCase("analytics")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_statistics));
        }
        else if (activity.getName().equalsIgnoreCase("messages")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_messages));
        }
        else if (activity.getName().equalsIgnoreCase("my notes")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_notes_for_activities));
        }
        else if (activity.getName().equalsIgnoreCase("my bookmarks")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_bookmark_unselected_white));
        }
        else if (activity.getName().equalsIgnoreCase("attendance")) {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_calender));
        } else {
            activity_logo.setBackground(getContext().getDrawable(R.drawable.ic_active));

        }
        // A new listener is set on every bind and replaces the old one, so a recycled view always
        // routes to the item now shown in it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filled only by branches that need a module extra; otherwise it stays empty.
                Bundle args = new Bundle();

                if (isTeacher){

                    // Default teacher target. A name that matches no branch below still opens this
                    // player, with an empty bundle.
                    Intent next = new Intent(mContext, TeacherWebPlayerActivity.class);
                    if (activity.getName().equalsIgnoreCase("assessments")) {
                        matomoApp.setMatomoEvents("View Assessments", "ActivitiesContentAdapter", "Open Assessments Home", "Click [Assessments]", "Click [Assessments]", "Open Assessments Home");
                        args.putString("MODULE_NAME", "assessments");

                    }
                    else  if (activity.getName().equalsIgnoreCase("homework")) {
                        matomoApp.setMatomoEvents("View Homework", "ActivitiesContentAdapter", "Open Homework Home", "Click [Homework]", "Click [Homework]", "Open Homework Home");
                        args.putString("MODULE_NAME", "homework");

                    }
                    else  if (activity.getName().equalsIgnoreCase("live classes")) {
                        matomoApp.setMatomoEvents("View Live Classes", "ActivitiesContentAdapter", "Open Live Classes Home", "Click [Live Classes]", "Click [Live Classes]", "Open Live Classes Home");
                        args.putString("MODULE_NAME", "live classes");

                    }
                    else  if (activity.getName().equalsIgnoreCase("messages")) {
                        matomoApp.setMatomoEvents("View Notifications", "ActivitiesContentAdapter", "Open Notifications Home", "Click [Notifications]", "Click [Notifications]", "Open Notifications Home");
                        // The module key sent differs from the tile name here: "messages" becomes
                        // "notifications", and "resources" becomes "digital resources".
                        args.putString("MODULE_NAME", "notifications");

                    }
                    else  if (activity.getName().equalsIgnoreCase("resources")) {
                        matomoApp.setMatomoEvents("View Digital Resources", "ActivitiesContentAdapter", "Open Digital Resources Home", "Click [Digital Resources]", "Click [Digital Resources]", "Open Digital Resources Home");
                        args.putString("MODULE_NAME", "digital resources");

                    }
                    else  if (activity.getName().equalsIgnoreCase("analytics")) {
                        matomoApp.setMatomoEvents("View Analytics", "ActivitiesContentAdapter", "Open Analytics Home", "Click [Analytics]", "Click [Analytics]", "Open Analytics Home");
                        args.putString("MODULE_NAME", "analytics");

                    }
                    else  if (activity.getName().equalsIgnoreCase("my notes")) {
                        matomoApp.setMatomoEvents("View Notes", "ActivitiesContentAdapter", "Open Study Tools", "Click [My Notes] on Bottom Navigation", "View Notes List", "Click [My Notes]");
                        // Notes and bookmarks replace the player intent with their own screens.
                        // The empty bundle is still attached at the end.
                        next = new Intent(mContext, AllNotesActivity.class);

                    }
                    else  if (activity.getName().equalsIgnoreCase("my bookmarks")) {
                        matomoApp.setMatomoEvents("View Bookmarks", "ActivitiesContentAdapter", "Open Study Tools", "Click [My Notes] on Bottom Navigation", "View Bookmarks", "Click [Bookmarks]");
                        next = new Intent(mContext, AllBookmarksActivity.class);
                    }
                    else  if (activity.getName().equalsIgnoreCase("attendance")) {
                        args.putString("MODULE_NAME", "attendance");

                        // Attendance sets MODULE_NAME and also swaps in the teacher attendance
                        // screen, so that screen receives the extra.
                        next = new Intent(mContext, TeacherAttendanceActivity.class);

                    }
                    // Runs for every teacher branch, including the default, so each started intent
                    // carries whatever args were filled.
                    next.putExtras(args);

                    mContext.startActivity(next);

                }
                else{
                    // Starts null so that a name with no student screen can be detected before
                    // starting anything.
                    Intent next = null;
                    if (activity.getName().equalsIgnoreCase("assessments")) {
                        matomoApp.setMatomoEvents("View Assessments", "ActivitiesContentAdapter", "Open Assessments Home", "Click [Assessments]", "Click [Assessments]", "Open Assessments Home");
                        next = new Intent(mContext, K12TestsPageActivity.class);
                    }
                    else  if (activity.getName().equalsIgnoreCase("homework")) {
                        matomoApp.setMatomoEvents("View Homework", "ActivitiesContentAdapter", "Open Homework Home", "Click [Homework]", "Click [Homework]", "Open Homework Home");
                        next = new Intent(mContext, K12HomeWorkPageActivity.class);

                    }
                    else  if (activity.getName().equalsIgnoreCase("live classes")) {
                        matomoApp.setMatomoEvents("View Live Classes", "ActivitiesContentAdapter", "Open Live Classes Home", "Click [Live Classes]", "Click [Live Classes]", "Open Live Classes Home");
                        next = new Intent(mContext, LiveClassesPageActivity.class);

                    }
                    else  if (activity.getName().equalsIgnoreCase("messages")) {
                        matomoApp.setMatomoEvents("View Notifications", "ActivitiesContentAdapter", "Open Notifications Home", "Click [Notifications]", "Click [Notifications]", "Open Notifications Home");
                        next = new Intent(mContext, NotificationActivity.class);
                    }
                    else  if (activity.getName().equalsIgnoreCase("my notes")) {
                        matomoApp.setMatomoEvents("View Notes", "ActivitiesContentAdapter", "Open Study Tools", "Click [My Notes] on Bottom Navigation", "View Notes List", "Click [My Notes]");
                        next = new Intent(mContext, AllNotesActivity.class);

                    }
                    else  if (activity.getName().equalsIgnoreCase("my bookmarks")) {
                        matomoApp.setMatomoEvents("View Bookmarks", "ActivitiesContentAdapter", "Open Study Tools", "Click [My Notes] on Bottom Navigation", "View Bookmarks", "Click [Bookmarks]");
                        next = new Intent(mContext, AllBookmarksActivity.class);
                    }
                    else  if (activity.getName().equalsIgnoreCase("analytics")) {
                        matomoApp.setMatomoEvents("View Analytics", "ActivitiesContentAdapter", "Open Analytics Home", "Click [Analytics]", "Click [Analytics]", "Open Analytics Home");
                        next = new Intent(mContext, AnalyticsActivity.class);

                    }
                    else  if (activity.getName().equalsIgnoreCase("resources")) {
                        matomoApp.setMatomoEvents("View Digital Resources", "ActivitiesContentAdapter", "Open Digital Resources Home", "Click [Digital Resources]", "Click [Digital Resources]", "Open Digital Resources Home");
                        next = new Intent(mContext, ResourcesActivity.class);

                    }
                    else  if (activity.getName().equalsIgnoreCase("attendance")) {
                        next = new Intent(mContext, AttendanceActivity.class);

                    }
                    // Cleared on every student tap before navigating, whichever tile was tapped
                    // and even when no screen opens.
                    BritetorApp.takenTestGuidAndPublishId="";
                    // unknown activity names have no screen to open
                    if (next != null) {
                        mContext.startActivity(next);
                    }

                }


            }
        });


        return convertView;
    }
}
