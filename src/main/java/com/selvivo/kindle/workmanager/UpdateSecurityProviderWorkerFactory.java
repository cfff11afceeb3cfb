/*
 * Supplies UpdateSecurityProviderWorker.Factory instances for dependency injection. It holds only
 * an AnalyticsReporter provider, and each get() resolves it and builds a fresh factory through
 * newWorker.
 */
package com.selvivo.kindle.workmanager;

import di.Supplier;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class UpdateSecurityProviderWorkerFactory implements Supplier<UpdateSecurityProviderWorker.Factory> {
    private final Provider<AnalyticsReporter> analyticsProvider;

    public UpdateSecurityProviderWorkerFactory(Provider<AnalyticsReporter> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static UpdateSecurityProviderWorkerFactory create(Provider<AnalyticsReporter> analyticsProvider) {
        return new UpdateSecurityProviderWorkerFactory(analyticsProvider);
    }

    public static UpdateSecurityProviderWorker.Factory newWorker(AnalyticsReporter analyticsProvider) {
        return new UpdateSecurityProviderWorker.Factory(analyticsProvider);
    }

    @Override // di.Supplier
    public UpdateSecurityProviderWorker.Factory get() {
        // The provider is read on every call rather than once in the constructor, so each factory
        // receives whatever reporter the provider returns at that moment.
        return newWorker(analyticsProvider.get());
    }
}
