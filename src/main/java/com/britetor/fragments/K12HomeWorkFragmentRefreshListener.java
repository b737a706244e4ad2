/*
 * On swipe-to-refresh, asks the fragment to fetch its data, then posts a runnable that clears the
 * spinner one second later, whether or not the fetch has finished.
 */
package com.britetor.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class K12HomeWorkFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final K12HomeWorkFragment k12HomeWorkFragment;

    K12HomeWorkFragmentRefreshListener(final K12HomeWorkFragment k12HomeWorkFragment) {
        this.k12HomeWorkFragment = k12HomeWorkFragment;
    }

    public void onRefresh() {
        k12HomeWorkFragment.fetchData();
        new Handler().postDelayed(new K12HomeWorkFragmentStopRefreshingRunnable(this), 1000L);
    }
}
