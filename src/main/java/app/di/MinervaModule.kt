package app.di

import android.content.Context
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2
import com.selvivo.kindle.analytics.AnalyticsMetrics
import com.selvivo.kindle.analytics.CustomerIdProvider
import com.amazon.goodreads.metrics.MetricsReporter
import metrics.MinervaMetricsReporter
import com.selvivo.kindle.identity.DeviceIdentity
import ads.OpaqueProfileManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MinervaModule {

    /**
     * Each call creates a separate single-thread executor, independent of other providers.
     */
    fun providesSingleThreadExecutor(): ExecutorService = Executors.newSingleThreadExecutor()


    /**
     * Creates a new instance of the metrics reporter.
     * @param context Android context
     * @return reporter client
     */
    fun providesMinervaReporter(context: Context): MetricsReporter {
        // Holding the application context keeps the reporter from retaining a shorter-lived
        // context.
        val applicationContext = context.applicationContext
        return MinervaMetricsReporter(applicationContext, "2.64.0 Build 61")
    }

    /**
     * Creates a new instance of the Minerva client.
     * @param context Android context
     * @param deviceIdentity device identity instance
     * @param opaqueProfileFetcher fetcher used for the customerId
     * @return Minerva client
     */
    fun provideAmazonMinervaAndroidClient(
        context: Context?,
        deviceIdentity: DeviceIdentity,
        opaqueProfileFetcher: OpaqueProfileManager
    ): AmazonMinervaV2 {
        // The context is nullable here and passed to the builder unchanged. The customer id comes
        // from the opaque profile manager through CustomerIdProvider.
        val minervaClient = AmazonMinervaAndroidClientBuilder.e(context)
            .l("us-east-1")
            .g(AnalyticsMetrics.getMetricsSchema())
            .j(deviceIdentity.getDeviceID())
            .h("APP_ID_PLACEHOLDER")
            .i(CustomerIdProvider(opaqueProfileFetcher))
            .f { false }
            .k { null }
            .m { false }
            .buildV2()
        return minervaClient
    }
}
