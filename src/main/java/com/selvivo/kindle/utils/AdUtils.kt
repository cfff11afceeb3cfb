package com.selvivo.kindle.utils

import android.content.Context
import android.os.Build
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
import com.selvivo.android.log.Log
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.CounterReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.utils.ad.BannerAdUnit
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker
import com.selvivo.util.ResUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.Hours
import org.joda.time.Instant
import org.joda.time.Seconds
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit

// API key used to identify app
private val AMZN_AD_APP_KEY = "YOUR_AMAZON_AD_APP_KEY"

private val testIds = arrayOf(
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
var TIME_OUT_SECONDS = 3

private val LOG = Log("AdUtils")
/**
 * Amazon Ad SDK specific requirement
 * Initializes Ad SDK with application key and setting it for logging and if device is
 * testing device or not
 *
 * @param enableTesting true or false if it is a testing device
 * @param context       Context of application
 */
fun initAmazonAds(enableTesting: Boolean, context: Context) {
    AdRegistration.getInstance(AMZN_AD_APP_KEY, context)
    // The same flag turns on both SDK testing and SDK logging.
    AdRegistration.enableTesting(enableTesting)
    AdRegistration.enableLogging(enableTesting)
}

/**
 * Initializing banner ads and showing loading animation
 *
 * @param context                       If context is null an error is reported
 * @param adUnit                        This object used to select correct ad unit
 * @param viewGroup                     The ViewGroup where we place out Ad
 * @param adResultListener              This listener will be used to return loading state and
 *  errors
 * @param showRevealAnimation           Flag to know if we need animation while showing ad
 */
fun placeBannerAd(coroutineScope: CoroutineScope ,
    context: WeakReference<Context>,
    adUnit: BannerAdUnit,
    viewGroup: ViewGroup,
    adResultListener: AdResultListener,
    userTargetingFetcher: UserTargetingFetcher,
    analyticsReporter: AnalyticsReporter,
    showRevealAnimation: Boolean) {
    // The bid request runs on the IO dispatcher, and this function returns before any ad result is
    // reported.
    coroutineScope.launch(Dispatchers.IO) {
        fetchAd(
            context,
            adUnit,
            viewGroup,
            adResultListener,
            userTargetingFetcher,
            analyticsReporter,
            showRevealAnimation
        )
    }
}

fun getAmazonAd(
    userTargetingFetcher: UserTargetingFetcher,
    adUnit: BannerAdUnit,
    analyticsReporter: AnalyticsReporter
) : DTBAdSize {
    val stateTargeting = userTargetingFetcher.userTargeting
    val amazonSettings = JSONObject()
    try {
        // "1YN" is sent only when targeting is loaded and allows behavioral targeting. A missing
        // targeting gets "1YY", the same as a disallowed one.
        val privacyString = when {
                stateTargeting != null -> if (stateTargeting.userTargetingSettings.allowBehavioralTargeting) "1YN" else "1YY"
                else -> "1YY"
            }
        amazonSettings.put("aps_privacy", privacyString)
    } catch (e: JSONException) {
        e.printStackTrace()
        analyticsReporter.reportException(e, "SettingAmazonPrivacyString",  "FAILURE")
    }
    val amazonDtbAd =
        DTBAdSize(adUnit.getAdSize().width, adUnit.getAdSize().height,
            adUnit.slotUuid)
    amazonDtbAd.setPubSettings(amazonSettings)
    return amazonDtbAd
}

/**
 * Fetches the Amazon bid and then builds the ad. On a failed bid the ad is built without the
 * Amazon response; if the request itself throws, a time out error is reported.
 */
private fun fetchAd(
        contextWeakReference: WeakReference<Context>,
        bannerAdUnit: BannerAdUnit,
        adContainer: ViewGroup,
        adResultListener: AdResultListener,
        userTargetingFetcher: UserTargetingFetcher,
        analyticsReporter: AnalyticsReporter,
        revealAdWithAnimation: Boolean) {
    try {
        val slotLoader = DTBAdRequest()
        slotLoader.setSizes(
            getAmazonAd(
                userTargetingFetcher,
                bannerAdUnit,
                analyticsReporter
            )
        )
        slotLoader.loadAd(object : DTBAdCallback {

                    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            buildAd(
                contextWeakReference,
                bannerAdUnit,
                dtbAdResponse,
                adContainer,
                adResultListener,
                userTargetingFetcher,
                revealAdWithAnimation
            )
                    }
            // A failed bid does not stop the ad. The Google request is still built, only without
            // the Amazon response merged in.
            override fun onFailure(adError: AdError) {
                analyticsReporter.debug(adError.message, "BannerAdError", "", CounterReporter.DebugType.ERROR)
                buildAd(
                    contextWeakReference,
                    bannerAdUnit,
                    null,
                    adContainer,
                    adResultListener,
                    userTargetingFetcher,
                    revealAdWithAnimation
                )
            }
                })
    } catch (exception: Exception) {
        LOG.d(DataClassification.NONE, false, "Ad fetch timed out")
        adResultListener.onAdError(AdResultListener.AdError.DTB_TIME_OUT)
    }
}

