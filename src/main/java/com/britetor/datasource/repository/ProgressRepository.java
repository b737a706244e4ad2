/*
 * Tracks per-user content completion through static methods over one ProgressLocalDao taken from
 * MyDatabase when the class loads. Every method uses the user id from SharedPreferencesUtil at
 * call time and runs on the caller's thread.
 */
package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.ProgressLocalDao;
import com.britetor.datasource.dto.ChapterProgressDTO;
import com.britetor.datasource.model.ProgressLocalEntity;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.Collections;
import java.util.List;

public class ProgressRepository {
    private static ProgressLocalDao progressLocalDao = MyDatabase.getInstance().getProgressLocalDao();

    /**
     * An empty list leaves stored progress alone and fires no callback. Otherwise the user's rows
     * are replaced, and onComplete fires only if the insert returns a non-empty array.
     */
    public static void insertProgressFromServer(List<ProgressLocalEntity> progressLocalEntities, MyDatabase.ICallback iCallback) {
        if (progressLocalEntities.size() > 0) {
            progressLocalDao.deleteAllByUserId(SharedPreferencesUtil.getUserId());
            if (progressLocalDao.insert(progressLocalEntities).length > 0)
                iCallback.onComplete();
        }
    }

    public static List<ChapterProgressDTO> getChapterLevelProgress(String bookId) {
        return progressLocalDao.getChapterProgress(SharedPreferencesUtil.getUserId(), bookId);
    }

    public static List<ProgressLocalEntity> getProgressEntitiesBySubject(String bookId) {
        return progressLocalDao.getAllByBook(SharedPreferencesUtil.getUserId(), bookId);
    }

    public static void markAsComplete(String contentId) {
        progressLocalDao.markAsComplete(SharedPreferencesUtil.getUserId(), contentId);
    }

    public static void markAsIncomplete(String contentId) {
        // Reads the row, clears its completed flag and writes it back through insert. With no
        // stored row, nothing happens.
        ProgressLocalEntity entity = progressLocalDao.fetch(SharedPreferencesUtil.getUserId(), contentId);
        if (entity != null) {
            entity.setCompleted(false);
            progressLocalDao.insert(Collections.singletonList(entity));
        }
    }

    public static boolean isSubContentCompleted(List<String> contentIds) {
        // Starts true, so an empty id list counts as complete. For ids a, b and c with b
        // incomplete, a and b are checked and c never is.
        boolean subContentComplete = true;

        for (String Id : contentIds) {
            subContentComplete &= isAssetCompleted(Id);
            if (!subContentComplete) {
                break;
            }
        }

        return subContentComplete;
    }

    public static boolean isAssetCompleted(String docId) {
        ProgressLocalEntity entity = progressLocalDao.fetch(SharedPreferencesUtil.getUserId(), docId);
        boolean completed = false;
        if (entity != null) {
            // A missing row counts as incomplete, but a row with weightage 0 counts as complete
            // even when its flag is false.
            if (entity.isCompleted() || entity.getWeightage() == 0)
                completed = true;
        }
        return completed;
    }

    public static void deleteProgress() {
        progressLocalDao.deleteAllByUserId(SharedPreferencesUtil.getUserId());
    }

    public static boolean isProgressPresent(String bookId) {
        return progressLocalDao.fetchAllByBook(SharedPreferencesUtil.getUserId(), bookId).size() == 0 ? false : true;
    }
}
