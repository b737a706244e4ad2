/*
 * Persists download records through Room for the DownloadDao contract. The constructor builds one
 * insertion adapter, two id-keyed adapters for delete and update, and one shared delete-by-guid
 * statement, all tied to the same RoomDatabase and reused on every call. Each write method first
 * checks that it is not inside a suspending transaction, opens a transaction, runs its adapter or
 * statement, and commits only if nothing threw. fetchByDownloadGuid binds its guid into a pooled
 * query, maps at most one row back into a DownloadEntity, and closes the cursor and releases the
 * query whatever happens. bindAll serves both insert and update, so their column lists must stay
 * in the same order.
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

import com.britetor.datasource.model.DownloadEntity;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of DownloadDao over the downloads table. Writes run in one transaction per call;
 * reads close their cursor and release their statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // Database handle shared by every adapter and statement; all transactions in this class begin
  // and end on it.
  private final RoomDatabase __db;

  // Built once and reused; Room compiles the INSERT from createQuery when the statement is first
  // acquired.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // Deletes match on id alone, so only the id field of each passed entity matters.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  // Rewrites all fifteen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  // Reused between calls through acquire and release rather than compiled again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDownloadGuid;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id.
        return "INSERT OR ABORT INTO `downloads` (`id`,`userId`,`fileName`,`directory`,`fileSize`,`downloadGuid`,`Url`,`status`,`downloadId`,`superKey`,`dateCreated`,`dateUpdated`,`chapterName`,`itemType`,`subjectName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Shares bindAll with the update, so positions 1 to 15 line up with this column list. A
        // clash with an existing id makes OR ABORT throw, and the caller's transaction then rolls
        // back.
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `downloads` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // No other field is read, so an entity holding only the right id deletes the full row.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `downloads` SET `id` = ?,`userId` = ?,`fileName` = ?,`directory` = ?,`fileSize` = ?,`downloadGuid` = ?,`Url` = ?,`status` = ?,`downloadId` = ?,`superKey` = ?,`dateCreated` = ?,`dateUpdated` = ?,`chapterName` = ?,`itemType` = ?,`subjectName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Parameter 1 also sets id, to the same value as the WHERE, so the row keeps its key.
        bindAll(stmt, value);
        // Parameter 16 is the WHERE id.
        stmt.bindLong(16, value.id);
      }
    };
    this.__preparedStmtOfDeleteByDownloadGuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloads WHERE downloadGuid = ?";
        return _query;
      }
    };
  }

  // Positions 1 to 15 follow the column list shared by the insert and the update.
  private static void bindAll(SupportSQLiteStatement stmt, DownloadEntity value) {
    // The id is bound even when it is 0; the insert SQL maps that to NULL, while the update uses
    // it as given.
    stmt.bindLong(1, value.id);
    bindText(stmt, 2, value.userId);
    bindText(stmt, 3, value.fileName);
    bindText(stmt, 4, value.directory);
    // Numeric fields are primitives and are bound directly, so they are never stored as NULL.
    stmt.bindLong(5, value.fileSize);
    bindText(stmt, 6, value.downloadGuid);
    bindText(stmt, 7, value.Url);
    bindText(stmt, 8, value.status);
    bindText(stmt, 9, value.downloadId);
    bindText(stmt, 10, value.superKey);
    stmt.bindLong(11, value.dateCreated);
    stmt.bindLong(12, value.dateUpdated);
    bindText(stmt, 13, value.chapterName);
    bindText(stmt, 14, value.itemType);
    bindText(stmt, 15, value.subjectName);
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
  public void insert(final DownloadEntity... downloadEntities) {
    // Room rejects a blocking DAO call made inside a suspending transaction; this check throws
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the cached INSERT once per entity. An empty array inserts nothing, and
      // the empty transaction still commits.
      __insertionAdapterOfDownloadEntity.insert(downloadEntities);
      // If any insert throws, this line is skipped, so endTransaction rolls back every row of the
      // batch, including rows already inserted.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadEntity... downloadEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity. An entity whose id is not stored changes nothing and
      // raises no error.
      __updateAdapterOfDownloadEntity.handleMultiple(downloadEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadEntity... downloadEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity deletes at most one row, the one with its id; ids that are not stored are
      // ignored.
      __deletionAdapterOfDownloadEntity.handleMultiple(downloadEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDownloadGuid(final String downloadGuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, or a new one otherwise, so
    // the release in finally must always follow.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDownloadGuid.acquire();
    int _argIndex = 1;
    if (downloadGuid == null) {
      // A null guid binds NULL, and downloadGuid = NULL is never true in SQL, so nothing is
      // deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadGuid);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every row carrying this guid, however many there are.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete throws, so the shared statement can be handed out again.
      __preparedStmtOfDeleteByDownloadGuid.release(_stmt);
    }
  }

  @Override
  public DownloadEntity fetchByDownloadGuid(final String downloadGuid) {
    final String _sql = "SELECT * FROM downloads WHERE downloadGuid = ?";
    // Taken from Room's query pool with one argument slot; the release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadGuid == null) {
      // As with the delete, a null guid matches no row, so the method returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadGuid);
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "directory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfSuperKey = CursorUtil.getColumnIndexOrThrow(_cursor, "superKey");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final DownloadEntity _result;
      // Only the first matching row is read; no row gives null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        // String columns check isNull first so that a NULL stays null; numeric columns are read
        // directly.
        _result.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        _result.fileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
        _result.directory = _cursor.isNull(_cursorIndexOfDirectory) ? null : _cursor.getString(_cursorIndexOfDirectory);
        _result.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.downloadGuid = _cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid);
        _result.Url = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
        _result.status = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        _result.downloadId = _cursor.isNull(_cursorIndexOfDownloadId) ? null : _cursor.getString(_cursorIndexOfDownloadId);
        _result.superKey = _cursor.isNull(_cursorIndexOfSuperKey) ? null : _cursor.getString(_cursorIndexOfSuperKey);
        _result.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        _result.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _result.chapterName = _cursor.isNull(_cursorIndexOfChapterName) ? null : _cursor.getString(_cursorIndexOfChapterName);
        _result.itemType = _cursor.isNull(_cursorIndexOfItemType) ? null : _cursor.getString(_cursorIndexOfItemType);
        _result.subjectName = _cursor.isNull(_cursorIndexOfSubjectName) ? null : _cursor.getString(_cursorIndexOfSubjectName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // the mapping throws.
      _statement.release();
    }
  }

  // No type converters are needed; every column is a plain integer or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
