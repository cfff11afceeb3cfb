/*
 * Sets up the AWS mobile client and the Pinpoint objects built on it. The calls must run in order:
 * createAwsConfiguration, then initMobileClient, then createPinpointManager, then
 * createPinpointInitializer, because each one takes the previous one's output. The constructor
 * flag is passed to every PinpointInitializer this factory creates. The observe methods turn
 * deferred suppliers into flows, so the heavy objects are only resolved on the IO dispatcher.
 */
package app.cloud

import android.content.Context
import com.selvivo.kindle.application.CurrentProfileProvider
import app.inject.ValueSupplier
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.selvivo.kindle.analytics.AnalyticsConstants
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.pushnotifications.PinpointInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Defaults to false, so initializers are built with Pinpoint disabled unless the caller opts in.
 */
class AwsServiceFactory(private val pinpointEnabled: Boolean = false) {

    fun createAwsConfiguration(applicationContext: Context) = AWSConfiguration(applicationContext)

    /**
     * Initialization reports through a callback, and this method returns the singleton without
     * waiting for it. The returned client may still be initializing.
     */
    fun initMobileClient(applicationContext: Context, awsConfig: AWSConfiguration, analyticsReporter: AnalyticsReporter): AWSMobileClient {
        AWSMobileClient.getInstance().initialize(applicationContext, awsConfig, object : Callback<UserStateDetails> {
            // A successful result is ignored.
            override fun onResult(userStateDetails: UserStateDetails) {}
            // A failure is logged as a FAILURE metric and printed, but it is not rethrown, so the
            // caller still receives the client.
            override fun onError(e: Exception) {
                analyticsReporter.logError(e, "InitializePinpoint", AnalyticsConstants.MetricType.FAILURE.metric)
                e.printStackTrace()
            }
        })
        return AWSMobileClient.getInstance()
    }

    fun createPinpointInitializer(currentProfileProvider: CurrentProfileProvider,
                                  analyticsReporter: AnalyticsReporter,
                                  pinpointManager: PinpointManager) =
        PinpointInitializer(
            currentProfileProvider = currentProfileProvider,
            analyticsReporter = analyticsReporter,
            pinpointManager = pinpointManager,
            pinpointEnabled = pinpointEnabled
        )

    // The supplied value is only resolved when the flow is collected, off the main thread.
    fun observePinpointInitializer(pinpointInitializer: ValueSupplier<PinpointInitializer>): Flow<PinpointInitializer> {
        return flow {
            emit(pinpointInitializer.get())
        }.flowOn(Dispatchers.IO)
    }

    fun createPinpointManager(applicationContext: Context,
                              awsConfig: AWSConfiguration,
                              awsMobileClient: AWSMobileClient,
                              analyticsReporter: AnalyticsReporter): PinpointManager {
        // The mobile client is passed in so that Pinpoint uses the same client that
        // initMobileClient set up.
        val awsConfiguration = PinpointConfiguration(
            applicationContext,
            awsMobileClient,
            awsConfig
        )
        return PinpointManager(awsConfiguration)
    }

    /**
     * Works like observePinpointInitializer: get() runs on the IO dispatcher each time the flow is
     * collected.
     */
    fun observePinpointManager(pinpointManager: ValueSupplier<PinpointManager>): Flow<PinpointManager> {
        return flow {
            emit(pinpointManager.get())
        }.flowOn(Dispatchers.IO)
    }
}
