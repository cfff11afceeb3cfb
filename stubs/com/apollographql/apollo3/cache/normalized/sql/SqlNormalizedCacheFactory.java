// Stand-in for the Android flavour of com.apollographql.apollo3:apollo-normalized-cache-sqlite-android:3.8.5 (not served): SqlNormalizedCacheFactory(Context, name) over the -jvm artifact's cache with sqldelight's AndroidSqliteDriver.
package com.apollographql.apollo3.cache.normalized.sql;

import android.content.Context;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory;
import com.apollographql.apollo3.cache.normalized.sql.internal.FactoryHelpersKt;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;

public final class SqlNormalizedCacheFactory extends NormalizedCacheFactory {
    private final SqlDriver driver;

    public SqlNormalizedCacheFactory(SqlDriver driver) {
        this.driver = driver;
    }

    /** A null name gives an in-memory database, as on Android. */
    public SqlNormalizedCacheFactory(Context context, String name) {
        this(new AndroidSqliteDriver(FactoryHelpersKt.getSchema(), context.getApplicationContext(), name, new FrameworkSQLiteOpenHelperFactory()));
    }

    @Override
    public SqlNormalizedCache create() {
        return new SqlNormalizedCache(FactoryHelpersKt.createRecordDatabase(driver));
    }
}
