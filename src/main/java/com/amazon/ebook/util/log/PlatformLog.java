/*
 * Gives callers leveled logging methods through one shared PlatformLog object, which getInstance
 * hands out after setting its tag and making it its own log receiver. Each critical, error,
 * warning, info and debug overload builds a message string and passes it, with its level constant,
 * the current tag and any throwable, to mLogger.log. With the receiver set by getInstance, that
 * call lands in this class's own log method, which drops the message. The tag and receiver are
 * shared by all holders of the instance, so the latest getInstance or setLogInterface call decides
 * where every caller's output goes.
 */
package com.amazon.ebook.util.log;

import java.util.Arrays;

/**
 * Logging utility shared through a single instance.
 */
public class PlatformLog implements LogInterface {

    public static final LogMessage CATCHALL_EX = new LogMessage("ExceptionCaught");

    public static final LogMessage CALLBACK_EXCEPTION = 
        new LogMessage("CallbackException", new String[] {"callback"});

    public static final LogMessage SERVICE_NOT_LOADED =
        new LogMessage("ServiceNotLoaded", new String[] {"name"});

    public static final LogMessage SQL_EXCEPTION =
        new LogMessage("SQLException", new String[0]);

    /**
     * Created once when the class loads; getInstance always returns this object rather than a new
     * one.
     */
    private static PlatformLog instance = new PlatformLog();

    /**
     * Target of every leveled method. getInstance sets it to the instance itself, so output is
     * dropped unless setLogInterface replaces it afterwards.
     */
    private LogInterface mLogger;

    /**
     * Tag sent with every message; a single value shared by all callers, last set by getInstance.
     */
    private String mTag;

    /**
     * A later getInstance call puts the instance back as its own receiver and undoes this
     * redirection. Passing null makes every leveled call throw NullPointerException until
     * getInstance runs again.
     */
    public void setLogInterface(LogInterface logger) {
        mLogger = logger;
    }

    @Override
    public void log(int level, String tag, String msg, Throwable thr) {
        // Discards all messages
    }

    /**
     * Same constant answer as the level overload below, so guarded debug code always runs.
     */
    public static boolean isDebugOn() {
        return true;
    }

    /**
     * Returns state of debugging.
     *
     * @param level logging level to test
     *
     * @return always true
     */
    public static boolean isDebugOn(int level) {
        return true;
    }

    /**
     * Returns singleton utility instance.
     *
     * @param s log tag
     *
     * @return singleton utility instance
     */
    public static PlatformLog getInstance(String s) {
        // Overwrites the tag for everyone holding the instance, not just this caller.
        instance.mTag = s;
        instance.mLogger = instance;
        return instance;
    }

    /**
     * Logs a critical message.
     *
     * @param msg message
     * @param params parameters
     * @param caller caller
     * @param e exception
     */
    public void critical(LogMessage msg, String params[],
                         String caller, Throwable e) {
        // The text is ID, caller and params joined with no separators; the LogMessage keys are not
        // used. Example: SERVICE_NOT_LOADED, caller "init", params {"x"} gives
        // "ServiceNotLoadedinit[x]". A null params array prints as "null".
        mLogger.log(CRITICAL, mTag, msg.getId() + caller + Arrays.toString(params), e);
    }

    public void critical(String msg, Throwable e) {
        mLogger.log(CRITICAL, mTag, msg, e);
    }

    public void critical(String msg) {
        mLogger.log(CRITICAL, mTag, msg, null);
    }

    public void error(LogMessage msg, String params[],
                      String caller, Throwable e) {
        mLogger.log(ERROR, mTag, msg.getId() + caller + Arrays.toString(params), e);
    }

    public void error(LogMessage msg, String params[], String caller) {
        mLogger.log(ERROR, mTag, msg.getId() + caller + Arrays.toString(params), null);
    }

    public void error(LogMessage msg, String caller) {
        mLogger.log(ERROR, mTag, msg.getId() + caller, null);
    }

    public void error(LogMessage msg) {
        mLogger.log(ERROR, mTag, msg.getId(), null);
    }

    public void error(String msg, Throwable e) {
        mLogger.log(ERROR, mTag, msg, e);
    }

    public void error(String msg) {
        mLogger.log(ERROR, mTag, msg, null);
    }

    public void warning(LogMessage msg, String params[],
                        String caller, Throwable e) {
        mLogger.log(WARN, mTag, msg.getId() + caller + Arrays.toString(params), e);
    }

    public void warning(LogMessage msg, String params[], String caller) {
        mLogger.log(WARN, mTag, msg.getId() + caller + Arrays.toString(params), null);
    }

    public void warning(String msg, Throwable e) {
        mLogger.log(WARN, mTag, msg, e);
    }

    public void warning(String msg) {
        mLogger.log(WARN, mTag, msg, null);
    }

    public void info(LogMessage msg, String params[],
                     String caller, Throwable e) {
        mLogger.log(INFO, mTag, msg.getId() + caller + Arrays.toString(params), e);
    }

    public void info(LogMessage msg, String params[], String caller) {
        mLogger.log(INFO, mTag, msg.getId() + caller + Arrays.toString(params), null);
    }

    public void info(LogMessage msg) {
        mLogger.log(INFO, mTag, msg.getId(), null);
    }

    public void info(String msg) {
        mLogger.log(INFO, mTag, msg, null);
    }

    public void debug(int level, LogMessage msg, String params[],
                     String caller, Throwable e) {
        // The numeric level goes in brackets after the ID, so level 3, CATCHALL_EX, caller "run"
        // and params {"a"} give "ExceptionCaught[3]run[a]". The message is still sent at DEBUG
        // whatever the numeric level.
        mLogger.log(DEBUG, mTag, msg.getId() + "[" + level + "]" + caller + Arrays.toString(params), e);
    }

    public void debug(int level, String msg) {
        // Example: level 2 and "start" give "[2]start".
        mLogger.log(DEBUG, mTag, "[" + level + "]" + msg, null);
    }

    public void debug(LogMessage msg, String params[],
                      String caller, Throwable e) {
        mLogger.log(DEBUG, mTag, msg.getId() + caller + Arrays.toString(params), e);
    }

    public void debug(LogMessage msg, String params[], String caller) {
        mLogger.log(DEBUG, mTag, msg.getId() + caller + Arrays.toString(params), null);
    }

    public void debug(String msg, Throwable e) {
        mLogger.log(DEBUG, mTag, msg, e);
    }

    public void debug(String msg) {
        mLogger.log(DEBUG, mTag, msg, null);
    }

}
