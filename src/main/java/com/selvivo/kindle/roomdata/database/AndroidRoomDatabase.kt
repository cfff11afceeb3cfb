/*
 * Declares a Room database over one entity table at schema version 3, and keeps one lazily built
 * shared instance in the companion. getDatabase builds it under a lock on first use. closeDatabase
 * closes it and clears the slot, so a later getDatabase builds a new one.
 */
package com.selvivo.kindle.roomdata.database

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.DatabaseDao as AndroidRoomDao
import entity.AndroidRoomEntity
import logging.Logger

@Database(entities = [AndroidRoomEntity::class], version = 3)
@StabilityInferred(parameters = 1)
abstract class AndroidRoomDatabase : RoomDatabase() {
    abstract fun dao(): AndroidRoomDao?

    companion object {
        // Volatile because closeDatabase writes this outside the lock, and other threads must see
        // that write.
        @Volatile
        private var instance: AndroidRoomDatabase? = null

        private val logger = Logger("AndroidRoomDatabase")

        @JvmStatic
        fun closeDatabase() {
            instance?.let { database ->
                try {
                    database.close()
                } catch (e: Throwable) {
                    logger.e("AndroidRoomDatabase failed to close ${e.message}")
                } finally {
                    // Cleared even when close throws, so a broken instance is never handed out
                    // again.
                    instance = null
                }
            }
        }

        @JvmStatic
        fun getDatabase(context: Context): AndroidRoomDatabase? {
            return synchronized(this) {
                if (instance == null) {
                    try {
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            AndroidRoomDatabase::class.java,
                            "android_room_database",
                        ).build()
                    } catch (e: Exception) {
                        // The instance stays null, so this call returns null and the next call
                        // retries the build.
                        logger.e("Error instantiating AndroidRoomDatabase: ${e.message}")
                    }
                }
                instance
            }
        }
    }
}
