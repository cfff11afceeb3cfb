/*
 * Top-level helpers for activity startup. Every public function except the keyboard listener
 * launches a coroutine on a scope the caller supplies and returns without waiting for it. Those
 * jobs initialize ad SDKs, refresh user targeting and then renew newsfeed ads, send startup
 * broadcasts, and hand flow-delivered managers to the caller through callbacks. Two functions
 * write cookies into the process-wide WebView CookieManager, both for appConfig.grBaseUrl. The
 * keyboard helper instead attaches a layout listener that keeps its own open or closed state
 * between layouts.
 */
package com.selvivo.kindle.ui.activity

import com.selvivo.kindle.weblab.WeblabManager

import com.selvivo.util.OnKeyboardVisibilityListener

import kotlinx.coroutines.ExperimentalCoroutinesApi

import com.selvivo.kindle.utils.AdUtils
import ads.BroadcastHelper
import com.selvivo.kindle.utils.OpaqueProfileFetcher
import ads.ShelfUtils
import com.selvivo.kindle.utils.UserTargetingFetcher

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager

import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.grok.UserTargetingSettings
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.selvivo.kindle.analytics.AnalyticsMetrics
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.getMapCookies
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.pushnotifications.PinpointInitializer
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher as AdSettings
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository
import com.google.android.gms.ads.MobileAds

import com.selvivo.android.util.PreferenceManager

import com.selvivo.kca.KcaService

import com.selvivo.kindle.application.AppConfig
import com.selvivo.kindle.application.IAppConfig
import com.selvivo.kindle.platform.DataRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Refresh user info targeting information.
 */
fun enqueuePeriodicUserTargetingRefresh(
    userTargetingFetcher: UserTargetingFetcher,
    coroutineScope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    getApplicationContext: () -> Context
) {
    // The fetcher's flag stops later calls from enqueuing the periodic work again. The flag is set
    // only after the AdUtils call returns, so if that call throws, the flag stays unset.
    coroutineScope.launch(dispatcher) {
        if (!userTargetingFetcher.targetingRefreshEnqueued()) {
            AdUtils.enqueuePeriodicUserTargetingRefresh(getApplicationContext())
            userTargetingFetcher.markRefreshEnqueued()
        }
    }
}

/**
 * Gives the web views the clickstream session: the device session id as the "session-id" cookie
 * of the site's base URL.
 */
fun setWebViewCookieForClickstream(
    sessionId: String?,
    coroutineScope: CoroutineScope,
    appConfig: IAppConfig,
    getApplicationContext: () -> Context,
    getPageKcaService: () -> DataRequest
) {
    // A null session id writes no cookie and launches nothing.
    sessionId ?: return
    coroutineScope.launch(Dispatchers.Main) {
        val cookieManager = CookieManager.getInstance()
        // For example, a session id of "abc" is stored as the cookie "session-id=abc" for
        // grBaseUrl; flush() then writes it to persistent storage.
        cookieManager.setCookie(appConfig.grBaseUrl, "session-id=$sessionId")
        cookieManager.flush()
    }
}

/**
 * Fetch and set opaque profile.
 */
fun fetchAndSetOpaqueProfile(
    opaqueProfileFetcher: OpaqueProfileFetcher,
    injectedKcaService: KcaService,
    goodreadsUserId: String?,
    coroutineScope: CoroutineScope,
    injectedWeblabManager: WeblabManager
) {
    coroutineScope.launch(Dispatchers.IO) {
        if (opaqueProfileFetcher.shouldFetchOpaqueProfile()) {
            // The check and the fetch both run on the IO dispatcher, and the fetch happens only
            // when the fetcher reports it is needed.
            opaqueProfileFetcher.fetchAndSetOpaqueProfile(injectedKcaService, goodreadsUserId, injectedWeblabManager)
        }
    }
}

/**
 * Initializes Amazon ads SDK in a background thread.
 */
fun initAmazonAds(
    isRelease: Boolean,
    coroutineScope: CoroutineScope,
    getApplicationContext: () -> Context
) {
    coroutineScope.launch(Dispatchers.IO) {
        // The flag is inverted before it is passed, so a non-release build passes true as the
        // first argument.
        AdUtils.initAmazonAds(!isRelease, getApplicationContext())
    }
}

/**
 * Initialize Google ads SDK.
 */
fun initializeGoogleAdsSDK(
    coroutineScope: CoroutineScope,
    context: Context
) {
    coroutineScope.launch(Dispatchers.IO) {
        // The application context is passed rather than the given context itself; the lambda only
        // logs, and runs when the SDK signals that initialization is complete.
        MobileAds.initialize(context.applicationContext) { Log.d("Ads", "Google ads initialized successfully.") }
    }
}

