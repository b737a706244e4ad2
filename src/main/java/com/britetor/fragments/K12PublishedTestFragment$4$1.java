package com.britetor.fragments;

class K12PublishedTestFragment$4$1 implements Runnable {
	final K12PublishedTestFragment$4 listener;
	
	K12PublishedTestFragment$4$1(final K12PublishedTestFragment$4 swipedelayer) {
		this.listener = swipedelayer;
	}
	
	/**
	 * The check skips setRefreshing when the spinner has already been stopped, for example by the
	 * fetch itself.
	 */
	public void run() {
        if (listener.k12PublishedTestFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.k12PublishedTestFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
	}
}
