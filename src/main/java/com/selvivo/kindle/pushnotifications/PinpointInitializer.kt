/*
 * Links the signed-in user to this device's Pinpoint push endpoint. initializePinpoint runs its
 * checks, then on a background coroutine signs in to AWS with a token from one of two login-method
 * flows, sets the user id on the current endpoint and registers the Firebase token. Each token
 * flow suspends until a listener or callback resumes it with the token or null. The userAssigned
 * flag turns later initializations into no-ops until resetUserAssigned clears it, and logoutAws
 * deletes the endpoint and signs out.
 */
package com.selvivo.kindle.pushnotifications

import android.content.Context
import android.util.Base64
import android.util.Log
import com.amazon.identity.auth.device.api.TokenKeys
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.ProfileScope
import com.amazon.identity.auth.device.api.authorization.Scope
import com.amazon.kindle.grok.Profile
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.IdentityProvider
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import com.amazonaws.services.pinpoint.model.DeleteEndpointRequest
import com.selvivo.kindle.analytics.AnalyticsConstants
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.application.LoginMethod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.common2.BundleUtils
import app.common2.StringUtils2
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PinpointInitializer(
    private val currentProfileProvider: ICurrentProfileProvider,
    internal val analyticsReporter: AnalyticsReporter,
    private val pinpointManager: PinpointManager,
    private val uiTest: Boolean,
) {
    /**
     * This is set only after updateEndpointProfile returns. If that call or currentEndpoint throws
     * first, the flag stays false and a later call tries again.
     */
    private val userAssigned = AtomicBoolean(false)

    fun initializePinpoint(coroutineScope: CoroutineScope,
                           dispatcher: CoroutineDispatcher,
                           applicationContext: Context,
                           profile: Profile) {
        if (userAssigned.get() || uiTest) return

        // Setup stops silently, with no warning logged, unless Google Play services reports
        // SUCCESS.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) != ConnectionResult.SUCCESS) return

        val userId = profile.getProfileUrl()
        // With no profile URL there is no user id, so nothing is launched and userAssigned stays
        // false.
        if (userId == null) {
            analyticsReporter.logWarning("InitializePinpoint", "NullProfileURL")
            return
        }

        // The steps run in order on the given dispatcher. Sign-in failures are caught inside
        // authenticatePinpoint, so the endpoint update still runs even when no AWS sign-in
        // happened.
        coroutineScope.launch(dispatcher) {
            //Authenticate with amazon
            authenticatePinpoint(applicationContext)

            //Assign user to endpoint
            val endpointProfile = pinpointManager.targetingClient.currentEndpoint()
            val endpointUser = EndpointProfileUser()
            endpointUser.userId = StringUtils2.parseUserId(userId)
            endpointProfile.user = endpointUser
            pinpointManager.targetingClient.updateEndpointProfile(endpointProfile)
            Log.d("Pinpoint", "Assigned user to endpoint.")
            // Firebase registration below completes asynchronously, and its failure does not clear
            // this flag.
            userAssigned.set(true)

            //Register firebase device token with pinpoint
            PushListenerService.registerFirebaseToken(pinpointManager, analyticsReporter,
                applicationContext)

        }
    }

    suspend fun authenticatePinpoint(applicationContext: Context) {
        try {
            // Each branch suspends until its listener or callback resumes it. A null token means
            // no federated sign-in.
            val token =  when(currentProfileProvider.getLoginMethod()) {
                LoginMethod.AMAZON -> authorizeWithAmazon(applicationContext)
                // A null directed id makes !! throw NullPointerException, which the catch below
                // logs as a failure.
                LoginMethod.MAP -> fetchMapToken(applicationContext, currentProfileProvider.getDirectedID()!!)
                else -> {
                    // Returning here skips sign-in, but initializePinpoint still goes on to the
                    // endpoint update.
                    analyticsReporter.logWarning("AuthenticatePinpoint", "UnknownSigninType")
                    return
                }
            }

            token?.let {
                AWSMobileClient.getInstance().federatedSignIn(IdentityProvider.AMAZON.toString(), it)
            }
        } catch (e: Exception) {
            analyticsReporter.logError(e, "AuthenticatePinpoint", AnalyticsConstants.MetricType.FAILURE.metric)
            e.printStackTrace()
        }
    }

    /**
     * Deletes this device's endpoint with the service client, using the endpoint id and app id
     * read locally. Errors are logged and swallowed, so logoutAws still attempts sign-out.
     */
    suspend fun deregisterPinpoint() {
        try {
            val endpointId = pinpointManager.targetingClient.currentEndpoint().endpointId
            val appId = pinpointManager.pinpointContext.pinpointConfiguration.appId
            val deleteEndpointRequest = DeleteEndpointRequest().withEndpointId(endpointId).withApplicationId(appId)
            pinpointManager.pinpointContext.pinpointServiceClient.deleteEndpoint(deleteEndpointRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            analyticsReporter.logError(e, "DeregisterPinpoint", "")
        }
    }

    private suspend fun authorizeWithAmazon(applicationContext: Context) : String? {
        return suspendCancellableCoroutine { continuation ->
            val scopes: Array<Scope> = arrayOf(ProfileScope.a())
            AuthorizationManager.d(applicationContext, scopes,
                AmazonAuthorizationListener(continuation, this))
        }
    }

    suspend fun fetchMapToken(applicationContext: Context, directedId: String): String? {
        return suspendCancellableCoroutine { continuation ->
            System.loadLibrary("keys")
            val base64AmazonId = getAmazonId()
            // The Base64 text from getAmazonId is decoded as UTF-8 and sent as the client-id
            // parameter.
            val amazonId = String(Base64.decode(base64AmazonId,
                Base64.DEFAULT), Charsets.UTF_8)
            val callback = MapTokenCallback(continuation, this)

            val tokenManagement = TokenManagement(applicationContext)
            val params = BundleUtils.createStringBundle(
                "client-id",
                amazonId)
            tokenManagement.c(
                directedId,
                TokenKeys.c("com.selvivo.kindle"),
                params,
                callback)
        }
    }

    /**
     * If its native library has not been loaded, calling this throws UnsatisfiedLinkError.
     */
    private external fun getAmazonId() : String

    fun logoutAws(dispatcher: CoroutineDispatcher, coroutineScope: CoroutineScope) {
        if (uiTest) return

        // Deregistration comes first and catches its own errors, so sign-out is still attempted
        // when it fails.
        coroutineScope.launch(dispatcher) {
            try {
                deregisterPinpoint()
                if (AWSMobileClient.getInstance().identityId != null) {
                    AWSMobileClient.getInstance().signOut()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                analyticsReporter.logError(e, "LogoutAWS", "")
            }
        }
    }

    /**
     * Clearing the flag lets the next initializePinpoint call assign the user and register the
     * token again.
     */
    fun resetUserAssigned() { userAssigned.set(false) }
}
