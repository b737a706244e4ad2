/*
 * Click handler that fills the fragment's shared bottom sheet with accuracy figures for the
 * current section and shows that layout in place of the detail-summary layout. It then toggles the
 * sheet between expanded and collapsed and redraws the pie chart.
 */
package com.britetor.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class TestsAnalyticsFragmentAccuracyClickListener implements View.OnClickListener {
	final TestsAnalyticsFragment testsAnalyticsFragment;
	
	TestsAnalyticsFragmentAccuracyClickListener(final TestsAnalyticsFragment testsAnalyticsFragment) {
		this.testsAnalyticsFragment = testsAnalyticsFragment;
	}
	
	public void onClick(View view) {
        testsAnalyticsFragment.accuracyBottomShtLayout.setVisibility(View.VISIBLE);
        testsAnalyticsFragment.detailSummaryBottomShtLayout.setVisibility(View.GONE);
        testsAnalyticsFragment.bottomSheetTitle.setText("Section Accuracy");
        // The ratio correct / (correct + incorrect) is multiplied by 100 and truncated by the int
        // cast. Unanswered questions are left out of the denominator.
        testsAnalyticsFragment.percentageAccuracyTA.setText((int) (testsAnalyticsFragment.correctQuesCount / (testsAnalyticsFragment.correctQuesCount + testsAnalyticsFragment.incorrectQuesCount) * 100f) + "%");
        // The total is read from quiz_section_data at tabNum, so that list needs an entry for the
        // selected tab.
        testsAnalyticsFragment.totalQuestionsCount.setText(String.valueOf((int) testsAnalyticsFragment.userAttemptAnalytics.quiz_section_data.get(testsAnalyticsFragment.tabNum).getTotal_questions()));
        testsAnalyticsFragment.correctCount.setText(String.valueOf((int) testsAnalyticsFragment.correctQuesCount));
        testsAnalyticsFragment.incorrectCount.setText(String.valueOf((int) testsAnalyticsFragment.incorrectQuesCount));
        testsAnalyticsFragment.notAnsweredCount.setText(String.valueOf((int) testsAnalyticsFragment.notAnsweredQuesCount));

        // Tapping while the sheet is expanded collapses it; any other state expands it.
        if (testsAnalyticsFragment.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            testsAnalyticsFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            testsAnalyticsFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // The chart is redrawn on every tap, including taps that collapse the sheet.
        testsAnalyticsFragment.drawPieChart(testsAnalyticsFragment.view);
	}
}
