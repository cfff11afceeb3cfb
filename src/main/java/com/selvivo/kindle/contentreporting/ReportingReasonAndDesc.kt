package com.selvivo.kindle.contentreporting

import android.content.Context
import java.util.Locale
import resources.ResourceStrings

/**
 * Class to store a reporting reason, its description and whether it is selected
 */
class ReportingReasonAndDesc(
    val reason: Int,
    val description: String,
    var selected: Boolean = false
) {
    /**
     * The resource id is resolved on every read, so the text follows the current locale. The
     * description stays as the text fixed at construction.
     */
    val reportingReason: String
        get() {
            return ResourceStrings.getStringByResId(reason)
        }

    val reportingDescription: String
        get() {
            return description
        }

    /**
     * Returns the reporting reason in US English, independent of the current locale.
     *
     * @param context the context used to look up the string.
     */
    fun getReportingReasonInUSEnglish(context: Context): String {
        return ResourceStrings.getStringByResIdAndLocale(reason, Locale.US, context)
    }
}
