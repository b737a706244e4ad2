/*
 * Declares the Room queries over the notesEntity table, and Room builds the implementation from
 * them. Reads filter notes by combinations of user, book, asset, page number, color and note type,
 * and return lists ordered by timeStamp, lastUpdatedDate or pageNo. One read returns LiveData,
 * which Room re-emits when the table changes. Inserts replace conflicting rows, and deletes work
 * per entity, per asset, per user or over the whole table.
 */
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

@Dao
public interface NoteCardsDao {

    /**
     * Rows are matched by the entity's primary key. Entities with no stored row are skipped
     * without error.
     */
    @Update
    void update(NotesEntity... notes);

    /**
     * Returns one user's notes, oldest timeStamp first.
     */
    @Query("select * from notesEntity where userId=:userId order by timeStamp Asc;")
    List<NotesEntity> fetchAll(String userId);

    @Query("select * from notesEntity where (bookId=:bookId AND userId=:userId AND noteType=:noteType)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchAllNotesOrBookmarksByBookID(String userId, String bookId, String noteType);

    @Query("select * from notesEntity where (bookId=:bookId AND userId=:userId)ORDER BY pageNo ASC")
    List<NotesEntity> fetchAllByBookID(String userId, String bookId);

    /**
     * Excludes rows whose color is 'yellow_white' and returns the user's remaining rows for the
     * book in pageNo order.
     */
    @Query("select * from notesEntity where (bookId=:bookId AND color !='yellow_white' AND userId=:userId)ORDER BY pageNo ASC")
    List<NotesEntity> fetchAllNotes(String userId, String bookId);

    @Query("select * from notesEntity where (assetGuid=:assetGuid AND color =:color)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByAssetGuid(String userId, String assetGuid, String color);

    @Query("select * from notesEntity where (color =:color AND assetGuid=:assetGuid AND pageNo=:pageNo)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByAssetGuidAndPageNo(String userId, String assetGuid, String pageNo, String color);

    /**
     * Matches only rows colored 'yellow_white' for the given asset and book, oldest update first.
     */
    @Query("select * from notesEntity where (assetGuid=:assetGuid AND bookId=:bookId AND color = 'yellow_white')ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByAssetAndBookGuid(String userId, String assetGuid, String bookId, String color);

    @Query("select * from notesEntity where (assetGuid=:assetGuid AND bookId=:bookId AND color = 'yellow_white' AND pageNo=:pageNo)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByAssetAndBookGuidAndpageNo(String userId, String assetGuid, String bookId, String pageNo, String color);

    @Query("select * from notesEntity where (assetGuid=:assetGuid AND color =:color AND bookId=:bookId AND userId=:userId)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByColorAndAssetGuid(String assetGuid, String color, String userId, String bookId);

    @Query("select * from notesEntity where (bookId=:bookId AND color =:color AND pageNo=:pageNo  AND userId=:userId)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByColorAndBookGuid(String userId, String bookId, String color, String pageNo);

    /**
     * Covers every book of the user, narrowed by color and note type.
     */
    @Query("select * from notesEntity where (color =:color AND userId=:userId AND noteType=:noteType)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByColor(String userId, String color, String noteType);

    @Query("select * from notesEntity where (bookId=:bookId AND assetGuid=:assetGuid AND color =:color AND pageNo=:pageNo AND userId=:userId)ORDER BY lastUpdatedDate ASC")
    List<NotesEntity> fetchNotesByColorAndBookAndAssetGuid(String userId, String bookId, String assetGuid, String color, String pageNo);

    @Query("select * from notesEntity where (assetGuid=:assetGuid AND bookId=:bookId AND userId=:userId)ORDER BY pageNo ASC")
    List<NotesEntity> fetchByPDFAsset(String userId, String assetGuid, String bookId, String readType);

    /**
     * REPLACE deletes any row that conflicts on a unique key, including the primary key, and then
     * inserts the new one. Saving a note with an existing id therefore overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotesEntity... notes);

    /**
     * Returns the new row ids in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insert(List<NotesEntity> noteObjects);

    /**
     * Removes every note for every user.
     */
    @Query("DELETE FROM notesEntity")
    void clearData();

    @Delete
    void delete(NotesEntity... notes);

    /**
     * This delete is not limited to one user: every note on that asset is removed.
     */
    @Query("DELETE FROM notesEntity WHERE assetGuid =:assetGuid")
    void deleteByAssetGuid(String assetGuid);

    /**
     * Removes every note belonging to the given user, across all books and assets.
     */
    @Query("DELETE FROM notesEntity WHERE userId =:userId")
    void deleteAllByUserId(String userId);

    /**
     * Returns only the user's 'yellow_white' rows, newest lastUpdatedDate first.
     */
    @Query("select * from notesEntity where (color ='yellow_white' AND userId=:userId)ORDER BY lastUpdatedDate DESC")
    List<NotesEntity> fetchUnsyncedNotesByUserId(String userId);

    // Observable list of the user's notes that are waiting to be synced.
    @Query("select * from notesEntity where userId=:userId AND syncStatus = 2")
    LiveData<List<NotesEntity>> getNotesToSyncLive(String userId);
}
