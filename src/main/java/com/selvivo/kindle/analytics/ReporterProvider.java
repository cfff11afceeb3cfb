/*
 * A Dagger factory for AnalyticsReporter. The constructor and create only store three providers,
 * and each get() resolves the executor, the delegate reporter and the metrics reporter, casts them
 * and builds a new AnalyticsReporter. Because the providers are raw, a mistyped binding surfaces
 * as ClassCastException inside get().
 */
package com.selvivo.kindle.analytics;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.amazon.goodreads.metrics.MetricsReporter;

public final class ReporterProvider implements Factory<AnalyticsReporter> {
    private final Provider delegateProvider;

    private final Provider executorProvider;

    private final Provider timerReporterProvider;

    /**
     * The order is executor, delegate, metrics reporter, matching newInstance and the
     * AnalyticsReporter constructor.
     */
    public ReporterProvider(Provider executorProvider, Provider delegateProvider, Provider timerReporterProvider) {
        this.executorProvider = executorProvider;
        this.delegateProvider = delegateProvider;
        this.timerReporterProvider = timerReporterProvider;
    }

    public static ReporterProvider create(Provider executorProvider, Provider delegateProvider, Provider timerReporterProvider
    ) {
        return new ReporterProvider(executorProvider, delegateProvider, timerReporterProvider);
    }

    public static AnalyticsReporter newInstance(ExecutorService executor,
                                                ClickStreamMinervaReporter delegate, MetricsReporter metricsReporter
    ) {
        return new AnalyticsReporter(executor,
                delegate,

                metricsReporter);
    }

    @Override
    public AnalyticsReporter get() {
        // The providers are called in argument order, once per get().
        return newInstance(

                (ExecutorService) executorProvider.get(),
                (ClickStreamMinervaReporter) delegateProvider.get(),

                (MetricsReporter) timerReporterProvider.get()

        );
    }
}
