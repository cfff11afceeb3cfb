/*
 * Fills BookStatusSection's two injected fields through Dagger's MembersInjector contract. Each
 * injectMembers call pulls a value from each provider and assigns it through the static inject
 * methods, which can also be called directly.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class BookStatusSection_MembersInjector implements MembersInjector<BookStatusSection> {
    /**
     * The providers are raw types, so injectMembers casts each get() result, and a provider of the
     * wrong type fails there with a ClassCastException.
     */
    private final javax.inject.Provider currentProfileProvider;
    private final javax.inject.Provider analyticsReporterProvider;

    public BookStatusSection_MembersInjector(javax.inject.Provider currentProfileProvider, javax.inject.Provider analyticsReporterProvider) {
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    /**
     * This factory builds the same injector as the constructor.
     */
    public static MembersInjector<BookStatusSection> create(javax.inject.Provider currentProfileProvider, javax.inject.Provider analyticsReporterProvider) {
        return new BookStatusSection_MembersInjector(currentProfileProvider, analyticsReporterProvider);
    }

    @Override
    public void injectMembers(final BookStatusSection instance) {
        injectCurrentProfileProvider(instance, (CurrentProfileProvider)this.currentProfileProvider.get());
        injectAnalyticsReporter(instance, (AnalyticsReporter)this.analyticsReporterProvider.get());
    }

    public static void injectCurrentProfileProvider(final BookStatusSection instance, final CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectAnalyticsReporter(final BookStatusSection instance, final AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
