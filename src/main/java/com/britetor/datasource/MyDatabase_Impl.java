/*
 * Implements MyDatabase on Room's runtime. It creates, drops, validates and empties thirteen
 * SQLite tables, and it hands out thirteen DAO objects that are built on first use and then
 * cached. createOpenHelper attaches a RoomOpenHelper delegate to the open helper made by the
 * configured factory. That delegate builds the tables on a new file, checks every table's layout
 * in onValidateSchema, and on open stores the connection and starts invalidation tracking. Each
 * execSQL statement here goes through SQLiteInstrumentation when the connection is a framework
 * SQLiteDatabase, and through SupportSQLiteDatabase.execSQL otherwise. The DAO getters share the
 * instance monitor and volatile fields, so each DAO is created at most once per database object.
 */
package com.britetor.datasource;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.britetor.datasource.dao.AssessmentResultsDao;
import com.britetor.datasource.dao.AssessmentResultsDao_Impl;
import com.britetor.datasource.dao.DownloadDao;
import com.britetor.datasource.dao.DownloadDao_Impl;
import com.britetor.datasource.dao.DownloadMapDao;
import com.britetor.datasource.dao.DownloadMapDao_Impl;
import com.britetor.datasource.dao.DownloadSuperkeyDao;
import com.britetor.datasource.dao.DownloadSuperkeyDao_Impl;
import com.britetor.datasource.dao.EbookProgressDao;
import com.britetor.datasource.dao.EbookProgressDao_Impl;
import com.britetor.datasource.dao.FocusAreasDao;
import com.britetor.datasource.dao.FocusAreasDao_Impl;
import com.britetor.datasource.dao.NoteCardsDao;
import com.britetor.datasource.dao.NoteCardsDao_Impl;
import com.britetor.datasource.dao.NotificationCardsDao;
import com.britetor.datasource.dao.NotificationCardsDao_Impl;
import com.britetor.datasource.dao.ProgressLocalDao;
import com.britetor.datasource.dao.ProgressLocalDao_Impl;
import com.britetor.datasource.dao.ServerResponseDao;
import com.britetor.datasource.dao.ServerResponseDao_Impl;
import com.britetor.datasource.dao.UsagesDao;
import com.britetor.datasource.dao.UsagesDao_Impl;
import com.britetor.datasource.dao.UserDao;
import com.britetor.datasource.dao.UserDao_Impl;
import com.britetor.datasource.dao.UserProfileDao;
import com.britetor.datasource.dao.UserProfileDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room instantiates for MyDatabase. It supplies the open helper, the
 * invalidation tracker, the converter map and the empty auto-migration lists, and it keeps one
 * cached DAO per DAO interface. Unchecked and deprecation warnings are suppressed for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Cached UserDao, null until getUserDao first runs. It is volatile so that a thread reading a
  // non-null value outside the lock also sees a fully constructed UserDao_Impl, not a partly
  // initialised one.
  private volatile UserDao _userDao;

  // Cached DownloadDao, filled once by getDownloadDao under the same lock-and-recheck scheme as
  // the other DAO fields.
  private volatile DownloadDao _downloadDao;

  // Cached AssessmentResultsDao. It is written only inside the synchronized block of
  // getAssessmentResultsDao and read without a lock on the fast path.
  private volatile AssessmentResultsDao _assessmentResultsDao;

  // Cached UsagesDao. It stays null until getUsagesDao is first called.
  private volatile UsagesDao _usagesDao;

  // Cached ProgressLocalDao, created lazily by getProgressLocalDao.
  private volatile ProgressLocalDao _progressLocalDao;

  // Cached ServerResponseDao, created lazily by getServerResponseDao.
  private volatile ServerResponseDao _serverResponseDao;

  // Cached UserProfileDao, created lazily by getUserProfileDao.
  private volatile UserProfileDao _userProfileDao;

  // Cached DownloadMapDao, created lazily by getDownloadMapDao.
  private volatile DownloadMapDao _downloadMapDao;

  // Cached FocusAreasDao, created lazily by getFocusAreasDao.
  private volatile FocusAreasDao _focusAreasDao;

  // Cached EbookProgressDao, created lazily by getEbookProgressDao.
  private volatile EbookProgressDao _ebookProgressDao;

  // Cached NotificationCardsDao, created lazily by getNotificationCardsDao.
  private volatile NotificationCardsDao _notificationCardsDao;

  // Cached DownloadSuperkeyDao, created lazily by getDownloadSuperkeyDao.
  private volatile DownloadSuperkeyDao _downloadSuperkeyDao;

  // Cached NoteCardsDao. It is returned by getNotesDao; the getter's name differs from the field
  // and type names.
  private volatile NoteCardsDao _noteCardsDao;

  // Room calls this with the builder's configuration and uses the returned helper for every
  // connection. The RoomOpenHelper callback built here receives the create, upgrade, open and
  // validation events and forwards them to the anonymous delegate below. Each table definition in
  // createAllTables therefore has to agree with the matching layout in onValidateSchema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is constructed with 17, the schema version that RoomOpenHelper compares with
    // the version stored in the file to choose between creation, migration and a destructive
    // reset. Of the two hash strings passed after the delegate, the first is the identity hash. It
    // must stay equal to the identity_hash value that createAllTables writes into
    // room_master_table, because RoomOpenHelper compares the stored value with it when the file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      // Runs on a new database file, and again after dropAllTables during a destructive reset. It
      // creates the thirteen entity tables, the three unique indices and room_master_table, then
      // records the identity hash. Because every CREATE uses IF NOT EXISTS, an object that already
      // exists is skipped instead of raising an error. Each index statement follows its table's
      // statement because CREATE INDEX needs the table to exist.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Statements on a framework SQLiteDatabase go through the New Relic instrumentation
        final boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSQLiteDatabase) {
          // In users, the autoincrement id is the key. userId, authToken, expiry and isActive are
          // NOT NULL, while mobile, email, name and lastName may hold null; the notNull flags in
          // onValidateSchema mirror exactly this split.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `mobile` TEXT, `email` TEXT, `name` TEXT, `lastName` TEXT, `authToken` TEXT NOT NULL, `expiry` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `mobile` TEXT, `email` TEXT, `name` TEXT, `lastName` TEXT, `authToken` TEXT NOT NULL, `expiry` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Unique index on users.userId. Storing a second users row with an userId that is
          // already present violates this index, so each userId appears at most once.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_userId` ON `users` (`userId`)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_users_userId` ON `users` (`userId`)");
        }
        if (!_isSQLiteDatabase) {
          // Every one of the fifteen downloads columns is NOT NULL, and the table has no index.
          // Several rows may share a downloadId or a downloadGuid, unlike downloadSuperkey, where
          // downloadId is unique.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `fileName` TEXT NOT NULL, `directory` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `downloadGuid` TEXT NOT NULL, `Url` TEXT NOT NULL, `status` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `superKey` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `itemType` TEXT NOT NULL, `subjectName` TEXT NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `fileName` TEXT NOT NULL, `directory` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `downloadGuid` TEXT NOT NULL, `Url` TEXT NOT NULL, `status` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `superKey` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `itemType` TEXT NOT NULL, `subjectName` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // In assessmentResults, score is REAL and isSync, dateCreated and dateUpdated are
          // INTEGER. Only bookId and publishID may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assessmentResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guidId` TEXT NOT NULL, `userId` TEXT NOT NULL, `bookId` TEXT, `score` REAL NOT NULL, `postData` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL, `publishID` TEXT)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `assessmentResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guidId` TEXT NOT NULL, `userId` TEXT NOT NULL, `bookId` TEXT, `score` REAL NOT NULL, `postData` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL, `publishID` TEXT)");
        }
        if (!_isSQLiteDatabase) {
          // Every GUID column of progressLocal, and userId as well, is nullable. Only the key,
          // weightage (REAL) and isCompleted (INTEGER) must be set.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `progressLocal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `bookGuid` TEXT, `chapterGuid` TEXT, `conceptGuid` TEXT, `assetGuid` TEXT, `weightage` REAL NOT NULL, `isCompleted` INTEGER NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `progressLocal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `bookGuid` TEXT, `chapterGuid` TEXT, `conceptGuid` TEXT, `assetGuid` TEXT, `weightage` REAL NOT NULL, `isCompleted` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // server_response keeps the response payload as a NOT NULL BLOB next to the userId and
          // guid text columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `server_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `guid` TEXT NOT NULL, `response` BLOB NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `server_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `guid` TEXT NOT NULL, `response` BLOB NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // usages has the same sync layout as assessmentResults (guidId, postData, isSync and the
          // two dates), with an INTEGER duration. bookId, player and usage are nullable.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `usages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guidId` TEXT NOT NULL, `userId` TEXT NOT NULL, `bookId` TEXT, `player` TEXT, `duration` INTEGER NOT NULL, `usage` TEXT, `postData` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `usages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guidId` TEXT NOT NULL, `userId` TEXT NOT NULL, `bookId` TEXT, `player` TEXT, `duration` INTEGER NOT NULL, `usage` TEXT, `postData` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `dateUpdated` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // In user_profile, every column except the key and isRetail is nullable, so a profile
          // row can be stored with most fields missing.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `displayPicUrl` TEXT, `username` TEXT, `subscriptionPackage` TEXT, `subscriptionExpiry` TEXT, `school` TEXT, `grade` TEXT, `email` TEXT, `section` TEXT, `phoneNumber` TEXT, `isRetail` INTEGER NOT NULL, `academicYear` TEXT)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `displayPicUrl` TEXT, `username` TEXT, `subscriptionPackage` TEXT, `subscriptionExpiry` TEXT, `school` TEXT, `grade` TEXT, `email` TEXT, `section` TEXT, `phoneNumber` TEXT, `isRetail` INTEGER NOT NULL, `academicYear` TEXT)");
        }
        if (!_isSQLiteDatabase) {
          // Unique index on user_profile.username. username is nullable, and SQLite does not treat
          // NULLs as equal in a unique index, so many rows without a username can coexist, while
          // two equal non-null usernames cannot.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_profile_username` ON `user_profile` (`username`)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_profile_username` ON `user_profile` (`username`)");
        }
        if (!_isSQLiteDatabase) {
          // downloadsMap has three required text columns (userId, chapterGuid, chapterName) and no
          // uniqueness rule, so the same chapterGuid may appear several times.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadsMap` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `chapterGuid` TEXT NOT NULL, `chapterName` TEXT NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `downloadsMap` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `chapterGuid` TEXT NOT NULL, `chapterName` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // In focusAreas, userId, downloadId and focusArea are all required, and nothing stops
          // one downloadId from having many rows.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `focusAreas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `focusArea` TEXT NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `focusAreas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `focusArea` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // ebook_progress stores pagesRead and totalPages as required integers. chapterGuid is
          // the only nullable column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `bookGuid` TEXT NOT NULL, `chapterGuid` TEXT, `assetGuid` TEXT NOT NULL, `pagesRead` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `ebook_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `bookGuid` TEXT NOT NULL, `chapterGuid` TEXT, `assetGuid` TEXT NOT NULL, `pagesRead` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // notificationEntity is keyed by a TEXT id declared through a separate PRIMARY KEY
          // clause, without autoincrement. The caller therefore supplies the id, and a second row
          // with the same id breaks the key. Apart from publishedOn, all of its other columns are
          // nullable.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationEntity` (`id` TEXT NOT NULL, `subject` TEXT, `userId` TEXT, `sections` TEXT, `students` TEXT, `publishedOn` INTEGER NOT NULL, `heading` TEXT, `message` TEXT, `attachments` TEXT, `fromUser` TEXT, `launch_data` TEXT, PRIMARY KEY(`id`))");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `notificationEntity` (`id` TEXT NOT NULL, `subject` TEXT, `userId` TEXT, `sections` TEXT, `students` TEXT, `publishedOn` INTEGER NOT NULL, `heading` TEXT, `message` TEXT, `attachments` TEXT, `fromUser` TEXT, `launch_data` TEXT, PRIMARY KEY(`id`))");
        }
        if (!_isSQLiteDatabase) {
          // downloadSuperkey links a downloadId to a superkey for a user. All three text columns
          // are required.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadSuperkey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `superkey` TEXT NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `downloadSuperkey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `downloadId` TEXT NOT NULL, `superkey` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Unique index on downloadSuperkey.downloadId. It limits the table to at most one
          // superkey row per downloadId.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_downloadSuperkey_downloadId` ON `downloadSuperkey` (`downloadId`)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_downloadSuperkey_downloadId` ON `downloadSuperkey` (`downloadId`)");
        }
        if (!_isSQLiteDatabase) {
          // notesEntity is keyed by an autoincrement column named uid rather than id. note_id is a
          // separate nullable text column. pageNo, playTime, createdTime, isSync, isSyncInProgress
          // and postData must be present.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `notesEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` TEXT, `userId` TEXT, `subject` TEXT, `title` TEXT, `description` TEXT, `color` TEXT, `assetType` TEXT, `assetName` TEXT, `bookGuid` TEXT, `chapterGuid` TEXT, `assetGuid` TEXT, `topicGuid` TEXT, `downloadGuid` TEXT, `noteType` TEXT, `pageNo` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `isSyncInProgress` INTEGER NOT NULL, `postData` TEXT NOT NULL)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `notesEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` TEXT, `userId` TEXT, `subject` TEXT, `title` TEXT, `description` TEXT, `color` TEXT, `assetType` TEXT, `assetName` TEXT, `bookGuid` TEXT, `chapterGuid` TEXT, `assetGuid` TEXT, `topicGuid` TEXT, `downloadGuid` TEXT, `noteType` TEXT, `pageNo` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `isSyncInProgress` INTEGER NOT NULL, `postData` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // room_master_table holds Room's bookkeeping row. It is not in the invalidation
          // tracker's list, dropAllTables does not drop it, and clearAllTables does not empty it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSQLiteDatabase) {
          // INSERT OR REPLACE on the fixed id keeps a single row. Running it again overwrites the
          // stored hash instead of adding a second row. The quoted hash is the same string passed
          // to RoomOpenHelper as the identity hash.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ce7a69b45560a8bd715919ea81efc16')");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ce7a69b45560a8bd715919ea81efc16')");
        }
      }

      // Used during a destructive reset. It drops the thirteen entity tables in the order they
      // were created, then notifies the registered callbacks. SQLite removes a table's indices
      // along with the table, so no DROP INDEX is needed. IF EXISTS keeps the drop from failing on
      // a file where a table was never created. room_master_table survives, and createAllTables
      // later rewrites its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        final boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSQLiteDatabase) {
          // No foreign keys are declared on any of these tables, so the drop order cannot trip a
          // constraint.
          _db.execSQL("DROP TABLE IF EXISTS `users`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `users`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `downloads`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `downloads`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `assessmentResults`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `assessmentResults`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `progressLocal`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `progressLocal`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `server_response`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `server_response`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `usages`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `usages`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `user_profile`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `downloadsMap`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `downloadsMap`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `focusAreas`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `focusAreas`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `ebook_progress`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `ebook_progress`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `notificationEntity`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `notificationEntity`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `downloadSuperkey`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `downloadSuperkey`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `notesEntity`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `notesEntity`");
        }
        // mCallbacks is null when no callback was added on the builder. The loop captures the size
        // once and walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear of the destructive migration only after all the drops have run, so
            // they see the tables already gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the creation event to each registered callback in order. RoomOpenHelper calls
      // this after createAllTables, so callback code finds the tables already present.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened. The connection is stored in mDatabase, then the
      // invalidation tracker is set up on it, and only after that do the user callbacks' onOpen
      // methods run. Callbacks therefore work against a database whose tracker is already
      // initialised.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is the connection field inherited from the base class. Setting it here marks
        // this database object as open.
        mDatabase = _db;
        // Prepares the tracker returned by createInvalidationTracker for this connection. Without
        // this call, changes to the tracked tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS
      // synchronisation triggers from the connection so that migration statements run without
      // them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is done after migrations. The result of a migration is checked by onValidateSchema
      // instead.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Called by RoomOpenHelper to check that the stored tables match the expected layout. Tables
      // are checked in a fixed order, from users through notesEntity, and the first one that
      // differs ends the check with a failed result, so a run reports only one mismatch even if
      // several tables are wrong. Success is returned only after all thirteen tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The map is pre-sized to the table's column count, nine for users. Each Column takes the
        // name, the declared type, the notNull flag, the column's position in the primary key (1
        // for id, 0 for any other column) and a default value (none here). The notNull flag must
        // mirror the CREATE statement: mobile has no NOT NULL and is registered with false.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(9);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("expiry", new TableInfo.Column("expiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected. An empty set matches only a stored table without foreign
        // keys, because TableInfo.equals compares foreign keys as sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        // The index set is sized for the single expected index.
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        // The expected index has the name index_users_userId, is unique, covers only userId and
        // sorts ascending. A stored index with another name, without uniqueness or over other
        // columns would make the two TableInfo values differ.
        _indicesUsers.add(new TableInfo.Index("index_users_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the live table's columns, foreign keys and indices from the open connection, so
        // that the expected layout can be compared with what the file actually contains.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found layouts on separate lines, which shows a maintainer which column or index
          // diverged.
          return new RoomOpenHelper.ValidationResult(false, "users(com.britetor.datasource.model.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // There are fifteen downloads columns, all with notNull true to match the CREATE
        // statement. The index set is empty, so any index that a migration added on this table
        // would appear in the found layout and fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(15);
        _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("directory", new TableInfo.Column("directory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("downloadGuid", new TableInfo.Column("downloadGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("superKey", new TableInfo.Column("superKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final TableInfo _existingDownloads = TableInfo.read(_db, "downloads");
        if (!_infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads(com.britetor.datasource.model.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // For assessmentResults, score is expected as REAL. bookId and publishID are the two
        // columns with notNull false, matching the two columns that the CREATE statement leaves
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsAssessmentResults = new HashMap<String, TableInfo.Column>(10);
        _columnsAssessmentResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("guidId", new TableInfo.Column("guidId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("postData", new TableInfo.Column("postData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssessmentResults.put("publishID", new TableInfo.Column("publishID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssessmentResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssessmentResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssessmentResults = new TableInfo("assessmentResults", _columnsAssessmentResults, _foreignKeysAssessmentResults, _indicesAssessmentResults);
        final TableInfo _existingAssessmentResults = TableInfo.read(_db, "assessmentResults");
        if (!_infoAssessmentResults.equals(_existingAssessmentResults)) {
          return new RoomOpenHelper.ValidationResult(false, "assessmentResults(com.britetor.datasource.model.AssessmentResultsEntity).\n"
                  + " Expected:\n" + _infoAssessmentResults + "\n"
                  + " Found:\n" + _existingAssessmentResults);
        }
        // For progressLocal, userId and the four GUID columns are registered with notNull false,
        // while weightage (REAL) and isCompleted (INTEGER) are true.
        final HashMap<String, TableInfo.Column> _columnsProgressLocal = new HashMap<String, TableInfo.Column>(8);
        _columnsProgressLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("bookGuid", new TableInfo.Column("bookGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("chapterGuid", new TableInfo.Column("chapterGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("conceptGuid", new TableInfo.Column("conceptGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("assetGuid", new TableInfo.Column("assetGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("weightage", new TableInfo.Column("weightage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressLocal.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgressLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressLocal = new TableInfo("progressLocal", _columnsProgressLocal, _foreignKeysProgressLocal, _indicesProgressLocal);
        final TableInfo _existingProgressLocal = TableInfo.read(_db, "progressLocal");
        if (!_infoProgressLocal.equals(_existingProgressLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "progressLocal(com.britetor.datasource.model.ProgressLocalEntity).\n"
                  + " Expected:\n" + _infoProgressLocal + "\n"
                  + " Found:\n" + _existingProgressLocal);
        }
        // server_response expects four columns, with response declared as BLOB. If the stored
        // column were declared with another affinity, for example TEXT, validation would fail.
        final HashMap<String, TableInfo.Column> _columnsServerResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsServerResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerResponse.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerResponse.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServerResponse.put("response", new TableInfo.Column("response", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServerResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServerResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServerResponse = new TableInfo("server_response", _columnsServerResponse, _foreignKeysServerResponse, _indicesServerResponse);
        final TableInfo _existingServerResponse = TableInfo.read(_db, "server_response");
        if (!_infoServerResponse.equals(_existingServerResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "server_response(com.britetor.datasource.model.ServerResponseEntity).\n"
                  + " Expected:\n" + _infoServerResponse + "\n"
                  + " Found:\n" + _existingServerResponse);
        }
        // usages expects eleven columns. bookId, player and usage are the nullable ones, and
        // duration is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUsages = new HashMap<String, TableInfo.Column>(11);
        _columnsUsages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("guidId", new TableInfo.Column("guidId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("player", new TableInfo.Column("player", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("usage", new TableInfo.Column("usage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("postData", new TableInfo.Column("postData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsages.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsages = new TableInfo("usages", _columnsUsages, _foreignKeysUsages, _indicesUsages);
        final TableInfo _existingUsages = TableInfo.read(_db, "usages");
        if (!_infoUsages.equals(_existingUsages)) {
          return new RoomOpenHelper.ValidationResult(false, "usages(com.britetor.datasource.model.UsagesEntity).\n"
                  + " Expected:\n" + _infoUsages + "\n"
                  + " Found:\n" + _existingUsages);
        }
        // user_profile expects thirteen columns. Only id and isRetail have notNull true, so a
        // migration that adds NOT NULL to any other column would fail this check.
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(13);
        _columnsUserProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("displayPicUrl", new TableInfo.Column("displayPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("subscriptionPackage", new TableInfo.Column("subscriptionPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("subscriptionExpiry", new TableInfo.Column("subscriptionExpiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("isRetail", new TableInfo.Column("isRetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("academicYear", new TableInfo.Column("academicYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(1);
        // The expected unique index is on username, ascending, under the exact name used in
        // createAllTables.
        _indicesUserProfile.add(new TableInfo.Index("index_user_profile_username", true, Arrays.asList("username"), Arrays.asList("ASC")));
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(_db, "user_profile");
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile(com.britetor.datasource.model.UserProfileEntity).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // downloadsMap expects four required columns and neither foreign keys nor indices.
        final HashMap<String, TableInfo.Column> _columnsDownloadsMap = new HashMap<String, TableInfo.Column>(4);
        _columnsDownloadsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsMap.put("chapterGuid", new TableInfo.Column("chapterGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsMap.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadsMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadsMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadsMap = new TableInfo("downloadsMap", _columnsDownloadsMap, _foreignKeysDownloadsMap, _indicesDownloadsMap);
        final TableInfo _existingDownloadsMap = TableInfo.read(_db, "downloadsMap");
        if (!_infoDownloadsMap.equals(_existingDownloadsMap)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadsMap(com.britetor.datasource.model.DownloadMapEntity).\n"
                  + " Expected:\n" + _infoDownloadsMap + "\n"
                  + " Found:\n" + _existingDownloadsMap);
        }
        // focusAreas expects four required columns with no index, mirroring its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFocusAreas = new HashMap<String, TableInfo.Column>(4);
        _columnsFocusAreas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusAreas.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusAreas.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusAreas.put("focusArea", new TableInfo.Column("focusArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusAreas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusAreas = new TableInfo("focusAreas", _columnsFocusAreas, _foreignKeysFocusAreas, _indicesFocusAreas);
        final TableInfo _existingFocusAreas = TableInfo.read(_db, "focusAreas");
        if (!_infoFocusAreas.equals(_existingFocusAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "focusAreas(com.britetor.datasource.model.FocusAreasEntity).\n"
                  + " Expected:\n" + _infoFocusAreas + "\n"
                  + " Found:\n" + _existingFocusAreas);
        }
        // ebook_progress expects seven columns. chapterGuid is the one registered as nullable.
        final HashMap<String, TableInfo.Column> _columnsEbookProgress = new HashMap<String, TableInfo.Column>(7);
        _columnsEbookProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookProgress.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookProgress.put("bookGuid", new TableInfo.Column("bookGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookProgress.put("chapterGuid", new TableInfo.Column("chapterGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookProgress.put("assetGuid", new TableInfo.Column("assetGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookProgress.put("pagesRead", new TableInfo.Column("pagesRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookProgress.put("totalPages", new TableInfo.Column("totalPages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbookProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEbookProgress = new TableInfo("ebook_progress", _columnsEbookProgress, _foreignKeysEbookProgress, _indicesEbookProgress);
        final TableInfo _existingEbookProgress = TableInfo.read(_db, "ebook_progress");
        if (!_infoEbookProgress.equals(_existingEbookProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_progress(com.britetor.datasource.model.EbookProgressEntity).\n"
                  + " Expected:\n" + _infoEbookProgress + "\n"
                  + " Found:\n" + _existingEbookProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(11);
        // In notificationEntity the key column is TEXT with primary-key position 1. An INTEGER id
        // in the stored table would not match.
        _columnsNotificationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("students", new TableInfo.Column("students", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("publishedOn", new TableInfo.Column("publishedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("fromUser", new TableInfo.Column("fromUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("launch_data", new TableInfo.Column("launch_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
        // The layout is compared under the table name notificationEntity, while the failure
        // message below cites the NotificationEntity entity class.
        final TableInfo _infoNotificationEntity = new TableInfo("notificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final TableInfo _existingNotificationEntity = TableInfo.read(_db, "notificationEntity");
        if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "notificationEntity(com.britetor.datasource.model.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationEntity + "\n"
                  + " Found:\n" + _existingNotificationEntity);
        }
        // downloadSuperkey expects four required columns plus the unique downloadId index added
        // just below.
        final HashMap<String, TableInfo.Column> _columnsDownloadSuperkey = new HashMap<String, TableInfo.Column>(4);
        _columnsDownloadSuperkey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadSuperkey.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadSuperkey.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadSuperkey.put("superkey", new TableInfo.Column("superkey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadSuperkey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadSuperkey = new HashSet<TableInfo.Index>(1);
        // Same shape as the users index: unique, one column, ascending. Only the name and the
        // column differ.
        _indicesDownloadSuperkey.add(new TableInfo.Index("index_downloadSuperkey_downloadId", true, Arrays.asList("downloadId"), Arrays.asList("ASC")));
        final TableInfo _infoDownloadSuperkey = new TableInfo("downloadSuperkey", _columnsDownloadSuperkey, _foreignKeysDownloadSuperkey, _indicesDownloadSuperkey);
        final TableInfo _existingDownloadSuperkey = TableInfo.read(_db, "downloadSuperkey");
        if (!_infoDownloadSuperkey.equals(_existingDownloadSuperkey)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadSuperkey(com.britetor.datasource.model.DownloadSuperKeyEntity).\n"
                  + " Expected:\n" + _infoDownloadSuperkey + "\n"
                  + " Found:\n" + _existingDownloadSuperkey);
        }
        // notesEntity is the widest table, with twenty-one columns, hence the map size. uid is the
        // key at position 1, and there is no id column.
        final HashMap<String, TableInfo.Column> _columnsNotesEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsNotesEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("assetType", new TableInfo.Column("assetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("bookGuid", new TableInfo.Column("bookGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("chapterGuid", new TableInfo.Column("chapterGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("assetGuid", new TableInfo.Column("assetGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("topicGuid", new TableInfo.Column("topicGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("downloadGuid", new TableInfo.Column("downloadGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("noteType", new TableInfo.Column("noteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("isSyncInProgress", new TableInfo.Column("isSyncInProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesEntity.put("postData", new TableInfo.Column("postData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesEntity = new TableInfo("notesEntity", _columnsNotesEntity, _foreignKeysNotesEntity, _indicesNotesEntity);
        final TableInfo _existingNotesEntity = TableInfo.read(_db, "notesEntity");
        if (!_infoNotesEntity.equals(_existingNotesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "notesEntity(com.britetor.datasource.model.NotesEntity).\n"
                  + " Expected:\n" + _infoNotesEntity + "\n"
                  + " Found:\n" + _existingNotesEntity);
        }
        // Reached only when all thirteen comparisons matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ce7a69b45560a8bd715919ea81efc16", "ba19a517472476585f91cf6e25994818");
    // The configuration takes the context and the file name from the Room configuration and
    // attaches the RoomOpenHelper callback, so that creation, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room builder. Another SupportSQLiteOpenHelper.Factory can hand
    // back connections that are not framework SQLiteDatabase objects, which changes which branch
    // each instanceof check in this class takes.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when tables change. It watches exactly the thirteen
  // entity tables by name. Both maps are empty because none of the tables is an FTS table with
  // shadow tables and no views are declared. A table left out of this list would not signal its
  // observers when its rows change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","downloads","assessmentResults","progressLocal","server_response","usages","user_profile","downloadsMap","focusAreas","ebook_progress","notificationEntity","downloadSuperkey","notesEntity");
  }

  // Deletes every row from the thirteen entity tables in one transaction and keeps the schemas,
  // indices and room_master_table. The DELETEs are unconditional, so an empty table is simply left
  // empty. After the transaction, the file is checkpointed and then vacuumed, as long as no outer
  // transaction is still open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may open or create the file first. It must be writable because
    // the method deletes rows and runs VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object instead of the raw connection, so
      // that the invalidation tracker is synchronised before the transaction and notified of the
      // deletions when it ends.
      super.beginTransaction();
      // The connection type is tested once, and each following if on the same line reuses the
      // flag.
      final boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;if (!_isSQLiteDatabase) {
          // No foreign keys link these tables, so the DELETE order has no effect on the result.
          _db.execSQL("DELETE FROM `users`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `users`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `downloads`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `downloads`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `assessmentResults`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `assessmentResults`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `progressLocal`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `progressLocal`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `server_response`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `server_response`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `usages`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `usages`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `user_profile`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `user_profile`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `downloadsMap`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `downloadsMap`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `focusAreas`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `focusAreas`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `ebook_progress`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `ebook_progress`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `notificationEntity`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `notificationEntity`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `downloadSuperkey`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `downloadSuperkey`");
        }if (!_isSQLiteDatabase) {
          _db.execSQL("DELETE FROM `notesEntity`");
        } else {
           SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `notesEntity`");
        }
      // The transaction is marked successful only after all thirteen DELETEs have run. If any
      // statement throws, this line is skipped and endTransaction rolls back every deletion,
      // leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded, so the transaction opened above
      // is always closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the file is therefore left uncompacted instead of raising an error.
      if (!_db.inTransaction()) {
        final boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;if (!_isSQLiteDatabase) {
            _db.execSQL("VACUUM");
          } else {
             SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
          }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room uses
  // this map to check the converters supplied on the builder. The map has one entry for each of
  // the thirteen DAO types.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssessmentResultsDao.class, AssessmentResultsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsagesDao.class, UsagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgressLocalDao.class, ProgressLocalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerResponseDao.class, ServerResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadMapDao.class, DownloadMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FocusAreasDao.class, FocusAreasDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EbookProgressDao.class, EbookProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationCardsDao.class, NotificationCardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadSuperkeyDao.class, DownloadSuperkeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteCardsDao.class, NoteCardsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no AutoMigrationSpec classes have to be supplied on the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list and ignores the spec map passed in, so this class contributes no
  // automatic migrations to a version upgrade.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The fast path returns the volatile field without taking a lock. On the
  // slow path the code locks on this and checks again, because another thread may have built the
  // DAO between the first check and acquiring the lock. Each database instance therefore ends up
  // with at most one UserDao_Impl.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // The monitor is the database object itself, the same one every other DAO getter uses. Two
      // threads building different DAOs at the same moment therefore take turns.
      synchronized(this) {
        // Second null check inside the lock. A thread that waited here sees the DAO built by the
        // thread that held the lock and returns it instead of replacing it.
        if(_userDao == null) {
          // The new implementation receives this database and is assigned to the volatile field,
          // which publishes it to the lock-free fast path of later calls.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, locked creation as getUserDao. Repeated calls return the one DownloadDao_Impl built
  // for this database.
  @Override
  public DownloadDao getDownloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // Builds AssessmentResultsDao_Impl on first call under the instance lock and returns the cached
  // object afterwards.
  @Override
  public AssessmentResultsDao getAssessmentResultsDao() {
    if (_assessmentResultsDao != null) {
      return _assessmentResultsDao;
    } else {
      synchronized(this) {
        if(_assessmentResultsDao == null) {
          _assessmentResultsDao = new AssessmentResultsDao_Impl(this);
        }
        return _assessmentResultsDao;
      }
    }
  }

  // Builds UsagesDao_Impl once. Concurrent first calls serialise on the instance lock, and only
  // one of them creates it.
  @Override
  public UsagesDao getUsagesDao() {
    if (_usagesDao != null) {
      return _usagesDao;
    } else {
      synchronized(this) {
        if(_usagesDao == null) {
          _usagesDao = new UsagesDao_Impl(this);
        }
        return _usagesDao;
      }
    }
  }

  // Lazily creates ProgressLocalDao_Impl, checking the field again inside the lock before
  // constructing it.
  @Override
  public ProgressLocalDao getProgressLocalDao() {
    if (_progressLocalDao != null) {
      return _progressLocalDao;
    } else {
      synchronized(this) {
        if(_progressLocalDao == null) {
          _progressLocalDao = new ProgressLocalDao_Impl(this);
        }
        return _progressLocalDao;
      }
    }
  }

  // Lazily creates ServerResponseDao_Impl, following the same lock-and-recheck order as the other
  // getters.
  @Override
  public ServerResponseDao getServerResponseDao() {
    if (_serverResponseDao != null) {
      return _serverResponseDao;
    } else {
      synchronized(this) {
        if(_serverResponseDao == null) {
          _serverResponseDao = new ServerResponseDao_Impl(this);
        }
        return _serverResponseDao;
      }
    }
  }

  // Lazily creates UserProfileDao_Impl. Later calls skip the lock once the field is set.
  @Override
  public UserProfileDao getUserProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Lazily creates DownloadMapDao_Impl under the shared instance monitor.
  @Override
  public DownloadMapDao getDownloadMapDao() {
    if (_downloadMapDao != null) {
      return _downloadMapDao;
    } else {
      synchronized(this) {
        if(_downloadMapDao == null) {
          _downloadMapDao = new DownloadMapDao_Impl(this);
        }
        return _downloadMapDao;
      }
    }
  }

  // Lazily creates FocusAreasDao_Impl, at most once per database object.
  @Override
  public FocusAreasDao getFocusAreasDao() {
    if (_focusAreasDao != null) {
      return _focusAreasDao;
    } else {
      synchronized(this) {
        if(_focusAreasDao == null) {
          _focusAreasDao = new FocusAreasDao_Impl(this);
        }
        return _focusAreasDao;
      }
    }
  }

  // Lazily creates EbookProgressDao_Impl, at most once per database object.
  @Override
  public EbookProgressDao getEbookProgressDao() {
    if (_ebookProgressDao != null) {
      return _ebookProgressDao;
    } else {
      synchronized(this) {
        if(_ebookProgressDao == null) {
          _ebookProgressDao = new EbookProgressDao_Impl(this);
        }
        return _ebookProgressDao;
      }
    }
  }

  // Lazily creates NotificationCardsDao_Impl under the shared instance monitor.
  @Override
  public NotificationCardsDao getNotificationCardsDao() {
    if (_notificationCardsDao != null) {
      return _notificationCardsDao;
    } else {
      synchronized(this) {
        if(_notificationCardsDao == null) {
          _notificationCardsDao = new NotificationCardsDao_Impl(this);
        }
        return _notificationCardsDao;
      }
    }
  }

  // Lazily creates DownloadSuperkeyDao_Impl, rechecking the field inside the lock.
  @Override
  public DownloadSuperkeyDao getDownloadSuperkeyDao() {
    if (_downloadSuperkeyDao != null) {
      return _downloadSuperkeyDao;
    } else {
      synchronized(this) {
        if(_downloadSuperkeyDao == null) {
          _downloadSuperkeyDao = new DownloadSuperkeyDao_Impl(this);
        }
        return _downloadSuperkeyDao;
      }
    }
  }

  // Returns the NoteCardsDao stored in _noteCardsDao and builds NoteCardsDao_Impl on first use
  // with the same double-checked locking. The getter is named getNotesDao, unlike the field and
  // type.
  @Override
  public NoteCardsDao getNotesDao() {
    if (_noteCardsDao != null) {
      return _noteCardsDao;
    } else {
      synchronized(this) {
        if(_noteCardsDao == null) {
          _noteCardsDao = new NoteCardsDao_Impl(this);
        }
        return _noteCardsDao;
      }
    }
  }
}