/**
 * Invalidate cache of the user's shelf of the given book.
 */
fun invalidateRasBookshelfCache(
    coroutineScope: CoroutineScope,
    taskService: TaskService,
    bookUri: String?,
    libraryId: String?
) {
    // If either are null, just fail at invalidating; no need to crash
    bookUri ?: return
    // Both ids are checked before anything is launched, so a null either way leaves no background
    // work.
    libraryId ?: return

    coroutineScope.launch(Dispatchers.IO) {
        // The task is built from the library id and the resource parsed from bookUri; its result
        // is not read here.
        taskService.execute(
            ShelfUtils.buildGetLibraryBookTask(libraryId, GrokResourceUtils.parseResourceUri(bookUri))
        )
    }
}

/**
 * Sets gad_rdp to 1 in preferences when targeting is not allowed and deletes the key when it is
 * allowed. It then clears the cached newsfeed ads and starts a new fetch, so the fetch begins from
 * an empty cache.
 */
private fun onUserTargetingRefreshed(
    userTargetingSettings: UserTargetingSettings,
    newsfeedAdFetcher: AdSettings,
    newsfeedAdRepository: NewsfeedAdRepository,
    preferenceManager: PreferenceManager
) {
    // Update value for gad_rdp field
    if (!userTargetingSettings.isTargetingAllowed) {
        // Add gad_rdp field to preferences
        preferenceManager.setInt("gad_rdp", 1)
    } else {
        // Remove gad_rdp field from preferences
        if (preferenceManager.contains("gad_rdp")) {
            // The contains check means nothing is removed when the key was never written.
            preferenceManager.remove("gad_rdp")
        }
    }

    // Clear cache before renewing ads
    newsfeedAdRepository.clearCachedAds()
    newsfeedAdFetcher.startFetch()
}

/**
 * Launches a coroutine which refreshes the user's SDK user targeting and reports the outcome.
 */
fun refreshUserTargeting(
    coroutineScope: CoroutineScope,
    coroutineDispatcher: CoroutineDispatcher,
    analyticsReporter: AnalyticsReporter,
    userTargetingFetcher: UserTargetingFetcher,
    newsfeedAdFetcher: AdSettings,
    newsfeedAdRepository: NewsfeedAdRepository,
    preferenceManager: PreferenceManager
) {
    coroutineScope.launch(coroutineDispatcher) {
        try {
            // A null result skips the ad renewal and is reported as an unsuccessful run; a
            // non-null result renews ads first and then reports success.
            val userTargeting = userTargetingFetcher.fetchAndSetUserTargetingData()
            userTargeting?.let {
                onUserTargetingRefreshed(it.userTargetingSettings, newsfeedAdFetcher, newsfeedAdRepository, preferenceManager)
                analyticsReporter.reportEvent("RefreshTargetingWork", true, "")
            } ?: analyticsReporter.reportEvent("RefreshTargetingWork", false, "")
        } catch (e: Exception) {
            // Any exception thrown by the fetch, the ad renewal or the success report lands here.
            // CancellationException is an Exception too, so a cancelled job is also reported as a
            // failure.
            analyticsReporter.reportError(
                e,
                "RefreshTargetingWork",
                AnalyticsMetrics.Outcome.FAILURE.metric
            )
        }
    }
}

/**
 * Register broadcast receivers and execute some broadcasts during start up
 */
fun registerBroadcastReceivers(
    coroutineScope: CoroutineScope,
    getApplicationContext: () -> Context,
    registerReceivers: () -> Unit
) {
    coroutineScope.launch(Dispatchers.IO) {
        // Receivers are registered first, so those registered by the callback are in place before
        // the broadcasts below are sent.
        registerReceivers()
        sendOutBroadcasts(getApplicationContext)
    }
}

/**
 * Sends five fixed actions in this order, all with the application context.
 */
private fun sendOutBroadcasts(getApplicationContext: () -> Context) {
    val applicationContext = getApplicationContext()
    // see if library stats need updated
    BroadcastHelper.sendBroadcast(
        applicationContext,
        "com.selvivo.kindle.request_updated_library_stats"
    )
    BroadcastHelper.sendBroadcast(
        applicationContext,
        "com.selvivo.kindle.request_updated_profile_stats"
    )
    BroadcastHelper.sendBroadcast(
        applicationContext,
        "com.selvivo.kindle.group_count_updated"
    )
    BroadcastHelper.sendBroadcast(
        applicationContext,
        "com.selvivo.kindle.update_choice_awards_id"
    )
    BroadcastHelper.sendBroadcast(
        applicationContext,
        "com.selvivo.kindle.book_shelved_as_read"
    )
}

/**
 * Detects the soft keyboard by comparing the root view's height with the visible window frame on
 * every global layout pass, and reports only changes between open and closed.
 */
