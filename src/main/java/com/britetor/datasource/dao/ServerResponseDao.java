package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.britetor.datasource.model.ServerResponseEntity;

/**
 * Room queries on the server_response table: cached answers by user and guid.
 */
@Dao
public interface ServerResponseDao {

    @Insert
    void insert(ServerResponseEntity... serverResponseEntities);

    /**
     * The newest response stored under the guid for the user, or null.
     */
    @Query("SELECT * FROM server_response WHERE userId = :userId AND guid = :guid ORDER BY id DESC LIMIT 1")
    ServerResponseEntity fetchByGuid(String userId, String guid);

    @Query("DELETE FROM server_response WHERE userId = :userId AND guid = :guid")
    void deleteByGuid(String userId, String guid);
}
