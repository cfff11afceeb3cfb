/*
 * Supplies RefreshUserTargetingWorker.Factory instances for dependency injection from five stored
 * javax.inject providers. get() resolves all five and hands them to newWorker, which calls the
 * factory constructor in the same argument order. create is a static way to build the supplier
 * itself.
 */
package com.selvivo.kindle.workmanager;

import di.Supplier;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;

import javax.inject.Provider;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class RefreshUserTargetingWorkerFactory implements Supplier<RefreshUserTargetingWorker.Factory> {
    private final Provider<UserTargetingFetcher> workManagerProvider;

    private final Provider<NewsfeedAdFetcher> adProvider;

    private final Provider<NewsfeedAdRepository> targetingProvider;

    private final Provider<PreferenceManager> dispatcherProvider;

    private final Provider<AnalyticsReporter> analyticsProvider;

    /**
     * Stores the five providers without calling any of them, so no dependency is created until
     * get().
     */
    public RefreshUserTargetingWorkerFactory(Provider<UserTargetingFetcher> workManagerProvider, Provider<NewsfeedAdFetcher> adProvider, Provider<NewsfeedAdRepository> targetingProvider, Provider<PreferenceManager> dispatcherProvider, Provider<AnalyticsReporter> analyticsProvider) {
        this.workManagerProvider = workManagerProvider;
        this.adProvider = adProvider;
        this.targetingProvider = targetingProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static RefreshUserTargetingWorkerFactory create(Provider<UserTargetingFetcher> workManagerProvider, Provider<NewsfeedAdFetcher> adProvider, Provider<NewsfeedAdRepository> targetingProvider, Provider<PreferenceManager> dispatcherProvider, Provider<AnalyticsReporter> analyticsProvider) {
        return new RefreshUserTargetingWorkerFactory(workManagerProvider, adProvider, targetingProvider, dispatcherProvider, analyticsProvider);
    }

    /**
     * The parameter order here sets the order used by both get() and the factory constructor:
     * targeting fetcher, ad fetcher, ad repository, preferences, analytics.
     */
    public static RefreshUserTargetingWorker.Factory newWorker(UserTargetingFetcher workManagerProvider, NewsfeedAdFetcher adProvider, NewsfeedAdRepository targetingProvider, PreferenceManager dispatcherProvider, AnalyticsReporter analyticsProvider) {
        return new RefreshUserTargetingWorker.Factory(workManagerProvider, adProvider, targetingProvider, dispatcherProvider, analyticsProvider);
    }

    @Override // di.Supplier
    public RefreshUserTargetingWorker.Factory get() {
        // Providers are read left to right on every call, and a new factory is returned each time.
        return newWorker(workManagerProvider.get(), adProvider.get(), targetingProvider.get(), dispatcherProvider.get(), analyticsProvider.get());
    }
}
