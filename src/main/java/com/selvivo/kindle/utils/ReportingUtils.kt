package com.selvivo.kindle.utils

import com.amazon.security.DataClassification
import com.selvivo.android.log.Log
import java.io.PrintWriter
import java.io.StringWriter

object ReportingUtils {

    private const val URL_KEY = "cmd.grok"
    private const val URL_KEY_SPLIT = "cmd\\.grok\\."

    private val LOG = Log("GR.ReportingUtils")

    @JvmStatic
    fun exceptionToString(t: Throwable?): String {
        try {
            StringWriter().use { sw ->
                PrintWriter(sw).use { pw ->
                    t?.printStackTrace(pw)
                    // Returning inside use still closes both writers first.
                    return sw.toString()
                }
            }
        } catch (e: Exception) {
            LOG.w(DataClassification.CONFIDENTIAL, true, e, "Could not create exception string for spectator report")
            // If we can't convert the exception to a string then just give up
            // and return an empty string which can still be logged.
            return ""
        }
    }
}
