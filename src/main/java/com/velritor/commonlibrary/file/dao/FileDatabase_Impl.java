/*
 * Room database holding one table, FileTransferInfo, at schema version 1. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table and records the
 * identity hash in room_master_table; the helper itself comes from the configuration's factory.
 * The invalidation tracker watches the same table, clearAllTables empties it, and fileTransferDao
 * hands out one lazily built DAO per database instance.
 */
package com.velritor.commonlibrary.file.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.file.FileTransferDao;
import app.file.FileTransferDao_Impl;

/**
 * FileDatabase as Room's processor would generate it (no processor runs in this build): version 1,
 * the single FileTransferInfo table, found by Room.databaseBuilder under this name.
 */
public final class FileDatabase_Impl extends FileDatabase {
    /**
     * Written into room_master_table on create and passed to RoomOpenHelper as both identity and
     * legacy hash, so a database whose stored hash differs is rejected on open.
     */
    static final String IDENTITY_HASH = "6f1c1c3d2b0e4a7e9a2f5d8b3c4e1a90";

    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `FileTransferInfo` (`id` TEXT NOT NULL, "
            + "`albumId` TEXT NOT NULL, `albumType` INTEGER NOT NULL, `schoolId` TEXT NOT NULL, "
            + "`classId` TEXT NOT NULL, `childId` TEXT, `fileType` TEXT NOT NULL, `filedIds` TEXT NOT NULL, "
            + "`isOss` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, "
            + "`fileSize` INTEGER NOT NULL, `range` INTEGER NOT NULL, `progress` INTEGER NOT NULL, "
            + "`isComplete` INTEGER NOT NULL, `error` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL, "
            + "`uploadAlbum` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    /**
     * Column names only; onValidateSchema compares them as a set, so order does not matter and
     * types, nullability and the primary key are not checked.
     */
    private static final Set<String> COLUMNS = new HashSet<>(Arrays.asList("id", "albumId", "albumType",
            "schoolId", "classId", "childId", "fileType", "filedIds", "isOss", "url", "fileName", "filePath",
            "fileSize", "range", "progress", "isComplete", "error", "isDownload", "uploadAlbum"));

    /**
     * volatile so the unlocked read in fileTransferDao sees a fully built DAO published by another
     * thread.
     */
    private volatile FileTransferDao _fileTransferDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 1 is the schema version this helper creates and expects.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single row Room reads back to compare the hash on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `FileTransferInfo`");
                // Called on a destructive migration; mCallbacks is null when the builder got no
                // callbacks, hence the check.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is kept and the invalidation tracker set up on it before
                // registered callbacks see onOpen.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                TableInfo existing = TableInfo.read(db, "FileTransferInfo");
                // Example: if the file lacks the range column, the sets differ and the message
                // lists the 19 expected names next to the 18 found.
                if (!existing.columns.keySet().equals(COLUMNS)) {
                    return new RoomOpenHelper.ValidationResult(false, "FileTransferInfo(com.velritor.commonlibrary.file.dao.FileTransferInfo).\n"
                            + " Expected columns:\n" + COLUMNS + "\n Found:\n" + existing.columns.keySet());
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views: the tracker watches FileTransferInfo alone.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "FileTransferInfo");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, as the delete and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `FileTransferInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file; VACUUM then shrinks it, but only outside a transaction, since SQLite refuses
            // VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FileTransferDao fileTransferDao() {
        // Fast path without the lock once the DAO exists; the check is repeated inside the lock so
        // two threads cannot both build one.
        if (_fileTransferDao != null) {
            return _fileTransferDao;
        }
        synchronized (this) {
            if (_fileTransferDao == null) {
                _fileTransferDao = new FileTransferDao_Impl(this);
            }
            return _fileTransferDao;
        }
    }
}
