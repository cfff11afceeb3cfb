/*
 * Connects a WebView to MAP sign-in handling. When MAP intercepts a sign-in navigation, it asks
 * this helper for the account, the options and the cookies. The cookie request always forces a
 * token refresh, and the caller's callback is wrapped so each outcome is logged and reported to
 * AnalyticsReporter before it is passed on.
 */
package com.selvivo.kindle.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.MAPAndroidWebViewHelper
import com.amazon.identity.auth.device.api.MAPAndroidWebViewNavigator
import com.selvivo.kindle.analytics.AnalyticsReporter

/**
 * [MAPAndroidWebViewHelper] subclass that always forces a cookie refresh when
 * MAP intercepts `/ap/signin`, and reports the refresh outcome via [AnalyticsReporter].
 */
class GoodreadsMAPWebViewHelper(
    activity: Activity,
    private val mapAccountManager: MAPAccountManager,
    private val analyticsReporter: AnalyticsReporter,
) : MAPAndroidWebViewHelper(activity) {

    override fun getAccount(): String? = mapAccountManager.m()

    /**
     * A new Bundle is built on each call, and it holds only the sign-in endpoint option.
     */
    override fun getOptions(): Bundle {
        return Bundle().apply {
            putString("key_sign_in_full_endpoint", "selvivo.com")
        }
    }

    override fun getCookiesFromTokenManagement(
        webView: WebView,
        forceRefresh: Boolean,
        account: String?,
        domain: String?,
        assocHandle: String?,
        pageId: String?,
        callback: Callback,
        tokenManagementCallback: MAPAndroidWebViewNavigator?,
    ) {
        // Called when MAP has intercepted a /ap/signin navigation; the refresh
        // is always forced and its outcome is logged and reported.
        Log.d(TAG, "MAP intercepted /ap/signin \u2014 refreshing cookies")
        // The forceRefresh argument the caller passed is not used. The wrapping Callback calls the
        // caller's callback only after logging and reporting, and it passes on the same result
        // Bundle.
        super.getCookiesFromTokenManagement(
            webView, true, account, domain, assocHandle, pageId,
            object : Callback {
                override fun onSuccess(result: Bundle) {
                    Log.d(TAG, "cookie refresh succeeded \u2014 reloading original page")
                    analyticsReporter.reportSuccess(
                        "MapRetrieveCookiesSuccess", "MapWebViewCookieRefresh"
                    )
                    callback.onSuccess(result)
                }

                override fun onError(result: Bundle?) {
                    // result may be null; in that case errorCode is null and the failure is
                    // reported with "null" as its code text.
                    val errorCode = result?.getInt("com.amazon.map.error.errorCode")
                    Log.e(TAG, "cookie refresh FAILED, errorCode=$errorCode")
                    analyticsReporter.reportFailure(
                        errorCode.toString(),
                        "MapRetrieveCookiesFailure",
                        "MapWebViewCookieRefresh"
                    )
                    callback.onError(result)
                }
            },
            tokenManagementCallback
        )
    }

    companion object {
        private const val TAG = "GR.MAPWebViewHelper"
    }
}
