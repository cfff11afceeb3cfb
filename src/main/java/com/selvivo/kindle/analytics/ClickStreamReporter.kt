/*
 * Builds clickstream events for page views, pop-ups, page interactions and actions, and hands them
 * to the metrics factory on the non-anonymous channel. Each report method follows the same steps.
 * It creates an event from the factory, fills usage info from a PageMetric, and attaches the
 * shared user agent and session id. It then stamps the customer id, or "none" if there is none,
 * and passes the event to recordOrQueueClickstreamEvent. The state shared across calls is the
 * lazily built user agent and queuedEvents. queuedEvents holds events from a signed-in user whose
 * profile id is not yet known; they are flushed, re-stamped with the id, ahead of the next event
 * that has one.
 */
package com.selvivo.kindle.analytics

import android.os.Build

import androidx.annotation.VisibleForTesting

import com.amazon.client.metrics.thirdparty.Channel
import com.amazon.client.metrics.thirdparty.ClickStreamMetricsEvent
import com.amazon.client.metrics.thirdparty.DataPoint
import com.amazon.client.metrics.thirdparty.DataPointType
import com.amazon.client.metrics.thirdparty.MetricsFactory
import com.amazon.client.metrics.thirdparty.Priority
import com.amazon.client.metrics.thirdparty.clickstream.UsageInfo
import com.selvivo.kindle.application.SocialConnectionInfoProvider
import com.selvivo.kindle.identity.DeviceIdentity
import com.selvivo.kindle.utils.OpaqueProfileFetcher

