/*
 * A logging front end in which every overload funnels into one private write step. Each overload
 * fixes a Level, an optional sub-tag and an optional error. write then settles the error, formats
 * the message, prefixes the sub-tag, and sends the entry to each registered handler. When the
 * static handler list is empty, it writes straight to android.util.Log with the stack trace
 * appended. All Logger instances share that list, so adding one handler changes where every tag's
 * entries go, and isLoggable follows the same split.
 */
package logging;

import android.util.Log;

import com.amazon.security.DataClassification;
import com.selvivo.debug.log.Level;

import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's tagged logger: every call names the data classification of what it logs and whether it may
 * identify the user. Messages are String.format templates filled with the trailing arguments; a trailing
 * Throwable argument is taken as the error. Entries go to the sinks added with {@link #addHandler}
 * (e.g. a ClassifiedDataLogger, which filters by classification), or to android.util.Log while none is added.
 */
public class Logger {
    /**
     * Static and copy-on-write: it is shared by every Logger, and write and isLoggable can iterate
     * it while another thread adds or removes a handler, seeing the list as it was when the
     * iteration began.
     */
    private static final List<com.selvivo.debug.log.Logger> HANDLERS = new CopyOnWriteArrayList<>();

    /**
     * Passed unchanged to every handler and to Log.println; sub-tags go into the message text, not
     * into the tag.
     */
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public Logger(Class<?> type) {
        // Uses the simple class name, so an anonymous class gives an empty tag.
        this(type.getSimpleName());
    }

    public static void addHandler(com.selvivo.debug.log.Logger handler) {
        // Duplicates are not checked, so a handler added twice receives each entry twice.
        HANDLERS.add(handler);
    }

    public static void removeHandler(com.selvivo.debug.log.Logger handler) {
        // Removes one occurrence, matched by equals.
        HANDLERS.remove(handler);
    }

    public String getTag() {
        return tag;
    }

    /**
     * With no handlers, an entry counts as loggable when Log.isLoggable allows this tag at the
     * mapped priority, or when the level is INFO or declared after it in Level. So WARN and ERROR
     * always pass, while VERBOSE and DEBUG depend on the tag's log setting. With handlers, the
     * result is true once any handler accepts. The classification and identifying-data flag matter
     * only to handlers.
     */
    public boolean isLoggable(Level level, DataClassification classification, boolean mayContainUserIdentifyingData) {
        if (HANDLERS.isEmpty()) {
            return Log.isLoggable(tag, toPriority(level)) || level.compareTo(Level.INFO) >= 0;
        }
        for (com.selvivo.debug.log.Logger handler : HANDLERS) {
            // Stops at the first handler that accepts; later handlers are not asked.
            if (handler.isLoggable(level, classification, mayContainUserIdentifyingData, tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * verbose, trace and v all log at Level.VERBOSE. write does not consult isLoggable, so the
     * arguments are formatted even when no sink keeps the entry; calling isLoggable first avoids
     * that.
     */
    public void verbose(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.VERBOSE, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    /**
     * With an explicit error, that error is what reaches handlers; args are searched for a
     * Throwable only when error is null.
     */
    public void verbose(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.VERBOSE, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * The subTag becomes a bracketed prefix on the message, so subTag sync and text started become
     * [sync] started, still under this Logger's own tag.
     */
    public void verbose(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.VERBOSE, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    /**
     * Combines the subTag prefix with the explicit error; the error is still appended or passed on
     * separately, never placed inside the brackets.
     */
    public void verbose(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.VERBOSE, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * trace takes the same four forms as verbose and writes identical VERBOSE entries.
     */
    public void trace(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.VERBOSE, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void trace(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.VERBOSE, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void trace(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.VERBOSE, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void trace(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.VERBOSE, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * v is a third name for VERBOSE logging, identical to verbose and trace.
     */
    public void v(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.VERBOSE, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void v(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.VERBOSE, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void v(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.VERBOSE, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void v(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.VERBOSE, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * debug, log, logFormatted, logClassified and d all log at Level.DEBUG. With no handlers,
     * isLoggable reports DEBUG only when Log.isLoggable allows it for this tag, but write still
     * passes the entry to Log.println.
     */
    public void debug(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void debug(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void debug(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void debug(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * log writes at DEBUG, not at a level of its own; INFO or higher needs info, warn or error.
     */
    public void log(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void log(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void log(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void log(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * logFormatted also writes at DEBUG, and it formats its template exactly as every other method
     * does.
     */
    public void logFormatted(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void logFormatted(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void logFormatted(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void logFormatted(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * logClassified writes at DEBUG; the classification is passed on as it is for every other
     * method, and only handlers act on it.
     */
    public void logClassified(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void logClassified(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void logClassified(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void logClassified(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * d is the short DEBUG name, the same as debug.
     */
    public void d(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void d(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void d(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void d(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.DEBUG, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * info and i log at Level.INFO, the lowest level that isLoggable always accepts while no
     * handlers are registered.
     */
    public void info(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.INFO, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void info(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.INFO, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void info(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.INFO, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void info(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.INFO, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * i is the short INFO name, the same as info.
     */
    public void i(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.INFO, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void i(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.INFO, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void i(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.INFO, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void i(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.INFO, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * warn and w log at Level.WARN, which toPriority maps to Log.WARN.
     */
    public void warn(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.WARN, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void warn(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.WARN, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void warn(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.WARN, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void warn(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.WARN, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * w is the short WARN name, the same as warn.
     */
    public void w(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.WARN, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void w(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.WARN, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void w(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.WARN, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void w(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.WARN, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * error, failure, exception, logException, errorWithException and e all log at Level.ERROR.
     * Forms without a Throwable parameter still pick up a trailing Throwable from args, as in
     * error(c, false, "save failed: %s", path, ex).
     */
    public void error(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void error(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void error(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void error(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * failure writes the same ERROR entries as error.
     */
    public void failure(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void failure(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void failure(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void failure(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * The forms of exception that have no error parameter log no stack trace unless args end with
     * a Throwable.
     */
    public void exception(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void exception(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void exception(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void exception(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * logException writes the same ERROR entries as error, in the same four forms.
     */
    public void logException(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void logException(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void logException(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void logException(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * errorWithException also has forms without an error; those behave like error without one.
     */
    public void errorWithException(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void errorWithException(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void errorWithException(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void errorWithException(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /**
     * e is the short ERROR name; it also has a one-argument form below.
     */
    public void e(DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void e(DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, null, classification, mayContainUserIdentifyingData, error, format, args);
    }

    public void e(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, null, format, args);
    }

    public void e(String subTag, DataClassification classification, boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        write(Level.ERROR, subTag, classification, mayContainUserIdentifyingData, error, format, args);
    }

    /** A plain message, logged as NONE-classified data. */
    public void e(String message) {
        // No arguments are passed, so format returns the message unchanged and a % in it is not
        // read as a format specifier. The classification is fixed at NONE and identifying data at
        // false.
        write(Level.ERROR, null, DataClassification.NONE, false, null, message);
    }

    private void write(Level level, String subTag, DataClassification classification,
                       boolean mayContainUserIdentifyingData, Throwable error, String format, Object... args) {
        // Only the last argument is checked, and only when no error was given: d(c, false, "load
        // %s failed", id, ex) logs with ex as the error. The Throwable stays in args; a template
        // with no specifier for it leaves it out, since String.format ignores extra arguments.
        if (error == null && args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        // Formatted once, before the handler check, so every handler gets the same text.
        String message = format(format, args);
        if (subTag != null) {
            // The sub-tag goes into the text rather than the tag, so Log and handlers only ever
            // see this Logger's tag.
            message = "[" + subTag + "] " + message;
        }
        if (HANDLERS.isEmpty()) {
            // Without handlers, the stack trace is joined into the message here. Handlers instead
            // get the error separately and format it themselves, as DefaultLogHandler does.
            if (error != null) {
                message = message + "\n" + Log.getStackTraceString(error);
            }
            // Log.println is called for every level, so this path also writes VERBOSE and DEBUG
            // entries.
            Log.println(toPriority(level), tag, message);
            return;
        }
        // Every handler receives every entry. write does not call isLoggable, so any filtering
        // happens inside handler.log.
        for (com.selvivo.debug.log.Logger handler : HANDLERS) {
            handler.log(level, classification, mayContainUserIdentifyingData, tag, message, error);
        }
    }

    private static String format(String format, Object... args) {
        // A null template logs the text null instead of throwing.
        if (format == null) {
            return "null";
        }
        // With no arguments the template is returned as is, so literal % signs survive.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.ROOT makes locale-sensitive conversions the same on every device: %.1f of 2.5
            // gives 2.5, never 2,5.
            return String.format(Locale.ROOT, format, args);
        } catch (IllegalFormatException e) {
            // Not a template: keep the text and append the arguments.
            StringBuilder sb = new StringBuilder(format);
            // Each non-Throwable argument is appended after a space: "count %d" with "x" fails as
            // a template and becomes "count %d x". Throwables are left to the error path.
            for (Object arg : args) {
                if (!(arg instanceof Throwable)) {
                    sb.append(' ').append(arg);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Maps a Level to its android.util.Log priority; any level not listed, ERROR included, maps to
     * Log.ERROR. It is package-private, and DefaultLogHandler uses the same mapping.
     */
    static int toPriority(Level level) {
        switch (level) {
            case VERBOSE: return Log.VERBOSE;
            case DEBUG: return Log.DEBUG;
            case INFO: return Log.INFO;
            case WARN: return Log.WARN;
            default: return Log.ERROR;
        }
    }
}
