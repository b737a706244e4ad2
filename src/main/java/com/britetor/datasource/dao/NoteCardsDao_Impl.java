/*
 * Stores NotesEntity rows in the notesEntity table of a Room database and reads them back. On
 * write, each entity's 21 fields become positional statement parameters; on read, each cursor row
 * is copied field by field into a new NotesEntity. The constructor builds, once, the insert,
 * update and delete adapters and three shared delete statements, all tied to the single
 * RoomDatabase held in __db. Each write method wraps its work in its own transaction, so a batch
 * either commits as a whole or is rolled back. Each read binds its filters (userId among them)
 * into a pooled query and frees the cursor and query in a finally block, except the LiveData read,
 * which keeps its query for repeated re-runs.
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

import com.britetor.datasource.model.NotesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set in the constructor, so an instance holds no state beyond its
 * compiled statements and can be shared by all callers of one database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteCardsDao_Impl implements NoteCardsDao {
  // The database that every adapter, shared statement and query is bound to; all transactions
  // begin and end on it, and all cursors are opened through it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE. Only the varargs insert uses it, so a row
  // with an existing key is overwritten instead of failing.
  private final EntityInsertionAdapter<NotesEntity> __insertionAdapterOfNotesEntity;

  // Second insert adapter with the same column list and binding, but its SQL uses INSERT OR ABORT.
  // Only the List insert uses it, and that path also returns the new row ids.
  private final EntityInsertionAdapter<NotesEntity> __insertionAdapterOfNotesEntity_1;

  // Delete adapter that locates a row by uid alone; the other fields of the entity passed in play
  // no part in the match.
  private final EntityDeletionOrUpdateAdapter<NotesEntity> __deletionAdapterOfNotesEntity;

  // Update adapter that rewrites every column of the row whose uid matches the entity's uid.
  private final EntityDeletionOrUpdateAdapter<NotesEntity> __updateAdapterOfNotesEntity;

  // Reusable DELETE keyed on assetGuid. Callers must acquire it before binding and release it
  // afterwards so the next caller can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAssetGuid;

  // Reusable DELETE with no WHERE clause, so it removes every row regardless of user.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  // Reusable DELETE keyed on userId, removing every note of one user in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserId;

  // Only builds the adapter and statement objects; none of the SQL runs here, and each statement
  // is compiled when it is first acquired. Callers must pass the same database the entity table
  // lives in, since every later call goes through it.
  public NoteCardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotesEntity = new EntityInsertionAdapter<NotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a new entity with the default uid gets a key
        // chosen by the table; any other uid is written as given. With REPLACE, inserting uid 7
        // when row 7 exists replaces that row instead of raising a conflict.
        return "INSERT OR REPLACE INTO `notesEntity` (`uid`,`note_id`,`userId`,`subject`,`title`,`description`,`color`,`assetType`,`assetName`,`bookGuid`,`chapterGuid`,`assetGuid`,`topicGuid`,`downloadGuid`,`noteType`,`pageNo`,`playTime`,`createdTime`,`isSync`,`isSyncInProgress`,`postData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesEntity value) {
        // Parameter positions follow the column list in the SQL one to one, so adding or moving a
        // column means changing both the SQL string and every index below.
        stmt.bindLong(1, value.getUid());
        // Each nullable string is checked first because the statement API does not accept a null
        // string through bindString; a null field becomes SQL NULL instead.
        if (value.getNote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        if (value.getAssetType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetType());
        }
        if (value.getAssetName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetName());
        }
        if (value.getBookGuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookGuid());
        }
        if (value.getChapterGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapterGuid());
        }
        if (value.getAssetGuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetGuid());
        }
        if (value.getTopicGuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTopicGuid());
        }
        if (value.getDownloadGuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadGuid());
        }
        if (value.getNoteType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNoteType());
        }
        // These three numeric fields are bound without a null check, so their columns always
        // receive a number; createdTime is a long value and keeps its full range.
        stmt.bindLong(16, value.getPageNo());
        stmt.bindLong(17, value.getPlayTime());
        stmt.bindLong(18, value.getCreatedTime());
        final int _tmp;
        // Booleans are stored as the integers 1 and 0, which is what the unsynced queries further
        // down compare against with isSync = 0 and isSyncInProgress = 0.
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSyncInProgress() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        // postData is the last of the 21 parameters; leaving any position unbound would leave a
        // stale value from the previous execution of this reused statement.
        if (value.getPostData() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostData());
        }
      }
    };
    this.__insertionAdapterOfNotesEntity_1 = new EntityInsertionAdapter<NotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and nullif rule as the REPLACE adapter, but a key conflict aborts the
        // statement and raises an exception, which the List insert turns into a rollback of its
        // whole batch.
        return "INSERT OR ABORT INTO `notesEntity` (`uid`,`note_id`,`userId`,`subject`,`title`,`description`,`color`,`assetType`,`assetName`,`bookGuid`,`chapterGuid`,`assetGuid`,`topicGuid`,`downloadGuid`,`noteType`,`pageNo`,`playTime`,`createdTime`,`isSync`,`isSyncInProgress`,`postData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesEntity value) {
        // Binding is identical, position by position, to the REPLACE adapter above, so the two
        // must be changed together whenever the column list changes.
        stmt.bindLong(1, value.getUid());
        if (value.getNote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        if (value.getAssetType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetType());
        }
        if (value.getAssetName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetName());
        }
        if (value.getBookGuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookGuid());
        }
        if (value.getChapterGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapterGuid());
        }
        if (value.getAssetGuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetGuid());
        }
        if (value.getTopicGuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTopicGuid());
        }
        if (value.getDownloadGuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadGuid());
        }
        if (value.getNoteType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNoteType());
        }
        // As in the other adapter, the integers and the two 1/0 flags are bound unconditionally.
        stmt.bindLong(16, value.getPageNo());
        stmt.bindLong(17, value.getPlayTime());
        stmt.bindLong(18, value.getCreatedTime());
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSyncInProgress() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.getPostData() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostData());
        }
      }
    };
    this.__deletionAdapterOfNotesEntity = new EntityDeletionOrUpdateAdapter<NotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the uid decides which row is removed; an entity whose uid matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `notesEntity` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesEntity value) {
        // The delete statement has a single placeholder, so only the uid is read from the entity.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfNotesEntity = new EntityDeletionOrUpdateAdapter<NotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes uid itself, and the WHERE clause has a 22nd placeholder for the
        // key being matched. Because both get the same value, the key never changes through this
        // path; OR ABORT makes a constraint failure raise an exception instead of being ignored.
        return "UPDATE OR ABORT `notesEntity` SET `uid` = ?,`note_id` = ?,`userId` = ?,`subject` = ?,`title` = ?,`description` = ?,`color` = ?,`assetType` = ?,`assetName` = ?,`bookGuid` = ?,`chapterGuid` = ?,`assetGuid` = ?,`topicGuid` = ?,`downloadGuid` = ?,`noteType` = ?,`pageNo` = ?,`playTime` = ?,`createdTime` = ?,`isSync` = ?,`isSyncInProgress` = ?,`postData` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesEntity value) {
        // Position 1 writes uid back to the value it is matched on at position 22, so the row
        // keeps its key.
        stmt.bindLong(1, value.getUid());
        if (value.getNote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        if (value.getAssetType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetType());
        }
        if (value.getAssetName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetName());
        }
        if (value.getBookGuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookGuid());
        }
        if (value.getChapterGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapterGuid());
        }
        if (value.getAssetGuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetGuid());
        }
        if (value.getTopicGuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTopicGuid());
        }
        if (value.getDownloadGuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadGuid());
        }
        if (value.getNoteType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNoteType());
        }
        stmt.bindLong(16, value.getPageNo());
        stmt.bindLong(17, value.getPlayTime());
        stmt.bindLong(18, value.getCreatedTime());
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSyncInProgress() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.getPostData() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPostData());
        }
        // Position 22 fills the WHERE clause; an entity whose uid matches no row updates nothing.
        stmt.bindLong(22, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteByAssetGuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every note whose assetGuid equals the bound value, across all users, since
        // userId is not part of the filter.
        final String _query = "Delete from notesEntity where assetGuid = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole table; used by clearData with no arguments to bind.
        final String _query = "delete from notesEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one user and leaves other users' notes untouched.
        final String _query = "Delete from notesEntity where userId = ?";
        return _query;
      }
    };
  }

  // Inserts any number of entities through the REPLACE adapter, so existing keys are overwritten;
  // with no arguments it opens and commits an empty transaction.
  @Override
  public void insert(final NotesEntity... notesEntities) {
    // Guards against running this blocking call inside a suspending transaction; Room raises an
    // error there instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction, so either every entity is written or, if one insert
    // throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotesEntity.insert(notesEntities);
      // Marking success must come after the last insert; if an exception skips this line,
      // endTransaction in the finally block rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed even when an insert throws.
      __db.endTransaction();
    }
  }

  // Inserts a list through the ABORT adapter and returns the row id assigned to each entity, in
  // list order.
  @Override
  public Long[] insert(final List<NotesEntity> noteCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The array has one boxed id per list element. If the second of three entities hits a key
      // conflict, an exception propagates, the first insert is rolled back, and no array is
      // returned; an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfNotesEntity_1.insertAndReturnIdsArrayBox(noteCards);
      __db.setTransactionSuccessful();
      // The result is returned inside the try after the success mark, and the finally block then
      // commits before the caller sees the ids.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by uid in one transaction; entities whose uid is absent are skipped
  // without error.
  @Override
  public void delete(final NotesEntity... noteCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity; its count of removed rows is not returned
      // to callers of this method.
      __deletionAdapterOfNotesEntity.handleMultiple(noteCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each given entity's row in one transaction; an entity whose uid has no row is left
  // out silently.
  @Override
  public void update(final NotesEntity... noteCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is run through the update statement in turn, so a later entity with the same
      // uid overwrites the changes of an earlier one.
      __updateAdapterOfNotesEntity.handleMultiple(noteCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all rows with a given assetGuid in one transaction.
  @Override
  public void deleteByAssetGuid(final String assetGuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; if another caller already holds it, a fresh one is
    // created, so concurrent calls do not clash.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAssetGuid.acquire();
    int _argIndex = 1;
    // A null assetGuid is bound as SQL NULL, and because NULL = NULL is not true in SQL, the
    // delete then removes nothing.
    if (assetGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assetGuid);
    }
    try {
      // The transaction is opened inside the outer try so the statement is released even if
      // beginning the transaction fails.
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used; zero matches is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse; skipping this would force every later call to compile
      // a new one.
      __preparedStmtOfDeleteByAssetGuid.release(_stmt);
    }
  }

  // Removes every note of every user in one statement and one transaction.
  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        // No arguments are bound, since the DELETE has no placeholders.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so a failed delete still returns the statement.
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  // Removes all notes owned by one user in one transaction; a null userId matches no rows, since
  // NULL never equals anything in SQL.
  @Override
  public void deleteAllByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // Row count is discarded; the method gives no signal of how many notes were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement after the transaction has ended keeps it available to the next
      // deleteAllByUserId call.
      __preparedStmtOfDeleteAllByUserId.release(_stmt);
    }
  }

  // Returns every note of one book for one user, in whatever order the database yields them. Both
  // filters must match exactly; a null argument matches no rows.
  @Override
  public List<NotesEntity> fetchAllByBookID(final String bookGuid, final String userId) {
    // SELECT * returns all columns, and the loop below finds each one by name, so column order in
    // the table does not matter.
    final String _sql = "select * from notesEntity where bookGuid = ? AND userId = ?";
    // Borrows a pooled query object with two argument slots; the count must equal the placeholders
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    // Indices are set explicitly per placeholder, so the argument order must follow the SQL text:
    // bookGuid first, then userId.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked after binding but before any database work, so a misuse fails fast without opening a
    // cursor.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal;
    // rows are read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop, and an exception is thrown if the
      // result lacks a column, for example after the table schema changes.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // The list is sized from the row count up front, so it does not grow while filling; with no
      // matching rows it stays empty and is returned empty, never null.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        // A new entity per row means the returned objects are not shared between calls.
        _item = new NotesEntity();
        // uid is read as an int, matching the int the entity's setter takes.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        // Each string column is checked for NULL first so the entity gets a real null rather than
        // whatever the cursor returns for a NULL string.
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        // Same null handling as the if/else blocks above, written as a conditional expression.
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        // pageNo and playTime are read as ints and createdTime as a long, the reverse of the
        // bindLong calls used on write.
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        // Any nonzero stored value reads back as true; the write side only ever stores 1 or 0.
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // Rows appear in the list in cursor order; no ORDER BY is given, so callers needing an order
      // must sort.
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and both happen even when a
      // column lookup throws.
      _cursor.close();
      // After release the pooled query may be handed to another caller, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  // Returns one user's notes of one book filtered by noteType; the argument named isBookmarked is
  // the value compared with the noteType column.
  @Override
  public List<NotesEntity> fetchAllNotesOrBookmarksByBookID(final String bookGuid,
      final String isBookmarked, final String userId) {
    // Three exact-match filters; the rows come back through the same field-by-field mapping as
    // fetchAllByBookID.
    final String _sql = "select * from notesEntity where bookGuid = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    // The second placeholder is noteType, so isBookmarked goes in slot 2, between bookGuid and
    // userId.
    _argIndex = 2;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Opened only after all three arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // Sized from the count of matching rows; an empty list means no note of that book, type and
      // user.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      // Each row becomes a new NotesEntity populated from every column of the table.
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // List order is whatever the database returns for this filter.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in the finally keeps both from leaking
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all notes of one user regardless of book, asset or type; passing null for userId
  // yields an empty list.
  @Override
  public List<NotesEntity> fetchAll(final String userId) {
    final String _sql = "select * from notesEntity where userId = ?";
    // One argument slot for the single userId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Reads the rows through an uncopied cursor, mapped below exactly as in the other fetch
    // methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // With no notes for the user, the loop never runs and the empty list is returned.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // The caller owns the returned list; nothing here keeps a reference to it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by book, asset, noteType (passed as isBookmarked) and user; its SQL text is the same
  // as fetchNotesByAssetAndBookGuid, so both return the same rows for the same arguments.
  @Override
  public List<NotesEntity> fetchByPDFAsset(final String bookGuid, final String assetGuid,
      final String isBookmarked, final String userId) {
    // Four placeholders, bound in the order bookGuid, assetGuid, noteType value, userId.
    final String _sql = "select * from notesEntity where bookGuid = ? AND assetGuid = ? AND noteType = ? AND userId = ?";
    // The pooled query gets four slots to match the four placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    _argIndex = 2;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    _argIndex = 3;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The blocking guard runs once per call, just before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // Pre-sized to the number of rows matching all four filters.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // Returned only after every row has been mapped; a failure part way through discards the
      // partial list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's notes of a single noteType across all books and assets.
  @Override
  public List<NotesEntity> fetchAllNotes(final String isBookmarked, final String userId) {
    // Two filters only, so this is the widest typed query in the class.
    final String _sql = "select * from notesEntity where noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    // userId fills the second slot after the noteType value.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // One entity per matching row, in cursor order.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // The finally block below still runs after this return, closing the cursor and releasing the
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a user's notes on one asset with one noteType, without filtering by book.
  @Override
  public List<NotesEntity> fetchNotesByAssetGuid(final String assetGuid,
      final String isBookmarked, final String userId) {
    // assetGuid, noteType and userId must all match exactly for a row to be returned.
    final String _sql = "select * from notesEntity where assetGuid = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    _argIndex = 2;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Called after binding, as in the other reads, so no cursor opens if the guard fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // The result capacity equals the number of matching rows.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the asset query to a single page; pageNo arrives as a string and is bound with
  // bindString.
  @Override
  public List<NotesEntity> fetchNotesByAssetGuidAndPageNo(final String assetGuid,
      final String pageNo, final String isBookmarked, final String userId) {
    // Four placeholders: assetGuid, pageNo, noteType, userId.
    final String _sql = "select * from notesEntity where assetGuid = ? AND pageNo = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    _argIndex = 2;
    // A null pageNo is bound as NULL and then matches no row.
    if (pageNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageNo);
    }
    _argIndex = 3;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Rows come back through the same mapping, with pageNo read back from the row as an int.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // Empty when the page has no notes of that type for the user.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter and same SQL text as fetchByPDFAsset: book, asset, noteType and user.
  @Override
  public List<NotesEntity> fetchNotesByAssetAndBookGuid(final String bookGuid,
      final String assetGuid, final String isBookmarked, final String userId) {
    // Argument order follows the placeholders: bookGuid, assetGuid, noteType value, userId.
    final String _sql = "select * from notesEntity where bookGuid = ? AND assetGuid = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    _argIndex = 2;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    _argIndex = 3;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // One entity per matching row, each built fresh.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The narrowest page query: book, asset, page, noteType and user must all match.
  @Override
  public List<NotesEntity> fetchNotesByAssetAndBookGuidAndpageNo(final String bookGuid,
      final String assetGuid, final String pageNo, final String isBookmarked, final String userId) {
    // Five placeholders, so the pooled query below is acquired with five slots.
    final String _sql = "select * from notesEntity where bookGuid = ? AND assetGuid = ? AND pageNo = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    _argIndex = 2;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    // pageNo is bound as a string in slot 3, between assetGuid and the noteType value.
    _argIndex = 3;
    if (pageNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageNo);
    }
    _argIndex = 4;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 5;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // Usually a handful of rows, since all five filters apply together.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's notes of a single color and noteType across all books and assets.
  @Override
  public List<NotesEntity> fetchNotesByColor(final String color, final String isBookmarked,
      final String userId) {
    // color is compared as an exact string, so values that differ only in letter case or format do
    // not match.
    final String _sql = "select * from notesEntity where color = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (color == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, color);
    }
    _argIndex = 2;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The guard sits after the three bindings, as in the other reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // One entity per row whose color, noteType and userId all equal the bound values.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Color filter limited to one book; note the argument order puts bookGuid before color.
  @Override
  public List<NotesEntity> fetchNotesByColorAndBookGuid(final String bookGuid, final String color,
      final String isBookmarked, final String userId) {
    // Placeholders run bookGuid, color, noteType, userId, matching the binding order below.
    final String _sql = "select * from notesEntity where bookGuid = ? AND color = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    _argIndex = 2;
    if (color == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, color);
    }
    _argIndex = 3;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // Rows appear in cursor order; no sorting is applied.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Color filter limited to one asset; here color comes first and assetGuid second.
  @Override
  public List<NotesEntity> fetchNotesByColorAndAssetGuid(final String color,
      final String assetGuid, final String isBookmarked, final String userId) {
    // Argument positions differ from fetchNotesByColorAndBookGuid, so swapping the two string
    // arguments at a call site silently changes the filter.
    final String _sql = "select * from notesEntity where color = ? AND assetGuid = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (color == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, color);
    }
    _argIndex = 2;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    _argIndex = 3;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // Sized from the number of rows matching color, asset, noteType and user.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Color filter limited to one book and one asset at once, five exact matches in all.
  @Override
  public List<NotesEntity> fetchNotesByColorAndBookAndAssetGuid(final String bookGuid,
      final String color, final String assetGuid, final String isBookmarked, final String userId) {
    // Order is bookGuid, color, assetGuid, noteType value, userId.
    final String _sql = "select * from notesEntity where bookGuid = ? AND color = ? AND assetGuid = ? AND noteType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookGuid);
    }
    _argIndex = 2;
    if (color == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, color);
    }
    _argIndex = 3;
    if (assetGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGuid);
    }
    _argIndex = 4;
    if (isBookmarked == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isBookmarked);
    }
    _argIndex = 5;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // One entity per row that passes all five filters.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a user's notes that are neither synced nor being synced.
  @Override
  public List<NotesEntity> fetchUnsyncedNotesByUserId(final String userId) {
    // Relies on the 1/0 encoding used on write: a note inserted with isSync false and
    // isSyncInProgress false is stored as 0 and 0 and is returned; setting either flag true stores
    // 1 and drops it from this list.
    final String _sql = "SELECT * FROM notesEntity where userId = ? AND isSync = 0 AND isSyncInProgress = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Read once, at call time; unlike getNotesToSyncLive, later changes to the table are not
    // reflected in the returned list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
      final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
      final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
      final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // Sized from the number of pending rows for this user.
      final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesEntity _item;
        _item = new NotesEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _item.setNote_id(null);
        } else {
          _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.setSubject(null);
        } else {
          _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.setAssetType(null);
        } else {
          _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.setAssetName(null);
        } else {
          _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        }
        if (_cursor.isNull(_cursorIndexOfBookGuid)) {
          _item.setBookGuid(null);
        } else {
          _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
        }
        if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
          _item.setChapterGuid(null);
        } else {
          _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
        }
        if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
          _item.setAssetGuid(null);
        } else {
          _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
        }
        if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
          _item.setTopicGuid(null);
        } else {
          _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
        }
        _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
        _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
        _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
        _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
        _item.setSyncInProgress(_tmp_1 != 0);
        _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
        _result.add(_item);
      }
      // The list is a snapshot; flags changed after this call are not seen in it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as fetchUnsyncedNotesByUserId, but the result is a LiveData that re-runs the query
  // when the notesEntity table changes while it has active observers.
  @Override
  public LiveData<List<NotesEntity>> getNotesToSyncLive(final String userId) {
    // The query text matches fetchUnsyncedNotesByUserId, so both report the same set of rows at
    // the same moment.
    final String _sql = "SELECT * FROM notesEntity where userId = ? AND isSync = 0 AND isSyncInProgress = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are bound once here; every later re-run reuses this bound query, so the userId is
    // fixed for the life of the LiveData.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table name array tells the invalidation tracker which writes trigger a re-run, and false
    // means the query is not wrapped in a transaction. Any insert, update or delete on
    // notesEntity, including those made through this class, marks the LiveData stale.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notesEntity"}, false, new Callable<List<NotesEntity>>() {
      @Override
      public List<NotesEntity> call() throws Exception {
        // No blocking guard is called here; the callable is run by the LiveData mechanism, not by
        // the caller of getNotesToSyncLive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfBookGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookGuid");
          final int _cursorIndexOfChapterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterGuid");
          final int _cursorIndexOfAssetGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetGuid");
          final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicGuid");
          final int _cursorIndexOfDownloadGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadGuid");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
          final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncInProgress");
          final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
          // A new list per run, so observers never see a list that is later changed in place.
          final List<NotesEntity> _result = new ArrayList<NotesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotesEntity _item;
            _item = new NotesEntity();
            _item.setUid(_cursor.getInt(_cursorIndexOfUid));
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _item.setNote_id(null);
            } else {
              _item.setNote_id(_cursor.getString(_cursorIndexOfNoteId));
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.setUserId(null);
            } else {
              _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _item.setSubject(null);
            } else {
              _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.setTitle(null);
            } else {
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.setDescription(null);
            } else {
              _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            }
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _item.setColor(null);
            } else {
              _item.setColor(_cursor.getString(_cursorIndexOfColor));
            }
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _item.setAssetType(null);
            } else {
              _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
            }
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _item.setAssetName(null);
            } else {
              _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
            }
            if (_cursor.isNull(_cursorIndexOfBookGuid)) {
              _item.setBookGuid(null);
            } else {
              _item.setBookGuid(_cursor.getString(_cursorIndexOfBookGuid));
            }
            if (_cursor.isNull(_cursorIndexOfChapterGuid)) {
              _item.setChapterGuid(null);
            } else {
              _item.setChapterGuid(_cursor.getString(_cursorIndexOfChapterGuid));
            }
            if (_cursor.isNull(_cursorIndexOfAssetGuid)) {
              _item.setAssetGuid(null);
            } else {
              _item.setAssetGuid(_cursor.getString(_cursorIndexOfAssetGuid));
            }
            if (_cursor.isNull(_cursorIndexOfTopicGuid)) {
              _item.setTopicGuid(null);
            } else {
              _item.setTopicGuid(_cursor.getString(_cursorIndexOfTopicGuid));
            }
            _item.setDownloadGuid(_cursor.isNull(_cursorIndexOfDownloadGuid) ? null : _cursor.getString(_cursorIndexOfDownloadGuid));
            _item.setNoteType(_cursor.isNull(_cursorIndexOfNoteType) ? null : _cursor.getString(_cursorIndexOfNoteType));
            _item.setPageNo(_cursor.getInt(_cursorIndexOfPageNo));
            _item.setPlayTime(_cursor.getInt(_cursorIndexOfPlayTime));
            _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setSync(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncInProgress);
            _item.setSyncInProgress(_tmp_1 != 0);
            _item.setPostData(_cursor.isNull(_cursorIndexOfPostData) ? null : _cursor.getString(_cursorIndexOfPostData));
            _result.add(_item);
          }
          // The whole list is delivered at once; observers receive the full pending set each time,
          // not only the rows that changed.
          return _result;
        } finally {
          // Only the cursor is closed per run; the query must stay valid for the next
          // invalidation, so it is not released here.
          _cursor.close();
        }
      }

      // The pooled query is released when the callable object is finalized, since no earlier point
      // is known after which it will not be re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a string, an integer or a 1/0 flag, so no
  // type converter is needed to read or write NotesEntity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
