package com.britetor.datasource.repository;

import androidx.lifecycle.LiveData;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.UsagesDao;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Repository of content usages. Every call runs on the caller's thread; the last-usage lookups
 * are for the current user.
 */
public class UsagesRepository {
    private final UsagesDao usagesDao;
    private static volatile UsagesRepository Instance = new UsagesRepository();

    private UsagesRepository() {
        usagesDao = MyDatabase.getInstance().getUsagesDao();
    }

    public static UsagesRepository getInstance() {
        return Instance;
    }

    public void insertUsages(UsagesEntity usagesEntity) {
        usagesDao.insert(usagesEntity);
    }

    /**
     * The newest usage of the asset, or null.
     */
    public UsagesEntity getLastUsageForAsset(String assetGuid) {
        return usagesDao.fetchLastUsageByGuid(SharedPreferencesUtil.getUserId(), assetGuid);
    }

    /**
     * The newest usage in the book (in any book for an empty id), or null.
     */
    public UsagesEntity getLastUsagesByBookId(String bookId) {
        return bookId.isEmpty() ? usagesDao.fetchLast(SharedPreferencesUtil.getUserId())
                : usagesDao.fetchLastByBookId(bookId, SharedPreferencesUtil.getUserId());
    }

    public LiveData<List<UsagesEntity>> getUsagesToSyncLive(String userId) {
        return usagesDao.getUsagesToSyncLive(userId);
    }
}
