package com.britetor.fragments;

class LiveClassesFragment$2$1 implements Runnable {
    final LiveClassesFragment$2 listener;

    LiveClassesFragment$2$1(final LiveClassesFragment$2 liveClassesFragment) {
        this.listener = liveClassesFragment;
    }

    /**
     * The check skips setRefreshing when the spinner has already been stopped, for example by the
     * fetch itself.
     */
    public void run() {
        if (listener.liveClassesFragment.mSwipeRefreshLayout.isRefreshing()) {
            listener.liveClassesFragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
