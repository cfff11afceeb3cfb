/*
 * Sends analytics for actions, ref-tag interactions, page views and popups either through the
 * older ClickStream metrics pipeline or to a Minerva client, with a weblab treatment check on each
 * call choosing the path. When the social service is connected, events wait in one of two queues
 * until a customer id is available. A later call that brings a usable id sends the backlog first,
 * then the new event. Minerva backlog events are rebuilt by convertForMigration before sending,
 * and each Minerva send reports its status through MetricsReporter.
 */
package com.selvivo.kindle.analytics

import android.os.Build

import com.amazon.client.metrics.thirdparty.Channel
import com.amazon.client.metrics.thirdparty.ClickStreamMetricsEvent
import com.amazon.client.metrics.thirdparty.DataPoint
import com.amazon.client.metrics.thirdparty.DataPointType
import com.amazon.client.metrics.thirdparty.MetricsFactory
import com.amazon.client.metrics.thirdparty.Priority
import com.amazon.client.metrics.thirdparty.clickstream.UsageInfo
import com.amazon.client.metrics.thirdparty.clickstream.internal.ClickStreamHelper
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2
import com.amazon.minerva.client.thirdparty.api.MetricEvent
import com.amazon.minerva.client.thirdparty.api.Predefined
import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordStatus

import com.selvivo.kindle.utils.OpaqueProfileFetcher
import com.selvivo.kindle.application.SocialConnectionInfoProvider
import com.selvivo.kindle.identity.DeviceIdentity
import metrics.MetricNameFactory
import com.amazon.goodreads.metrics.MetricsReporter
import com.selvivo.kindle.weblab.WeblabManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue

