/*
 * Loads banner ads in two stages: launchBannerAd moves to an IO coroutine, and requestDtbAd asks
 * the DTB ad SDK for a response sized by buildDtbAdSize. Either outcome then reaches displayAd,
 * which builds an Ad Manager request, adds user targeting, loads it into a view from createAdView
 * and attaches that view to the caller's ViewGroup. The caller's AdListener hears of success only
 * after the view reports a load, and after the slide finishes when animation is on; it hears of
 * errors from each stage. Alongside this, helpers classify native ads and clamp ad slot positions.
 * Others manage the last-dismissed time shared through MyApplication and schedule a daily
 * targeting refresh through WorkManager.
 */
@file:JvmName("AdUtils")
package app.common2

import kotlinx.coroutines.Dispatchers
import com.selvivo.kindle.utils.UserTargetingFetcher
import org.joda.time.Hours
import org.joda.time.Instant
import org.joda.time.Seconds
import logging.Logger
import app.bundle.PreferenceStore
import app.common.AppResources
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
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.utils.ad.AdConfig
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

private const val appId = "YOUR_APS_APP_KEY"
/**
 * randomTestSlotId picks from this pool uniformly; the names alternate between book and flex test
 * slots.
 */
private val testAdSlotIds = arrayOf(
    "test_native_ad_book_4ca84b3c-4690-49d8-a363-f78014c01fe0",
    "test_native_ad_flex_3897d861-ec6f-41f6-8005-b2380a86a0d9",
    "test_native_ad_book_1e81b675-c032-4cb6-9956-063e1e7d14e1",
    "test_native_ad_flex_db07c1ef-49e8-4cff-be34-91cf8ca0dcf1",
    "test_native_ad_book_c2ca5dfb-db97-4963-91e6-7a5cb77993de",
    "test_native_ad_flex_e4a2ddd8-1bed-4319-b618-8524bd3cd3e0",
    "test_native_ad_book_2bec5059-b9e1-4d0c-9b45-d32a37302381",
    "test_native_ad_flex_fdda9ea0-b2af-4b85-9861-b4adb004a597"
)
@JvmField
var maxAdSlots = 3
private val logger = Logger("AdUtils")

/**
 * Returns at once. The DTB request and everything after it run in a coroutine on Dispatchers.IO in
 * the given scope. Results reach adResultListener through displayAd and createAdView, or arrive as
 * DTB_TIME_OUT if setting up the request throws.
 */
fun launchBannerAd(
    coroutineScope: CoroutineScope,
    context: WeakReference<Context>,
    adUnit: AdConfig,
    viewGroup: ViewGroup,
    adResultListener: AdListener,
    userTargetingFetcher: UserTargetingFetcher,
    analyticsReporter: AnalyticsReporter,
    animateOnLoaded: Boolean
) {
    coroutineScope.launch(Dispatchers.IO) {
        requestDtbAd(
            context, adUnit, viewGroup,
            adResultListener, userTargetingFetcher,
            analyticsReporter, animateOnLoaded
        )
    }
}

/**
 * adResultListener is notified only from onTransitionEnd, so with animation on, the load callback
 * arrives after the slide completes rather than when the ad itself loads.
 */
private fun slideInView(adResultListener: AdListener, adView: AdManagerAdView) {
    val slide = Slide().apply {
        addListener(
            object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    adResultListener.onAdLoaded()
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            }
        )
    }
    // Hiding the view and then showing it inside beginDelayedTransition gives the transition a
    // visibility change to record and animate as a slide.
    adView.visibility = View.GONE
    TransitionManager.beginDelayedTransition(adView, slide)
    adView.visibility = View.VISIBLE
}


/**
 * Does nothing when the fetcher or its userTargeting is null, so the request goes out with neither
 * custom targeting nor the AdMobAdapter extras. When behavioral targeting is allowed, the map's
 * entries become custom targeting; otherwise only the extras bundle is added.
 */
