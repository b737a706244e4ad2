/*
 * Stores focus-area strings, keyed by user and download identifiers, in the focusAreas table
 * through Room. Writes go through three statement adapters built once in the constructor. Each
 * write runs over the whole varargs batch in one transaction, which commits only if every entity
 * succeeds. Reads either map the first row whose downloadId matches the argument, or build a list
 * from every row, and they set the entity's public fields directly.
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

import com.britetor.datasource.model.FocusAreasEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FocusAreasDao_Impl implements FocusAreasDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FocusAreasEntity> __insertionAdapterOfFocusAreasEntity;

  private final EntityDeletionOrUpdateAdapter<FocusAreasEntity> __deletionAdapterOfFocusAreasEntity;

  private final EntityDeletionOrUpdateAdapter<FocusAreasEntity> __updateAdapterOfFocusAreasEntity;

  public FocusAreasDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusAreasEntity = new EntityInsertionAdapter<FocusAreasEntity>(__db) {
      @Override
      protected String createQuery() {
        // A zero id becomes NULL via nullif, so SQLite can assign the key for an integer primary
        // key. OR ABORT throws on a constraint clash, and insert then rolls back the whole batch.
        return "INSERT OR ABORT INTO `focusAreas` (`id`,`userId`,`downloadId`,`focusArea`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FocusAreasEntity value) {
        // Fields are read directly. Positions 1 to 4 follow the column list, and null strings bind
        // NULL because bindString rejects null.
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.downloadId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.downloadId);
        }
        if (value.focusArea == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.focusArea);
        }
      }
    };
    this.__deletionAdapterOfFocusAreasEntity = new EntityDeletionOrUpdateAdapter<FocusAreasEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `focusAreas` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FocusAreasEntity value) {
        // Deletion matches on id only, and the entity's other fields are ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFocusAreasEntity = new EntityDeletionOrUpdateAdapter<FocusAreasEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `focusAreas` SET `id` = ?,`userId` = ?,`downloadId` = ?,`focusArea` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FocusAreasEntity value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.downloadId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.downloadId);
        }
        if (value.focusArea == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.focusArea);
        }
        // Position 5 is the WHERE id that selects the row to overwrite, and position 1 writes the
        // same id back.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(final FocusAreasEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The prepared INSERT runs once per entity. An exception skips setTransactionSuccessful, so
      // the finally block rolls back every row in the batch.
      __insertionAdapterOfFocusAreasEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FocusAreasEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities that match no row change nothing and raise no error. The affected-row count
      // returned by handleMultiple is discarded.
      __deletionAdapterOfFocusAreasEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FocusAreasEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its own id, all within this one transaction.
      __updateAdapterOfFocusAreasEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FocusAreasEntity fetchFocusAreaByGuid(String assetGuid) {
    // The argument is matched against downloadId. A null argument binds SQL NULL, which no row
    // equals, so the result is then null.
    final String _sql = "select * from focusAreas where downloadId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfFocusArea = CursorUtil.getColumnIndexOrThrow(_cursor, "focusArea");
      final FocusAreasEntity _result;
      // Only the first matching row is mapped, and any other rows with the same downloadId are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new FocusAreasEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _result.downloadId = null;
        } else {
          _result.downloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        if (_cursor.isNull(_cursorIndexOfFocusArea)) {
          _result.focusArea = null;
        } else {
          _result.focusArea = _cursor.getString(_cursorIndexOfFocusArea);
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

  @Override
  public List<FocusAreasEntity> fetchAll() {
    final String _sql = "SELECT * FROM focusAreas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfFocusArea = CursorUtil.getColumnIndexOrThrow(_cursor, "focusArea");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<FocusAreasEntity> _result = new ArrayList<FocusAreasEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final FocusAreasEntity _item;
        _item = new FocusAreasEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _item.downloadId = null;
        } else {
          _item.downloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        if (_cursor.isNull(_cursorIndexOfFocusArea)) {
          _item.focusArea = null;
        } else {
          _item.focusArea = _cursor.getString(_cursorIndexOfFocusArea);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, in finally, so the pooled statement is
      // returned even if mapping fails.
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column is a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
