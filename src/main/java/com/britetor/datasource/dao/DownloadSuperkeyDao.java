/*
 * Declares Room access to stored superkeys, keyed by downloadId, with replace-on-conflict inserts
 * and updates plus lookups and deletes by download id.
 */
package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.DownloadSuperKeyEntity;

import java.util.List;

/**
 * Room queries on the downloadSuperkey table. A key stored again for the same download replaces
 * the old one (unique downloadId).
 */
@Dao
public interface DownloadSuperkeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadSuperKeyEntity... downloadSuperKeyEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DownloadSuperKeyEntity> downloadSuperKeyEntities);

    @Delete
    void delete(DownloadSuperKeyEntity... downloadSuperKeyEntities);

    /**
     * UPDATE OR REPLACE: if the new values collide on a unique key with another row, that other
     * row is deleted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(DownloadSuperKeyEntity... downloadSuperKeyEntities);

    @Query("DELETE from downloadSuperkey where downloadId=:downloadId")
    void deleteSuperkeyByDownloadId(String downloadId);

    @Query("select * from downloadSuperkey where downloadId=:downloadId")
    DownloadSuperKeyEntity fetchDownloadSuperkeyByDownloadId(String downloadId);

    /**
     * Reads only the superkey column and returns null when no row matches.
     */
    @Query("SELECT superkey from downloadSuperkey where downloadId=:downloadId")
    String getSuperkeyByDownloadId(String downloadId);
}
