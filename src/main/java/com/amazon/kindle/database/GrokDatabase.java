package com.amazon.kindle.database;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.platform.JsonResourceFactory;

import org.json.JSONObject;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

/**
 * The persistent store behind {@link GrokCacheManager}. A platform subclass runs the SQL (in SQLite on
 * Android), reads a stored row back ({@link #getResource(String, String, String, Integer)}) and sets
 * {@link #instance}; this class makes the tables and writes the rows.
 *
 * Tables: Metadata (metadata_key, metadata_value: the db_version row); Resource, one row a resource keyed
 * by its cache key (path), with the file of its asset if it has one; Collection, one row a collection
 * keyed by path and resource type. A row's columns 1 to 5 are path, resource_type (the resource
 * interface), json, etag, last_modified (GrokResourceUtils.createResource reads them);
 * last_access_time orders the rows for eviction.
 */
public abstract class GrokDatabase {
    public static final String RESOURCE_TABLE = "Resource";
    public static final String COLLECTION_TABLE = "Collection";
    protected static final String DB_VERSION = "v1.3";

    /** {0} columns, {1} table, {2} selection */
    protected static final MessageFormat SQL_SELECT_FORMAT = new MessageFormat("SELECT {0} FROM {1} WHERE {2}");
    /** {0} column, {1} table, {2} order column, {3} offset: the value of the row at that offset, newest first */
    protected static final MessageFormat SQL_SELECT_NTH_MAX_FORMAT =
            new MessageFormat("SELECT {0} FROM {1} ORDER BY {2} DESC LIMIT 1 OFFSET {3}");
    /** {0} column, {1} number */
    protected static final MessageFormat SQL_LESS_THAN_EQUAL_FORMAT = new MessageFormat("{0} <= {1}");
    /** {0} column, {1} text (its quotes doubled) */
    protected static final MessageFormat SQL_COLUMN_EQUALS_TEXT_FORMAT = new MessageFormat("{0} = ''{1}''");
    /** {0} table */
    protected static final MessageFormat SQL_ROW_COUNT_FORMAT = new MessageFormat("SELECT COUNT(*) FROM {0}");
    /** {0} table, {1} selection */
    protected static final MessageFormat SQL_DELETE_FORMAT = new MessageFormat("DELETE FROM {0} WHERE {1}");
    /** {0} table, {1} to {6} values as SQL literals */
    protected static final MessageFormat SQL_INSERT_FORMAT = new MessageFormat("INSERT OR REPLACE INTO {0} "
            + "(path, resource_type, json, etag, last_modified, last_access_time) VALUES ({1}, {2}, {3}, {4}, {5}, {6})");

    protected static GrokDatabase instance;

    /** The last access time handed out, so that rows written in the same millisecond still have an order. */
    private long lastAccessTime;

    /** @return the store the platform set up, or null before that */
    public static GrokDatabase getInstance() {
        return instance;
    }

    /**
     * @param path the cache key
     * @param tableName null for the Resource table, else the table of the collection
     * @param resourceType the stored resource type, or null for any
     * @param collectionPosition the position in the collection, or null
     * @return the stored resource, or null
     */
    public abstract GrokResource getResource(String path, String tableName, String resourceType, Integer collectionPosition);

    /** @return the number of rows changed */
    protected abstract int executeStatement(String sql) throws Throwable;

    /** Runs the statements in one transaction. */
    protected abstract void executeStatements(List statements) throws Throwable;

    /** Deletes the least recently accessed rows of the table so that fewer than maxRows stay; @return how many */
    protected abstract int evictRows(String tableName, int maxRows) throws Throwable;

    /** Deletes the rows of every table. */
    protected abstract void drop() throws Throwable;

    /** Empties the tables when they were made for another version. */
    protected abstract void validateVersion() throws Throwable;

    protected abstract int getRowCount(String tableName) throws Throwable;

    public abstract void close();

    protected abstract String getDBPath();

    /** Makes the tables if they are missing, then checks their version. */
    public void initialize() throws Throwable {
        createTables();
        validateVersion();
    }

