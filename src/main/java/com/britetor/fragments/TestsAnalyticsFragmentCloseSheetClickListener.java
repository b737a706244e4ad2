/*
 * Collapses the analytics fragment's bottom sheet on any click, through the fragment reference
 * passed in at construction.
 */
package com.britetor.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class TestsAnalyticsFragmentCloseSheetClickListener implements View.OnClickListener {
	/**
	 * bottomSheetBehavior must be set on this fragment before the first click, or onClick throws.
	 */
	final TestsAnalyticsFragment testsAnalyticsFragment;
	
	TestsAnalyticsFragmentCloseSheetClickListener(final TestsAnalyticsFragment testsAnalyticsFragment) {
		this.testsAnalyticsFragment = testsAnalyticsFragment;
	}
	
	public void onClick(View view) {
        // This click always collapses the sheet.
        testsAnalyticsFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}
}
