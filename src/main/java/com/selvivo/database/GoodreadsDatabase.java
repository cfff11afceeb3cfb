/*
 * Keeps a process-wide key/value store in a single SQLite table, saving each resource as a string
 * produced by the cache utilities. initInstance must run once before anything else; until it has,
 * putBatch and remove do nothing and get returns null. Every statement after opening runs under
 * one static lock, so reads and writes from different threads never overlap. putBatch and remove
 * work inside transactions, while get closes its cursor and turns any failure into null.
 */
package com.selvivo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selvivo.android.cache.GoodreadsCacheUtils;
import com.selvivo.model.GoodreadsCacheableResource;
import com.selvivo.util.StringUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class GoodreadsDatabase {

    /**
     * Null until initInstance succeeds; each public method checks it first.
     */
    private static SQLiteDatabase mGoodreadsDatabase;
    /**
     * Only the write half of a read/write lock is kept, so get, putBatch, remove and table
     * creation all exclude one another.
     */
    private static final Lock WRITE_LOCK = new ReentrantReadWriteLock().writeLock();
    private static final String DATABASE_NAME = "goodreads3.db";
    private static final String RESOURCE_TABLE = "Resources";
    private static final String KEY_COL_KEY = "key";
    private static final String VALUE_COL_KEY = "value";
    /**
     * The key column is the primary key, so each key holds at most one row.
     */
    private static final String CREATE_RESOURCE_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS ")
            .append(RESOURCE_TABLE).append(" (").append(KEY_COL_KEY).append(" TEXT PRIMARY KEY NOT NULL, ")
            .append(VALUE_COL_KEY).append(" TEXT);").toString();
    private static final String GET_QUERY =
            "SELECT value FROM Resources WHERE key=?";
    /**
     * OR IGNORE keeps the existing row when the key is already present, so a second put for the
     * same key leaves the old value; remove the key first to replace it.
     */
    private static final String PUT_QUERY =
            "INSERT OR IGNORE INTO Resources VALUES (?, ?)";
    private static final String DELETE_QUERY =
            "DELETE FROM Resources WHERE key=?";
    private static final String LOG_TAG = "GoodreadsDatabase";

    // prevent instantiation since this is a static class
    private GoodreadsDatabase() {
    }

    /**
     * Synchronized so two threads cannot both open the database; a second call throws instead of
     * reopening.
     */
    public static synchronized void initInstance(Context context) {
        if (mGoodreadsDatabase != null) {
            throw new RuntimeException("DB is already initialized.");
        }

        try {
            mGoodreadsDatabase = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DATABASE_NAME), null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to open the SQLite DB.");
        }

        if (mGoodreadsDatabase == null) {
            throw new RuntimeException("Failed to open the SQLite DB.");
        }

        // IF NOT EXISTS makes table creation idempotent, so opening an existing file keeps its
        // rows.
        WRITE_LOCK.lock();
        try {
            mGoodreadsDatabase.execSQL(CREATE_RESOURCE_TABLE);
        } catch (Throwable t) {
            throw new RuntimeException("Failed to initialize DB.", t);
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    public static void putBatch(Set<Map.Entry<String, GoodreadsCacheableResource>> resourceSet) {
        if (mGoodreadsDatabase == null || resourceSet == null || resourceSet.isEmpty()) {
            return;
        }

        WRITE_LOCK.lock();
        mGoodreadsDatabase.beginTransaction();
        try {
            for (Map.Entry<String, GoodreadsCacheableResource> resource : resourceSet) {
                String resourceKey = resource.getKey();
                GoodreadsCacheableResource resourceObject = resource.getValue();

                // Values must be non-null: a null value throws inside the try, and the whole batch
                // is rolled back.
                if (StringUtils.isBlank(resourceKey) || !resourceObject.canPersist() || resourceObject.hasExpired()) {
                    // Skip items without a key, that can't be persisted or that have expired.
                    continue;
                }

                String resourceValue = GoodreadsCacheUtils.convertResourceToString(resourceObject);
                if (StringUtils.isBlank(resourceValue)) {
                    continue;
                }

                mGoodreadsDatabase.execSQL(PUT_QUERY, new Object[]{resourceKey, resourceValue});
            }
            // Reached only when every entry was handled; any throwable skips it, so endTransaction
            // rolls back every row of this batch and the error is only logged.
            mGoodreadsDatabase.setTransactionSuccessful();
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Failed to insert value into table.", t);
        } finally {
            mGoodreadsDatabase.endTransaction();
            WRITE_LOCK.unlock();
        }
    }

    public static void remove(String key) {
        if (mGoodreadsDatabase == null || StringUtils.isBlank(key)) {
            return;
        }

        WRITE_LOCK.lock();
        mGoodreadsDatabase.beginTransaction();
        try {
            mGoodreadsDatabase.execSQL(DELETE_QUERY, new Object[]{key});
            mGoodreadsDatabase.setTransactionSuccessful();
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Failed to delete the value", t);
        } finally {
            mGoodreadsDatabase.endTransaction();
            WRITE_LOCK.unlock();
        }
    }

    public static GoodreadsCacheableResource get(String key) {
        if (mGoodreadsDatabase == null || StringUtils.isBlank(key)) {
            return null;
        }

        GoodreadsCacheableResource goodreadsCacheableResource = null;
        Cursor mCursor = null;
        WRITE_LOCK.lock();
        try {
            // The bound parameter keeps the key out of the SQL text; only the first row is read,
            // since keys are unique.
            mCursor = mGoodreadsDatabase.rawQuery(GET_QUERY, new String[]{key});
            if (mCursor == null || !mCursor.moveToFirst()) {
                return goodreadsCacheableResource;
            }

            String resourceString = mCursor.getString(0);
            if (StringUtils.isBlank(resourceString)) {
                return goodreadsCacheableResource;
            }

            // A conversion failure lands in the catch below and yields null, just like a missing
            // row.
            return GoodreadsCacheUtils.convertStringToResource(key, resourceString);
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Failed to retrieve value from DB.", t);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            WRITE_LOCK.unlock();
        }
        return goodreadsCacheableResource;
    }
}
