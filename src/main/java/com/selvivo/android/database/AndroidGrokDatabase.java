/*
 * Backs the shared GrokDatabase cache with a SQLite file in the app's files directory, named after
 * baseDBName. initInstance must run once before use and fills the inherited static instance;
 * closeInstance closes it and clears that slot so it can be created again. Each write runs in its
 * own transaction. Most SQL failures are reported to the AnalyticsReporter under a short label
 * instead of being thrown, so callers often see null, 0 or an unchanged table rather than an
 * error.
 */
package com.selvivo.android.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import java.util.ArrayList;
import java.util.List;

public class AndroidGrokDatabase extends GrokDatabase {

  private AnalyticsReporter analyticsReporter;
  private SQLiteDatabase mDB;
  private String mDBPath;

  private AndroidGrokDatabase(
      Context context, String baseDBName, AnalyticsReporter analyticsReporter) {
    this.analyticsReporter = analyticsReporter;

    // With baseDBName "cache" the path is the files directory followed by /cache.db.
    mDBPath = context.getFilesDir() + "/" + baseDBName + ".db";

    try {
      mDB = SQLiteDatabase.openOrCreateDatabase(mDBPath, null);

      if (mDB == null) {
        throw new RuntimeException("Could not open the SQLite DB");
      }
    } catch (Exception e) {
      // An open failure is only reported; the object is still built and mDB stays null.
      trackSqlException("constructor");
    }
  }

  public static void initInstance(
      Context context, String baseDBName, AnalyticsReporter analyticsReporter) {
    if (instance != null) {
      throw new RuntimeException("AndroidGrokDatabase is already initialized!");
    }
    // instance is assigned before initialize runs, so if initialize throws the slot stays filled
    // and a later initInstance call fails with the already-initialized error.
    instance = new AndroidGrokDatabase(context, baseDBName, analyticsReporter);
    try {
      instance.initialize();
    } catch (Throwable t) {
      throw new RuntimeException("AndroidGrokDatabase failed to initialize", t);
    }
  }

  public static void closeInstance() {
    if (instance != null) {
      try {
        instance.close();
      } catch (Throwable t) {
        throw new RuntimeException("AndroidGrokDatabase failed to close", t);
      } finally {
        // Cleared even when close throws, so initInstance can be called again afterwards.
        instance = null;
      }
    }
  }

