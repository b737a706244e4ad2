/*
 * Maps UsagesEntity objects to and from rows of the SQLite table `usages` through a Room database,
 * and also reads one UserEntity from the `users` table. Writes go through three statement adapters
 * built once in the constructor. Each public write method opens a transaction, passes every entity
 * in its varargs to the matching adapter, and commits only if all of them succeed. Reads acquire a
 * pooled RoomSQLiteQuery, bind string arguments, copy each cursor row into a new entity by column
 * name, then close the cursor and release the statement in a finally block. Single-row reads
 * return null when nothing matches, list reads return an empty list, and the LiveData read runs
 * its query again whenever Room reports a change to `usages`.
 */
package com.britetor.datasource.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.model.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All methods share the RoomDatabase passed in and the three adapters, so a call keeps no state of
 * its own once it returns; the one exception is the bound statement held by the LiveData callable.
 */
public final class UsagesDao_Impl implements UsagesDao {
  /**
   * Every statement and transaction runs on this database, and the adapters are built against the
   * same instance, so their writes join the transactions opened by insert, delete and update.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT used for each entity passed to insert, bound once per entity.
   */
  private final EntityInsertionAdapter<UsagesEntity> __insertionAdapterOfUsagesEntity;

  /**
   * Matches rows by id alone, so the other fields of the entity passed to delete play no part.
   */
  private final EntityDeletionOrUpdateAdapter<UsagesEntity> __deletionAdapterOfUsagesEntity;

