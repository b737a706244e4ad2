package com.britetor.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PublishedTestFragment$3 implements SwipeRefreshLayout.OnRefreshListener {
    final PublishedTestFragment publishedTestFragment;

    PublishedTestFragment$3(final PublishedTestFragment publishedTestFragment) {
        this.publishedTestFragment = publishedTestFragment;
    }

    /**
     * The spinner is hidden one second after fetchData is started, whether the data has arrived or
     * not. The Handler uses the calling thread's looper.
     */
    public void onRefresh() {
        publishedTestFragment.fetchData();
        new Handler().postDelayed(new PublishedTestFragment$3$1(this), 1000L);
    }
}
