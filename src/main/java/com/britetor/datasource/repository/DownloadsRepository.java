package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.DownloadDao;
import com.britetor.datasource.model.DownloadEntity;

/**
 * Repository of downloaded files, found by their download id (DownloadEntity.downloadGuid).
 * Every call runs on the caller's thread, so an inserted row can be read back at once.
 */
public class DownloadsRepository {
    private final DownloadDao downloadDao;
    private static volatile DownloadsRepository Instance = new DownloadsRepository();

    private DownloadsRepository() {
        downloadDao = MyDatabase.getInstance().getDownloadDao();
    }

    public static DownloadsRepository getInstance() {
        return Instance;
    }

    /**
     * Null when the download was never stored.
     */
    public DownloadEntity getDownloadEntityByDownloadId(String downloadId) {
        return downloadDao.fetchByDownloadGuid(downloadId);
    }

    public void insertDownloadEntity(DownloadEntity downloadEntity) {
        downloadDao.insert(downloadEntity);
    }

    /**
     * The row is matched by the entity's id, so the entity must have been read from the store.
     */
    public void updateDownloadEntity(DownloadEntity downloadEntity) {
        downloadDao.update(downloadEntity);
    }

    public void deleteDownloadEntity(DownloadEntity downloadEntity) {
        downloadDao.delete(downloadEntity);
    }

    public void deleteDownloadEntityByDownloadId(String downloadId) {
        downloadDao.deleteByDownloadGuid(downloadId);
    }
}
