/*
 * Provides singleton AWS objects built around one shared AWSConfiguration. That configuration is
 * read from the application context and goes into both the mobile client and the PinpointManager,
 * which also takes the client. The PinpointInitializer receives the manager plus the uiTest flag
 * given when this module is constructed. The two Flow providers hold Lazy handles, so the manager
 * or initializer is first created only when a collector runs, on the IO dispatcher.
 */
package com.selvivo.kindle.dagger.modules

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.DcmUtils
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.pushnotifications.PinpointInitializer
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Module
class AWSModule(private val uiTest: Boolean = false) {

    @Singleton
    @Provides
    fun provideAWSMobileClient(
        applicationContext: Context,
        awsConfig: AWSConfiguration,
        analyticsReporter: AnalyticsReporter
    ) = AWSMobileClient.getInstance().also {
        // The client is returned straight away without waiting for this callback, so success is
        // ignored and only failures are acted on.
        it.initialize(applicationContext, awsConfig, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails?) {/* no-op */
            }

            override fun onError(e: Exception) {
                // Failures are reported under the "InitializePinpoint" tag with the FAILURE
                // metric, and the client is still provided.
                analyticsReporter.reportException(
                    e,
                    "InitializePinpoint",
                    DcmUtils.MetricState.FAILURE.metric
                );
                e.printStackTrace()
            }
        });
    }

    @Singleton
    @Provides
    fun provideAWSConfiguration(applicationContext: Context) = AWSConfiguration(applicationContext)

    @Singleton
    @Provides
    fun providePinpointManager(
        applicationContext: Context,
        awsConfig: AWSConfiguration,
        awsMobileClient: AWSMobileClient,
        @Suppress("UNUSED_PARAMETER") analyticsReporter: AnalyticsReporter
    ) = PinpointManager(
        PinpointConfiguration(
            applicationContext,
            awsMobileClient,
            awsConfig
        )
    )

    @Singleton
    @Provides
    fun providePinpointManagerFlow(pinpointManager: Lazy<PinpointManager>): Flow<PinpointManager> =
        flow { emit(pinpointManager.get()) }.flowOn(Dispatchers.IO)

    @Singleton
    @Provides
    fun providePinpointInitializer(
        currentProfileProvider: ICurrentProfileProvider,
        analyticsReporter: AnalyticsReporter,
        pinpointManager: PinpointManager
    ) = PinpointInitializer(
        currentProfileProvider,
        analyticsReporter,
        pinpointManager,
        this.uiTest
    )

    @Singleton
    @Provides
    fun providePinpointInitializerFlow(pinpointInitializer: Lazy<PinpointInitializer>): Flow<PinpointInitializer> =
        flow { emit(pinpointInitializer.get()) }.flowOn(Dispatchers.IO)
}
