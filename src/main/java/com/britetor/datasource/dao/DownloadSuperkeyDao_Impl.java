/*
 * Implements DownloadSuperkeyDao on Room, storing DownloadSuperKeyEntity objects in the
 * downloadSuperkey table keyed by id and looked up by downloadId. Writes use replace-on-conflict,
 * so an insert or update that clashes with a unique constraint removes the old row instead of
 * failing. Entity writes go through adapters built in the constructor, while the delete by
 * downloadId reuses one shared prepared statement. Every write call runs in its own transaction,
 * and both readers return null when no row has the given downloadId.
 */
package com.britetor.datasource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetor.datasource.model.DownloadSuperKeyEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadSuperkeyDao_Impl implements DownloadSuperkeyDao {
  private final RoomDatabase __db;

  // Inserts with replace semantics and is shared by both insert overloads.
  private final EntityInsertionAdapter<DownloadSuperKeyEntity> __insertionAdapterOfDownloadSuperKeyEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadSuperKeyEntity> __deletionAdapterOfDownloadSuperKeyEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadSuperKeyEntity> __updateAdapterOfDownloadSuperKeyEntity;

  // One compiled DELETE statement shared across calls; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuperkeyByDownloadId;

  public DownloadSuperkeyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadSuperKeyEntity = new EntityInsertionAdapter<DownloadSuperKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique key before inserting, so
        // re-inserting an entity with the same id overwrites it; nullif(?, 0) sends an id of 0 as
        // NULL.
        return "INSERT OR REPLACE INTO `downloadSuperkey` (`id`,`userId`,`downloadId`,`superkey`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DownloadSuperKeyEntity value) {
        // Unlike the download map, string fields are read through getters here; nulls are bound as
        // SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadId());
        }
        if (value.getSuperkey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuperkey());
        }
      }
    };
    this.__deletionAdapterOfDownloadSuperKeyEntity = new EntityDeletionOrUpdateAdapter<DownloadSuperKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `downloadSuperkey` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DownloadSuperKeyEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDownloadSuperKeyEntity = new EntityDeletionOrUpdateAdapter<DownloadSuperKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets an update that would collide with another row's unique value overwrite
        // that row instead of aborting.
        return "UPDATE OR REPLACE `downloadSuperkey` SET `id` = ?,`userId` = ?,`downloadId` = ?,`superkey` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DownloadSuperKeyEntity value) {
        stmt.bindLong(1, value.id);
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadId());
        }
        if (value.getSuperkey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuperkey());
        }
        // The WHERE id takes the same value as the SET id, so the row keeps its key.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteSuperkeyByDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from downloadSuperkey where downloadId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadSuperKeyEntity... downloadSuperKeyEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadSuperKeyEntity.insert(downloadSuperKeyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The List overload follows the varargs path: same adapter, one transaction for the whole batch.
  @Override
  public void insert(final List<DownloadSuperKeyEntity> downloadSuperKeyEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadSuperKeyEntity.insert(downloadSuperKeyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadSuperKeyEntity... downloadSuperKeyEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadSuperKeyEntity.handleMultiple(downloadSuperKeyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadSuperKeyEntity... downloadSuperKeyEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadSuperKeyEntity.handleMultiple(downloadSuperKeyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSuperkeyByDownloadId(final String downloadId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement, and the outer finally hands it back; binding happens before
    // the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuperkeyByDownloadId.acquire();
    int _argIndex = 1;
    // A null downloadId binds NULL, and downloadId = NULL matches no row, so nothing is deleted.
    if (downloadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadId);
    }
    try {
      __db.beginTransaction();
      try {
        // Deletes every row with this downloadId, however many there are.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement is returned even when the transaction
      // fails.
      __preparedStmtOfDeleteSuperkeyByDownloadId.release(_stmt);
    }
  }

  @Override
  public DownloadSuperKeyEntity fetchDownloadSuperkeyByDownloadId(final String downloadId) {
    final String _sql = "select * from downloadSuperkey where downloadId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfSuperkey = CursorUtil.getColumnIndexOrThrow(_cursor, "superkey");
      final DownloadSuperKeyEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new DownloadSuperKeyEntity();
        // id is a public field, while the other columns go through setters.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpSuperkey;
        if (_cursor.isNull(_cursorIndexOfSuperkey)) {
          _tmpSuperkey = null;
        } else {
          _tmpSuperkey = _cursor.getString(_cursorIndexOfSuperkey);
        }
        _result.setSuperkey(_tmpSuperkey);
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
  public String getSuperkeyByDownloadId(final String downloadId) {
    // Reads only the superkey column, so the cursor has a single column at index 0.
    final String _sql = "SELECT superkey from downloadSuperkey where downloadId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Null comes back both when no row matches and when the row's superkey is NULL, and the
        // result alone does not tell these apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  // Empty because every column here is an int or String, so no type converters are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
