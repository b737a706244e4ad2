package com.britetor.datasource.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.NotesEntity;

import java.util.List;

/**
 * Room supplies the implementation of these queries against the notesEntity table.
 */
@Dao
public interface NoteCardsDao {

    /**
     * Rows are matched by primary key. Notes with no stored row are skipped without error.
     */
    @Update
    void update(NotesEntity... notes);

    @Query("select * from notesEntity where userId = :userId")
    List<NotesEntity> fetchAll(String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchAllNotesOrBookmarksByBookID(String bookGuid, String isBookmarked, String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND userId = :userId")
    List<NotesEntity> fetchAllByBookID(String bookGuid, String userId);

    /**
     * The user's notes or bookmarks (by noteType) across all books.
     */
    @Query("select * from notesEntity where noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchAllNotes(String isBookmarked, String userId);

    @Query("select * from notesEntity where assetGuid = :assetGuid AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByAssetGuid(String assetGuid, String isBookmarked, String userId);

    @Query("select * from notesEntity where assetGuid = :assetGuid AND pageNo = :pageNo AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByAssetGuidAndPageNo(String assetGuid, String pageNo, String isBookmarked, String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND assetGuid = :assetGuid AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByAssetAndBookGuid(String bookGuid, String assetGuid, String isBookmarked, String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND assetGuid = :assetGuid AND pageNo = :pageNo AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByAssetAndBookGuidAndpageNo(String bookGuid, String assetGuid, String pageNo, String isBookmarked, String userId);

    @Query("select * from notesEntity where color = :color AND assetGuid = :assetGuid AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByColorAndAssetGuid(String color, String assetGuid, String isBookmarked, String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND color = :color AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByColorAndBookGuid(String bookGuid, String color, String isBookmarked, String userId);

    @Query("select * from notesEntity where color = :color AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByColor(String color, String isBookmarked, String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND color = :color AND assetGuid = :assetGuid AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchNotesByColorAndBookAndAssetGuid(String bookGuid, String color, String assetGuid, String isBookmarked, String userId);

    @Query("select * from notesEntity where bookGuid = :bookGuid AND assetGuid = :assetGuid AND noteType = :isBookmarked AND userId = :userId")
    List<NotesEntity> fetchByPDFAsset(String bookGuid, String assetGuid, String isBookmarked, String userId);

    /**
     * REPLACE deletes any row with a conflicting key before inserting, so a note with an existing
     * key overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotesEntity... notes);

    /**
     * Returns the row id of each inserted note, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insert(List<NotesEntity> noteObjects);

    /**
     * Removes the notes of every user, not just the current one.
     */
    @Query("DELETE FROM notesEntity")
    void clearData();

    @Delete
    void delete(NotesEntity... notes);

    /**
     * Not limited by user, so it deletes this asset's notes for all users.
     */
    @Query("DELETE FROM notesEntity WHERE assetGuid =:assetGuid")
    void deleteByAssetGuid(String assetGuid);

    @Query("DELETE FROM notesEntity WHERE userId =:userId")
    void deleteAllByUserId(String userId);

    /**
     * The user's notes that are neither synced nor being synced.
     */
    @Query("SELECT * FROM notesEntity where userId = :userId AND isSync = 0 AND isSyncInProgress = 0")
    List<NotesEntity> fetchUnsyncedNotesByUserId(String userId);

    // Observable list of the user's notes that are waiting to be synced.
    @Query("SELECT * FROM notesEntity where userId = :userId AND isSync = 0 AND isSyncInProgress = 0")
    LiveData<List<NotesEntity>> getNotesToSyncLive(String userId);
}
