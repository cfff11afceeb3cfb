/*
 * Loads banner ads into a view group: an APS bid is requested first, then a Google ad view is
 * built, the request gets the bid if there is one plus the user targeting, and the view is added
 * to the group. loadAdAsync starts this on Dispatchers.IO. loadDtbAd sends both bid success and
 * bid failure on to displayAd, and the ad view then reports back through the caller's AdListener,
 * after a slide-in transition when one is asked for. A timestamp held in the application's session
 * state is written by recordTargetingTime and cleared by clearTargeting, and
 * resetTargetingIfNeeded uses it to decide whether targeting is stale. scheduleTargetingRefresh
 * queues a daily worker, and the smaller helpers sort native ads into book or flex and pick test
 * ad ids.
 */
@file:JvmName("AdUtils")

package ads

import logging.Logger

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.grok.NativeAd
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.utils.ad.AdConfig
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker
import com.selvivo.kindle.utils.UserTargetingFetcher
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import kotlinx.coroutines.Dispatchers
import org.joda.time.Hours
import org.joda.time.Instant
import org.joda.time.Seconds
import session.SessionState
import com.google.ads.mediation.admob.AdMobAdapter

import com.selvivo.android.util.PreferenceManager

import resources.ResourceStrings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Key handed to AdRegistration in initAdRegistration.
 */
private val appKey = "YOUR_APS_APP_KEY"
/**
 * Pool that randomTestAdId picks from; it holds eight ids, alternating book and flex entries.
 */
private val testNativeAdIds = arrayOf(
    "test_native_ad_book_4ca84b3c-4690-49d8-a363-f78014c01fe0",
    "test_native_ad_flex_3897d861-ec6f-41f6-8005-b2380a86a0d9",
    "test_native_ad_book_1e81b675-c032-4cb6-9956-063e1e7d14e1",
    "test_native_ad_flex_db07c1ef-49e8-4cff-be34-91cf8ca0dcf1",
    "test_native_ad_book_c2ca5dfb-db97-4963-91e6-7a5cb77993de",
    "test_native_ad_flex_e4a2ddd8-1bed-4319-b618-8524bd3cd3e0",
    "test_native_ad_book_2bec5059-b9e1-4d0c-9b45-d32a37302381",
    "test_native_ad_flex_fdda9ea0-b2af-4b85-9861-b4adb004a597"
)
private val LOG: Logger = Logger("AdUtils")
@JvmField
var maxAdCount: Int = 3
fun isPreferenceEnabled(preferenceManager: PreferenceManager) = false

fun isBookResource(resource: GrokResource?) =
    resource is NativeAd && isBookAd(resource)

/**
 * Returns true when there is no stored targeting time or when it is older than the refresh
 * interval; in the latter case the stored time is cleared.
 */
fun resetTargetingIfNeeded(): Boolean {
    // A null session state skips this block and falls through to return true.
    MyApplication.getInstance().sessionState?.let { sessionState ->
        val today = Instant()
        // Elapsed whole seconds between the stored time and now; for example, a time stored three
        // hours ago gives 10800.
        val todayState = Seconds.secondsBetween(sessionState.time, today)
        // The comparison is strict against 7200 seconds, so exactly two hours gives false and
        // keeps the stored time, while 10800 gives true.
        return todayState.isGreaterThan(Seconds.standardSecondsIn(Hours.TWO))
            .also {
                // Clearing here means the next call sees a null session state and returns true
                // again until recordTargetingTime stores a new time.
                if (it) clearTargeting()
            }
    }
    return true
}

fun recordTargetingTime() {
    // Replaces any earlier session state with the current instant, which resetTargetingIfNeeded
    // later measures against.
    MyApplication.getInstance().sessionState = SessionState(Instant())
}

fun clearTargeting() {
    MyApplication.getInstance().apply {
        sessionState = null
    }
}

/**
 * The context must be non-null, because the !! below throws otherwise.
 */
