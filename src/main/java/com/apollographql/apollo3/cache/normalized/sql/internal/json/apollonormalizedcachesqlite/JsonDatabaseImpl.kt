/*
 * Points the shared expect declarations for JsonDatabase at the generated JsonDatabaseImpl, so
 * common code gets its SQLDelight schema and builds instances over a given driver.
 */
package com.apollographql.apollo3.cache.normalized.sql.internal.json.apollonormalizedcachesqlite

import com.apollographql.apollo3.cache.normalized.sql.internal.json.JsonDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

public actual val KClass<JsonDatabase>.schema: SqlDriver.Schema
  get() = JsonDatabaseImpl.Schema

public actual fun KClass<JsonDatabase>.newInstance(driver: SqlDriver): JsonDatabase = JsonDatabaseImpl(driver)
