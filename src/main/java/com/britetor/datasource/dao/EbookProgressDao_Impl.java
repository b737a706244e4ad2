/*
 * Keeps reading-progress rows in the ebook_progress table through Room: pages read and total
 * pages, plus user, book, chapter and asset identifiers. The constructor builds three statement
 * adapters on the shared RoomDatabase. insert, delete and update each run one adapter over the
 * whole varargs batch inside a single transaction, so a failure on any entity rolls back the
 * others. Both readers run a select, map only the first cursor row into a new entity, and return
 * null when no row matches.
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

import com.britetor.datasource.model.EbookProgressEntity;

import java.util.Collections;
import java.util.List;

/**
 * Every method blocks the calling thread, and Room rejects these queries on the main thread unless
 * the database was built to allow it.
 */
@SuppressWarnings("unchecked")
public final class EbookProgressDao_Impl implements EbookProgressDao {
  /**
   * The write adapters and the read queries all go through this database, and the write methods
   * open their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EbookProgressEntity> __insertionAdapterOfEbookProgressEntity;

  private final EntityDeletionOrUpdateAdapter<EbookProgressEntity> __deletionAdapterOfEbookProgressEntity;

  private final EntityDeletionOrUpdateAdapter<EbookProgressEntity> __updateAdapterOfEbookProgressEntity;

  public EbookProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEbookProgressEntity = new EntityInsertionAdapter<EbookProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 lets SQLite choose the
        // key when id is an INTEGER PRIMARY KEY. OR ABORT makes a constraint clash throw instead
        // of skipping the row.
        return "INSERT OR ABORT INTO `ebook_progress` (`id`,`userId`,`bookGuid`,`chapterGuid`,`assetGuid`,`pagesRead`,`totalPages`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EbookProgressEntity value) {
        // Bind positions 1 to 7 must follow the column order above. The string columns bind NULL
        // when null because bindString rejects a null value.
        stmt.bindLong(1, value.getId());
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
        if (value.getAssetGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetGuid());
        }
        stmt.bindLong(6, value.getPagesRead());
        stmt.bindLong(7, value.getTotalPages());
      }
    };
    this.__deletionAdapterOfEbookProgressEntity = new EntityDeletionOrUpdateAdapter<EbookProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on id alone, so an entity whose id is not stored deletes nothing and
        // raises no error.
        return "DELETE FROM `ebook_progress` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EbookProgressEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEbookProgressEntity = new EntityDeletionOrUpdateAdapter<EbookProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is written back in SET and also used in WHERE, so the row keeps its key. For
        // example, an entity with id 7 rewrites every column of row 7.
        return "UPDATE OR ABORT `ebook_progress` SET `id` = ?,`userId` = ?,`bookGuid` = ?,`chapterGuid` = ?,`assetGuid` = ?,`pagesRead` = ?,`totalPages` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EbookProgressEntity value) {
        stmt.bindLong(1, value.getId());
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
        if (value.getAssetGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetGuid());
        }
        stmt.bindLong(6, value.getPagesRead());
        stmt.bindLong(7, value.getTotalPages());
        // Position 8 feeds the WHERE clause, which picks the row to overwrite.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(final EbookProgressEntity... list) {
    // Checks that this blocking call is not made inside one of Room's suspending transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEbookProgressEntity.insert(list);
      // This line is reached only if every insert succeeded. Otherwise endTransaction rolls back
      // the batch: with three entities where the second aborts, none of them remain.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EbookProgressEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE runs once per entity, all inside this transaction.
      __deletionAdapterOfEbookProgressEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EbookProgressEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEbookProgressEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EbookProgressEntity getEbookProgressEntities() {
    // The query has no WHERE and no ORDER BY, so the result is whichever row the cursor yields
    // first, or null for an empty table.
    final String _sql = "select * from ebook_progress";
    // This borrows a pooled statement with zero arguments, and the finally block below must
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name. A column missing from the result throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfPagesRead = CursorUtil.getColumnIndexOrThrow(_cursor, "pagesRead");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final EbookProgressEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new EbookProgressEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.setBookGuid(_cursor.isNull(_cursorIndexOfBookGuid) ? null : _cursor.getString(_cursorIndexOfBookGuid));
        _result.setChapterGuid(_cursor.isNull(_cursorIndexOfChapterGuid) ? null : _cursor.getString(_cursorIndexOfChapterGuid));
        _result.setAssetGuid(_cursor.isNull(_cursorIndexOfAssetGuid) ? null : _cursor.getString(_cursorIndexOfAssetGuid));
        _result.setPagesRead(_cursor.getInt(_cursorIndexOfPagesRead));
        _result.setTotalPages(_cursor.getInt(_cursorIndexOfTotalPages));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EbookProgressEntity getEbookProgressEntity(String assetId) {
    final String _sql = "select * from ebook_progress where assetGuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null assetId binds SQL NULL. assetGuid = NULL is never true, so the method then returns
    // null.
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfPagesRead = CursorUtil.getColumnIndexOrThrow(_cursor, "pagesRead");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final EbookProgressEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new EbookProgressEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.setBookGuid(_cursor.isNull(_cursorIndexOfBookGuid) ? null : _cursor.getString(_cursorIndexOfBookGuid));
        _result.setChapterGuid(_cursor.isNull(_cursorIndexOfChapterGuid) ? null : _cursor.getString(_cursorIndexOfChapterGuid));
        _result.setAssetGuid(_cursor.isNull(_cursorIndexOfAssetGuid) ? null : _cursor.getString(_cursorIndexOfAssetGuid));
        _result.setPagesRead(_cursor.getInt(_cursorIndexOfPagesRead));
        _result.setTotalPages(_cursor.getInt(_cursorIndexOfTotalPages));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks each DAO for the type converters it needs. These columns are plain strings and
   * integers, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
