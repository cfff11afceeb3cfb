/*
 * Hands out whatever GrokDatabase.getInstance() returns, on every call.
 */
package app.di

import com.amazon.kindle.database.GrokDatabase

class GrokDatabaseProvider {

    fun provideDatabase(): GrokDatabase = GrokDatabase.getInstance()

}
