/*
 * Turns an exception's full stack trace into a string for reports, logging a warning and returning
 * an empty string if writing the trace fails.
 */
package com.selvivo.kindle.utils;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utility methods used when building reports.
 */
public final class ReportingUtils {
    private static final String URL_KEY = "cmd.grok";
    private static final String URL_KEY_SPLIT = "cmd\\.grok\\.";
    private static final Log LOG = new Log("GR.ReportingUtils");

    private ReportingUtils(){
        // Utility class.
        // Do not allow instantiation.
    }

    public static String exceptionToString(Exception e) {
        // The trace text is read before try-with-resources closes both writers, so closing cannot
        // lose it.
        try (StringWriter stringWriter = new StringWriter(); PrintWriter printWriter = new PrintWriter(stringWriter)) {
            e.printStackTrace(printWriter);
            return stringWriter.toString();
        } catch (Exception e1) {
            LOG.w(DataClassification.CONFIDENTIAL, true, e1, "Could not create exception string for spectator report");
            // Callers get an empty string rather than null on failure.
            return "";
        }
    }
}