fun setKeyboardVisibilityListener(
    onKeyboardVisibilityListener: OnKeyboardVisibilityListener,
    parentView: View
) {
    parentView.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        val defaultKeyboardHeightDP = 100
        // The threshold is 100 + 48 = 148 dp.
        val estimatedKeyboardDp = defaultKeyboardHeightDP + 48
        val rect = Rect()
        var isKeyboardAlreadyOpen = false

        override fun onGlobalLayout() {
            // Worked example: at density 2.0, 148 dp is 296 px. A root of 2000 px with a visible
            // frame 1200 px tall gives a difference of 800, which is at least 296, so the keyboard
            // counts as open.
            val estimatedKeyboardHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, estimatedKeyboardDp.toFloat(), parentView.resources.displayMetrics
            ).toInt()

            parentView.getWindowVisibleDisplayFrame(rect)

            val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
            val isKeyboardNowOpen = heightDiff >= estimatedKeyboardHeight

            // The state starts as closed, so a first layout with no keyboard sends no callback,
            // and repeated layouts in the same state send nothing.
            if (isKeyboardNowOpen != isKeyboardAlreadyOpen) {
                isKeyboardAlreadyOpen = isKeyboardNowOpen
                onKeyboardVisibilityListener.onVisibilityChanged(isKeyboardNowOpen)
            }
        }
    })
}

/**
 * Launches a coroutine that refreshes MAP cookies
 */
@ExperimentalCoroutinesApi
fun setMapCookies(
    lifecycleScope: CoroutineScope,
    coroutineDispatcher: CoroutineDispatcher,
    mapAccountManager: MAPAccountManager,
    analyticsReporter: AnalyticsReporter,
    appConfig: AppConfig,
    onCookiesSynced: () -> Unit = {},
    onTimeout: () -> Unit = {},
    source: String,
    timeout: Long = 10000L
) = lifecycleScope.launch(coroutineDispatcher) {
    // The Job from launch is the function's result. onCookiesSynced runs only if syncing finishes
    // within the timeout, 10 000 ms by default. Only a timeout is caught; other exceptions from
    // the sync or the callback escape the coroutine.
    try {
        withTimeout(timeout) {
            syncMapCookies(mapAccountManager, analyticsReporter, appConfig)
            onCookiesSynced()
        }
    } catch (e: TimeoutCancellationException) {
        val errLogTag = "CookieRefresh"
        Log.e(errLogTag, "Timed out trying to refresh cookie.")
        // The caller's source tag labels the report, so timeouts can be told apart by caller.
        analyticsReporter.reportError(e, source, errLogTag)
        onTimeout()
    }
}

/**
 * Passes every manager the flow emits to the callback, on IO, for as long as the flow emits and
 * the scope stays active.
 */
fun setupMapAccountManager(
    coroutineScope: CoroutineScope,
    mapAccountManagerFlow: Flow<MAPAccountManager>,
    assignMapAccountManager: (MAPAccountManager) -> Unit
) {
    coroutineScope.launch(Dispatchers.IO) {
        mapAccountManagerFlow.collect {
            assignMapAccountManager(it)
        }
    }
}

/**
 * Passes every initializer the flow emits to the callback, on IO, until the flow completes or the
 * scope is cancelled.
 */
fun setupPinpointInitializer(
    coroutineScope: CoroutineScope,
    pinpointInitializerFlow: Flow<PinpointInitializer>,
    assignPinpointInitializer: (PinpointInitializer) -> Unit
) {
    coroutineScope.launch(Dispatchers.IO) {
        pinpointInitializerFlow.collect {
            assignPinpointInitializer(it)
        }
    }
}

/**
 * Passes every Pinpoint manager the flow emits to the callback, on IO, under the same lifetime as
 * the collectors above.
 */
fun setupPinpointManager(
    coroutineScope: CoroutineScope,
    pinpointManagerFlow: Flow<PinpointManager>,
    assignPinpointManager: (PinpointManager) -> Unit
) {
    coroutineScope.launch(Dispatchers.IO) {
        pinpointManagerFlow.collect {
            assignPinpointManager(it)
        }
    }
}

/**
 * Forces a cookie sync between MAP and the Android WebView
 */
private suspend fun syncMapCookies(
    mapAccountManager: MAPAccountManager,
    analyticsReporter: AnalyticsReporter,
    appConfig: AppConfig
) {
    // A null cookie list sets nothing, but the store is still flushed; each returned cookie string
    // is set against grBaseUrl.
    val cookies = mapAccountManager.getMapCookies(analyticsReporter)

    val cookieManager = CookieManager.getInstance()
    cookies?.forEach {
        cookieManager.setCookie(appConfig.grBaseUrl, it)
    }
    cookieManager.flush()
}
