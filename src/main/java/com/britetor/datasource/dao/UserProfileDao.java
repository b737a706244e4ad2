package com.britetor.datasource.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britetor.datasource.model.UserProfileEntity;

/**
 * Room queries on the user_profile table. Saving replaces the row with the same id or username.
 */
@Dao
public interface UserProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserProfileEntity... userProfileEntities);

    @Query("SELECT * FROM user_profile WHERE username = :username")
    UserProfileEntity fetchByUsername(String username);

    @Query("SELECT * FROM user_profile WHERE phoneNumber = :phoneNumber")
    UserProfileEntity fetchByPhoneNumber(String phoneNumber);

    @Query("SELECT * FROM user_profile WHERE email = :email")
    UserProfileEntity fetchByEmail(String email);
}
