package com.selvivo.kindle.ui.activity

import android.app.Activity
import android.os.Bundle
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.selvivo.http.IRequestQueue
import com.selvivo.kindle.analytics.AnalyticsReporter

/**
 * Email and password sign-in through MAP: registers the device account with the credentials for
 * the auth portal domain, then hands over to the caller's callbacks on the UI thread.
 */
class RegistrationHandler {

    /**
     * Calls [onLoading] first. When MAP registers the account, the request queue takes the new
     * account id, then [onSuccess] and [onAccountLookup] run; when it refuses, [onError] runs.
     */
    fun doRegister(
        domain: String,
        email: String,
        password: String,
        analyticsPageName: String,
        analyticsReporter: AnalyticsReporter,
        requestQueue: IRequestQueue,
        mapAccountManager: MAPAccountManager,
        activity: Activity,
        onLoading: () -> Unit,
        onSuccess: () -> Unit,
        onAccountLookup: () -> Unit,
        onError: () -> Unit
    ) {
        onLoading()
        val options = Bundle().apply {
            putString(MAPAccountManager.KEY_LOGIN, email)
            putString(MAPAccountManager.KEY_PASSWORD, password)
            putString("com.amazon.identity.ap.domain", domain)
        }
        mapAccountManager.registerAccount(
            MAPAccountManager.RegistrationType.WITH_LOGIN_CREDENTIALS, options,
            object : Callback {
                override fun onSuccess(result: Bundle) {
                    analyticsReporter.reportAvailability("MapSignIn", true, analyticsPageName)
                    activity.runOnUiThread {
                        requestQueue.updateAuthenticatedUser(result.getString("com.amazon.dcp.sso.property.account.acctId"))
                        onSuccess()
                        onAccountLookup()
                    }
                }

                override fun onError(result: Bundle) {
                    analyticsReporter.reportAvailability("MapSignIn", false, analyticsPageName)
                    analyticsReporter.recordMapErrors(
                        result.getInt("com.amazon.map.error.errorCode", -1).toString(),
                        "MapSignIn",
                        result.getString("com.amazon.map.error.errorMessage", "") ?: ""
                    )
                    activity.runOnUiThread { onError() }
                }
            }
        )
    }
}
