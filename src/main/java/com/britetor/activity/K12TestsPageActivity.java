/*
 * Shows a student's tests in a four-page pager (Active, Upcoming, Complete, Past Due), filtered by
 * a subject spinner, for one of two test modes: "online" or "pen and paper". onCreate binds the
 * views and picks the starting mode from any notification extras, then builds the tabs and the
 * spinner. The mode is kept in the static selectedTestButton. The mode buttons and the spinner
 * each rebuild the pager with a new SectionsPagerAdapter carrying the current mode and then select
 * the first tab. Each page is a K12PublishedTestFragment built from its position, the mode, this
 * activity and the notification module and publish id.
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
import com.britetor.adapters.K12SubjectiveTestsAdapter;
import com.britetor.fragments.K12PublishedTestFragment;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.utils.FontUtils;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class K12TestsPageActivity extends BaseActivity {

    /**
     * Current test mode, either "online" or "pen and paper". Because it is static it outlives this
     * activity, so a launch without notification extras starts in whichever mode was last chosen,
     * or "online" at first.
     */
    public static String selectedTestButton = "online";
    @BindView(R.id.testsviewPager_k12)
    public ViewPager mViewPager;
    @BindView(R.id.subjective_test_btn)
    public Button practiceButton;
    @BindView(R.id.objective_test_btn)
    public Button instituteButton;
    /**
     * Receives every onActivityResult of this activity.
     */
    K12SubjectiveTestsAdapter myadapter = new K12SubjectiveTestsAdapter();
    @BindView(R.id.backButtonTestsK12)
    public View backButton;
    @BindView(R.id.tabsTests_k12)
    TabLayout tabLayout;
    @BindView(R.id.layoutName_k12)
    public TextView title;
    @BindView(R.id.subject_spinner)
    Spinner subjectSpinner;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Guid of the chosen subject, or empty for "All"; it is also written through
     * SharedPreferencesUtil on each selection.
     */
    private static String selectedSubjectGuid = "";
    /**
     * Subject filters in spinner order, one index behind the spinner because spinner entry 0 is
     * "All"; null when none are stored.
     */
    List<LNPSubjectFilters> lnpSubjectFilters;
    /**
     * Both stay empty unless the activity was opened with NOTIFICATION_LAUNCH_MODULE; the publish
     * id then becomes null if NOTIFICATION_LAUNCH_PUB_ID was not sent.
     */
    private String ModuleName = "";
    private String Notification_Publish_ID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k12_tests_page);
        ButterKnife.bind(this);

        instituteButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        practiceButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));

        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        // Both mode buttons share onClick, which tells them apart by view id.
        instituteButton.setOnClickListener(view -> onClick(view));

        practiceButton.setOnClickListener(view -> onClick(view));

        backButton.setOnClickListener(view -> onBackPressed());

        // A notification launch chooses the mode. Module "assessments_online" selects online and
        // highlights the objective button; any other module selects pen and paper and highlights
        // the subjective button.
        if (getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE") !=null) {
            ModuleName = getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE");
            Notification_Publish_ID = getIntent().getStringExtra("NOTIFICATION_LAUNCH_PUB_ID");

            if (ModuleName.equalsIgnoreCase("assessments_online")) {
                selectedTestButton = "online";
                practiceButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_state));
                instituteButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_sel_state));

            }else {
                practiceButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_sel_state));
                instituteButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_state));
                selectedTestButton = "pen and paper";
            }
        }
        // setTabUI gives the pager its first adapter and tab views; setSpinner then lets subject
        // changes replace that adapter.
        setTabUI();
        setSpinner();
    }

    private void setSpinner() {
        lnpSubjectFilters = SharedPreferencesUtil.getStudentSubjectFilters();
        List<String> subjectList = new ArrayList<String>();
        subjectList.add("All");
        if (lnpSubjectFilters != null)
            for (LNPSubjectFilters filters : lnpSubjectFilters)
                subjectList.add(filters.getName());
        ArrayAdapter<String> subjectDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_subject, subjectList);
        subjectDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectDataAdapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entry 0 is "All" and clears the filter; entry n maps to filter n-1, so with
                // filters [Maths, Science] entry 2 yields the Science guid.
                if (position == 0) {
                    selectedSubjectGuid = "";
                } else {
                    selectedSubjectGuid = lnpSubjectFilters.get(position - 1).getGuid();
                }
                // The guid is saved before the pager gets its new adapter, and the first tab is
                // selected afterwards.
                SharedPreferencesUtil.setSubjectFilterGuid(selectedSubjectGuid);
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                // With four pages, a limit of 4 covers the at most 3 other pages, so every page
                // stays in memory while another is shown.
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void onClick(View view) {
        // The objective button selects "online" and the subjective button "pen and paper". Each
        // swaps the two highlight drawables, gives the pager an adapter for the new mode and
        // returns to the first tab.
        switch (view.getId()) {
            case R.id.objective_test_btn:
                practiceButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_state));
                instituteButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_sel_state));
                selectedTestButton = "online";
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
                break;
            case R.id.subjective_test_btn:
                practiceButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_sel_state));
                instituteButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_state));
                selectedTestButton = "pen and paper";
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
        // Every request code, result code and intent is handed to myadapter unchanged.
        myadapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit plays slide_down, with no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.slide_down);

    }


    private void setTabUI() {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setVisibility(View.VISIBLE);
        // Page swipes move the selected tab; the listener added after the loop makes tab taps move
        // the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Gives every tab the TabLayout holds at this point a heading from getTabView;
        // updateTabView relies on these custom views.
        for(int i=0;i<tabLayout.getTabCount();i++){
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Runs beside the page-switching listener and recolors the heading of both the tab losing
        // selection and the tab gaining it.
        tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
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
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#FF4500"));

    }

    /**
     * Needs a tab that was given a custom view in setTabUI, since otherwise getCustomView is null.
     * Selected headings use theme_color, others gray_unselected.
     */
    private void updateTabView(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_heading);
        if (tab.isSelected()) {
            textView.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray_unselected));
        }
    }

    public View getTabView(int position) {
        View tab = LayoutInflater.from(this).inflate(R.layout.tab_layout,  null);
        TextView title = (TextView) tab.findViewById(R.id.tab_heading);
        // Positions 0 to 3 match the four pages; any other position keeps the layout's own heading
        // text.
        if (position == 0) {
            title.setText("Active");
        } else if (position == 1) {
            title.setText("Upcoming");
        }else if (position == 2) {
            title.setText("Complete");
        }else if (position == 3) {
            title.setText("Past Due");
        }
        // The selection listener is attached only after these views are set, so the tab that is
        // already selected is colored here.
        if (tabLayout.getSelectedTabPosition() == position) {
            title.setTextColor(getResources().getColor(R.color.theme_color));
        }
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        return tab;
    }


    /**
     * Builds the four pages for one test mode, fixed when the adapter is constructed; a mode
     * change therefore installs a new adapter.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        String selTestButton;

        @Override
        public long getItemId(int position) {

            // Keeps the default id, which is the position itself.
            return super.getItemId(position);
        }

        SectionsPagerAdapter(FragmentManager fm, String selectedButton) {
            super(fm);
            selTestButton = selectedButton;
        }

        @Override
        public Fragment getItem(int position) {
            String selTestButton = this.selTestButton;
            // Each page gets its position, this adapter's mode, this activity, and the
            // notification module and publish id.
            return K12PublishedTestFragment.newInstance(position, selTestButton, K12TestsPageActivity.this, ModuleName, Notification_Publish_ID);

        }

        @Override
        public int getCount() {
            // Fixed at four, matching the headings in getTabView and the offscreen limit.
            return 4;
        }
    }
}
