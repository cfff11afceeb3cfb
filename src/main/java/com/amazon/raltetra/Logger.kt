package com.amazon.raltetra

/**
 * Additional Logger class to configure the application level logger.
 */
@Suppress("TooManyFunctions")
internal class Logger private constructor(private val minLevel: AmazonRaltetraLogLevel) {
    companion object {
        @Volatile
        private var instance: Logger? = null

        @JvmStatic
        fun getInstance(): Logger {
            // Throws until initialize has been called, and again after reset.
            return instance
                ?: throw IllegalStateException("Logger must be initialized first using initialize() method")
        }

        @JvmStatic
        fun initialize(logLevel: AmazonRaltetraLogLevel) {
            // Only the first call sets the level. Later calls with another level are ignored until
            // reset.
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

    fun debug(tag: String, msg: String) = log(AmazonRaltetraLogLevel.DEBUG, tag, msg)

    fun error(tag: String, msg: String) = log(AmazonRaltetraLogLevel.ERROR, tag, msg)

    /**
     * Always logs, whatever the configured minimum level.
     */
    fun error(tag: String, msg: String, exception: Exception) {
        android.util.Log.e(tag, msg, exception)
    }

    fun info(tag: String, msg: String) = log(AmazonRaltetraLogLevel.INFO, tag, msg)

    fun warn(tag: String, msg: String) = log(AmazonRaltetraLogLevel.WARN, tag, msg)

    fun logs(levels: List<String>, messages: List<String>) {
        if (levels.size != messages.size) {
            log(AmazonRaltetraLogLevel.ERROR, "AmazonMobileRaltetraLogger", "Invalid log levels and messages size")
            return
        }

        levels.indices.forEach { i ->
            if (i >= messages.size) {
                log(AmazonRaltetraLogLevel.ERROR, "AmazonMobileRaltetraLogger", "Invalid log levels and messages size")
                return
            }

            // Any string outside "0" to "4" is logged at INFO.
            val level = when (levels[i]) {
                "0" -> AmazonRaltetraLogLevel.ERROR
                "1" -> AmazonRaltetraLogLevel.WARN
                "2" -> AmazonRaltetraLogLevel.INFO
                "3" -> AmazonRaltetraLogLevel.DEBUG
                "4" -> AmazonRaltetraLogLevel.TRACE
                else -> AmazonRaltetraLogLevel.INFO
            }
            log(level, "AmazonMobileRaltetraLogger", messages[i])
        }
    }

    private fun log(level: AmazonRaltetraLogLevel, tag: String, msg: String) {
        // Passes levels at or above minLevel in severity. With INFO, ERROR, WARN and INFO pass.
        if (level <= minLevel) {
            // DEBUG and TRACE can pass the check but are never written.
            when (level) {
                AmazonRaltetraLogLevel.ERROR -> android.util.Log.e(tag, msg)
                AmazonRaltetraLogLevel.INFO -> android.util.Log.i(tag, msg)
                AmazonRaltetraLogLevel.WARN -> android.util.Log.w(tag, msg)
                else -> {}
            }
        }
    }
}
