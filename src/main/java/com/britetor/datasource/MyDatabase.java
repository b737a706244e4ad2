/*
 * Declares the Room database over thirteen entity tables at schema version 17 and creates it
 * lazily as a single process-wide instance. Callers reach each table through getInstance()
 * followed by one of the abstract DAO getters, which Room implements. AssessmentResultsDao_Impl,
 * which takes a RoomDatabase in its constructor, is one such implementation. The nested Converters
 * translate list and object fields to JSON text and back, so Room can store them in single
 * columns. exportSchema is false, so Room writes no schema file. The builder adds no migrations,
 * so any change to the entities needs a version bump, and Room cannot open a database on disk that
 * has an older version.
 */
package com.britetor.datasource;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.britetor.BritetorApp;
import com.britetor.datasource.dao.AssessmentResultsDao;
import com.britetor.datasource.dao.DownloadDao;
import com.britetor.datasource.dao.DownloadMapDao;
import com.britetor.datasource.dao.DownloadSuperkeyDao;
import com.britetor.datasource.dao.EbookProgressDao;
import com.britetor.datasource.dao.FocusAreasDao;
import com.britetor.datasource.dao.NoteCardsDao;
import com.britetor.datasource.dao.NotificationCardsDao;
import com.britetor.datasource.dao.ProgressLocalDao;
import com.britetor.datasource.dao.ServerResponseDao;
import com.britetor.datasource.dao.UsagesDao;
import com.britetor.datasource.dao.UserDao;
import com.britetor.datasource.dao.UserProfileDao;
import com.britetor.datasource.dto.Attachment;
import com.britetor.datasource.dto.LaunchDataNotification;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.DownloadMapEntity;
import com.britetor.datasource.model.DownloadSuperKeyEntity;
import com.britetor.datasource.model.EbookProgressEntity;
import com.britetor.datasource.model.FocusAreasEntity;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.NotificationEntity;
import com.britetor.datasource.model.ProgressLocalEntity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.model.UserEntity;
import com.britetor.datasource.model.UserProfileEntity;

import java.util.List;

/**
 * The app's local database. One instance is opened on the application context and shared;
 * repositories query it on the caller's thread, so main-thread queries are allowed.
 */
@Database(entities = {UserEntity.class, DownloadEntity.class, AssessmentResultsEntity.class, UsagesEntity.class,
        ProgressLocalEntity.class, ServerResponseEntity.class, UserProfileEntity.class, DownloadMapEntity.class,
        FocusAreasEntity.class, EbookProgressEntity.class, NotificationEntity.class, DownloadSuperKeyEntity.class,
        NotesEntity.class}, version = 17, exportSchema = false)
@TypeConverters(MyDatabase.Converters.class)
public abstract class MyDatabase extends RoomDatabase {

    // The on-disk file name; changing it makes the app open a different, empty database file.
    private static final String DATABASE_NAME = "learnflix_db";
    // volatile makes the instance written inside the lock fully visible to threads that read it
    // through the first, unlocked check.
    private static volatile MyDatabase instance;

    /**
     * Opens the database on first use; BritetorApp.onCreate calls this once its context is set.
     */
    public static MyDatabase getInstance() {
        // Once the instance exists, this check returns it without taking the lock.
        if (instance == null) {
            synchronized (MyDatabase.class) {
                // Checked again under the lock, so two threads that both passed the first check do
                // not build two databases.
                if (instance == null) {
                    // BritetorApp.getAppContext() must already be set at this point.
                    // allowMainThreadQueries turns off the check Room would otherwise make against
                    // queries on the main thread.
                    instance = Room.databaseBuilder(BritetorApp.getAppContext(), MyDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Each getter returns a Room-generated implementation bound to this database.
    public abstract UserDao getUserDao();

    public abstract DownloadDao getDownloadDao();

    public abstract AssessmentResultsDao getAssessmentResultsDao();

    public abstract UsagesDao getUsagesDao();

    public abstract ProgressLocalDao getProgressLocalDao();

    public abstract ServerResponseDao getServerResponseDao();

    public abstract UserProfileDao getUserProfileDao();

    public abstract DownloadMapDao getDownloadMapDao();

    public abstract FocusAreasDao getFocusAreasDao();

    public abstract EbookProgressDao getEbookProgressDao();

    public abstract NotificationCardsDao getNotificationCardsDao();

    public abstract DownloadSuperkeyDao getDownloadSuperkeyDao();

    public abstract NoteCardsDao getNotesDao();

    /**
     * Called once a repository has stored what it was given.
     */
    public interface ICallback {
        void onComplete();
    }

    /**
     * Stores the list and launch data columns of notificationEntity as JSON text.
     */
    public static class Converters {
        /**
         * A single Gson instance is shared by all converter calls; Gson is thread-safe.
         */
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromStringList(List<String> list) {
            // A null list stays a SQL NULL, while an empty list is stored as "[]" and reads back
            // as an empty list.
            return list == null ? null : GSON.toJson(list);
        }

        @TypeConverter
        public static List<String> toStringList(String json) {
            // The anonymous TypeToken subclass keeps the element type, so Gson rebuilds a List of
            // String. A null column gives null back.
            return GSON.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }

        @TypeConverter
        public static String fromAttachmentList(List<Attachment> list) {
            // Serialises each Attachment with its fields as JSON properties; null stays null.
            return list == null ? null : GSON.toJson(list);
        }

        @TypeConverter
        public static List<Attachment> toAttachmentList(String json) {
            // The TypeToken tells Gson to build Attachment objects rather than generic maps.
            return GSON.fromJson(json, new TypeToken<List<Attachment>>() {
            }.getType());
        }

        @TypeConverter
        public static String fromLaunchData(LaunchDataNotification launchData) {
            return launchData == null ? null : GSON.toJson(launchData);
        }

        @TypeConverter
        public static LaunchDataNotification toLaunchData(String json) {
            // A plain class literal is enough here because LaunchDataNotification is not generic.
            return GSON.fromJson(json, LaunchDataNotification.class);
        }
    }
}
