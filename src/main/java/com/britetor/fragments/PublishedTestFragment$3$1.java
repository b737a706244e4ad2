package com.britetor.fragments;

class PublishedTestFragment$3$1 implements Runnable {
    final PublishedTestFragment$3 listener;

    PublishedTestFragment$3$1(final PublishedTestFragment$3 swipedelayer) {
        this.listener = swipedelayer;
    }

    /**
     * The check skips setRefreshing when the spinner has already been stopped, for example by the
     * fetch itself.
     */
    public void run() {
        if (listener.publishedTestFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.publishedTestFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
