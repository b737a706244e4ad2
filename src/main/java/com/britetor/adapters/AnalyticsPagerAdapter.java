/*
 * Supplies the pages of the test-analytics pager, one TestsAnalyticsFragment per position, all
 * built from the same two attempt models. The page count is fixed when the adapter is created, and
 * a page's fragment learns which section it shows only from its position.
 */
package com.britetor.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.britetor.fragments.TestsAnalyticsFragment;
import com.britetor.models.GetQuizQuestionAttempt;
import com.britetor.models.GetUserAttemptAnalytics;

/**
 * One page per test section, in the order of the section tabs (quiz_section_data).
 */
public class AnalyticsPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;
    private final GetUserAttemptAnalytics userAttemptAnalytics;
    private final GetQuizQuestionAttempt quizQuestionAttempt;

    public AnalyticsPagerAdapter(FragmentManager fm, int tabCount, GetUserAttemptAnalytics userAttemptAnalytics,
                                 GetQuizQuestionAttempt quizQuestionAttempt) {
        super(fm);
        this.tabCount = tabCount;
        this.userAttemptAnalytics = userAttemptAnalytics;
        this.quizQuestionAttempt = quizQuestionAttempt;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment for the section index, passing both shared models; the
        // state adapter calls this when a page has to be created.
        return TestsAnalyticsFragment.newInstance(position, userAttemptAnalytics, quizQuestionAttempt);
    }

    @Override
    public int getCount() {
        // Fixed at construction, so the pager asks for positions 0 to tabCount − 1 only.
        return tabCount;
    }
}
