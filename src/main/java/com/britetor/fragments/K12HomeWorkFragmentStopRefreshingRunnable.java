/*
 * Runnable posted by the refresh listener that stops the fragment's SwipeRefreshLayout spinner,
 * reaching the fragment through the listener; it does nothing if refreshing has already ended.
 */
package com.britetor.fragments;

class K12HomeWorkFragmentStopRefreshingRunnable implements Runnable {
	final K12HomeWorkFragmentRefreshListener listener;
	
	K12HomeWorkFragmentStopRefreshingRunnable(final K12HomeWorkFragmentRefreshListener swipedelayer) {
		this.listener = swipedelayer;
	}
	
	public void run() {
        if (listener.k12HomeWorkFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.k12HomeWorkFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
	}
}
