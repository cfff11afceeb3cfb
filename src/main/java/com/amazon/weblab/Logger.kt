/*
 * Process-wide logger singleton that filters messages by a minimum level before passing them to
 * android.util.Log. initialize must run before getInstance, which otherwise throws; later
 * initialize calls keep the first level until reset clears the instance. logs maps parallel lists
 * of numeric level strings and messages onto the same filter.
 */
package com.amazon.weblab

/**
 * Additional Logger class to configure the application level logger.
 */
@Suppress("TooManyFunctions")
internal class Logger private constructor(private val minLevel: AmazonWeblabLogLevel) {
    companion object {
        @Volatile
        private var instance: Logger? = null

        @JvmStatic
        fun getInstance(): Logger {
            return instance
                ?: throw IllegalStateException("Logger must be initialized first using initialize() method")
        }

        @JvmStatic
        fun initialize(logLevel: AmazonWeblabLogLevel) {
            // Double-checked locking with the volatile field keeps concurrent callers from
            // creating two loggers.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Logger(logLevel)
                    }
                }
            }
        }

        @JvmStatic
        fun reset() {
            synchronized(this) {
                instance = null
            }
        }
    }

    fun debug(tag: String, msg: String) = log(AmazonWeblabLogLevel.DEBUG, tag, msg)

    fun error(tag: String, msg: String) = log(AmazonWeblabLogLevel.ERROR, tag, msg)

    /**
     * Unlike the other logging methods, this one skips the minLevel filter.
     */
    fun error(tag: String, msg: String, exception: Exception) {
        android.util.Log.e(tag, msg, exception)
    }

    fun info(tag: String, msg: String) = log(AmazonWeblabLogLevel.INFO, tag, msg)

    fun warn(tag: String, msg: String) = log(AmazonWeblabLogLevel.WARN, tag, msg)

    fun logs(levels: List<String>, messages: List<String>) {
        // Mismatched lengths log one error and drop all messages.
        if (levels.size != messages.size) {
            log(AmazonWeblabLogLevel.ERROR, "AmazonMobileRaltetraLogger", "Invalid log levels and messages size")
            return
        }

        levels.indices.forEach { i ->
            if (i >= messages.size) {
                log(AmazonWeblabLogLevel.ERROR, "AmazonMobileRaltetraLogger", "Invalid log levels and messages size")
                return
            }

            // For example, levels ["0", "9"] log as ERROR and INFO; any unknown string falls back
            // to INFO.
            val level = when (levels[i]) {
                "0" -> AmazonWeblabLogLevel.ERROR
                "1" -> AmazonWeblabLogLevel.WARN
                "2" -> AmazonWeblabLogLevel.INFO
                "3" -> AmazonWeblabLogLevel.DEBUG
                "4" -> AmazonWeblabLogLevel.TRACE
                else -> AmazonWeblabLogLevel.INFO
            }
            log(level, "AmazonMobileRaltetraLogger", messages[i])
        }
    }

    private fun log(level: AmazonWeblabLogLevel, tag: String, msg: String) {
        // Enum comparison uses declaration order; only ERROR, INFO and WARN reach Log, so DEBUG
        // and TRACE are never printed even when they pass this check.
        if (level <= minLevel) {
            when (level) {
                AmazonWeblabLogLevel.ERROR -> android.util.Log.e(tag, msg)
                AmazonWeblabLogLevel.INFO -> android.util.Log.i(tag, msg)
                AmazonWeblabLogLevel.WARN -> android.util.Log.w(tag, msg)
                else -> {}
            }
        }
    }
}
