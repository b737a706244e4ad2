/*
 * Keeps per-asset reading progress through Room for the ProgressLocalDao contract. The writes are
 * a batch INSERT OR REPLACE that returns row ids, a delete of all of one user's rows, and an
 * update that flags one asset complete; each runs in its own transaction, which commits only if
 * nothing throws. Reads bind the user id first and a book or asset guid second through
 * acquireForUser. Most then map rows with the shared cursor converter, while chapter progress
 * reads its two aggregated columns by position. Cursors and pooled queries are closed and released
 * in finally.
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

import com.britetor.datasource.dto.ChapterProgressDTO;
import com.britetor.datasource.model.ProgressLocalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of ProgressLocalDao over the progressLocal table. Writes run in one transaction
 * per call; reads close their cursor and release their statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressLocalDao_Impl implements ProgressLocalDao {
  // Database handle shared by the adapter, both shared statements and every query.
  private final RoomDatabase __db;

  // Built once and reused by each insert call.
  private final EntityInsertionAdapter<ProgressLocalEntity> __insertionAdapterOfProgressLocalEntity;

  // Reused DELETE keyed on userId, acquired and released per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserId;

  // Reused UPDATE keyed on userId and assetGuid.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsComplete;

  public ProgressLocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgressLocalEntity = new EntityInsertionAdapter<ProgressLocalEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id; OR REPLACE overwrites a row
        // with the same id.
        return "INSERT OR REPLACE INTO `progressLocal` (`id`,`userId`,`bookGuid`,`chapterGuid`,`conceptGuid`,`assetGuid`,`weightage`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProgressLocalEntity value) {
        // A new entity needs id 0 here for the nullif in the SQL to give it a fresh id; any other
        // id is stored as given.
        stmt.bindLong(1, value.getId());
        // Each string is bound as NULL when absent, since bindString does not take null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getBookGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookGuid());
        }
        if (value.getChapterGuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterGuid());
        }
        if (value.getConceptGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConceptGuid());
        }
        if (value.getAssetGuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetGuid());
        }
        // Weightage is bound as a REAL; getChapterProgress sums this value.
        stmt.bindDouble(7, value.getWeightage());
        final int _tmp;
        // The boolean is stored as 1 or 0, which is what the isCompleted = 1 filters and the
        // reader's != 0 test expect.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM progressLocal WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE progressLocal SET isCompleted = 1 WHERE userId = ? AND assetGuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final List<ProgressLocalEntity> progressLocalEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per list item, in list order; an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfProgressLocalEntity.insertAndReturnIdsArrayBox(progressLocalEntities);
      // Skipped if any insert throws, so endTransaction rolls back the whole list and no ids are
      // returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
    int _argIndex = 1;
    // A null user id binds NULL, which matches no row, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every progress row of the user, across all books.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even if the delete throws, so the shared statement stays available.
      __preparedStmtOfDeleteAllByUserId.release(_stmt);
    }
  }

  @Override
  public void markAsComplete(final String userId, final String assetGuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsComplete.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL: userId first, then assetGuid.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (assetGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assetGuid);
    }
    try {
      __db.beginTransaction();
      try {
        // An asset without a stored row changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAsComplete.release(_stmt);
    }
  }

  @Override
  public List<ChapterProgressDTO> getChapterProgress(final String userId, final String bookGuid) {
    final String _sql = "SELECT chapterGuid, SUM(weightage) AS progressPercentage FROM progressLocal WHERE userId = ? AND bookGuid = ? AND isCompleted = 1 GROUP BY chapterGuid";
    // The user id fills slot 1 and the book guid fills slot 2, matching the WHERE order.
    final RoomSQLiteQuery _statement = acquireForUser(_sql, userId, bookGuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions follow the SELECT list, chapterGuid then the SUM alias, so no lookup by
      // name is needed; reordering the SELECT means changing these.
      final int _cursorIndexOfChapterGuid = 0;
      final int _cursorIndexOfProgressPercentage = 1;
      // Only chapters with at least one completed asset form a group, so chapters without
      // completed assets are absent rather than reported as zero.
      final List<ChapterProgressDTO> _result = new ArrayList<ChapterProgressDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterProgressDTO _item;
        _item = new ChapterProgressDTO();
        _item.setChapterGuid(_cursor.isNull(_cursorIndexOfChapterGuid) ? null : _cursor.getString(_cursorIndexOfChapterGuid));
        // The sum of completed weightages: for example, completed assets of weightage 10 and 15 in
        // one chapter give 25.
        _item.setProgressPercentage(_cursor.getDouble(_cursorIndexOfProgressPercentage));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProgressLocalEntity> getAllByBook(final String userId, final String bookGuid) {
    final String _sql = "SELECT * FROM progressLocal WHERE userId = ? AND bookGuid = ?";
    // Uses the same SQL as fetchAllByBook. Both return every row of the user's book, completed or
    // not, and an empty list when none match.
    return queryList(acquireForUser(_sql, userId, bookGuid));
  }

  @Override
  public List<ProgressLocalEntity> fetchAllByBook(final String userId, final String bookGuid) {
    final String _sql = "SELECT * FROM progressLocal WHERE userId = ? AND bookGuid = ?";
    return queryList(acquireForUser(_sql, userId, bookGuid));
  }

  @Override
  public ProgressLocalEntity fetch(final String userId, final String assetGuid) {
    final String _sql = "SELECT * FROM progressLocal WHERE userId = ? AND assetGuid = ?";
    // The asset guid goes into the second slot, where the SQL compares assetGuid.
    final RoomSQLiteQuery _statement = acquireForUser(_sql, userId, assetGuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ProgressLocalEntity _result;
      // Only the first matching row is read; no row gives null.
      if(_cursor.moveToFirst()) {
        // The converter reads the cursor's current row, so it must run only after moveToFirst has
        // succeeded.
        _result = __entityCursorConverter_comBritetorDatasourceModelProgressLocalEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Acquires a two-argument query and binds the user id first, then the guid.
  private static RoomSQLiteQuery acquireForUser(String _sql, String userId, String guid) {
    // Two slots from Room's pool; the caller runs the query and releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null binds NULL, and a comparison with NULL matches no row.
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
    return _statement;
  }

  // Runs a bound list query once; an empty result gives an empty list, never null.
  private List<ProgressLocalEntity> queryList(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count, so the list does not grow while it fills.
      final List<ProgressLocalEntity> _result = new ArrayList<ProgressLocalEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each call maps the row the cursor currently points at.
        _result.add(__entityCursorConverter_comBritetorDatasourceModelProgressLocalEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row into a new entity. Columns are found by name, so the column
  // order of SELECT * does not matter, and a missing column throws IllegalArgumentException.
  private ProgressLocalEntity __entityCursorConverter_comBritetorDatasourceModelProgressLocalEntity(Cursor cursor) {
    final ProgressLocalEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(cursor, "bookGuid");
    final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(cursor, "chapterGuid");
    final int _cursorIndexOfConceptGuid = CursorUtil.getColumnIndexOrThrow(cursor, "conceptGuid");
    final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(cursor, "assetGuid");
    final int _cursorIndexOfWeightage = CursorUtil.getColumnIndexOrThrow(cursor, "weightage");
    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
    _entity = new ProgressLocalEntity();
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    // Strings check isNull first so that a NULL stays null instead of being read as text.
    _entity.setUserId(cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId));
    _entity.setBookGuid(cursor.isNull(_cursorIndexOfBookGuid) ? null : cursor.getString(_cursorIndexOfBookGuid));
    _entity.setChapterGuid(cursor.isNull(_cursorIndexOfChapterGuid) ? null : cursor.getString(_cursorIndexOfChapterGuid));
    _entity.setConceptGuid(cursor.isNull(_cursorIndexOfConceptGuid) ? null : cursor.getString(_cursorIndexOfConceptGuid));
    _entity.setAssetGuid(cursor.isNull(_cursorIndexOfAssetGuid) ? null : cursor.getString(_cursorIndexOfAssetGuid));
    _entity.setWeightage(cursor.getDouble(_cursorIndexOfWeightage));
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfIsCompleted);
    // Any nonzero stored value counts as completed, and 0 reads as false.
    _entity.setCompleted(_tmp != 0);
    return _entity;
  }

  // No type converters are needed; every column is a string, a number or a 0/1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
