// Stand-in for the Android flavour of Apollo Kotlin 3's SqlNormalizedCacheFactory (apollo-normalized-cache-sqlite-android is not served; the served -jvm jar has no (Context, name) constructor): the jvm jar's SQL cache over an Android SQLite driver.
package com.apollographql.apollo3.cache.normalized.sql;

import android.content.Context;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.apollographql.apollo3.cache.normalized.api.NormalizedCache;
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory;
import com.apollographql.apollo3.cache.normalized.sql.internal.JsonRecordDatabase;
import com.apollographql.apollo3.cache.normalized.sql.internal.json.JsonDatabase;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;

public final class SqlNormalizedCacheFactory extends NormalizedCacheFactory {
    private final SqlDriver driver;

    /** A database file of that name in the app's storage; a null name keeps the cache in memory. */
    public SqlNormalizedCacheFactory(Context context, String name) {
        this(new AndroidSqliteDriver(JsonDatabase.Companion.getSchema(), context.getApplicationContext() != null
                ? context.getApplicationContext() : context, name, new FrameworkSQLiteOpenHelperFactory()));
    }

    public SqlNormalizedCacheFactory(SqlDriver driver) {
        this.driver = driver;
    }

    @Override
    public NormalizedCache create() {
        return new SqlNormalizedCache(new JsonRecordDatabase(JsonDatabase.Companion.invoke(driver).getJsonQueries()));
    }
}
