package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britetor.datasource.dto.ChapterProgressDTO;
import com.britetor.datasource.model.ProgressLocalEntity;

import java.util.List;

/**
 * Room queries on the progressLocal table, one row per asset of a book.
 */
@Dao
public interface ProgressLocalDao {

    /**
     * Returns the row id of each inserted entity, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insert(List<ProgressLocalEntity> progressLocalEntities);

    @Query("DELETE FROM progressLocal WHERE userId = :userId")
    void deleteAllByUserId(String userId);

    /**
     * Per chapter of the book, the summed weightage of its completed assets.
     */
    @Query("SELECT chapterGuid, SUM(weightage) AS progressPercentage FROM progressLocal WHERE userId = :userId AND bookGuid = :bookGuid AND isCompleted = 1 GROUP BY chapterGuid")
    List<ChapterProgressDTO> getChapterProgress(String userId, String bookGuid);

    @Query("SELECT * FROM progressLocal WHERE userId = :userId AND bookGuid = :bookGuid")
    List<ProgressLocalEntity> getAllByBook(String userId, String bookGuid);

    @Query("SELECT * FROM progressLocal WHERE userId = :userId AND bookGuid = :bookGuid")
    List<ProgressLocalEntity> fetchAllByBook(String userId, String bookGuid);

    @Query("UPDATE progressLocal SET isCompleted = 1 WHERE userId = :userId AND assetGuid = :assetGuid")
    void markAsComplete(String userId, String assetGuid);

    @Query("SELECT * FROM progressLocal WHERE userId = :userId AND assetGuid = :assetGuid")
    ProgressLocalEntity fetch(String userId, String assetGuid);
}
