/*
 * Fetches the cookies of this account manager's account for the selvivo domain as a suspending
 * call. It turns the TokenManagement callback into a result: the cookie strings on success, or
 * null after the error is recorded with the analytics reporter.
 */
package com.selvivo.kindle.platform

import android.os.Bundle

import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.TokenManagement
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

const val GOODREADS_MAP_DOMAIN = ".selvivo.com"
const val GOODREADS_MAP_SIGN_IN_ENDPOINT = "selvivo.com"

/**
 * The opt-in is for the resume overload that takes a cancellation handler, and that handler is
 * empty here.
 */
@ExperimentalCoroutinesApi
suspend fun MAPAccountManager.getMapCookies(
    analyticsReporter: AnalyticsReporter
): Array<String>? =
    suspendCancellableCoroutine { cont ->
        val domain = GOODREADS_MAP_DOMAIN
        val tokenManagement =
            TokenManagement(MyApplication.getInstance().applicationContext)
        val bundle = Bundle()
        bundle.putString(
            "key_sign_in_full_endpoint",
            GOODREADS_MAP_SIGN_IN_ENDPOINT
        )
        tokenManagement.getCookies(
            this.account,
            domain, bundle, object : Callback {
                override fun onSuccess(result: Bundle) {
                    val cookieList =
                        result.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all")
                    cont.resume(cookieList) {}
                }

                override fun onError(errorBundle: Bundle?) {
                    // The error bundle may be null, so the error code can be null and is then
                    // reported as the text "null".
                    val errorCode =
                        errorBundle?.getInt("com.amazon.map.error.errorCode")
                    analyticsReporter.recordMapErrors(
                        errorCode.toString(),
                        "MapRetrieveCookiesFailure",
                        ""
                    )
                    cont.resume(null) {}
                }
            })
    }
