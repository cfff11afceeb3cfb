package com.selvivo.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import com.amazon.kindle.database.GrokDatabase;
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

    // The database file lives in the app's files directory as baseDBName plus ".db".
    mDBPath = context.getFilesDir() + "/" + baseDBName + ".db";

    try {
      mDB = SQLiteDatabase.openOrCreateDatabase(mDBPath, null);

      if (mDB == null) {
        throw new RuntimeException("Could not open the SQLite DB");
      }
    } catch (Exception e) {
      trackSqlException("constructor");
    }
  }

  /**
   * Instance setup happens at most once until closeInstance is called. A second call throws before
   * anything else is built.
   */
  public static void initInstance(
      Context context, String baseDBName, AnalyticsReporter analyticsReporter) {
    if (instance != null) {
      throw new RuntimeException("AndroidGrokDatabase is already initialized!");
    }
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
        instance = null;
      }
    }
  }

  /** The table of the records the parent stores: one JSON record per cache key. */
  @Override
  public void initialize() throws Throwable {
    executeStatement("CREATE TABLE IF NOT EXISTS Record (record_key TEXT PRIMARY KEY, record TEXT NOT NULL)");
  }

  @Override
  protected String readRecord(String key) {
    try {
      return DatabaseUtils.stringForQuery(mDB, "SELECT record FROM Record WHERE record_key = ?", new String[] {key});
    } catch (SQLiteDoneException e) {
      return null;
    } catch (Exception e) {
      trackSqlException("readRecord");
      return null;
    }
  }

  @Override
  protected void writeRecord(String key, String record) {
    ContentValues values = new ContentValues();
    values.put("record_key", key);
    values.put("record", record);
    try {
      mDB.insertWithOnConflict("Record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    } catch (Exception e) {
      trackSqlException("writeRecord");
    }
  }

  @Override
  protected void deleteRecord(String key) {
    try {
      mDB.delete("Record", "record_key = ?", new String[] {key});
    } catch (Exception e) {
      trackSqlException("deleteRecord");
    }
  }

  @Override
  protected List<String> readKeys() {
    List<String> keys = new ArrayList<>();
    try (Cursor c = mDB.rawQuery("SELECT record_key FROM Record", null)) {
      while (c.moveToNext()) {
        keys.add(c.getString(0));
      }
    } catch (Exception e) {
      trackSqlException("readKeys");
    }
    return keys;
  }

  @Override
  protected void deleteAllRecords() {
    try {
      mDB.delete("Record", null, null);
    } catch (Exception e) {
      trackSqlException("deleteAllRecords");
    }
  }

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
        // CREATE statements have no row count, so they go through execute and report 0 rows
        // changed.
        if (sql.startsWith("CREATE")) {
          stmt.execute();
        } else {
          rowsChanged = stmt.executeUpdateDelete();
        }
      } catch (Exception e) {
        trackSqlException("executeStatement_compileStatement");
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

  protected void executeStatements(List statements) throws Throwable {
    try {
      mDB.beginTransaction();
    } catch (Exception e) {
      trackSqlException("executeStatements_beginTransaction");
    }
    try {
      // Every statement runs in one transaction. An execSQL failure propagates before
      // setTransactionSuccessful, so the whole batch rolls back.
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

  protected void drop() throws Throwable {
    try {
      mDB.beginTransaction();
    } catch (Exception e) {
      trackSqlException("drop_beginTransaction");
    }
    Cursor c = null;
    try {
      try {
        c = mDB.rawQuery("SELECT * FROM sqlite_master WHERE type = ?", new String[] {"table"});
      } catch (Exception e) {
        trackSqlException("drop_rawQuery");
      }
      // Column 2 of sqlite_master is the table name. Rows are deleted, but the tables themselves
      // stay in place.
      if (c != null && c.moveToFirst()) {
        do {
          try {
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

  protected void validateVersion() throws Throwable {
    String stmt = "SELECT metadata_value FROM Metadata WHERE metadata_key ='db_version'";
    String curVersion = null;
    try {
      curVersion = DatabaseUtils.stringForQuery(mDB, stmt, null);
    } catch (Exception e) {
      trackSqlException("validateVersion_stringForQuery");
    }
    // A missing version row leaves the database as it is. Any other version than "v1.3" wipes the
    // rows and then runs initialize again.
    if (curVersion != null && !"v1.3".equals(curVersion)) {
      drop();
      initialize();
    }
  }

  protected int getRowCount(String tableName) throws Throwable {
    String count = null;

    try {
      count = Long.toString(DatabaseUtils.queryNumEntries(mDB, tableName));
    } catch (Exception e) {
      trackSqlException("getRowCount_stringForQuery_" + tableName);
    }
    // If the count query fails, 0 is reported. A non-numeric result makes parseInt throw.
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

  private void trackSqlException(String methodName) {
    analyticsReporter.recordError("SqlException", methodName);
  }

  protected String getDBPath() {
    return mDBPath;
  }
}
