/*
 * Runnable scheduled by the refresh listener that hides the published-test fragment's refresh
 * spinner, reached through the listener's field, and only when it is still refreshing.
 */
package com.britetor.fragments;

class K12PublishedTestFragmentStopRefreshingRunnable implements Runnable {
	final K12PublishedTestFragmentRefreshListener listener;
	
	K12PublishedTestFragmentStopRefreshingRunnable(final K12PublishedTestFragmentRefreshListener swipedelayer) {
		this.listener = swipedelayer;
	}
	
	public void run() {
        if (listener.k12PublishedTestFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.k12PublishedTestFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
	}
}
