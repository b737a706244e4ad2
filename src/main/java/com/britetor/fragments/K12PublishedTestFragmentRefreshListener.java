/*
 * On swipe-to-refresh, asks the published-test fragment to fetch its data, then schedules a
 * runnable that clears the refresh spinner one second later, regardless of whether the fetch has
 * completed.
 */
package com.britetor.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class K12PublishedTestFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final K12PublishedTestFragment k12PublishedTestFragment;

    K12PublishedTestFragmentRefreshListener(final K12PublishedTestFragment k12PublishedTestFragment) {
        this.k12PublishedTestFragment = k12PublishedTestFragment;
    }

    public void onRefresh() {
        k12PublishedTestFragment.fetchData();
        new Handler().postDelayed(new K12PublishedTestFragmentStopRefreshingRunnable(this), 1000L);
    }
}
