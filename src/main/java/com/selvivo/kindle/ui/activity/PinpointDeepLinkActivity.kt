/*
 * Handles VIEW intents opened from push-notification taps. It first closes all open analytics
 * spans. It then forwards a URI with the "kca" scheme as a new VIEW intent and reports a tap
 * event; any other scheme only produces a warning. Dependencies are injected in onCreate, so the
 * lateinit reporters cannot be read before that call.
 */
package com.selvivo.kindle.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.AnalyticsSpanHelper
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import javax.inject.Inject
import com.selvivo.android.util.BundleSizeReporter

@StabilityInferred(parameters = 0)
class PinpointDeepLinkActivity: Activity() {
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    @Inject
    lateinit var bundleSizeReporter: BundleSizeReporter
    /**
     * Built on first access, so it is only created when a kca tap is reported.
     */
    val metric: PageMetric by lazy { PageMetricBuilder(AnalyticsPage.PUSH_NOTIFICATION).build() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before the next line; reading a lateinit reporter before injection throws.
        MyApplication.getInstance().getComponent().inject(this)

        AnalyticsSpanHelper.finishAllSpans(analyticsReporter)

        if (intent.action == Intent.ACTION_VIEW) {
            // The label falls back to "unknown" when there are no extras or the key is absent.
            val notificationType: String = intent.extras?.getString("notificationType") ?: "unknown"

            // A VIEW intent without data is neither reported nor forwarded.
            intent.data?.let { uri ->
                if ("kca" == uri.scheme) {
                    analyticsReporter.reportEvent(metric, "tap_notification", notificationType)
                    launchRoutingActivity(uri)
                } else {
                    analyticsReporter.reportWarning("UnexpectedDeepLinkScheme", "URI - " + uri.scheme.orEmpty())
                }
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundleSizeReporter.reportBundleSize("PinpointDeepLinkActivity", outState)
    }

    private fun launchRoutingActivity(data: Uri) {
        val launchIntent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is set on the forwarded intent, and finish() right after keeps this activity
        // out of the back stack.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.setData(data)
        startActivity(launchIntent)
        finish()
    }
}
