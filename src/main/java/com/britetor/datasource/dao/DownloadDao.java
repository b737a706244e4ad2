package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.DownloadEntity;

/**
 * Room queries on the downloads table. Rows are found by downloadGuid, the app's download id.
 */
@Dao
public interface DownloadDao {

    @Insert
    void insert(DownloadEntity... downloadEntities);

    @Update
    void update(DownloadEntity... downloadEntities);

    @Delete
    void delete(DownloadEntity... downloadEntities);

    @Query("SELECT * FROM downloads WHERE downloadGuid = :downloadGuid")
    DownloadEntity fetchByDownloadGuid(String downloadGuid);

    @Query("DELETE FROM downloads WHERE downloadGuid = :downloadGuid")
    void deleteByDownloadGuid(String downloadGuid);
}
