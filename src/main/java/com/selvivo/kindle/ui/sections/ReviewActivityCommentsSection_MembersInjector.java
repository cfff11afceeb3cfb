/*
 * Injects ReviewActivityCommentsSection's profile provider, SiriusApolloClient and analytics
 * reporter through Dagger's MembersInjector. The constructor and create take the providers in that
 * order, which differs from the field declaration order. Each injectMembers call takes a fresh
 * get() from every provider and assigns the three section fields in the same order.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ReviewActivityCommentsSection_MembersInjector implements MembersInjector<ReviewActivityCommentsSection> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<CurrentProfileProvider> currentProfileProvider;
    private final Provider<SiriusApolloClient> siriusApolloClientProvider;

    public ReviewActivityCommentsSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<SiriusApolloClient> siriusApolloClientProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
        this.currentProfileProvider = currentProfileProvider;
        this.siriusApolloClientProvider = siriusApolloClientProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static MembersInjector<ReviewActivityCommentsSection> create(Provider<CurrentProfileProvider> currentProfileProvider, Provider<SiriusApolloClient> siriusApolloClientProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
        return new ReviewActivityCommentsSection_MembersInjector(currentProfileProvider, siriusApolloClientProvider, analyticsReporterProvider);
    }

    /**
     * Takes one value from each provider per call; the three fields are written profile provider
     * first, then the client, then the reporter.
     */
    public void injectMembers(ReviewActivityCommentsSection instance) {
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
        injectSiriusApolloClient(instance, (SiriusApolloClient) this.siriusApolloClientProvider.get());
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
    }

    /**
     * Each static setter writes one field directly and can be used on its own, without a provider.
     */
    public static void injectCurrentProfileProvider(ReviewActivityCommentsSection instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectSiriusApolloClient(ReviewActivityCommentsSection instance, SiriusApolloClient siriusApolloClient) {
        instance.siriusApolloClient = siriusApolloClient;
    }

    public static void injectAnalyticsReporter(ReviewActivityCommentsSection instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
