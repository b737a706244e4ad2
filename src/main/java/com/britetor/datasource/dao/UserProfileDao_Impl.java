/*
 * Saves user profiles and looks them up by username, phone number or email in user_profile. insert
 * binds the thirteen columns of each entity through an insertion adapter inside one transaction.
 * The three lookups delegate to queryOne, which binds one string argument, runs the query and maps
 * the first row into a new entity. The isRetail flag is written as 1 or 0 and read back as true
 * for any nonzero value.
 */
package com.britetor.datasource.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetor.datasource.model.UserProfileEntity;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of UserProfileDao over the user_profile table. Writes run in one transaction
 * per call; reads close their cursor and release their statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // The database that the adapter and every lookup run against.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds each profile into it.
  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id. OR REPLACE overwrites the row
        // with the same id, or with the same username (unique index).
        return "INSERT OR REPLACE INTO `user_profile` (`id`,`displayName`,`displayPicUrl`,`username`,`subscriptionPackage`,`subscriptionExpiry`,`school`,`grade`,`email`,`section`,`phoneNumber`,`isRetail`,`academicYear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        // Slot numbers must match the column order in createQuery; adding a column means changing
        // createQuery, this method and queryOne together.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getDisplayName());
        bindText(stmt, 3, value.getDisplayPicUrl());
        bindText(stmt, 4, value.getUsername());
        bindText(stmt, 5, value.getSubscriptionPackage());
        bindText(stmt, 6, value.getSubscriptionExpiry());
        bindText(stmt, 7, value.getSchool());
        bindText(stmt, 8, value.getGrade());
        bindText(stmt, 9, value.getEmail());
        bindText(stmt, 10, value.getSection());
        bindText(stmt, 11, value.getPhoneNumber());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isRetail() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        bindText(stmt, 13, value.getAcademicYear());
      }
    };
  }

  // bindString rejects null, so a null string is bound as SQL NULL.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final UserProfileEntity... userProfileEntities) {
    __db.assertNotSuspendingTransaction();
    // All profiles of one call share this transaction, so an exception rolls back every row
    // written so far in the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileEntity.insert(userProfileEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserProfileEntity fetchByUsername(final String username) {
    // Each lookup passes its own SQL text with one placeholder; the mapping is the same for all of
    // them.
    return queryOne("SELECT * FROM user_profile WHERE username = ?", username);
  }

  @Override
  public UserProfileEntity fetchByPhoneNumber(final String phoneNumber) {
    // The query has no ordering, so if several profiles share a phone number, which row is
    // returned is not fixed; the same holds for email.
    return queryOne("SELECT * FROM user_profile WHERE phoneNumber = ?", phoneNumber);
  }

  @Override
  public UserProfileEntity fetchByEmail(final String email) {
    return queryOne("SELECT * FROM user_profile WHERE email = ?", email);
  }

  // Runs a one-argument query and reads its first row; no row gives null.
  private UserProfileEntity queryOne(final String _sql, final String arg) {
    // Takes a pooled query sized for exactly one bound argument, matching the single placeholder
    // in each caller's SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and column = NULL never matches, so looking up a null value
    // returns null.
    if (arg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arg);
    }
    // Throws if this thread holds a suspending transaction, where a blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the queries select *; a missing column throws
      // instead of shifting values into the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDisplayPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPicUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfSubscriptionPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPackage");
      final int _cursorIndexOfSubscriptionExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpiry");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfIsRetail = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetail");
      final int _cursorIndexOfAcademicYear = CursorUtil.getColumnIndexOrThrow(_cursor, "academicYear");
      final UserProfileEntity _result;
      // No matching row, for example an email not yet saved, leaves the cursor empty and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserProfileEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setDisplayName(_cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName));
        _result.setDisplayPicUrl(_cursor.isNull(_cursorIndexOfDisplayPicUrl) ? null : _cursor.getString(_cursorIndexOfDisplayPicUrl));
        _result.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
        _result.setSubscriptionPackage(_cursor.isNull(_cursorIndexOfSubscriptionPackage) ? null : _cursor.getString(_cursorIndexOfSubscriptionPackage));
        _result.setSubscriptionExpiry(_cursor.isNull(_cursorIndexOfSubscriptionExpiry) ? null : _cursor.getString(_cursorIndexOfSubscriptionExpiry));
        _result.setSchool(_cursor.isNull(_cursorIndexOfSchool) ? null : _cursor.getString(_cursorIndexOfSchool));
        _result.setGrade(_cursor.isNull(_cursorIndexOfGrade) ? null : _cursor.getString(_cursorIndexOfGrade));
        _result.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
        _result.setSection(_cursor.isNull(_cursorIndexOfSection) ? null : _cursor.getString(_cursorIndexOfSection));
        _result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
        final int _tmp;
        // Any nonzero value reads as true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsRetail);
        _result.setRetail(_tmp != 0);
        _result.setAcademicYear(_cursor.isNull(_cursorIndexOfAcademicYear) ? null : _cursor.getString(_cursorIndexOfAcademicYear));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed; every column is a string or a 0/1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
