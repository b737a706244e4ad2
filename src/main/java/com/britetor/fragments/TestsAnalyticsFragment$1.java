package com.britetor.fragments;

import android.view.View;

class TestsAnalyticsFragment$1 implements View.OnClickListener {
	final TestsAnalyticsFragment testsAnalyticsFragment;
	
	TestsAnalyticsFragment$1(final TestsAnalyticsFragment testsAnalyticsFragment) {
		this.testsAnalyticsFragment = testsAnalyticsFragment;
	}
	
	public void onClick(View view) {
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, so this click always collapses the sheet.
        testsAnalyticsFragment.bottomSheetBehavior.setState(4);
	}
}
