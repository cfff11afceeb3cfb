/*
 * Supplies UserBlockingWorker.UserBlockingWorkerFactory instances for dependency injection from
 * two stored providers, one for a SiriusApolloClient and one for an AnalyticsReporter. get()
 * resolves both and passes them to newWorker, which builds the factory. create is the static way
 * to build this supplier.
 */
package com.selvivo.kindle.workmanager;

import di.Supplier;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import javax.inject.Provider;

public final class UserBlockingWorkerFactoryProvider implements Supplier<UserBlockingWorker.UserBlockingWorkerFactory> {
    private final Provider<SiriusApolloClient> blockingProvider;

    private final Provider<AnalyticsReporter> analyticsProvider;

    public UserBlockingWorkerFactoryProvider(Provider<SiriusApolloClient> blockingProvider, Provider<AnalyticsReporter> analyticsProvider) {
        this.blockingProvider = blockingProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static UserBlockingWorkerFactoryProvider create(Provider<SiriusApolloClient> blockingProvider, Provider<AnalyticsReporter> analyticsProvider) {
        return new UserBlockingWorkerFactoryProvider(blockingProvider, analyticsProvider);
    }

    public static UserBlockingWorker.UserBlockingWorkerFactory newWorker(SiriusApolloClient blockingProvider, AnalyticsReporter analyticsProvider) {
        return new UserBlockingWorker.UserBlockingWorkerFactory(blockingProvider, analyticsProvider);
    }

    @Override // di.Supplier
    public UserBlockingWorker.UserBlockingWorkerFactory get() {
        // The client comes first and the reporter second, matching newWorker and the factory
        // constructor. Each call yields a new factory.
        return newWorker(blockingProvider.get(), analyticsProvider.get());
    }
}