  /**
   * Rewrites all eleven columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UsagesEntity> __updateAdapterOfUsagesEntity;

  /**
   * Each adapter supplies its SQL through createQuery and its values through bind, and Room calls
   * bind once for every entity handed to it.
   */
  public UsagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsagesEntity = new EntityInsertionAdapter<UsagesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id already present, fail the statement
        // instead of replacing the row. nullif(?, 0) turns a bound id of 0 into NULL, so an entity
        // left at id 0 gets its key from SQLite when id is an auto-assigned integer key; any
        // non-zero id is stored as given.
        return "INSERT OR ABORT INTO `usages` (`id`,`guidId`,`userId`,`bookId`,`player`,`duration`,`usage`,`postData`,`isSync`,`dateCreated`,`dateUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UsagesEntity value) {
        // Placeholder numbers are 1-based and follow the column list in the query: 1 id, 2 guidId,
        // and so on to 11 dateUpdated. Reordering one side without the other would write values
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first, so a null field reaches the row as SQL NULL
        // rather than being passed to bindString.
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
        if (value.getPlayer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayer());
        }
        // duration and the two dates are primitive longs, so they are bound directly with no null
        // branch.
        stmt.bindLong(6, value.getDuration());
        if (value.getUsage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsage());
        }
        if (value.getPostData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostData());
        }
        final int _tmp;
        // isSync is stored as the integer 1 or 0. The read methods turn any non-zero value back
        // into true, and the unsynced queries match only rows holding 0.
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getDateCreated());
        stmt.bindLong(11, value.getDateUpdated());
      }
    };
    this.__deletionAdapterOfUsagesEntity = new EntityDeletionOrUpdateAdapter<UsagesEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `usages` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UsagesEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUsagesEntity = new EntityDeletionOrUpdateAdapter<UsagesEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list writes id as well, and the same id is bound again at placeholder 12 for the
        // WHERE clause, so a row's id never changes through this statement. OR ABORT fails the
        // statement on a constraint conflict.
        return "UPDATE OR ABORT `usages` SET `id` = ?,`guidId` = ?,`userId` = ?,`bookId` = ?,`player` = ?,`duration` = ?,`usage` = ?,`postData` = ?,`isSync` = ?,`dateCreated` = ?,`dateUpdated` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UsagesEntity value) {
        // Placeholders 1 to 11 are bound exactly as in the insert adapter.
        stmt.bindLong(1, value.getId());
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
        if (value.getPlayer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayer());
        }
        stmt.bindLong(6, value.getDuration());
        if (value.getUsage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsage());
        }
        if (value.getPostData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostData());
        }
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getDateCreated());
        stmt.bindLong(11, value.getDateUpdated());
        // Placeholder 12 is the WHERE id, and this value selects the row, so an entity whose id is
        // not in the table updates nothing.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  /**
   * Inserts every given entity in one transaction, in argument order; the ids SQLite assigns are
   * not handed back to the caller.
   */
  @Override
  public void insert(final UsagesEntity... userEntities) {
    // Room's check that the caller is not already inside a suspending transaction on this thread,
    // made before a blocking one is opened.
    __db.assertNotSuspendingTransaction();
    // All entities share this transaction. If the third of five conflicts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsagesEntity.insert(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on every path; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every given entity by id inside one transaction, so a failure part way through keeps
   * all of them.
   */
  @Override
  public void delete(final UsagesEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and totals the affected rows; the total is
      // not used here.
      __deletionAdapterOfUsagesEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every given entity back by id in one transaction; an exception from any single update
   * undoes the ones before it in the same call.
   */
  @Override
  public void update(final UsagesEntity... userEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per entity in argument order, each matched on its own id.
      __updateAdapterOfUsagesEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads from the users table rather than usages and returns the first row with isActive=1 as a
   * UserEntity, or null if no row has it. When several rows have it, only the first the cursor
   * yields is used.
   */
  @Override
  public UserEntity getActiveUser() {
    final String _sql = "select * from users where isActive=1";
    // Zero argument slots because the query has no placeholders. The statement comes from Room's
    // pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor; false and null mean the
    // cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before reading, so the table's column order does not
      // matter, but a renamed or missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final UserEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        // Fields are assigned directly here, unlike the setters used for UsagesEntity. String
        // columns keep SQL NULL as Java null.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
          _result.authToken = null;
        } else {
          _result.authToken = _cursor.getString(_cursorIndexOfAuthToken);
        }
        // expiry and isActive are read as plain numbers with no null check.
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
        _result.isActive = _cursor.getInt(_cursorIndexOfIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one usages row for the given userId, or null. The query has no ORDER BY, so when a
   * user has several rows the one returned is whichever SQLite yields first. A null userId binds
   * NULL, and userId=NULL is never true in SQL, so that call always returns null.
   */
  @Override
  public UsagesEntity getAccountById(final String userId) {
    final String _sql = "select * from usages where userId=?";
    // One slot for the single placeholder, at index 1.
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
      final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final UsagesEntity _result;
      // At most the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UsagesEntity();
        // Every usages column is copied, matching the eleven columns the adapters write.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfGuidId)) {
          _result.setGuidId(null);
        } else {
          _result.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _result.setBookId(null);
        } else {
          _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _result.setPlayer(null);
        } else {
          _result.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        }
        // duration and, further down, both dates are read as longs, as the adapters bind them.
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        if (_cursor.isNull(_cursorIndexOfUsage)) {
          _result.setUsage(null);
        } else {
          _result.setUsage(_cursor.getString(_cursorIndexOfUsage));
        }
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _result.setPostData(null);
        } else {
          _result.setPostData(_cursor.getString(_cursorIndexOfPostData));
        }
        final int _tmp;
        // Any non-zero stored value maps to true: 1 gives true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _result.setSync(_tmp != 0);
        _result.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _result.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
      } else {
        _result = null;
      }
      // On a miss this is null, so callers must check it before use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest row for one user and guidId, ranked by dateUpdated. With rows updated at
   * 100 and 250 for the same pair, the 250 row is returned. Rows with equal dateUpdated leave the
   * pick to SQLite, and a null for either argument matches nothing.
   */
  @Override
  public UsagesEntity fetchLastUsageByGuid(final String userId, final String guid) {
    // LIMIT 1 after the descending sort keeps only the top row, so the cursor holds at most one
    // row.
    final String _sql = "select * from usages where userId=? and guidId=? ORDER BY dateUpdated desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder takes guid, in the same order as the arguments in the method
    // signature.
    _argIndex = 2;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final UsagesEntity _result;
      // An empty cursor here means the user has no row for that guidId.
      if(_cursor.moveToFirst()) {
        _result = new UsagesEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfGuidId)) {
          _result.setGuidId(null);
        } else {
          _result.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _result.setBookId(null);
        } else {
          _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _result.setPlayer(null);
        } else {
          _result.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        }
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        if (_cursor.isNull(_cursorIndexOfUsage)) {
          _result.setUsage(null);
        } else {
          _result.setUsage(_cursor.getString(_cursorIndexOfUsage));
        }
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _result.setPostData(null);
        } else {
          _result.setPostData(_cursor.getString(_cursorIndexOfPostData));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _result.setSync(_tmp != 0);
        _result.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _result.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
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
   * Returns every usages row for all users, newest dateCreated first, whereas the other reads sort
   * on dateUpdated. An empty table gives an empty list, never null.
   */
  @Override
  public List<UsagesEntity> fetchAll() {
    // No WHERE clause, so the whole table is loaded into memory in one call.
    final String _sql = "SELECT * FROM usages ORDER BY dateCreated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      // Sizes the list to the row count up front; getCount makes the cursor count its rows before
      // the loop starts.
      final List<UsagesEntity> _result = new ArrayList<UsagesEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last.
      while(_cursor.moveToNext()) {
        final UsagesEntity _item;
        _item = new UsagesEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfGuidId)) {
          _item.setGuidId(null);
        } else {
          _item.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.setBookId(null);
        } else {
          _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _item.setPlayer(null);
        } else {
          _item.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        }
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        if (_cursor.isNull(_cursorIndexOfUsage)) {
          _item.setUsage(null);
        } else {
          _item.setUsage(_cursor.getString(_cursorIndexOfUsage));
        }
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _item.setPostData(null);
        } else {
          _item.setPostData(_cursor.getString(_cursorIndexOfPostData));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        _item.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
        _result.add(_item);
      }
      // Rows come out in the order the SQL sorted them; no sorting happens in Java.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently updated row matching both bookId and userId, or null. The argument
   * order is (book, user), the reverse of fetchLastUsageByGuid, which takes (user, guid).
   */
  @Override
  public UsagesEntity fetchLastByBookId(final String bookGuid, final String userId) {
    final String _sql = "SELECT * FROM usages where bookId=? and userId = ? ORDER BY dateUpdated desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      // bookGuid binds to the bookId column at slot 1.
      _statement.bindString(_argIndex, bookGuid);
    }
    // userId goes to slot 2, matching its place in the WHERE clause.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final UsagesEntity _result;
      // With LIMIT 1 only one row can be present, so no loop is needed.
      if(_cursor.moveToFirst()) {
        _result = new UsagesEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfGuidId)) {
          _result.setGuidId(null);
        } else {
          _result.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _result.setBookId(null);
        } else {
          _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _result.setPlayer(null);
        } else {
          _result.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        }
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        if (_cursor.isNull(_cursorIndexOfUsage)) {
          _result.setUsage(null);
        } else {
          _result.setUsage(_cursor.getString(_cursorIndexOfUsage));
        }
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _result.setPostData(null);
        } else {
          _result.setPostData(_cursor.getString(_cursorIndexOfPostData));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _result.setSync(_tmp != 0);
        _result.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _result.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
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
   * Returns the user's most recently updated usage row across all books, or null when the user has
   * none.
   */
  @Override
  public UsagesEntity fetchLast(final String userId) {
    final String _sql = "SELECT * FROM usages where userId = ? ORDER BY dateUpdated desc limit 1";
    // One slot for userId; the statement is released in the finally block below.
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
      final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final UsagesEntity _result;
      // The row read here is the one with the greatest dateUpdated for this user.
      if(_cursor.moveToFirst()) {
        _result = new UsagesEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfGuidId)) {
          _result.setGuidId(null);
        } else {
          _result.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _result.setBookId(null);
        } else {
          _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _result.setPlayer(null);
        } else {
          _result.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        }
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        if (_cursor.isNull(_cursorIndexOfUsage)) {
          _result.setUsage(null);
        } else {
          _result.setUsage(_cursor.getString(_cursorIndexOfUsage));
        }
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _result.setPostData(null);
        } else {
          _result.setPostData(_cursor.getString(_cursorIndexOfPostData));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _result.setSync(_tmp != 0);
        _result.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _result.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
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
   * Returns a one-time snapshot of one user's rows with isSync = 0, most recently updated first,
   * using the same SQL as getUsagesToSyncLive. An entity saved through update with sync set to
   * true drops out of the next call's result.
   */
  @Override
  public List<UsagesEntity> fetchUnsyncedUsagesByUserId(final String userId) {
    // isSync = 0 matches only rows stored as 0, which is how the adapters store false.
    final String _sql = "SELECT * FROM usages where userId = ? AND isSync = 0  ORDER BY dateUpdated desc";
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
      final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      // Returns an empty list, not null, when the user has nothing unsynced.
      final List<UsagesEntity> _result = new ArrayList<UsagesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsagesEntity _item;
        _item = new UsagesEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfGuidId)) {
          _item.setGuidId(null);
        } else {
          _item.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.setBookId(null);
        } else {
          _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _item.setPlayer(null);
        } else {
          _item.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        }
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        if (_cursor.isNull(_cursorIndexOfUsage)) {
          _item.setUsage(null);
        } else {
          _item.setUsage(_cursor.getString(_cursorIndexOfUsage));
        }
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _item.setPostData(null);
        } else {
          _item.setPostData(_cursor.getString(_cursorIndexOfPostData));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setSync(_tmp != 0);
        _item.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
        _result.add(_item);
      }
      // Each item is a new entity, so changing one does not affect the row until it is passed to
      // update.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at once without reading the database. The query runs inside the callable once the
   * LiveData is observed, and again each time Room's invalidation tracker reports a write to
   * `usages`, such as an insert or update made through this class.
   */
  @Override
  public LiveData<List<UsagesEntity>> getUsagesToSyncLive(final String userId) {
    final String _sql = "SELECT * FROM usages where userId = ? AND isSync = 0  ORDER BY dateUpdated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are bound once, at this point. Every later run of the callable reuses this
    // statement, so the LiveData stays tied to the userId given when it was created.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table list tells the tracker which writes should trigger the query again; false means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"usages"}, false, new Callable<List<UsagesEntity>>() {
      @Override
      public List<UsagesEntity> call() throws Exception {
        // Uses the statement captured from the enclosing method; only the cursor is created per
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuidId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
          final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
          // Each run builds a new list, so observers receive a new list object rather than an
          // edited copy of the last one.
          final List<UsagesEntity> _result = new ArrayList<UsagesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsagesEntity _item;
            _item = new UsagesEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfGuidId)) {
              _item.setGuidId(null);
            } else {
              _item.setGuidId(_cursor.getString(_cursorIndexOfGuidId));
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.setUserId(null);
            } else {
              _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _item.setBookId(null);
            } else {
              _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
            }
            if (_cursor.isNull(_cursorIndexOfPlayer)) {
              _item.setPlayer(null);
            } else {
              _item.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
            }
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            if (_cursor.isNull(_cursorIndexOfUsage)) {
              _item.setUsage(null);
            } else {
              _item.setUsage(_cursor.getString(_cursorIndexOfUsage));
            }
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              _item.setPostData(null);
            } else {
              _item.setPostData(_cursor.getString(_cursorIndexOfPostData));
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setSync(_tmp != 0);
            _item.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
            _item.setDateUpdated(_cursor.getLong(_cursorIndexOfDateUpdated));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept because the next invalidation
          // runs it again.
          _cursor.close();
        }
      }

      // The statement outlives any single run, so it goes back to Room's pool only when the
      // callable object is garbage-collected and finalize runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a String, long, int or boolean, which are
   * handled inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
