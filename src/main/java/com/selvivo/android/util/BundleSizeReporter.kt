/*
 * Measures a Bundle by writing it into a Parcel and taking the written byte count. When that count
 * reaches MIN_REPORT_SIZE, it records an analytics error named BundleSize_<page> carrying the
 * size; every overload ends in reportBundleSize(String, Bundle?).
 */
package com.selvivo.android.util

import android.os.Bundle
import android.os.Parcel
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetric

class BundleSizeReporter(private val analyticsReporter: AnalyticsReporter) {
    fun reportBundleSize(analyticsPageName: PageMetric?, bundle: Bundle?) {
        // A null metric is reported under the page name Unknown.
        val pageName = analyticsPageName?.pageName ?: "Unknown"
        reportBundleSize(pageName, bundle)
    }

    fun reportBundleSize(page: String, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val bundleSize = getBundleSize(bundle)
        // Sizes below 250000 bytes are dropped, while exactly 250000 is reported.
        if (bundleSize < MIN_REPORT_SIZE) {
            return
        }
        analyticsReporter.recordError("BundleSize_$page", bundleSize.toString())
    }

    /** The form the screens call when they save or restore state. */
    fun report(page: PageMetric?, bundle: Bundle?) = reportBundleSize(page, bundle)

    fun report(page: String, bundle: Bundle?) = reportBundleSize(page, bundle)

    private fun getBundleSize(bundle: Bundle): Int {
        // The Parcel is recycled before returning, so only the integer size leaves this method.
        val bundleParcel = Parcel.obtain()
        bundleParcel.writeBundle(bundle)
        val size = bundleParcel.dataSize()
        bundleParcel.recycle()
        return size
    }

    companion object {
        const val MIN_REPORT_SIZE = 250000
    }
}
