package com.amazon.weblab.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Wall-clock time, so it can jump when the device clock changes; not suited to measuring
 * intervals.
 */
internal fun getCurrentTimeMillis(): Long {
    return System.currentTimeMillis()
}

fun getDebugFromBuildConfig(): Boolean {
    return false
}

/**
 * The block never runs while getDebugFromBuildConfig returns false, so nothing placed here reaches
 * a release path.
 */
fun debugOnly(block: () -> Unit) {
    if (getDebugFromBuildConfig()) {
        block()
    }
}

/**
 * Heap bytes in use by this JVM right now, not native memory; the value moves with garbage
 * collection.
 */
fun getAppMemoryUsage(): Long {
    val runtime = Runtime.getRuntime()
    return runtime.totalMemory() - runtime.freeMemory()
}

// Get the trigger folder path
fun getTriggerFolderPath(): String {
    return File(getClientDirectory("NetworkDelegate"), "raltetra/triggers").absolutePath
}

// Get the test folder path
fun getTestFolderPath(): String {
    return File(getClientDirectory("NetworkDelegate"), "raltetra/test").absolutePath
}

/**
 * Ignores identifier for the path: every caller gets the same weblab_client directory, and the
 * name only appears in the log.
 */
fun getClientDirectory(identifier: String, context: Context? = null): String {
    // Get the context to use
    val ctx = context ?: ContextHolder.getContext()

    // Always use the app's files directory in the weblab_client subdirectory
    val weblabDir = File(ctx.filesDir, "raltetra_client")

    // Ensure the directory exists
    if (!weblabDir.exists()) {
        // mkdirs reports failure by returning false rather than throwing, so a failed create still
        // returns the absolute path below.
        try {
            weblabDir.mkdirs()
        } catch (e: java.io.IOException) {
            // Log the error and fall back to the current directory
            Log.e("GenUtils", "Failed to create client directory for $identifier", e)
            return "./"
        }
    }

    return weblabDir.absolutePath
}

/**
 * Reusable function to create a copy of the entire database file structure in the test folder.
 *
 * This copies the main .db file and any associated WAL/SHM files.
 */
fun createDatabaseCopy(dbName: String = "triggers"): String? {
    // The WAL and SHM siblings are copied with the main file because recent writes may still sit
    // in the WAL; copying only the .db could miss rows.
    val sourceDir = File(getTriggerFolderPath())
    val testDir = File(getTestFolderPath())
    val baseFileNames = listOf("$dbName.db", "$dbName.db-shm", "$dbName.db-wal")

    try {
        // Ensure test directory exists
        if (!testDir.exists() && !testDir.mkdirs()) {
            Log.e("GenUtils", "Failed to create test directory")
            return null
        }

        // Check if source database files exist
        val existingFiles = baseFileNames.mapNotNull { fileName ->
            val sourceFile = File(sourceDir, fileName)
            if (sourceFile.exists()) sourceFile else null
        }

        // Same message as the next check on purpose: either nothing exists or only side files
        // exist, and both mean no usable main file.
        if (existingFiles.isEmpty()) {
            Log.e("GenUtils", "Main database file not found")
            return null
        }

        // Ensure the main database file exists
        if (!existingFiles.any { it.name.endsWith(".db") }) {
            Log.e("GenUtils", "Main database file not found")
            return null
        }

        // Delete any existing copy files
        for (fileName in baseFileNames) {
            val targetFile = File(testDir, fileName)
            if (targetFile.exists()) {
                targetFile.delete()
            }
        }

        // Copy all database files to the test directory
        for (sourceFile in existingFiles) {
            val targetFile = File(testDir, sourceFile.name)
            sourceFile.inputStream().use { input ->
                targetFile.outputStream().use { output ->
                    input.channel.transferTo(0, input.channel.size(), output.channel)
                }
            }
            Log.d("GenUtils", "Copied ${sourceFile.name} to ${targetFile.absolutePath}")
        }

        // Return the path to the main database file
        val mainDbFile = File(testDir, "$dbName.db")
        // An empty main file counts as a failed copy, so callers get null instead of a path to an
        // unusable database.
        if (!mainDbFile.exists() || mainDbFile.length() == 0L) {
            Log.e("GenUtils", "Database copy verification failed")
            return null
        }

        return mainDbFile.absolutePath
    } catch (e: Exception) {
        Log.e("GenUtils", "Error copying database files", e)
        // Try to clean up any partial copies
        for (fileName in baseFileNames) {
            val targetFile = File(testDir, fileName)
            if (targetFile.exists()) {
                targetFile.delete()
            }
        }
        return null
    }
}

/**
 * Execute a SQL command on a SQLite database file.
 *
 * @param databasePath Path to the SQLite database file
 * @param command SQL command to execute
 * @return The result of the command as an integer, or null if an error occurred
 */
fun executeSQLiteCommand(databasePath: String, command: String): Int? {
    // Returns 0 when the query yields no rows and null on any error, so callers can tell "nothing"
    // from "failed".
    var db: SQLiteDatabase? = null
    return try {
        // Open database read-only and without localized collators
        db = SQLiteDatabase.openDatabase(
            databasePath,
            null,
            SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS
        )

        // Execute the query and get the result
        db.rawQuery(command, null).use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else {
                0
            }
        }
    } catch (e: Exception) {
        Log.e("GenUtils", "Error executing SQLite command: ${e.message}")
        null
    } finally {
        try {
            db?.close()
        } catch (e: Exception) {
            Log.e("GenUtils", "Error closing database: ${e.message}")
        }
    }
}

/**
 * -1 signals a missing, unreadable or failing database; 0 is a real empty table.
 */
fun getTriggerCount(): Int {

    val dbFile = File(getTriggerFolderPath(), "triggers.db")

    if (!dbFile.exists() || !dbFile.canRead()) {
        Log.e("GenUtils", "Database file does not exist or is not readable")
        return -1
    }

    val result = executeSQLiteCommand(dbFile.absolutePath, "SELECT COUNT(*) FROM triggers;")
    return result ?: -1
}

/**
 * Get the count of triggers from a temporary copy of the database.
 *
 * This function creates a copy of the database files and then uses executeSQLiteCommand
 * to count the triggers in the copy.
 */
fun getTriggerCountFromCopy(): Int {
    // Log the thread this method is called from
    val threadId = Thread.currentThread().id
    val threadName = Thread.currentThread().name

    Log.d("GenUtils", "getTriggerCountFromCopy called from thread: $threadName ($threadId)")

    // Counts from a copy so the query does not open the live files another connection may be
    // writing.
    val dbPath = createDatabaseCopy()
    if (dbPath == null) return -1

    val result = executeSQLiteCommand(dbPath, "SELECT COUNT(*) FROM triggers;")
    return result ?: -1
}

/**
 * Returns true if a network outage should be simulated.
 *
 * This checks for the existence of a file marker at:
 * {clientDirectory}/weblab/test/fail_network_call.flag
 *
 * @return true if a network outage is happening, false otherwise
 */
fun networkOutageHappening(): Boolean {
    // Existence of this marker alone is the switch; its contents are never read.
    val markerFile = File(getClientDirectory("NetworkDelegate"), "raltetra/test/fail_network_call.flag")
    Log.d("NetworkDelegate", "File $markerFile exists: ${markerFile.exists()}")
    return markerFile.exists()
}