fun scheduleTargetingRefresh(context: Context?) {

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    // Repeats every 24 hours, and the constraint lets a run start only while the network is
    // connected.
    val periodicWorkRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
        RefreshUserTargetingWorker::class.java,
        24,
        TimeUnit.HOURS
    )
        .setConstraints(constraints)
        .build()
    // REPLACE under a fixed unique name means that calling this again swaps out the queued
    // periodic work instead of adding a second copy.
    WorkManager.getInstance(context!!).enqueueUniquePeriodicWork(
        "RefreshUserTargetingWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        periodicWorkRequest
    )
}

/**
 * Caps adIndex at the larger of listingCount and the default slot and passes smaller values
 * through unchanged, negatives included; for example, with a default slot of 4, a listingCount of
 * 10 and an adIndex of 12 give 10, while a listingCount of 2 and an adIndex of 7 give 4.
 */
fun clampToDefaultSlot(adIndex: Int, listingCount: Int): Int {
    val defaultAdSlot = getDefaultAdSlot()
    val unclampedMaxSlots = if (listingCount > defaultAdSlot) listingCount else defaultAdSlot
    return if (adIndex >= unclampedMaxSlots) unclampedMaxSlots else adIndex
}

fun getDefaultAdSlot(): Int {
    // Reads an integer resource on every call; the value is not cached.
    return ResourceStrings.getResources().getInteger(2131492885)
}

/**
 * Requests an APS bid and then shows the ad, with the bid on success and without it on failure.
 */
private fun loadDtbAd(
    contextWeakReference: WeakReference<Context>,
    adConfig: AdConfig,
    viewGroup: ViewGroup,
    adListener: AdListener,
    userTargetingFetcher: UserTargetingFetcher,
    analyticsReporter: AnalyticsReporter,
    enableTransition: Boolean
) {
    // Only exceptions thrown while the request is built and started reach the catch; later
    // outcomes arrive through the callback.
    try {
        DTBAdRequest().apply {
            setSizes(
                buildDtbSize(
                    userTargetingFetcher,
                    adConfig,
                    analyticsReporter
                )
            )
            loadAd(object : DTBAdCallback {
                // A bid response is forwarded so that displayAd can build the request from it.
                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    displayAd(
                        contextWeakReference,
                        adConfig,
                        dtbAdResponse,
                        viewGroup,
                        adListener,
                        userTargetingFetcher,
                        enableTransition
                    )
                }

                // A bid failure is reported and the ad is still shown, with a null response, so
                // the request goes out without the bid.
                override fun onFailure(adError: AdError) {
                    analyticsReporter.reportEvent(
                        "BannerAdError",
                        adError.b()
                    )
                    displayAd(
                        contextWeakReference,
                        adConfig,
                        null,
                        viewGroup,
                        adListener,
                        userTargetingFetcher,
                        enableTransition
                    )
                }
            })
        }
    } catch (e: Exception) {
        LOG.info(
            DataClassification.NONE,
            false,
            "Ad fetch timed out"
        )
        // The caller learns of the failure only through this listener call; no ad view is created
        // on this path.
        adListener.onAdError(AdListener.AdError2.DTB_TIME_OUT)
    }
}

fun buildDtbSize(
    userTargetingFetcher: UserTargetingFetcher,
    adUnit: AdConfig,
    analyticsReporter: AnalyticsReporter
): DTBAdSize {
    val userTargeting = userTargetingFetcher.userTargeting
    val extInfo = JSONObject()
    try {
        // "1YN" is sent only when targeting exists and behavioral targeting is allowed; a null
        // targeting or a disallowed one gives "1YY".
        extInfo.put(
            "aps_privacy",
            if (userTargeting != null && userTargeting.userTargetingSettings.allowBehavioralTargeting) "1YN" else "1YY"
        )
    } catch (jsonException: JSONException) {
        jsonException.printStackTrace()
        // After a JSON failure the size is still built, with extInfo left as it was before the
        // failed put.
        analyticsReporter.reportException(
            jsonException,
            "SettingAmazonPrivacyString",
            "FAILURE"
        )
    }
    // Width and height come straight from the ad unit's size, with no pixel conversion, unlike
    // createAdView.
    return DTBAdSize(
        adUnit.getAdSize().width,
        adUnit.getAdSize().height,
        adUnit.slotUuid
    ).apply {
        e(extInfo)
    }
}

