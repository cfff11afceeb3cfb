/*
 * Dagger module that wires the analytics stack. It supplies a single-thread executor, a
 * MetricsFactory prepared through static AndroidMetricsFactoryImpl settings, a DcmReporter built
 * on that factory, a FastMetricsMetricsReporter and an AmazonMinervaV2 client. The DcmReporter
 * depends on the MetricsFactory binding, so requesting it runs the factory's static setup first.
 * Every provider here is Singleton-scoped, so within one component each is created at most once.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.goodreads.metrics.FastMetricsMetricsReporter;
import com.amazon.goodreads.metrics.MetricsReporter;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2;
import com.selvivo.kindle.analytics.AnalyticsMetrics;
import com.selvivo.kindle.analytics.CustomerIdProvider;
import com.selvivo.kindle.analytics.DcmReporter;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.util.ClickstreamUtilsKt;

import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {
    @Singleton
    @Provides
    @Named("AnalyticsExecutorService")
    public ExecutorService provideExecutorService() {
        // One worker thread runs submitted tasks one at a time, in the order they were submitted.
        // Because the binding is Singleton-scoped, every injectee asking for the
        // AnalyticsExecutorService name shares this thread.
        return Executors.newSingleThreadExecutor();
    }

    @Singleton
    @Provides
    public MetricsFactory provideMetricsFactory(Context context, DeviceIdentity deviceIdentity) {
        // These static setters run before getInstance, so the factory is obtained only after the
        // device type, device ID, marketplace and country have been set for this context.
        AndroidMetricsFactoryImpl.setOAuthHelper(context, null);

        AndroidMetricsFactoryImpl.setDeviceType(context, DcmUtils.getGoodreadsDeviceType());
        AndroidMetricsFactoryImpl.setDeviceId(context, deviceIdentity.getDeviceID());

        AndroidMetricsFactoryImpl.setPreferredMarketplace(context, "A1PQBFHBHS6YH1");
        // The country code is read from the context once, when this singleton is first built.
        AndroidMetricsFactoryImpl.setCountryOfResidence(context, ClickstreamUtilsKt.getCountryCode(context));

        return AndroidMetricsFactoryImpl.getInstance(context);
    }

    @Singleton
    @Provides
    public DcmReporter provideDcmReporter(MetricsFactory metricsFactory) {
        return new DcmReporter(metricsFactory);
    }

    @Singleton
    @Provides
    public MetricsReporter provideFastMetricsReporter (Context context) {
        // The application context is passed rather than the given one, so the reporter does not
        // hold a shorter-lived context such as an activity.
        return new FastMetricsMetricsReporter(context.getApplicationContext(), "2.57.2 Build 15");
    }

    /**
     * The Minerva client ClickStreamMinervaReporter sends to; the customer id comes from the opaque profile.
     */
    @Singleton
    @Provides
    public AmazonMinervaV2 provideMinervaClient(Context context, DeviceIdentity deviceIdentity,
                                                OpaqueProfileFetcher opaqueProfileFetcher) {
        // The builder chain receives the device ID from DeviceIdentity, a CustomerIdProvider
        // wrapping the opaque profile fetcher, and three constant lambdas that return false, null
        // and false. buildV2 returns the configured client.
        return AmazonMinervaAndroidClientBuilder.e(context)
                .l("us-east-1")
                .g(AnalyticsMetrics.getMetricsSchema())
                .j(deviceIdentity.getDeviceID())
                .h("APP_ID_PLACEHOLDER")
                .i(new CustomerIdProvider(opaqueProfileFetcher))
                .f(() -> false)
                .k(() -> null)
                .m(() -> false)
                .buildV2();
    }
}
