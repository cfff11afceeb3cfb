/*
 * Wraps android.util.Log with a fixed instance tag, and funnels every level-named overload into
 * one private write method. The overloads differ only in what they pass along: a data
 * classification, an optional throwable and an optional sub-tag added to the tag. write chooses
 * the message text from the classification and the arguments, builds the full tag, appends any
 * stack trace, and prints at the given priority.
 */
package com.selvivo.android.log;

import com.amazon.security.DataClassification;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * A logger bound to one tag. Messages may carry a data classification and a flag saying whether
 * they may hold user-identifying data; highly confidential messages are not written out.
 * Messages with arguments are format strings (String.format).
 */
public class Log {

    /**
     * These mirror the android.util.Log priority values, so write can pass them straight to
     * println.
     */
    private static final int VERBOSE = android.util.Log.VERBOSE;
    private static final int DEBUG = android.util.Log.DEBUG;
    private static final int INFO = android.util.Log.INFO;
    private static final int WARN = android.util.Log.WARN;
    private static final int ERROR = android.util.Log.ERROR;

    private final String tag;

    public Log(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The single-string forms pass no arguments and the classification NONE. Their text is printed
     * as given, so a '%' in it is never read as a format code.
     */
    public void v(String message) { write(VERBOSE, null, DataClassification.NONE, null, message); }
    public void d(String message) { write(DEBUG, null, DataClassification.NONE, null, message); }
    public void i(String message) { write(INFO, null, DataClassification.NONE, null, message); }
    public void w(String message) { write(WARN, null, DataClassification.NONE, null, message); }
    public void e(String message) { write(ERROR, null, DataClassification.NONE, null, message); }

    /**
     * Forms without a sub-tag log under the instance tag alone.
     */
    public void v(DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(VERBOSE, null, c, null, format, args); }
    public void d(DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(DEBUG, null, c, null, format, args); }
    public void i(DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(INFO, null, c, null, format, args); }
    public void w(DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(WARN, null, c, null, format, args); }
    public void e(DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(ERROR, null, c, null, format, args); }

    public void v(DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(VERBOSE, null, c, t, format, args); }
    public void d(DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(DEBUG, null, c, t, format, args); }
    public void i(DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(INFO, null, c, t, format, args); }
    public void w(DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(WARN, null, c, t, format, args); }
    public void e(DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(ERROR, null, c, t, format, args); }

    /**
     * Sub-tag forms log under tag.subTag; e.g. tag "Feed" with sub-tag "net" gives "Feed.net".
     */
    public void v(String subTag, DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(VERBOSE, subTag, c, null, format, args); }
    public void d(String subTag, DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(DEBUG, subTag, c, null, format, args); }
    public void i(String subTag, DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(INFO, subTag, c, null, format, args); }
    public void w(String subTag, DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(WARN, subTag, c, null, format, args); }
    public void e(String subTag, DataClassification c, boolean mayIdentifyUser, String format, Object... args) { write(ERROR, subTag, c, null, format, args); }

    public void v(String subTag, DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(VERBOSE, subTag, c, t, format, args); }
    public void d(String subTag, DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(DEBUG, subTag, c, t, format, args); }
    public void i(String subTag, DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(INFO, subTag, c, t, format, args); }
    public void w(String subTag, DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(WARN, subTag, c, t, format, args); }
    public void e(String subTag, DataClassification c, boolean mayIdentifyUser, Throwable t, String format, Object... args) { write(ERROR, subTag, c, t, format, args); }

    private void write(int priority, String subTag, DataClassification c, Throwable t, String format, Object... args) {
        String message;
        // A HIGHLY_CONFIDENTIAL entry never has its format or arguments turned into text; a fixed
        // placeholder is printed instead.
        if (c == DataClassification.HIGHLY_CONFIDENTIAL) {
            message = "<highly confidential entry left out>";
        } else if (args == null || args.length == 0 || format == null) {
            message = format;
        } else {
            try {
                // Locale.US keeps number formatting the same on every device; e.g. %.1f of 1.5
                // prints "1.5", not "1,5".
                message = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                // A format that does not match its arguments is logged raw instead of making the
                // log call throw.
                message = format;
            }
        }
        String fullTag = subTag == null ? tag : tag + "." + subTag;
        if (t != null) {
            // The stack trace goes on its own line after the message.
            message = message + '\n' + android.util.Log.getStackTraceString(t);
        }
        // String.valueOf turns a null message into the text "null" before printing.
        android.util.Log.println(priority, fullTag, String.valueOf(message));
    }
}
