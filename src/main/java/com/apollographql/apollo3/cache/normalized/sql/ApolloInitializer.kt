package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context
import androidx.startup.Initializer

/**
 * Captures the application context at startup using the App Startup library
 */
class ApolloInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    // Reading appContext before this runs throws UninitializedPropertyAccessException, because the
    // property is lateinit.
    ApolloInitializer.appContext = context
  }

  override fun dependencies() = mutableListOf<Class<out Initializer<Unit>>>()

  companion object {
    lateinit var appContext: Context
  }
}