fun randomTestAdId(): String {
    // The upper bound is exclusive, so the index lies in 0..size-1 and never goes out of range.
    val randomIndex =
        ThreadLocalRandom.current().nextInt(0, testNativeAdIds.size)
    return testNativeAdIds[randomIndex]
}

fun initAdRegistration(isDebug: Boolean, context: Context) {
    AdRegistration.j(appKey, context)
    AdRegistration.c(isDebug)
    AdRegistration.b(isDebug)
}

fun isFlexResource(resource: GrokResource?) =
    resource is NativeAd && resource.isFlexAd()

fun loadAdAsync(
    coroutineScope: CoroutineScope,
    context: WeakReference<Context>,
    adUnit: AdConfig,
    viewGroup: ViewGroup,
    adResultListener: AdListener,
    userTargetingFetcher: UserTargetingFetcher,
    analyticsReporter: AnalyticsReporter,
    useTransition: Boolean
) {
    // Returns at once; the outcome arrives later through adResultListener.
    coroutineScope.launch(Dispatchers.IO) {
        loadDtbAd(
            context,
            adUnit,
            viewGroup,
            adResultListener,
            userTargetingFetcher,
            analyticsReporter,
            useTransition
        )
    }
}

/**
 * Delays the caller's onAdLoaded until the slide animation has finished; the other transition
 * callbacks do nothing.
 */
private fun runSlideTransition(adListener: AdListener, adView: PublisherAdView) {
    Slide().apply {
        addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                adListener.onAdLoaded()
            }

            override fun onTransitionResume(transition: Transition) {
                //NOOP
            }

            override fun onTransitionPause(transition: Transition) {
                //NOOP
            }

            override fun onTransitionCancel(transition: Transition) {
                //NOOP
            }

            override fun onTransitionStart(transition: Transition) {
                //NOOP
            }
        })
        // Hiding the view first and showing it after beginDelayedTransition gives the transition a
        // change in visibility to animate as a slide-in.
        adView.visibility = View.GONE
        TransitionManager.beginDelayedTransition(adView, this)
        adView.visibility = View.VISIBLE
    }
}


/**
 * A null receiver yields a null adType, which never equals the flex name, so the result is false.
 */
fun NativeAd?.isFlexAd() =
    this?.adType == NativeAd.AdType.flex.name

/**
 * Builds the ad view and the ad request, applies the user targeting and adds the view to the
 * view group.
 */
fun displayAd(
    contextWeakReference: WeakReference<Context>,
    adUnit: AdConfig,
    dtbAdResponse: DTBAdResponse?,
    viewGroup: ViewGroup,
    adResultListener: AdListener,
    userTargetingFetcher: UserTargetingFetcher?,
    enableTransition: Boolean
) {
    // A context that has already been collected ends the flow with CONTEXT_NULL before any view is
    // built.
    val context = contextWeakReference.get() ?: run {
        adResultListener.onAdError(AdListener.AdError2.CONTEXT_NULL)
        return
    }
    val adView = createAdView(context, adUnit, adResultListener, enableTransition)
    // A bid response seeds the builder with the bid; without one, a plain builder is created on
    // the next line.
    var adRequestBuilder =
        if (dtbAdResponse != null) DTBAdUtil.INSTANCE.createPublisherAdRequestBuilder(dtbAdResponse) else null

    adRequestBuilder = adRequestBuilder ?: PublisherAdRequest.Builder()
    // Targeting is applied before build(), so the request carries it.
    applyTargeting(adRequestBuilder, userTargetingFetcher)
    // The view is added right after loadAd starts, before the ad finishes loading.
    adView?.run {
        adView.loadAd(adRequestBuilder.build())
        viewGroup.addView(adView)
    }

}

