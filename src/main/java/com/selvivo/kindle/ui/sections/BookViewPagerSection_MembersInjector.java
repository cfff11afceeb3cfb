/*
 * Sets BookViewPagerSection's analyticsReporter field through Dagger's MembersInjector contract,
 * taking a value from the provider on every injectMembers call.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

public final class BookViewPagerSection_MembersInjector implements MembersInjector<BookViewPagerSection> {
    /**
     * The provider is a raw type, so injectMembers casts its result to AnalyticsReporter, and any
     * other type fails with a ClassCastException.
     */
    private final javax.inject.Provider analyticsReporterProvider;

    public BookViewPagerSection_MembersInjector(javax.inject.Provider analyticsReporterProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static MembersInjector<BookViewPagerSection> create(javax.inject.Provider analyticsReporterProvider) {
        return new BookViewPagerSection_MembersInjector(analyticsReporterProvider);
    }

    @Override
    public void injectMembers(final BookViewPagerSection instance) {
        injectAnalyticsReporter(instance, (AnalyticsReporter)this.analyticsReporterProvider.get());
    }

    public static void injectAnalyticsReporter(final BookViewPagerSection instance, final AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
