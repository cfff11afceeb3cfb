package app.di

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.selvivo.kindle.analytics.AnalyticsMetrics
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.pushnotifications.PinpointInitializer
import dagger.Lazy
import com.selvivo.kindle.application.CurrentProfileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Provides AWS services, including Pinpoint for push notifications.
 */
class AwsModule(private val inDebuggableMode:Boolean = false) {

    /**
     * Provides AWS Configuration.
     */
    fun provideAwsConfiguration(
        applicationContext: Context
    ): AWSConfiguration {
        return AWSConfiguration(applicationContext)
    }

    /**
     * Provides AWS Mobile Client for general AWS operations.
     * 
     * Returns the AWSMobileClient singleton instance after initialization with configuration.
     */
    fun provideMobileClient(
        applicationContext: Context,
        awsConfig: AWSConfiguration,
        analyticsReporter: AnalyticsReporter
    ): AWSMobileClient {
        // The initialization outcome is delivered to this callback. Failures go to analytics
        // instead of being thrown from this method.
        val callback = PinpointCallback(analyticsReporter)
        
        // Initialize AWS Mobile Client
        AWSMobileClient.getInstance()
            .initialize(applicationContext, awsConfig, callback)
        
        // Return the singleton instance after initialization
        return AWSMobileClient.getInstance()
    }

    /**
     * Provide a PinpointInitializer instance to be used to initialize the PinpointManager
     * This is used to start the push notification related services
     * @param currentProfileProvider The current profile provider
     * @param analyticsReporter Analytics reporter instance
     * @param pinpointManager PinpointManager instance to be used to initialize the push notification services
     */
    fun provideInitializer(
        currentProfileProvider: CurrentProfileProvider,
        analyticsReporter: AnalyticsReporter,
        pinpointManager: PinpointManager
    ): PinpointInitializer {
        // inDebuggableMode comes from the constructor and defaults to false.
        return PinpointInitializer(
            currentProfileProvider,
            analyticsReporter,
            pinpointManager, inDebuggableMode
        )
    }

    /**
     * A flow to perform initialization later.
     * The flow will be executed on the IO dispatcher.
     * @param pinpointInitializer Initializer instance emitted by the flow
     * @see com.selvivo.kindle.pushnotifications.PinpointInitializer
     */
    fun providePinpointInitFlow(pinpointInitializer: Lazy<PinpointInitializer>): Flow<PinpointInitializer> {
        return pinpointInitializer.let {
            // The initializer is built only when the flow is collected, on the IO dispatcher.
            // Dagger's Lazy returns the same instance on repeated get(), so re-collecting does not
            // create a second one.
            flow {
                emit(it.get())
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * Provide a PinpointManager instance which plays main role of the push notification system
     *
     * @param applicationContext Application context for AWS configuration.
     * @param awsConfig AWS configuration for push notifications.
     * @param awsMobileClient AWS mobile client for authentication.
     */
    fun providePinpointManager(
        applicationContext: Context,
        awsConfig: AWSConfiguration,
        awsMobileClient: AWSMobileClient,
        analyticsReporter: AnalyticsReporter
    ): PinpointManager {
        // The mobile client is passed as the credentials provider, so Pinpoint uses the same
        // AWSConfiguration and credentials as AWSMobileClient.
        val pinpointConfiguration =
            PinpointConfiguration(
                applicationContext,
                awsMobileClient,
                awsConfig
            )
        // Built eagerly when this method is called; providePinpointManagerFlow defers this to
        // collection time on the IO dispatcher.
        return PinpointManager(
            pinpointConfiguration
        )
    }

    /**
     * A flow to perform initialization later.
     * The flow will be executed on the IO dispatcher.
     * @param pinpointManager PinpointManager instance emitted by the flow
     */
    fun providePinpointManagerFlow(pinpointManager: Lazy<PinpointManager>): Flow<PinpointManager> {
        return pinpointManager.let {
            // Cold flow: Lazy.get() runs on the IO dispatcher at collection, emitting one value
            // per collection.
            flow {
                emit(it.get())
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * Callback for AWS Mobile Client initialization; reports failures.
     */
    private class PinpointCallback(private val analyticsReporter: AnalyticsReporter) : Callback<UserStateDetails> {
        /**
         * Success needs no action; the result is ignored, including null.
         */
        override fun onResult(result: UserStateDetails?) {
            // Nothing to do on success
        }
        
        /**
         * Failures are reported under the "InitializePinpoint" name with a FAILURE outcome and
         * then printed. The exception is not rethrown, so startup continues.
         */
        override fun onError(e: Exception) {
            analyticsReporter.reportError(e, "InitializePinpoint", AnalyticsMetrics.Outcome.FAILURE.metric)
            e.printStackTrace()
        }
    }

}