fun applyTargeting(
    builder: AdManagerAdRequest.Builder,
    userTargetingFetcher: UserTargetingFetcher?
) {
    userTargetingFetcher?.userTargeting?.let {
        if (it.userTargetingSettings.allowBehavioralTargeting) {
            addTargeting(builder, it.targeting)
        } else {
            // indicate that we should not "sell" user data
            builder.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                BundleUtils.createSerializableBundle("rdp", 1)
            )
        }
    }
}

/**
 * Copies each String-keyed entry into custom targeting: a String value as one value, a List as its
 * String elements only. Entries with non-String keys are skipped silently. Other value types,
 * including null, log an error and the loop goes on. Example: {"genre": ["a", 7, "b"], "x": 3}
 * adds genre=[a, b] and logs once for x.
 */
fun addTargeting(builder: AdManagerAdRequest.Builder, targeting: Map<*, *>?) {
    if (targeting == null) return
    for (entry in targeting.entries) {
        if (entry !is Map.Entry<*, *>) continue
        if (entry.key !is String) continue
        val targetingKey = entry.key as String
        when (val jsonNode = entry.value) {
            is String -> builder.addCustomTargeting(targetingKey, jsonNode)
            is List<*> -> {
                val targetingValues = ArrayList<String>()
                for (value in jsonNode) {
                    if (value !is String) continue
                    targetingValues.add(value)
                }
                // A list with no String elements, such as [1, 2], adds nothing at all rather than
                // an empty value list.
                if (targetingValues.isNotEmpty()) {
                    builder.addCustomTargeting(targetingKey, targetingValues)
                }
            }
            else -> {
                logger.error(
                    DataClassification.CONFIDENTIAL,
                    false,
                    "Targeting information in invalid format."
                )
            }
        }
    }
}

fun isTrackingDisabled(
    preferenceManager: PreferenceStore
) = false

/**
 * True only for a NativeAd whose adType string equals the enum name book. The flex variant differs
 * only in the name it compares.
 */
fun isBookNativeResource(resource: GrokResource?): Boolean {
    return resource is NativeAd && isBookNativeAd(resource as NativeAd?)
}

fun isFlexNativeResource(resource: GrokResource?): Boolean {
    return resource is NativeAd && isFlexNativeAd(resource as NativeAd?)
}

/**
 * A null ad, or any adType other than the book name (null included), yields false.
 */
fun isBookNativeAd(nativeAd: NativeAd?): Boolean {
    return nativeAd != null && nativeAd.adType == NativeAd.AdType.book.name
}

fun isFlexNativeAd(nativeAd: NativeAd?): Boolean {
    return nativeAd != null && nativeAd.adType == NativeAd.AdType.flex.name
}

/**
 * Read from resources on every call, so clampAdSlot always uses the configured value.
 */
fun getDefaultAdSlot(): Int {
    return AppResources.getResources2().getInteger(R.integer.default_ad_slot)
}

/**
 * Caps adSlot at the larger of userAdSlotCount and the default slot. There is no lower bound, so
 * negative slots pass through unchanged. Example with a default of 2: userAdSlotCount 1 gives a
 * ceiling of 2, so adSlot 5 becomes 2; userAdSlotCount 4 with adSlot 3 returns 3.
 */
fun clampAdSlot(adSlot: Int, userAdSlotCount: Int): Int {
    val defaultAdSlot = getDefaultAdSlot()
    var maxSlots: Int = userAdSlotCount
    if (maxSlots <= defaultAdSlot) {
        maxSlots = defaultAdSlot
    }
    return if (adSlot >= maxSlots) maxSlots else adSlot
}

/**
 * Returns true when no dismissal time is stored, or when more than 7200 seconds have passed since
 * it. In the second case the stored time is also cleared, so later calls return true through the
 * null path until registerUserTargeting stores a new time. Example: dismissed at 10:00 and checked
 * at 11:00 gives 3600 s, so false. Checked at 12:30 gives 9000 s, so true and cleared. Exactly
 * 7200 s gives false.
 */
