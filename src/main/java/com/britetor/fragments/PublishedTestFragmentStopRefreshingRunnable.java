/*
 * Runnable posted by the refresh listener that switches off the published-test fragment's refresh
 * spinner, reached through the listener's field, only if it is still refreshing.
 */
package com.britetor.fragments;

class PublishedTestFragmentStopRefreshingRunnable implements Runnable {
    final PublishedTestFragmentRefreshListener listener;

    PublishedTestFragmentStopRefreshingRunnable(final PublishedTestFragmentRefreshListener swipedelayer) {
        this.listener = swipedelayer;
    }

    public void run() {
        if (listener.publishedTestFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.publishedTestFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
