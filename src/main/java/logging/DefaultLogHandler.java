package logging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.amazon.security.DataClassification;
import com.selvivo.debug.log.Level;

/**
 * The log sink that writes entries to android.util.Log, with the error's stack trace appended.
 * MyApplication wraps it in a ClassifiedDataLogger, which decides what may be written.
 */
public class DefaultLogHandler implements com.selvivo.debug.log.Logger {

    @Override
    public boolean isLoggable(final Level level, final @NonNull DataClassification classification,
                              final boolean mayContainUserIdentifyingData, final String tag) {
        return true;
    }

    @Override
    public void log(final Level level, final @NonNull DataClassification classification,
                    final boolean mayContainUserIdentifyingData, final String tag, final String message,
                    final Throwable error) {
        Log.println(Logger.toPriority(level), tag, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
