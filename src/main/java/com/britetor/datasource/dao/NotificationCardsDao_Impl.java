/*
 * Stores and reads notifications through Room for the NotificationCardsDao contract. Inserts go
 * through one INSERT OR REPLACE adapter that flattens the list and launch-data fields into text
 * with MyDatabase.Converters, and clearData empties the table through a reused shared statement.
 * Both reads bind their arguments into a pooled query and pass it to queryList. queryList maps
 * each row back, turns the text columns into objects with the matching converters, then closes the
 * cursor and releases the query. Every write runs in its own transaction, which commits only when
 * nothing throws.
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

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.model.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of NotificationCardsDao over the notificationEntity table. The sections,
 * students, attachments and launch_data columns go through MyDatabase.Converters as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationCardsDao_Impl implements NotificationCardsDao {
  // Database handle behind every transaction, adapter and query in this class.
  private final RoomDatabase __db;

  // Built once and shared by both insert overloads.
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  // Shared DELETE with no arguments, reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public NotificationCardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      protected String createQuery() {
        // id is a TEXT key supplied by the caller; a notification with a stored id replaces it.
        return "INSERT OR REPLACE INTO `notificationEntity` (`id`,`subject`,`userId`,`sections`,`students`,`publishedOn`,`heading`,`message`,`attachments`,`fromUser`,`launch_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // Parameter order must match the column list above: id, subject, userId, sections,
        // students, publishedOn, heading, message, attachments, fromUser, launch_data.
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getSubject());
        bindText(stmt, 3, value.getUserId());
        final String _tmp;
        // The list is converted to text before binding; whatever string the converter returns,
        // null included, is stored through bindText.
        _tmp = MyDatabase.Converters.fromStringList(value.getSections());
        bindText(stmt, 4, _tmp);
        final String _tmp_1;
        _tmp_1 = MyDatabase.Converters.fromStringList(value.getStudents());
        bindText(stmt, 5, _tmp_1);
        // publishedOn is a primitive long and is bound directly; the date-range query compares
        // against this value.
        stmt.bindLong(6, value.getPublishedOn());
        bindText(stmt, 7, value.getHeading());
        bindText(stmt, 8, value.getMessage());
        final String _tmp_2;
        // Attachments are stored as one text value produced by the converter.
        _tmp_2 = MyDatabase.Converters.fromAttachmentList(value.getAttachments());
        bindText(stmt, 9, _tmp_2);
        bindText(stmt, 10, value.getFromUser());
        final String _tmp_3;
        // Launch data is stored the same way, as converter text in launch_data.
        _tmp_3 = MyDatabase.Converters.fromLaunchData(value.getLaunch_data());
        bindText(stmt, 11, _tmp_3);
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationEntity";
        return _query;
      }
    };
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
  public void insert(final NotificationEntity notificationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one row per call; a stored id is replaced rather than rejected, so a duplicate id
      // does not make this fail.
      __insertionAdapterOfNotificationEntity.insert(notificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<NotificationEntity> notificationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes once per list item inside the one transaction. When two items share an
      // id, the later one is left stored because it replaces the earlier row. An empty list writes
      // nothing.
      __insertionAdapterOfNotificationEntity.insert(notificationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row of every user, not just one user's rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntity> fetchAll(final String userId) {
    final String _sql = "SELECT * FROM notificationEntity WHERE userId = ? ORDER BY publishedOn DESC";
    // One argument slot from Room's pool; queryList releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      // A null user id matches no row, since userId = NULL is never true, so the list comes back
      // empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return queryList(_statement);
  }

  @Override
  public List<NotificationEntity> fetchbyDateInterval(final long start, final long end) {
    // BETWEEN is inclusive at both ends: start 100 and end 200 match rows published at 100, 150
    // and 200, while a start greater than the end matches nothing.
    final String _sql = "SELECT * FROM notificationEntity WHERE publishedOn BETWEEN ? AND ? ORDER BY publishedOn DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return queryList(_statement);
  }

  // Runs a bound list query once; an empty result gives an empty list, never null.
  private List<NotificationEntity> queryList(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor uncopied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query, so a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "students");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedOn");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfLaunchData = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_data");
      // getCount sizes the list to the row count up front.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setSubject(_cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject));
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        // A NULL column is passed to the converter as null, and the converter's result is set as
        // it is.
        _item.setSections(MyDatabase.Converters.toStringList(_cursor.isNull(_cursorIndexOfSections) ? null : _cursor.getString(_cursorIndexOfSections)));
        _item.setStudents(MyDatabase.Converters.toStringList(_cursor.isNull(_cursorIndexOfStudents) ? null : _cursor.getString(_cursorIndexOfStudents)));
        _item.setPublishedOn(_cursor.getLong(_cursorIndexOfPublishedOn));
        _item.setHeading(_cursor.isNull(_cursorIndexOfHeading) ? null : _cursor.getString(_cursorIndexOfHeading));
        _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
        _item.setAttachments(MyDatabase.Converters.toAttachmentList(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments)));
        _item.setFromUser(_cursor.isNull(_cursorIndexOfFromUser) ? null : _cursor.getString(_cursorIndexOfFromUser));
        _item.setLaunch_data(MyDatabase.Converters.toLaunchData(_cursor.isNull(_cursorIndexOfLaunchData) ? null : _cursor.getString(_cursorIndexOfLaunchData)));
        // Rows keep the query's order, newest publishedOn first, for both callers.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even when a converter throws, so the cursor closes and the query returns to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // The converters are static methods, so no converter instance has to be provided.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
