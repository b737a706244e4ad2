/*
 * Shows a student's homework on four tabbed pages, with a switch between quiz and assignment lists
 * and a subject filter. onCreate binds the views and reads optional notification extras that
 * preselect quiz or assignment. It then builds the tab pager and after that the subject spinner.
 * Each change of test type or subject replaces the pager adapter, whose pages are
 * K12HomeWorkFragment instances created with the current test type and the notification module and
 * publish id. The test type and subject guid are static, so every instance shares them and they
 * outlive the activity.
 */
package com.britetor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.K12AssignmentTestsAdapter;
import com.britetor.fragments.K12HomeWorkFragment;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.utils.FontUtils;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class K12HomeWorkPageActivity extends BaseActivity {

    /**
     * Either "quiz" or "assignment". It starts as "quiz", but being static it keeps the last
     * choice when the screen is opened again without a notification.
     */
    public static String selectedTestButton = "quiz";
    /**
     * Bound to objective_test_btn; tapping it selects quizzes.
     */
    @BindView(R.id.objective_test_btn)
    public Button instituteButton;
    /**
     * Bound to subjective_test_btn; tapping it selects assignments.
     */
    @BindView(R.id.subjective_test_btn)
    public Button practiceButton;
    @BindView(R.id.backButtonTestsK12)
    public View backButton;
    @BindView(R.id.testsviewPager_k12)
    public ViewPager mViewPager;
    @BindView(R.id.layoutName_k12)
    public TextView title;
    @BindView(R.id.tabsTests_k12)
    TabLayout tabLayout;
    @BindView(R.id.subject_spinner)
    Spinner subjectSpinner;
    /**
     * Loaded in setSpinner; a spinner position p above zero maps to element p - 1.
     */
    List<LNPSubjectFilters> lnpSubjectFilters;
    /**
     * Used only to receive forwarded activity results.
     */
    K12AssignmentTestsAdapter myadapter = new K12AssignmentTestsAdapter();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * An empty string means no subject filter, the "All" entry.
     */
    private static String selectedSubjectGuid = "";

    /**
     * Both stay empty unless the activity was started with a notification module extra; they are
     * handed to each page fragment.
     */
    private String ModuleName = "";
    private String Notification_Publish_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k12_homework_page);
        ButterKnife.bind(this);
        instituteButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        practiceButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        instituteButton.setOnClickListener(view -> onClick(view));
        practiceButton.setOnClickListener(view -> onClick(view));
        backButton.setOnClickListener(view -> onBackPressed());

        // A notification launch sets the test type before setTabUI reads it. A module other than
        // the two checked leaves the type and the button backgrounds unchanged.
        if (getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE") != null) {
            ModuleName = getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE");
            Notification_Publish_ID = getIntent().getStringExtra("NOTIFICATION_LAUNCH_PUB_ID");

            if (ModuleName.equalsIgnoreCase("homework_quiz")) {
                practiceButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_state));
                instituteButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_sel_state));
                selectedTestButton = "quiz";

            } else if (ModuleName.equalsIgnoreCase("homework_assignment")) {
                practiceButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_sel_state));
                instituteButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_state));
                selectedTestButton = "assignment";

            }

        }

        // The pager is built first with the chosen type; the spinner listener replaces its adapter
        // whenever a subject is selected.
        setTabUI();
        setSpinner();
    }

    private void setSpinner() {

        // A null list leaves "All" as the only entry.
        lnpSubjectFilters = SharedPreferencesUtil.getStudentSubjectFilters();

        List<String> subjects = new ArrayList<>();

        subjects.add("All");

        if (lnpSubjectFilters != null) {
            for (LNPSubjectFilters subjectFilters : lnpSubjectFilters) {
                subjects.add(subjectFilters.getName());
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_subject, subjects);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        subjectSpinner.setAdapter(dataAdapter);

        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the "All" entry, so subject filters are offset by one
                if (position == 0) {
                    selectedSubjectGuid = "";
                } else {
                    // For example, picking position 2 reads lnpSubjectFilters.get(1), the second
                    // stored subject.
                    selectedSubjectGuid = lnpSubjectFilters.get(position - 1).getGuid();
                }

                // The guid is stored, then the adapter is replaced and the first tab selected, so
                // the pages are created again after the change.
                SharedPreferencesUtil.setSubjectFilterGuid(selectedSubjectGuid);

                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                // With four pages, a limit of 4 keeps every loaded page alive, since any page has
                // at most three others.
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Gives the tapped button the selected drawable and the other one the plain drawable, sets the
     * test type, and rebuilds the pager at the first tab. Any other id does nothing.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.objective_test_btn:
                practiceButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_state));
                instituteButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_sel_state));
                selectedTestButton = "quiz";
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
                break;

            case R.id.subjective_test_btn:
                practiceButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_sel_state));
                instituteButton.setBackground(getApplicationContext().getResources()
                        .getDrawable(R.drawable.button_state));
                selectedTestButton = "assignment";
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                mSectionsPagerAdapter.selTestButton = selectedTestButton;
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the adapter instance held in myadapter rather than being handled here.
        myadapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, plays no enter animation and slides this screen down on
        // exit.
        overridePendingTransition(0, R.anim.slide_down);
    }

    /**
     * Builds the initial adapter and links swipes to the tab indicator and tab taps to the pager.
     * Each tab gets a custom heading view that is recolored when selection changes.
     */
    private void setTabUI() {

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setVisibility(View.VISIBLE);
        // Keeps the selected tab in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        int count = tabLayout.getTabCount();
        // Custom views are set for as many tabs as the layout defines, but getTabView labels only
        // positions 0 to 3.
        for (int i = 0; i < count; i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // This listener only recolors headings; page switching comes from the listener added just
        // above.
        tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Gray for unselected and orange-red for selected default tab text; the custom headings
        // take their colors from updateTabView instead.
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#FF4500"));
    }

    private void updateTabView(TabLayout.Tab tab) {
        // Expects the tab to carry the custom view from getTabView; without it there is no
        // tab_heading to recolor.
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.tab_heading);
        if (tab.isSelected()) {
            textView.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray_unselected));
        }
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the tab supplies the layout parameters when it attaches
        // the view.
        View v = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_heading);
        if (position == 0) {
            tv.setText("Active");
        } else if (position == 1) {
            tv.setText("Upcoming");
        } else if (position == 2) {
            tv.setText("Complete");
        } else if (position == 3) {
            tv.setText("Past Due");
        }

        // Only the tab selected at this moment starts in the theme color; the others keep the
        // layout's default color until updateTabView runs.
        if (tabLayout.getSelectedTabPosition() == position) {
            tv.setTextColor(getResources().getColor(R.color.theme_color));
        }
        tv.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        return v;
    }

    /**
     * An inner class, so getItem can read the activity's ModuleName and Notification_Publish_ID.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The test type passed to each page this adapter creates.
         */
        String selTestButton;

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        SectionsPagerAdapter(FragmentManager fm, String selTestButton) {
            super(fm);
            this.selTestButton = selTestButton;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position, the same index getTabView uses for the Active,
            // Upcoming, Complete and Past Due labels. It also gets the test type, this activity
            // and the notification module and publish id.
            return K12HomeWorkFragment.newInstance(position, selTestButton, K12HomeWorkPageActivity.this, ModuleName, Notification_Publish_ID);
        }

        @Override
        public int getCount() {
            // Fixed at four to match the four headings from getTabView.
            return 4;
        }
    }
}
