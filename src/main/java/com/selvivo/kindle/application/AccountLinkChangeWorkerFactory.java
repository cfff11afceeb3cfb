package com.selvivo.kindle.application;

import c4.e;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Provider-backed factory. Each get() resolves both providers again and returns a new
 * AccountLinkChangeWorker.Factory.
 */
public final class AccountLinkChangeWorkerFactory implements e {
    private final j4.a_2 profileProvider;

    private final j4.a_2 analyticsReporter;

    public AccountLinkChangeWorkerFactory(j4.a_2 argProfileProvider, j4.a_2 argAnalyticsReporter) {
        this.profileProvider = argProfileProvider;
        this.analyticsReporter = argAnalyticsReporter;
    }

    public static AccountLinkChangeWorkerFactory create(j4.a_2 argProfileProvider, j4.a_2 argAnalyticsReporter) {
        return new AccountLinkChangeWorkerFactory(argProfileProvider, argAnalyticsReporter);
    }

    public static AccountLinkChangeWorker.Factory createWorker(CurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter) {
        return new AccountLinkChangeWorker.Factory(currentProfileProvider, analyticsReporter);
    }

    @Override
    public AccountLinkChangeWorker.Factory get() {
        // The casts assume the providers supply these exact types. Any other type throws
        // ClassCastException.
        return createWorker(
                (CurrentProfileProvider) profileProvider.get(),
                (AnalyticsReporter) analyticsReporter.get()
        );
    }
}
