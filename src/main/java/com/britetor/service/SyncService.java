package com.britetor.service;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;

/**
 * As a LifecycleService it owns the lifecycle that the LiveData observers bind to, so they are
 * removed when the service is destroyed.
 */
public class SyncService extends LifecycleService {

    private LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    private AssessmentDataRepository assessmentDataRepository = AssessmentDataRepository.getInstance();
    private UsagesRepository usagesRepository = UsagesRepository.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Runs on every start request, including repeated START_DATA_SYNC messages.
        performSyncAll();
    }

    public void performSyncAll() {
        performSyncUsages();
    }

    public void performSyncUsages() {
        String userId = SharedPreferencesUtil.getUserId();
        // Every emission of pending rows is posted, and the observers keep firing until the
        // service is destroyed.
        assessmentDataRepository.getAsssesmentResultsToSyncLive(userId)
                .observe(this, SyncUtils::postAssessmentResults);

        // Usages sync with the same user id and lifetime as the assessment results above.
        usagesRepository.getUsagesToSyncLive(userId)
                .observe(this, SyncUtils::postUsageDetails);
    }

}