fun shouldSkipAds(): Boolean {
    val targeting: org.joda.time.ReadableInstant = MyApplication.getInstance().getLastAdDismissedTime() ?: return true

    val shouldSkipAds: Boolean = Seconds.secondsBetween(targeting, Instant())
        .isGreaterThan(Seconds.standardSecondsIn(Hours.TWO))
    if (shouldSkipAds) {
        clearUserTargetingListener()
    }
    return shouldSkipAds
}


/**
 * Logs and returns null when context is null. Ad sizes are converted from dp to pixels with the
 * context's display metrics and truncated; for example, 320x50 dp at density 2.0 becomes 640x100
 * px. The listener forwards a load either directly or through slideInView, and forwards every load
 * failure as AD_VIEW_ERROR.
 */
fun createAdView(
    context: Context?,
    adUnit: AdConfig,
    adResultListener: AdListener,
    animateOnLoaded: Boolean
): AdManagerAdView? {
    if (context == null) {
        logger.error(DataClassification.NONE, false, "Context is null - can't build ad view.")
        return null
    }
    val adView = AdManagerAdView(context)
    val resources = context.resources

    val heightInPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        adUnit.getAdSize().getHeight().toFloat(),
        resources?.displayMetrics
    ).toInt()
    val widthInPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        adUnit.getAdSize().getWidth().toFloat(),
        resources?.displayMetrics
    ).toInt()

    adView.setAdSizes(adUnit.getAdSize())
    adView.adUnitId = adUnit.getAdUnitId()
    adView.layoutParams = LinearLayout.LayoutParams(widthInPixels, heightInPixels)
    adView.requestLayout()

    adView.adListener = object : com.google.android.gms.ads.AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            if (animateOnLoaded) {
                slideInView(adResultListener, adView)
            } else {
                adResultListener.onAdLoaded()
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            adResultListener.onAdError(AdListener.AdErrorType.AD_VIEW_ERROR)
        }
    }

    return adView
}

/**
 * Reports CONTEXT_NULL and stops if the context is already gone. A non-null DTB response is turned
 * into the request builder by DTBAdUtil when that call returns one. A null response, which is what
 * the DTB failure path passes, or a null builder falls back to a plain builder. Targeting is
 * applied in every case before loading.
 */
fun displayAd(
    contextWeakReference: WeakReference<Context>,
    adUnit: AdConfig,
    response: DTBAdResponse?,
    viewGroup: ViewGroup,
    adResultListener: AdListener,
    userTargetingFetcher: UserTargetingFetcher?,
    animateOnLoaded: Boolean
) {
    if (contextWeakReference.get() == null) {
        adResultListener.onAdError(AdListener.AdErrorType.CONTEXT_NULL)
        return
    }

    // The reference is read again here. If it was cleared since the check, createAdView returns
    // null and the let below neither loads nor adds a view.
    val adView = createAdView(contextWeakReference.get(), adUnit, adResultListener, animateOnLoaded)
    var aboutThisBook = AdManagerAdRequest.Builder()

    response?.let {
        val appEvent = DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(it)
        if (appEvent != null) {
            aboutThisBook = appEvent
        }
    }
    applyTargeting(aboutThisBook, userTargetingFetcher)

    adView?.let {
        val adRequest = aboutThisBook.build()
        it.loadAd(adRequest)
        // The view joins the ViewGroup right after loadAd starts, before the ad arrives. With
        // animation on, slideInView later hides the view and shows it again.
        viewGroup.addView(it)
    }
}

/**
 * Both callback outcomes end in displayAd, so a DTB failure still produces an Ad Manager request,
 * only without the DTB response; the failure is first logged as BannerAdError. Any exception
 * thrown while building the size or calling adLoader is caught and reported as DTB_TIME_OUT,
 * whatever its cause.
 */
