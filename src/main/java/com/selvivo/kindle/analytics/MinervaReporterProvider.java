/*
 * A Dagger factory that builds a ClickStreamMinervaReporter from seven providers. The constructor
 * and create only store the providers; nothing is resolved until get(). get() calls each provider,
 * casts its result to the type newInstance expects and builds a new reporter, so every get()
 * yields a fresh instance unless it is cached outside this class. Because the providers are raw, a
 * provider of the wrong type fails with ClassCastException at get() rather than at wiring time.
 */
package com.selvivo.kindle.analytics;

import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2;

import javax.inject.Provider;

import com.selvivo.kindle.application.SocialConnectionInfoProvider;
import dagger.internal.Factory;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.amazon.goodreads.metrics.MetricsReporter;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.weblab.WeblabManager;

public final class MinervaReporterProvider implements Factory<ClickStreamMinervaReporter> {
    /**
     * Untyped; get() casts each value to the parameter type it feeds.
     */
    private final Provider authProvider;

    private final Provider configProvider;

    private final Provider loggerProvider;

    private final Provider metricsFactoryProvider;

    private final Provider minervaProvider;

    private final Provider sessionProvider;

    private final Provider timerProvider;

    /**
     * The parameter order is metrics factory, auth, config, session, client, logger, timer; create
     * and get pass the providers in this same order.
     */
    public MinervaReporterProvider(Provider metricsFactoryProvider, Provider authProvider,
                                   Provider configProvider, Provider sessionProvider,
                                   Provider minervaProvider,
                                   Provider loggerProvider, Provider timerProvider) {
        this.metricsFactoryProvider = metricsFactoryProvider;
        this.authProvider = authProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.minervaProvider = minervaProvider;
        this.loggerProvider = loggerProvider;
        this.timerProvider = timerProvider;
    }

    public static MinervaReporterProvider create(Provider metricsFactoryProvider, Provider authProvider,
                                                 Provider configProvider,
                                                 Provider sessionProvider, Provider minervaProvider,
                                                 Provider loggerProvider, Provider timerProvider) {
        return new MinervaReporterProvider(metricsFactoryProvider, authProvider,
                configProvider, sessionProvider, minervaProvider, loggerProvider, timerProvider);
    }

    public static ClickStreamMinervaReporter newInstance(MetricsFactory metricsFactory,
                                                         DeviceIdentity auth,
                                                         OpaqueProfileFetcher configHelper, SocialConnectionInfoProvider sessionInfoProvider,
                                                         AmazonMinervaV2 minervaClient,
                                                         MetricsReporter loggerAndTimer, dagger.Lazy<WeblabManager> timer) {
        return new ClickStreamMinervaReporter(metricsFactory, auth, configHelper,
                sessionInfoProvider, minervaClient, loggerAndTimer, timer);
    }

    @Override
    public ClickStreamMinervaReporter get() {
        // Arguments are evaluated left to right, so the providers run in the listed order on each
        // call; timerProvider is wrapped in DoubleCheck.lazy, so the WeblabManager is obtained
        // only on the reporter's first use of the Lazy and is cached after that.
        return newInstance(
                (MetricsFactory) metricsFactoryProvider.get(),
                (DeviceIdentity) authProvider.get(),
                (OpaqueProfileFetcher) configProvider.get(),
                (SocialConnectionInfoProvider) sessionProvider.get(),
                (AmazonMinervaV2) minervaProvider.get(),
                (MetricsReporter) loggerProvider.get(),
                dagger.internal.DoubleCheck.lazy((Provider<WeblabManager>) timerProvider)
        );
    }
}
