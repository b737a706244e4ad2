/*
 * Declares the Room reads and writes for usage records, all keyed by user id, plus one lookup of
 * the active user. The single-entity reads use ORDER BY dateUpdated desc with limit 1 to pick the
 * latest row. Unsynced rows (isSync = 0) can be read once as a list or watched as LiveData.
 */
package com.britetor.datasource.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.model.UserEntity;

import java.util.List;

/**
 * Room queries on the usages table, plus the active row of the users table.
 */
@Dao
public interface UsagesDao {

    @Insert
    void insert(UsagesEntity... userEntities);

    @Delete
    void delete(UsagesEntity... userEntities);

    @Update
    void update(UsagesEntity... userEntities);

    /**
     * If several users rows have isActive=1, Room maps only the first; if none does, the result is
     * null.
     */
    @Query("select * from users where isActive=1")
    UserEntity getActiveUser();

    /**
     * This query has no ordering or limit, so when a user has several usages the returned row is
     * not fixed.
     */
    @Query("select * from usages where userId=:userId")
    UsagesEntity getAccountById(String userId);

    /**
     * The newest usage of one asset for the user, or null.
     */
    @Query("select * from usages where userId=:userId and guidId=:guid ORDER BY dateUpdated desc limit 1")
    UsagesEntity fetchLastUsageByGuid(String userId, String guid);

    @Query("SELECT * FROM usages ORDER BY dateCreated desc")
    List<UsagesEntity> fetchAll();

    /**
     * The book guid comes first here, while the other lookups take userId first.
     */
    @Query("SELECT * FROM usages where bookId=:bookGuid and userId = :userId ORDER BY dateUpdated desc limit 1")
    UsagesEntity fetchLastByBookId(String bookGuid, String userId);

    @Query("SELECT * FROM usages where userId = :userId ORDER BY dateUpdated desc limit 1")
    UsagesEntity fetchLast(String userId);

    @Query("SELECT * FROM usages where userId = :userId AND isSync = 0  ORDER BY dateUpdated desc")
    List<UsagesEntity> fetchUnsyncedUsagesByUserId(String userId);

    /**
     * Runs the same SQL as fetchUnsyncedUsagesByUserId, but Room re-runs it and posts a new list
     * whenever the usages table changes.
     */
    @Query("SELECT * FROM usages where userId = :userId AND isSync = 0  ORDER BY dateUpdated desc")
    LiveData<List<UsagesEntity>> getUsagesToSyncLive(String userId);
}
