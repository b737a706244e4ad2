/*
 * Click handler that fills the fragment's shared bottom sheet with the current section's detail
 * summary, showing that layout and hiding the accuracy layout used by the other listener. Per-user
 * figures (subject, rank, marks, active time) come from quiz_section_data, and the section-wide
 * minimum, maximum and average come from quiz_section_details, both read at tabNum. Numbers are
 * truncated to int, and time gets an "s" suffix.
 */
package com.britetor.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class TestsAnalyticsFragmentDetailSummaryClickListener implements View.OnClickListener {
	final TestsAnalyticsFragment testsAnalyticsFragment;
	
	TestsAnalyticsFragmentDetailSummaryClickListener(final TestsAnalyticsFragment testsAnalyticsFragment) {
		this.testsAnalyticsFragment = testsAnalyticsFragment;
	}
	
	public void onClick(View view) {

        testsAnalyticsFragment.accuracyBottomShtLayout.setVisibility(View.GONE);
        testsAnalyticsFragment.detailSummaryBottomShtLayout.setVisibility(View.VISIBLE);
        testsAnalyticsFragment.subjectName.setText(testsAnalyticsFragment.userAttemptAnalytics.quiz_section_data.get(testsAnalyticsFragment.tabNum).getSub());
        testsAnalyticsFragment.rankTextDS.setText(String.valueOf((int)testsAnalyticsFragment.userAttemptAnalytics.quiz_section_data.get(testsAnalyticsFragment.tabNum).getRank()));
        testsAnalyticsFragment.marksScoredDS.setText(String.valueOf((int)testsAnalyticsFragment.userAttemptAnalytics.quiz_section_data.get(testsAnalyticsFragment.tabNum).getMarks()));
        testsAnalyticsFragment.timeSpentDS.setText((int)testsAnalyticsFragment.userAttemptAnalytics.quiz_section_data.get(testsAnalyticsFragment.tabNum).getActive_duration() + "s");
        // Both lists are indexed by the same tabNum, so they must list sections in the same order
        // and each must have an entry for the selected tab.
        testsAnalyticsFragment.minMarksDS.setText(String.valueOf((int)testsAnalyticsFragment.userAttemptAnalytics.quiz_section_details.get(testsAnalyticsFragment.tabNum).getMin_marks()));
        testsAnalyticsFragment.maxMarksDS.setText(String.valueOf((int)testsAnalyticsFragment.userAttemptAnalytics.quiz_section_details.get(testsAnalyticsFragment.tabNum).getMax_marks()));
        testsAnalyticsFragment.avgMarksDS.setText(String.valueOf((int)testsAnalyticsFragment.userAttemptAnalytics.quiz_section_details.get(testsAnalyticsFragment.tabNum).getAvg_score()));
        testsAnalyticsFragment.bottomSheetTitle.setText("Section Detail Summary");

        // Tapping while the sheet is expanded collapses it, and any other state expands it, so
        // repeated taps toggle the sheet.
        if (testsAnalyticsFragment.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            testsAnalyticsFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            testsAnalyticsFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
	}
}
