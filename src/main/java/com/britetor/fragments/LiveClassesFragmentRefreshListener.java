/*
 * On swipe-to-refresh, asks the live-classes fragment to fetch its data, then posts a runnable
 * that clears the spinner one second later, whether or not the fetch has finished.
 */
package com.britetor.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class LiveClassesFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LiveClassesFragment liveClassesFragment;

    LiveClassesFragmentRefreshListener(final LiveClassesFragment liveClassesFragment) {
        this.liveClassesFragment = liveClassesFragment;
    }

    public void onRefresh() {
        liveClassesFragment.fetchData();
        new Handler().postDelayed(new LiveClassesFragmentStopRefreshingRunnable(this), 1000L);
    }
}
