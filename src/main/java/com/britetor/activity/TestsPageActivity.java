/*
 * Screen that lists tests in a three-page swipeable pager (Available, Upcoming, Completed) for one
 * of two test types, chosen with the institute and practice buttons. onCreate binds the views,
 * wires the clicks, and calls setTabUI, which builds the first adapter from the static
 * selectedTestButton and links the tabs and pager both ways. Pressing a type button restyles both
 * buttons, stores the new type, and replaces the adapter so each page's PublishedTestFragment is
 * created with that type. Tab headings are custom views whose colour updateTabView switches
 * between the theme and grey as tabs are selected.
 */
package com.britetor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.britetor.fragments.PublishedTestFragment;
import com.britetor.utils.FontUtils;

/**
 * Class for show up the list of institute or practice tests to the students.
 *
 */
public class TestsPageActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.layoutName)
    public TextView title;
    @BindView(R.id.institute_test_btn)
    public Button instituteButton;
    @BindView(R.id.practice_test_btn)
    public Button practiceButton;
    @BindView(R.id.backButtonTests)
    public View backButton;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    @BindView(R.id.testsviewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tabsTests)
    TabLayout tabLayout;
    /**
     * Because this is static it outlives the activity, so a new instance starts its pager with the
     * type last chosen rather than always "institute".
     */
    public static String selectedTestButton = "institute";
    /**
     * This is replaced with a new adapter on every type change, and the pager always shows the
     * adapter stored most recently.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests_page);
        // Must run right after setContentView and before any listener setup, since it fills the
        // view fields used below.
        ButterKnife.bind(this);

        instituteButton.setOnClickListener( view -> {
            onClick(view);
        } );

        practiceButton.setOnClickListener(view -> {
            onClick(view);
        });

        backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        // Runs after the listeners are set, and builds the initial pager for the stored test type.
        setTabUI();
    }

    /**
     * Handles only the two type buttons and chooses the branch by view id; any other id falls
     * through and does nothing.
     */
    private void onClick(View v) {

        switch (v.getId()) {
            case R.id.institute_test_btn:
                practiceButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_state));
                instituteButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_sel_state));
                selectedTestButton = "institute";
                // A fresh adapter is used so that getItem receives the new type string for each
                // page.
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                // Set up the ViewPager with the sections adapter.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                // Returns the tab strip to Available after the switch; the pager follows through
                // the tab listener that setTabUI added.
                tabLayout.getTabAt(0).select();
                break;
            case R.id.practice_test_btn:
                practiceButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_sel_state));
                instituteButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.button_state));
                selectedTestButton = "practice";
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), selectedTestButton);
                // This assignment gives the adapter the same value the constructor just stored.
                mSectionsPagerAdapter.selTestButton = selectedTestButton;
                // Set up the ViewPager with the sections adapter.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabLayout.getTabAt(0).select();
                break;
        }
    }

    /**
     * Finishes the activity as usual, then applies a custom exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 means no enter animation for the screen below, while this screen leaves with
        // slide_down; the call has to follow super so it applies to that finish.
        overridePendingTransition(0, R.anim.slide_down);
    }


    /**
     * Wires the pager and the tab strip, and must run after binding because it dereferences
     * tabLayout and mViewPager.
     */
    private void setTabUI() {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),selectedTestButton);
        // Set up the ViewPager with the sections adapter.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setVisibility(View.VISIBLE);
        // Keeps the tab indicator in step when the user swipes the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The tabs come from the layout rather than from the adapter, so this count is whatever
        // the XML declares.
        int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            // Each tab needs a custom view before any selection event, because updateTabView reads
            // tab.getCustomView() without a null check.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }

        // This is the reverse link: tapping a tab moves the pager to that page.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // This listener only recolours the headings of the tab that was selected and the one that
        // was unselected; reselecting a tab changes nothing.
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

        // Sets the normal and selected colours of the strip's built-in tab text from hex strings;
        // the custom heading colours are handled by updateTabView.
        tabLayout.setTabTextColors(Color.parseColor("#727272"),Color.parseColor("#FF4500"));

    }

    /**
     * Gives the selected heading the theme colour and every other heading grey.
     */
    private void updateTabView(TabLayout.Tab tab) {
        // Relies on the inflated tab_layout containing a TextView with id tab_heading.
        TextView textView = tab.getCustomView().findViewById(R.id.tab_heading);
        if (tab.isSelected()) {
            textView.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray_unselected));
        }
    }

    /**
     * Builds the custom view for one tab and labels it by position, which must match the page
     * order of the adapter.
     */
    public View getTabView(int position) {
        View tab = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        TextView tab_heading = (TextView) tab.findViewById(R.id.tab_heading);
            // Position 0 is Available and 1 is Upcoming; every other position, which means 2 for
            // this three-page adapter, is labelled Completed.
            if(position==0) {
                tab_heading.setText("Available");
            }else if(position==1){
                tab_heading.setText("Upcoming");
            }else {
                tab_heading.setText("Completed");
            }

        // Only the tab that is already selected at build time gets the theme colour here; the
        // others keep the layout's default colour until updateTabView recolours them.
        if (tabLayout.getSelectedTabPosition() == position) {
            tab_heading.setTextColor(getResources().getColor(R.color.theme_color));
        }

        // All headings use the same font whether or not they are selected.
        tab_heading.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        return tab;
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * The test type passed to each page fragment, either "institute" or "practice", as set in
         * onClick.
         */
        String selTestButton;

        /**
         * Delegates to the default, which returns the position; FragmentPagerAdapter combines this
         * id with the pager's view id to name and look up each page's fragment.
         */
        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Stores the type that getItem will pass to every page it creates.
         */
        SectionsPagerAdapter(FragmentManager fm,String selectedTestButton) {
            super(fm);
            this.selTestButton = selectedTestButton;
        }

        /**
         * Creates the fragment for page 0, 1 or 2, passing the position together with the test
         * type.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return PublishedTestFragment.newInstance(position,selTestButton);
        }

        /**
         * This must stay in step with the three labels in getTabView and with the tab count
         * declared in the layout.
         */
        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;

        }
    }

}
