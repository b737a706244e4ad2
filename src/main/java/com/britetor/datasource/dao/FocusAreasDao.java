package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.britetor.datasource.model.FocusAreasEntity;

import java.util.List;

/**
 * Room queries on the focusAreas table.
 */
@Dao
public interface FocusAreasDao {

    @Insert
    void insert(FocusAreasEntity... list);

    @Delete
    void delete(FocusAreasEntity... list);

    @Update
    void update(FocusAreasEntity... list);

    /**
     * Looks the focus areas up by the assessment's download id.
     */
    @Query("select * from focusAreas where downloadId=:assetGuid")
    FocusAreasEntity fetchFocusAreaByGuid(String assetGuid);

    @Query("SELECT * FROM focusAreas")
    List<FocusAreasEntity> fetchAll();
}
