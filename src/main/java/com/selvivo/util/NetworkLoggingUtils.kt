/*
 * Writes request data on an IO coroutine to a timestamped text file in the app's private logs
 * directory. Before each write it deletes the oldest files so the directory stays near
 * MAX_LOGGED_REQUESTS. Each file name is the sanitized method name plus the current time in
 * milliseconds. Files are ranked by their last-modified time.
 */
package com.selvivo.util

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.sql.Timestamp

/**
 * Turns slashes into dots and drops '[', ']', '|' and spaces, so "api/get[1]" becomes "api.get1".
 */
private fun sanitizeFileName(name: String): String {
    var name = name
    name = name.replace("/", ".")
    name = name.replace("[\\[|\\]]".toRegex(), " ")
    name = name.replace(" ".toRegex(), "")
    return name
}

// Writing request logs to disk is switched off
fun writeToFile(methodName: String, data: String?, context: Context) {
    if (false) {
        CoroutineScope(Dispatchers.IO).launch {
            val timestamp = Timestamp(System.currentTimeMillis())
            val logDirectory = context.getDir("logs", Context.MODE_PRIVATE)
            // Pruning runs before the new file is created, so with 301 existing files one is
            // deleted and the write leaves 301.
            purgeOldLogs(logDirectory)
            val logFile = File(
                logDirectory, sanitizeFileName(methodName) + "-" + timestamp.time + ".txt")
            try {
                OutputStreamWriter(FileOutputStream(logFile), StandardCharsets.UTF_8).use { writer -> writer.write(data) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}


private fun purgeOldLogs(logDirectory: File) {
    val logFiles = logDirectory.listFiles()

    if (logFiles != null && logFiles.size > MAX_LOGGED_REQUESTS) {
        clearOldestLogFiles(logFiles)
    }
}

private fun clearOldestLogFiles(logFiles: Array<File>) {
    // Keep last X log files
    val diff = logFiles.size - MAX_LOGGED_REQUESTS

    // Make sure we still have files to delete
    if (diff < 1) {
        return
    }
    val oldestFiles = logFiles.toList().sortedWith(getComparator(mutableMapOf())).take(diff)
    val deletedFiles = oldestFiles.map { it.delete() }
}

/**
 * Caching lastModified reads each file's timestamp once and keeps comparisons consistent during
 * the sort; ascending order puts the oldest files first.
 */
@SuppressLint("ObsoleteSdkInt")
private fun getComparator(lastModifiedCache: MutableMap<File, Long>): Comparator<File> =
    Comparator { f1, f2 ->
        compareValues(lastModifiedCache.computeIfAbsent(f1) { f -> f.lastModified() },
            lastModifiedCache.computeIfAbsent(f2) { f -> f.lastModified() })
    }

private const val MAX_LOGGED_REQUESTS = 300