import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClickStreamReporter @Inject constructor(
        private val metricsFactory: MetricsFactory,
        private val deviceIdentity: DeviceIdentity,
        private val opaqueProfileFetcher: OpaqueProfileFetcher,
        private val socialConnectionInfoProvider: SocialConnectionInfoProvider) {

    /**
     * Holds events from signed-in users whose profile URI was null. It is a concurrent queue so
     * any thread can add to it, while draining happens under a lock on the queue itself.
     */
    @VisibleForTesting
    val queuedEvents = ConcurrentLinkedQueue<ClickStreamMetricsEvent>()
    /**
     * Built once on first access, so device category, name, type id and OS release are read a
     * single time and reused by every later event.
     */
    val userAgent: String by lazy {
        """AMZN(${deviceIdentity.deviceCategory}/${AnalyticsUtils.deviceName}/${deviceIdentity.deviceTypeId},Android/${Build.VERSION.RELEASE},com.selvivo.release/Goodreads/2.57.2-15,DCM"""
    }

    fun reportImpression(pageMetric: PageMetric) {
    }

    /**
     * Records a click on a page element. refMarker travels as a "ref-override" data point, and
     * hitType defaults to "pageHit" unless the caller passes another hit type.
     */
    fun reportPageInteraction(pageMetric: PageMetric, refMarker: String, hitType: String = "pageHit") {
        val dataPoint = DataPoint(
                "ref-override",
                "$refMarker",
                1,
                DataPointType.CK
        )
        val clickStreamEvent: ClickStreamMetricsEvent = metricsFactory.createClickStreamMetricEvent(
                "com.selvivo.release",
                "Actions"
        )
        val usageInfo = UsageInfo(pageMetric.pageName, hitType, "Goodreads", DcmUtils.getSiteVariant())
        usageInfo.subPageType = pageMetric.subPageName
        clickStreamEvent.clickstreamUserAgent = userAgent
        clickStreamEvent.usageInfo = usageInfo
        clickStreamEvent.setNonAnonymousSessionId(deviceIdentity.getSessionID())
        val opaqueProfile = opaqueProfileFetcher.opaqueProfile
        val customerId = opaqueProfile?.opaqueProfileUri
        val isUserSignedIn = socialConnectionInfoProvider.isGoodreadsConnected
        // An event that ends up queued keeps this "none" until the drain loop overwrites it with
        // the real id.
        clickStreamEvent.setNonAnonymousCustomerId(customerId ?: "none")
        clickStreamEvent.addDataPoint(dataPoint)

        recordOrQueueClickstreamEvent(isUserSignedIn, customerId, clickStreamEvent)
    }

    fun reportPageView(pageMetric: PageMetric) {
        val clickStreamEvent: ClickStreamMetricsEvent = metricsFactory.createClickStreamMetricEvent(
                "com.selvivo.release",
                "PageViews"
        )
        // Only page views carry the PageViewed counter; pop-ups use the same "PageViews" category
        // without it.
        clickStreamEvent.addCounter(
                "PageViewed",
                1.0
        )
        val usageInfo = UsageInfo(pageMetric.pageName, "pageHit", "Goodreads", DcmUtils.getSiteVariant())
        usageInfo.subPageType = pageMetric.subPageName
        // The same stripped value serves as both page type ID and tab ID.
        val pageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
        usageInfo.pageTypeID = pageTypeId
        usageInfo.tabID = pageTypeId
        clickStreamEvent.clickstreamUserAgent = userAgent
        clickStreamEvent.usageInfo = usageInfo
        clickStreamEvent.setNonAnonymousSessionId(deviceIdentity.getSessionID())
        val opaqueProfile = opaqueProfileFetcher.opaqueProfile
        val customerId = opaqueProfile?.opaqueProfileUri
        val isUserSignedIn = socialConnectionInfoProvider.isGoodreadsConnected
        clickStreamEvent.setNonAnonymousCustomerId(customerId ?: "none")

        recordOrQueueClickstreamEvent(isUserSignedIn, customerId, clickStreamEvent)
    }

    fun reportPopup(pageMetric: PageMetric) {
        val clickStreamEvent: ClickStreamMetricsEvent = metricsFactory.createClickStreamMetricEvent(
                "com.selvivo.release",
                "PageViews"
        )
        val usageInfo = UsageInfo(pageMetric.pageName, "popUp", "Goodreads", DcmUtils.getSiteVariant())
        usageInfo.subPageType = pageMetric.subPageName
        val pageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
        usageInfo.pageTypeID = pageTypeId
        usageInfo.tabID = pageTypeId
        clickStreamEvent.clickstreamUserAgent = userAgent
        clickStreamEvent.usageInfo = usageInfo
        clickStreamEvent.setNonAnonymousSessionId(deviceIdentity.getSessionID())
        val opaqueProfile = opaqueProfileFetcher.opaqueProfile
        val customerId = opaqueProfile?.opaqueProfileUri
        val isUserSignedIn = socialConnectionInfoProvider.isGoodreadsConnected
        clickStreamEvent.setNonAnonymousCustomerId(customerId ?: "none")

        recordOrQueueClickstreamEvent(isUserSignedIn, customerId, clickStreamEvent)
    }

    /**
     * Unlike page views, the page type ID here comes from actionDetail rather than
     * pageMetric.pageTypeId, after the same prefix stripping.
     */
    fun reportAction(pageMetric: PageMetric, actionName: String, actionDetail: String) {
        val clickStreamEvent: ClickStreamMetricsEvent = metricsFactory.createClickStreamMetricEvent(
                "com.selvivo.release",
                "Actions"
        )
        val usageInfo = UsageInfo(pageMetric.pageName, "actionOnly", "Goodreads", DcmUtils.getSiteVariant())
        usageInfo.subPageType = pageMetric.subPageName
        usageInfo.pageAction = actionName
        val pageTypeId = stripKcaPrefix(actionDetail)
        usageInfo.pageTypeID = pageTypeId
        usageInfo.tabID = pageTypeId
        clickStreamEvent.clickstreamUserAgent = userAgent
        clickStreamEvent.usageInfo = usageInfo
        clickStreamEvent.setNonAnonymousSessionId(deviceIdentity.getSessionID())
        val opaqueProfile = opaqueProfileFetcher.opaqueProfile
        val customerId = opaqueProfile?.opaqueProfileUri
        val isUserSignedIn = socialConnectionInfoProvider.isGoodreadsConnected
        clickStreamEvent.setNonAnonymousCustomerId(customerId ?: "none")

        recordOrQueueClickstreamEvent(isUserSignedIn, customerId, clickStreamEvent)
    }

    /**
     * Handles three cases. If the user is signed out, the event is recorded at once with whatever
     * customer id it carries. If the user is signed in with a known URI, every waiting event is
     * drained first and then this one, so earlier events reach the factory before later ones. If
     * the user is signed in with no URI yet, the event is held until a call arrives with one.
     */
    @VisibleForTesting
    fun recordOrQueueClickstreamEvent(isUserSignedIn: Boolean, opaqueProfileUri: String?, clickStreamEvent: ClickStreamMetricsEvent) {
        if (!isUserSignedIn) {
            recordClickStreamEvent(clickStreamEvent)
        } else if (opaqueProfileUri != null) {
            synchronized(queuedEvents) {
                if (!queuedEvents.isEmpty()) {
                    while (true) {
                        // poll returns null once the queue is empty, which ends the loop. Each
                        // drained event gets the newly known URI in place of its earlier "none".
                        val event = queuedEvents.poll() ?: break
                        event.setNonAnonymousCustomerId(opaqueProfileUri)
                        recordClickStreamEvent(event)
                    }
                }
                recordClickStreamEvent(clickStreamEvent)
            }
        } else {
            queuedEvents.add(clickStreamEvent)
        }
    }

    @VisibleForTesting
    fun recordClickStreamEvent(clickStreamEvent: ClickStreamMetricsEvent) {
        metricsFactory.record(clickStreamEvent, Priority.HIGH, Channel.NON_ANONYMOUS)
    }

    private fun stripKcaPrefix(string: String?): String? {
        return string?.removePrefix("kca://")
    }
}