    protected void createTables() throws Throwable {
        executeStatements(Arrays.asList(
                "CREATE TABLE IF NOT EXISTS Metadata (metadata_key TEXT PRIMARY KEY, metadata_value TEXT)",
                "CREATE TABLE IF NOT EXISTS " + RESOURCE_TABLE + " (path TEXT PRIMARY KEY, resource_type TEXT NOT NULL,"
                        + " json TEXT NOT NULL, etag TEXT, last_modified TEXT, asset_location TEXT, last_access_time INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS " + COLLECTION_TABLE + " (path TEXT NOT NULL, resource_type TEXT NOT NULL,"
                        + " json TEXT NOT NULL, etag TEXT, last_modified TEXT, last_access_time INTEGER NOT NULL,"
                        + " PRIMARY KEY (path, resource_type))",
                "INSERT OR IGNORE INTO Metadata (metadata_key, metadata_value) VALUES ('db_version', " + literal(DB_VERSION) + ")"));
    }

    /** @return the query of the row stored under the path (and type), or null without a path */
    protected String getSqlForGetResource(String path, String tableName, String resourceType) {
        if (path == null) {
            return null;
        }
        String selection = SQL_COLUMN_EQUALS_TEXT_FORMAT.format(new Object[] {"path", escape(path)});
        if (resourceType != null) {
            selection += " AND " + SQL_COLUMN_EQUALS_TEXT_FORMAT.format(new Object[] {"resource_type", escape(resourceType)});
        }
        return SQL_SELECT_FORMAT.format(new Object[] {"*", tableName != null ? tableName : RESOURCE_TABLE, selection});
    }

    /** Deletes the asset file at the location, if there is one. */
    protected void deleteFile(String assetLocation) {
        if (assetLocation != null) {
            new File(assetLocation).delete();
        }
    }

    /**
     * Stores a resource made from KCA JSON under the key (collections in the Collection table), first evicting
     * the least recently accessed rows when the table holds maxRows; other resources are not stored.
     */
    public void putResource(String key, GrokResource resource, int maxRows) throws Throwable {
        JSONObject json = JsonResourceFactory.getJson(resource);
        Class<?> type = JsonResourceFactory.getType(resource);
        if (key == null || json == null || type == null) {
            return;
        }
        String table = resource instanceof GrokCollection ? COLLECTION_TABLE : RESOURCE_TABLE;
        if (getRowCount(table) >= maxRows) {
            evictRows(table, maxRows);
        }
        executeStatement(SQL_INSERT_FORMAT.format(new Object[] {table, literal(key), literal(type.getName()),
                literal(json.toString()), literal(resource.getETag()), literal(resource.getLastModified()),
                Long.toString(nextAccessTime())}));
    }

    /** Deletes the rows stored under the key. */
    public void removeResource(String key) throws Throwable {
        String selection = SQL_COLUMN_EQUALS_TEXT_FORMAT.format(new Object[] {"path", escape(key)});
        executeStatement(SQL_DELETE_FORMAT.format(new Object[] {RESOURCE_TABLE, selection}));
        executeStatement(SQL_DELETE_FORMAT.format(new Object[] {COLLECTION_TABLE, selection}));
    }

    /** Deletes the rows whose keys match the GLOB pattern. */
    public void removeResourcesMatching(String globPattern) throws Throwable {
        String selection = "path GLOB " + literal(globPattern);
        executeStatement(SQL_DELETE_FORMAT.format(new Object[] {RESOURCE_TABLE, selection}));
        executeStatement(SQL_DELETE_FORMAT.format(new Object[] {COLLECTION_TABLE, selection}));
    }

    /** Deletes every stored resource and empties the memory cache. */
    public void clear() throws Throwable {
        GrokCacheManager.clear();
        drop();
        createTables();
    }

    public void clearAll() throws Throwable {
        clear();
    }

    public void clearAllData() throws Throwable {
        clear();
    }

    private synchronized long nextAccessTime() {
        lastAccessTime = Math.max(System.currentTimeMillis(), lastAccessTime + 1);
        return lastAccessTime;
    }

    /** The statements run as text (the platform binds no arguments), so a value goes in with its quotes doubled. */
    private static String escape(String text) {
        return text.replace("'", "''");
    }

    private static String literal(String text) {
        return text == null ? "NULL" : "'" + escape(text) + "'";
    }
}
