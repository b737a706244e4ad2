/*
 * Stores, deletes and reads cached server responses in server_response, keyed by user id and guid.
 * insert binds each entity through an insertion adapter inside one transaction. deleteByGuid binds
 * both keys to a shared prepared DELETE, which it acquires before its transaction and releases
 * after it. fetchByGuid binds the same two keys to a pooled query and maps at most one row back
 * into a new entity.
 */
package com.britetor.datasource.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetor.datasource.model.ServerResponseEntity;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of ServerResponseDao over the server_response table. Writes run in one
 * transaction per call; reads close their cursor and release their statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerResponseDao_Impl implements ServerResponseDao {
  // The database that every statement compiles against; its transaction wraps each write.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each entity into it, one row per entity.
  private final EntityInsertionAdapter<ServerResponseEntity> __insertionAdapterOfServerResponseEntity;

  // Compiled once and reused across calls, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGuid;

  public ServerResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerResponseEntity = new EntityInsertionAdapter<ServerResponseEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id.
        return "INSERT OR ABORT INTO `server_response` (`id`,`userId`,`guid`,`response`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ServerResponseEntity value) {
        // Slots 1 to 4 follow the column order of the INSERT above. The null checks are needed
        // because bindString and bindBlob take non-null values.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGuid());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(4);
        } else {
          // The response bytes go into the BLOB column as they are.
          stmt.bindBlob(4, value.getResponse());
        }
      }
    };
    this.__preparedStmtOfDeleteByGuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM server_response WHERE userId = ? AND guid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ServerResponseEntity... serverResponseEntities) {
    // Fails fast if this thread holds a suspending transaction, where a blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails (INSERT OR ABORT on a constraint), the exception skips
      // setTransactionSuccessful, and endTransaction rolls back every row of this call.
      __insertionAdapterOfServerResponseEntity.insert(serverResponseEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGuid(final String userId, final String guid) {
    __db.assertNotSuspendingTransaction();
    // Hands out the cached statement, or a fresh one if another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGuid.acquire();
    int _argIndex = 1;
    // A null key binds SQL NULL, and userId = NULL is never true, so a null user id or guid
    // deletes no rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (guid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // This release sits in the outer finally so the statement goes back even when the delete or
      // the transaction throws.
      __preparedStmtOfDeleteByGuid.release(_stmt);
    }
  }

  @Override
  public ServerResponseEntity fetchByGuid(final String userId, final String guid) {
    final String _sql = "SELECT * FROM server_response WHERE userId = ? AND guid = ? ORDER BY id DESC LIMIT 1";
    // Takes a pooled query sized for the two bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects *; a renamed column throws here
      // instead of mapping the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final ServerResponseEntity _result;
      // moveToFirst is false when nothing is cached for this user and guid, and the method then
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new ServerResponseEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.setGuid(_cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid));
        // The isNull checks keep SQL NULL as Java null.
        _result.setResponse(_cursor.isNull(_cursorIndexOfResponse) ? null : _cursor.getBlob(_cursorIndexOfResponse));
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

  // No type converters are needed; the response is stored as a BLOB directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
