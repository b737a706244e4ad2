/*
 * Implements AssessmentResultsDao over the assessmentResults table by hand-binding SQL statements
 * to Room's low-level API. The insert, update and delete adapters, plus one shared delete
 * statement, are built once in the constructor and reused on every call. Writes bind entity fields
 * in a fixed column order through bindAll and roll back unless the statement succeeds. Reads bind
 * their arguments, run the query through DBUtil and map each row with the cursor converter. The
 * helper queryList and a LiveData query built on Room's invalidation tracker both use that
 * converter.
 */
package com.britetor.datasource.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetor.datasource.model.AssessmentResultsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of AssessmentResultsDao over the assessmentResults table. Writes run in one
 * transaction per call; reads close their cursor and release their statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssessmentResultsDao_Impl implements AssessmentResultsDao {
  // All adapters and queries run against this database, which supplies the transactions and
  // statement compilation.
  private final RoomDatabase __db;

  // INSERT OR ABORT means a constraint conflict throws an exception instead of replacing or
  // skipping the row.
  private final EntityInsertionAdapter<AssessmentResultsEntity> __insertionAdapterOfAssessmentResultsEntity;

  private final EntityDeletionOrUpdateAdapter<AssessmentResultsEntity> __deletionAdapterOfAssessmentResultsEntity;

  private final EntityDeletionOrUpdateAdapter<AssessmentResultsEntity> __updateAdapterOfAssessmentResultsEntity;

  // A single compiled delete statement is reused; each call must acquire it and release it when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookIdAndUser;

  public AssessmentResultsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssessmentResultsEntity = new EntityInsertionAdapter<AssessmentResultsEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id.
        return "INSERT OR ABORT INTO `assessmentResults` (`id`,`guidId`,`userId`,`bookId`,`score`,`postData`,`isSync`,`dateCreated`,`dateUpdated`,`publishID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AssessmentResultsEntity value) {
        bindAll(stmt, value);
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entity are ignored.
    this.__deletionAdapterOfAssessmentResultsEntity = new EntityDeletionOrUpdateAdapter<AssessmentResultsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `assessmentResults` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AssessmentResultsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAssessmentResultsEntity = new EntityDeletionOrUpdateAdapter<AssessmentResultsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The same id value is bound to the SET list and to the WHERE clause, so an update never
        // changes a row's id.
        return "UPDATE OR ABORT `assessmentResults` SET `id` = ?,`guidId` = ?,`userId` = ?,`bookId` = ?,`score` = ?,`postData` = ?,`isSync` = ?,`dateCreated` = ?,`dateUpdated` = ?,`publishID` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AssessmentResultsEntity value) {
        bindAll(stmt, value);
        // Parameter 11 is the WHERE id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByBookIdAndUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both arguments are compared with =, so a null argument matches no rows.
        final String _query = "DELETE From assessmentResults where bookId= ? and userId= ?";
        return _query;
      }
    };
  }

  // Positions 1 to 10 follow the column list shared by the insert and the update.
  private static void bindAll(SupportSQLiteStatement stmt, AssessmentResultsEntity value) {
    // Position 1 is the id, which the insert wraps in nullif and the update stores as given.
    stmt.bindLong(1, value.getId());
    // Null strings are bound as SQL NULL, because binding a null string is not allowed.
    if (value.getGuidId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getGuidId());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUserId());
    }
    if (value.getBookId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBookId());
    }
    // score and the two dates are primitives, so they are always bound without a null check.
    stmt.bindDouble(5, value.getScore());
    if (value.getPostData() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPostData());
    }
    final int _tmp;
    // The boolean is stored as 1 or 0; the cursor converter reads any nonzero value back as true.
    _tmp = value.isSync() ? 1 : 0;
    stmt.bindLong(7, _tmp);
    stmt.bindLong(8, value.getDateCreated());
    stmt.bindLong(9, value.getDateUpdated());
    if (value.getPublishID() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPublishID());
    }
  }

  @Override
  public Long insert(final AssessmentResultsEntity entity) {
    // Room throws here if the caller is inside a coroutine-based transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned. For example, an entity with id 0 inserted into a table
      // whose highest id is 4 yields 5.
      long _result = __insertionAdapterOfAssessmentResultsEntity.insertAndReturnId(entity);
      // Marking success before endTransaction commits the work; if the insert throws,
      // endTransaction rolls it back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AssessmentResultsEntity> assessmentResultsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a conflict on any row throws and rolls back
      // every row this call had already inserted.
      __insertionAdapterOfAssessmentResultsEntity.insert(assessmentResultsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssessmentResultsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update matches by id; if no row has that id, nothing changes and no error is raised.
      __updateAdapterOfAssessmentResultsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssessmentResultsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssessmentResultsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBookIdAndUser(final String bookId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound per call. A null bookId or userId becomes NULL, and since =
    // NULL is never true, nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookIdAndUser.acquire();
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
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
      // Release runs in the outer finally, so the shared statement is returned even if the delete
      // or the transaction throws.
      __preparedStmtOfDeleteByBookIdAndUser.release(_stmt);
    }
  }

  @Override
  public List<AssessmentResultsEntity> getResultsToSync(final String userId) {
    // Selects rows whose isSync flag is 0 for one user; a null userId matches no rows and gives an
    // empty list.
    final String _sql = "SELECT * From assessmentResults WHERE isSync=0 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return queryList(_statement);
  }

  @Override
  public LiveData<List<AssessmentResultsEntity>> getAsssesmentResultsToSyncLive(final String userId) {
    final String _sql = "SELECT * From assessmentResults WHERE isSync=0 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-run on every change of assessmentResults; the statement stays bound for each re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assessmentResults"}, false, new Callable<List<AssessmentResultsEntity>>() {
      @Override
      public List<AssessmentResultsEntity> call() throws Exception {
        // Every re-run opens a new cursor and builds a fresh list, so each observer emission is a
        // separate list object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AssessmentResultsEntity> _result = new ArrayList<AssessmentResultsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comBritetorDatasourceModelAssessmentResultsEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement can be released only when this callable is garbage collected, because the
        // tracker may run it again at any time.
        _statement.release();
      }
    });
  }

  @Override
  public AssessmentResultsEntity getResultByGuidAndUser(final String guid, final String userId) {
    // If several rows share this guid and user, the one SQLite returns first is used.
    final String _sql = "SELECT * From assessmentResults where guidId= ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The arguments are bound before the assertion, so a failing assertion leaves the acquired
    // statement unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AssessmentResultsEntity _result;
      // Only the first matching row is read; no row gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comBritetorDatasourceModelAssessmentResultsEntity(_cursor);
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
  public boolean getIsTestSubmitted(final String userId, final String chapterId, final String publishID) {
    // The chapterId argument is matched against the guidId column. EXISTS returns exactly one row
    // holding 0 or 1.
    final String _sql = "SELECT EXISTS(SELECT * FROM assessmentResults where userId=? and guidId= ? and publishID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 3;
    if (publishID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publishID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // A value of 1 from EXISTS becomes true.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRecords(final String userId, final String chapterId, final String publishID) {
    // Uses the same filter as getIsTestSubmitted but returns the number of rows; for example, two
    // stored attempts for one chapter give 2.
    final String _sql = "SELECT count(*) FROM assessmentResults where userId=? and guidId= ? and publishID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 3;
    if (publishID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publishID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A count query always returns one row, so this branch only covers an empty cursor.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssessmentResultsEntity> getResultsByUserId(final String userId) {
    // A null userId compares with = NULL and returns an empty list.
    final String _sql = "SELECT * from assessmentResults where userId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return queryList(_statement);
  }

  @Override
  public List<AssessmentResultsEntity> fetchAll() {
    final String _sql = "SELECT * from assessmentResults";
    // There are no arguments, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  // Runs a bound list query once; an empty result gives an empty list, never null.
  private List<AssessmentResultsEntity> queryList(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, so no growth occurs while rows are added.
      final List<AssessmentResultsEntity> _result = new ArrayList<AssessmentResultsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comBritetorDatasourceModelAssessmentResultsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private AssessmentResultsEntity __entityCursorConverter_comBritetorDatasourceModelAssessmentResultsEntity(Cursor cursor) {
    final AssessmentResultsEntity _entity;
    // Column indexes are looked up by name for every row. A missing column throws, so every query
    // passed here must select all ten columns.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(cursor, "guidId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
    final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(cursor, "postData");
    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
    final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "dateUpdated");
    final int _cursorIndexOfPublishID = CursorUtil.getColumnIndexOrThrow(cursor, "publishID");
    _entity = new AssessmentResultsEntity();
    // The id is read with getInt, while it was written with bindLong.
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java null
    // rather than a string.
    _entity.setGuidId(cursor.isNull(_cursorIndexOfGuidId) ? null : cursor.getString(_cursorIndexOfGuidId));
    _entity.setUserId(cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId));
    _entity.setBookId(cursor.isNull(_cursorIndexOfBookId) ? null : cursor.getString(_cursorIndexOfBookId));
    _entity.setScore(cursor.getDouble(_cursorIndexOfScore));
    _entity.setPostData(cursor.isNull(_cursorIndexOfPostData) ? null : cursor.getString(_cursorIndexOfPostData));
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfIsSync);
    // A stored 0 becomes false and any other value becomes true, which is the reverse of the 1/0
    // binding in bindAll.
    _entity.setSync(_tmp != 0);
    _entity.setDateCreated(cursor.getLong(_cursorIndexOfDateCreated));
    _entity.setDateUpdated(cursor.getLong(_cursorIndexOfDateUpdated));
    _entity.setPublishID(cursor.isNull(_cursorIndexOfPublishID) ? null : cursor.getString(_cursorIndexOfPublishID));
    return _entity;
  }

  // No type converters are needed; every column is a string, a number or a 0/1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
