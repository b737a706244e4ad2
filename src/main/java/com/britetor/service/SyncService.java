/*
 * An Android service that uploads pending assessment results and usage records for the stored
 * user. Each start request re-reads the user id and subscribes to the repositories' live queries
 * of rows to sync, forwarding each emission to the matching SyncUtils post method. As a
 * LifecycleService it owns those subscriptions, which end when it is destroyed.
 */
package com.britetor.service;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;

public class SyncService extends LifecycleService {

    private LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    private AssessmentDataRepository assessmentDataRepository = AssessmentDataRepository.getInstance();
    private UsagesRepository usagesRepository = UsagesRepository.getInstance();
    private LiveData<?> assessmentResultsLive;
    private LiveData<?> usagesLive;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Runs on every startService call, not just the first, so a repeated start swaps in fresh
        // queries for the current user.
        performSyncAll();
    }

    public void performSyncAll() {
        performSyncUsages();
    }

    public void performSyncUsages() {
        String userId = SharedPreferencesUtil.getUserId();
        // Every emission of pending rows is posted, and the observers keep firing until the
        // next start request replaces them or the service is destroyed.
        assessmentResultsLive = observeReplacing(assessmentResultsLive,
                assessmentDataRepository.getAsssesmentResultsToSyncLive(userId),
                SyncUtils::postAssessmentResults);

        usagesLive = observeReplacing(usagesLive,
                usagesRepository.getUsagesToSyncLive(userId),
                SyncUtils::postUsageDetails);
    }

    /**
     * Removes every observer this service registered on the previous LiveData before observing the
     * new one, so repeated starts do not leave two observers posting the same rows. It returns the
     * new LiveData so the caller can hold it for the next replacement.
     */
    private <T> LiveData<T> observeReplacing(LiveData<?> previous, LiveData<T> live, Observer<T> observer) {
        if (previous != null) {
            previous.removeObservers(this);
        }
        live.observe(this, observer);
        return live;
    }

}