  @Override
  public GrokResource getResource(
      String path, String tableName, String resourceType, Integer collectionPosition) {
    Cursor c = null;
    // A null query yields no cursor, and the method then returns null just as it does for an empty
    // result.
    String sqlQueryString = getSqlForGetResource(path, tableName, resourceType);
    try {
      if (sqlQueryString != null) {
        try {
          c = mDB.rawQuery(sqlQueryString, null);
        } catch (Exception e) {
          trackSqlException("getResource:" + path + ":" + tableName + ":" + resourceType);
        }
      }
      if (c != null && c.moveToFirst()) {
        // Collection lookups key the resource by path, table, type and position; plain lookups use
        // the path alone.
        String resourceKey =
            tableName != null
                ? GrokResourceUtils.getCollectionKey(
                    path, tableName, resourceType, collectionPosition)
                : path;
        // The resource has to be built from the cursor here, since the finally block closes the
        // cursor as this method returns.
        return GrokResourceUtils.createResource(resourceKey, new CursorResultSet(c));
      }
    } catch (GrokResourceException e) {
      return null;
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return null;
  }

  @Override
  protected int executeStatement(String sql) throws Throwable {
    try {
      mDB.beginTransaction();
    } catch (Exception e) {
      trackSqlException("executeStatement_beginTransaction");
    }
    try {
      int rowsChanged = 0;
      try {
        SQLiteStatement stmt = mDB.compileStatement(sql);
        try {
          // The check is case-sensitive, so only statements starting with upper-case CREATE run
          // through execute and report 0 rows. Everything else reports the changed row count from
          // executeUpdateDelete.
          if (sql.startsWith("CREATE")) {
            stmt.execute();
          } else {
            rowsChanged = stmt.executeUpdateDelete();
          }
        } finally {
          stmt.close();
        }
      } catch (Exception e) {
        trackSqlException("executeStatement_compileStatement");
        // Rethrowing skips setTransactionSuccessful, so endTransaction rolls the statement back.
        throw e;
      }
      try {
        mDB.setTransactionSuccessful();
      } catch (Exception e) {
        trackSqlException("executeStatement_setTransactionSuccessful");
      }
      return rowsChanged;
    } finally {
      try {
        mDB.endTransaction();
      } catch (Exception e) {
        trackSqlException("executeStatement_endTransaction");
      }
    }
  }

  @Override
  protected void executeStatements(List statements) throws Throwable {
    try {
      mDB.beginTransaction();
    } catch (Exception e) {
      trackSqlException("executeStatements_beginTransaction");
    }
    try {
      // All statements share one transaction. A failing statement or a non-String element throws
      // out of the loop, and none of the statements are committed.
      for (Object o : statements) {
        mDB.execSQL((String) o);
      }
      try {
        mDB.setTransactionSuccessful();
      } catch (Exception e) {
        trackSqlException("executeStatements_setTransactionSuccessful");
      }
    } finally {
      try {
        mDB.endTransaction();
      } catch (Exception e) {
        trackSqlException("executeStatements_endTransaction");
      }
    }
  }

  @Override
  protected int evictRows(String tableName, int maxRows) throws Throwable {
    // The query format is filled with the column, the table, the column again and maxRows - 1;
    // maxRows 100 passes "99". The single value it returns becomes the cut-off for the delete
    // selection.
    String sqlString =
        SQL_SELECT_NTH_MAX_FORMAT.format(
            new Object[] {
              "last_access_time",
              tableName,
              "last_access_time",
              Integer.toString(maxRows - 1)
            });
    Cursor c = null;
    int rowsDeleted = 0;
    String minEvictableTime = null;
    List<String> assetLocations = new ArrayList<>();
    try {
      mDB.beginTransaction();
    } catch (Exception e) {
      trackSqlException("evictRows_beginTransaction");
    }
    try {
      try {
        minEvictableTime = DatabaseUtils.stringForQuery(mDB, sqlString, null);
      } catch (Exception e) {
        trackSqlException("evictRows_stringForQuery");
      }
      // No cut-off value means nothing is deleted; the finally block still ends the transaction.
      if (minEvictableTime == null || minEvictableTime.isEmpty()) {
        return 0;
      }
      String deleteSelection =
          SQL_LESS_THAN_EQUAL_FORMAT.format(
              new Object[] {"last_access_time", minEvictableTime});
      // delete associated file resources
      if ("Resource".equals(tableName)) {
        // Asset locations are read with the same selection before the delete, because the rows
        // holding them are gone afterwards.
        String sqlStringForAssetURLs =
            SQL_SELECT_FORMAT.format(
                new String[] {
                  "asset_location", tableName, deleteSelection,
                });
        try {
          c = mDB.rawQuery(sqlStringForAssetURLs, null);
          if (c.moveToFirst()) {
            do {
              assetLocations.add(c.getString(0));
            } while (c.moveToNext());
          }
        } catch (Exception e) {
          trackSqlException("evictRows_assetURLs_rawQuery");
        }
      }
      try {
        rowsDeleted = mDB.delete(tableName, deleteSelection, null);
      } catch (Exception e) {
        trackSqlException("evictRows_delete");
      }
      try {
        mDB.setTransactionSuccessful();
      } catch (Exception e) {
        trackSqlException("evictRows_setTransactionSuccessful");
      }
    } finally {
      try {
        mDB.endTransaction();
      } catch (Exception e) {
        trackSqlException("evictRows_endTransaction");
      }
    }
    try {
      // Files are removed only after the transaction has ended, so file deletion never runs inside
      // the database transaction.
      for (String assetLocation : assetLocations) {
        deleteFile(assetLocation);
      }
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return rowsDeleted;
  }

  @Override
  protected void drop() throws Throwable {
    try {
      mDB.beginTransaction();
    } catch (Exception e) {
      trackSqlException("drop_beginTransaction");
    }
    Cursor c = null;
    try {
      // Lists sqlite_master rows whose type is table; column 2 of that schema table is tbl_name.
      String dropStatementsQuery =
          SQL_COLUMN_EQUALS_TEXT_FORMAT.format(new Object[] {"type", "table"});
      String sqlStringForTablesSelection =
          SQL_SELECT_FORMAT.format(new Object[] {"*", "sqlite_master", dropStatementsQuery});
      try {
        c = mDB.rawQuery(sqlStringForTablesSelection, null);
      } catch (Exception e) {
        trackSqlException("drop_rawQuery");
      }
      if (c != null && c.moveToFirst()) {
        do {
          try {
            // delete with a null where clause removes every row, so tables are emptied rather than
            // dropped. A failure on one table is reported and the loop moves on to the next.
            mDB.delete(c.getString(2), null, null);
          } catch (Exception e) {
            trackSqlException("drop_delete");
          }
        } while (c.moveToNext());
      }
      try {
        mDB.setTransactionSuccessful();
      } catch (Exception e) {
        trackSqlException("drop_setTransactionSuccessful");
      }
    } finally {
      try {
        mDB.endTransaction();
      } catch (Exception e) {
        trackSqlException("drop_endTransaction");
      }
      if (c != null) {
        c.close();
      }
    }
  }

  @Override
  protected void validateVersion() throws Throwable {
    String stmt = "SELECT metadata_value FROM Metadata WHERE metadata_key ='db_version'";
    String curVersion = null;
    try {
      curVersion = DatabaseUtils.stringForQuery(mDB, stmt, null);
    } catch (Exception e) {
      trackSqlException("validateVersion_stringForQuery");
    }
    // A missing version row leaves curVersion null and keeps the data. Any stored value other than
    // v1.3 empties all tables and runs initialize again.
    if (curVersion != null && !"v1.3".equals(curVersion)) {
      drop();
      initialize();
    }
  }

  @Override
  protected int getRowCount(String tableName) throws Throwable {
    String sqlString = SQL_ROW_COUNT_FORMAT.format(new Object[] {tableName});
    String count = null;

    try {
      count = DatabaseUtils.stringForQuery(mDB, sqlString, null);
    } catch (Exception e) {
      trackSqlException("getRowCount_stringForQuery_" + tableName);
    }
    // A failed query counts as 0 rows; a non-numeric result would throw from parseInt.
    return count != null ? Integer.parseInt(count) : 0;
  }

  @Override
  public void close() {
    if (mDB != null) {
      try {
        mDB.close();
      } catch (Exception e) {
        trackSqlException("close");
      }
    }
  }

  /**
   * Only the label is reported, not the exception; analyticsReporter must be non-null or this call
   * throws.
   */
  private void trackSqlException(String methodName) {
    analyticsReporter.recordError("SqlException", methodName);
  }

  @Override
  protected String getDBPath() {
    return mDBPath;
  }
}