/**
 * Building the ad to be shown
 *
 * @param contextWeakReference          If context is null an error is reported
 * @param adUnit                        This object used to select correct ad unit
 * @param dtbAdResponse                 If we successfully receive the ad response DTbAdResponse
 *                                      object is returned, else null.
 * @param viewGroup                     The ViewGroup where we place out Ad
 * @param adResultListener              This listener will be used to return loading state and
 *  errors
 * @param showRevealAnimation           Flag to know if we need animation while showing ad
 */
fun buildAd(contextWeakReference: WeakReference<Context>,
    adUnit: BannerAdUnit,
    dtbAdResponse: DTBAdResponse?,
    viewGroup: ViewGroup,
    adResultListener: AdResultListener,
    userTargetingFetcher: UserTargetingFetcher?,
    showRevealAnimation: Boolean) {
    // With the context gone, no view is created or added, and the caller only receives
    // CONTEXT_NULL.
    if (contextWeakReference.get() == null) {
        adResultListener.onAdError(AdResultListener.AdError.CONTEXT_NULL)
        return
    }
    val adView = buildAdView(contextWeakReference.get(), adUnit, adResultListener,
        showRevealAnimation)

    //if we have response from amazon lets merge that with our google response
    val adRequestBuilder = dtbAdResponse?.let { DTBAdUtil.INSTANCE.createPublisherAdRequestBuilder(it) }
        ?: PublisherAdRequest.Builder()
    setCustomTargetingSetting(adRequestBuilder, userTargetingFetcher)
    adView.loadAd(adRequestBuilder.build())
    viewGroup.addView(adView)
}

/**
 * Building the ad view to be added to the parent group
 *
 * @param context                       Context used to create the ad view
 * @param bannerAdUnit                  This object used to select correct ad unit id
 * @param adResultListener              This listener will be used to return loading state to fetch ad using
 * @param revealAdWithAnimation        Flag to know if we need animation while showing ad
 * @see PublisherAdRequest
 *
 * @return PublisherAdView              returns ad view to set it to ad container
 */
private fun buildAdView(context: Context?,
    bannerAdUnit: BannerAdUnit,
    adResultListener: AdResultListener,
    revealAdWithAnimation: Boolean): PublisherAdView {
    val adView = PublisherAdView(context)
    val resources = context?.resources
    // The ad size is given in dp and converted to pixels for the layout params. For example,
    // 320x50 dp at density 2.0 gives 640x100 px. setAdSizes still receives the unconverted size.
    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            bannerAdUnit.getAdSize().width.toFloat(), resources?.displayMetrics).toInt()
    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            bannerAdUnit.getAdSize().height.toFloat(), resources?.displayMetrics).toInt()
    adView.setAdSizes(bannerAdUnit.getAdSize())
    adView.adUnitId = bannerAdUnit.getAdUnitId()
    adView.layoutParams = LinearLayout.LayoutParams(width, height)
    adView.requestLayout()
    // The listener is set here, before buildAd calls loadAd, so the load result is always
    // delivered to adResultListener.
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            if (revealAdWithAnimation) {
                revealAdWithAnimation(adResultListener, adView)
            } else {
                adResultListener.onAdLoaded()
            }
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            super.onAdFailedToLoad(errorCode)
            adResultListener.onAdError(AdResultListener.AdError.AD_VIEW_ERROR)
        }
    }
    return adView
}
/**
 * This method would perform slide animation on the custom ads to show the ads sliding in
 *
 * @param adResultListener              This listener will be used to return loading state and errors
 * @param adView                        ad view to be shown
 */
private fun revealAdWithAnimation(adResultListener: AdResultListener, adView: PublisherAdView) {
    val transition = Slide()
    // onAdLoaded is reported only from onTransitionEnd, so with animation the listener hears about
    // the load only after the slide finishes.
    transition.addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            adResultListener.onAdLoaded()
        }

        override fun onTransitionStart(transition: Transition) {

        }

        override fun onTransitionCancel(transition: Transition) {

        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionResume(transition: Transition) {

        }
    })
    adView.visibility = View.GONE
    // The view is made GONE just before the transition starts and VISIBLE just after, so the slide
    // has a visibility change to animate. Without the GONE step there is nothing to animate.
    TransitionManager.beginDelayedTransition(adView, transition)
    adView.visibility = View.VISIBLE
}

