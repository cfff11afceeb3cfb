/*
 * Builds Minerva metric events for page views, popups, actions and page interactions and hands
 * them to the AmazonMinervaV2 client. Each track method fills a base event with common fields plus
 * its own fields, then dispatchEvent either sends it at once or routes it through
 * sendOrQueueEvent. sendOrQueueEvent holds events in a shared queue until a customer id other than
 * "none" appears, and then drains the queue. Queued events are cut down to their schema's key set
 * by filterByEventType before they are sent. Every send, and every result callback, is also
 * counted through MetricsReporter under a name derived from the schema id.
 */
package com.selvivo.kindle.analytics

import android.os.Build
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2
import com.amazon.minerva.client.thirdparty.api.MetricEvent
import com.amazon.minerva.client.thirdparty.api.Predefined
import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordStatus
import com.amazon.minerva.client.thirdparty.metric.TypedValue
import metrics.MetricNameFactory as MetricsEventFactory
import com.amazon.goodreads.metrics.MetricsReporter
import com.selvivo.kindle.application.SocialConnectionInfoProvider
import com.selvivo.kindle.identity.DeviceIdentity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Wrapper class for AmazonMinervaV2 client that handles filtering of events, and adding of common fields.
 */
class MinervaEventRecorder(
    private val deviceIdentity: DeviceIdentity,
    private val socialConnectionInfoProvider: SocialConnectionInfoProvider,
    private val minervaClient: AmazonMinervaV2,
    private val metricsReporter: MetricsReporter
) {
    /**
     * Per-schema key sets are built lazily on first access. The interaction set is the only one
     * with RefTag and lacks pageTypeId, and the action set is the only one with PageAction.
     */
    companion object {
        /**
         * Keys kept when filtering Action events.
         */
        @get:JvmName("actionKeySet") private val actionKeys: HashSet<String> by lazy {
            hashSetOf(
                "RequestId",
                "Session",
                "StartTime",
                "EndTime",
                "UserAgent",
                "ClientProgram",
                "siteVariant",
                "teamName",
                "ClientOperation",
                "HitType",
                "PageType",
                "subPageType",
                "pageTypeId",
                "PageAction"
            )
        }

        /**
         * Keys kept when filtering Interaction events.
         */
        @get:JvmName("interactionKeySet") private val interactionKeys: HashSet<String> by lazy {
            hashSetOf(
                "RequestId",
                "Session",
                "StartTime",
                "EndTime",
                "UserAgent",
                "ClientProgram",
                "siteVariant",
                "teamName",
                "ClientOperation",
                "HitType",
                "PageType",
                "subPageType",
                "RefTag"
            )
        }

        /**
         * Keys kept when filtering PageView events.
         */
        @get:JvmName("pageViewKeySet") private val pageViewKeys: HashSet<String> by lazy {
            hashSetOf(
                "RequestId",
                "Session",
                "StartTime",
                "EndTime",
                "UserAgent",
                "ClientProgram",
                "siteVariant",
                "teamName",
                "ClientOperation",
                "HitType",
                "PageType",
                "subPageType",
                "pageTypeId",
                "PageViewed"
            )
        }

        /**
         * Keys kept when filtering Popup events.
         */
        @get:JvmName("popupKeySet") private val popupKeys: HashSet<String> by lazy {
            hashSetOf(
                "RequestId",
                "Session",
                "StartTime",
                "EndTime",
                "UserAgent",
                "ClientProgram",
                "siteVariant",
                "teamName",
                "ClientOperation",
                "HitType",
                "PageType",
                "subPageType",
                "pageTypeId"
            )
        }

        /**
         * Removing the dashes from the UUID leaves 32 hex characters, so nextInt(12) picks a start
         * of 0 to 11 and the 20-character slice always fits. For example, a start of 5 takes
         * characters 5 through 24. Seeding from the current millisecond means calls made in the
         * same millisecond pick the same offset, although the UUID still differs.
         */
        fun generateRequestId(): String {
            var id = UUID.randomUUID().toString()
            id = id.replace("-", "")
            val index: Int
            val generator = Random()
            generator.setSeed(Date().time)
            index = generator.nextInt(id.length - 20)
            val substring = id.subSequence(index, index + 20).toString()
            return substring.uppercase(Locale.ROOT)
        }

        /**
         * These getters return the shared lazily built sets themselves, not copies.
         */
        fun getActionKeys() = actionKeys

        fun getInteractionKeys() = interactionKeys

        fun getPageViewKeys() = pageViewKeys

        fun getPopupKeys() = popupKeys
    }

    private val dcmUserAgent: String by lazy {
        ("AMZN(" + deviceIdentity.deviceTypeId + "/" + DeviceInfo.deviceModel + "/" +
                deviceIdentity.getDeviceID() + ",Android/" + Build.VERSION.RELEASE + "," +
                "com.selvivo.release" + "/Goodreads" + "/" + "2.64.0-61" +
                ",DCM")
    }
    /**
     * Built once on first use, in the form
     * AMZN(deviceType/model/deviceId,Android/release,com.selvivo.release/Goodreads/2.64.0-61,Minerva).
     * getUserAgent returns it for the UserAgent field.
     */
    private val minervaUserAgent: String by lazy {
        ("AMZN(" + deviceIdentity.deviceTypeId + "/" + DeviceInfo.deviceModel + "/" +
                deviceIdentity.getDeviceID() + ",Android/" + Build.VERSION.RELEASE + "," +
                "com.selvivo.release" + "/Goodreads" + "/" + "2.64.0-61" +
                ",Minerva")
    }
    /**
     * Holds events created while no customer id is known. Adding happens outside any lock, but
     * draining happens under synchronized(pendingEvents), so two concurrent drains cannot
     * interleave.
     */
    private val pendingEvents = ConcurrentLinkedQueue<MetricEvent>()

    private fun stripKcaPrefix(value: String?): String? {
        return value?.removePrefix("kca://")
    }

    /**
     * Null, empty and whitespace-only values are all written as "none", so every key set through
     * this helper is present on the event.
     */
    private fun putOrNone(event: MetricEvent, key: String, value: String?) {
        if (value.isNullOrBlank()) {
            event.e(key, "none")
        } else {
            event.e(key, value)
        }
    }

    /**
     * Filter Minerva Action event down to the action keys.
     */
    private fun filterActionEvent(event: MetricEvent): MetricEvent {
        // The copy starts from createEvent rather than createBaseEvent, so it carries only the
        // predefined fields plus the kept keys. Each kept value goes through the TypedValue cast
        // and c(), and a value that is not a TypedValue throws ClassCastException.
        val filteredEvent = createEvent("0yyg/2/02330463")

        for ((key, value) in event.keyValuePairs) {
            if (getActionKeys().contains(key)) {
                filteredEvent.e(key, (value as TypedValue<*>).c())
            }
        }

        return filteredEvent
    }

    /**
     * Filter Minerva Interaction event down to the interaction keys.
     */
    private fun filterInteractionEvent(event: MetricEvent): MetricEvent {
        // Same copy scheme as the action filter, keeping the interaction key set, including
        // RefTag.
        val filteredEvent = createEvent("u4t6/2/03330463")

        for ((key, value) in event.keyValuePairs) {
            if (getInteractionKeys().contains(key)) {
                filteredEvent.e(key, (value as TypedValue<*>).c())
            }
        }

        return filteredEvent
    }

    /**
     * Filter Minerva PageView event down to the page view keys.
     */
    private fun filterPageViewEvent(event: MetricEvent): MetricEvent {
        val filteredEvent = createEvent("4t6r/2/02330463")

        for ((key, value) in event.keyValuePairs) {
            // PageViewed is checked before the key set and copied through c with a Long, so it
            // stays numeric. Its membership in pageViewKeys is never consulted here, and a value
            // whose b() is not a Long throws.
            if (key == "PageViewed")  {
                filteredEvent.c(key, (value as TypedValue<*>).b() as Long)
            } else {
                if (getPageViewKeys().contains(key)) {
                    filteredEvent.e(key, (value as TypedValue<*>).c())
                }
            }

        }

        return filteredEvent
    }

    /**
     * Filter Minerva Popup event down to the popup keys.
     */
    private fun filterPopupEvent(event: MetricEvent): MetricEvent {
        // Same copy scheme as the other filters, keeping the popup key set, which has no action-
        // or view-specific key.
        val filteredEvent = createEvent("16or/2/02330463")

        for ((key, value) in event.keyValuePairs) {
            if (getPopupKeys().contains(key)) {
                filteredEvent.e(key, (value as TypedValue<*>).c())
            }
        }

        return filteredEvent
    }

    /**
     * Convenience method that creates a Metric Event with common properties (exception: SchemaId)
     */
    private fun createBaseEvent(schemaId: String) = createEvent(schemaId).apply {
        // All values are taken at creation time. StartTime is whole epoch seconds, EndTime is a
        // GMT date string, and a blank session id or site variant becomes "none".
        putOrNone(this, "RequestId", generateRequestId())
        putOrNone(this, "Session", deviceIdentity.getSessionID())
        putOrNone(this, "StartTime", getEpochSeconds())
        putOrNone(this, "EndTime", getGmtTimestamp())
        putOrNone(this, "UserAgent", getUserAgent())
        putOrNone(this, "ClientProgram", "com.selvivo.release")
        putOrNone(this, "siteVariant", AnalyticsMetrics.getSiteVariant())
        putOrNone(this, "teamName", "Goodreads")
    }

    /**
     * Create a Metric Event with constant fields.
     */
    private fun createEvent(schemaId: String): MetricEvent = MetricEvent("kmkgbh1y", schemaId).apply {
        // The same eleven Predefined entries are passed to d on every event, including the
        // filtered copies, and every event shares the same first constructor argument.
        d(Predefined.BUILD_TYPE)
        d(Predefined.COUNTRY_OF_RESIDENCE)
        d(Predefined.CUSTOMER_ID)
        d(Predefined.DEVICE_ID)
        d(Predefined.DEVICE_LANGUAGE)
        d(Predefined.DEVICE_TYPE)
        d(Predefined.HARDWARE)
        d(Predefined.MODEL)
        d(Predefined.MARKETPLACE_ID)
        d(Predefined.PLATFORM)
        d(Predefined.SOFTWARE_VERSION)
    }

    private fun getGmtTimestamp(): String {
        try {
            // Without an explicit Locale, SimpleDateFormat uses the device's default locale, so
            // day and month names can vary by device. Any exception from formatting yields "none".
            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy")
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            return sdf.format(Date())
        } catch (e: Exception) {
        }
        return "none"
    }

    /**
     * Integer division truncates, so 12345 ms gives "12".
     */
    private fun getEpochSeconds(): String = "${System.currentTimeMillis() / 1000}"

    private fun getUserAgent(): String = minervaUserAgent

    private fun sendEvent(event: MetricEvent) {
        // The client call takes a callback that forwards the status to onRecordResult. The count
        // metric below is recorded right away, whatever the outcome turns out to be.
        minervaClient.a(event) { resultCode, evt ->
            onRecordResult(resultCode, evt)
        }
        metricsReporter.record(
            MetricsEventFactory.createCountMetric(
                "MinervaRecordEvent", getEventName(event.schemaId)
            )
        )
    }

    /**
     * Tally success and failure of Minerva events
     */
    private fun onRecordResult(
        metricRecordStatus: MetricRecordStatus?,
        event: MetricEvent
    ) {
        val eventName = getEventName(event.schemaId)
        // A null status, and any status other than these three, is counted as MinervaRecord.
        val metricName = when (metricRecordStatus) {
            MetricRecordStatus.THROTTLED -> "MinervaThrottled"
            MetricRecordStatus.SAMPLED -> "MinervaSampled"
            MetricRecordStatus.INVALID_METRIC_EVENT -> "MinervaInvalid"
            else -> "MinervaRecord"
        }
        metricsReporter.record(MetricsEventFactory.createStatusMetric(metricName, eventName))
    }

    /**
     * When not logged in, the event is sent unfiltered and never queued. When logged in, the
     * customer id is read from the "_customerId" pair, and if that key is missing the id is null,
     * so the event is queued.
     */
    private fun dispatchEvent(rawEvent: MetricEvent, isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            sendEvent(rawEvent)
        } else {
            val customerId = rawEvent.keyValuePairs["_customerId"] as TypedValue<*>?
            sendOrQueueEvent(customerId?.c(), rawEvent)
        }
    }

    /**
     * Actual sending of Minerva PageView Event.
     */
    fun trackPageView(pageMetric: PageMetric) {
        val pageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
        val pageviewEvent = createBaseEvent("4t6r/2/02330463").apply {
            putOrNone(this, "ClientOperation", "PageViews")
            putOrNone(this, "HitType", "pageHit")
            putOrNone(this, "PageType", pageMetric.pageName)
            putOrNone(this, "subPageType", pageMetric.subPageName)
            putOrNone(this, "pageTypeId", pageTypeId)
            // PageViewed is written through c as the Long 1, not as a string, which is why
            // filterPageViewEvent handles it separately.
            c("PageViewed", 1L)
        }

        dispatchEvent(pageviewEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    /**
     * Actual sending of Minerva Popup Event.
     */
    fun trackPopup(pageMetric: PageMetric) {
        // Carries the same fields as a page view except for the PageViewed count, with HitType set
        // to popUp.
        val popupEvent = createBaseEvent("16or/2/02330463")
        val pageTypeId = stripKcaPrefix(pageMetric.pageTypeId)

        popupEvent.apply {
            putOrNone(this, "ClientOperation", "PageViews")
            putOrNone(this, "HitType", "popUp")
            putOrNone(this, "PageType", pageMetric.pageName)
            putOrNone(this, "subPageType", pageMetric.subPageName)
            putOrNone(this, "pageTypeId", pageTypeId)
        }

        dispatchEvent(popupEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    /**
     * Only events whose schema id is one of the four known ids are rebuilt. Any other event is
     * returned as the same instance, unfiltered.
     */
    fun filterByEventType(event: MetricEvent): MetricEvent = when (event.schemaId) {
        "0yyg/2/02330463" -> filterActionEvent(event)
        "u4t6/2/03330463" -> filterInteractionEvent(event)
        "4t6r/2/02330463" -> filterPageViewEvent(event)
        "16or/2/02330463" -> filterPopupEvent(event)
        else -> event
    }

    fun flush() {
        minervaClient.flush()
    }

    private fun getEventName(schemaId: String): String {
        // Unknown schema ids are named "Invalid" in the count and status metrics.
        return when (schemaId) {
            "16or/2/02330463" -> "Popup"
            "4t6r/2/02330463" -> "PageView"
            "u4t6/2/03330463" -> "PageInteraction"
            "0yyg/2/02330463" -> "Action"
            else -> "Invalid"
        }
    }

    /**
     * Queue Minerva events until customerId is available, then send them out.
     */
    fun sendOrQueueEvent(customerId: String?, event: MetricEvent) {
        // Both null and the literal "none" mean no customer id yet, so the event is queued
        // unfiltered.
        if (customerId == null || customerId == "none") {
            pendingEvents.add(event)
        } else {
            // Queued events are sent in arrival order, each one filtered first, and the current
            // event is sent last without filtering. For example, with A and B queued, the sends go
            // A filtered, then B filtered, then the event itself.
            synchronized(pendingEvents) {
                // Each queued event is removed from the queue as it is handed to sendEvent.
                var pendingEvent = pendingEvents.poll()
                while (pendingEvent != null) {
                    sendEvent(filterByEventType(pendingEvent))
                    pendingEvent = pendingEvents.poll()
                }
                sendEvent(event)
            }
        }
    }

    /**
     * Actual sending of Minerva Action Event.
     */
    fun trackAction(pageMetric: PageMetric, actionName: String, actionDetail: String) {
        val pageTypeId = stripKcaPrefix(actionDetail)
        val actionEvent = createBaseEvent("0yyg/2/02330463").apply {
            putOrNone(this, "ClientOperation", "Actions")
            putOrNone(this, "HitType", "actionOnly")
            putOrNone(this, "PageType", pageMetric.pageName)
            putOrNone(this, "subPageType", pageMetric.subPageName)
            putOrNone(this, "pageTypeId", pageTypeId)
            putOrNone(this, "PageAction", actionName)
        }
        dispatchEvent(actionEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    @Suppress("UNUSED_PARAMETER")
    fun trackPageLoad(pageMetric: PageMetric) {
        // Page load events are not recorded.
    }

    /**
     * Actual sending of Minerva Interaction Event.
     */
    fun trackPageInteraction(
        pageMetric: PageMetric,
        refMarker: String,
        hitType: String
    ) {
        // Unlike the other track methods, this event has no pageTypeId. Its HitType comes from the
        // caller, and refMarker is stored as RefTag, which only the interaction filter keeps.
        val actionEvent = createBaseEvent("u4t6/2/03330463").apply {
            putOrNone(this, "ClientOperation", "Actions")
            putOrNone(this, "HitType", hitType)
            putOrNone(this, "PageType", pageMetric.pageName)
            putOrNone(this, "subPageType", pageMetric.subPageName)
            putOrNone(this, "RefTag", refMarker)
        }

        dispatchEvent(actionEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }
}
