/*
 * On swipe-to-refresh, asks the published-test fragment to reload its data, then posts a runnable
 * that stops the spinner one second later, whether or not the load has finished.
 */
package com.britetor.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PublishedTestFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PublishedTestFragment publishedTestFragment;

    PublishedTestFragmentRefreshListener(final PublishedTestFragment publishedTestFragment) {
        this.publishedTestFragment = publishedTestFragment;
    }

    public void onRefresh() {
        publishedTestFragment.fetchData();
        new Handler().postDelayed(new PublishedTestFragmentStopRefreshingRunnable(this), 1000L);
    }
}
