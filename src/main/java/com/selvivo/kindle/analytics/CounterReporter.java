/*
 * Declares the contract for reporting a caught exception or a crash, each tagged with a
 * class-and-method string and an error code.
 */
package com.selvivo.kindle.analytics;

import androidx.annotation.NonNull;

public interface CounterReporter {

    enum DebugType {INFO, WARN, DEBUG, ERROR, EXCEPTION}

    /**
     * Report that an exception occurred.
     */
    void reportException(@NonNull Exception exception, @NonNull String classMethod, @NonNull String errorCode);

    void reportCrash(@NonNull Throwable exception, @NonNull String classMethod, @NonNull String errorCode);

}
