/*
 * Declares Room access to ebook reading progress: entity insert, delete and update, and lookups by
 * asset guid.
 */
package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.EbookProgressEntity;

/**
 * Room queries on the ebook_progress table.
 */
@Dao
public interface EbookProgressDao {

    @Insert
    void insert(EbookProgressEntity... list);

    @Delete
    void delete(EbookProgressEntity... list);

    @Update
    void update(EbookProgressEntity... list);

    /**
     * Selects every row but returns one entity, so Room hands back the first row, or null on an
     * empty table.
     */
    @Query("select * from ebook_progress")
    EbookProgressEntity getEbookProgressEntities();

    @Query("select * from ebook_progress where assetGuid = :assetId")
    EbookProgressEntity getEbookProgressEntity(String assetId);
}
