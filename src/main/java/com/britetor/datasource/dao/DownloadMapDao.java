/*
 * Declares Room access to download map rows: insert, update and delete by entity, single-row
 * lookups by chapter guid or chapter name, and lists of all rows or of one user's rows.
 */
package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.DownloadMapEntity;

import java.util.List;

/**
 * Room queries on the downloadsMap table.
 */
@Dao
public interface DownloadMapDao {

    @Insert
    void insert(DownloadMapEntity... downloadMapEntities);

    @Delete
    void delete(DownloadMapEntity... downloadMapEntities);

    @Update
    void update(DownloadMapEntity... downloadMapEntities);

    /**
     * Room returns the first matching row, or null when no row matches.
     */
    @Query("select * from downloadsMap where chapterGuid=:chapterGuid")
    DownloadMapEntity findByChapterGuid(String chapterGuid);

    @Query("select * from downloadsMap where chapterName=:chapterName")
    DownloadMapEntity findByChapterName(String chapterName);

    @Query("select * from downloadsMap")
    List<DownloadMapEntity> all();

    /**
     * Filters on userId only. It gives an empty list when the user has no rows.
     */
    @Query("select * from downloadsMap where userId=:userId")
    List<DownloadMapEntity> findByChapterUserId(String userId);
}
