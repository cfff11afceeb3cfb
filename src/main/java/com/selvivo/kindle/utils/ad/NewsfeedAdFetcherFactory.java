/*
 * Dependency-injection factory that builds a new NewsfeedAdFetcher on each get call, taking each
 * of its seven dependencies from a separate provider. The static create and newFetcher methods let
 * callers build the factory, or a fetcher, directly.
 */
package com.selvivo.kindle.utils.ad;

import app.bundle.PreferenceStore;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import dagger.internal.Factory;
import grok.tasks.TaskExecutor;
import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class NewsfeedAdFetcherFactory implements Factory {
    /**
     * Providers are held in constructor parameter order, and get reads them in that same order.
     * This matches the fetcher's arguments: targeting, request manager, profile, preferences,
     * analytics, pending ads and executor.
     */
    private final Provider<UserTargetingFetcher> oProvider;
    private final Provider<TaskExecutor> oProvider2;
    private final Provider<CurrentProfileProvider> oProvider3;
    private final Provider<PreferenceStore> oProvider4;
    private final Provider<AnalyticsReporter> oProvider5;
    private final Provider<PendingAdQueue> oProvider6;
    private final Provider<ExecutorService> oProvider7;

    public NewsfeedAdFetcherFactory(Provider<UserTargetingFetcher> provider,
                                    Provider<TaskExecutor> provider2, Provider<CurrentProfileProvider> provider3,
                                    Provider<PreferenceStore> provider4, Provider<AnalyticsReporter> provider5,
                                    Provider<PendingAdQueue> provider6, Provider<ExecutorService> provider7) {
        this.oProvider = provider;
        this.oProvider2 = provider2;
        this.oProvider3 = provider3;
        this.oProvider4 = provider4;
        this.oProvider5 = provider5;
        this.oProvider6 = provider6;
        this.oProvider7 = provider7;
    }

    public static NewsfeedAdFetcherFactory create(Provider<UserTargetingFetcher> provider,
                                                  Provider<TaskExecutor> provider2, Provider<CurrentProfileProvider> provider3,
                                                  Provider<PreferenceStore> provider4, Provider<AnalyticsReporter> provider5,
                                                  Provider<PendingAdQueue> provider6, Provider<ExecutorService> provider7) {
        return new NewsfeedAdFetcherFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds a fetcher from dependencies that are already resolved, and get delegates to it.
     */
    public static NewsfeedAdFetcher newFetcher(UserTargetingFetcher adContext, TaskExecutor requestManager,
                                               CurrentProfileProvider userProvider, PreferenceStore slotStore,
                                               AnalyticsReporter metricsRecorder, PendingAdQueue pendingAds,
                                               ExecutorService executor) {
        return new NewsfeedAdFetcher(adContext, requestManager, userProvider, slotStore, metricsRecorder, pendingAds, executor);
    }

    @Override
    public NewsfeedAdFetcher get() {
        return newFetcher(this.oProvider.get(), this.oProvider2.get(), this.oProvider3.get(),
                this.oProvider4.get(), this.oProvider5.get(), this.oProvider6.get(), this.oProvider7.get());
    }
}
