/*
 * Dependency-injection factory that builds a new NewsfeedAdInserter on each get call from
 * analytics, fetcher and pending-ad queue providers, in that order.
 */
package com.selvivo.kindle.utils.ad;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsfeedAdInserterFactory implements Factory {
    private final Provider<AnalyticsReporter> oProvider;
    private final Provider<NewsfeedAdFetcher> oProvider2;
    private final Provider<PendingAdQueue> oProvider3;

    public NewsfeedAdInserterFactory(Provider<AnalyticsReporter> provider,
                                     Provider<NewsfeedAdFetcher> provider2, Provider<PendingAdQueue> provider3) {
        this.oProvider = provider;
        this.oProvider2 = provider2;
        this.oProvider3 = provider3;
    }

    public static NewsfeedAdInserterFactory create(Provider<AnalyticsReporter> provider,
                                                   Provider<NewsfeedAdFetcher> provider2, Provider<PendingAdQueue> provider3) {
        return new NewsfeedAdInserterFactory(provider, provider2, provider3);
    }

    public static NewsfeedAdInserter newInserter(AnalyticsReporter analytics, NewsfeedAdFetcher fetcher,
                                                 PendingAdQueue pendingAds) {
        return new NewsfeedAdInserter(analytics, fetcher, pendingAds);
    }

    @Override
    public NewsfeedAdInserter get() {
        // Providers are read on every call, so whether the fetcher and queue are shared depends on
        // their scope. The queue given here is the one insertAds drains and checks before asking
        // for more.
        return newInserter(this.oProvider.get(), this.oProvider2.get(), this.oProvider3.get());
    }
}
