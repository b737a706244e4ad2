package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.DownloadSuperkeyDao;
import com.britetor.datasource.model.DownloadSuperKeyEntity;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Repository of the downloads' super keys. Every call runs on the caller's thread; a key stored
 * again for a download replaces the old one.
 */
public class DownloadSuperkeyRepository {
    private final DownloadSuperkeyDao downloadSuperkeyDao;
    private static volatile DownloadSuperkeyRepository Instance = new DownloadSuperkeyRepository();

    private DownloadSuperkeyRepository() {
        downloadSuperkeyDao = MyDatabase.getInstance().getDownloadSuperkeyDao();
    }

    public static DownloadSuperkeyRepository getInstance() {
        return Instance;
    }

    /**
     * Null when no key is stored for the download.
     */
    public String getSuperkeyByDownloadId(String downloadId) {
        return downloadSuperkeyDao.getSuperkeyByDownloadId(downloadId);
    }

    public void insertDownloadSuperKey(String downloadId, String superKey) {
        DownloadSuperKeyEntity entity = new DownloadSuperKeyEntity();
        entity.setUserId(SharedPreferencesUtil.getUserId());
        entity.setDownloadId(downloadId);
        entity.setSuperkey(superKey);
        downloadSuperkeyDao.insert(entity);
    }

    public void insertDownloadSuperkeys(List<DownloadSuperKeyEntity> downloadSuperKeyEntities) {
        downloadSuperkeyDao.insert(downloadSuperKeyEntities);
    }

    public void deleteSuperkeyByDownloadId(String downloadId) {
        downloadSuperkeyDao.deleteSuperkeyByDownloadId(downloadId);
    }
}
