/*
 * Injects the two dependencies of ReadDateAutopaginatingSection through Dagger's MembersInjector.
 * The constructor, or the create factory with the same argument order, keeps one Provider per
 * field. Each injectMembers call takes a fresh get() from both providers and writes the results
 * into the section's package-private fields, analyticsReporter first.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ReadDateAutopaginatingSection_MembersInjector implements MembersInjector<ReadDateAutopaginatingSection> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<CurrentProfileProvider> currentProfileProvider;

    public ReadDateAutopaginatingSection_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<CurrentProfileProvider> currentProfileProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.currentProfileProvider = currentProfileProvider;
    }

    public static MembersInjector<ReadDateAutopaginatingSection> create(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<CurrentProfileProvider> currentProfileProvider) {
        return new ReadDateAutopaginatingSection_MembersInjector(analyticsReporterProvider, currentProfileProvider);
    }

    /**
     * Called from the section's onCreate through the application component. It must run before
     * loadPage, which reads currentProfileProvider.
     */
    public void injectMembers(ReadDateAutopaginatingSection instance) {
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
    }

    /**
     * The static setters write a single field directly, without going through a provider.
     */
    public static void injectAnalyticsReporter(ReadDateAutopaginatingSection instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }

    public static void injectCurrentProfileProvider(ReadDateAutopaginatingSection instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }
}
