/*
 * Declares Room access to the assessmentResult table. It covers inserts, updates and deletes of
 * whole entities, plus queries that filter by userId, some also by chapterGuid or bookId.
 */
package com.britetor.datasource.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.AssessmentResultsEntity;

import java.util.List;

@Dao
public interface AssessmentResultsDao {
  /**
   * Returns only the given user's rows whose syncStatus is 1, or an empty list when none match.
   */
  @Query("SELECT * From assessmentResult WHERE syncStatus=1 AND userId = :userId")
  List<AssessmentResultsEntity> getResultsToSync(String userId);

  /**
   * Uses the same filter as getResultsToSync, but the LiveData re-runs the query and emits a new
   * list whenever the assessmentResult table changes.
   */
  @Query("SELECT * From assessmentResult WHERE syncStatus=1 AND userId = :userId")
  LiveData<List<AssessmentResultsEntity>> getAsssesmentResultsToSyncLive(String userId);

  /**
   * Returns the row id SQLite assigned to the inserted row.
   */
  @Insert
  Long insert(AssessmentResultsEntity entity);

  @Insert
  public void insert(List<AssessmentResultsEntity> assessmentResultsEntities);

  @Update
  void update(AssessmentResultsEntity entity);

  /**
   * If several rows match, Room maps only the first one; with no match it returns null.
   */
  @Query("SELECT * From assessmentResult where chapterGuid= :guid and userId = :userId")
  AssessmentResultsEntity getResultByGuidAndUser(String guid, String userId);

  @Query("DELETE From assessmentResult where bookId= :bookId and userId= :userId")
  void deleteByBookIdAndUser(String bookId, String userId);
  /**
   * Yields true once any row matches all three keys; countRecords gives the exact number for the
   * same filter.
   */
  @Query("SELECT EXISTS(SELECT * FROM assessmentResult where userId=:userId and chapterGuid= :chapterId and bookId = :bookId)")
  boolean getIsTestSubmitted(String userId, String chapterId, String bookId);
  @Query("SELECT count(*) FROM assessmentResult where userId=:userId and chapterGuid= :chapterId and bookId = :bookId")
  int countRecords(String userId, String chapterId, String bookId);

  @Query("SELECT * from assessmentResult where userId= :userId")
  public List<AssessmentResultsEntity> getResultsByUserId(String userId);

  @Query("SELECT * from assessmentResult")
  public List<AssessmentResultsEntity> fetchAll();

  @Delete
  void delete(AssessmentResultsEntity entity);
}
