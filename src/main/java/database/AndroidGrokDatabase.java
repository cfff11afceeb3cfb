/*
 * Backs GrokDatabase with an Android SQLite file and keeps one shared instance in
 * GrokDatabase.instance. initialize must run once before use; it opens or creates the file and
 * calls createTables, and closeInstance closes the instance and clears it. Most operations run in
 * a transaction, and each failing step is logged to analytics under a step label and skipped
 * rather than thrown. validateVersion empties all tables and recreates them when the stored
 * version differs; evictRows deletes the least recently accessed rows and then removes the assets
 * of evicted resources.
 */
package database;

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
  /**
   * Stays null when opening fails in the constructor; close checks for that case.
   */
  private SQLiteDatabase database;
  private AnalyticsReporter analytics;
  private String path;

  /**
   * The argument is a step label such as "close", or a resource key triple, not SQL text.
   */
  private void logError(String sql) {
    analytics.logEvent("SqlException", sql);
  }

  /**
   * The finally clears the shared instance even when close throws, so initialize can run again
   * afterwards.
   */
  public static void closeInstance() {
    if (GrokDatabase.instance != null) {
      try {
        GrokDatabase.instance.close();
      } catch (Throwable e) {
        throw new RuntimeException("AndroidGrokDatabase failed to close", e);
      } finally {
        GrokDatabase.instance = null;
      }
    }
  }

  /**
   * The instance is stored before createTables runs, so it stays set if that call fails, and a
   * retry needs closeInstance first.
   */
  public static void initialize(Context context, String name, AnalyticsReporter analyticsReporter) {
    if (GrokDatabase.instance == null) {
      GrokDatabase androidGrokDatabase = new AndroidGrokDatabase(context, name, analyticsReporter);
      GrokDatabase.instance = androidGrokDatabase;
      try {
        androidGrokDatabase.createTables();
      } catch (Throwable e) {
        throw new RuntimeException("AndroidGrokDatabase failed to initialize", e);
      }
    } else {
      throw new RuntimeException("AndroidGrokDatabase is already initialized!");
    }
  }

  private AndroidGrokDatabase(Context context, String name, AnalyticsReporter analyticsReporter) {
    this.analytics = analyticsReporter;
    // For name "grok" the path is the app files directory plus "/grok.db".
    this.path = context.getFilesDir() + "/" + name + ".db";

    try {
      this.database = SQLiteDatabase.openOrCreateDatabase(this.path, null);
      if (this.database == null) {
        throw new RuntimeException("Could not open the SQLite DB");
      }
    } catch (Exception e) {
      // Every open failure, including the null result above, is only logged here, so construction
      // succeeds with database possibly null.
      logError("constructor");
    }
  }

  @Override
  protected void validateVersion() {
    String version;
    try {
      version = DatabaseUtils.stringForQuery(this.database, "SELECT metadata_value FROM Metadata WHERE metadata_key ='db_version'", null);
    } catch (Exception e) {
      logError("validateVersion_stringForQuery");
      version = null;
    }
    // A null version, from a failed query, leaves the tables alone; "v1.3" also keeps them, while
    // "v1.2" empties every table and calls createTables.
    if (version != null && !"v1.3".equals(version)) {
      dropAllTables();
      createTables();
    }
  }

  protected void dropAllTables() {
    try {
      this.database.beginTransaction();
    } catch (Exception e) {
      logError("drop_beginTransaction");
    }
    Cursor cursor = null;
    try {
      // Empties every table listed in sqlite_master; column 2 is tbl_name.
      String query = GrokDatabase.SELECT_FORMAT.format(new Object[]{"*", "sqlite_master", GrokDatabase.EQUALS_FORMAT.format(new Object[]{"type", "table"})});
      try {
        cursor = this.database.rawQuery(query, null);
      } catch (Exception e) {
        logError("drop_rawQuery");
      }
      // When the query failed the cursor is null, no table is emptied, and the transaction is
      // still marked successful.
      if (cursor != null && cursor.moveToFirst()) {
        do {
          try {
            // A failed delete is logged and the loop moves on to the next table.
            this.database.delete(cursor.getString(2), null, null);
          } catch (Exception e) {
            logError("drop_delete");
          }
        } while (cursor.moveToNext());
      }
      try {
        this.database.setTransactionSuccessful();
      } catch (Exception e) {
        logError("drop_setTransactionSuccessful");
      }
    } finally {
      try {
        this.database.endTransaction();
      } catch (Exception e) {
        logError("drop_endTransaction");
      }
      // The cursor is closed only after the transaction has ended.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public void close() {
    SQLiteDatabase sqliteDatabase = this.database;
    if (sqliteDatabase != null) {
      try {
        sqliteDatabase.close();
      } catch (Exception e) {
        logError("close");
      }
    }
  }

  @Override
  protected int evictRows(String table, int count) {
    String threshold;
    // The format receives the column, the table and count minus one; for count 10 the last
    // argument is "9".
    String thresholdQuery = GrokDatabase.EVICTION_THRESHOLD_FORMAT.format(new Object[]{"last_access_time", table, "last_access_time", Integer.toString(count - 1)});
    int deleted = 0;
    try {
      this.database.beginTransaction();
    } catch (Exception e) {
      logError("evictRows_beginTransaction");
    }
    Cursor cursor = null;
    List<String> assetLocations = new ArrayList<>();
    try {
      try {
        threshold = DatabaseUtils.stringForQuery(this.database, thresholdQuery, null);
      } catch (Exception e) {
        logError("evictRows_stringForQuery");
        threshold = null;
      }
      // With no threshold the method returns 0 at once; the finally still ends the transaction,
      // which was never marked successful.
      if (threshold == null || threshold.isEmpty()) {
        return 0;
      }
      String where = GrokDatabase.EVICTION_WHERE_FORMAT.format(new Object[]{"last_access_time", threshold});
      // Asset locations of evicted resources are collected before their rows are deleted.
      if ("Resource".equals(table)) {
        try {
          cursor = this.database.rawQuery(GrokDatabase.SELECT_FORMAT.format(new String[]{"asset_location", table, where}), null);
          if (cursor.moveToFirst()) {
            do {
              assetLocations.add(cursor.getString(0));
            } while (cursor.moveToNext());
          }
        } catch (Exception e) {
          // Locations collected before the failure are still passed to removeAsset after the
          // transaction.
          logError("evictRows_assetURLs_rawQuery");
        }
      }
      try {
        // This count is the return value; it stays 0 when the delete fails.
        deleted = this.database.delete(table, where, null);
      } catch (Exception e) {
        logError("evictRows_delete");
      }
      try {
        this.database.setTransactionSuccessful();
      } catch (Exception e) {
        logError("evictRows_setTransactionSuccessful");
      }
    } finally {
      try {
        this.database.endTransaction();
      } catch (Exception e) {
        logError("evictRows_endTransaction");
      }
    }
    // Assets are removed only after the transaction has ended, and the cursor is closed after that
    // loop.
    try {
      for (String assetLocation : assetLocations) {
        removeAsset(assetLocation);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return deleted;
  }

  @Override
  protected int executeStatement(String sql) {
    try {
      this.database.beginTransaction();
    } catch (Exception e) {
      logError("executeStatement_beginTransaction");
    }
    int changed = 0;
    try {
      try {
        SQLiteStatement statement = this.database.compileStatement(sql);
        try {
          if (sql.startsWith("CREATE")) {
            statement.execute();
          } else {
            changed = statement.executeUpdateDelete();
          }
        } finally {
          statement.close();
        }
      } catch (Exception e) {
        logError("executeStatement_compileStatement");
        // Rethrowing skips setTransactionSuccessful, so endTransaction in the finally rolls the
        // statement back.
        throw e;
      }
      try {
        this.database.setTransactionSuccessful();
      } catch (Exception e) {
        logError("executeStatement_setTransactionSuccessful");
      }
    } finally {
      try {
        this.database.endTransaction();
      } catch (Exception e) {
        logError("executeStatement_endTransaction");
      }
    }
    return changed;
  }

  @Override
  protected void executeStatements(List list) {
    try {
      this.database.beginTransaction();
    } catch (Exception e) {
      logError("executeStatements_beginTransaction");
    }
    try {
      for (Object statement : list) {
        this.database.execSQL((String) statement);
      }
      try {
        this.database.setTransactionSuccessful();
      } catch (Exception e) {
        logError("executeStatements_setTransactionSuccessful");
      }
    } finally {
      try {
        this.database.endTransaction();
      } catch (Exception e) {
        logError("executeStatements_endTransaction");
      }
    }
  }

  @Override
  protected String getPath() {
    return this.path;
  }

  @Override
  public GrokResource getResource(String key, String scope, String qualifier, Integer version) {
    String query = buildResourceQuery(key, scope, qualifier);
    Cursor cursor = null;
    try {
      try {
        // A null query leaves the cursor null, which yields null below.
        if (query != null) {
          try {
            cursor = this.database.rawQuery(query, null);
          } catch (Exception e) {
            logError("getResource:" + key + ":" + scope + ":" + qualifier);
          }
        }
        if (cursor == null || !cursor.moveToFirst()) {
          return null;
        }
        // Only with a scope is the key rebuilt from key, scope, qualifier and version; version is
        // not used otherwise.
        if (scope != null) {
          key = GrokResourceUtils.buildResourceKey(key, scope, qualifier, version);
        }
        // createResource must read the row here, because the finally closes the cursor as soon as
        // this returns.
        return GrokResourceUtils.createResource(key, new CursorRecord(cursor));
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    } catch (GrokResourceException e) {
        return null;
    }
  }

  @Override
  protected int getRowCount(String table) {
    String query = GrokDatabase.ROW_COUNT_FORMAT.format(new Object[]{table});
    String count = null;
    try {
      count = DatabaseUtils.stringForQuery(this.database, query, null);
    } catch (Exception e) {
      logError("getRowCount_stringForQuery_" + table);
    }
    // A failed query counts as 0 rows.
    return count != null ? Integer.parseInt(count) : 0;
  }
}
