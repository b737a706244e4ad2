/*
 * Runnable posted by the refresh listener that turns off the live-classes fragment's refresh
 * spinner, reached through the listener's field, only if it is still refreshing.
 */
package com.britetor.fragments;

class LiveClassesFragmentStopRefreshingRunnable implements Runnable {
    final LiveClassesFragmentRefreshListener listener;

    LiveClassesFragmentStopRefreshingRunnable(final LiveClassesFragmentRefreshListener liveClassesFragment) {
        this.listener = liveClassesFragment;
    }

    public void run() {
        if (listener.liveClassesFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.liveClassesFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
