package com.selvivo.debug.log;

import android.support.annotation.NonNull;

import com.amazon.security.DataClassification;

/**
 * Filters log entries by level, data classification and whether they may
 * contain user identifying data, with stricter rules for release builds.
 */
public class ClassifiedDataLogger implements Logger {

    private final Logger logger;
    private final boolean isRelease;

    public ClassifiedDataLogger(Logger logger, boolean isRelease) {
        this.logger = logger;
        this.isRelease = isRelease;
    }

    @Override
    public boolean isLoggable(final Level level, final @NonNull DataClassification classification, final boolean mayContainUserIdentifyingData, final String tag) {
        if (isRelease) {
            if (mayContainUserIdentifyingData) { // not log user data in customer builds
                return false;
            }
            if (level.ordinal() < Level.WARN.ordinal()) {
                return false ;  // Only allow warn and error logs in customer builds
            }
            if (classification.ordinal() > DataClassification.PUBLIC.ordinal()) {
                return false;  // don't log confidential messages in customer build.
            }
            return logger.isLoggable(level, classification, mayContainUserIdentifyingData, tag);
        } else {
            // DEBUG MODE
            if (classification.ordinal() >= DataClassification.CONFIDENTIAL.ordinal() && !mayContainUserIdentifyingData) {
                // If something is confidential, it must mayContainUserIdentifyingData
                logger.log(Level.WARN, DataClassification.NONE, false, "GR.ClassifiedDataLogger", "Data is classified " + classification + " but 'mayContainUserIdentifyingData' is false", new Exception("for stack trace to source"));
            }

            if ((classification.ordinal()) >= DataClassification.HIGHLY_CONFIDENTIAL.ordinal()) {
                return false;
            }

            return logger.isLoggable(level, classification, mayContainUserIdentifyingData, tag);
        }
    }

    @Override
    public void log(final Level level, final @NonNull DataClassification classification, final boolean mayContainUserIdentifyingData, final String tag, final String message, final Throwable error) {
        if (!this.isLoggable(level, classification, mayContainUserIdentifyingData, tag)) {
            if (!isRelease) {
                // if do not log, and not in release, create a placeholder log
                logger.log(level, classification, mayContainUserIdentifyingData, tag, "<placeholder log entry for highly confidential information>", new Throwable("for a stack trace to source"));
            }
        } else {
            // the classification is ok

            logger.log(level, classification, mayContainUserIdentifyingData, tag, message, error);
        }
    }
}
