/*
 * Builds AccountLinkChangeWorker.Factory objects from two javax.inject.Provider instances. The
 * constructor only stores the providers. Each get() call asks both providers for a value at that
 * moment, casts the values to CurrentProfileProvider and AnalyticsReporter, and passes them to
 * createWorker, which builds a new Factory on every call. The static create and createWorker
 * helpers serve callers that already hold providers or resolved values.
 */
package com.selvivo.kindle.application;

import c4.e;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class AccountLinkChangeWorkerFactory implements e {
    private final javax.inject.Provider profileProvider;

    private final javax.inject.Provider analyticsReporter;

    public AccountLinkChangeWorkerFactory(javax.inject.Provider argProfileProvider, javax.inject.Provider argAnalyticsReporter) {
        this.profileProvider = argProfileProvider;
        this.analyticsReporter = argAnalyticsReporter;
    }

    public static AccountLinkChangeWorkerFactory create(javax.inject.Provider argProfileProvider, javax.inject.Provider argAnalyticsReporter) {
        return new AccountLinkChangeWorkerFactory(argProfileProvider, argAnalyticsReporter);
    }

    public static AccountLinkChangeWorker.Factory createWorker(CurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter) {
        return new AccountLinkChangeWorker.Factory(currentProfileProvider, analyticsReporter);
    }

    @Override
    public AccountLinkChangeWorker.Factory get() {
        return createWorker(
                (CurrentProfileProvider) profileProvider.get(),
                (AnalyticsReporter) analyticsReporter.get()
        );
    }
}
