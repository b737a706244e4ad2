package com.britetor.datasource.dao;

import androidx.room.Dao;

/**
 * Room access to the users table. Nothing in the app reads or writes it through this DAO; the
 * active user is read through UsagesDao.getActiveUser.
 */
@Dao
public interface UserDao {
}
