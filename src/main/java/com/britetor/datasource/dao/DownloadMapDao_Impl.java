/*
 * Implements DownloadMapDao on Room, mapping DownloadMapEntity objects to rows of the downloadsMap
 * table with columns id, userId, chapterGuid and chapterName. The constructor builds one insert,
 * one delete and one update adapter over the shared RoomDatabase. Each write method opens a
 * transaction, hands the varargs entities to its adapter and commits only if no exception escapes.
 * Each read method acquires a pooled RoomSQLiteQuery, binds its argument, walks the cursor and
 * copies every column into a new entity, closing the cursor and releasing the query in finally.
 */
package com.britetor.datasource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetor.datasource.model.DownloadMapEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadMapDao_Impl implements DownloadMapDao {
  // Every adapter and query in this class runs against this database, and the transactions opened
  // here are on this same instance.
  private final RoomDatabase __db;

  // Writes new rows; it is built once in the constructor and reused for every insert call.
  private final EntityInsertionAdapter<DownloadMapEntity> __insertionAdapterOfDownloadMapEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadMapEntity> __deletionAdapterOfDownloadMapEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadMapEntity> __updateAdapterOfDownloadMapEntity;

  public DownloadMapDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the entity fields to the four placeholders in column order: id, userId, chapterGuid,
    // chapterName.
    this.__insertionAdapterOfDownloadMapEntity = new EntityInsertionAdapter<DownloadMapEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the surrounding transaction in insert
        // rolls back; nullif(?, 0) stores an id of 0 as NULL, e.g. id 0 becomes NULL while id 7
        // stays 7.
        return "INSERT OR ABORT INTO `downloadsMap` (`id`,`userId`,`chapterGuid`,`chapterName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DownloadMapEntity value) {
        stmt.bindLong(1, value.id);
        // A null field is bound as SQL NULL, since bindString does not accept null; the same
        // pattern repeats for each string column.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.chapterGuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chapterGuid);
        }
        if (value.chapterName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.chapterName);
        }
      }
    };
    // Deletes match on id alone, so only the entity's id needs to be set.
    this.__deletionAdapterOfDownloadMapEntity = new EntityDeletionOrUpdateAdapter<DownloadMapEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `downloadsMap` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DownloadMapEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDownloadMapEntity = new EntityDeletionOrUpdateAdapter<DownloadMapEntity>(__db) {
      @Override
      protected String createQuery() {
        // id appears twice: placeholder 1 rewrites it and placeholder 5 selects the row, and both
        // get the same value, so the key never changes through this statement.
        return "UPDATE OR ABORT `downloadsMap` SET `id` = ?,`userId` = ?,`chapterGuid` = ?,`chapterName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DownloadMapEntity value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.chapterGuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chapterGuid);
        }
        if (value.chapterName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.chapterName);
        }
        // Binds the WHERE id, which must equal the stored row's id; an entity whose id matches no
        // row updates nothing.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(final DownloadMapEntity... downloadMapEntities) {
    // Fails fast when this blocking call is made from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one transaction, so a failure on any of them rolls back those
      // already inserted.
      __insertionAdapterOfDownloadMapEntity.insert(downloadMapEntities);
      // Reached only if the insert loop did not throw; endTransaction then commits, and otherwise
      // it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadMapEntity... downloadMapEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity; an id with no matching row affects nothing
      // and raises no error.
      __deletionAdapterOfDownloadMapEntity.handleMultiple(downloadMapEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadMapEntity... downloadMapEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id, all in the same transaction.
      __updateAdapterOfDownloadMapEntity.handleMultiple(downloadMapEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadMapEntity findByChapterGuid(final String chapterGuid) {
    // Looks up by chapterGuid; if several rows share it, only the first row the cursor returns is
    // mapped.
    final String _sql = "select * from downloadsMap where chapterGuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and chapterGuid = NULL is never true in SQL, so a null guid
    // always yields null.
    if (chapterGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterGuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final DownloadMapEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new DownloadMapEntity();
        // id is read with getInt, so the stored value is narrowed to int.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _result.chapterGuid = null;
        } else {
          _result.chapterGuid = _cursor.getString(_cursorIndexOfChapterGuid);
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement returns the query object to Room's
      // shared pool; both run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadMapEntity findByChapterName(final String chapterName) {
    // Uses the same mapping as findByChapterGuid, keyed on chapterName instead; a null name
    // likewise matches nothing.
    final String _sql = "select * from downloadsMap where chapterName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final DownloadMapEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new DownloadMapEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _result.chapterGuid = null;
        } else {
          _result.chapterGuid = _cursor.getString(_cursorIndexOfChapterGuid);
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of downloadsMap, with no filter by user.
  @Override
  public List<DownloadMapEntity> all() {
    final String _sql = "select * from downloadsMap";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      // Presized to the cursor's row count; an empty table gives an empty list, never null.
      final List<DownloadMapEntity> _result = new ArrayList<DownloadMapEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final DownloadMapEntity _item;
        _item = new DownloadMapEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.chapterGuid = null;
        } else {
          _item.chapterGuid = _cursor.getString(_cursorIndexOfChapterGuid);
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapterName = null;
        } else {
          _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadMapEntity> findByChapterUserId(final String userId) {
    // Despite the method name, the filter is on userId alone, and every download mapped to that
    // user is returned.
    final String _sql = "select * from downloadsMap where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final List<DownloadMapEntity> _result = new ArrayList<DownloadMapEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadMapEntity _item;
        _item = new DownloadMapEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.chapterGuid = null;
        } else {
          _item.chapterGuid = _cursor.getString(_cursorIndexOfChapterGuid);
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapterName = null;
        } else {
          _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here maps straight to an int, long or String, so no type converter
  // is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