class ClickStreamMinervaReporter(
    private val metricsFactory: MetricsFactory,
    private val deviceIdentity: DeviceIdentity,
    private val opaqueProfileFetcher: OpaqueProfileFetcher,
    private val socialConnectionInfoProvider: SocialConnectionInfoProvider,
    private val minervaClient: AmazonMinervaV2,
    private val metricsReporter: MetricsReporter,
    private val weblabManagerLazy: dagger.Lazy<WeblabManager>
) {
    /**
     * Resolved from the dagger Lazy on first use by a weblab check, so building this reporter does
     * not build the weblab manager.
     */
    private val weblabManager: WeblabManager by lazy { weblabManagerLazy.get() }
    /**
     * ClickStream events held while connected without a customer id. The queue is concurrent, but
     * every add, drain and clear is also wrapped in synchronized on it, so the forEach-then-clear
     * sequence cannot lose an event added in between.
     */
    private val pendingClickStreamEvents = ConcurrentLinkedQueue<ClickStreamMetricsEvent>()
    /**
     * Minerva events held until sendWithCustomerId sees a usable customer id. Entries are only
     * added while the migration weblab is on, because sendWithCustomerId returns before the add
     * otherwise.
     */
    private val pendingMinervaEvents = ConcurrentLinkedQueue<MetricEvent>()

    /**
     * Built once on first access from the device type id, model, device ID, Android release and
     * client program, ending in a DCM tag. It is public and set on every ClickStream event built
     * in the record methods.
     */
    val clickStreamUserAgent: String by lazy {
        "AMZN(" +
                deviceIdentity.deviceTypeId + "/" +
                DeviceInfo.deviceModel + "/" +
                deviceIdentity.getDeviceID() +
                ",Android/" + Build.VERSION.RELEASE +
                "," + CLIENT_PROGRAM +
                "/Goodreads/2.62.1-11,DCM"
    }

    /**
     * Same layout as clickStreamUserAgent but ending in a Minerva tag; createCommonEvent writes it
     * into the UserAgent field of every fresh Minerva event.
     */
    private val minervaUserAgent: String by lazy {
        "AMZN(" +
                deviceIdentity.deviceTypeId + "/" +
                DeviceInfo.deviceModel + "/" +
                deviceIdentity.getDeviceID() +
                ",Android/" + Build.VERSION.RELEASE +
                "," + CLIENT_PROGRAM +
                "/Goodreads/2.62.1-11,Minerva"
    }

    /**
     * Per-schema allowlists used by the copy*Fields methods. When a pending Minerva event is
     * rebuilt, only keys in the matching set are carried over, so any other field on the old event
     * is left out of the new one.
     */
    companion object KeySets {

        /**
         * 14 keys: the eight common fields from createCommonEvent plus exactly the six fields
         * submitActionEvent writes. A field added to submitActionEvent but not here is lost when a
         * queued action is rebuilt.
         */
        val actionKeys: HashSet<String> by lazy {
            HashSet(listOf(
                "RequestId", "Session", "StartTime", "EndTime", "UserAgent",
                "ClientProgram", "siteVariant", "teamName", "ClientOperation",
                "HitType", "PageType", "subPageType", "pageTypeId", "PageAction"
            ))
        }

        /**
         * 13 keys matching what submitInteractionEvent writes, with RefTag in place of pageTypeId.
         */
        val refTagKeys: HashSet<String> by lazy {
            HashSet(listOf(
                "RequestId", "Session", "StartTime", "EndTime", "UserAgent",
                "ClientProgram", "siteVariant", "teamName", "ClientOperation",
                "HitType", "PageType", "subPageType", "RefTag"
            ))
        }

        /**
         * PageViewed is listed, but copyPageViewFields checks that key before consulting this set,
         * so it never reaches the contains test.
         */
        val pageViewKeys: HashSet<String> by lazy {
            HashSet(listOf(
                "RequestId", "Session", "StartTime", "EndTime", "UserAgent",
                "ClientProgram", "siteVariant", "teamName", "ClientOperation",
                "HitType", "PageType", "subPageType", "pageTypeId",
                "PageViewed"
            ))
        }

        /**
         * 13 keys; popups have no counter field, unlike page views.
         */
        val popupKeys: HashSet<String> by lazy {
            HashSet(listOf(
                "RequestId", "Session", "StartTime", "EndTime", "UserAgent",
                "ClientProgram", "siteVariant", "teamName", "ClientOperation",
                "HitType", "PageType", "subPageType", "pageTypeId"
            ))
        }

        private const val CLIENT_PROGRAM = "com.selvivo.release"
        private const val CLIENT_OPERATION = "Actions"
        private const val TEAM_NAME = "Goodreads"
        /**
         * Fallback id the record methods set on ClickStream events, and a value sendWithCustomerId
         * treats the same as a null customer id.
         */
        private const val CUSTOMER_ID_DEFAULT = "none"

        /**
         * The schema ids below are compared by value in convertForMigration and schemaIdToName, so
         * each must stay distinct from the others.
         */
        private const val SCHEMA_NAMESPACE = "kmkgbh1y"
        private const val SCHEMA_PAGE_VIEWS = "4t6r/2/02330463"
        private const val SCHEMA_ACTIONS = "0yyg/2/02330463"
        private const val SCHEMA_POPUPS = "16or/2/02330463"
        private const val SCHEMA_PAGE_INTERACTION = "u4t6/2/03330463"

        /**
         * Weblab names looked up on every record call; nothing here caches the treatment.
         */
        private const val WEBLAB_MINERVA_MIGRATION = "XGR_BOOKS_1A_MINERVA_MIGRATION_1080696"
        private const val WEBLAB_MINERVA_PAGE_INTERACTIONS = "XGR_BOOKS_1A_MINERVA_V3_PAGE_INTERACTION_1112705"
    }

    //for some things there's a direct analog what can be logged in both CK and Minerva
    //Actions, PageViews, and popups both have equivalents as do pageInteractions (AKA RefTag)

    //this is for CK
    fun sendClickStreamEvent(
        isSocialServiceConnected: Boolean, customerId: String?, clickStreamEvent: ClickStreamMetricsEvent
    ) {
        // When not connected the event is sent at once and any queued ClickStream events stay
        // queued.
        if (!isSocialServiceConnected) {
            //not connected to the social service, so send right away
            sendClickStream(clickStreamEvent)
        } else if (customerId != null) {
            // Connected with an id: the backlog goes out first, oldest first, then the new event,
            // all under the lock.
            synchronized(pendingClickStreamEvents) {
                if (!pendingClickStreamEvents.isEmpty()) {
                    pendingClickStreamEvents.forEach { pendingClickStreamEvent ->
                        pendingClickStreamEvent.f(customerId)
                        sendClickStream(pendingClickStreamEvent)
                    }
                    pendingClickStreamEvents.clear()
                }
                sendClickStream(clickStreamEvent)
            }
        } else {
            // customerId is null so we're going to hold on to this event until we get one.
            synchronized(pendingClickStreamEvents) {
                // Stays queued until a later call arrives connected with a non-null id; nothing
                // else in this class drains this queue.
                pendingClickStreamEvents.add(clickStreamEvent)
            }
        }
    }

    //sends directly unless connected to the social service, in which case it waits for a customer ID
    private fun submitMinervaEvent(metricsEvent: MetricEvent, isSocialServiceConnected: Boolean) {
        if (!isSocialServiceConnected) {
            sendToMinerva(metricsEvent)
        } else {
            // The id comes from the event's own _customerId entry; if that entry is absent, null
            // is passed and sendWithCustomerId queues the event.
            val customerId = metricsEvent.h()["_customerId"]
            sendWithCustomerId(customerId?.c(), metricsEvent)
        }
    }

    //migration path for actions
    private fun submitActionEvent(pageMetric: PageMetric, actionName: String, kcaLink: String) {
        val metricsEvent = createCommonEvent(SCHEMA_ACTIONS)
        val strippedActionRefTag = stripKcaPrefix(kcaLink)
        metricsEvent.putNonEmptyField("ClientOperation", CLIENT_OPERATION)
        metricsEvent.putNonEmptyField("HitType", "actionOnly")
        metricsEvent.putNonEmptyField("PageType", pageMetric.pageName)
        metricsEvent.putNonEmptyField("subPageType", pageMetric.subPageName)
        metricsEvent.putNonEmptyField("pageTypeId", strippedActionRefTag)
        metricsEvent.putNonEmptyField("PageAction", actionName)
        submitMinervaEvent(metricsEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    //migration path for page interactions (ref tags)
    private fun submitInteractionEvent(
        pageMetric: PageMetric, interactionRefTag: String, hitType: String
    ) {
        // Unlike the action and page view paths, the ref tag is stored as given, with no prefix
        // stripping.
        val metricsEvent = createCommonEvent(SCHEMA_PAGE_INTERACTION)
        metricsEvent.putNonEmptyField("ClientOperation", CLIENT_OPERATION)
        metricsEvent.putNonEmptyField("HitType", hitType)
        metricsEvent.putNonEmptyField("PageType", pageMetric.pageName)
        metricsEvent.putNonEmptyField("subPageType", pageMetric.subPageName)
        metricsEvent.putNonEmptyField("RefTag", interactionRefTag)
        submitMinervaEvent(metricsEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    //migration path for page view
    private fun submitPageViewEvent(pageMetric: PageMetric) {
        // Page views carry a PageViewed counter, passed to c as a Long rather than through
        // putNonEmptyField; copyPageViewFields reads it back with a Long cast.
        val strippedPageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
        val metricsEvent = createCommonEvent(SCHEMA_PAGE_VIEWS)
        metricsEvent.putNonEmptyField("ClientOperation", "PageViews")
        metricsEvent.putNonEmptyField("HitType", "pageHit")
        metricsEvent.putNonEmptyField("PageType", pageMetric.pageName)
        metricsEvent.putNonEmptyField("subPageType", pageMetric.subPageName)
        metricsEvent.putNonEmptyField("pageTypeId", strippedPageTypeId)
        metricsEvent.c("PageViewed", 1L)
        submitMinervaEvent(metricsEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    //migration path for popups
    private fun submitPopupEvent(pageMetric: PageMetric) {
        // Shares ClientOperation "PageViews" with page views but uses HitType popUp and carries no
        // PageViewed counter.
        val metricsEvent = createCommonEvent(SCHEMA_POPUPS)
        val strippedPageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
        metricsEvent.putNonEmptyField("ClientOperation", "PageViews")
        metricsEvent.putNonEmptyField("HitType", "popUp")
        metricsEvent.putNonEmptyField("PageType", pageMetric.pageName)
        metricsEvent.putNonEmptyField("subPageType", pageMetric.subPageName)
        metricsEvent.putNonEmptyField("pageTypeId", strippedPageTypeId)
        submitMinervaEvent(metricsEvent, socialConnectionInfoProvider.isGoodreadsConnected)
    }

    private fun stripKcaPrefix(kcaLink: String?): String? {
        return kcaLink?.removePrefix("kca://")
    }

    /**
     * Every key receives a value: null, "" and "   " all become the string "none", while any other
     * value is passed through unchanged.
     */
    private fun MetricEvent.putNonEmptyField(key: String, value: String?) {
        if (value.isNullOrBlank()) {
            e(key, "none")
        } else {
            e(key, value)
        }
    }

    private fun copyActionFields(oldEvent: MetricEvent): MetricEvent {
        // Starts from createMinervaEvent, not createCommonEvent, so RequestId, StartTime and
        // EndTime are copied from the queued event rather than regenerated, keeping the times of
        // the original recording.
        val newEvent = createMinervaEvent(SCHEMA_ACTIONS)
        for ((key, value) in oldEvent.h()) {
            if (actionKeys.contains(key)) {
                newEvent.e(key, value.c())
            }
        }
        return newEvent
    }

    private fun copyPageInteractionFields(oldEvent: MetricEvent): MetricEvent {
        val newEvent = createMinervaEvent(SCHEMA_PAGE_INTERACTION)
        for ((key, value) in oldEvent.h()) {
            if (refTagKeys.contains(key)) {
                newEvent.e(key, value.c())
            }
        }
        return newEvent
    }

    private fun copyPageViewFields(oldEvent: MetricEvent): MetricEvent {
        val newEvent = createMinervaEvent(SCHEMA_PAGE_VIEWS)
        for ((key, value) in oldEvent.h()) {
            if (key == "PageViewed") {
                // Relies on submitPageViewEvent having stored a Long; any other type here would
                // throw ClassCastException during the drain.
                val longValue = value.b() as Long
                newEvent.c(key, longValue)
            } else if (pageViewKeys.contains(key)) {
                newEvent.e(key, value.c())
            }
        }
        return newEvent
    }

    private fun copyPopupFields(oldEvent: MetricEvent): MetricEvent {
        val newEvent = createMinervaEvent(SCHEMA_POPUPS)
        for ((key, value) in oldEvent.h()) {
            if (popupKeys.contains(key)) {
                newEvent.e(key, value.c())
            }
        }
        return newEvent
    }

    /**
     * Both timestamps are taken when the event is created: StartTime as epoch seconds and EndTime
     * as a formatted GMT string, so they describe the same moment in two formats.
     */
    private fun createCommonEvent(schemaId: String): MetricEvent {
        val metricEvent = createMinervaEvent(schemaId)
        metricEvent.putNonEmptyField("RequestId", ClickStreamHelper.c())
        metricEvent.putNonEmptyField("Session", deviceIdentity.getSessionID())
        metricEvent.putNonEmptyField("StartTime", getEpochSeconds())
        metricEvent.putNonEmptyField("EndTime", getUtcTimestamp())
        metricEvent.putNonEmptyField("UserAgent", minervaUserAgent)
        metricEvent.putNonEmptyField("ClientProgram", CLIENT_PROGRAM)
        metricEvent.putNonEmptyField("siteVariant", AnalyticsConstants.getClientTag())
        metricEvent.putNonEmptyField("teamName", TEAM_NAME)

        return metricEvent
    }

    /**
     * Shared by fresh events and rebuilt ones: it builds the event from the namespace and schema
     * id, then passes each of eleven Predefined entries to d.
     */
    private fun createMinervaEvent(schemaId: String): MetricEvent {
        val metricEvent = MetricEvent(
            SCHEMA_NAMESPACE,
            schemaId
        )
        metricEvent.d(Predefined.BUILD_TYPE)
        metricEvent.d(Predefined.COUNTRY_OF_RESIDENCE)
        metricEvent.d(Predefined.CUSTOMER_ID)
        metricEvent.d(Predefined.DEVICE_ID)
        metricEvent.d(Predefined.DEVICE_LANGUAGE)
        metricEvent.d(Predefined.DEVICE_TYPE)
        metricEvent.d(Predefined.HARDWARE)
        metricEvent.d(Predefined.MODEL)
        metricEvent.d(Predefined.MARKETPLACE_ID)
        metricEvent.d(Predefined.PLATFORM)
        metricEvent.d(Predefined.SOFTWARE_VERSION)
        return metricEvent
    }

    /**
     * A new formatter is made on each call, since SimpleDateFormat instances are not safe to share
     * across threads. The pattern uses the default locale and the zone is fixed to GMT. Any
     * exception yields "none".
     */
    private fun getUtcTimestamp(): String = try {
        val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy")
        format.timeZone = TimeZone.getTimeZone("GMT")
        format.format(Date())
    } catch (ex: Exception) {
        "none"
    }

    /**
     * Used only to label the status and count metrics in sendToMinerva; an unknown schema id is
     * labelled "Invalid".
     */
    private fun schemaIdToName(schemaId: String): String = when (schemaId) {
        SCHEMA_PAGE_VIEWS -> "PageView"
        SCHEMA_ACTIONS -> "Action"
        SCHEMA_POPUPS -> "Popup"
        SCHEMA_PAGE_INTERACTION -> "PageInteraction"
        else -> "Invalid"
    }

    private fun getEpochSeconds(): String {
        // Integer division truncates: 12345678 ms gives "12345".
        return (System.currentTimeMillis() / 1000).toString()
    }

    //page interactions go to Minerva only when this weblab is on as well as the
    //main Minerva migration weblab; everything else only needs the migration weblab.
    private fun isPageInteractionWeblabOn(): Boolean {
        // A weblab the manager does not return counts as off, so interactions then stay on
        // ClickStream.
        val weblab = weblabManager.getWeblab(WEBLAB_MINERVA_PAGE_INTERACTIONS)
        return if (weblab != null) weblabManager.isT1Treatment(
            weblab.treatmentAndTriggerResult, weblab.name
        ) else false
    }

    private fun isMinervaMigrationOn(): Boolean {
        // Missing weblab means false, which keeps every record method on the ClickStream path.
        val weblab = weblabManager.getWeblab(WEBLAB_MINERVA_MIGRATION)
        return if (weblab != null) weblabManager.isT1Treatment(
            weblab.treatmentAndTriggerResult, weblab.name
        ) else false
    }

    /**
     * With the migration weblab off this returns before any queueing or sending, so nothing is
     * recorded for the event.
     */
    fun sendWithCustomerId(customerId: String?, event: MetricEvent) {
        if (!isMinervaMigrationOn()) {
            return
        }
        // The fallback string "none" is handled like null, so such events wait for a real id.
        if (customerId == null || customerId == CUSTOMER_ID_DEFAULT) {
            // Queued under the same lock as the drain, so the add cannot fall between the drain
            // loop and the clear.
            synchronized(pendingMinervaEvents) {
                pendingMinervaEvents.add(event)
            }
        } else {
            synchronized(pendingMinervaEvents) {
                // Only queued events pass through convertForMigration; the incoming event is sent
                // as built. Sends happen while the lock is held, so a concurrent queueing call
                // waits until the drain finishes.
                pendingMinervaEvents.forEach { pendingEvent ->
                    val newEvent = convertForMigration(pendingEvent)
                    sendToMinerva(newEvent)
                }
                pendingMinervaEvents.clear()
                sendToMinerva(event)
            }
        }
    }

    private fun sendToMinerva(metricsEvent: MetricEvent) {
        // The callback labels its metric from the recorded event's schema. THROTTLED, SAMPLED and
        // INVALID_METRIC_EVENT each get their own counter, and any other status counts as
        // MinervaRecord.
        minervaClient.a(metricsEvent) { status, recordedEvent ->
            val schemaId = recordedEvent.l()
            val schema = schemaIdToName(schemaId)
            val metricNameFactory = MetricNameFactory

            when (status) {
                MetricRecordStatus.THROTTLED -> metricsReporter.record(
                    metricNameFactory.createStatusMetric("MinervaThrottled", schema)
                )
                MetricRecordStatus.SAMPLED -> metricsReporter.record(
                    metricNameFactory.createStatusMetric("MinervaSampled", schema)
                )
                MetricRecordStatus.INVALID_METRIC_EVENT -> metricsReporter.record(
                    metricNameFactory.createStatusMetric("MinervaInvalid", schema)
                )
                else -> metricsReporter.record(metricNameFactory.createStatusMetric("MinervaRecord", schema))
            }
        }
        // Track the request count (regardless of status).
        val schemaId = metricsEvent.l()
        // This count is recorded right after hand-off, independent of the callback, so it can be
        // compared against the status counters.
        val schema = schemaIdToName(schemaId)
        val metricNameFactory = MetricNameFactory
        metricsReporter.record(metricNameFactory.createRecordMetric("MinervaRecordEvent", schema))
    }

    //actions in a given ref tag
    fun recordAction(pageMetric: PageMetric, actionName: String, actionDetail: String) {
        // Migration on sends to Minerva only; otherwise a ClickStream event is built for the
        // client program and the Actions operation.
        if (isMinervaMigrationOn()) {
            submitActionEvent(pageMetric, actionName, actionDetail)
        } else {
            val metricsEvent = metricsFactory.b(CLIENT_PROGRAM, CLIENT_OPERATION)
            val clickUsageMetric = UsageInfo(
                pageMetric.pageName, "actionOnly", TEAM_NAME,
                AnalyticsConstants.getClientTag()
            ).apply {
                g(pageMetric.subPageName)
                e(actionName)
                // The stripped link is passed to both f and h, mirroring the single pageTypeId
                // field on the Minerva path.
                val strippedKcaLink = stripKcaPrefix(actionDetail)
                f(strippedKcaLink)
                h(strippedKcaLink)
            }
            metricsEvent.h(clickStreamUserAgent)
            metricsEvent.k(clickUsageMetric)
            metricsEvent.d(deviceIdentity.getSessionID())
            val opaqueProfile = opaqueProfileFetcher.opaqueProfile
            val opaqueProfileId = opaqueProfile?.opaqueProfileUri
            // The provider's connection flag is held in customerId and passed as the first
            // argument. The raw profile URI is passed as the id, so a null URI queues the event,
            // while f receives the "none" fallback.
            val customerId = socialConnectionInfoProvider.isGoodreadsConnected
            metricsEvent.f(opaqueProfileId ?: CUSTOMER_ID_DEFAULT)
            sendClickStreamEvent(customerId, opaqueProfileId, metricsEvent)
        }
    }

    //records nothing
    fun recordImpression(pageMetric: PageMetric) {
    }

    //interactions within a ref tag that carry a ref-override data point.
    fun recordInteraction(
        pageMetric: PageMetric, refMarker: String, hitType: String
    ) {
        // Interactions need both weblabs. Otherwise they go to ClickStream with a ref-override
        // DataPoint built from the marker, count 1 and type CK.
        if (isMinervaMigrationOn() && isPageInteractionWeblabOn()) {
            submitInteractionEvent(pageMetric, refMarker, hitType)
        } else {
            val dataPoint = DataPoint(
                "ref-override", refMarker, 1, DataPointType.CK
            )
            val metricsEvent = metricsFactory.b(CLIENT_PROGRAM, CLIENT_OPERATION)
            val clickUsageMetric = UsageInfo(
                pageMetric.pageName, hitType, TEAM_NAME,
                AnalyticsConstants.getClientTag()
            ).apply {
                g(pageMetric.subPageName)
            }
            metricsEvent.h(clickStreamUserAgent)
            metricsEvent.k(clickUsageMetric)
            metricsEvent.d(deviceIdentity.getSessionID())
            val opaqueProfile = opaqueProfileFetcher.opaqueProfile
            val opaqueProfileId = opaqueProfile?.opaqueProfileUri
            val customerId = socialConnectionInfoProvider.isGoodreadsConnected
            metricsEvent.f(opaqueProfileId ?: CUSTOMER_ID_DEFAULT)
            metricsEvent.i(dataPoint)
            sendClickStreamEvent(customerId, opaqueProfileId, metricsEvent)
        }
    }

    //records a page that the user has viewed
    fun recordPageView(pageMetric: PageMetric) {
        if (isMinervaMigrationOn()) {
            submitPageViewEvent(pageMetric)
        } else {
            val metricsEvent = metricsFactory.b(CLIENT_PROGRAM, "PageViews")
            // On this path PageViewed goes through j as the Double 1.0, whereas the Minerva path
            // uses the Long 1.
            metricsEvent.j("PageViewed", 1.0)
            val clickUsageMetric = UsageInfo(
                pageMetric.pageName, "pageHit", TEAM_NAME,
                AnalyticsConstants.getClientTag()
            ).apply {
                g(pageMetric.subPageName)
                val strippedPageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
                f(strippedPageTypeId)
                h(strippedPageTypeId)
            }
            metricsEvent.h(clickStreamUserAgent)
            metricsEvent.k(clickUsageMetric)
            metricsEvent.d(deviceIdentity.getSessionID())
            val opaqueProfile = opaqueProfileFetcher.opaqueProfile
            val opaqueProfileId = opaqueProfile?.opaqueProfileUri
            val customerId = socialConnectionInfoProvider.isGoodreadsConnected
            metricsEvent.f(opaqueProfileId ?: CUSTOMER_ID_DEFAULT)
            sendClickStreamEvent(customerId, opaqueProfileId, metricsEvent)
        }
    }

    //records a popup shown on a page
    fun recordPopup(pageMetric: PageMetric) {
        // Popup ClickStream events use the PageViews operation, like page views, but carry no
        // PageViewed value.
        if (isMinervaMigrationOn()) {
            submitPopupEvent(pageMetric)
        } else {
            val metricsEvent = metricsFactory.b(CLIENT_PROGRAM, "PageViews")
            val clickUsageMetric = UsageInfo(
                pageMetric.pageName, "popUp", TEAM_NAME,
                AnalyticsConstants.getClientTag()
            ).apply {
                g(pageMetric.subPageName)
                val strippedPageTypeId = stripKcaPrefix(pageMetric.pageTypeId)
                f(strippedPageTypeId)
                h(strippedPageTypeId)
            }
            metricsEvent.h(clickStreamUserAgent)
            metricsEvent.k(clickUsageMetric)
            metricsEvent.d(deviceIdentity.getSessionID())
            val opaqueProfile = opaqueProfileFetcher.opaqueProfile
            val opaqueProfileId = opaqueProfile?.opaqueProfileUri
            val customerId = socialConnectionInfoProvider.isGoodreadsConnected
            metricsEvent.f(opaqueProfileId ?: CUSTOMER_ID_DEFAULT)
            sendClickStreamEvent(customerId, opaqueProfileId, metricsEvent)
        }
    }

    //rebuilds a pending Minerva event so it only carries the fields allowed for its schema
    fun convertForMigration(event: MetricEvent): MetricEvent {
        // Returns the event unchanged when the migration weblab is off or its schema id matches
        // none of the four known schemas.
        return if (!isMinervaMigrationOn()) {
            event
        } else {
            when (event.l()) {
                SCHEMA_ACTIONS -> copyActionFields(event)
                SCHEMA_PAGE_INTERACTION -> copyPageInteractionFields(event)
                SCHEMA_PAGE_VIEWS -> copyPageViewFields(event)
                SCHEMA_POPUPS -> copyPopupFields(event)
                else -> event
            }
        }
    }

    fun flushMinerva() {
        // Flushes only while migration is on; otherwise the Minerva client is left alone.
        if (isMinervaMigrationOn()) {
            minervaClient.flush()
        }
    }

    //this is for the old ClickStream library
    fun sendClickStream(clickStreamEvent: ClickStreamMetricsEvent) {
        // Every ClickStream send from this class, immediate or drained from the queue, uses HIGH
        // priority on the NON_ANONYMOUS channel.
        metricsFactory.a(clickStreamEvent, Priority.HIGH, Channel.NON_ANONYMOUS)
    }

}
