/*
 * Forwards every log call to a wrapped Logger and, when the level is at or above a set minimum,
 * also shows "Log.<level>: <message>" as a short Toast. Toasts are always shown from the main
 * thread: a call already on it shows the Toast directly, and any other thread posts the work to
 * the main Looper.
 */
package com.selvivo.android.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amazon.security.DataClassification;
import com.selvivo.debug.log.Level;
import com.selvivo.debug.log.Logger;

/**
 * An Android Logger that composes another Logger, and additionally give the log as a Toast if the level is appropriate.
 */
public class ToastingLogger implements Logger {

    /**
     * Toast threshold, compared by enum ordinal, so the result depends on the declaration order of
     * Level.
     */
    private final Level minLevel;
    private final Context appContext;
    private final Logger logger;

    public ToastingLogger(Level minLevel, Logger logger, Context appContext) {
        this.minLevel = minLevel;
        this.appContext = appContext;
        this.logger = logger;
    }

    @Override
    public boolean isLoggable(Level level, DataClassification dataClassification, boolean include, String tag) {
        // Only the wrapped logger decides loggability; the Toast threshold plays no part here.
        return logger.isLoggable(level, dataClassification, include, tag);
    }

    @Override
    public void log(Level level, DataClassification dataClassification, boolean include, String tag, String message, Throwable t) {
        logger.log(level, dataClassification, include, tag, message, t);

        // The Toast check runs whether or not the wrapped logger accepted the message, so a level
        // that logger filters out can still be toasted.
        if (level.ordinal() >= minLevel.ordinal()) {
            final String text = "Log." + level + ": " + message;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
            } else {
                // A new Handler bound to the main Looper on each call; posting lets a background
                // caller return without waiting for the Toast.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }
}
