/*
 * Stores and reads assessment results in the local database through one AssessmentResultsDao taken
 * from MyDatabase when the class is first loaded. The two insert methods do their DAO work inside
 * AsyncTaskUtil callbacks. The rest run their work directly on the caller's thread and return the
 * result. Several lookups scope rows to the user id read from SharedPreferencesUtil at call time,
 * so they follow whoever is signed in at that moment.
 */
package com.britetor.datasource.repository;

import androidx.lifecycle.LiveData;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.AssessmentResultsDao;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.List;

public class AssessmentDataRepository {
    private final AssessmentResultsDao assessmentResultsDao;
    /**
     * Created eagerly, so the constructor's MyDatabase.getInstance() call runs the first time this
     * class is loaded.
     */
    private static volatile AssessmentDataRepository Instance = new AssessmentDataRepository();

    private AssessmentDataRepository() {
        assessmentResultsDao = MyDatabase.getInstance().getAssessmentResultsDao();
    }

    public static AssessmentDataRepository getInstance() {
        return Instance;
    }

    public void insertAssessmentResult(final AssessmentResultsEntity assessmentResultsEntity) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                // Both timestamps are set inside the callback, just before the insert, not at the
                // moment this method is called.
                assessmentResultsEntity.setDateCreated(SharedPreferencesUtil.getCurrentTime());
                assessmentResultsEntity.setDateUpdated(SharedPreferencesUtil.getCurrentTime());
                assessmentResultsDao.insert(assessmentResultsEntity);
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    public void insertAssessmentResultsFromServer(final List<AssessmentResultsEntity> assessmentResultsEntities, final String bookId) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                // An empty server list leaves the stored results for the book untouched, while a
                // non-empty one replaces them. Deleting before inserting matters: a delete done
                // afterwards would also remove any new rows that match the same book and current
                // user.
                if (assessmentResultsEntities.size() > 0) {
                    AssessmentDataRepository.this.deleteByBookId(bookId);
                    assessmentResultsDao.insert(assessmentResultsEntities);
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    private void deleteByBookId(String bookId) {
        assessmentResultsDao.deleteByBookIdAndUser(bookId, SharedPreferencesUtil.getUserId());
    }


    public AssessmentResultsEntity getAssessmentResult(String guid) {
        return assessmentResultsDao.getResultByGuidAndUser(guid, SharedPreferencesUtil.getUserId());
    }

    public List<AssessmentResultsEntity> getAssessmentResultsByUserId(String userId) {
        return assessmentResultsDao.getResultsByUserId(userId);
    }

    public AssessmentResultsEntity getResultsByGuidAndUser(String guid, String userId) {
        return assessmentResultsDao.getResultByGuidAndUser(guid, userId);
    }

    public UsagesDTO getResumeUsage() {
        return new UsagesDTO();
    }

    public List<AssessmentResultsEntity> getAsssesmentResultsToSync(String userId) {
        return assessmentResultsDao.getResultsToSync(userId);
    }

    public void updateTestResult(AssessmentResultsEntity assessmentResultsEntity) {
        assessmentResultsDao.update(assessmentResultsEntity);
    }
    public LiveData<List<AssessmentResultsEntity>> getAsssesmentResultsToSyncLive(String userId) {
        return assessmentResultsDao.getAsssesmentResultsToSyncLive(userId);
    }
    public boolean getIsTestSubmitted(String guidID, String publishID) {
        // The submitted flag alone is not final. When it is false, any stored record for this
        // user, guid and publish id also counts, so a flag of false with a count of 2 still
        // returns true.
        boolean isSubmitted = assessmentResultsDao.getIsTestSubmitted(SharedPreferencesUtil.getUserId(), guidID, publishID);
        if (!isSubmitted) {
            int count = assessmentResultsDao.countRecords(SharedPreferencesUtil.getUserId(), guidID, publishID);
            isSubmitted = count > 0;
        }
        return isSubmitted;
    }
}
