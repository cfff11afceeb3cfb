/*
 * Turns a throwable's stack trace into a string for a report. A null throwable prints nothing and
 * gives an empty string, and if building the string fails, the error is logged and an empty string
 * is returned.
 */
package ads

import logging.Logger

import com.amazon.security.DataClassification

import java.io.PrintWriter
import java.io.StringWriter

object ReportingUtils {
    private val LOG = Logger("GR.ReportingUtils")

    @JvmStatic
    fun stackTraceToString(t: Throwable?): String {
        return try {
            // Both writers are closed by use once the string has been taken.
            StringWriter().use { stringWriter ->
                PrintWriter(stringWriter).use { printWriter ->
                    t?.printStackTrace(printWriter)
                    stringWriter.toString()
                }
            }
        } catch (e: Exception) {
            LOG.error(
                DataClassification.CONFIDENTIAL,
                true,
                e,
                "Could not create exception string for spectator report",
            )
            ""
        }
    }
}
