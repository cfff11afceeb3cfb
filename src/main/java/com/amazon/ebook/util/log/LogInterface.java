package com.amazon.ebook.util.log;

/**
 * Receiver of log messages.
 */
public interface LogInterface {

    /** verbose detail */
    public static final int VERBOSE = 2;
    /** debugging detail */
    public static final int DEBUG = 3;
    /** information messages */
    public static final int INFO = 4;
    /** potential or recoverable errors */
    public static final int WARN = 5;
    /** errors */
    public static final int ERROR = 6;
    /** major problems */
    public static final int CRITICAL = 9;

    /**
     * Handle log message
     *
     * @param level log level to use (should match interface options)
     * @param tag identification of module
     * @param msg log message (terse and parsable)
     * @param thr exception for log
     */
    public void log(int level, String tag, String msg, Throwable thr);

}
