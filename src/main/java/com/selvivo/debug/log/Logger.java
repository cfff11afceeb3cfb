/*
 * Logging contract where each entry carries a severity, a data classification and a
 * user-identifying-data flag, so implementations can filter before writing or query with
 * isLoggable first.
 */
package com.selvivo.debug.log;

import android.support.annotation.NonNull;

import com.amazon.security.DataClassification;

public interface Logger {

    boolean isLoggable(final Level level, final @NonNull DataClassification classification, final boolean mayContainUserIdentifyingData, final String tag);
    void log(final Level level, final @NonNull DataClassification classification, final boolean mayContainUserIdentifyingData, final String tag, final String message, final Throwable error);

}
