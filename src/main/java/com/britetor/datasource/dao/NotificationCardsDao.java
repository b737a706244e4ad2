package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britetor.datasource.model.NotificationEntity;

import java.util.List;

/**
 * Room queries on the notificationEntity table. A notification stored again under its id
 * replaces the old row.
 */
@Dao
public interface NotificationCardsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationEntity notificationEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<NotificationEntity> notificationEntities);

    @Query("DELETE FROM notificationEntity")
    void clearData();

    /**
     * The user's notifications, newest first.
     */
    @Query("SELECT * FROM notificationEntity WHERE userId = :userId ORDER BY publishedOn DESC")
    List<NotificationEntity> fetchAll(String userId);

    /**
     * Notifications published from start to end (inclusive), newest first.
     */
    @Query("SELECT * FROM notificationEntity WHERE publishedOn BETWEEN :start AND :end ORDER BY publishedOn DESC")
    List<NotificationEntity> fetchbyDateInterval(long start, long end);
}
