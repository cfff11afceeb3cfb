/*
 * Registers a new account through the MAPAccountManager webview flow and then creates a linked
 * user with a KCA request. doRegister starts the flow. On success it stores a directed ID on the
 * profile provider and makes a token request. A non-null token is passed to
 * createGoodReadsAccount, which sends PostCreateUserLegacyRequest through kcaService. The
 * request's success callback calls linkNewAccount, which stores the customer URI and the
 * authenticated user and then launches the splash screen. At each failure point the handler
 * reports a zero availability and an error metric, then notifies baseLoginActivity and/or
 * progressViewState.
 */
package com.selvivo.kindle.ui.activity

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.SigninOption
import com.amazon.identity.auth.device.api.TokenKeys
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.kindle.restricted.grok.CustomerUriImpl
import com.amazon.kindle.restricted.webservices.grok.PostCreateUserLegacyRequest
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import com.selvivo.util.KeyUtils
import grok.tasks.GrokResponse
import kca.KcaRequestTask
import com.selvivo.kca.KcaService
import logging.Logger
import com.selvivo.kindle.application.CurrentProfileProvider

@StabilityInferred(parameters = 0)
class MapRegistrationHandler(
    val mapOptions: Bundle,
    val progressViewState: ProgressViewStateManager,
    val currentProfileProvider: CurrentProfileProvider,
    val mapAccountManager: MAPAccountManager,
    val tokenManagement: TokenManagement,
    val baseLoginActivity: BaseLoginActivity,
    val kcaService: KcaService,
    val analyticsReporter: AnalyticsReporter
) {

    /**
     * The sign-in result bundle is carried through to linkNewAccount, which later reads the
     * account ID and the new-account flag from it, not from the KCA response.
     */
    fun createGoodReadsAccount(token: String, result: Bundle) {
        val kcaRequestTask = object : KcaRequestTask(PostCreateUserLegacyRequest(token, apiKey, idpValue)) {
            // A failure reports zero availability and the exception to the link metric, then
            // returns whatever the base task's handling returns.
            override fun handleException(exception: Exception): Boolean {
                logErrorMetricsForLinkGoodreadsAccount("CreateUserTaskException", exception)
                logAvailabilityMetricsForLinkGoodreadsAccount(0)
                return super.handleException(exception)
            }

            override fun onSuccess(kcaResponse: GrokResponse) {
                linkNewAccount(result, kcaResponse)
            }
        }
        kcaService.execute(kcaRequestTask)
    }

    /**
     * Read from KeyUtils on every access; nothing is cached here.
     */
    val apiKey: String
        get() = KeyUtils.getApiKey()

    /**
     * Compares exact runtime classes, so a subclass of LoginWithAmazonActivity gets "" just like
     * any other activity; only LoginWithAmazonActivity itself gets "lwa".
     */
    val idpValue: String
        get() = if (baseLoginActivity::class.java == LoginWithAmazonActivity::class.java) "lwa" else ""

    fun doRegister() {
        // Only the email/password path, where idpValue is empty, shows the loading state here.
        if (isSignInUsingEmailPwd) {
            progressViewState.onLoading()
        }
        mapAccountManager.s(
            baseLoginActivity, SigninOption.WebviewCreateAccount, mapOptions,
            object : Callback {
                override fun onSuccess(result: Bundle) {
                    try {
                        LOG.info(
                            DataClassification.CONFIDENTIAL, false,
                            "Successfully registered"
                        )
                        val options = Bundle()
                        options.putBoolean(
                            "com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken",
                            true
                        )
                        val tokenKey = TokenKeys.a("com.selvivo.kindle")

                        // The directed ID is set on the profile provider before getProfileId is
                        // read for the token request below.
                        currentProfileProvider.setDirectedID(mapAccountManager.n())
                        // Fetch a fresh OAuth token for the new account, then create the Goodreads user with it
                        tokenManagement.c(
                            currentProfileProvider.getProfileId(),
                            tokenKey,
                            options,
                            object : Callback {
                                override fun onSuccess(tokenBundle: Bundle) {
                                    // The token is read under "value_key"; a missing value counts
                                    // as a registration failure and is reported with the catch-all
                                    // code 9999.
                                    val token = tokenBundle.getString("value_key")
                                    if (token != null) {
                                        logAvailabilityMetricsForMapRegistration(1)
                                        createGoodReadsAccount(token, result)
                                    } else {
                                        logAvailabilityMetricsForMapRegistration(0)
                                        logErrorMetricsForMapRegistration(9999, null, null)
                                        baseLoginActivity.handleAccountRetrievalError()
                                        progressViewState.onError()
                                    }
                                }

                                override fun onError(tokenBundle: Bundle) {
                                    logAvailabilityMetricsForMapRegistration(0)
                                    // Missing keys fall back to -1 and empty strings; the ?: ""
                                    // also covers a null stored under a key.
                                    val errorCode =
                                        tokenBundle.getInt("com.amazon.map.error.errorCode", -1)
                                    val errorType = tokenBundle.getString(
                                        "com.amazon.map.error.errorType", ""
                                    ) ?: ""
                                    val errorMessage =
                                        tokenBundle.getString("com.amazon.map.error.errorMessage", "") ?: ""
                                    logErrorMetricsForMapRegistration(
                                        errorCode,
                                        errorType,
                                        errorMessage
                                    )
                                    baseLoginActivity.handleAccountRetrievalError()
                                    progressViewState.onError()
                                }
                            }
                        )
                    } catch (e: RuntimeException) {
                        // Only RuntimeExceptions thrown synchronously while this callback runs are
                        // caught here; errors reported later through the token callbacks go to its
                        // onError instead.
                        logAvailabilityMetricsForMapRegistration(0)
                        logErrorMetricsForMapRegistration("MapRegistrationException", e)
                        baseLoginActivity.handleAccountRetrievalError()
                    }
                }

                override fun onError(errorBundle: Bundle) {
                    // Metrics use the com.amazon.map.error keys, while the log line below reads
                    // the separate com.amazon.dcp.sso keys.
                    val errorCode = errorBundle.getInt("com.amazon.map.error.errorCode", -1)
                    val errorType = errorBundle.getString("com.amazon.map.error.errorType", "") ?: ""
                    val errorMessage = errorBundle.getString("com.amazon.map.error.errorMessage", "") ?: ""
                    logErrorMetricsForMapRegistration(errorCode, errorType, errorMessage)
                    logAvailabilityMetricsForMapRegistration(0)
                    LOG.error(
                        DataClassification.CONFIDENTIAL, false,
                        "Registration failed (" + errorBundle.getInt("com.amazon.dcp.sso.ErrorCode") +
                                "): " + errorBundle.getString("com.amazon.dcp.sso.ErrorMessage")
                    )
                    progressViewState.onError()
                }
            }
        )
    }

    /**
     * True whenever the activity is not exactly LoginWithAmazonActivity, because only then is
     * idpValue empty.
     */
    private val isSignInUsingEmailPwd: Boolean
        get() = idpValue.isEmpty()

    fun logAvailabilityMetricsForLinkGoodreadsAccount(status: Int) {
        // Any status other than 1 is reported as unavailable; for example, 0 gives false.
        analyticsReporter.reportAvailability("LinkNewGRAccount", status == 1, "")
    }

    fun logAvailabilityMetricsForMapRegistration(status: Int) {
        analyticsReporter.reportAvailability("MapSignUp", status == 1, "")
    }

    fun logErrorMetricsForLinkGoodreadsAccount(
        metric: String,
        ex: Exception
    ) {
        analyticsReporter.reportException(ex, "LinkNewGRAccount", metric)
    }

    fun logErrorMetricsForMapRegistration(
        metric: String,
        ex: Exception
    ) {
        analyticsReporter.reportException(ex, "MapSignUp", metric)
    }

    fun logErrorMetricsForMapRegistration(
        errorCode: Int,
        errorType: String?,
        errorMessage: String?
    ) {
        // Only the type and message are forwarded; errorCode does not reach the reporter.
        analyticsReporter.reportError(errorType, "MapSignUp", errorMessage)
    }

    /**
     * The splash screen launches only when linking succeeded. The catch reports the error and
     * returns.
     */
    fun linkNewAccount(result: Bundle, kcaResponse: GrokResponse) {
        try {
            // If building CustomerUriImpl from the body throws, or either later step throws, the
            // whole link counts as failed.
            currentProfileProvider.setCustomerUri(CustomerUriImpl(kcaResponse.body))
            // The account ID comes from the original sign-in result bundle.
            baseLoginActivity.requestQueue.updateAuthenticatedUser(result.getString("com.amazon.dcp.sso.property.account.acctId"))
            baseLoginActivity.handleAccountRetrievalSuccess()
            logAvailabilityMetricsForLinkGoodreadsAccount(1)
        } catch (grokError: Exception) {
            logAvailabilityMetricsForLinkGoodreadsAccount(0)
            logErrorMetricsForLinkGoodreadsAccount("ProfileLinkGrokError", grokError)
            baseLoginActivity.handleAccountRetrievalError()
            progressViewState.onError()
            LOG.error(
                DataClassification.CONFIDENTIAL, true,
                "Account lookup returned unexpected response."
            )
            return
        }
        // Read from the sign-in result; a missing key gives false.
        val isNewAccount = result.getBoolean("com.amazon.identity.auth.device.accountManager.newaccount")
        baseLoginActivity.launchSplash(isNewAccount)
    }

    companion object {
        /**
         * One tag shared by every log call in this handler.
         */
        private val LOG: Logger = Logger("GR.LandingActivity.MAPSignUp")
    }
}
