/*
 * Builds the Android SQLite driver for Apollo's normalized cache from the app context held by
 * ApolloInitializer.
 */
package com.apollographql.apollo3.cache.normalized.sql.internal

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.apollographql.apollo3.cache.normalized.sql.ApolloInitializer
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

internal fun createDriver(name: String?, baseDir: String?, schema: SqlDriver.Schema): SqlDriver {
  // A non-null baseDir throws IllegalStateException, because the driver receives only the name.
  check(baseDir == null) {
    "Apollo: Android SqlNormalizedCacheFactory doesn't support 'baseDir'"
  }

  return AndroidSqliteDriver(schema, ApolloInitializer.appContext, name, FrameworkSQLiteOpenHelperFactory())
}

/**
 * No-op here, since the schema is handed to AndroidSqliteDriver instead.
 */
internal fun maybeCreateOrMigrateSchema(driver: SqlDriver, schema: SqlDriver.Schema) {
  // Do nothing.
}