fun applyTargeting(
    builder: PublisherAdRequest.Builder,
    userTargetingFetcher: UserTargetingFetcher?
) {
    // A null fetcher or a null targeting leaves the builder untouched.
    userTargetingFetcher?.userTargeting
        ?.let { userTargeting ->
            if (userTargeting.userTargetingSettings.allowBehavioralTargeting) {
                addTargetingParams(
                    builder,
                    userTargeting.targeting
                )
            } else {
                // When behavioral targeting is not allowed, no custom targeting is added; only a
                // network extras bundle, built from the key "rdp" and the value 1, is attached for
                // AdMobAdapter.
                val publisherExt = BundleUtils.createBundle(
                    "rdp",
                    1
                )
                builder.addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    publisherExt
                )
            }
        }
}

/**
 * Adds the string and string list targeting values to the ad request builder.
 */
fun addTargetingParams(builder: PublisherAdRequest.Builder, targetingParams: Map<*, *>?) {
    targetingParams ?: return
    // For example, a map of genre to the list "a", 3, "b" adds genre with the values a and b,
    // while a map of age to 30 only logs a warning.
    for (entry in targetingParams.entries) {
        val tag = entry.key
        // Entries whose keys are not strings are skipped without a log.
        if (tag !is String) {
            continue
        }
        val value = entry.value
        when (value) {
            is String -> builder.addCustomTargeting(tag, value)
            is List<*> -> {
                val targetingList = value.filterIsInstance(String::class.java)
                // A list with no string elements, or an empty list, is dropped without a warning.
                if (targetingList.isNotEmpty()) builder.addCustomTargeting(tag, targetingList)
            }
            else -> LOG.warn(
                DataClassification.CONFIDENTIAL,
                false,
                "Targeting information in invalid format."
            )
        }
    }
}

/**
 * Builds an ad view sized for the ad unit, or returns null when there is no context.
 */
fun createAdView(
    context: Context?,
    adUnit: AdConfig,
    adResultListener: AdListener,
    enableTransition: Boolean
): PublisherAdView? {
    if (context == null) {
        LOG.warn(
            DataClassification.NONE,
            false,
            "Context is null - can't build ad view."
        )
        // Callers such as displayAd treat the null result as "no view" and skip loading.
        return null
    }
    return PublisherAdView(context).apply {
        // The ad size is given in dp; convert it to pixels with the screen's display metrics.
        val realAdWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            adUnit.getAdSize().width.toFloat(),
            context.resources?.displayMetrics
        ).toInt()
        // For example, a 320x50 dp size at a density of 2.0 gives 640x100 pixels; toInt truncates
        // any fractional pixels.
        val realAdHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            adUnit.getAdSize().height.toFloat(),
            context.resources?.displayMetrics
        ).toInt()
        // The ad sizes take the dp size itself, while the layout params below use the converted
        // pixels.
        setAdSizes(adUnit.getAdSize())
        adUnitId = adUnit.getAdUnitId()
        layoutParams = LinearLayout.LayoutParams(
            realAdWidth,
            realAdHeight
        )
        requestLayout()
        // Connects the ad view's load result to the caller's listener: a load leads to onAdLoaded,
        // directly or after the slide, and a failure leads to AD_VIEW_ERROR.
        adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (enableTransition) {
                    runSlideTransition(adResultListener, adView = this@apply)
                } else {
                    adResultListener.onAdLoaded()
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                adResultListener.onAdError(AdListener.AdError2.AD_VIEW_ERROR)
            }
        }
    }
}

fun isBookAd(ad: NativeAd?) =
    ad?.let {
        // A null ad or an unknown adType gives false.
        it.adType
    } == NativeAd.AdType.book.name
