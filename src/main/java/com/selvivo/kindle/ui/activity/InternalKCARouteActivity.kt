/*
 * Receives deep links and, only when the data URI uses the kca scheme, reports a deeplink_open
 * event with the full URI, forwards the same intent to MainActivity and finishes. Injection in
 * onCreate must run before reportAnalytics, which reads the lateinit analyticsReporter.
 */
package com.selvivo.kindle.ui.activity

import android.app.Activity
import android.os.Bundle
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import javax.inject.Inject

class InternalKCARouteActivity: Activity() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Built on first access, so one metric object is reused for every event this instance reports.
     */
    val metric: PageMetric by lazy {
        PageMetricBuilder(AnalyticsPage.KCA_ROUTE).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.getInstance().component.inject(this)

        val intentData = intent?.data
        val intentDataScheme = intentData?.scheme

        // Any other scheme, or a missing intent or URI, reports nothing and leaves this activity
        // open.
        if("kca" == intentDataScheme) {
            reportAnalytics()

            // Reusing the intent keeps its data URI and extras; only the target component changes.
            intent.setClass(this@InternalKCARouteActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

    }


    private fun reportAnalytics() {
        val uri = intent.data
        val uriString = uri?.toString() ?: "Unknown"
        analyticsReporter.setAttribute("Deeplink", uriString)
        analyticsReporter.reportEvent(
            metric,
            "deeplink_open",
            uriString
        )
    }

}
