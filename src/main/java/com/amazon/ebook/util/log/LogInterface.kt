package com.amazon.ebook.util.log

/**
 * Interface that handles logging
 */
interface LogInterface {
    /**
     * Higher values mean more severe levels; 7 and 8 are unused, so CRITICAL sits apart from
     * ERROR.
     */
    companion object {
        const val VERBOSE = 2
        const val DEBUG = 3
        const val INFO = 4
        const val WARN = 5
        const val ERROR = 6
        const val CRITICAL = 9
    }

    /**
     * Log message to appropriate destination based on log level
     *
     * @param logLevel Log level used by the calling method to indicate
     * level of logging that should be applied to the request.
     * @param tag Tag of the log message
     * @param message Message body
     * @param throwable Throwable exception
     */
    fun log(logLevel: Int, tag: String?, message: String?, throwable: Throwable?)
}