fun setCustomTargetingSetting(builder: PublisherAdRequest.Builder, userTargetingFetcher: UserTargetingFetcher?) {
    // Nothing is added when no targeting has been fetched. In getAmazonAd, by contrast, a missing
    // targeting still sends the same privacy value as a disallowed one.
    userTargetingFetcher?.userTargeting?.let { stateTargeting ->
        if (stateTargeting.userTargetingSettings.allowBehavioralTargeting) {
            applyCustomTargeting(builder, org.json.simple.JSONObject(stateTargeting.targeting))
        } else {
            // When behavioral targeting is not allowed, the custom keys are left out and only the
            // "rdp" extra with value 1 is passed to the AdMob adapter.
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java,
                BundleUtils.singletonBundle("rdp", 1))
        }
    }
}

fun applyCustomTargeting(builder: PublisherAdRequest.Builder, targeting: org.json.simple.JSONObject?) {
    if (targeting == null) {
        return
    }
    for (key in targeting.keys) {
        // only string keys are used for custom targeting
        if (key !is String) {
            continue
        }

        val values = targeting[key]
        // A list is used only if every element is a string. Values of any other type, and keys
        // that are not strings, are skipped without error.
        if (values is List<*> && ArrayAndListUtils.isListOfStrings(values)) {
            builder.addCustomTargeting(key, values as List<String>)
        } else if (values is String) {
            builder.addCustomTargeting(key, values)
        }
    }
}

fun mayShowAds(): Boolean {
    val lastAdQuitTime = MyApplication.getInstance().lastAdDismissedTime
    // No stored dismissal time means ads were never dismissed or were reset, so ads may show.
    if (lastAdQuitTime != null) {
        val seconds = Seconds.secondsBetween(lastAdQuitTime, Instant())
        // The comparison is strict. A dismissal exactly two hours (7200 seconds) ago still blocks
        // ads, and one at 7201 seconds allows them. Passing the window also clears the stored
        // time, so the next call returns true through the null branch.
        if (seconds.isGreaterThan(Seconds.standardSecondsIn(Hours.TWO))) {
            resetAds()
            return true
        }
        return false
    }
    return true
}

/**
 * Setting current time to lastAdDismissedTime so that it can be used to timeout this session of ads
 */
fun dismissAllAds() {
    MyApplication.getInstance().lastAdDismissedTime = Instant()
}

/**
 * Resetting lastAdDismissedTime so that it can be used to timeout this session of ads
 */
fun resetAds() {
    MyApplication.getInstance().lastAdDismissedTime = null
}

fun isBookAd(nativeAd: NativeAd?): Boolean {
    // The adType is compared with the enum name, so an unknown type returns false.
    return nativeAd?.let { ad -> ad.adType == NativeAd.AdType.book.name }
        ?: false
}

fun isBookAd(resource: GrokResource?): Boolean {
    // The smart cast makes this call the NativeAd overload, not this function again.
    return resource is NativeAd && isBookAd(resource)
}

fun isFlexAd(nativeAd: NativeAd?): Boolean {
    return nativeAd?.let { ad -> ad.adType == NativeAd.AdType.flex.name }
        ?: false
}

fun isFlexAd(resource: GrokResource?): Boolean {
    return resource is NativeAd && isFlexAd(resource)
}

fun getRandomTestAdId(): String? {
    // The upper bound is exclusive in both branches, so the index is always within 0 until
    // testIds.size.
    return testIds[when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP -> ThreadLocalRandom.current().nextInt(0, testIds.size)
        else -> Random().nextInt(testIds.size)
    }]
}

/**
 * This method takes the given ad slot and the local ad slot defined in the app and then merges
 * both considering the list size
 *
 * @param listCount      size of the list in which ad is to be shown
 * @param scrolledCount  preferred ad slot
 *
 * @return The index of the array where the ad needs to be placed
 */
fun getAdSlot(listCount: Int, scrolledCount: Int): Int {
    val localAdSlot = getDefaultAdSlot()
    var newAdSlot = scrolledCount
    // The slot is the larger of the default and the scrolled count, capped at the list size. If
    // default_ad_slot were 5, scrolled 3 with 10 items gives 5, and with 4 items gives 4.
    if (localAdSlot > scrolledCount) {
        newAdSlot = localAdSlot
    }
    return if (listCount < newAdSlot) listCount else newAdSlot
}

fun getDefaultAdSlot() : Int {
    return ResUtils.getResources().getInteger(R.integer.default_ad_slot)
}

fun enqueuePeriodicUserTargetingRefresh(applicationContext: Context?) {

    // The refresh runs only while a network connection is available.
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val refreshDataWorker =
        PeriodicWorkRequest.Builder(RefreshUserTargetingWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()

    // REPLACE with a fixed unique name keeps a single scheduled refresh. Calling this again
    // cancels the existing one and starts a new 24 hour period. A null context throws here.
    WorkManager.getInstance(applicationContext!!).enqueueUniquePeriodicWork(
        "RefreshUserTargetingWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        refreshDataWorker
    )
}

fun usingNativeTestAds(preferenceManager: PreferenceManager): Boolean {
    // Always false. The preference manager is not read.
    return false
}
