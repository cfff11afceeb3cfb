/*
 * Implements the Room database for a single review_drafts table keyed by review_draft_uri.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory.
 * Table creation, destructive drops, migration hooks, schema validation and open callbacks all run
 * through that delegate. On open, the delegate also records the connection and starts the
 * invalidation tracker that watches review_drafts. clearAllTables empties the table, and dao
 * lazily builds one shared DatabaseDaoImpl bound to this database.
 */
package com.selvivo.kindle.roomdata.database;

import dao.DatabaseDao;
import dao.DatabaseDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AndroidRoomDatabase_Impl extends AndroidRoomDatabase {
    /**
     * Written once by dao under the lock; volatile lets the unlocked fast-path read see a fully
     * built instance.
     */
    private volatile DatabaseDao reviewDraftDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only review_drafts is tracked, with no shadow tables or views, so observers hear only
        // about changes to that table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "review_drafts");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `review_drafts`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in finally closes the transaction even when the DELETE throws, committing
            // only if it was marked successful.
            super.endTransaction();
            // A full WAL checkpoint writes the deletions into the main database file before VACUUM
            // reclaims space.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 3; the two strings after the delegate are the identity hashes
        // RoomOpenHelper checks against room_master_table when opening an existing database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `review_drafts` (`review_draft_uri` TEXT NOT NULL, `book_uri` TEXT, `work_uri` TEXT, `creator_uri` TEXT, `review_draft_text` TEXT, `created_at` TEXT, `updated_at` TEXT, `has_spoiler` INTEGER NOT NULL, PRIMARY KEY(`review_draft_uri`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper, so a database
                // created here passes the check on later opens.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0d2815624f3b9d4cac0d13d795629b5')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `review_drafts`");
                // Runs during a destructive migration after the table is dropped; each registered
                // callback is told, in list order.
                if (AndroidRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < AndroidRoomDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) AndroidRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AndroidRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < AndroidRoomDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) AndroidRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored before the tracker is initialised, so the tracker and
                // later queries work on this open database; callbacks run last.
                AndroidRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AndroidRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AndroidRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < AndroidRoomDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) AndroidRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap columns = new HashMap(8);
                // Arguments are name, type, not-null, primary-key position, default and origin:
                // review_draft_uri is not null and the first key column, while every other column
                // except has_spoiler may be null, and position 0 keeps them out of the key.
                columns.put("review_draft_uri", new TableInfo.Column("review_draft_uri", "TEXT", true, 1, null, 1));
                columns.put("book_uri", new TableInfo.Column("book_uri", "TEXT", false, 0, null, 1));
                columns.put("work_uri", new TableInfo.Column("work_uri", "TEXT", false, 0, null, 1));
                columns.put("creator_uri", new TableInfo.Column("creator_uri", "TEXT", false, 0, null, 1));
                columns.put("review_draft_text", new TableInfo.Column("review_draft_text", "TEXT", false, 0, null, 1));
                columns.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
                columns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
                columns.put("has_spoiler", new TableInfo.Column("has_spoiler", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo tableInfo = new TableInfo("review_drafts", columns, foreignKeys, indices);
                // Reads the table as it exists in the file and compares it with the expected
                // layout built above.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "review_drafts");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes Room reject the database, and this message prints the
                // expected and found layouts for diagnosis.
                return new RoomOpenHelper.ValidationResult(false, "review_drafts(com.selvivo.kindle.roomdata.entity.ReviewDraft).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "d0d2815624f3b9d4cac0d13d795629b5", "4e501283d6450ceb40cc81a1b3dfbf3d");
        // The configured factory builds the real SQLite helper with roomOpenHelper as its
        // callback, so the delegate above runs on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public List getAutoMigrations(Map map) {
        // Always a fresh empty list: the map is ignored and no automatic migrations are defined.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(DatabaseDao.class, DatabaseDaoImpl.createInstance());
        return typeConverters;
    }

    @Override // com.selvivo.kindle.roomdata.database.AndroidRoomDatabase
    public DatabaseDao dao() {
        DatabaseDao databaseDao;
        if (this.reviewDraftDao != null) {
            return this.reviewDraftDao;
        }
        synchronized (this) {
            // Rechecked under the lock so that concurrent first callers still share one
            // DatabaseDaoImpl; once it exists, the earlier check returns it without locking.
            if (this.reviewDraftDao == null) {
                this.reviewDraftDao = new DatabaseDaoImpl(this);
            }
            databaseDao = this.reviewDraftDao;
        }
        return databaseDao;
    }
}