private fun requestDtbAd(
    context: WeakReference<Context>,
    adSlot: AdConfig,
    viewGroup: ViewGroup,
    adResultListener: AdListener,
    userTargetingFetcher: UserTargetingFetcher,
    analyticsReporter: AnalyticsReporter,
    animateOnLoaded: Boolean
) {
    try {
        val adLoader = DTBAdRequest()
        // fetch ad
        val dtbAdSize = buildDtbAdSize(userTargetingFetcher, adSlot, analyticsReporter)
        adLoader.a(dtbAdSize)
        adLoader.b(object : DTBAdCallback {
            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                displayAd(context, adSlot, dtbAdResponse, viewGroup, adResultListener, userTargetingFetcher, animateOnLoaded)
            }

            override fun onFailure(adError: AdError) {
                analyticsReporter.logWarning("BannerAdError", adError.b())
                displayAd(context, adSlot, null, viewGroup, adResultListener, userTargetingFetcher, animateOnLoaded)
            }
        })
    } catch (exception: Exception) {
        logger.warn(DataClassification.NONE, false, "Ad fetch timed out")
        adResultListener.onAdError(AdListener.AdErrorType.DTB_TIME_OUT)
    }
}

/**
 * Uses the ad unit's width, height and slotUuid. The attached JSON sets aps_privacy to "1YN" only
 * when behavioral targeting is explicitly true; null targeting or null settings select "1YY". If
 * the put throws, the error is reported and the still-empty JSON object is passed to e() anyway.
 */
fun buildDtbAdSize(
    userTargetingFetcher: UserTargetingFetcher,
    adUnit: AdConfig,
    analyticsReporter: AnalyticsReporter
): DTBAdSize {
    val udt = userTargetingFetcher.userTargeting
    val dtbAdSize = DTBAdSize(
        adUnit.getAdSize().getWidth(),
        adUnit.getAdSize().getHeight(),
        adUnit.slotUuid
    )
    val apsData = JSONObject()
    try {
        apsData.put("aps_privacy", if (udt?.userTargetingSettings?.allowBehavioralTargeting == true) "1YN" else "1YY")
    } catch (e: JSONException) {
        e.printStackTrace()
        analyticsReporter.logError(e, "SettingAmazonPrivacyString", "FAILURE")
    }
    dtbAdSize.e(apsData)
    return dtbAdSize
}

/**
 * nextInt's upper bound is exclusive, so indices run from 0 to size-1 and every entry is equally
 * likely.
 */
fun randomTestSlotId(): String {
    val rand: ThreadLocalRandom = ThreadLocalRandom.current()
    return testAdSlotIds[rand.nextInt(0, testAdSlotIds.size)]
}

/**
 * Passes appId and context first, then passes the same logging flag to two further registration
 * calls.
 */
fun initAmazonAds(logging: Boolean, context: Context) {
    AdRegistration.j(appId, context)
    AdRegistration.c(logging)
    AdRegistration.b(logging)
}

/**
 * Stores the current instant as the dismissal time from which shouldSkipAds measures its two-hour
 * window.
 */
fun registerUserTargeting() {
    MyApplication.getInstance().setLastAdDismissedTime(Instant())
}

/**
 * Once this is null, shouldSkipAds returns true immediately.
 */
fun clearUserTargetingListener() {
    MyApplication.getInstance().setLastAdDismissedTime(null)
}

/**
 * context must be non-null, because the !! throws otherwise. The work runs about every 24 hours,
 * and only while a network is connected. It is unique under the worker's simple class name with
 * REPLACE, so each call replaces any earlier schedule instead of adding a second one.
 */
fun scheduleTargetingRefresh(context: Context?) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val refreshUserTargetingRequest = PeriodicWorkRequest.Builder(
        RefreshUserTargetingWorker::class.java,
        24, TimeUnit.HOURS // every 24 hours
    )
        .setConstraints(constraints)
        .build()
    WorkManager.getInstance(context!!)
        .enqueueUniquePeriodicWork(
            RefreshUserTargetingWorker::class.java.simpleName,
            ExistingPeriodicWorkPolicy.REPLACE,
            refreshUserTargetingRequest
        )
}
