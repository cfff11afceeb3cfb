/*
 * Dagger members injector that sets NewTopicFragment's analyticsReporter field. Each injectMembers
 * call takes a value from the provider's get() and assigns it through the static
 * injectAnalyticsReporter.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class NewTopicFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsReporterProvider;

    public NewTopicFragment_MembersInjector(Provider analyticsReporterProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static MembersInjector create(Provider newAnalyticsReporterProvider) {
        return new NewTopicFragment_MembersInjector(newAnalyticsReporterProvider);
    }

    /**
     * Untyped entry point required by the raw MembersInjector interface; it casts, so a
     * non-NewTopicFragment argument throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((NewTopicFragment) instance);
    }

    public void injectMembers(NewTopicFragment instance) {
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
    }

    /**
     * Static so it can also be called without an injector instance.
     */
    public static void injectAnalyticsReporter(NewTopicFragment instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
