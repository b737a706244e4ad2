/*
 * Shows live classes in a three-page pager headed Today, Upcoming and Completed, with a subject
 * spinner above it. onCreate binds the views and keeps any notification extras, then builds the
 * spinner and the pager. Choosing a subject saves its guid through SharedPreferencesUtil, replaces
 * the pager's adapter and returns to the first tab. Each page is a LiveClassesFragment made from
 * its position and the notification publish id.
 */
package com.britetor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.britetor.fragments.LiveClassesFragment;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.utils.FontUtils;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveClassesPageActivity extends BaseActivity {

    @BindView(R.id.liveclass_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.backButton_liveclasses)
    public View backButton;
    @BindView(R.id.tabs_live_classes)
    TabLayout tabLayout;
    @BindView(R.id.layoutName_live_classes)
    public TextView title;
    @BindView(R.id.subject_spinner)
    Spinner subjectSpinner;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Guid of the chosen subject, or empty for "All".
     */
    private static String selectedSubjectGuid = "";
    /**
     * Filters in spinner order, one index behind the spinner because entry 0 is "All"; null when
     * none are stored.
     */
    List<LNPSubjectFilters> lnpSubjectFilters;
    private String ModuleName = "";
    /**
     * Stays empty unless the activity was launched with NOTIFICATION_LAUNCH_MODULE; it then takes
     * NOTIFICATION_LAUNCH_PUB_ID, which can be null.
     */
    private String Notification_Publish_ID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_classes_page);
        ButterKnife.bind(this);

        backButton.setOnClickListener(view -> onBackPressed());

        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        if (getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE") !=null) {
            ModuleName = getIntent().getStringExtra("NOTIFICATION_LAUNCH_MODULE");
            Notification_Publish_ID = getIntent().getStringExtra("NOTIFICATION_LAUNCH_PUB_ID");
        }

        setSpinner();
        fetchData();
    }


    private void setSpinner() {
        lnpSubjectFilters = SharedPreferencesUtil.getStudentSubjectFilters();
        List<String> subjectList = new ArrayList<String>();
        subjectList.add("All");
        if ( lnpSubjectFilters != null)
        for (LNPSubjectFilters filters : lnpSubjectFilters)
            subjectList.add(filters.getName());
        ArrayAdapter<String> subjectDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_subject, subjectList);
        subjectDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectDataAdapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Entry 0 clears the filter; entry n reads filter n-1, so the first subject
                    // sits at entry 1.
                    if (position == 0){
                        selectedSubjectGuid = "";
                    }else {
                        selectedSubjectGuid = lnpSubjectFilters.get(position-1).getGuid();
                    }
                SharedPreferencesUtil.setSubjectFilterGuid(selectedSubjectGuid);
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
                // A limit of 3 with three pages keeps every page alive while another is shown.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
                }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit plays slide_down, with no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.slide_down);

    }


    /**
     * Installs the first adapter, links pager and tabs both ways, and gives each existing tab a
     * custom heading view.
     */
    private void fetchData(){
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        for(int i=0;i<tabLayout.getTabCount();i++){
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Runs beside the page-switching listener and recolors both the newly selected tab heading
        // and the deselected one.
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

    private void updateTabView(TabLayout.Tab tab) {
        // Needs a tab that was given a custom view in fetchData; without one, getCustomView
        // returns null.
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
        // Position 0 is Today, 1 is Upcoming, and every higher position is Completed.
        if (position == 0) {
            title.setText("Today");
        } else if (position == 1) {
            title.setText("Upcoming");
        }else{

            title.setText("Completed");
        }
        // The selection listener is attached after these views are set, so the tab already
        // selected is colored here.
        if (tabLayout.getSelectedTabPosition() == position) {
            title.setTextColor(getResources().getColor(R.color.theme_color));
        }
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        return tab;
    }


    /**
     * Builds three LiveClassesFragment pages; only the position and the publish id are passed in.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return LiveClassesFragment.newInstance(position , Notification_Publish_ID);

        }

        @Override
        public int getCount() {
            // Three pages, matching the headings in getTabView and the offscreen limit.
            return 3;
        }
    }
}
