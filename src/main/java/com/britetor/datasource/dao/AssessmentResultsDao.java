package com.britetor.datasource.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.AssessmentResultsEntity;

import java.util.List;

/**
 * Room implements these queries; each method below maps to the SQL in its annotation.
 */
@Dao
public interface AssessmentResultsDao {
  /**
   * Rows not yet synced (isSync 0) for one user, read once. The LiveData variant below runs the
   * same query and emits again whenever the table changes.
   */
  @Query("SELECT * From assessmentResults WHERE isSync=0 AND userId = :userId")
  List<AssessmentResultsEntity> getResultsToSync(String userId);

  @Query("SELECT * From assessmentResults WHERE isSync=0 AND userId = :userId")
  LiveData<List<AssessmentResultsEntity>> getAsssesmentResultsToSyncLive(String userId);

  @Insert
  Long insert(AssessmentResultsEntity entity);

  @Insert
  public void insert(List<AssessmentResultsEntity> assessmentResultsEntities);

  @Update
  void update(AssessmentResultsEntity entity);

  /**
   * Returns the first matching row, or null when no row matches.
   */
  @Query("SELECT * From assessmentResults where guidId= :guid and userId = :userId")
  AssessmentResultsEntity getResultByGuidAndUser(String guid, String userId);

  @Query("DELETE From assessmentResults where bookId= :bookId and userId= :userId")
  void deleteByBookIdAndUser(String bookId, String userId);
  /**
   * True once any row matches the user, asset and publish id. countRecords below gives how many
   * rows match.
   */
  @Query("SELECT EXISTS(SELECT * FROM assessmentResults where userId=:userId and guidId= :chapterId and publishID = :publishID)")
  boolean getIsTestSubmitted(String userId, String chapterId, String publishID);
  @Query("SELECT count(*) FROM assessmentResults where userId=:userId and guidId= :chapterId and publishID = :publishID")
  int countRecords(String userId, String chapterId, String publishID);

  @Query("SELECT * from assessmentResults where userId= :userId")
  public List<AssessmentResultsEntity> getResultsByUserId(String userId);

  @Query("SELECT * from assessmentResults")
  public List<AssessmentResultsEntity> fetchAll();

  @Delete
  void delete(AssessmentResultsEntity entity);
}
